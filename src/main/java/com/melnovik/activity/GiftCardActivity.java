/*
 * Shows a gift card page and a discount page as two swipeable tabs. onCreate overrides the default
 * font, sets up the toolbar and back button, loads the tab titles from the gift_card string array
 * and then builds the tabs. Each tab gets a custom view, which TabsPagerAdapter restyles on
 * selection: setOnSelectView paints the chosen tab red with white text and copies its title into
 * the static mTitle and the toolbar, and setUnSelectView turns a tab back to gray. The tab
 * listener keeps the pager page, the highlight and the toolbar title in step.
 */
package com.melnovik.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.databinding.ActivityGiftCardBinding;
import com.melnovik.databinding.CustomTabBinding;
import com.melnovik.fragment.DiscountFragment;
import com.melnovik.fragment.GiftCardFragment;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GiftCardActivity which holds the tabLayout and viewpager.
 */

public class GiftCardActivity extends BaseActivity {

    private ActivityGiftCardBinding binding;
    private Context mContext;
    private List<String> arlTabTitle = new ArrayList<>();
    private TabsPagerAdapter tabAdapter;
    /**
     * Title of the most recently selected tab, kept static so it can be read outside this
     * activity; it is also written to the toolbar on every selection.
     */
    public static String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card);
        mContext = this;

        /**
         *for setting the font style of the specific screen
         */
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        /**
         * setting up custom Toolbar
         */
        setToolbar();

        /**
         * for handling onClick events.
         */
        setListeners();

        /**
         * Tab titles from the resources.
         */
        Collections.addAll(arlTabTitle, getResources().getStringArray(R.array.gift_card));

        /**
         * for setting the tabAdapter.
         */
        setTabAdapter();
    }

    /**
     * for setting the adapter
     */
    private void setTabAdapter() {
        /**
         * for adding title in tablayout.
         */
        for (int i = 0; i < arlTabTitle.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(arlTabTitle.get(i)));
        }
        /**
         * for initializing adapter
         */
        tabAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        // Fragment order must match title order, with position 0 for the gift card page and
        // position 1 for the discount page; the titles array needs at least two entries or get(1)
        // throws.
        tabAdapter.addFragment(new GiftCardFragment(), arlTabTitle.get(0));
        tabAdapter.addFragment(new DiscountFragment(), arlTabTitle.get(1));
        /**
         * for setAdapter to the viewPager and tablayout.
         */
        binding.tabLayout.setupWithViewPager(binding.viewPagerTab);
        // The custom views below are built after the adapter is attached, over the tabs the layout
        // holds at that point.
        binding.viewPagerTab.setAdapter(tabAdapter);
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            View tabChild = ((ViewGroup) binding.tabLayout
                    .getChildAt(0)).getChildAt(i);
            tabChild.requestLayout();
            View custom_tab_view = LayoutInflater.from(this).inflate
                    (R.layout.custom_tab, null);
            CustomTabBinding
                    bindingCustomTab = DataBindingUtil.bind(custom_tab_view);
            // Each tab's default content is replaced by a custom_tab view; its tv_tab_name and
            // ll_parent are what the select and unselect methods restyle.
            tabAt.setCustomView(custom_tab_view);
            // Runs on every pass with position 0, so tab 0 is styled as selected and its title
            // replaces the gift_card title set in setToolbar; tab 0's custom view exists from the
            // first pass on.
            tabAdapter.setOnSelectView(binding.tabLayout, 0);
            // Tabs other than tab 0 keep the custom layout's default styling until they are first
            // unselected.
            bindingCustomTab.tvTabName.setText(arlTabTitle.get(i));
        }

        /**
         * for setting listener when user selects the tab.
         */
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab and highlights it; the previously selected tab
                // is reverted in onTabUnselected.
                binding.viewPagerTab.setCurrentItem(tab.getPosition());
                tabAdapter.setOnSelectView(binding.tabLayout, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabAdapter.setUnSelectView(binding.tabLayout, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Setting up the toolbar.
     */
    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.gift_card);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void findIds() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * for setting the onclick listeners.
     */
    @Override
    public void setListeners() {
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    /**
     * handling the onclick as per the condition.
     * @param v is view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }


    /**
     * The TabsPagerAdapter is used as an adapter of the viewpager.
     */
    class TabsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        Bundle bundle = new Bundle();

        TabsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            bundle.putString("from", mFragmentTitleList.get(position));
            // Returns the fragment created in setTabAdapter, so each position always gets the same
            // instance.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            LogUtils.errorLog("title", mFragmentTitleList.get(position));
            return mFragmentTitleList.get(position);
        }

        /**
         * Expects the tab at position to carry a custom view holding tv_tab_name and ll_parent, as
         * set up in setTabAdapter.
         */
        void setOnSelectView(TabLayout tabLayout, int position) {
            View view = tabLayout.getTabAt(position).getCustomView();
            TextView textView = (TextView) view.findViewById(R.id.tv_tab_name);
            LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
            textView.setText(mFragmentTitleList.get(position));
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            ll_parent.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                    .category_button_red));
            // mTitle and the toolbar title follow whichever tab was selected last.
            mTitle = mFragmentTitleList.get(position);
            binding.toolbar.tvToolbarTitle.setText(mTitle);
        }

        /**
         * Mirrors setOnSelectView but leaves mTitle and the toolbar alone, so the title keeps
         * showing the newly selected tab.
         */
        void setUnSelectView(TabLayout tabLayout, int position) {
            View view = tabLayout.getTabAt(position).getCustomView();
            TextView textView = (TextView) view.findViewById(R.id.tv_tab_name);
            LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
            textView.setText(mFragmentTitleList.get(position));
            textView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            ll_parent.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                    .category_button));
        }
    }
}
