/*
 * Lists keyword or product suggestions and, on a tap, opens the event search screen for the chosen
 * text and closes the current screen. updateList swaps in a new list, and each bind takes the row
 * icon from the static ContentSearchActivity.icon.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.activity.ContentSearchActivity;
import com.melnovik.activity.SearchedEventsActivity;
import com.melnovik.retrofitwebservice.ProductModel;

import java.util.List;

public class SearchedKeywordAdapter extends RecyclerView.Adapter<SearchedKeywordAdapter.MyViewHolder> {

    private List<ProductModel> keywords;
    private Context mContext;
    /**
     * Holds the text of the last tapped row; it is kept between taps.
     */
    private String mKeyword;

    public SearchedKeywordAdapter(Context mContext, List<ProductModel> keywords) {
        this.mContext = mContext;
        this.keywords = keywords;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Every row gets the same icon, read from ContentSearchActivity.icon at bind time.
        holder.ivHistory.setImageResource(ContentSearchActivity.icon);
        if (keywords.get(position).getProductName() != null) {
            holder.tvKeyword.setText(keywords.get(position).getProductName());
        }
        // When both values are present the keyword is displayed, since it is set last. A tap,
        // likewise sends the keyword first.
        if (keywords.get(position).getKeyword() != null) {
            holder.tvKeyword.setText(keywords.get(position).getKeyword());
        }
        holder.tvKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If both values are null, mKeyword keeps whatever an earlier tap stored, which is
                // null before any tap.
                if (keywords.get(position).getKeyword() != null) {
                    mKeyword = keywords.get(position).getKeyword();
                } else if (keywords.get(position).getProductName() != null) {
                    mKeyword = keywords.get(position).getProductName();
                }
                Intent intent = new Intent(mContext, SearchedEventsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyword", mKeyword);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // mContext must be an Activity. It is cast both for the transition and to finish
                // it, so the suggestion screen does not stay under the results.
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * Replaces the list reference and rebinds every row. Later taps read from the new list.
     */
    public void updateList(List<ProductModel> products) {
        keywords = products;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvKeyword;
        ImageView ivHistory;

        MyViewHolder(View view) {
            super(view);
            tvKeyword = view.findViewById(R.id.tv_keyword);
            ivHistory = view.findViewById(R.id.iv_history);
        }
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

}
