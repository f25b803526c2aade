/*
 * Binds a list of categories to rows that each show an image and a name. A tap on a row replaces
 * the home container with a fragment for that category. Each ViewHolder records its layout's
 * original padding so that binding can restore it before applying the edge padding for the first
 * and last rows.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melnovik.R;
import com.melnovik.databinding.RowDiscoverBinding;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.fragment.NightLifeFragment;
import com.melnovik.retrofitwebservice.CatListModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {

    private List<CatListModel> arlEvents;
    private Context mContext;
    private Fragment fragment;

    public EventListAdapter(Context context, List<CatListModel> arlevents) {
        this.mContext = context;
        this.arlEvents = arlevents;
    }

    @NonNull
    @Override
    public EventListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //set layout for row
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_discover, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EventListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A null or empty image URL skips loading and clears the recycled holder's image.
        if (arlEvents.get(position).getImage() != null && !arlEvents.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(mContext).load(arlEvents.get(position).getImage()).into(holder.binding.ivEvent);
        else
            Glide.with(mContext).clear(holder.binding.ivEvent);

        if (arlEvents.get(position).getName() != null)
            holder.binding.tvEventName.setText(arlEvents.get(position).getName());

        // The first and last rows get a 20 px outer edge and 5 px on the inner side. With a single
        // item both checks match, and the second wins: 5 left, 20 right. Other rows keep the layout's padding.
        holder.binding.llChild.setPadding(holder.defaultPadding[0], holder.defaultPadding[1], holder.defaultPadding[2], holder.defaultPadding[3]);
        if (position == 0)
            holder.binding.llChild.setPadding(20, 0, 5, 0);

        if (position == arlEvents.size() - 1)
            holder.binding.llChild.setPadding(5, 0, 20, 0);

        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item whose id is "7" opens NightLifeFragment, and every other id opens
                // EventsFragment; both get the same arguments and the "events" tag. getId must be
                // non-null here, or equalsIgnoreCase throws NullPointerException.
                if (arlEvents.get(position).getId().equalsIgnoreCase("7"))
                    fragment = new NightLifeFragment();
                else fragment = new EventsFragment();

                Bundle bundle = new Bundle();
                bundle.putString("header_text", arlEvents.get(position).getName());
                bundle.putString("id", arlEvents.get(position).getId());
                fragment.setArguments(bundle);
                // The cast requires mContext to be a FragmentActivity.
                CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "events", true);

            }
        });

    }


    @Override
    public int getItemCount() {
        return arlEvents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RowDiscoverBinding binding;
        /**
         * Read once from the freshly inflated layout, before any binding changes it;
         * onBindViewHolder restores these values on every bind, so a recycled former edge row does
         * not keep 20 px padding in the middle of the list.
         */
        private int[] defaultPadding;

        ViewHolder(View view) {
            super(view);
            // The binding is created once per holder and reused on every rebind, so inflation and
            // view lookup are not repeated.
            binding = DataBindingUtil.bind(view);
            defaultPadding = new int[]{binding.llChild.getPaddingLeft(), binding.llChild.getPaddingTop(),
                    binding.llChild.getPaddingRight(), binding.llChild.getPaddingBottom()};
        }
    }
}
