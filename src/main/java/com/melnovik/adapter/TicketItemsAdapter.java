/*
 * Shows a list of TicketsDetails as rows of three texts, the account name, detail and total
 * amount, from the ticket_account_list layout; each holder looks up its three TextViews once and
 * every bind only sets their text.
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

import java.util.List;

public class TicketItemsAdapter extends RecyclerView.Adapter<TicketItemsAdapter.MyViewHolder> {

    private Context mContext;
    private List<TicketsDetails> ticketDetails;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTicketAccountName, tvTicketAccountDetail, tvTicketAccountTotalAmount;

        /**
         * findViewById runs once per holder, when RecyclerView creates it, not on every bind.
         */
        MyViewHolder(View view) {
            super(view);
            tvTicketAccountName = view.findViewById(R.id.tv_ticket_account_name);
            tvTicketAccountDetail = view.findViewById(R.id.tv_ticket_account_detail);
            tvTicketAccountTotalAmount = view.findViewById(R.id.tv_ticket_account_total_amount);

        }
    }

    public TicketItemsAdapter(Context mContext, List<TicketsDetails> ticketDetails) {
        this.mContext = mContext;
        this.ticketDetails = ticketDetails;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the constructor's context rather than the parent's; attachToRoot false
        // leaves attachment to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.ticket_account_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each field is copied as is, with no null check or formatting.
        holder.tvTicketAccountName.setText(ticketDetails.get(position).getTvTicketAccountName());
        holder.tvTicketAccountDetail.setText(ticketDetails.get(position).getTvTicketAccountDeatil());
        holder.tvTicketAccountTotalAmount.setText(ticketDetails.get(position).getTvTicketAccountTotalAmount());

    }

    @Override
    public int getItemCount() {
        // Row count follows the list given to the constructor.
        return ticketDetails.size();
    }

}
