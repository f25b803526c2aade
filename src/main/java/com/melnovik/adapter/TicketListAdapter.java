/*
 * Shows ticket rows of type, quantity and price from one of two lists: the two-argument
 * constructor supplies DealModel items, and the three-argument one supplies gift-card DetailModel
 * items plus a from label. Binding and counting apply the same choice: a from equal to "Gift
 * Card", ignoring case, reads the gift-card list, and otherwise the deal list is read. Each bind
 * clears the three texts first, then fills only the non-null fields, with prices prefixed by the
 * rupees string.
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
import com.melnovik.databinding.RowTicketsBinding;
import com.melnovik.model.DetailModel;
import com.melnovik.retrofitwebservice.DealModel;

import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.ViewHolder> {

    /**
     * Set only by the two-argument constructor.
     */
    private List<DealModel> arlTick;
    /**
     * Set only by the three-argument constructor.
     */
    private List<DetailModel> arlGiftCardTicket;
    private Context mContext;
    /**
     * Null when built with two arguments; with three, "Gift Card" selects arlGiftCardTicket.
     */
    private String from;

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowTicketsBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public TicketListAdapter(Context mContext, List<DealModel> arlTick) {
        this.arlTick = arlTick;
        this.mContext = mContext;
    }

    public TicketListAdapter(Context mContext, List<DetailModel> arlGiftCardTicket, String from) {
        this.arlGiftCardTicket = arlGiftCardTicket;
        this.mContext = mContext;
        this.from = from;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_tickets, parent, false);

        return new ViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Cleared first so a recycled row never shows an earlier item's value when this item's
        // field is null.
        holder.binding.tvTicketType.setText("");
        holder.binding.tvQty.setText("");
        holder.binding.tvPrice.setText("");
        if (from != null) {
            if (from.equalsIgnoreCase("Gift Card")) {
                if (arlGiftCardTicket.get(position).getProductName() != null) {
                    holder.binding.tvTicketType.setText(arlGiftCardTicket.get(position).getProductName());
                }
                if (arlGiftCardTicket.get(position).getQuantity() != null) {
                    holder.binding.tvQty.setText(arlGiftCardTicket.get(position).getQuantity());
                }
                if (arlGiftCardTicket.get(position).getAmount() != null) {
                    // Price text is the rupees string, a space and the amount; amount "250" gives
                    // the rupees string followed by " 250".
                    holder.binding.tvPrice.setText(mContext.getString(R.string.rupees) + " " + arlGiftCardTicket.get(position).getAmount());
                }
            } else {
                if (arlTick.get(position).getDealName() != null) {
                    holder.binding.tvTicketType.setText(arlTick.get(position).getDealName());
                }
                if (arlTick.get(position).getQty() != null) {
                    holder.binding.tvQty.setText(arlTick.get(position).getQty());
                }
                if (arlTick.get(position).getDealAmount() != null) {
                    holder.binding.tvPrice.setText(mContext.getString(R.string.rupees) + " " + arlTick.get(position).getDealAmount());
                }
            }
        } else {
            // With from null, a null deal list leaves the row with the cleared texts.
            if (arlTick != null) {
                if (arlTick.get(position).getDealName() != null) {
                    holder.binding.tvTicketType.setText(arlTick.get(position).getDealName());
                }
                if (arlTick.get(position).getQty() != null) {
                    holder.binding.tvQty.setText(arlTick.get(position).getQty());
                }
                if (arlTick.get(position).getDealAmount() != null) {
                    holder.binding.tvPrice.setText(mContext.getString(R.string.rupees) + " " + arlTick.get(position).getDealAmount());
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Mirrors the choice in onBindViewHolder so the count comes from the same list the rows
        // are read from.
        if (from != null) {
            if (from.equalsIgnoreCase("Gift Card")) {
                return arlGiftCardTicket.size();
            } else {
                return arlTick.size();
            }
        } else {
            return arlTick.size();
        }
    }

}
