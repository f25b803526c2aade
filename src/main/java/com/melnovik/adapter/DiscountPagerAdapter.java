/*
 * Shows a list of home-screen discount items as pager pages. Each page inflates a row layout and
 * loads the item's image with rounded corners. A tap routes on the item's key, either to an
 * activity or to a fragment placed into home_container. A "product" key, or a "banner" whose
 * target is a product, first sends an asynchronous view-count request through viewApi. The click
 * handlers reuse the shared fragment, bundle and target fields, and they cast the Context to
 * Activity and FragmentActivity, so the Context passed in must be a FragmentActivity.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnovik.R;
import com.melnovik.activity.DiscountCardAddDetailsActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.GiftCardActivity;
import com.melnovik.activity.OfferDetailActivity;
import com.melnovik.databinding.RowDiscountsBinding;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.fragment.OccasionFragment;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.HomeListModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private RowDiscountsBinding binding;
    /**
     * The list is held by reference, and getCount reads its size on each call, so later changes to
     * it appear after notifyDataSetChanged.
     */
    private List<HomeListModel> arlDiscount;
    /**
     * Only the "banner" branch writes these; it resets all three to null on each tap so values
     * from an earlier banner tap cannot carry over.
     */
    private String mTarget, mTargetId, mTargetName;
    private Fragment fragment;
    private Bundle bundle;
    private Context mContext;

    /**
     * The inflater is taken once from the context's system service and reused for every page.
     */
    DiscountPagerAdapter(Context context, List<HomeListModel> arlDiscount) {

        this.arlDiscount = arlDiscount;
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The view is inflated unattached and added to the container at the end; the returned view
        // is also the page key that isViewFromObject compares.
        View view = mLayoutInflater.inflate(R.layout.row_discounts, container, false);
        // The binding field is overwritten for each new page; the click listener relies on the
        // captured position, not on this field.
        binding = DataBindingUtil.bind(view);

        // A null or empty image URL leaves the banner unloaded; otherwise the image is drawn with
        // a corner radius of 10.
        if (arlDiscount.get(position).getImage() != null &&
                !arlDiscount.get(position).getImage().equalsIgnoreCase(""))
            CommonUtils.roundCornerImage(mContext, arlDiscount.get(position).getImage(), 10, binding.ivBanner);

        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The null check is needed because switching on a null String throws
                // NullPointerException. Keys match case-sensitively, so "category" or any unlisted
                // key makes the tap do nothing.
                if (arlDiscount.get(position).getKey() != null) {

                    switch (arlDiscount.get(position).getKey()) {

                        // The view-count call is only enqueued, so the activity starts without
                        // waiting for its result.
                        case "product":
                            //API to add view count to event
                            viewApi(position);
                            Intent intent = new Intent(mContext, EventDetailActivity.class);
                            bundle = new Bundle();
                            bundle.putString("product_id", String.valueOf(arlDiscount.get(position).getId()));
                            bundle.putString("event_name", arlDiscount.get(position).getTitle());
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        case "bar":
                            mContext.startActivity(new Intent(mContext, GiftCardActivity.class));
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        // The id goes through String.valueOf under "gift_card_id".
                        case "discountcard":
                            mContext.startActivity(new Intent(mContext, DiscountCardAddDetailsActivity.class)
                                    .putExtra("gift_card_id", String.valueOf(arlDiscount.get(position).getId())));
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        // Here the id is put directly as "offer_id", beside the title as
                        // "header_text".
                        case "promocode":
                            mContext.startActivity(new Intent(mContext, OfferDetailActivity.class)
                                    .putExtra("header_text", arlDiscount.get(position).getTitle()).
                                            putExtra("offer_id", arlDiscount.get(position).getId()));
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        // The occasion fragment gets "event_id" and "header_text" and is added
                        // with the tag "occasion".
                        case "occasion":
                            fragment = new OccasionFragment();
                            bundle = new Bundle();
                            bundle.putString("event_id", arlDiscount.get(position).getId());
                            bundle.putString("header_text", arlDiscount.get(position).getTitle());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "occasion", true);
                            break;

                        // The events fragment gets "header_text" and "id" and is added with the
                        // tag "events".
                        case "Category":
                            fragment = new EventsFragment();
                            bundle = new Bundle();
                            bundle.putString("header_text", arlDiscount.get(position).getTitle());
                            bundle.putString("id", arlDiscount.get(position).getId());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "events", true);
                            break;

                        // Navigation happens only when both the target key and the id are
                        // non-null; a missing title stays null in the extras. The target is
                        // compared case-insensitively, so "CATEGORY" opens EventsFragment here,
                        // although the outer switch accepts only "Category". Any other target does
                        // nothing.
                        case "banner":
                            mTargetId = null;
                            mTarget = null;
                            mTargetName = null;
                            if (arlDiscount.get(position).getId() != null) {
                                mTargetId = arlDiscount.get(position).getId();
                            }

                            if (arlDiscount.get(position).getTargetKey() != null) {
                                mTarget = arlDiscount.get(position).getTargetKey();
                            }

                            if (arlDiscount.get(position).getTitle() != null) {
                                mTargetName = arlDiscount.get(position).getTitle();
                            }

                            bundle = new Bundle();

                            if (mTarget != null && mTargetId != null) {
                                if (mTarget.equalsIgnoreCase("product")) {
                                    // viewApi sends this item's own id, which is the same value as
                                    // mTargetId.
                                    viewApi(position);
                                    mContext.startActivity(new Intent(mContext, EventDetailActivity.class)
                                            .putExtra("product_id", mTargetId)
                                            .putExtra("event_name", mTargetName));
                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                } else if (mTarget.equalsIgnoreCase("Category")) {
                                    fragment = new EventsFragment();
                                    bundle.putString("header_text", mTargetName);
                                    bundle.putString("id", mTargetId);
                                    fragment.setArguments(bundle);
                                    // A category reached from a banner uses the tag
                                    // "banner_category" rather than the "events" tag of the direct
                                    // Category case.
                                    CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "banner_category", true);
                                } else if (mTarget.equalsIgnoreCase("occasion")) {
                                    fragment = new OccasionFragment();
                                    bundle.putString("header_text", mTargetName);
                                    bundle.putString("event_id", mTargetId);
                                    fragment.setArguments(bundle);
                                    CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "occasion", true);
                                }
                            }
                            break;
                    }
                }
            }
        });

        container.addView(view);
        return view;

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so edited items are rebound.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own root view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return arlDiscount.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of row_discounts to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    /**
     * Encodes the item's id with encodeBaseString, sets it as the product id and enqueues the
     * request asynchronously. A non-empty status is passed to decodeBaseString, and the result is
     * not kept. onFailure is empty, so navigation never depends on the outcome.
     */
    private void viewApi(int position) {

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlDiscount.get(position).getId())));
        APIExecutor.getApiService(mContext).calledViewEvents(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                            CommonUtils.decodeBaseString(response.body().getStatus());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });

    }


}
