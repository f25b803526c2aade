/*
 * Lists deals as gift-card rows from row_gift_card, each showing a deal image, name and heading,
 * and opens DealDetailActivity for the tapped deal. Images load in the background through
 * GetImageBitmap. The ImageView's tag holds the URL the row is currently bound to, so a result
 * that arrives after the holder has been reused for another deal is dropped. A tap passes the deal
 * id as a String and the deal type as header text. The context must be an Activity for the
 * transition cast.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.DealDetailActivity;
import com.melnovik.async.GetImageBitmap;
import com.melnovik.databinding.RowGiftCardBinding;
import com.melnovik.interfaces.GetImageBitmapInterface;
import com.melnovik.retrofitwebservice.DealModel;

import java.util.List;

public class DiscountCardAdapter extends RecyclerView.Adapter<DiscountCardAdapter.ViewHolder> {

    private Context mContext;
    private List<DealModel> arlDiscountCard;

    public DiscountCardAdapter(Context mContext, List<DealModel> arlDiscountCard) {
        this.mContext = mContext;
        this.arlDiscountCard = arlDiscountCard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gift_card, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The book-now button in the shared gift-card layout is hidden on every row this adapter
        // binds.
        holder.binding.btnBookNow.setVisibility(View.GONE);

        // A null or empty image URL skips the load. Otherwise the callback puts the bitmap on this
        // holder when it arrives, if the holder is still bound to the same URL.
        final String dealImage = arlDiscountCard.get(position).getDealImage();
        // Cleared before any load starts, so a recycled row does not keep showing the previous
        // deal's picture while the new one is fetched.
        holder.binding.ivGiftCard.setImageDrawable(null);
        // Each bind overwrites the tag, which is what the callback compares against to tell
        // whether this holder still wants the image.
        holder.binding.ivGiftCard.setTag(dealImage);
        if (arlDiscountCard.get(position).getDealImage() != null && !arlDiscountCard.get(position).getDealImage().equalsIgnoreCase("")) {
            new GetImageBitmap(arlDiscountCard.get(position).getDealImage(), 20, 20, new GetImageBitmapInterface() {
                @Override
                public void getImage(Bitmap image) {
                    // dealImage cannot be null here, since the load only starts for a non-empty
                    // URL, so calling equals on it is safe.
                    if (dealImage.equals(holder.binding.ivGiftCard.getTag())) {
                        holder.binding.ivGiftCard.setImageBitmap(image);
                    }
                }
            }).execute();
        }

        // A null name or heading leaves that TextView as it is, so the view keeps whatever text it
        // already holds.
        if (arlDiscountCard.get(position).getDealName() != null) {
            holder.binding.tvTitle.setText(arlDiscountCard.get(position).getDealName());
        }

        if (arlDiscountCard.get(position).getDealHeading() != null) {
            holder.binding.tvSubTitle.setText(arlDiscountCard.get(position).getDealHeading());
        }

        // The lambda uses the position from bind time. String.valueOf makes the id a String extra,
        // so for example 42 is sent as "42".
        holder.binding.llDiscountCard.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, DealDetailActivity.class)
                    .putExtra("deal_id", String.valueOf(arlDiscountCard.get(position).getDealId()))
                    .putExtra("header_text", arlDiscountCard.get(position).getDealType()));
            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });
    }

    @Override
    public int getItemCount() {
        return arlDiscountCard.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowGiftCardBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding gives typed access to ivGiftCard, tvTitle, tvSubTitle, btnBookNow and
            // llDiscountCard.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
