/*
 * Lists deals in BarDetailActivity, lets the user select one deal and expand one row's terms. Two
 * pairs of adapter state drive every bind: isClick with rowIndex for the selected row, and isShown
 * with rowIndex1 for the expanded row. The click handlers only set these and call
 * notifyDataSetChanged, so each row rebinds and styles itself against them. Binding the selected
 * row enables the activity's button and hands it a one-item list holding a copy of that deal with
 * quantity "1".
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.BarDetailActivity;
import com.melnovik.databinding.RowBarTicketsBinding;
import com.melnovik.retrofitwebservice.DealModel;

import java.util.ArrayList;
import java.util.List;

public class BarTicketAdapter extends RecyclerView.Adapter<BarTicketAdapter.ViewHolder> {
    private Context mContext;
    private BarDetailActivity activity;
    private List<DealModel> arlTickets;
    /**
     * Stays false until the first select tap; until then no select styling is applied and rows
     * keep the layout's look.
     */
    private boolean isClick;
    /**
     * rowIndex is the selected row, rowIndex1 the expanded one; both start at 0 and count only
     * while their flag is set.
     */
    private int rowIndex, rowIndex1;
    /**
     * Reused for every selection and cleared before each add, so it never holds more than one
     * deal.
     */
    private List<DealModel> arlList = new ArrayList<>();
    private boolean isShown = false;

    public BarTicketAdapter(Context mContext, List<DealModel> arlTickets, BarDetailActivity activity) {
        this.mContext = mContext;
        this.activity = activity;
        this.arlTickets = arlTickets;
    }

    @NonNull
    @Override
    public BarTicketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_bar_tickets, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BarTicketAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Only position 1 hides the view named view; every other position shows it, which matters
        // for recycled rows.
        if (position == 1) {
            holder.binding.view.setVisibility(View.GONE);
        } else {
            holder.binding.view.setVisibility(View.VISIBLE);
        }

        if (arlTickets.get(position).getDealName() != null) {
            holder.binding.tvTicket.setText(arlTickets.get(position).getDealName());
        } else {
            holder.binding.tvTicket.setText("");
        }

        if (arlTickets.get(position).getDealAmount() != null) {
            // E.g. an amount "500" shows as the rupees string, a space, then "500".
            holder.binding.tvDataTime.setText(mContext.getString(R.string.rupees) + " " + arlTickets.get(position).getDealAmount());
        } else {
            holder.binding.tvDataTime.setText("");
        }

        if (arlTickets.get(position).getDealTerms() != null) {
            // Html.fromHtml renders markup in the terms instead of showing tags.
            holder.binding.tvTerms.setText(Html.fromHtml(arlTickets.get(position).getDealTerms()));
        } else {
            holder.binding.tvTerms.setText("");
        }

        holder.binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = true;
                rowIndex = position;
                notifyDataSetChanged();
            }
        });

        holder.binding.llTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles on the row's own shown flag: a tap on an open row closes all rows, a tap
                // on a closed row opens it and, through rowIndex1, closes any other. E.g. row 2
                // open, tap row 0: isShown true, rowIndex1 0, only row 0 open.
                if (arlTickets.get(position).isShown()) {
                    isShown = false;
                } else {
                    isShown = true;
                }
                // Set even when closing; with isShown false it has no effect on the display.
                rowIndex1 = position;
                notifyDataSetChanged();
            }
        });

        if (isShown) {
            if (rowIndex1 == position) {
                holder.binding.tvTerms.setVisibility(View.VISIBLE);
                holder.binding.ivDrop.setImageResource(R.drawable.ic_expand_less_grey1_24dp);

                // Writing the flag back lets the next tap on this row see whether it is currently
                // open.
                arlTickets.get(position).setShown(true);

            } else {
                holder.binding.tvTerms.setVisibility(View.GONE);
                holder.binding.ivDrop.setImageResource(R.drawable.ic_expand_more_grey1_24dp);
                arlTickets.get(position).setShown(false);
            }
        } else {
            holder.binding.tvTerms.setVisibility(View.GONE);
            holder.binding.ivDrop.setImageResource(R.drawable.ic_expand_more_grey1_24dp);
            arlTickets.get(position).setShown(false);
        }

        // Once a row was selected, the selected row gets a filled primary background with white
        // text and all others get the border drawable.
        if (isClick) {
            if (rowIndex == position) {

                holder.binding.tvSelect.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.binding.tvSelect.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                // This runs on every bind of the selected row, so the button is enabled and the
                // ticket data sent again each time that row is rebound.
                activity.setEnableButton(true);

                // Only name, amount and id are copied; other DealModel fields stay at their
                // defaults.
                DealModel model = new DealModel();
                model.setDealName(arlTickets.get(position).getDealName());
                model.setDealAmount(arlTickets.get(position).getDealAmount());
                model.setDealId(arlTickets.get(position).getDealId());
                model.setQty("1");

                // Clearing first keeps a single entry when the selection changes or the row
                // rebinds.
                arlList.clear();
                arlList.add(model);
                activity.setTicketData(arlList);

            } else {
                holder.binding.tvSelect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_primary));
                holder.binding.tvSelect.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arlTickets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Resolved once per inflated row, so binding does no view lookups.
         */
        RowBarTicketsBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
