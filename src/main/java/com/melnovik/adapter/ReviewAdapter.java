/*
 * Binds ReviewModel entries into R.layout.review rows, filling a review text, user name, entry
 * date, star rating and a round user photo. MyViewHolder finds each child view once, so
 * onBindViewHolder only sets content. Empty review text hides its view, and a null user, rating or
 * photo resets the matching view, so a reused row does not keep values from an earlier review.
 */
package com.melnovik.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.retrofitwebservice.ReviewModel;
import com.melnovik.util.CircleTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {

    /**
     * Must be usable by LayoutInflater and Picasso; both inflation and image loading go through
     * it.
     */
    private Context mContext;
    private List<ReviewModel> review;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvReview, tvUser, tvTime;
        RatingBar ratingBar;
        CircleImageView ivUser;

        /**
         * The five ids must exist in R.layout.review; any missing id leaves its field null, and
         * the bind then fails with a NullPointerException.
         */
        MyViewHolder(View view) {
            super(view);
            tvReview = view.findViewById(R.id.tv_review);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
            ratingBar = view.findViewById(R.id.rating_bar);
            ivUser = view.findViewById(R.id.iv_user);

        }
    }

    public ReviewAdapter(Context mContext, List<ReviewModel> review) {
        this.mContext = mContext;
        this.review = review;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.review, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Visibility is set in both branches because a recycled holder may have been hidden by an
        // earlier review.
        if (review.get(position).getReview() != null && !review.get(position).getReview().equalsIgnoreCase("")) {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setText(review.get(position).getReview());
        } else {
            holder.tvReview.setVisibility(View.GONE);
        }

        if (review.get(position).getUser() != null) {
            holder.tvUser.setText(review.get(position).getUser());
        } else {
            holder.tvUser.setText("");
        }

        // A null entry date leaves the time text from the holder's previous bind.
        if (review.get(position).getEntryDate() != null) {
            holder.tvTime.setText(review.get(position).getEntryDate());
        }

        // The rating must parse as a float: "3.5" fills three and a half stars, and non-numeric
        // text throws NumberFormatException. Null or empty clears the bar.
        if (review.get(position).getRating() != null && !review.get(position).getRating().equalsIgnoreCase("")) {
            holder.ratingBar.setRating(Float.parseFloat(review.get(position).getRating()));
        } else {
            holder.ratingBar.setRating(0f);
        }

        if (review.get(position).getUserImage() != null) {
            // Both cache policies are turned off, so every bind downloads the photo again; it is
            // scaled to 200 by 200, then cropped round by CircleTransformation.
            Picasso.with(mContext).load(review.get(position).getUserImage()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(200, 200).placeholder(R.mipmap.thumbnail).transform(new CircleTransformation()).into(holder.ivUser);
        } else {
            // Cancelling first stops an earlier load for this reused view from replacing the
            // thumbnail when it finishes.
            Picasso.with(mContext).cancelRequest(holder.ivUser);
            holder.ivUser.setImageResource(R.mipmap.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return review.size();
    }
}
