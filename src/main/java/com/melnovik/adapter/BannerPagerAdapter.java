/*
 * Supplies banner pages to a ViewPager from a list of BannerImgModel, inflating one row_discounts
 * layout per page and loading its image with rounded corners. A tap on a banner reads that
 * banner's target, id and name and routes on the target: "product" starts EventDetailActivity,
 * while "Category" and "occasion" put an EventsFragment or OccasionFragment into home_container
 * through CommonUtils.setFragment. The context given to the constructor is cast to Activity and
 * FragmentActivity on tap, so it must be a FragmentActivity. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt after notifyDataSetChanged.
 */
package com.melnovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnovik.R;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.databinding.RowDiscountsBinding;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.fragment.OccasionFragment;
import com.melnovik.retrofitwebservice.BannerImgModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds the fragment built by the latest category or occasion tap and is overwritten on each
     * such tap.
     */
    private Fragment fragment;
    /**
     * Kept by reference, not copied, so getCount and each page read the caller's list directly.
     */
    private List<BannerImgModel> arlBanner;

    private LayoutInflater mLayoutInflater;

    BannerPagerAdapter(Context mContext, List<BannerImgModel> arlDiscounts) {
        this.arlBanner = arlDiscounts;
        this.mContext = mContext;
        // The inflater is fetched once here and reused for every page.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {

        // attachToRoot is false because the view is attached explicitly with addView below.
        View itemView = mLayoutInflater.inflate(R.layout.row_discounts, collection, false);

        final RowDiscountsBinding binding = DataBindingUtil.bind(itemView);
        // A null image skips loading and leaves whatever the layout shows by default.
        if (arlBanner.get(position).getBannerImage() != null) {
            CommonUtils.roundCornerImage(mContext, CommonUtils.decodeBaseString(arlBanner.get(position).getBannerImage()), 15, binding.ivBanner);
        }

        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // All three start empty, so a missing field becomes "" instead of null.
                String target = "", targetId = "", targetName = "";

                if (arlBanner.get(position).getId() != null) {
                    targetId = CommonUtils.decodeBaseString(arlBanner.get(position).getId());
                }
                if (arlBanner.get(position).getTarget() != null) {
                    target = CommonUtils.decodeBaseString(arlBanner.get(position).getTarget());
                }
                if (arlBanner.get(position).getTargetName() != null) {
                    // Unlike the id and target, the name is used without passing through
                    // decodeBaseString.
                    targetName = arlBanner.get(position).getTargetName();
                }

                if (target != null && targetId != null) {
                    // Matches ignore case, so "PRODUCT" also opens the product screen; any other
                    // target, including "", does nothing.
                    if (target.equalsIgnoreCase("product")) {

                        mContext.startActivity(new Intent(mContext, EventDetailActivity.class)
                                .putExtra("product_id", targetId)
                                .putExtra("event_name", targetName));
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                    } else if (target.equalsIgnoreCase("Category")) {
                        fragment = new EventsFragment();
                        bundle.putString("header_text", targetName);
                        // The category id goes under the key "id", while the occasion branch uses
                        // "event_id".
                        bundle.putString("id", targetId);
                        fragment.setArguments(bundle);
                        CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "banner_category", true);
                    } else if (target.equalsIgnoreCase("occasion")) {
                        fragment = new OccasionFragment();
                        bundle.putString("header_text", targetName);
                        bundle.putString("event_id", targetId);
                        fragment.setArguments(bundle);
                        CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "occasion", true);
                    }
                }
            }
        });

        // The same view is added and returned, which is what the identity check in
        // isViewFromObject relies on.
        collection.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return arlBanner.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        // The cast requires the root of row_discounts to be a LinearLayout.
        collection.removeView((LinearLayout) view);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so list changes always show.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so pages are rebuilt from the list after the pager is restored.
        return null;
    }
}
