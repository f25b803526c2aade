/*
 * Shows offers in a RecyclerView, filling each row through a data binding with the offer's title,
 * HTML description, promo code and validity. Each bind also styles the row by the offer's enable
 * flag. It wires two actions: copying the promo code to the clipboard, and opening the offer's
 * terms in InfoActivity. The list is kept by reference and read again at every bind and tap.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.InfoActivity;
import com.melnovik.databinding.RowOffersBinding;
import com.melnovik.retrofitwebservice.OfferModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    /**
     * Must be an Activity, since the terms tap casts it to set the slide transition.
     */
    private Context mContext;
    private List<OfferModel> arlOffers;

    public OffersAdapter(Context context, List<OfferModel> arlOffer) {
        mContext = context;
        arlOffers = arlOffer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.row_offers, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (arlOffers.get(position).getTitle() != null) {
            holder.binding.tvTitle.setText(arlOffers.get(position).getTitle());
        } else {
            holder.binding.tvTitle.setText("");
        }
        if (arlOffers.get(position).getDescription() != null) {
            // Html.fromHtml parses the description's markup, so tags render as styling rather than
            // as literal text.
            holder.binding.tvDescription.setText(Html.fromHtml(arlOffers.get(position).getDescription()));
        } else {
            holder.binding.tvDescription.setText("");
        }
        if (arlOffers.get(position).getPromocode() != null) {
            holder.binding.tvPromo.setText(arlOffers.get(position).getPromocode());
        } else {
            holder.binding.tvPromo.setText("");
        }
        if (arlOffers.get(position).getValidity() != null) {
            // A validity of "31 Dec" is shown as "Valid till 31 Dec".
            holder.binding.tvValid.setText("Valid till " + arlOffers.get(position).getValidity());
        } else {
            holder.binding.tvValid.setText("");
        }
        // The divider shows on every row but the last: with three offers, positions 0 and 1 show
        // it and position 2 hides it.
        if (position == arlOffers.size() - 1) {
            holder.binding.view.setVisibility(View.GONE);
        } else {
            holder.binding.view.setVisibility(View.VISIBLE);
        }

        // A disabled offer gets a grey background and grey title and terms text.
        // CommonUtils.setDisableState is applied to the whole row, and the promo, copy and terms
        // views are disabled one by one.
        if (!arlOffers.get(position).isEnable()) {
            holder.binding.llParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGrey1));
            CommonUtils.setDisableState(holder.itemView);
            holder.binding.tvTerms.setClickable(false);
            holder.binding.tvTerms.setEnabled(false);
            holder.binding.tvCopy.setEnabled(false);
            holder.binding.tvPromo.setClickable(false);
            holder.binding.tvPromo.setEnabled(false);
            holder.binding.tvCopy.setEnabled(false);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            holder.binding.tvTerms.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
        } else {
            // A recycled row may still show a disabled offer's look.
            holder.binding.llParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            CommonUtils.setEnableState(holder.itemView);
            holder.binding.tvTerms.setEnabled(true);
            holder.binding.tvPromo.setEnabled(true);
            holder.binding.tvCopy.setEnabled(true);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
            holder.binding.tvTerms.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }

        holder.binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService may return null; the copy is then skipped, but the toast below
                // still shows.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the promo code as its text, with "Promo code : " as its label.
                ClipData clip = ClipData.newPlainText("Promo code : ", arlOffers.get(position).getPromocode());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                // For a promo code SAVE10 the toast reads: Promo code : 'SAVE10' Copied!! followed
                // by a new line and Use code at checkout.
                CommonUtils.showToast(mContext, "Promo code : '" + arlOffers.get(position).getPromocode() + "' Copied!!\nUse code at checkout");
            }
        });

        holder.binding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens InfoActivity titled with the terms string, asking for "offer_terms"
                // content for this offer's id.
                mContext.startActivity(new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", mContext.getString(R.string.action_terms))
                        .putExtra("value", "offer_terms")
                        .putExtra("offer_id", arlOffers.get(position).getId()));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlOffers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowOffersBinding binding;

        ViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind ties the generated RowOffersBinding to the inflated row, so the
            // views are reached through its fields.
            binding = DataBindingUtil.bind(view);
        }
    }
}
