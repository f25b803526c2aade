/*
 * Binds each TicketModel of a booked event into a booked_event_card row showing ticket name,
 * quantity times amount, and total. Each field is null-checked and cleared when missing, so a
 * recycled row never keeps text from an earlier ticket.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.databinding.BookedEventCardBinding;
import com.melnovik.retrofitwebservice.TicketModel;

import java.util.List;

public class BookedEventAdapter extends RecyclerView.Adapter<BookedEventAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount and each bind read the caller's list directly.
     */
    private List<TicketModel> arlTickets;
    private Context mContext;

    public BookedEventAdapter(Context mContext, List<TicketModel> arlTickets) {
        this.arlTickets = arlTickets;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.booked_event_card, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (arlTickets.get(position).getTicketName() != null) {
            holder.binding.tvTicketType.setText(arlTickets.get(position).getTicketName());
        } else {
            holder.binding.tvTicketType.setText("");
        }
        // Both values are needed: e.g. quantity "2" and amount "300" show "2 X 300", and if either
        // is null the text is cleared.
        if (arlTickets.get(position).getTicketAmount() != null && arlTickets.get(position).getTicketQty() != null) {
            holder.binding.tvQty.setText(arlTickets.get(position).getTicketQty() + " X " + arlTickets.get(position).getTicketAmount());
        } else {
            holder.binding.tvQty.setText("");
        }
        if (arlTickets.get(position).getTicketTotal() != null) {
            // The total is shown after the rupees string resource and a space. If the total is
            // null, the text is cleared.
            holder.binding.tvPrice.setText(mContext.getResources().getString(R.string.rupees) + " " + arlTickets.get(position).getTicketTotal());
        } else {
            holder.binding.tvPrice.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return arlTickets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Resolved once when the holder is created, so binding does no view lookups per row.
         */
        BookedEventCardBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
