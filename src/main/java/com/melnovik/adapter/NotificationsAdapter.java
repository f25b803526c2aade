/*
 * Shows notifications in a RecyclerView and turns a tap on a row into navigation. Binding a row
 * copies the title, subject, time and optional banner image from the NotificationModel at that
 * position. It also attaches a click listener that switches on the item's key. Seven keys start an
 * activity, passing the item's target id and often its name as extras, with a right-to-left slide.
 * The "occasion" key instead puts an OccasionFragment into the hosting HomeActivity. The adapter
 * keeps the list it was given and reads it again on every bind and every click.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.activity.BookedEventDetailsActivity;
import com.melnovik.activity.DiscountCardAddDetailsActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.GiftCardActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.OfferDetailActivity;
import com.melnovik.fragment.OccasionFragment;
import com.melnovik.retrofitwebservice.NotificationModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {

    /**
     * Must be an Activity, and a HomeActivity for "occasion" rows, because the click handler casts
     * it to start transitions and swap fragments; any other context throws a ClassCastException on
     * tap.
     */
    private Context mContext;
    /**
     * Stored by reference, so getItemCount and each bind see later changes to the caller's list;
     * those changes still need a RecyclerView notify call before rows are redrawn.
     */
    private List<NotificationModel> arlNotifications;

    public NotificationsAdapter(Context context, List<NotificationModel> arlNotification) {
        mContext = context;
        arlNotifications = arlNotification;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.notifications, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null field clears the view, so a recycled holder does not keep the text it showed
        // for an earlier row.
        if (arlNotifications.get(position).getTitle() != null) {
            holder.tvTitle.setText(arlNotifications.get(position).getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (arlNotifications.get(position).getSubject() != null) {
            holder.tvDesc.setText(arlNotifications.get(position).getSubject());
        } else {
            holder.tvDesc.setText("");
        }
        if (arlNotifications.get(position).getTime() != null) {
            holder.tvTime.setText(arlNotifications.get(position).getTime());
        } else {
            holder.tvTime.setText("");
        }
        if (arlNotifications.get(position).getImage() != null) {
            // The thumbnail placeholder shows while Glide loads the URL into the banner.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.thumbnail);

            // Set visible again because a recycled holder may have been hidden by the no-image
            // branch below.
            holder.ivBanner.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(arlNotifications.get(position).getImage()) // image url
                    .apply(options)
                    .into(holder.ivBanner);
        } else {
            // Resetting to the thumbnail drops any bitmap left from an earlier row, and GONE
            // collapses the banner's space.
            holder.ivBanner.setImageResource(R.mipmap.thumbnail);
            holder.ivBanner.setVisibility(View.GONE);
        }

        // Each bind sets a new listener that replaces the old one. The listener captures the
        // position at bind time, so a tap reads whatever item sits at that index when it happens.
        holder.llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null key, or a key that matches no case, makes the tap do nothing.
                if (arlNotifications.get(position).getKey() != null) {
                    switch (arlNotifications.get(position).getKey()) {
                        // Product items open the event by "product_id"; category items open
                        // the category's events on a HomeActivity by "id"/"header_text" below.
                        case "product":
                            Intent intProduct = new Intent(mContext, EventDetailActivity.class);
                            intProduct.putExtra("product_id", arlNotifications.get(position).getTargetId());
                            intProduct.putExtra("event_name", arlNotifications.get(position).getName());
                            // The NEW_TASK flag lets the start go through even when the context is
                            // not an Activity, though the cast on the next line still needs one.
                            intProduct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intProduct);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                        case "occasion":
                            // The occasion screen gets its title under "header_text" and the
                            // item's target id under "event_id".
                            OccasionFragment occasion = new OccasionFragment();
                            Bundle args = new Bundle();
                            args.putString("header_text", arlNotifications.get(position).getName());
                            args.putString("event_id", arlNotifications.get(position).getTargetId());
                            occasion.setArguments(args);
                            ((HomeActivity) mContext).setSpecialActive();
                            // setSpecialActive is called on the HomeActivity first, then the
                            // fragment is placed into R.id.home_container with the tag "occasion".
                            CommonUtils.setFragment(occasion, false, (FragmentActivity) mContext,
                                    R.id.home_container, "occasion", true);
                            break;
                        case "category":
                            Intent intCategory = new Intent(mContext, HomeActivity.class);
                            intCategory.putExtra("value", "category");
                            intCategory.putExtra("id", arlNotifications.get(position).getTargetId());
                            intCategory.putExtra("header_text", arlNotifications.get(position).getName());
                            intCategory.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intCategory);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                        case "booking":
                            // Only the target id is passed, as "booking_id".
                            Intent booking = new Intent(mContext, BookedEventDetailsActivity.class);
                            booking.putExtra("booking_id", arlNotifications.get(position).getTargetId());
                            booking.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(booking);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                        case "discountcard":
                            // The target id travels under the key "gift_card_id".
                            Intent discount = new Intent(mContext, DiscountCardAddDetailsActivity.class);
                            discount.putExtra("gift_card_id", arlNotifications.get(position).getTargetId());
                            discount.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(discount);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                        // Gift card notifications open the gift card list, as the drawer does.
                        case "giftcard":
                            Intent gift = new Intent(mContext, GiftCardActivity.class);
                            gift.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(gift);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                        case "bar":
                            // Starts the same GiftCardActivity as the "giftcard" case, with no
                            // extras.
                            Intent bar = new Intent(mContext, GiftCardActivity.class);
                            bar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(bar);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                        case "promocode":
                            // Passes the target id as "offer_id" and the name as the screen's
                            // "header_text".
                            Intent intOffer = new Intent(mContext, OfferDetailActivity.class);
                            intOffer.putExtra("offer_id", arlNotifications.get(position).getTargetId());
                            intOffer.putExtra("header_text", arlNotifications.get(position).getName());
                            intOffer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intOffer);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arlNotifications.size();
    }

    /**
     * Looks up the row's views once, so each bind only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvTime;
        ImageView ivBanner;
        LinearLayout llNotification;

        MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvTime = view.findViewById(R.id.tv_time);
            ivBanner = view.findViewById(R.id.iv_banner);
            llNotification = view.findViewById(R.id.ll_notification);
        }
    }
}
