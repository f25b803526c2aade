/*
 * Renders home screen sections. A row with an empty list is collapsed; otherwise it shows a
 * heading and one of two child views chosen by type. Offer, discount card, gift card and banner
 * sections get a ViewPager that advances on its own, and other types get a horizontal list backed
 * by TrendingEventAdapter. Each ViewHolder owns its own Timer and current page. setAdapter cancels
 * any old timer before it may start a new one, and onViewRecycled cancels it when the row is
 * recycled. Timer ticks run off the main thread and only post work to a Handler.
 */
package com.melnovik.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.databinding.RowHomeEventsBinding;
import com.melnovik.retrofitwebservice.HomeListModel;
import com.melnovik.retrofitwebservice.HomeSectionModel;
import com.melnovik.util.CommonUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeEventAdapter extends RecyclerView.Adapter<HomeEventAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeSectionModel> arlEvents;
    /**
     * Shared across rows and only overwritten when the bound row has a non-null value; a row whose
     * id or title is null therefore passes on the last bound row's value, or "" before any.
     */
    private String id = "", title = "";

    public HomeEventAdapter(Context mContext, List<HomeSectionModel> arlEvents) {
        this.arlEvents = arlEvents;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.row_home_events, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (arlEvents.get(position).getId() != null) {
            id = arlEvents.get(position).getId();
        }

        if (arlEvents.get(position).getTitle() != null) {
            title = arlEvents.get(position).getTitle();
        }

        // A null or empty home list hides the whole row and skips setAdapter, so no child adapter
        // or timer is set up for it.
        if (arlEvents.get(position).getHomeList() != null && arlEvents.get(position).getHomeList().size() > 0) {

            holder.binding.llParent.setVisibility(View.VISIBLE);
            if (arlEvents.get(position).getHeading() != null && !arlEvents.get(position).getHeading().equalsIgnoreCase("")) {
                holder.binding.tvHeader.setVisibility(View.VISIBLE);
                holder.binding.tvHeader.setText(arlEvents.get(position).getHeading());
            } else {
                holder.binding.tvHeader.setVisibility(View.GONE);
            }
            // With a null type, setAdapter only cancels the holder's timer and leaves both child
            // views as they were.
            setAdapter(holder, arlEvents.get(position).getType(), arlEvents.get(position).getHomeList(), id, title);
        } else {
            holder.binding.llParent.setVisibility(View.GONE);
        }

    }

    private void setAdapter(ViewHolder holder, String type, List<HomeListModel> arlList, String id, String title) {

        // Cancelled first, because a holder rebound to another section would otherwise keep a
        // timer scrolling its earlier pager.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }

        if (type != null) {
            if (type.equalsIgnoreCase("offers") || type.equalsIgnoreCase("discountcards") || type.equalsIgnoreCase("giftcards") || type.equalsIgnoreCase("banner")) {

                // page is kept per row and is reset on each bind.
                holder.page = 0;
                holder.binding.vpDiscounts.setVisibility(View.VISIBLE);
                holder.binding.rvEvents.setVisibility(View.GONE);
                DiscountPagerAdapter discountPagerAdapter = new DiscountPagerAdapter(mContext, arlList);
                holder.binding.vpDiscounts.setAdapter(discountPagerAdapter);

                holder.binding.vpDiscounts.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                        // Keeps page in step with manual swipes, so the next automatic step
                        // continues from the page the user picked.
                        holder.page = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // Auto-scrolls the pager every two seconds, wrapping back to the first page
                final Handler handler = new Handler();
                // Built on each bind and run on the Handler's thread; any exception while moving
                // the pager is caught and printed, so one failed tick does not stop later ticks.
                final Runnable update = new Runnable() {
                    public void run() {
                        try {
                            // page is advanced first, so each tick moves to the next page; with 3
                            // items the pages go 1, 2, then wrap to 0.
                            if (holder.page + 1 >= arlList.size()) {
                                holder.page = -1;
                            }
                            CommonUtils.setViewPagerScrollSpeed(holder.binding.vpDiscounts);
                            // Pre-increment stores the new page before scrolling, so holder.page
                            // always names the page being moved to.
                            holder.binding.vpDiscounts.setCurrentItem(++holder.page, true);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                };

                // First tick after 2000 ms, then every 2000 ms; the TimerTask runs on the Timer's
                // own thread, so it only posts update to the Handler, which touches the pager on
                // the thread that created it.
                holder.timer = new Timer();
                holder.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(update);
                    }
                }, 2000L, 2000L);

            } else {

                holder.binding.rvEvents.setVisibility(View.VISIBLE);
                holder.binding.vpDiscounts.setVisibility(View.GONE);
                // A new layout manager and a new TrendingEventAdapter are made on every bind of
                // this row.
                holder.binding.rvEvents.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                TrendingEventAdapter trendingEventAdapter = new TrendingEventAdapter(mContext, arlList, type, id, title);
                holder.binding.rvEvents.setAdapter(trendingEventAdapter);
            }
        }
    }

    /**
     * Stops the row's timer when RecyclerView recycles the holder, so ticks stop for pagers that
     * left the screen.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
    }

    @Override
    public int getItemCount() {
        return arlEvents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowHomeEventsBinding binding;
        Timer timer;
        /**
         * Index of the page last shown or chosen in this row's pager; it is set to -1 only just
         * before wrapping, so the next step lands on 0.
         */
        int page;

        ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
