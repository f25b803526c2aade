/*
 * Lists cities as image tiles; tapping a tile marks a city as chosen on LocationActivity, saves
 * the city name and id to preferences and finishes the hosting activity. The "is_loc_updated"
 * preference picks the exit. When true, the static refresh methods of MenuListFragment,
 * HomeActivity and ExploreFragment run and the activity finishes with a backward slide. Otherwise
 * HomeActivity is started and the activity finishes with a forward slide. Images load through
 * Picasso with both caches skipped.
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

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.LocationActivity;
import com.melnovik.databinding.RowTopCitiesBinding;
import com.melnovik.fragment.ExploreFragment;
import com.melnovik.fragment.MenuListFragment;
import com.melnovik.retrofitwebservice.CityModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopCitiesAdapter extends RecyclerView.Adapter<TopCitiesAdapter.ViewHolder> {

    private Context mContext;
    private List<CityModel> arlCities;
    /**
     * Receives hasCitySelected = true on every tile tap, before any preference is written.
     */
    private LocationActivity locationActivity;

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowTopCitiesBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public TopCitiesAdapter(Context mContext, List<CityModel> arlCities, LocationActivity locationActivity) {
        this.mContext = mContext;
        this.arlCities = arlCities;
        this.locationActivity = locationActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_top_cities, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (arlCities.get(position).getImage() != null) {
            // Both caches are bypassed, so the image is fetched again on every bind, with the
            // thumbnail placeholder meanwhile. A null image shows the thumbnail placeholder.
            Picasso.with(mContext).load(arlCities.get(position).getImage()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.mipmap.thumbnail)
                    .into(holder.binding.ivCity);
        } else {
            // Cancelling any request still pending for this recycled ImageView stops an earlier
            // city's image from replacing the placeholder once it arrives.
            Picasso.with(mContext).cancelRequest(holder.binding.ivCity);
            holder.binding.ivCity.setImageResource(R.mipmap.thumbnail);
        }

        // The listener captures this bind's position and reads the city from the list at tap time.
        holder.binding.ivCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationActivity.hasCitySelected = true;
                if (arlCities.get(position).getCityName() != null) {
                    // Name and id are each saved only when non-null; a null leaves whatever value
                    // was saved before under that key.
                    PreferenceManager.saveStringPreferences(mContext, "city_name", arlCities.get(position).getCityName());
                }
                if (arlCities.get(position).getId() != null) {
                    PreferenceManager.saveStringPreferences(mContext, "city_id", arlCities.get(position).getId());
                }
                // The saves above run before this check and before the refresh calls that follow.
                if (PreferenceManager.getBooleanPreferences(mContext, "is_loc_updated")) {
                    MenuListFragment.setData();
                    HomeActivity.setData();
                    ExploreFragment.callHomeApi();
                    ExploreFragment.getBannerApi();
                    // The keyboard is hidden before finish, while the activity is still alive.
                    CommonUtils.hideSoftKeyboard((Activity)mContext);//Hide soft keyboard
                    ((Activity)mContext).finish();
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                } else {
                    // Starts HomeActivity and then finishes this activity, so going back from home
                    // does not return to the city list.
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                    CommonUtils.hideSoftKeyboard((Activity)mContext);//Hide soft keyboard
                    ((Activity)mContext).finish();
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per city in the constructor's list.
        return arlCities.size();
    }

}
