/*
 * Binds a list of searched events into card rows and handles the taps on each card.
 * onBindViewHolder fills the text, price, image, category chips and like and view state from the
 * EventModel at the position, then attaches listeners. The heart toggles its icon at once and
 * calls likeApi; the card and the book button call viewApi and open the detail screen; the share
 * icon sends a text with the row's link. Each holder keeps flag as the confirmed like state and
 * flag1 as the shown one, so likeApi can restore the icon when the request fails. lastPosition is
 * shared across binds, so the entry animation runs only for rows further down than any animated
 * before.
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

/**
 * Keeps the list it is given rather than a copy, so setData changes the caller's EventModel
 * objects in place.
 */
public class SearchedEventsAdapter extends RecyclerView.Adapter<SearchedEventsAdapter.MyViewHolder> {

    private Context mContext;
    private List<EventModel> event;
    /**
     * Highest position whose row has been animated. It starts at -1 so that row 0 animates on its
     * first bind.
     */
    private int lastPosition = -1;
    /**
     * Set on each bind from the event's URL, or from a fixed fallback when the URL is null.
     */
    private String url;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        EventsCardBinding binding;
        /**
         * flag holds the like state last confirmed by the model or server, and flag1 the state the
         * heart currently shows. After a tap they differ until a response flips flag or a failure
         * copies flag back into flag1.
         */
        int flag, flag1;

        MyViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the generated events_card binding to the inflated
            // view, and the holder reuses that binding on every bind.
            binding = DataBindingUtil.bind(view);
        }
    }

    public SearchedEventsAdapter(Context mContext, List<EventModel> event) {
        this.mContext = mContext;
        this.event = event;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the XML layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Runs before the fields are filled, and only for positions beyond lastPosition.
        startRecyclervewAnimation(position, holder.itemView, mContext);
        setCategory(holder.binding.flCategory, position);

        // Each field is set only when its value is non-null. A null value leaves whatever text the
        // view already shows.
        if (event.get(position).getProductName() != null) {
            holder.binding.tvTitle.setText(event.get(position).getProductName());
        }
        if (event.get(position).getCity() != null) {
            holder.binding.tvAddress.setText(event.get(position).getCity());
        }
        if (event.get(position).getDate() != null) {
            holder.binding.tvDate.setText(event.get(position).getDate());
        }
        if (event.get(position).getMonth() != null) {
            holder.binding.tvMonth.setText(event.get(position).getMonth());
        }
        if (event.get(position).getCity() != null) {
            holder.binding.tvAddress.setText(event.get(position).getCity());
        }
        // Price text. A null multi-ticket value, or a null or empty starting amount, gives a
        // single space. "free" or "rsvp" in any letter case is shown as stored. Any other amount
        // gets the rupee string prefix, with " Onwards" appended only when multi-ticket is "1".
        // Example: amount "500" with multi-ticket "1" gives rupee + " 500 Onwards"; with "5" or
        // any other value it gives rupee + " 500".
        if (event.get(position).getMultiTicket() != null) {
            if (event.get(position).getStartingAmount() != null && !event.get(position).getStartingAmount().equalsIgnoreCase("")) {
                if (event.get(position).getStartingAmount().equalsIgnoreCase("free")) {
                    holder.binding.tvAmount.setText(event.get(position).getStartingAmount());
                } else if (event.get(position).getStartingAmount().equalsIgnoreCase("rsvp")) {
                    holder.binding.tvAmount.setText(event.get(position).getStartingAmount());
                } else if (event.get(position).getMultiTicket().equalsIgnoreCase("1")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + event.get(position).getStartingAmount()+" Onwards");
                } else if (event.get(position).getMultiTicket().equalsIgnoreCase("5")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + event.get(position).getStartingAmount());
                } else {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + event.get(position).getStartingAmount());
                }
            } else {
                holder.binding.tvAmount.setText(" ");
            }
        } else {
            holder.binding.tvAmount.setText(" ");
        }
        if (event.get(position).getViewCount() != null) {
            holder.binding.tvViewCount.setText(event.get(position).getViewCount());
        }
        if (event.get(position).getInterestCount() != null) {
            holder.binding.tvInterestCount.setText(event.get(position).getInterestCount()+" People Interested");
        }
        // Loads the event image through Glide, showing the thumbnail placeholder until the load
        // finishes.
        if (event.get(position).getImage() != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext)
                    .load(event.get(position).getImage())
                    .apply(requestOptions)
                    .into(holder.binding.ivEvent);
        } else {
            // Clearing cancels any load still running for this recycled view, so an earlier row's
            // image cannot arrive after the placeholder is set.
            Glide.with(mContext).clear(holder.binding.ivEvent);
            holder.binding.ivEvent.setImageResource(R.mipmap.thumbnail);
        }
        // Both flags start from the model's interested value, compared to "YES" without regard to
        // case. A null value counts as not interested.
        if (event.get(position).getInterested() != null) {
            if (event.get(position).getInterested().equalsIgnoreCase("YES")) {
                holder.flag=1;
                holder.flag1 = 1;
                holder.binding.ivLike.setImageResource(R.mipmap.liked);
            } else {
                holder.flag=0;
                holder.flag1 = 0;
                holder.binding.ivLike.setImageResource(R.mipmap.unlike);
            }
        } else {
            holder.flag = 0;
            holder.flag1 = 0;
            holder.binding.ivLike.setImageResource(R.mipmap.unlike);
        }
        // The view icon is tinted primary when the value is "YES" and gray otherwise. A null value
        // leaves the tint from the previous bind.
        if (event.get(position).getView() != null) {
            if (event.get(position).getView().equalsIgnoreCase("YES")) {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorGray2));
            }
        }

        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logged-in users can like. The heart flips at once based on flag1, then
                // likeApi either confirms the change or, on failure, rolls it back.
                if (PreferenceManager.getBooleanPreferences(mContext,"IsUserLoggedIn")) {
                    if (holder.flag1 == 0) {
                        holder.flag1 = 1;
                        holder.binding.ivLike.setImageResource(R.mipmap.liked);
                    } else {
                        holder.flag1 = 0;
                        holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                    }
                    CommonUtils.anim(holder.binding.ivLike);
                    likeApi(holder, position);
                } else {
                    // A user who is not logged in is sent to MainActivity with auth set to "NO".
                    // mContext is cast to Activity for the transition, so the adapter must be
                    // built with an Activity context.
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
        // viewApi starts and the detail screen opens without waiting for its result. show_amount
        // carries the price text exactly as rendered, so the detail screen gets the same string,
        // including " Onwards" or the blank space.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewApi(holder,position);
                Intent intent=new Intent(mContext, EventDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("product_id", String.valueOf(event.get(position).getProductId()));
                bundle.putString("event_name", event.get(position).getProductName());
                bundle.putString("interested", event.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());
                bundle.putInt("event_position", position);
                bundle.putString("from", "search");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        // Performs the same view call and navigation as tapping the card.
        holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewApi(holder,position);
                Intent intent=new Intent(mContext, EventDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("product_id", String.valueOf(event.get(position).getProductId()));
                bundle.putString("event_name", event.get(position).getProductName());
                bundle.putString("interested", event.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());
                bundle.putInt("event_position", position);
                bundle.putString("from", "search");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        // Rows without a URL share a fixed site address instead.
        if (event.get(position).getUrl() != null) {
            url = event.get(position).getUrl();
        } else {
            url = "www.melnovik.com";
        }
        // Keep the link of this row; the field is overwritten by later binds
        final String shareUrl = url;
        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event name is read from the list when the icon is tapped, while the link is
                // the one captured at bind time.
                String share = "Hello friends, I am going to " + event.get(position).getProductName() + ". Join me and enjoy your life with melnovik. " + shareUrl;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                mContext.startActivity(Intent.createChooser(sendIntent, "Share this event"));
            }
        });
    }

    /**
     * Sets the interested value of the event at pos in the shared list and rebinds every row. The
     * like icon and both flags are then recomputed from the model. pos must be a valid index.
     */
    public void setData(int pos, String interested) {
        event.get(pos).setInterested(interested);
        notifyDataSetChanged();
    }

    /**
     * Shows at most two category chips: the first two when there are several, the single one when
     * there is one, and none for a null or empty list. removeAllViews runs first because the
     * FlowLayout belongs to a recycled holder. Example: categories A, B and C show only A and B.
     */
    private void setCategory(FlowLayout mFlowLayout, int position) {
        mFlowLayout.removeAllViews();
        RowCategoryEventBinding view;
        if(event.get(position).getCats() !=null) {
            if (event.get(position).getCats().size() > 1) {
                for (int i = 0; i < 2; i++) {
                    // The row is inflated without a parent, so its margins are set through
                    // explicit FlowLayout params below.
                    View mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                    view = DataBindingUtil.bind(mCurrentView);
                    view.tvCategory.setText(event.get(position).getCats().get(i).getCatName());
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(2, 2, 2, 2);
                    view.tvCategory.setLayoutParams(layoutParams);
                    mFlowLayout.addView(mCurrentView);
                }
            } else if (event.get(position).getCats().size() == 1) {
                View mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                view = DataBindingUtil.bind(mCurrentView);
                view.tvCategory.setText(event.get(position).getCats().get(0).getCatName());
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(2, 2, 2, 2);
                view.tvCategory.setLayoutParams(layoutParams);
                mFlowLayout.addView(mCurrentView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return event.size();
    }


    /**
     * Animates only positions past the highest one animated so far. Example: after rows 0 to 5
     * have been shown, lastPosition is 5; binding row 3 again does nothing, while binding row 6
     * animates and sets lastPosition to 6.
     */
    private void startRecyclervewAnimation(int position, View view, Context context) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Sends the product id, passed through CommonUtils.encodeBaseString, to the like endpoint
     * asynchronously. The reply status is decoded the same way. "1" flips flag and shows the
     * returned interest count; "0" shows a toast; a missing body or an empty status shows the
     * weak-connection dialog.
     */
    private void likeApi(final MyViewHolder holder, final int position) {
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(event.get(position).getProductId())));
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledLikeEvents(request);
        call.enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_status = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (response_status.equalsIgnoreCase("1")) {
                            // The holder may have been rebound to another row while the request
                            // ran. In that case its views belong to other data and are left
                            // untouched.
                            if (holder.getLayoutPosition() != position) {
                                return;
                            }
                            // Both branches show the server's count. Flipping flag records that
                            // the state now shown by the heart is confirmed.
                            if (holder.flag == 0) {
                                holder.flag = 1;
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount()+" People Interested");
                            } else {
                                holder.flag = 0;
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount()+" People Interested");
                            }
                        } else if (response_status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext.getApplicationContext(), "No data found.");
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
                // On failure the heart returns to the last confirmed state, but only if the holder
                // still shows this row. The dialog appears either way.
                if (holder.getLayoutPosition() == position) {
                    holder.flag1 = holder.flag;
                    holder.binding.ivLike.setImageResource(holder.flag == 1 ? R.mipmap.liked : R.mipmap.unlike);
                }
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }
    /**
     * Records a view of the product with the same encoded id. On status "1" the eye icon is tinted
     * primary and "0" gives a toast; other replies and failures are ignored silently.
     */
    private void viewApi(final MyViewHolder holder, final int position) {
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(event.get(position).getProductId())));
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledViewEvents(request);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_status = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (response_status.equalsIgnoreCase("1")) {
                            holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
                        } else if (response_status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext.getApplicationContext(), "No data found.");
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
