/*
 * Shows amount options from a list of AmountModel as rows from row_gift_card_value and keeps one
 * of them highlighted as the chosen amount. The choice lives in the fields isClick and rowIndex:
 * before the first tap, row 0 is the default, and after a tap the tapped position is. Whenever the
 * chosen row is bound, its discount, price, amount, cash back and individual id go to the
 * GetDiscountAmountInterface. The caller therefore learns of a choice when rows are bound, not
 * directly from the click. A tap records the position and calls notifyDataSetChanged, so every
 * visible row is bound again and restyled.
 */
package com.melnovik.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.activity.GiftCardAddDetailsActivity;
import com.melnovik.databinding.RowGiftCardValueBinding;
import com.melnovik.interfaces.GetDiscountAmountInterface;
import com.melnovik.retrofitwebservice.AmountModel;

import java.util.List;

public class DiscountCardValueAdapter extends RecyclerView.Adapter<DiscountCardValueAdapter.ViewHolder> {

    private Context mContext;
    private List<AmountModel> arlDiscountCardValue;
    /**
     * Receives the chosen row's values; it may be called again for the same row whenever that row
     * is bound again.
     */
    private GetDiscountAmountInterface getAmountInterface;
    /**
     * False until the first tap; while false, position 0 is treated as selected.
     */
    private boolean isClick;
    /**
     * rowIndex is the tapped position and only matters once isClick is true. total is overwritten
     * by each bind whose melnovik amount is non-empty, so it holds the value of the last such row
     * bound, not the value of the selection.
     */
    private int rowIndex, total;

    public DiscountCardValueAdapter(Context mContext, List<AmountModel> arlDiscountCardValue, GetDiscountAmountInterface getAmountInterface) {
        this.mContext = mContext;
        this.arlDiscountCardValue = arlDiscountCardValue;
        this.getAmountInterface = getAmountInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gift_card_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        if (arlDiscountCardValue.get(position).getAmount() != null) {
            // The rupees string resource is put in front of the raw amount text, so an amount of
            // "500" shows as that prefix followed by 500.
            holder.binding.tvPreviousAmount.setText(mContext.getString(R.string.rupees) + arlDiscountCardValue.get(position).getAmount());
        }

        if (arlDiscountCardValue.get(position).getMelnovikAmount() != null &&
                !arlDiscountCardValue.get(position).getMelnovikAmount().equalsIgnoreCase("")) {
            // The empty-string check above avoids parsing ""; any other non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            total = Integer.parseInt(arlDiscountCardValue.get(position).getMelnovikAmount());
        }

        // Before any tap, row 0 is styled and reported as the default choice and other rows are
        // drawn grey. This runs on every bind of row 0 until the first tap, so the interface can be
        // called more than once for the same row.
        if (!isClick && position == 0) {
            holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fill_red));
            getAmountInterface.getAmount(arlDiscountCardValue.get(position).getDiscount(), arlDiscountCardValue.get(position).getPrice(),
                    arlDiscountCardValue.get(position).getAmount(), arlDiscountCardValue.get(position).getCashBack(), arlDiscountCardValue.get(position).getIndividualId());
        } else if (!isClick) {
            holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
            holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        }

        // The handler only records state; the styling and the interface call happen in the binding
        // that notifyDataSetChanged triggers.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = true;
                rowIndex = position;
                // Rebinding every visible row lets the old choice turn grey and the new one red;
                // for example, a tap on row 2 sets rowIndex to 2, row 0 goes grey and row 2
                // reports its values.
                notifyDataSetChanged();
            }
        });

        // Both branches set the colour and background every time, because a recycled holder would
        // otherwise keep the styling of the row it showed before.
        if (isClick) {
            if (rowIndex == position) {
                holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fill_red));
                getAmountInterface.getAmount(arlDiscountCardValue.get(position).getDiscount(), arlDiscountCardValue.get(position).getPrice(),
                        arlDiscountCardValue.get(position).getAmount(), arlDiscountCardValue.get(position).getCashBack(), arlDiscountCardValue.get(position).getIndividualId());

            } else {
                holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
            }
        }
    }

    private void calculateDiscount(TextView tvAmount) {

        int newAmount = 0;

        if (GiftCardAddDetailsActivity.mDiscountType != null) {

            if (!GiftCardAddDetailsActivity.mDiscountType.equalsIgnoreCase("fixed")) {
                newAmount = total - (total * Integer.parseInt(GiftCardAddDetailsActivity.mDiscount)) / 100;

            } else if (GiftCardAddDetailsActivity.mDiscount != null
                    && !GiftCardAddDetailsActivity.mDiscount.equalsIgnoreCase("")) {
                newAmount = total - Integer.parseInt(GiftCardAddDetailsActivity.mDiscount);

            }
        }

        tvAmount.setText(mContext.getString(R.string.rupees) + newAmount);
    }

    @Override
    public int getItemCount() {
        return arlDiscountCardValue.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowGiftCardValueBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding gives onBindViewHolder typed access to tvPreviousAmount and llParent.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
