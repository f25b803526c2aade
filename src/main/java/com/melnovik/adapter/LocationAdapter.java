/*
 * Lists cities and acts on a tap. The tapped city's name and id are saved to preferences as
 * "city_name" and "city_id", and the activity's hasCitySelected flag is set. If "is_loc_updated"
 * is already true, the open home screens are refreshed through static calls and the activity
 * closes with a backward slide. Otherwise HomeActivity is started and the activity closes with a
 * forward slide. updateList swaps in a new list and redraws every row.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.LocationActivity;
import com.melnovik.fragment.ExploreFragment;
import com.melnovik.fragment.MenuListFragment;
import com.melnovik.retrofitwebservice.CityModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    private List<CityModel> cities;
    private Context context;
    private LocationActivity locationActivity;

    public LocationAdapter(Context context, List<CityModel> cities, LocationActivity locationActivity) {
        this.cities = cities;
        this.context = context;
        this.locationActivity = locationActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (cities.get(position).getCityName() != null) {
            holder.tvLocation.setText(cities.get(position).getCityName());
        }

        holder.tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationActivity.hasCitySelected = true;
                // Name and id are each saved only when non-null, so a null field leaves the value
                // saved earlier in place.
                if (cities.get(position).getCityName() != null) {
                    PreferenceManager.saveStringPreferences(context, "city_name", cities.get(position).getCityName());
                }
                if (cities.get(position).getId() != null) {
                    PreferenceManager.saveStringPreferences(context, "city_id", cities.get(position).getId());
                }
                // The refresh calls run before finish so the home screen and fragments reload for
                // the new city.
                if (PreferenceManager.getBooleanPreferences(context, "is_loc_updated")) {
                    MenuListFragment.setData();
                    HomeActivity.setData();
                    ExploreFragment.callHomeApi();
                    ExploreFragment.getBannerApi();
                    CommonUtils.hideSoftKeyboard(locationActivity);
                    locationActivity.finish();
                    locationActivity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    CommonUtils.hideSoftKeyboard(locationActivity);
                    locationActivity.finish();
                    locationActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Keeps the given list reference as is and rebinds all rows.
     */
    public void updateList(List<CityModel> list) {
        cities = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLocation;

        ViewHolder(View itemView) {
            super(itemView);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
        }
    }
}
