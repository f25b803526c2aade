/*
 * Binds a list of event models into cards with title, place, date, price, interest and view
 * counts, image, like and view state, and up to two category chips. Each tap goes through the
 * listeners set in onBindViewHolder. The like icon checks the login preference, flips the icon at
 * once and calls likeApi. The card and the Book Now button call viewApi, then open
 * EventDetailActivity. The share icon sends a plain-text message. Both network calls send the
 * product id through CommonUtils.encodeBaseString and compare the decoded status with "1". The
 * context must be an Activity, because the click handlers cast it to one for transitions.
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
import com.melnovik.retrofitwebservice.CatModel;
import com.melnovik.retrofitwebservice.EventModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.MyViewHolder> {
    /**
     * Rewritten on every bind and read only through the final copy taken right after, so each
     * share listener keeps the URL of its own row.
     */
    private String url;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on the first bind.
     * Rows at or above this position are not animated again, so scrolling back up plays nothing.
     */
    private int lastPosition = -1;
    /**
     * Held by reference, not copied. likeApi writes the confirmed interest state and count back
     * into these models, and later binds and the detail screen read them.
     */
    private List<EventModel> arlPopularEvents;
    private Context mContext;

    /**
     * mContext feeds Glide, the inflater, the API client and startActivity. The click handlers
     * also cast it to Activity, so it must be an Activity.
     */
    public PopularAdapter(Context mContext, List<EventModel> arlPopularEvents) {
        this.mContext = mContext;
        this.arlPopularEvents = arlPopularEvents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the card gets its layout params; attachToRoot is false
        // because RecyclerView attaches the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_card, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n,RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        /*Animate RecyclerView Animatin*/
        startRecyclervewAnimation(position, holder.itemView, mContext);
        /*Show Event dynamic category*/
        setCategory(holder.binding.flCategory, position);
        // Each text field is set only when its value is non-null. A null value skips setText, so
        // the view keeps whatever text it held before.
        if (arlPopularEvents.get(position).getProductName() != null) {
            holder.binding.tvTitle.setText(arlPopularEvents.get(position).getProductName());
        }

        if (arlPopularEvents.get(position).getCity() != null) {
            holder.binding.tvAddress.setText(arlPopularEvents.get(position).getCity());
        }

        if (arlPopularEvents.get(position).getDate() != null) {
            holder.binding.tvDate.setText(arlPopularEvents.get(position).getDate());
        }

        if (arlPopularEvents.get(position).getMonth() != null) {
            holder.binding.tvMonth.setText(arlPopularEvents.get(position).getMonth());
        }

        if (arlPopularEvents.get(position).getCity() != null) {
            holder.binding.tvAddress.setText(arlPopularEvents.get(position).getCity());
        }

        // Price text needs a non-null multi-ticket value and a non-empty starting amount,
        // otherwise it is a single space. "free" or "rsvp", in any case, is shown as given. Other
        // amounts get the rupee string prefix, and a multi-ticket value of "1" also adds "
        // Onwards". For example, amount 500 with "1" shows rupee + " 500 Onwards", and with "5" or
        // any other value it shows rupee + " 500".
        if (arlPopularEvents.get(position).getMultiTicket() != null) {
            if (arlPopularEvents.get(position).getStartingAmount() != null && !arlPopularEvents.get(position).getStartingAmount().equalsIgnoreCase("")) {
                if (arlPopularEvents.get(position).getStartingAmount().equalsIgnoreCase("free")) {
                    holder.binding.tvAmount.setText(arlPopularEvents.get(position).getStartingAmount());
                } else if (arlPopularEvents.get(position).getStartingAmount().equalsIgnoreCase("rsvp")) {
                    holder.binding.tvAmount.setText(arlPopularEvents.get(position).getStartingAmount());
                } else if (arlPopularEvents.get(position).getMultiTicket().equalsIgnoreCase("1")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlPopularEvents.get(position).getStartingAmount() + " Onwards");
                } else if (arlPopularEvents.get(position).getMultiTicket().equalsIgnoreCase("5")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlPopularEvents.get(position).getStartingAmount());
                } else {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlPopularEvents.get(position).getStartingAmount());
                }
            } else {
                holder.binding.tvAmount.setText(" ");
            }
        } else {
            holder.binding.tvAmount.setText(" ");
        }

        // The view count is shown as the raw string from the model, with no suffix.
        if (arlPopularEvents.get(position).getViewCount() != null) {
            holder.binding.tvViewCount.setText(arlPopularEvents.get(position).getViewCount());
        }

        if (arlPopularEvents.get(position).getInterestCount() != null) {
            holder.binding.tvInterestCount.setText(arlPopularEvents.get(position).getInterestCount() + " People Interested");
        }

        // Glide shows the thumbnail as placeholder while the remote image loads. With no image,
        // clear cancels any load still pending for this recycled ImageView before the thumbnail is
        // set, so an earlier row's request cannot replace it.
        if (arlPopularEvents.get(position).getImage() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext).load(arlPopularEvents.get(position).getImage()).apply(options).into(holder.binding.ivEvent);
        } else {
            Glide.with(mContext).clear(holder.binding.ivEvent);
            holder.binding.ivEvent.setImageResource(R.mipmap.thumbnail);
        }

        // flag and flag1 both start from the server's interested value. flag1 flips at once on a
        // tap to drive the icon. flag flips only when likeApi gets a success status. A null
        // interested value counts as not interested.
        if (arlPopularEvents.get(position).getInterested() != null) {
            if (arlPopularEvents.get(position).getInterested().equalsIgnoreCase("YES")) {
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

        // The view icon is tinted primary when the user has viewed the event and gray for any
        // other value. A null value leaves the tint set by an earlier bind or by viewApi.
        if (arlPopularEvents.get(position).getView() != null) {
            if (arlPopularEvents.get(position).getView().equalsIgnoreCase("YES")) {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorGray2));
            }
        }

        // Only a logged-in user, as read from the IsUserLoggedIn boolean preference, can toggle
        // interest. Anyone else is sent to MainActivity with auth set to "NO".
        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    if (holder.flag1 == 0) {
                        holder.flag1 = 1;
                        holder.binding.ivLike.setImageResource(R.mipmap.liked);
                    } else {
                        holder.flag1 = 0;
                        holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                    }
                    /*Animation on Button*/
                    CommonUtils.anim(holder.binding.ivLike);
                    // The icon has already changed before the request is sent. If the call fails,
                    // onFailure restores it.
                    likeApi(holder, position);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
                    // The cast on the next line still needs an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        // Tapping the card and tapping Book Now do the same thing: record a view, then open the
        // detail screen.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewApi is sent in the background; the detail screen opens without waiting for
                // its response.
                viewApi(holder, position);
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                // The product id goes as a string through String.valueOf. show_amount copies the
                // price text already shown, so the detail screen gets the formatted form, such as
                // the rupee prefix, " Onwards", or the single space.
                bundle.putString("product_id", String.valueOf(arlPopularEvents.get(position).getProductId()));
                bundle.putString("event_name", arlPopularEvents.get(position).getProductName());
                // This is the model's value, which likeApi flips after a confirmed toggle, so the
                // detail screen sees the state the server confirmed.
                bundle.putString("interested", arlPopularEvents.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewApi(holder, position);
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", String.valueOf(arlPopularEvents.get(position).getProductId()));
                bundle.putString("event_name", arlPopularEvents.get(position).getProductName());
                bundle.putString("interested", arlPopularEvents.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        // Without a URL from the model, the share text ends with the fixed site address.
        if (arlPopularEvents.get(position).getUrl() != null) {
            url = arlPopularEvents.get(position).getUrl();
        } else {
            url = "www.eventhub.example";
        }
        // The field is overwritten by later binds, so the listener captures this final copy
        // instead of reading the field when tapped.
        final String shareUrl = url;

        /*Share this event*/
        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is the event name in a fixed sentence followed by this row's URL. It
                // goes to a chooser as plain text.
                String sAux = "Hello friends, I am going to " + arlPopularEvents.get(position).getProductName() + ". Join me and enjoy your life with eventhub. ";
                sAux += shareUrl;
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                mContext.startActivity(Intent.createChooser(i, "Share this arlPopularEvents"));
            }
        });
    }

    /*Set Dynamic Category on RecyclerView*/
    private void setCategory(FlowLayout flCategory, int position) {
        // Removes the chips of a recycled row first. A list with more than one category shows only
        // its first two, a single category shows that one, and a null or empty list leaves the
        // layout empty.
        flCategory.removeAllViews();
        if (arlPopularEvents.get(position).getCats() != null && arlPopularEvents.get(position).getCats().size() > 0) {
            if (arlPopularEvents.get(position).getCats().size() > 1) {
                for (int i = 0; i < 2; i++) {
                    // Inflated with no root; the FlowLayout params below give it wrap-content size
                    // and a 2-pixel margin on every side.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                    RowCategoryEventBinding row = DataBindingUtil.bind(view);
                    row.tvCategory.setText(arlPopularEvents.get(position).getCats().get(i).getCatName());
                    FlowLayout.LayoutParams param = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(2, 2, 2, 2);
                    row.tvCategory.setLayoutParams(param);
                    flCategory.addView(view);
                }
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                RowCategoryEventBinding row = DataBindingUtil.bind(view);
                row.tvCategory.setText(arlPopularEvents.get(position).getCats().get(0).getCatName());
                FlowLayout.LayoutParams param = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(2, 2, 2, 2);
                row.tvCategory.setLayoutParams(param);
                flCategory.addView(view);
            }
        }
    }

    private void startRecyclervewAnimation(int position, View itemView, Context context) {
        // Plays the bottom_up animation only for a position greater than any animated before, so
        // each row animates the first time it appears while scrolling down.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
            itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the list passed to the constructor.
        return arlPopularEvents.size();
    }

    /*Children View Init And Binding*/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        int flag, flag1; //If flag 1 then user like, if flag 0 then user unlike the event
        EventsCardBinding binding;

        MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated events_card binding to the inflated
            // view, and every bind reaches its child views through it.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /*
     * Toggles the user's interest in the event at the given position
     * and updates the interest count from the response*/
    private void likeApi(final MyViewHolder holder, final int position) {
        ApiRequest request = new ApiRequest();
        // The product id is encoded with CommonUtils.encodeBaseString before it is sent.
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlPopularEvents.get(position).getProductId())));
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledLikeEvents(request);
        call.enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    // A missing body or an empty status shows the weak-internet dialog. The icon
                    // keeps its toggled state here; only onFailure puts it back.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String temp = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (temp.equalsIgnoreCase("1")) {
                            // The model keeps the confirmed state for the next bind and the detail
                            // screen. Both branches show the same server count. The branch only
                            // keeps flag in step with the confirmed state.
                            EventModel item = arlPopularEvents.get(position);
                            // Flips the stored state: "YES" in any case becomes "NO", and anything
                            // else, null included, becomes "YES".
                            item.setInterested("YES".equalsIgnoreCase(item.getInterested()) ? "NO" : "YES");
                            item.setInterestCount(response.body().getInterestcount());
                            if (holder.flag == 0) {
                                holder.flag = 1;
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount() + " People Interested");
                            } else {
                                holder.flag = 0;
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount() + " People Interested");
                            }
                        } else if (temp.equalsIgnoreCase("0")) {
                            // A decoded status of "0" shows a toast. Any other status changes
                            // nothing and shows nothing.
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
                // The request did not complete, so flag1 and the icon go back to flag, the last
                // state the server confirmed.
                holder.flag1 = holder.flag;
                holder.binding.ivLike.setImageResource(holder.flag == 1 ? R.mipmap.liked : R.mipmap.unlike);
                CommonUtils.showToast(mContext.getApplicationContext(), "Internet is very weak.");
            }
        });
    }

    /*
     * Registers a view of the event at the given position
     * and highlights the view icon on success*/
    private void viewApi(final MyViewHolder holder, final int position) {
        // Sends the encoded product id like likeApi does. Only a decoded status of "1" changes the
        // view: it tints the view icon primary. Other statuses and failures do nothing.
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlPopularEvents.get(position).getProductId())));
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledViewEvents(request);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String temp = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (temp.equalsIgnoreCase("1")) {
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
