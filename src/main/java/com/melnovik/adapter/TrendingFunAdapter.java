/*
 * Fills a RecyclerView with event cards from a list of EventModel, writing the title, city, date,
 * price text, counts, image, category chips and like/view state of each event into its card.
 * Tapping the like icon flips the icon at once, then likeApi sends the request: a confirmed
 * response updates the model and the count, and any other outcome lets revertLike restore the icon
 * from the holder's confirmed flag. Tapping the card or the book button records a view through
 * viewApi and opens EventDetailActivity with the event's fields. The share icon opens a chooser
 * with a plain-text message. The adapter reads the list it was given on every bind, and setData
 * writes an interest value back into that list and redraws the rows.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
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

public class TrendingFunAdapter extends RecyclerView.Adapter<TrendingFunAdapter.MyViewHolder> {

    /**
     * The list passed to the constructor, read by index on every bind and click; setData and
     * likeApi change its items in place.
     */
    private List<EventModel> event;
    private Context mContext;
    /**
     * Highest position that has already played the entry animation. It starts at -1 so that
     * position 0 animates on its first bind, and because it only grows, rows scrolled back into
     * view at lower positions do not animate again.
     */
    private int lastPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EventsCardBinding binding;
        /**
         * flag holds the like state the server has confirmed (1 liked, 0 not), and flag1 holds the
         * state the icon shows. A tap flips only flag1 before the request, so revertLike can copy
         * flag back into flag1 when the request does not succeed.
         */
        int flag;
        int flag1;

        MyViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated EventsCardBinding to the inflated events_card view, so
            // onBindViewHolder reaches each child view through binding.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public TrendingFunAdapter(Context mContext, List<EventModel> event) {
        this.mContext = mContext;
        this.event = event;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the layout params of events_card are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_card, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n,RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        startRecyclervewAnimation(position, holder.itemView, mContext);

        // Clears chips left from an earlier row before adding this event's chips.
        setCategory(holder.binding.flCategory, position);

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

        // Chooses the price text. For example, multiTicket "1" with startingAmount "500" gives the
        // rupee string followed by " 500 Onwards". "free" or "rsvp" in any letter case is shown
        // exactly as received, and any other multiTicket value shows only the rupee string and the
        // amount. A null or empty amount gives a single space, and a null multiTicket gives an
        // empty string. The resulting text is later passed to the detail screen as show_amount.
        if (event.get(position).getMultiTicket() != null) {
            //case A: show "free" starting amount as it is
            if (event.get(position).getStartingAmount() != null && !event.get(position).getStartingAmount().equalsIgnoreCase("")) {
                if (event.get(position).getStartingAmount().equalsIgnoreCase("free")) {
                    holder.binding.tvAmount.setText(event.get(position).getStartingAmount());
                }
                //case B: show "rsvp" starting amount as it is
                else if (event.get(position).getStartingAmount().equalsIgnoreCase("rsvp")) {
                    holder.binding.tvAmount.setText(event.get(position).getStartingAmount());
                }
                //case c: show starting amount onwards if multiticket = 1 and starting amount with some thing
                else if (event.get(position).getMultiTicket().equalsIgnoreCase("1")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + event.get(position).getStartingAmount() + " Onwards");
                }
                //case d: show starting amount if multiticket = 5 and starting amount with some thing
                else if (event.get(position).getMultiTicket().equalsIgnoreCase("5")) {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + event.get(position).getStartingAmount());//show only amount without any word
                }
                //case e: show starting amount for any other multiticket value
                else {
                    holder.binding.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + event.get(position).getStartingAmount());//show only amount without any word
                }
            } else {
                holder.binding.tvAmount.setText(" ");
            }
        } else {
            holder.binding.tvAmount.setText("");
        }

        if (event.get(position).getViewCount() != null) {
            holder.binding.tvViewCount.setText(event.get(position).getViewCount());
        }

        if (event.get(position).getInterestCount() != null) {
            // The count string is shown exactly as received, followed by the suffix.
            holder.binding.tvInterestCount.setText(event.get(position).getInterestCount() + " People Interested");

        }

        if (event.get(position).getImage() != null) {
            RequestOptions options = new RequestOptions();
            // The thumbnail placeholder stays in place until Glide has loaded the image. When
            // getImage() is null, any earlier load is cleared and the thumbnail is shown.
            options.placeholder(R.mipmap.thumbnail);

            Glide.with(mContext)
                    .load(event.get(position).getImage())
                    .apply(options)
                    .into(holder.binding.ivEvent);
        } else {
            Glide.with(mContext).clear(holder.binding.ivEvent);
            holder.binding.ivEvent.setImageResource(R.mipmap.thumbnail);
        }

        // "YES" in any case marks the event as liked, and any other value or null marks it as not
        // liked. Both flags get the same value here, so the shown state and the confirmed state
        // start out equal.
        if (event.get(position).getInterested() != null) {
            if (event.get(position).getInterested().equalsIgnoreCase("YES")) {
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
        // The eye icon is tinted with the primary colour when the event has been viewed and gray
        // otherwise; when the value is null, the tint is left as it was.
        if (event.get(position).getView() != null) {
            if (event.get(position).getView().equalsIgnoreCase("YES")) {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorGray2));
            }
        }

        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only users for whom the IsUserLoggedIn preference is true can like an event;
                // other users are sent to MainActivity with auth set to "NO".
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    // Only flag1 and the icon change here; flag keeps the confirmed state until
                    // likeApi hears back from the server.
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
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle b = new Bundle();
                    b.putString("auth", "NO");
                    intent.putExtras(b);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });

        // viewApi is started without waiting for its answer, and then the detail screen opens.
        // show_amount takes the price text as it is currently shown, and event_position carries
        // the adapter index that setData takes.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewApi(holder, position);

                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("product_id", String.valueOf(event.get(position).getProductId()));
                b.putString("event_name", event.get(position).getProductName());
                b.putString("interested", event.get(position).getInterested());
                b.putString("show_amount", holder.binding.tvAmount.getText().toString());
                b.putInt("event_position", position);
                b.putString("from", "trending");
                intent.putExtras(b);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        // Does exactly what a tap on the card does.
        holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewApi(holder, position);

                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("product_id", String.valueOf(event.get(position).getProductId()));
                b.putString("event_name", event.get(position).getProductName());
                b.putString("interested", event.get(position).getInterested());
                b.putString("show_amount", holder.binding.tvAmount.getText().toString());
                b.putInt("event_position", position);
                b.putString("from", "trending");
                intent.putExtras(b);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = event.get(position).getProductName();
                // The message is built from the product name by string concatenation, so a null
                // name appears in it as the text "null".
                String msg = "Hello friends, I am going to " + name + ". Join me and enjoy your life with eventapp. http://www.eventapp.example";
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, msg);
                // createChooser makes the system show its app picker every time, even when the
                // user has set a default app for text.
                mContext.startActivity(Intent.createChooser(share, "Share this event"));
            }
        });
    }

    /**
     * Sets the interest value of the item at position and calls notifyDataSetChanged, which
     * rebinds every visible row. For example, setData(3, "YES") makes row 3 show the liked icon
     * with both of its flags set to 1.
     */
    public void setData(int position, String interested) {
        event.get(position).setInterested(interested);
        notifyDataSetChanged();
    }

    /**
     * With more than one category, chips are added for the first two. With exactly one category,
     * one chip is added. For an empty list, get(0) throws, the exception is printed, and a chip
     * without text is still added. A null list adds nothing.
     */
    private void setCategory(FlowLayout flCategory, int position) {
        flCategory.removeAllViews();
        if (event.get(position).getCats() != null) {
            if (event.get(position).getCats().size() > 1) {
                for (int i = 0; i < 2; i++) {
                    // The chip is inflated without a parent, so its layout params are created
                    // here: wrap_content with 2-pixel margins on every side.
                    View v = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                    RowCategoryEventBinding child = DataBindingUtil.bind(v);
                    child.tvCategory.setText(event.get(position).getCats().get(i).getCatName());
                    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(2, 2, 2, 2);
                    child.tvCategory.setLayoutParams(params);
                    flCategory.addView(v);
                }
            } else {
                View v = LayoutInflater.from(mContext).inflate(R.layout.row_category_event, null);
                RowCategoryEventBinding child = DataBindingUtil.bind(v);
                try{
                    child.tvCategory.setText(event.get(position).getCats().get(0).getCatName());
                }catch (Exception e){
                    e.printStackTrace();
                }
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(2, 2, 2, 2);
                child.tvCategory.setLayoutParams(params);
                flCategory.addView(v);
            }
        }
    }

    private void startRecyclervewAnimation(int i, View view, Context mContext) {
        // Animates a row only the first time a higher position than any before it is bound.
        if (i > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up);
            view.startAnimation(animation);
            lastPosition = i;
        }
    }

    @Override
    public int getItemCount() {
        return event.size();
    }

    /**
     * Sends the like request with the product id run through encodeBaseString, then decodes the
     * returned status. On "1", the item captured before the call has its interest value toggled
     * and its new count stored, even if the holder has since moved to another row. On "0",
     * revertLike runs and a toast is shown. On any other status it is reverted silently. With no
     * body or no status, it is reverted and a dialog is shown, and onFailure reverts silently.
     */
    private void likeApi(final MyViewHolder holder, final int i) {
        final EventModel item = event.get(i);
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(event.get(i).getProductId())));
        APIExecutor.getApiService(mContext).calledLikeEvents(request).enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String serviceFrom = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (serviceFrom.equalsIgnoreCase("1")) {
                            // Toggles the value held by the model, not the tapped state: "YES"
                            // becomes "NO", and anything else becomes "YES".
                            item.setInterested("YES".equalsIgnoreCase(item.getInterested()) ? "NO" : "YES");
                            item.setInterestCount(response.body().getInterestcount());
                            // The holder may have been recycled for another row while the request
                            // was running; leaving here keeps this event's count off that row,
                            // while the model above is already updated for its next bind.
                            if (holder.getLayoutPosition() != i) {
                                return;
                            }
                            // Both branches write the same count text. Flipping flag makes the
                            // confirmed state match what the icon already shows, so flag and flag1
                            // agree again.
                            if (holder.flag == 0) {
                                holder.flag = 1;
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount() + " People Interested");
                            } else {
                                holder.flag = 0;
                                holder.binding.tvInterestCount.setText(response.body().getInterestcount() + " People Interested");
                            }
                        } else if (serviceFrom.equalsIgnoreCase("0")) {
                            revertLike(holder, i);
                            CommonUtils.showToast(mContext.getApplicationContext(), "No data found.");
                        } else {
                            revertLike(holder, i);
                        }
                    } else {
                        revertLike(holder, i);
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    revertLike(holder, i);
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                revertLike(holder, i);
            }
        });
    }

    /**
     * Works only while the holder still shows row i. It copies the confirmed flag into flag1 and
     * redraws the icon to match, so after a failed tap on an unliked row, where flag is 0 and
     * flag1 is 1, the row shows the unliked icon again.
     */
    private void revertLike(MyViewHolder holder, int i) {
        if (holder.getLayoutPosition() == i) {
            holder.flag1 = holder.flag;
            holder.binding.ivLike.setImageResource(holder.flag == 1 ? R.mipmap.liked : R.mipmap.unlike);
        }
    }

    /**
     * Sends the view request for the event at i. A decoded status of "1" tints the holder's eye
     * icon with the primary colour, and "0" shows a toast. A missing body or status, any other
     * status and a failed call change nothing.
     */
    private void viewApi(final MyViewHolder holder, int i) {
        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(String.valueOf(event.get(i).getProductId())));
        APIExecutor.getApiService(mContext).calledViewEvents(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                    String serviceFrom = CommonUtils.decodeBaseString(response.body().getStatus());
                    if (serviceFrom.equalsIgnoreCase("1")) {
                        holder.binding.ivView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
                    } else if (serviceFrom.equalsIgnoreCase("0")) {
                        CommonUtils.showToast(mContext.getApplicationContext(), "No data found.");
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }
}
