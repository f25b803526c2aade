/*
 * Shows ReviewModel entries in row_review rows through a generated RowReviewBinding, filling
 * review text, user name, date, star rating and a round Picasso photo. Each bind also recolours
 * the rating bar's star layers with changeRatingBarColor and shows the divider view under every
 * row except the last. Empty text hides the review, and a null user, rating or photo resets its
 * view for reused rows.
 */
package com.melnovik.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.melnovik.R;
import com.melnovik.databinding.RowReviewBinding;
import com.melnovik.retrofitwebservice.ReviewModel;
import com.melnovik.util.CircleTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ViewHolder> {
    private List<ReviewModel> arlReview;
    private Context mContext;

    public ReviewListAdapter(Context mContext, List<ReviewModel> arlReview) {
        this.mContext = mContext;
        this.arlReview = arlReview;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tint is applied on every bind rather than once per holder, so each star layer is
        // recoloured each time a row is shown.
        changeRatingBarColor(holder.binding.ratingBar);
        // The divider is hidden only on the last row. With three reviews, only position 2 hides
        // it; with one review, position 0 hides it.
        if (position == arlReview.size()-1){
            holder.binding.view.setVisibility(View.GONE);
        } else {
            holder.binding.view.setVisibility(View.VISIBLE);
        }
        if (arlReview.get(position).getReview() != null && !arlReview.get(position).getReview().equalsIgnoreCase("")) {
            holder.binding.tvReview.setVisibility(View.VISIBLE);
            holder.binding.tvReview.setText(arlReview.get(position).getReview());
        } else {
            holder.binding.tvReview.setVisibility(View.GONE);
        }

        if (arlReview.get(position).getUser() != null) {
            holder.binding.tvUser.setText(arlReview.get(position).getUser());
        } else {
            holder.binding.tvUser.setText("");
        }

        if (arlReview.get(position).getEntryDate() != null) {
            holder.binding.tvTime.setText(arlReview.get(position).getEntryDate());
        }

        // The rating must parse as a float, so "4" fills four stars; non-numeric text makes
        // Float.parseFloat throw a NumberFormatException out of this bind.
        if (arlReview.get(position).getRating() != null && !arlReview.get(position).getRating().equalsIgnoreCase("")) {
            holder.binding.ratingBar.setRating(Float.parseFloat(arlReview.get(position).getRating()));
        } else {
            holder.binding.ratingBar.setRating(0f);
        }

        if (arlReview.get(position).getUserImage() != null) {
            // Photos are downloaded again on each bind because memory and network caching are both
            // off, then resized to 200 by 200 and made round.
            Picasso.with(mContext).load(arlReview.get(position).getUserImage()).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(200, 200).placeholder(R.mipmap.thumbnail)
                    .transform(new CircleTransformation()).into(holder.binding.ivUser);
        } else {
            // Any pending Picasso load into this view is cancelled so that it cannot overwrite the
            // thumbnail later.
            Picasso.with(mContext).cancelRequest(holder.binding.ivUser);
            holder.binding.ivUser.setImageResource(R.mipmap.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return arlReview.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated from row_review, so every view this adapter touches is read from it by id.
         */
        RowReviewBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    // set rating bar star color
    private void changeRatingBarColor(RatingBar ratingbar) {
        // The progress drawable must be a LayerDrawable with at least three layers; otherwise the
        // cast throws a ClassCastException or getDrawable fails. SRC_ATOP keeps each star's shape
        // and replaces only its colour.
        LayerDrawable ld = (LayerDrawable) ratingbar.getProgressDrawable();
        // filled star
        ld.getDrawable(2).setColorFilter(mContext.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        // empty star
        ld.getDrawable(0).setColorFilter(mContext.getResources().getColor(R.color.colorGray1), PorterDuff.Mode.SRC_ATOP);

        // half star
        ld.getDrawable(1).setColorFilter(mContext.getResources().getColor(R.color.colorGray1), PorterDuff.Mode.SRC_ATOP);
    }

}
