/*
 * Binds a list of EventModel items into event cards in a RecyclerView, filling the text fields,
 * price label, image, category chips and like and view icons, and wiring the like, open-detail,
 * Book Now and share taps. onBindViewHolder reads each row from arlEvents by position and
 * delegates the chips to setCategory and setView. likeApi and viewApi send the encoded product id
 * to the server asynchronously and update the held card when a successful status comes back. The
 * list is shared with the caller and is mutated here: binding rewrites each row's interested flag,
 * tapping the heart toggles it, and setData lets another screen write it before redrawing.
 * lastPosition persists across binds, so the entrance animation plays only for rows further down
 * than any row already animated.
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

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> {

    /**
     * Used for inflating, resources, Glide and starting activities, and cast to Activity for the
     * slide transitions in the click handlers, so those paths need an Activity context.
     */
    private Context mContext;
    private List<EventModel> arlEvents;
    /**
     * Highest adapter position animated so far; starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;
    /**
     * header is compared case-insensitively with category names in setCategory; url is reassigned
     * on every bind, so it only ever holds the last bound row's value.
     */
    private String header, url;

    /**
     * @param mContext  The context.
     * @param arlEvents The events to show.
     * @param header    Category name that is not shown again on the cards.
     */
    public EventsAdapter(Context mContext, List<EventModel> arlEvents, String header) {
        this.mContext = mContext;
        // The list is kept by reference, so the interested flags this adapter rewrites are visible
        // to whoever owns it.
        this.arlEvents = arlEvents;
        this.header = header;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only so the card's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_card, parent, false);
        return new MyViewHolder(view);
    }


    @SuppressLint("SetTextI18n" + "," + "RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        startRecyclervewAnimation(position, holder.itemView, mContext);
        // SetUps CategoryFlow Layout
        setCategory(holder.binding.flCategory, position);

        // SetUps  ProductName TextView
        if (arlEvents.get(position).getProductName() != null)
            holder.binding.tvTitle.setText(arlEvents.get(position).getProductName());

        // SetUps  City TextView
        if (arlEvents.get(position).getCity() != null)
            holder.binding.tvAddress.setText(arlEvents.get(position).getCity());

        // SetUps Date TextView
        if (arlEvents.get(position).getDate() != null)
            holder.binding.tvDate.setText(arlEvents.get(position).getDate());

        // SetUps Month TextView
        if (arlEvents.get(position).getMonth() != null)
            holder.binding.tvMonth.setText(arlEvents.get(position).getMonth());

        // SetUps Address TextView
        if (arlEvents.get(position).getCity() != null)
            holder.binding.tvAddress.setText(arlEvents.get(position).getCity());

        // Price label: a null multiTicket gives an empty label and a blank or null amount gives a
        // single space. "free" and "rsvp" are shown as stored whatever multiTicket is. Otherwise
        // the label is the rupees string, a space and the amount, with " Onwards" added only when
        // multiTicket is "1". For example, multiTicket "1" with amount "500" shows the symbol,
        // then "500 Onwards".
        if (arlEvents.get(position).getMultiTicket() != null) {
            if (arlEvents.get(position).getStartingAmount() != null && !arlEvents.get(position).getStartingAmount().equalsIgnoreCase("")) {
                holder.binding.tvAmount.setVisibility(View.VISIBLE);
                if (arlEvents.get(position).getStartingAmount().equalsIgnoreCase("free")) {
                    holder.binding.tvAmount.setText(arlEvents.get(position).getStartingAmount());
                } else if (arlEvents.get(position).getStartingAmount().equalsIgnoreCase("rsvp")) {
                    holder.binding.tvAmount.setText(arlEvents.get(position).getStartingAmount());
                } else if (arlEvents.get(position).getMultiTicket().equalsIgnoreCase("1")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlEvents.get(position).getStartingAmount() + " Onwards");
                } else if (arlEvents.get(position).getMultiTicket().equalsIgnoreCase("5")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlEvents.get(position).getStartingAmount());
                } else {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlEvents.get(position).getStartingAmount());
                }
            } else {
                holder.binding.tvAmount.setText(" ");
            }
        } else {
            holder.binding.tvAmount.setText("");
        }

        // SetUps View TextView
        if (arlEvents.get(position).getViewCount() != null)
            holder.binding.tvViewCount.setText(arlEvents.get(position).getViewCount());

        // SetUps InterestCount TextView
        if (arlEvents.get(position).getInterestCount() != null)
            holder.binding.tvInterestCount.setText(arlEvents.get(position).getInterestCount() + " People Interested");

        // SetUps Image
        if (arlEvents.get(position).getImage() != null) {
            // The placeholder thumbnail is shown while Glide loads the event image into the
            // recycled ImageView.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext)
                    .load((arlEvents.get(position).getImage()))
                    .apply(options)
                    .into(holder.binding.ivEvent);
        } else {
            // Clearing cancels any pending load and removes the image left from the event this
            // holder showed before.
            Glide.with(mContext).clear(holder.binding.ivEvent);
        }

        // SetUps Like ImageView
        if (arlEvents.get(position).getInterested() != null) {
            // Rewrites the flag to exactly "YES" or "NO", turning null or any other value into
            // "NO". The like handler below can then call equalsIgnoreCase on it without a null
            // check.
            if (arlEvents.get(position).getInterested().equalsIgnoreCase("YES")) {
                arlEvents.get(position).setInterested("YES");
                holder.binding.ivLike.setImageResource(R.mipmap.liked);

            } else {
                arlEvents.get(position).setInterested("NO");
                holder.binding.ivLike.setImageResource(R.mipmap.unlike);
            }
        } else {
            arlEvents.get(position).setInterested("NO");
            holder.binding.ivLike.setImageResource(R.mipmap.unlike);
        }
        // SetUps View ImageView
        if (arlEvents.get(position).getView() != null) {
            // The eye icon is tinted primary for a viewed event and gray otherwise; a null view
            // flag leaves whatever tint the holder already had.
            if (arlEvents.get(position).getView().equalsIgnoreCase("YES")) {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorGray2));
            }
        }


        // For a logged-in user the flag and heart icon flip locally before the request is sent, so
        // the icon changes at once. Only the interest count text waits for the server reply.
        // Logged-out users are sent to MainActivity with "auth" set to "NO" instead.
        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login state is read from the boolean preference "IsUserLoggedIn" on every tap,
                // not cached at bind time.
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    if (arlEvents.get(position).getInterested().equalsIgnoreCase("NO")) {
                        arlEvents.get(position).setInterested("YES");
                        holder.binding.ivLike.setImageResource(R.mipmap.liked);
                    } else {
                        arlEvents.get(position).setInterested("NO");
                        holder.binding.ivLike.setImageResource(R.mipmap.unlike);
                    }
                    likeApi(holder, position);
                    CommonUtils.anim(holder.binding.ivLike);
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

        // Tapping the card records a view through viewApi and opens EventDetailActivity.
        // show_amount is copied from the price label as rendered, not rebuilt from the model, and
        // event_position carries this row's adapter position.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewApi(holder, position);
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", String.valueOf(arlEvents.get(position).getProductId()));
                bundle.putString("event_name", arlEvents.get(position).getProductName());
                bundle.putString("interested", arlEvents.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());
                bundle.putInt("event_position", position);
                bundle.putString("from", "events");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        // Book Now records a view and opens the detail screen with the same extras as a tap on the
        // card.
        holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewApi(holder, position);
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", String.valueOf(arlEvents.get(position).getProductId()));
                bundle.putString("event_name", arlEvents.get(position).getProductName());
                bundle.putString("interested", arlEvents.get(position).getInterested());
                bundle.putString("show_amount", holder.binding.tvAmount.getText().toString());
                bundle.putInt("event_position", position);
                bundle.putString("from", "events");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
        });

        // Events without a url fall back to a fixed default link that is appended to the share
        // text.
        if (arlEvents.get(position).getUrl() != null) {
            url = arlEvents.get(position).getUrl();
        } else {
            url = "www.eventhub.example";
        }
        // The url field is overwritten by every bound row, so keep this row's value
        final String shareUrl = url;
        // Share Event
        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is assembled at click time, so it uses the product name the list
                // holds when the share icon is tapped.
                String shareBody = "Hello friends, I am going to " + arlEvents.get(position).getProductName() + ". Join me and enjoy your life with eventhub. " + shareUrl;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                mContext.startActivity(Intent.createChooser(intent, "Share this event"));
            }

        });
    }

    @Override
    public int getItemCount() {
        // The list size is read live, so rows added to or removed from the shared list show up
        // after the next notify call.
        return arlEvents.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        EventsCardBinding binding;

        /**
         * Binds the inflated events_card view so onBindViewHolder can reach its child views
         * through the generated binding.
         */
        MyViewHolder(View holder) {
            super(holder);
            binding = DataBindingUtil.bind(holder);
        }

    }

    private void startRecyclervewAnimation(int position, View view, Context context) {
        // Animates only when moving past the furthest position seen. For example, after positions
        // 0 to 5 have animated, lastPosition is 5, so rebinding position 3 while scrolling back up
        // starts no animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    // Shows at most two categories, skipping the one named by the header
    private void setCategory(FlowLayout flowLayout, int position) {

        // Holders are recycled, so chips from the previously bound event must be removed before
        // new ones are added.
        flowLayout.removeAllViews();

        if (arlEvents.get(position).getCats() != null) {
            // With two or more categories, at most two chips are added, skipping names equal to
            // header ignoring case. A null header or null name is added without comparison. For
            // example, cats [Music, Comedy, Food, Art] with header "music" shows Comedy and Food.
            // A single category is shown even if it matches header.
            if (arlEvents.get(position).getCats().size() > 1) {
                int k = 0;
                for (int i = 0; i < arlEvents.get(position).getCats().size(); i++) {

                    if (header != null && arlEvents.get(position).getCats().get(i).getCatName() != null) {
                        if (!arlEvents.get(position).getCats().get(i).getCatName().equalsIgnoreCase(header)) {
                            if (k < 2) {
                                k++;
                                setView(flowLayout, position, i);
                            }
                        }
                    } else {
                        if (k < 2) {
                            k++;
                            setView(flowLayout, position, i);
                        }
                    }
                }
            } else if (!arlEvents.get(position).getCats().isEmpty()) {
                setView(flowLayout, position, 0);
            }
        }
    }

    private void setView(FlowLayout flowLayout, int position, int k) {
        // Inflated without a parent, so the layout params are built and set by hand below, with a
        // 2 px margin on each side.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
        RowCategoryEventBinding binding = DataBindingUtil.bind(view);
        binding.tvCategory.setText(arlEvents.get(position).getCats().get(k).getCatName());
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 2, 2, 2);
        // The params go on tvCategory itself, while the inflated root view is what gets added to
        // the FlowLayout.
        binding.tvCategory.setLayoutParams(params);
        flowLayout.addView(view);
    }

    public void setData(int position, String interest) {
        // Lets another screen write back an interest change. notifyDataSetChanged rebinds every
        // visible row, and each bind normalizes the flag again.
        arlEvents.get(position).setInterested(interest);
        notifyDataSetChanged();
    }

    private void likeApi(final MyViewHolder holder, final int position) {
        ApiRequest apiRequest = new ApiRequest();
        // The numeric product id is turned into a string and passed through
        // CommonUtils.encodeBaseString before it is sent.
        apiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlEvents.get(position).getProductId())));
        Call<ApiResponse> response = APIExecutor.getApiService(mContext).calledLikeEvents(apiRequest);
        response.enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // The decoded status must be "1", and the holder must still be laid out at
                        // the tapped position. Otherwise a recycled holder now showing another
                        // event would get this event's count. Both branches write the server's
                        // interest count in the same way.
                        if (CommonUtils.decodeBaseString(response.body().getStatus()).equalsIgnoreCase("1") && holder.getLayoutPosition() == position) {
                            if (arlEvents.get(position).getInterested().equalsIgnoreCase("NO")) {
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount() + " People Interested");
                            } else {
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount() + " People Interested");
                            }
                        }
                    } else {
                        // A response with no body or an empty status shows a dialog, but the local
                        // like toggle is kept.
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            // A network failure is ignored: the heart stays toggled locally and the count text is
            // not updated.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    private void viewApi(final MyViewHolder holder, int position) {
        ApiRequest apiRequest = new ApiRequest();
        // The product id is encoded the same way as in likeApi.
        apiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(arlEvents.get(position).getProductId())));
        Call<ApiResponse> response = APIExecutor.getApiService(mContext).calledViewEvents(apiRequest);
        response.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // On a decoded status of "1" the eye icon is tinted primary on the holder captured
                // at tap time, which may by then be bound to another row.
                if (response != null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                    if (CommonUtils.decodeBaseString(response.body().getStatus()).equalsIgnoreCase("1")) {
                        holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
                    }
                }
            }

            // A failed view request is ignored and the icon keeps its current tint.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }
}
