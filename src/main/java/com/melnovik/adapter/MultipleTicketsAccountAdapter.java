/*
 * Shows one row per ticket with its account name, detail and total amount taken from the
 * TicketsDetails list. Each holder finds its three text views once, when it is created, and each
 * bind only copies the three strings into them.
 */
package com.melnovik.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.model.TicketsDetails;

import java.util.ArrayList;

public class MultipleTicketsAccountAdapter extends RecyclerView.Adapter<MultipleTicketsAccountAdapter.MyViewHolder> {

    /**
     * Held by reference; getItemCount reads its size on every call, so rows follow changes to this
     * same list after a notify.
     */
    private ArrayList<TicketsDetails> ticketDetails;
    private Context mContext;


    public MultipleTicketsAccountAdapter(Context mContext, ArrayList<TicketsDetails> ticketDetails) {
        this.mContext=mContext;
        this.ticketDetails=ticketDetails;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ticket_account_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each text is set on every bind, so a reused row never shows an earlier ticket's values.
        holder.tvTicketAccountName.setText(ticketDetails.get(position).getTvTicketAccountName());
        holder.tvTicketAccountDetail.setText(ticketDetails.get(position).getTvTicketAccountDeatil());
        holder.tvTicketAccountTotalAmount.setText(ticketDetails.get(position).getTvTicketAccountTotalAmount());
    }

    @Override
    public int getItemCount() {
        return ticketDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTicketAccountName, tvTicketAccountDetail, tvTicketAccountTotalAmount;
        View view;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTicketAccountName = (TextView) itemView.findViewById(R.id.tv_ticket_account_name);
            tvTicketAccountDetail = (TextView) itemView.findViewById(R.id.tv_ticket_account_detail);
            tvTicketAccountTotalAmount = (TextView) itemView.findViewById(R.id.tv_ticket_account_total_amount);
            view = itemView.findViewById(R.id.view);
        }
    }

}
