/*
 * Shows BookedEventModel bookings as booked_ticket rows with name, city, time, amount, status and
 * image, and opens BookedEventDetailsActivity with the tapped row's booking_id. Views are looked
 * up once per holder with findViewById. Each bind fills every field, substituting empty text, the
 * pending string or the thumbnail placeholder for missing data, so recycled rows show nothing from
 * an earlier booking. The context is cast to Activity on tap, so it must be an Activity.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.activity.BookedEventDetailsActivity;
import com.melnovik.retrofitwebservice.BookedEventModel;

import java.util.List;

public class BookedTicketsAdapter extends RecyclerView.Adapter<BookedTicketsAdapter.MyViewHolder> {
    /**
     * Kept by reference, not copied, so count and binds follow the caller's list.
     */
    private List<BookedEventModel> arlTickets;
    private Context mContext;

    public BookedTicketsAdapter(Context mContext, List<BookedEventModel> ticketsList) {
        this.mContext = mContext;
        this.arlTickets = ticketsList;
    }

    @NonNull
    @Override
    public BookedTicketsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates with the parent's context, while text and images use the context given to the
        // constructor.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.booked_ticket, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (arlTickets.get(position).getProductName() != null)
            holder.tvTicketName.setText(arlTickets.get(position).getProductName());
        else
            holder.tvTicketName.setText("");
        if (arlTickets.get(position).getCity() != null)
            holder.tvCity.setText(arlTickets.get(position).getCity());
        else
            holder.tvCity.setText("");
        if (arlTickets.get(position).getTime() != null)
            holder.tvTime.setText(arlTickets.get(position).getTime());
        else
            holder.tvTime.setText("");
        if (arlTickets.get(position).getAmount() != null) {

            // "free" and "rsvp" in any case are shown as they are; anything else gets the rupees
            // prefix. E.g. "FREE" stays "FREE", "250" becomes the rupees string, a space, "250".
            if (!arlTickets.get(position).getAmount().equalsIgnoreCase("free") && !arlTickets.get(position).getAmount().equalsIgnoreCase("rsvp")) {
                holder.tvAmount.setText(mContext.getResources().getString(R.string.rupees) + " " + arlTickets.get(position).getAmount());
            } else {
                holder.tvAmount.setText(arlTickets.get(position).getAmount());
            }
        } else {
            holder.tvAmount.setText("");
        }
        // A null or empty status falls back to the pending string.
        if (arlTickets.get(position).getStatus() != null && !arlTickets.get(position).getStatus().equalsIgnoreCase("")) {
            holder.tvStatus.setText(arlTickets.get(position).getStatus());
        } else {
            holder.tvStatus.setText(mContext.getString(R.string.pending));
        }
        if (arlTickets.get(position).getImage() != null) {
            RequestOptions options = new RequestOptions();
            // The thumbnail shows while Glide loads the image.
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext)
                    .load(arlTickets.get(position).getImage())
                    .apply(options)
                    .into(holder.ivEventImg);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // image cannot arrive later and replace the placeholder.
            Glide.with(mContext).clear(holder.ivEventImg);
            holder.ivEventImg.setImageResource(R.mipmap.thumbnail);
        }


        holder.llBookedEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BookedEventDetailsActivity.class);
                // The position captured at bind time picks which booking's id is read when the row
                // is tapped.
                intent.putExtra("booking_id", arlTickets.get(position).getBookingId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlTickets.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is found once in the constructor and reused on every bind.
         */
        TextView tvTicketName;
        TextView tvCity;
        TextView tvTime;
        TextView tvAmount;
        TextView tvStatus;
        ImageView ivEventImg;
        LinearLayout llBookedEvent;

        MyViewHolder(View view) {
            super(view);
            tvTicketName = view.findViewById(R.id.tv_ticket_name);
            tvCity = view.findViewById(R.id.tv_city);
            tvTime = view.findViewById(R.id.tv_time);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvStatus = view.findViewById(R.id.tv_status);
            ivEventImg = view.findViewById(R.id.iv_event_img);
            llBookedEvent = view.findViewById(R.id.ll_booked_event);

        }
    }
}
