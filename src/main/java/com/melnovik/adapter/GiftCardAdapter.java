/*
 * Shows GiftsModel items as gift-card rows with an image, an HTML-formatted discount and a name.
 * Tapping the image or the book button opens GiftCardAddDetailsActivity with the card's id. Images
 * come from a GetImageBitmap task started on bind, and the image view's tag keeps a late result
 * from landing on a reused row. mContext must be an Activity because both taps cast it to one.
 */
package com.melnovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.GiftCardAddDetailsActivity;
import com.melnovik.async.GetImageBitmap;
import com.melnovik.databinding.RowGiftCardBinding;
import com.melnovik.interfaces.GetImageBitmapInterface;
import com.melnovik.retrofitwebservice.GiftsModel;

import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount follows its current size.
     */
    private List<GiftsModel> arlGiftCard;

    public GiftCardAdapter(Context mContext, List<GiftsModel> arlGiftCard) {
        this.mContext = mContext;
        this.arlGiftCard = arlGiftCard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gift_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The bitmap is fetched asynchronously only when the image URL is non-empty. The callback
        // sets it on this holder's view only if the view is still showing that URL.
        final String imageUrl = arlGiftCard.get(position).getImage();
        // Clearing first keeps a reused row from showing the previous card's image while the new
        // one loads, or when this card has none.
        holder.binding.ivGiftCard.setImageDrawable(null);
        // The tag is set even for a null URL, so a result from an earlier request on this view no
        // longer matches and is dropped.
        holder.binding.ivGiftCard.setTag(imageUrl);
        if (!(arlGiftCard.get(position).getImage() == null) &&
                !arlGiftCard.get(position).getImage().equalsIgnoreCase("")) {
            // A new task is started on each bind of a card whose image URL is non-empty.
            GetImageBitmap getImageBitmap = new GetImageBitmap(arlGiftCard.get(position).getImage(),
                    20, 20, new GetImageBitmapInterface() {
                        @Override
                        public void getImage(Bitmap bitmap) {
                            if (imageUrl.equals(holder.binding.ivGiftCard.getTag())) {
                                holder.binding.ivGiftCard.setImageBitmap(bitmap);
                            }
                        }
                    });

            getImageBitmap.execute();
        }

        if (!(arlGiftCard.get(position).getDiscount() == null)) {
            // The discount string is parsed as HTML, so tags in it format the text instead of
            // appearing literally.
            holder.binding.tvDiscount.setText(Html.fromHtml(arlGiftCard.get(position).getDiscount()));
        }

        if (!(arlGiftCard.get(position).getName() == null)) {
            holder.binding.tvTitle.setText(arlGiftCard.get(position).getName());
        }

        holder.binding.ivGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gift_card_id is the card's id turned into a string with String.valueOf.
                mContext.startActivity(new Intent(mContext, GiftCardAddDetailsActivity.class)
                        .putExtra("gift_card_id", String.valueOf(arlGiftCard.get(position).getId())));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination and extra as a tap on the image.
                mContext.startActivity(new Intent(mContext, GiftCardAddDetailsActivity.class)
                        .putExtra("gift_card_id", String.valueOf(arlGiftCard.get(position).getId())));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlGiftCard.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowGiftCardBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
