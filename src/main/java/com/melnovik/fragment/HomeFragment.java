/*
 * Builds a home screen made of a tabbed, swipeable pager with two pages, Explore and Popular, held
 * as child fragments. It narrows each tab's indicator to the width of its title and sets the
 * margins between tabs. On view creation and again on resume, it asks the hosting HomeActivity to
 * reset its toolbar. The host context is captured in onAttach and must be a HomeActivity, because
 * setToolbar casts it. The pager built most recently is also published through a public static
 * field.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Public and static so other classes can reach the pager without a reference to this fragment;
     * each onCreateView replaces it with the pager from the newly inflated layout.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewPager viewPager;
    private Adapter adapter;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for setToolbar, which casts it to HomeActivity, so attaching this fragment to any
        // other host fails there with a ClassCastException.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set view pager and add fragments to view pager
     *
     * @param viewPager - view pager
     */
    private void setUpViewPager(ViewPager viewPager) {
        // The child fragment manager makes the page fragments belong to this fragment, and the
        // order of addFragment calls fixes the tab order: position 0 is Explore and position 1 is
        // Popular.
        adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(new ExploreFragment(), getString(R.string.title_explore));
        adapter.addFragment(new PopularEventFragment(), getString(R.string.title_popular));
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Runs before any view lookup because it depends only on mContext, which onAttach has
        // already set.
        setToolbar();
        /**
         * Initialize butter knife and initialize view pager and tab layout
         */
        ButterKnife.bind(this, rootView);

        viewPager = (ViewPager) ButterKnife.findById(rootView, R.id.viewPager);

        setUpViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) ButterKnife.findById(rootView, R.id.tabs);
        // setupWithViewPager builds one tab per adapter page, titled from getPageTitle, so it must
        // come after setAdapter in setUpViewPager.
        tabLayout.setupWithViewPager(viewPager);

        // External margin 50 and internal 0: with the two tabs here, tab 0 gets start 50 and end
        // 0, and tab 1 gets start 0 and end 50, so gaps appear only at the outer edges.
        wrapTabIndicatorToTitle(tabLayout, 50, 0);

        return rootView;
    }

    private void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin) {
        // TabLayout's first child is taken to be the strip that holds the tab views; if it is not
        // a ViewGroup the method changes nothing.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = ((ViewGroup) tabStrip).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.setMinimumWidth(0);
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                // setting custom margin between tabs
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // The first-tab test comes first, so a single tab gets start external and end
                    // internal, never the last-tab margins.
                    if (i == 0) {
                        // left
                        setMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        // right
                        setMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        // internal
                        setMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }
            // Minimum widths, padding and margins were changed directly on the tab views, so a new
            // layout pass is requested to apply them.
            tabLayout.requestLayout();
        }
    }

    private void setMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        // Start and end margins, which follow the layout direction, exist from API 17; older
        // versions only have left and right fields.
        if (Build.VERSION.SDK_INT >= 17) {
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
        } else {
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the toolbar setup each time this fragment returns to the foreground.
        setToolbar();
    }

    private void setToolbar() {
        ((HomeActivity) mContext).setHomeActive();
        ((HomeActivity) mContext).resetActionBarTitle();
        ((HomeActivity) mContext).setTitleImage();
        ((HomeActivity) mContext).resetToolbar(true);
    }

    /**
     * Keeps two parallel lists that addFragment always extends together, so index i in each refers
     * to the same page; a position outside 0..getCount()-1 throws IndexOutOfBoundsException from
     * getItem or getPageTitle.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentsTitle = new ArrayList<>();

        Adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        void addFragment(Fragment fragment, String fragmentTitle) {
            fragments.add(fragment);
            fragmentsTitle.add(fragmentTitle);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentsTitle.get(position);
        }
    }
}
