/*
 * Shows gift card amounts as selectable rows, each with its listed amount and a discounted price.
 * It sends the selected row's amount and id, together with the activity's static discount values,
 * to GetAmountInterface. Selection lives in isClick and rowIndex: before any tap row 0 counts as
 * selected, and a tap records its position and rebinds every row, so only one row is drawn
 * highlighted. The discounted price comes from calculateDiscount, which reads the total field that
 * onBindViewHolder sets just before each call.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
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
import com.melnovik.interfaces.GetAmountInterface;
import com.melnovik.retrofitwebservice.AmountModel;

import java.util.List;

public class GiftCardValueAdapter extends RecyclerView.Adapter<GiftCardValueAdapter.ViewHolder> {

    private Context mContext;
    private GetAmountInterface getAmountInterface;
    private List<AmountModel> arlGiftCardValue;
    /**
     * False until the first tap; while it is false, row 0 is styled and reported as the selected
     * row.
     */
    private boolean isClick;
    /**
     * Adapter position of the last tapped row; it is read only once isClick is true.
     */
    private int rowIndex;
    /**
     * Scratch value passed from onBindViewHolder to calculateDiscount; it holds the current row's
     * amount only for that one call.
     */
    private int total;

    public GiftCardValueAdapter(Context mContext, List<AmountModel> arlGiftCardValue, GetAmountInterface getAmountInterface) {
        this.mContext = mContext;
        this.arlGiftCardValue = arlGiftCardValue;
        this.getAmountInterface = getAmountInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gift_card_value, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n , RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (arlGiftCardValue.get(position).getAmount() != null) {
            holder.binding.tvPreviousAmount.setText(mContext.getString(R.string.rupees) + arlGiftCardValue.get(position).getAmount());
        }

        // The discounted price is drawn only when both amount strings are non-empty;
        // getMelnovikAmount is only checked, and the price is built from getAmount, which must
        // parse as an integer or parseInt throws NumberFormatException.
        if (arlGiftCardValue.get(position).getMelnovikAmount() != null && !arlGiftCardValue.get(position).getMelnovikAmount().equalsIgnoreCase("")
                && arlGiftCardValue.get(position).getAmount() != null && !arlGiftCardValue.get(position).getAmount().equalsIgnoreCase("")) {

            // Must be assigned before calculateDiscount, which reads the field instead of taking
            // the amount as a parameter.
            total = Integer.parseInt(arlGiftCardValue.get(position).getAmount());
            calculateDiscount(holder.binding.tvAmount);
        }

        // Until a row has been tapped, row 0 is highlighted and reported here; after that the
        // isClick block below alone decides the styling.
        if (!isClick && position == 0) {
            holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fill_red));

            // Reports the default selection; this runs every time row 0 is bound with no tap yet,
            // so the listener can receive the same values more than once.
            getAmountInterface.getAmount(GiftCardAddDetailsActivity.mDiscount, GiftCardAddDetailsActivity.mDiscountType, arlGiftCardValue.get(position).getAmount(), arlGiftCardValue.get(position).getIndividualId());
        } else if (!isClick) {
            holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        }

        // The listener keeps the position from this bind; because a tap rebinds all rows, each
        // row's listener is renewed with a current position.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isClick = true;
                rowIndex = position;
                // A full rebind is needed so the old selected row is redrawn grey, the new one
                // red, and the callback below fires for the new row.
                notifyDataSetChanged();

            }
        });

        if (isClick) {

            if (rowIndex == position) {
                holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fill_red));
                // Fires on every bind of the selected row, not only on the tap itself.
                getAmountInterface.getAmount(GiftCardAddDetailsActivity.mDiscount, GiftCardAddDetailsActivity.mDiscountType, arlGiftCardValue.get(position).getAmount(), arlGiftCardValue.get(position).getIndividualId());
            } else {
                holder.binding.tvPreviousAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
                holder.binding.llParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
            }
        }

    }

    /**
     * Shows total after discount. The shown value is the total itself when the discount type is
     * null, or when the discount is empty.
     */
    @SuppressLint("SetTextI18n")
    private void calculateDiscount(TextView tv_dash) {

        int discount_amount = total;

        if (GiftCardAddDetailsActivity.mDiscountType != null) {

            // Any discount type other than "fixed" is treated as a percentage
            if (!GiftCardAddDetailsActivity.mDiscountType.equalsIgnoreCase("fixed")) {
                if (GiftCardAddDetailsActivity.mDiscount != null && !GiftCardAddDetailsActivity.mDiscount.equalsIgnoreCase("")) {
                    // Percentage path with integer division: total 500 and discount 10 give 500 -
                    // 5000/100 = 450; total 199 and discount 15 give 199 - 2985/100 = 199 - 29 =
                    // 170.
                    discount_amount = total - ((Integer.parseInt(GiftCardAddDetailsActivity.mDiscount) * total) / 100);
                }
            } else {

                if (GiftCardAddDetailsActivity.mDiscount != null && !GiftCardAddDetailsActivity.mDiscount.equalsIgnoreCase("")) {
                    // Fixed path subtracts the discount as a flat amount, e.g. total 500 and
                    // discount 50 give 450; the discount must parse as an integer.
                    discount_amount = total - Integer.parseInt(GiftCardAddDetailsActivity.mDiscount);
                }
            }
        }

        tv_dash.setText(mContext.getString(R.string.rupees) + discount_amount);
    }

    @Override
    public int getItemCount() {
        return arlGiftCardValue.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowGiftCardValueBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated row, giving typed access to llParent,
            // tvAmount and tvPreviousAmount.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
