/*
 * Shows nightlife venues as cards with name, address, distance, deal, starting price, rating,
 * image and interest count. Each card slides in the first time scrolling reaches a new position.
 * Tapping a card opens BarDetailActivity with the venue's id, name, a "night_life" source marker
 * and the list position. setData replaces one row's interest count and redraws all rows.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.activity.BarDetailActivity;
import com.melnovik.databinding.NightLifeCardBinding;
import com.melnovik.retrofitwebservice.BarModel;

import java.util.List;

public class NightLifeAdapter extends RecyclerView.Adapter<NightLifeAdapter.ViewHolder> {

    private Context mContext;
    private List<BarModel> arlNightLife;
    /**
     * Starts at -1 so position 0 is animated on its first bind.
     */
    private int lastPosition = -1;

    public NightLifeAdapter(Context mContext, List<BarModel> arlNightLife) {
        this.mContext = mContext;
        this.arlNightLife = arlNightLife;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.night_life_card, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        startRecyclervewAnimation(position, holder.itemView, mContext);

        if (arlNightLife.get(position).getProductName() != null) {
            holder.binding.tvName.setText(arlNightLife.get(position).getProductName());
        }

        // Address and distance are cleared and their icons hidden when missing, so a reused card
        // does not keep another venue's values.
        if (arlNightLife.get(position).getAddress() != null && !arlNightLife.get(position).getAddress().equalsIgnoreCase("")) {
            holder.binding.ivLocation.setVisibility(View.VISIBLE);
            holder.binding.tvLocation.setText(arlNightLife.get(position).getAddress());
        } else {
            holder.binding.ivLocation.setVisibility(View.GONE);
            holder.binding.tvLocation.setText("");
        }

        if (arlNightLife.get(position).getDistance() != null && !arlNightLife.get(position).getDistance().equalsIgnoreCase("")) {
            holder.binding.ivDistance.setVisibility(View.VISIBLE);
            holder.binding.tvDistance.setText(arlNightLife.get(position).getDistance());
        } else {
            holder.binding.ivDistance.setVisibility(View.GONE);
            holder.binding.tvDistance.setText("");
        }

        if (arlNightLife.get(position).getDeal() != null && !arlNightLife.get(position).getDeal().equalsIgnoreCase("")) {
            holder.binding.tvMore.setText(arlNightLife.get(position).getDeal());
        }


        if (arlNightLife.get(position).getStartingAmount() != null) {
            holder.binding.tvAmount.setText("Starting at " + mContext.getString(R.string.rupees) + arlNightLife.get(position).getStartingAmount());
        }

        if (arlNightLife.get(position).getRating() != null && !arlNightLife.get(position).getRating().equalsIgnoreCase("")) {

            // Only the exact string "0" hides the rating; a value such as "0.0" still parses and
            // is shown.
            if (arlNightLife.get(position).getRating().equalsIgnoreCase("0")) {
                holder.binding.tvRating.setVisibility(View.GONE);
            } else {
                holder.binding.tvRating.setVisibility(View.VISIBLE);
                // Parsing and reformatting normalises the text, e.g. "4" shows as "4.0"; a
                // non-numeric rating throws NumberFormatException.
                double aDouble = Double.parseDouble(arlNightLife.get(position).getRating());
                holder.binding.tvRating.setText(String.valueOf(aDouble));
            }
        }

        // Loads with a placeholder while the image arrives; a null image clears any pending Glide
        // request and the drawable, so a reused card shows no earlier image.
        if (arlNightLife.get(position).getImage() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext).load(arlNightLife.get(position).getImage()).apply(options).into(holder.binding.ivCard);
        } else {
            Glide.with(mContext).clear(holder.binding.ivCard);
            holder.binding.ivCard.setImageDrawable(null);
        }

        if (arlNightLife.get(position).getInterestCount() != null) {
            holder.binding.tvLikeCount.setText(arlNightLife.get(position).getInterestCount());
        }

        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes product_id, product_name, from = "night_life" and event_position; the
                // following transition call casts mContext to Activity, so this adapter needs an
                // Activity context.
                mContext.startActivity(new Intent(mContext, BarDetailActivity.class).putExtra("product_id", arlNightLife.get(position).getId()).putExtra("product_name", arlNightLife.get(position).getProductName()).putExtra("from", "night_life").putExtra("event_position", position));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        holder.binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return arlNightLife.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field initializer runs after super(itemView) has set itemView, so the binding is
         * attached to the inflated card.
         */
        NightLifeCardBinding binding = DataBindingUtil.bind(itemView);

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the given string as the row's interest count and rebinds every row; position must be
     * a valid index into the list.
     */
    public void setData(int position, String isIntrested) {

        arlNightLife.get(position).setInterestCount(isIntrested);
        notifyDataSetChanged();
    }

    /**
     * Animation when adapter is loaded
     */
    private void startRecyclervewAnimation(int position, View convertView, Context mContext) {

        // Animates only positions beyond any seen before: after binds 0 to 5 have animated,
        // binding 3 again on a scroll back does not replay the slide.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up);
            convertView.startAnimation(animation);
            lastPosition = position;
        }
    }
}
