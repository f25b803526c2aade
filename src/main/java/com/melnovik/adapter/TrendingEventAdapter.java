/*
 * Shows HomeListModel items as cards in a RecyclerView and turns a tap into navigation chosen by
 * the item's key. Each tap either swaps a fragment into home_container through
 * CommonUtils.setFragment or starts an activity with a slide transition. Banner items route a
 * second time on their target key, and product taps call viewApi before the detail screen opens.
 * The constructor's id and title are read only by the tvMore listener. The fragment, bundle and
 * target fields are shared across all clicks, so they hold whatever the most recent click set.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.DiscountCardAddDetailsActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.GiftCardActivity;
import com.melnovik.activity.OfferDetailActivity;
import com.melnovik.databinding.RowTrendingEventsBinding;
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

public class TrendingEventAdapter extends RecyclerView.Adapter<TrendingEventAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed access to the row's views, taken from the inflated row view.
         */
        RowTrendingEventsBinding binding;
        /**
         * The row's padding as the layout gives it, put back on every item but the first.
         */
        int padding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // This is read once, when the holder is created and before any bind changes it, so it
            // keeps the layout's left padding; that one value is later applied to all four sides.
            padding = binding.llParent.getPaddingLeft();
        }
    }

    /**
     * Must be a FragmentActivity, because the click handlers cast it for fragment swaps and to
     * Activity for transitions.
     */
    private Context mContext;
    private List<HomeListModel> arlEvents;
    /**
     * category and header are fields, so a value set on one click is still there on later clicks.
     * mTargetId, mTarget and mTargetName are cleared at the start of each banner click.
     */
    private String type, id, title, header = "", mTargetId, mTarget, category, mTargetName;
    /**
     * The fragment and bundle are rebuilt inside each click branch before use, so a branch never
     * reuses another click's arguments.
     */
    private Fragment fragment;
    private Bundle bundle;

    /**
     * Package-private, so only code in this package can create the adapter.
     */
    TrendingEventAdapter(Context mContext, List<HomeListModel> arlEvents, String type, String id, String title) {
        this.mContext = mContext;
        this.arlEvents = arlEvents;
        this.type = type;
        this.id = id;
        this.title = title;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.row_trending_events, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n,RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // Only the first item gets 22 px of left padding; the others get the layout's padding back.
        if (i == 0) {
            // The 22 is raw pixels, not dp, and top, right and bottom padding become 0.
            viewHolder.binding.llParent.setPadding(22, 0, 0, 0);
        } else {
            viewHolder.binding.llParent.setPadding(viewHolder.padding, viewHolder.padding, viewHolder.padding, viewHolder.padding);
        }

        if (arlEvents.get(i).getImage() != null) {
            // Loads the image with a corner radius of 10 through CommonUtils; a null image leaves
            // the ImageView untouched.
            CommonUtils.roundCornerImage(mContext, arlEvents.get(i).getImage(), 10, viewHolder.binding.ivEvent);
        }

        // tvMore is hidden on all but the last item. On the last item it is hidden when that
        // item's key is "discountcard" in any case, and shown otherwise.
        if (i == arlEvents.size() - 1 && arlEvents.get(i).getKey() != null) {
            // For example, a last item keyed "DiscountCard" hides tvMore, while a last item keyed
            // "product" shows it.
            if (arlEvents.get(i).getKey().equalsIgnoreCase("discountcard")) {
                viewHolder.binding.tvMore.setVisibility(View.GONE);

            } else {
                viewHolder.binding.tvMore.setVisibility(View.VISIBLE);
            }
        } else if (i != arlEvents.size() - 1) {
            viewHolder.binding.tvMore.setVisibility(View.GONE);
        }

        // A null title leaves tvEventName's visibility and text unchanged.
        if (arlEvents.get(i).getTitle() != null) {
            viewHolder.binding.tvEventName.setVisibility(View.VISIBLE);
            viewHolder.binding.tvEventName.setText(arlEvents.get(i).getTitle());
        }

        // Only items keyed "product" get price text here; for other keys the view is made visible
        // but its text is not changed.
        if (arlEvents.get(i).getSubtitle() != null && !arlEvents.get(i).getSubtitle().equalsIgnoreCase("")) {
            viewHolder.binding.tvPrice.setVisibility(View.VISIBLE);
            // Calling equalsIgnoreCase on the constant means a null key is simply not a match
            // instead of throwing.
            if ("product".equalsIgnoreCase(arlEvents.get(i).getKey())) {
                if (arlEvents.get(i).getSubtitle().equalsIgnoreCase("rsvp")) {
                    viewHolder.binding.tvPrice.setText(arlEvents.get(i).getSubtitle());

                } else if (arlEvents.get(i).getSubtitle().equalsIgnoreCase("free")) {
                    viewHolder.binding.tvPrice.setText(arlEvents.get(i).getSubtitle());

                } else {
                    if (arlEvents.get(i).getMultiTicket() != null) {
                        if (arlEvents.get(i).getMultiTicket().equalsIgnoreCase("1")) {
                            // A subtitle of "499" with multiTicket "1" shows "Starting from " plus
                            // the rupees string plus "499"; any other multiTicket value shows the
                            // rupees string plus "499", and a null multiTicket leaves the text as
                            // it was.
                            viewHolder.binding.tvPrice.setText("Starting from " + mContext.getString(R.string.rupees) + arlEvents.get(i).getSubtitle());
                        } else {
                            viewHolder.binding.tvPrice.setText(mContext.getString(R.string.rupees) + arlEvents.get(i).getSubtitle());
                        }
                    }

                }
            }
        } else {
            // Here the subtitle is null or empty, and TextView shows either one as empty text.
            viewHolder.binding.tvPrice.setText(arlEvents.get(i).getSubtitle());
        }

        // The listener is set again on every bind and captures this bind's position, so a recycled
        // row routes by its current item.
        viewHolder.binding.llParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (arlEvents.get(i).getKey() != null) {
                    // A String switch is case-sensitive, so the key must be exactly "Category" or
                    // "product"; banner targets below are compared ignoring case. Keys with no
                    // case do nothing.
                    switch (arlEvents.get(i).getKey()) {
                        case "Category":
                            fragment = new EventsFragment();
                            bundle = new Bundle();
                            bundle.putString("header_text", arlEvents.get(i).getTitle());
                            bundle.putString("id", arlEvents.get(i).getId());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "events", true);
                            break;

                        case "occasion":
                            fragment = new OccasionFragment();
                            bundle = new Bundle();
                            bundle.putString("event_id", arlEvents.get(i).getId());
                            bundle.putString("header_text", arlEvents.get(i).getTitle());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "occasion", true);
                            break;

                        case "giftcard":
                            // A "giftcard" item does nothing when tapped.
                            break;

                        case "product":
                            // viewApi only enqueues the request, so the activity starts without
                            // waiting for a reply.
                            viewApi(i);
                            Intent intent_product = new Intent(mContext, EventDetailActivity.class);
                            bundle = new Bundle();
                            // getId() yields a String, so a null id becomes the text "null" here.
                            bundle.putString("product_id", String.valueOf(arlEvents.get(i).getId()));
                            bundle.putString("event_name", arlEvents.get(i).getTitle());
                            intent_product.putExtras(bundle);
                            intent_product.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent_product);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        case "promocode":
                            // Unlike the product case, no NEW_TASK flag is added, so the activity
                            // starts in the current task.
                            Intent intent = new Intent(mContext, OfferDetailActivity.class);
                            intent.putExtra("header_text", arlEvents.get(i).getTitle());
                            intent.putExtra("offer_id", arlEvents.get(i).getId());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        case "bar":
                            // A "bar" item opens GiftCardActivity with no extras.
                            Intent intent1 = new Intent(mContext, GiftCardActivity.class);
                            mContext.startActivity(intent1);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        case "discountcard":
                            Intent discountcard = new Intent(mContext, DiscountCardAddDetailsActivity.class);
                            // The item's id goes to the discount card screen as "gift_card_id",
                            // again as "null" text when the id is missing.
                            discountcard.putExtra("gift_card_id", String.valueOf(arlEvents.get(i).getId()));
                            mContext.startActivity(discountcard);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;

                        case "banner":
                            // The target fields are cleared first, so a null value leaves that
                            // field null instead of keeping an earlier banner's value.
                            mTargetId = null;
                            mTarget = null;
                            mTargetName = null;
                            if (arlEvents.get(i).getId() != null) {
                                mTargetId = arlEvents.get(i).getId();
                            }

                            if (arlEvents.get(i).getTargetKey() != null) {
                                mTarget = arlEvents.get(i).getTargetKey();
                            }

                            if (arlEvents.get(i).getTitle() != null) {
                                mTargetName = arlEvents.get(i).getTitle();
                            }

                            bundle = new Bundle();
                            // Both the target key and the id are needed; if either is null, or the
                            // target is none of the three names below, the tap does nothing.
                            if (mTarget != null && mTargetId != null) {
                                if (mTarget.equalsIgnoreCase("product")) {

                                    // viewApi reads the item's own id, which is the same value as
                                    // mTargetId here.
                                    viewApi(i);
                                    Intent intent2 = new Intent(mContext, EventDetailActivity.class);
                                    intent2.putExtra("product_id", mTargetId);
                                    intent2.putExtra("event_name", mTargetName);
                                    mContext.startActivity(intent2);
                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                } else if (mTarget.equalsIgnoreCase("Category")) {
                                    fragment = new EventsFragment();
                                    bundle.putString("header_text", mTargetName);
                                    bundle.putString("id", mTargetId);
                                    fragment.setArguments(bundle);
                                    // The back-stack tag is "banner_category" rather than the
                                    // "events" tag used by direct category taps.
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

        viewHolder.binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty or null id keeps the category from an earlier click, or null if none
                // came before; because header starts as "", a missing title sends "" as the header
                // text.
                if (id != null && !id.equalsIgnoreCase("")) {
                    category = id;
                }

                if (title != null && !title.equalsIgnoreCase("")) {
                    header = title;
                }

                EventsFragment fragment = new EventsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("header_text", header);
                bundle.putString("id", category);
                fragment.setArguments(bundle);
                CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "events", true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlEvents.size();
    }


    /**
     * Sends the item's id, encoded with CommonUtils.encodeBaseString, through calledViewEvents as
     * an asynchronous request. Neither the reply nor a failure changes what the adapter shows or
     * where it navigates.
     */
    private void viewApi(int i) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlEvents.get(i).getId())));
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledViewEvents(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Each link in the chain is checked so that a missing body or an empty status is
                // skipped instead of throwing.
                if (response != null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                    // The decoded status is not stored or shown anywhere.
                    CommonUtils.decodeBaseString(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }
}
