/*
 * Binds a list of ProductModel events into row_popular_event rows, showing the title, a formatted
 * price, the city, a Glide poster, and like and view icons. A share tap opens a plain-text share
 * chooser. A like tap from a logged-in user flips the icon at once and calls likeApi; otherwise it
 * opens MainActivity with "auth" set to "NO". A row tap calls viewApi and opens
 * EventDetailActivity with that row's extras. The holder's flag and flag1 are state shared by the
 * bind, the like click and the like callbacks, and the callbacks compare getLayoutPosition() with
 * the bound position before touching a holder that may have been rebound.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.databinding.RowPopularEventBinding;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.ProductModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Popular Events Adapter Class
 */
public class PopularEventsItemAdapter extends RecyclerView.Adapter<PopularEventsItemAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied; each bind, click handler and API request reads it by
     * position, and getItemCount returns its size.
     */
    private List<ProductModel> arlProducts;
    private int eventPosition;
    private Context mContext;
    /**
     * url is one field shared by every row and is overwritten on each bind, so click handlers use
     * a final local copy taken during the bind.
     */
    private String url, interested;

    /**
     * mContext must be an Activity, because the like and row click handlers cast it to call
     * overridePendingTransition.
     */
    PopularEventsItemAdapter(Context mContext, List<ProductModel> arlProducts, int eventPosition, String interested) {
        this.mContext = mContext;
        this.arlProducts = arlProducts;
        this.eventPosition = eventPosition;
        this.interested = interested;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_popular_event, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // With a null name, the title view keeps whatever text it last showed.
        if (arlProducts.get(position).getProductName() != null) {
            holder.binding.tvPopularTitle.setText(arlProducts.get(position).getProductName());
        }

        // recycled rows may have the price hidden
        holder.binding.tvRate.setVisibility(View.VISIBLE);
        holder.binding.ivPriceElevation.setVisibility(View.VISIBLE);
        // Cleared first so that a row falling through to a hidden price does not keep an earlier
        // row's amount.
        holder.binding.tvRate.setText("");
        // The price is shown only when multiTicket is non-null and startingAmount is non-empty;
        // otherwise the rate text and its elevation image are both hidden.
        if (arlProducts.get(position).getMultiTicket() != null) {
            if (arlProducts.get(position).getStartingAmount() != null && !arlProducts.get(position).getStartingAmount().equalsIgnoreCase("")) {
                // "free" and "rsvp" match in any letter case and are shown exactly as received, so
                // "FREE" stays "FREE".
                if (arlProducts.get(position).getStartingAmount().equalsIgnoreCase("free")) {
                    holder.binding.tvRate.setText(arlProducts.get(position).getStartingAmount());
                } else if (arlProducts.get(position).getStartingAmount().equalsIgnoreCase("rsvp")) {
                    holder.binding.tvRate.setText(arlProducts.get(position).getStartingAmount());
                } else if (arlProducts.get(position).getMultiTicket().equalsIgnoreCase("1")) {
                    // With multiTicket "1" and startingAmount "499", the text becomes the rupees
                    // string resource, then " 499 Onwards"; any other multiTicket value drops the
                    // " Onwards" suffix.
                    holder.binding.tvRate.setText(mContext.getResources().getString(R.string.rupees) + " " + arlProducts.get(position).getStartingAmount() + " Onwards");
                } else if (arlProducts.get(position).getMultiTicket().equalsIgnoreCase("5")) {
                    holder.binding.tvRate.setText(mContext.getResources().getString(R.string.rupees) + " " + arlProducts.get(position).getStartingAmount());
                } else {
                    holder.binding.tvRate.setText(mContext.getResources().getString(R.string.rupees) + " " + arlProducts.get(position).getStartingAmount());
                }
            } else {
                holder.binding.tvRate.setVisibility(View.GONE);
                holder.binding.ivPriceElevation.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvRate.setVisibility(View.GONE);
            holder.binding.ivPriceElevation.setVisibility(View.GONE);
        }

        if (arlProducts.get(position).getCity() != null)
            holder.binding.tvCity.setText(arlProducts.get(position).getCity());

        // The placeholder shows until the load finishes; in the else branch, clear drops any Glide
        // load still pending for this recycled ImageView before the thumbnail is set.
        if (arlProducts.get(position).getImage() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext).load(arlProducts.get(position).getImage()).apply(options)
                    .into(holder.binding.ivPoster);
        } else {
            Glide.with(mContext).clear(holder.binding.ivPoster);
            holder.binding.ivPoster.setImageResource(R.mipmap.thumbnail);
        }

        // set color of like symbol Interested
        if (arlProducts.get(position).getInterested() != null) {
            // flag1 is the icon state flipped as soon as the user taps. flag is flipped only when
            // the server answers. Both start from the row's interested value. A null value counts
            // as not interested.
            if (arlProducts.get(position).getInterested().equalsIgnoreCase("YES")) {
                holder.flag = 1;
                holder.flag1 = 1;
                holder.binding.ivLike.setImageResource(R.mipmap.liked);
            } else {
                holder.flag = 0;
                holder.flag1 = 0;
                holder.binding.ivLike.setImageResource(R.mipmap.unlike);
            }
        } else {
            holder.flag = 0;
            holder.flag1 = 0;
            holder.binding.ivLike.setImageResource(R.mipmap.unlike);
        }

        // set color of view symbol
        if (arlProducts.get(position).getView() != null) {
            // "YES" in any case tints the view icon colorPrimary, and any other non-null value
            // tints it colorGray2.
            if (arlProducts.get(position).getView().equalsIgnoreCase("YES")) {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorGray2));
            }
        }

        if (arlProducts.get(position).getUrl() != null) {
            url = arlProducts.get(position).getUrl();
        } else {
            url = "www.eventapp.example";
        }
        final String shareUrl = url;

        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body uses the product name at the bound position and the link captured for
                // this row.
                String shareBody = "Hello friends, I am going to " + arlProducts.get(position).getProductName() + ". Join me and enjoy your life with eventapp. " + shareUrl;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share this arlProducts"));
            }
        });



        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check if the user is logged in or otherwise
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    // Only the shown state flips here. For example, with flag and flag1 both 0, a
                    // tap sets flag1 to 1 and shows liked, and flag becomes 1 only when the server
                    // returns status "1".
                    if (holder.flag1 == 0) {
                        holder.flag1 = 1;
                        holder.binding.ivLike.setImageResource(R.mipmap.liked);
                    } else {
                        holder.flag1 = 0;
                        holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                    }
                    CommonUtils.anim(holder.binding.ivLike);
                    // Each tap sends its own request, so fast repeated taps put several calls in
                    // flight.
                    likeApi(holder, position);
                } else {
                    // FLAG_ACTIVITY_NEW_TASK is added before starting from the adapter's Context;
                    // the login screen is told through the "auth" extra.
                    Intent mainIntent = new Intent(mContext, MainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("auth", "NO");
                    mainIntent.putExtras(mBundle);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mainIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewApi runs before the detail screen opens, and its callback only retints this
                // holder's view icon.
                viewApi(holder, position);
                Intent eventIntent = new Intent(mContext, EventDetailActivity.class);
                Bundle extras = new Bundle();
                extras.putString("product_id", String.valueOf(arlProducts.get(position).getProductId()));
                extras.putString("event_name", arlProducts.get(position).getProductName());
                extras.putString("interested", arlProducts.get(position).getInterested());
                // The text is read from the displayed rate view, so the detail screen gets the
                // formatted price, or an empty string when the price is hidden.
                extras.putString("show_amount", holder.binding.tvRate.getText().toString());
                // This is the position captured when the row was bound, not one read at tap time.
                extras.putInt("event_position", position);
                extras.putString("from", "popular_ist");
                eventIntent.putExtras(extras);
                eventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(eventIntent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlProducts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RowPopularEventBinding binding;
        public int flag, flag1;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind ties the generated binding to the inflated row, so the layout must be a
            // data-binding layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * The product id is encoded with CommonUtils.encodeBaseString before sending, and the status
     * is decoded the same way. Status "1" flips the confirmed flag and the icon while the holder
     * still shows that row. "0" shows a
     * toast. A missing body or status shows the weak-internet dialog. A failed call puts the
     * icon back to the confirmed state.
     */
    private void likeApi(final ViewHolder holder, final int postion) {
        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlProducts.get(postion).getProductId())));

        // enqueue runs the call off the main thread and delivers the callbacks later, possibly
        // after this holder has been rebound to another row.
        APIExecutor.getApiService(mContext).calledLikeEvents(mApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        // The flip is skipped when the holder now shows a different row; "1" for a
                        // rebound holder, and any status other than "1" or "0", produce no visible
                        // change.
                        if (status.equalsIgnoreCase("1") && holder.getLayoutPosition() == postion) {
                            // flag is toggled, not copied from flag1. After two quick taps, flag1
                            // goes 1 then 0, and two "1" replies move flag 0 to 1 to 0, ending
                            // equal to flag1.
                            if (holder.flag == 0) {
                                holder.flag = 1;
                                holder.binding.ivLike.setImageResource(R.mipmap.liked);
                            } else {
                                holder.flag = 0;
                                holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                            }
                        } else if (status.equalsIgnoreCase("0")) {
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
                // After a failure, the shown state falls back to the last confirmed one; e.g. flag
                // 0 with flag1 1 resets flag1 to 0 and shows unlike, but only if the holder still
                // shows this row.
                if (holder.getLayoutPosition() == postion) {
                    holder.flag1 = holder.flag;
                    holder.binding.ivLike.setImageResource(holder.flag == 1 ? R.mipmap.liked : R.mipmap.unlike);
                }
                CommonUtils.showToast(mContext.getApplicationContext(), "Internet is very weak.");
            }
        });
    }

    /**
     * This method is used for calling view api
     */
    private void viewApi(final ViewHolder holder, final int postion) {
        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlProducts.get(postion).getProductId())));
        // The product id is encoded the same way as in likeApi.
        APIExecutor.getApiService(mContext).calledViewEvents(mApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        // Only a decoded status of "1" changes anything, tinting the icon
                        // colorPrimary. An empty body, any other status or a failure leaves the
                        // row as it is, with no message.
                        if (status.equalsIgnoreCase("1")) {
                            holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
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
