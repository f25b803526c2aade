/*
 * Shows a list of EventModel items as event cards and handles taps on them. onBindViewHolder fills
 * each card from the item at its position and attaches the listeners. A tap on like flips the
 * holder's local flag1 and calls likeApi. A tap on the card body or book button calls viewApi and
 * opens the event detail screen. likeApi's callback uses the holder's flag to tell a like from an
 * unlike, and on an unlike removes the item from the shared list and may reveal FavoriteFragment's
 * empty-state view.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.databinding.EventsCardBinding;
import com.melnovik.databinding.RowCategoryEventBinding;
import com.melnovik.fragment.FavoriteFragment;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.MyViewHolder>  {

    /**
     * Used for inflating, resources, Glide and starting activities; the login and detail
     * navigation cast it to Activity for the slide transition, so it must be one.
     */
    private Context mContext;
    /**
     * Held by reference: likeApi removes entries from this same list object, so the caller's list
     * shrinks with it.
     */
    private List<EventModel> event;
    /**
     * Holds only the last bound item's link and is not read outside onBindViewHolder.
     */
    private String url;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EventsCardBinding binding;
        /**
         * flag is the like state the server last confirmed for this card: set from getInterested
         * during bind and changed in likeApi's callback only when the reply status is 1.
         */
        int flag;
        /**
         * flag1 is the local toggle flipped on each tap of the like button before the request is
         * sent, so the icon changes at once; bind resets it to match flag.
         */
        int flag1;

        MyViewHolder(View view) {
            super(view);
            // Attaches the events_card binding to the inflated view, giving typed access to its
            // child views.
            binding = DataBindingUtil.bind(view);
        }
    }

    public FavoriteAdapter(Context mContext, List<EventModel> event) {
        this.mContext = mContext;
        this.event = event;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.events_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n,RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Animates only positions beyond the highest one bound so far; see
        // startRecyclerviewAnimation.
        startRecyclerviewAnimation(position, holder.itemView, mContext);

        // Categories are rebuilt on each bind because a holder is reused for other items.
        setCategory(holder.binding.flCategory, position);

        // A null field leaves the view's current text in place, so a reused holder keeps what the
        // previous item showed in that view.
        if (event.get(position).getProductName() != null) {
            holder.binding.tvTitle.setText(event.get(position).getProductName());
        }

        if (!(event.get(position).getCity() == null)) {
            holder.binding.tvAddress.setText(event.get(position).getCity());
        }

        if (!(event.get(position).getDate() == null)) {
            holder.binding.tvDate.setText(event.get(position).getDate());
        }

        if (!(event.get(position).getMonth() == null)) {
            holder.binding.tvMonth.setText(event.get(position).getMonth());
        }

        if (!(event.get(position).getCity() == null)) {
            holder.binding.tvAddress.setText(event.get(position).getCity());
        }

        // Price label rules, checked in order: a null multi-ticket value gives an empty string; a
        // null or empty starting amount gives a single space; "free" or "rsvp" in any case is
        // shown as stored; multi-ticket "1" adds " Onwards". For example multi-ticket "1" and
        // amount "500" give the rupees string, a space and "500 Onwards"; multi-ticket "5" or any
        // other value give the same without the suffix.
        if (!(event.get(position).getMultiTicket() == null)) {
            if (!(event.get(position).getStartingAmount() == null)
                    && !event.get(position).getStartingAmount().equalsIgnoreCase("")) {
                // Visibility is set only on this branch; the other branches change the text but
                // leave visibility as it was.
                holder.binding.tvAmount.setVisibility(View.VISIBLE);
                if (event.get(position).getStartingAmount().equalsIgnoreCase("free")) {
                    holder.binding.tvAmount.setText(event.get(position).getStartingAmount());
                } else if (event.get(position).getStartingAmount().equalsIgnoreCase("rsvp")) {
                    holder.binding.tvAmount.setText(event.get(position).getStartingAmount());
                } else if (event.get(position).getMultiTicket().equalsIgnoreCase("1")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " "
                            +event.get(position).getStartingAmount() + " Onwards");
                } else if (event.get(position).getMultiTicket().equalsIgnoreCase("5")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " "
                            +event.get(position).getStartingAmount());
                } else {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " "
                            +event.get(position).getStartingAmount());
                }

            } else {
                holder.binding.tvAmount.setText(" ");
            }
        } else {
            holder.binding.tvAmount.setText("");
        }

        if (!(event.get(position).getViewCount() == null)) {
            holder.binding.tvViewCount.setText(event.get(position).getViewCount());
        }

        // The raw count string gets a suffix, so "12" becomes "12 People Interested".
        if (!(event.get(position).getInterestCount() == null)) {
            holder.binding.tvInterestCount.setText(event.get(position).getInterestCount()
                    +" People Interested");
        }

        if (event.get(position).getImage() != null) {
            RequestOptions requestOptions = new RequestOptions();
            // The thumbnail placeholder shows while Glide loads the image.
            requestOptions.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext).load(event.get(position).getImage()).apply(requestOptions).into(holder.binding.ivEvent);
        } else {
            // With no image, clear cancels any load still pending on this reused view and empties
            // it.
            Glide.with(mContext).clear(holder.binding.ivEvent);
        }

        // "YES" in any case sets both flags to 1 with the liked icon; any other non-null value
        // sets both to 0; null leaves the flags as they were on this holder.
        if (!(event.get(position).getInterested() == null)) {
            if (event.get(position).getInterested().equalsIgnoreCase("YES")) {
                holder.flag = 1;
                holder.flag1 = 1;
                holder.binding.ivLike.setImageResource(R.mipmap.liked);
            } else {
                holder.flag = 0;
                holder.flag1 = 0;
                holder.binding.ivLike.setImageResource(R.mipmap.unlike);
            }
        }

        // Same rule for the view marker, which only changes its tint: colorPrimary for "YES",
        // colorGray2 otherwise.
        if (!(event.get(position).getView() == null)) {
            if (event.get(position).getView().equalsIgnoreCase("YES")) {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorGray2));
            }
        }

        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user whose stored "IsUserLoggedIn" preference is true can like; anyone
                // else is sent to MainActivity with "auth" set to "NO".
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    // The icon flips before the request so the tap shows at once; flag stays
                    // unchanged until likeApi's reply decides the outcome.
                    if (holder.flag1 == 0) {
                        holder.flag1 = 1;
                        holder.binding.ivLike.setImageResource(R.mipmap.liked);
                    } else {
                        holder.flag1 = 0;
                        holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                    }

                    CommonUtils.anim(holder.binding.ivLike);
                    // position is the one captured when this card was bound.
                    likeApi(holder, position);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");

                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is reported without waiting; the detail screen opens right away, and
                // the reply may arrive after it has opened.
                viewApi(holder, position);

                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", String.valueOf(event.get(position).getProductId()));
                bundle.putString("event_name", event.get(position).getProductName());
                bundle.putString("interested", event.get(position).getInterested());
                // show_amount is read back from the price label, so the detail screen gets the
                // formatted text built above, such as the "Onwards" form, a single space or an
                // empty string.
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());

                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same request and extras as a tap on the card body.
                viewApi(holder, position);

                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", String.valueOf(event.get(position).getProductId()));
                bundle.putString("event_name", event.get(position).getProductName());
                bundle.putString("interested", event.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());

                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        if (event.get(position).getUrl() != null) {
            url = event.get(position).getUrl();
        } else {
            // Fallback link used in the share text when the item has none.
            url = "www.events.example";
        }
        // Copied into a final local because url is overwritten on every bind, and this listener
        // must keep this item's link.
        final String shareUrl = url;

        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item name is read at tap time; the link is the one fixed at bind time.
                String shareBody = "Hello friends, I am going to "+event.get(position).getProductName()+". "+ "Join me and enjoy your life with melnovik. " + shareUrl;

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick any app that accepts plain text.
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share this event"));
            }
        });
    }

    /**
     * Empties the layout first, then adds one chip per category, up to two: three categories show
     * the first two, one shows one, and none or a null list show nothing. Each chip is
     * wrap-content in both directions with a margin of 2 on every side.
     */
    private void setCategory(FlowLayout flCategory, int position) {
        flCategory.removeAllViews();
        RowCategoryEventBinding categoryBinding;

        if (!(event.get(position).getCats() == null)) {
            if (event.get(position).getCats().size() > 1) {
                // show at most the first two categories
                for (int i = 0; i < 2; i++) {
                    // Inflated without a parent, so layout params are set by hand before the chip
                    // is added.
                    View child = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                    categoryBinding = DataBindingUtil.bind(child);
                    categoryBinding.tvCategory.setText(event.get(position).getCats().get(i).getCatName());

                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(2, 2, 2, 2);
                    categoryBinding.tvCategory.setLayoutParams(layoutParams);
                    flCategory.addView(child);
                }

            } else if (event.get(position).getCats().size() == 1) {
                View child = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                categoryBinding = DataBindingUtil.bind(child);
                categoryBinding.tvCategory.setText(event.get(position).getCats().get(0).getCatName());

                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(2, 2, 2, 2);
                categoryBinding.tvCategory.setLayoutParams(layoutParams);
                flCategory.addView(child);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Follows the live list, which shrinks when likeApi removes an item.
        return event.size();
    }

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;

    private void startRecyclerviewAnimation(int position, View item_view, Context context) {
        // For example after positions 0 to 5 have been shown, lastPosition is 5: rebinding 3 while
        // scrolling back runs no animation, while binding 6 runs it and raises lastPosition to 6.
        // The value never goes down, even after removals.
        if (position > lastPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
            item_view.startAnimation(anim);
            lastPosition = position;
        }
    }

    /**
     * Sends the product id, passed through CommonUtils.encodeBaseString, to calledLikeEvents. The
     * reply status is decoded the same way: "1" applies the like or unlike, "0" shows a toast, and
     * any other value does nothing. A null response, body or status, or an empty status, shows a
     * dialog. A network failure is ignored, so the icon keeps the state the tap gave it.
     */
    private void likeApi(final FavoriteAdapter.MyViewHolder holder, final int position) {
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(event.get(position).getProductId())));

        // The item is captured now so that removal finds it with indexOf, which compares by
        // equals, instead of relying on the bind-time position.
        final EventModel item = event.get(position);
        retrofit2.Call retrofitForLike = APIExecutor.getApiService(mContext).calledLikeEvents(request);

        retrofitForLike.enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (!(response.body() == null)) {
                        if (!(response.body().getStatus() == null)) {
                            if (response.body().getStatus().length() > 0) {
                                String status = CommonUtils.decodeBaseString(response.body().getStatus());
                                if (status.equalsIgnoreCase("1")) {
                                    // flag 0 means the card was not liked before, so success marks
                                    // it liked with the count from this reply; otherwise success
                                    // is treated as an unlike.
                                    if (holder.flag == 0) {
                                        holder.flag = 1;
                                        holder.binding.ivLike.setImageResource(R.mipmap.liked);
                                        holder.binding.tvInterestCount.setText(response.body().getInterestcount()+" People Interested");
                                    } else {
                                        int index = event.indexOf(item);
                                        // An index below 0 means the item is no longer in the
                                        // list, and nothing is removed.
                                        if (index >= 0) {
                                            event.remove(index);
                                            // The two range notifications update rows from the
                                            // removed index on; notifyDataSetChanged then rebinds
                                            // every row.
                                            notifyItemRemoved(index);
                                            notifyItemRangeChanged(index, event.size());
                                        }
                                        notifyDataSetChanged();

                                        if ((event.size() == 0 || event == null) && FavoriteFragment.llNoListing != null) {
                                            // llNoListing is a static view on FavoriteFragment. It
                                            // is shown once the last favorite has been removed,
                                            // unless that screen's view is already gone.
                                            FavoriteFragment.llNoListing.setVisibility(View.VISIBLE);
                                        }

                                        // The holder's flag and icon are reset to unliked, and the
                                        // count is taken from this reply.
                                        holder.flag = 0;
                                        holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                                        holder.binding.tvInterestCount.setText(response.body().getInterestcount()+" People Interested");
                                    }

                                } else if (status.equalsIgnoreCase("0")) {
                                    // The toast uses the application context rather than the
                                    // Activity.
                                    CommonUtils.showToast(mContext.getApplicationContext(), "No data found.");
                                }
                            } else {
                                // Each malformed-reply case ends in this same dialog text.
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the same encoded-id request to calledViewEvents. Only status "1" has an effect: it
     * tints the view marker with colorPrimary, as bind does for a viewed item. Status "0",
     * malformed replies and failures change nothing.
     */
    private void viewApi(final FavoriteAdapter.MyViewHolder holder, final int position) {
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(event.get(position).getProductId())));

        retrofit2.Call retrofit = APIExecutor.getApiService(mContext).calledViewEvents(request);

        retrofit.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The checks run left to right and stop at the first that fails, so each later
                // call is made only on a non-null value.
                if (!(response == null) && !(response.body() == null)
                        && !(response.body().getStatus() == null) && response.body().getStatus().length() > 0) {
                    String status = CommonUtils.decodeBaseString(response.body().getStatus());
                    if (status.equalsIgnoreCase("1")) {
                        holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));

                    } else if (status.equalsIgnoreCase("0")) {

                    }
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }
}
