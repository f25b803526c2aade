/*
 * Lets the user choose a city, either from server-supplied lists or from a lookup of the device's
 * coordinates, and stores the chosen city in preferences before returning to the home screen.
 * onCreate binds the views, attaches two adapters to the activity's own lists, then fetches the
 * city lists. The cities response fills and sorts those lists and starts the permission check;
 * once permission is held and the device is online, findLocation reads coordinates and
 * callSelectCityApi sends them to the select-city endpoint. Typing in the search field filters the
 * search list, and tapping the location row either leaves at once or starts the same lookup.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.melnovik.R;
import com.melnovik.adapter.LocationAdapter;
import com.melnovik.adapter.TopCitiesAdapter;
import com.melnovik.databinding.ActivityLocationBinding;
import com.melnovik.fragment.ExploreFragment;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.CityModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.GPSTracker;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationActivity extends BaseActivity implements TextWatcher {

    /**
     * Every view access goes through this binding, so it must be assigned in onCreate before anim,
     * setListeners or setAdapter touch any view.
     */
    private ActivityLocationBinding binding;
    private Context mContext;
    /**
     * Read in callSelectCityApi: when true, the looked-up city is saved only under user_city and
     * user_city_id, and the city_name and city_id preferences keep their earlier values.
     */
    public boolean hasCitySelected;
    private LocationAdapter locationListAdapter;
    private TopCitiesAdapter citiesAdapter;
    private Animation slideDown, slideUp;
    /**
     * arlCities feeds the location list and is shown whenever the search text is empty;
     * arlSearchCities is the only list filtered while typing. Both are filled in place with
     * addAll, and the adapters are notified afterwards.
     */
    private List<CityModel> arlCities = new ArrayList<>(), arlSearchCities = new ArrayList<>();
    /**
     * These stay 0 until findLocation runs; callSelectCityApi sends whatever they hold through
     * String.valueOf, so an unset value goes out as "0.0".
     */
    private double latitude = 0, longitude = 0;
    /**
     * hasCity becomes true once a lookup returns a city name, which lets onClick leave without a
     * new request; isClick records a tap on the location row, so only a lookup the user asked for
     * navigates away, while the automatic one after the cities load does not.
     */
    private boolean hasCity, isClick;
    /**
     * Search text length captured in beforeTextChanged, so onTextChanged can tell typing apart
     * from deleting.
     */
    private int length = 0;
    /**
     * Highlighted cities shown in the three-column grid, kept in the order the server sends them.
     */
    private List<CityModel> arlTopCities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before the view setup calls below, all of which read views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        anim();
        findIds();
        setToolbar();
        setListeners();
        // Adapters must exist before citiesApi, because its callback calls notifyDataSetChanged on
        // both.
        setAdapter();
        // When offline, pressing OK in the dialog retries citiesApi; the callOk flag is ignored.
        if (CommonUtils.isOnline(this))
            citiesApi();
        else
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean callOk) {
                    citiesApi();
                }
            });
    }


    /*set adapter*/
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.rvLocation.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        binding.rvLocation.setNestedScrollingEnabled(false);
        locationListAdapter = new LocationAdapter(getApplicationContext(), arlCities, this);
        binding.rvLocation.setAdapter(locationListAdapter);

        // The top cities are laid out three per row.
        binding.rvCities.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvCities.setNestedScrollingEnabled(false);
        citiesAdapter = new TopCitiesAdapter(mContext, arlTopCities, this);
        binding.rvCities.setAdapter(citiesAdapter);

    }

    /**
     * Left empty because every view is reached through the binding.
     */
    @Override
    public void findIds() {

    }


    /*call select city location api */
    private void callSelectCityApi() {
        try {
            // The location label is hidden while the request runs; it only comes back when a city
            // name is returned.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.tvMyLocation.setVisibility(View.GONE);
            ApiRequest req = new ApiRequest();
            // Coordinates are passed through encodeBaseString, and every response field is passed
            // through decodeBaseString before it is compared or shown.
            req.setSourceLat(CommonUtils.encodeBaseString(String.valueOf(latitude)));
            req.setSourceLong(CommonUtils.encodeBaseString(String.valueOf(longitude)));
            APIExecutor.getApiService(mContext).calledSelectCity(req).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (response != null) {
                        // A body with a missing or empty status does nothing except hide the
                        // progress bar.
                        if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                            String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                            LogUtils.errorLog("response_code", response_code);
                            // Status "1" means a city was resolved; the name and the id are each
                            // stored only if present.
                            if (response_code.equalsIgnoreCase("1")) {
                                if (response.body().getCityName() != null) {
                                    binding.tvMyLocation.setVisibility(View.VISIBLE);
                                    binding.tvMyLocation.setText(CommonUtils.decodeBaseString(response.body().getCityName()));
                                    hasCity = true;
                                    // A city the user already chose is kept; the looked-up city is
                                    // still saved as the user's own location.
                                    if (!hasCitySelected)
                                        PreferenceManager.saveStringPreferences(mContext, "city_name", CommonUtils.decodeBaseString(response.body().getCityName()));
                                    PreferenceManager.saveStringPreferences(mContext, "user_city", CommonUtils.decodeBaseString(response.body().getCityName()));
                                }
                                if (response.body().getCityId() != null) {
                                    if (!hasCitySelected)
                                        PreferenceManager.saveStringPreferences(mContext, "city_id", CommonUtils.decodeBaseString(response.body().getCityId()));
                                    PreferenceManager.saveStringPreferences(mContext, "user_city_id", CommonUtils.decodeBaseString(response.body().getCityId()));
                                }

                                // Navigation happens only if the user tapped the location row, not
                                // after the automatic lookup triggered by the cities load.
                                if (isClick) {
                                    // When is_loc_updated is set, the home screen is refreshed
                                    // through static calls and this screen is popped; otherwise
                                    // HomeActivity is started and this activity finished.
                                    if (PreferenceManager.getBooleanPreferences(mContext, "is_loc_updated")) {
                                        HomeActivity.setData();
                                        ExploreFragment.callHomeApi();
                                        ExploreFragment.getBannerApi();
                                        CommonUtils.hideSoftKeyboard((Activity) mContext);
                                        onBackPressed();
                                    } else {
                                        startActivity(new Intent(mContext, HomeActivity.class));
                                        CommonUtils.hideSoftKeyboard((Activity) mContext);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        finish();
                                    }
                                }


                            } else if (response_code.equalsIgnoreCase("0")) {
                                // Status "0" shows the server's message.
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                // Any other status shows the message if there is one, otherwise a
                                // weak-connection dialog.
                                if (response.body() != null && response.body().getMsg() != null)
                                    CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                                else
                                    CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // Only the progress bar is reset; hasCity stays false, so a later tap on the
                    // row repeats the lookup.
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*get location*/
    private void findLocation() {
        // Coordinates are read once, synchronously, just before the request that sends them.
        GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();
        LogUtils.errorLog("latitude", String.valueOf(latitude));
        LogUtils.errorLog("longitude", String.valueOf(longitude));
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.select_your_city);
        binding.toolbar.ivMenu.setVisibility(View.GONE);
    }

    @Override
    public void setListeners() {
        // Taps on the location row go to onClick below.
        binding.llMyLoc.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_loc:
                isClick = true;
                // A city is already known, so the code takes the same exit that a successful
                // tapped lookup takes, without a new request.
                if (hasCity) {
                    if (PreferenceManager.getBooleanPreferences(mContext, "is_loc_updated")) {
                        HomeActivity.setData();
                        ExploreFragment.callHomeApi();
                        ExploreFragment.getBannerApi();
                        CommonUtils.hideSoftKeyboard((Activity) mContext);
                        onBackPressed();
                    } else {
                        startActivity(new Intent(mContext, HomeActivity.class));
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        CommonUtils.hideSoftKeyboard((Activity) mContext);
                        finish();
                    }
                } else {

                    // No city is known yet, so the code goes through the permission check, which
                    // leads to findLocation and callSelectCityApi.
                    askLocationPermission();
                }
                break;
        }

    }

    /*ask location permission*/
    private void askLocationPermission() {
        // Request code REQUEST_CODE_LOCATION_AUDIO_PERMISSION must match the check in onRequestPermissionsResult. Versions without
        // runtime permissions go straight to the lookup.
        if (CheckPermission.checkIsMarshMallowVersion()) {

            if (!CheckPermission.checkLocationAudioPermission(mContext)) {
                CheckPermission.requestLocationAudioPermission((Activity) mContext, CheckPermission.REQUEST_CODE_LOCATION_AUDIO_PERMISSION);
            } else {
                if (CommonUtils.isOnline(mContext)) {
                    findLocation();
                    callSelectCityApi();
                } else {
                    CommonUtils.showDialog("Internet not available.", mContext);
                }
            }
        } else {
            if (CommonUtils.isOnline(mContext)) {
                findLocation();
                callSelectCityApi();
            } else {
                CommonUtils.showDialog("Internet not available.", mContext);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CheckPermission.REQUEST_CODE_LOCATION_AUDIO_PERMISSION) {
            // An interrupted permission request delivers an empty array, hence the length check;
            // only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (CommonUtils.isOnline(mContext)) {
                    findLocation();
                    callSelectCityApi();
                } else {
                    CommonUtils.showDialog("Internet not available.", mContext);
                }
            } else {
                // When permission is denied, a toast is shown and no lookup runs.
                CommonUtils.showToast(mContext, getString(R.string.location_not_enable));
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The exit animation is applied after finishing, so it replaces the default transition
        // when leaving.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /*load animation*/
    private void anim() {
        // Both animations are loaded once and reused on every search-text change.
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);

    }

    /*call cities api*/
    private void citiesApi() {
        // The blocking progress dialog is hidden in both callbacks.
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledCities().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                Log.e("Featured response", "" + new Gson().toJson(response.body()));
                CommonUtils.hideProgressDialog();
                // The permission check runs on every response, before the status is checked, so
                // the location lookup also starts when the city list comes back with an error
                // status.
                askLocationPermission();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (response_code.equalsIgnoreCase("1")) {
                            // The content is only revealed after a status "1" response.
                            binding.llParent.setVisibility(View.VISIBLE);
                            if (response.body().getSearchCities() != null && response.body().getSearchCities().size() > 0) {
                                arlSearchCities.addAll(response.body().getSearchCities());
                                // Sorted by name, ignoring case, so "agra" comes before "Bhopal".
                                Collections.sort(arlSearchCities, new Comparator<CityModel>() {
                                    @Override
                                    public int compare(CityModel o1, CityModel o2) {
                                        return o1.getCityName().compareToIgnoreCase(o2.getCityName());
                                    }
                                });

                            }

                            if (response.body().getHighlightedCities() != null && response.body().getHighlightedCities().size() > 0) {
                                arlTopCities.addAll(response.body().getHighlightedCities());
                                citiesAdapter.notifyDataSetChanged();
                            }

                            if (response.body().getCities() != null && response.body().getCities().size() > 0) {
                                arlCities.addAll(response.body().getCities());
                                Collections.sort(arlCities, new Comparator<CityModel>() {
                                    @Override
                                    public int compare(CityModel o1, CityModel o2) {
                                        return o1.getCityName().compareToIgnoreCase(o2.getCityName());
                                    }
                                });

                                locationListAdapter.notifyDataSetChanged();

                            }

                        } else if (response_code.equalsIgnoreCase("0")) {
                            // Status "0" shows a no-data toast; any other status is ignored
                            // silently.
                            CommonUtils.showToast(getApplicationContext(), getString(R.string.no_data_found));
                        }
                    } else {
                        // A missing body or status is treated like a lost connection, and OK
                        // retries the call.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean callOk) {
                                citiesApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean callOk) {
                            citiesApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // After a network failure, the retry dialog is shown and the progress dialog is
                // hidden.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean callOk) {
                        citiesApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Text length before the edit, e.g. 0 for an empty field.
        length = s.length();
        LogUtils.errorLog("length", String.valueOf(length));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the first character typed into an empty field (0 to 1) hides the popular grid;
        // deleting from "dx" to "d" has a previous length of 2, so nothing animates. Clearing the
        // field to 0 shows the grid again.
        if (s.length() == 1 && length < s.length()) {
            binding.llPopular.startAnimation(slideUp);
            binding.llPopular.setVisibility(View.GONE);
            binding.llLocation.startAnimation(slideUp);
        } else if (s.length() == 0) {
            binding.llLocation.startAnimation(slideDown);
            binding.llPopular.setVisibility(View.VISIBLE);
            binding.llPopular.startAnimation(slideDown);
        }
        List<CityModel> array = new ArrayList<>();
        // Case-insensitive substring match: "pur" matches both "Jaipur" and "Nagpur". Matches keep
        // the sorted order of arlSearchCities.
        for (CityModel model : arlSearchCities) {

            if (model.getCityName().toLowerCase().contains(s.toString().toLowerCase())) {
                array.add(model);
            }
        }

        // Empty text shows the full arlCities list rather than the filtered one, which would hold
        // every search city, since each name contains "".
        if (s.toString().equalsIgnoreCase(""))
            locationListAdapter.updateList(arlCities);
        else
            locationListAdapter.updateList(array);
    }

    /**
     * Left empty; filtering is done in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

}
