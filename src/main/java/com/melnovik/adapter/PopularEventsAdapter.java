/*
 * Shows one row per category, each with a header, a More link and a horizontal list of its
 * products handled by PopularEventsItemAdapter. The row at position 1, when there are two or more
 * rows, also shows an auto-swiping banner pager built from PopularEventFragment.arlBanner. A
 * single Timer posts to a Handler every two seconds to move the banner. The timer is replaced on
 * each rebind of that row and cancelled when the list leaves the window. A banner tap reads the
 * target fields held by PopularEventFragment and opens the event detail screen or a category or
 * occasion fragment. Values given to setData reach each row's item adapter when the row is bound.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.databinding.RowPopularBinding;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.fragment.OccasionFragment;
import com.melnovik.fragment.PopularEventFragment;
import com.melnovik.fragment.PopularFragment;
import com.melnovik.retrofitwebservice.CategoryModel;
import com.melnovik.retrofitwebservice.ProductModel;
import com.melnovik.util.CommonUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PopularEventsAdapter extends RecyclerView.Adapter<PopularEventsAdapter.ViewHolder> {
    /**
     * Copied from PopularEventFragment on each banner tap. A field keeps its last non-null value
     * when the fragment's value is null.
     */
    private String mTarget, mTargetId, mTargetName;
    private Context mContext;
    private Bundle bundle;
    private Fragment fragment;
    private List<CategoryModel> arlPopular;
    /**
     * Shared by the page listener and the swipe Runnable, so manual swipes and timed swipes use
     * the same index.
     */
    private int currentPage = 0;
    private int eventPosition;
    private String interested;
    /**
     * One timer for the whole adapter, because only the row at position 1 shows the banner.
     */
    private Timer swipeTimer;

    public PopularEventsAdapter(Context mContext, List<CategoryModel> arlPopular) {
        this.mContext = mContext;
        this.arlPopular = arlPopular;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.row_popular, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The banner starts hidden on every row, so a recycled holder does not keep it.
        if (arlPopular != null) {
            /*BANNER*/
            holder.binding.vpBanner.setVisibility(View.GONE);
            if (arlPopular.size() >= 2) {
                if (position == 1) {
                    if (PopularEventFragment.arlBanner != null && PopularEventFragment.arlBanner.size() > 0) {
                        holder.binding.vpBanner.setVisibility(View.VISIBLE);
                        /*Auto Swipe Banner*/
                        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(mContext, PopularEventFragment.arlBanner);
                        holder.binding.vpBanner.setAdapter(bannerPagerAdapter);
                        // Keeps every banner page built; 4 banners give a limit of 3. With one
                        // banner the value is 0, and ViewPager then uses its minimum of 1.
                        holder.binding.vpBanner.setOffscreenPageLimit(PopularEventFragment.arlBanner.size() - 1);
                        // Created on the binding thread, the main thread, so posted updates run on
                        // the UI thread even though the Timer fires on its own thread.
                        final Handler handler = new Handler();

                        // Cleared first so rebinding the row does not add a second listener to the
                        // same pager.
                        holder.binding.vpBanner.clearOnPageChangeListeners();
                        holder.binding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            public void onPageSelected(int position) {
                                // Manual swipes update the shared index, so the next timed step
                                // goes on from the page shown.
                                currentPage = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });

                        final Runnable Update = new Runnable() {
                            public void run() {
                                try {
                                    // Wraps to the first page after the last banner. setCurrentItem
                                    // moves to the page after the current index, so with 3 banners
                                    // the pages go 0, 1, 2, 0 and so on.
                                    if (currentPage + 1 >= PopularEventFragment.arlBanner.size()) {
                                        currentPage = -1;
                                    }
                                    CommonUtils.setViewPagerScrollSpeed(holder.binding.vpBanner);
                                    holder.binding.vpBanner.setCurrentItem(++currentPage, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        /*Timer to run Banner*/
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        // First swipe after 2000 ms, then one every 2000 ms until cancelled.
                        swipeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 2000, 2000);
                    }
                }
            }

            /*POPULAR*/
            if (arlPopular.get(position).getProducts() != null && arlPopular.get(position).getProducts().size() > 0) {
                holder.binding.llParent.setVisibility(View.VISIBLE);
                holder.binding.tvHeader.setText(arlPopular.get(position).getCatName());
                setAdapter(holder.binding, arlPopular.get(position).getProducts());
            } else {
                holder.binding.llParent.setVisibility(View.GONE);
            }

            holder.binding.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // More opens PopularFragment in the home container with the category id as a
                    // string argument.
                    Fragment fragment = new PopularFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", String.valueOf(arlPopular.get(position).getCatId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (HomeActivity) mContext, R.id.home_container, null, true);
                }
            });

            holder.binding.ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bundle = new Bundle();
                    if (PopularEventFragment.id != null) {
                        mTargetId = PopularEventFragment.id;
                    }
                    if (PopularEventFragment.target != null) {
                        mTarget = PopularEventFragment.target;
                    }
                    if (PopularEventFragment.targetName != null) {
                        mTargetName = PopularEventFragment.targetName;
                    }
                    // Routes on the target type, ignoring case. "product" starts
                    // EventDetailActivity with the id and name. "Category" opens EventsFragment
                    // with header_text and id. "occasion" opens OccasionFragment with header_text
                    // and event_id. Any other target, or a missing target or id, does nothing.
                    if (mTarget != null && mTargetId != null) {
                        /*On behalf of target id it will evaluate which fragment to execute respectively*/
                        if (mTarget.equalsIgnoreCase("product")) {
                            /*Event*/
                            Intent intent = new Intent(mContext, EventDetailActivity.class);
                            intent.putExtra("product_id", mTargetId);
                            intent.putExtra("event_name", mTargetName);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else if (mTarget.equalsIgnoreCase("Category")) {
                            /*Event By Category*/
                            fragment = new EventsFragment();
                            bundle.putString("header_text", mTargetName);
                            bundle.putString("id", mTargetId);
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "banner_category", true);
                        } else if (mTarget.equalsIgnoreCase("occasion")) {
                            fragment = new OccasionFragment();
                            bundle.putString("header_text", mTargetName);
                            bundle.putString("event_id", mTargetId);
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "occasion", true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per category, including rows hidden for having no products.
        return arlPopular.size();
    }

    /**
     * The banner timer stops when the list leaves the window, so it does not outlive the screen.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling stops the Timer thread, so no more updates are posted to the Handler.
                if (swipeTimer != null) {
                    swipeTimer.cancel();
                }
            }
        });
    }

    /**
     * Stores the values handed on to the item adapters of each row
     *
     * @param eventPosition represents event
     * @param interested represent interested in the event or not
     */
    public void setData(int eventPosition, String interested) {
        // These values are read only when a row is bound, so rows already bound keep the values
        // from before this call.
        this.eventPosition = eventPosition;
        this.interested = interested;
    }

    /*Set up the horizontal product list of a row*/
    private void setAdapter(RowPopularBinding binding, List<ProductModel> arlProducts) {
        // Each bind builds a new horizontal item adapter from the current eventPosition and
        // interested values. Nested scrolling is off so vertical scrolls go to the outer list, and
        // fixed size is set because the row's height does not depend on its items.
        binding.rvPopular.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PopularEventsItemAdapter adapter = new PopularEventsItemAdapter(mContext, arlProducts,eventPosition,interested);
        binding.rvPopular.setAdapter(adapter);
        binding.rvPopular.setHasFixedSize(true);
        binding.rvPopular.setNestedScrollingEnabled(false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RowPopularBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated row_popular binding to the inflated row
            // view.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
