/*
 * Shows a list of bars, loaded page by page from a web service using the device's coordinates,
 * either unfiltered or narrowed by choices made in NightLifeFilterActivity. onAttach registers the
 * fragment as HomeActivity's location callback. onCreateView binds the layout, wires the adapter,
 * scroll paging, swipe refresh and clicks, then starts the first load through
 * askLocationPermission. arlNightLife backs the adapter and is only changed in place. isFilter
 * records which web call ran last, so scrolling and refreshing repeat that mode with its own page
 * counter. isPagination and isRefresh, set before each call, decide which progress indicator is
 * used and whether the reply replaces or extends the list.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.NightLifeFilterActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.NightLifeAdapter;
import com.melnovik.databinding.FragmentNightLifeBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.LocationInterface;
import com.melnovik.model.FilterModel;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BarModel;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.GPSTracker;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocationInterface so HomeActivity, which holds it in locationInterface from onAttach,
 * can call fetchLocation to reload with fresh coordinates.
 */
public class NightLifeFragment extends BaseFragment implements LocationInterface {

    /**
     * This instance's own adapter, always backed by arlNightLife.
     */
    private NightLifeAdapter adapter;
    private FragmentNightLifeBinding binding;
    /**
     * These are static so that showFab() and updateList() can reach them without an instance. They
     * hold the adapter and views of the most recently created view until that view is destroyed;
     * each instance itself uses its own, so a late reply to an old instance leaves a newer one's
     * views alone.
     */
    @SuppressLint("StaticFieldLeak")
    private static NightLifeAdapter currentAdapter;
    @SuppressLint("StaticFieldLeak")
    private static FragmentNightLifeBinding current;
    /**
     * Shared with the adapter by reference and only changed with clear/addAll followed by
     * notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<BarModel> arlNightLife = new ArrayList<>();
    private Context mContext;
    private String header;
    /**
     * Next page number to request for the unfiltered listing; starts at 1 and is incremented by
     * each reply that carries a non-empty status.
     */
    private int pagination = 1;
    /**
     * Next page number for the filtered listing, kept separately so switching modes does not
     * disturb the other counter.
     */
    private int pagination1 = 1;
    /**
     * Stays 0.0 until findLocation runs; both coordinates go into every request.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filter options from the last successful unfiltered reply, handed to the filter screen as
     * "filter".
     */
    private ArrayList<FilterModel> arlFilter = new ArrayList<>();
    /**
     * Selections returned by the filter screen, deduplicated; sent with each filter request and
     * handed back to the filter screen as "filter_list".
     */
    private ArrayList<FilterModel> arlFil = new ArrayList<>();
    /**
     * Set to false by eventsApi and true by filterApi; onLoadMore and the refresh listener use it
     * to pick the web call and the page counter.
     */
    private boolean isFilter;
    private RecyclerViewScrollListener scrollListener;
    /**
     * Mode of the next reply: both flags false means a first load (full-screen progress dialog,
     * list replaced); isPagination means a next page (bottom progress bar, list appended);
     * isRefresh means a swipe refresh (swipe indicator, list replaced). The callbacks read these
     * fields when the reply arrives, not when the request was sent.
     */
    private boolean isPagination;
    private boolean isRefresh;
    /**
     * Stays 0 until a successful reply carries a page count, so before that onLoadMore never
     * fetches.
     */
    private int maxPageNumber;

    public NightLifeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // onAttach runs before onCreateView, so mContext is set before any view setup uses it.
        super.onAttach(context);
        // The context is cast to HomeActivity here and in several other methods, so this fragment
        // only works when attached to HomeActivity; any other host throws ClassCastException.
        mContext = context;
        ((HomeActivity) mContext).locationInterface = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_night_life, container, false);
        // The same binding goes into the instance field and the static field read by showFab and
        // onDestroyView.
        current = binding = DataBindingUtil.bind(view);
        // The arguments are read before setToolbar because the title uses header.
        mGetIntent();
        setToolbar();
        // setAdapter must run before setPagination, which passes mLayoutManager to the scroll
        // listener.
        setAdapter();
        setPagination();
        onRefresh();
        setListeners();
        // The unfiltered counter is reset to 1 before the first load so a recreated view starts
        // from the first page.
        pagination = 1;
        // This is what starts the first load, unless a permission request is shown first.
        askLocationPermission();
        return view;
    }

    @Override
    public void findIds(View view) {
    }

    /**
     * get intent data
     */
    private void mGetIntent() {
        // header stays null when there are no arguments or no "header_text" entry.
        if (getArguments() != null) {
            if (getArguments().getString("header_text") != null) {
                header = getArguments().getString("header_text");
            }
        }
    }

    /**
     * set toolbar
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(header);
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }

    /**
     * set adapter
     */
    private void setAdapter() {
        // Kept in a field because setPagination builds the scroll listener from it.
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.rvNightLife.setLayoutManager(mLayoutManager);
        binding.rvNightLife.setVerticalScrollBarEnabled(true);
        // Also published statically so updateList can reach it.
        currentAdapter = adapter = new NightLifeAdapter(mContext, arlNightLife);
        binding.rvNightLife.setAdapter(adapter);
        // With nested scrolling off, the RecyclerView's scrolling is not shared with an enclosing
        // scrolling parent.
        binding.rvNightLife.setNestedScrollingEnabled(false);
        binding.rvNightLife.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * check location & audio permission
     */
    private void askLocationPermission() {
        // On Marshmallow and above, a missing permission only triggers the request with code REQUEST_CODE_LOCATION_AUDIO_PERMISSION.
        // No listing request is started from this method in that case.
        if (CheckPermission.checkIsMarshMallowVersion()) {
            if (!CheckPermission.checkLocationAudioPermission(mContext)) {
                CheckPermission.requestLocationAudioPermission((Activity) mContext, CheckPermission.REQUEST_CODE_LOCATION_AUDIO_PERMISSION);
            } else {
                // Online: the location is read first so the request carries it.
                if (CommonUtils.isOnline(mContext)) {
                    findLocation();
                    // Connectivity is checked again after reading the location; if it has dropped,
                    // the load waits for the dialog.
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = false;
                        isRefresh = false;
                        // The filter button stays hidden until a successful reply shows it.
                        binding.fabFilter.hide();
                        eventsApi();
                    } else {
                        // The callback loads without checking isSuccess, so closing the dialog
                        // through that callback always retries.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                isPagination = false;
                                isRefresh = false;
                                binding.fabFilter.hide();
                                eventsApi();
                            }
                        });
                    }
                } else {
                    // Offline: the location is read only after the dialog is confirmed, just
                    // before the request.
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            findLocation();
                            isPagination = false;
                            isRefresh = false;
                            binding.fabFilter.hide();
                            eventsApi();
                        }
                    });
                }
            }
        } else {
            // Below Marshmallow the permissions need no runtime request, so loading goes straight
            // to the connectivity checks.
            if (CommonUtils.isOnline(mContext)) {
                findLocation();
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = false;
                    binding.fabFilter.hide();
                    eventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            isPagination = false;
                            isRefresh = false;
                            binding.fabFilter.hide();
                            eventsApi();
                        }
                    });
                }
            } else {
                // This dialog offers no retry callback, so nothing loads until a swipe refresh or
                // fetchLocation.
                CommonUtils.showDialog("Internet not available.", mContext);
            }
        }
    }

    /**
     * fetch user location
     */
    private void findLocation() {
        // A new tracker is made on every call; the coordinates are whatever it reports at that
        // moment, logged for debugging.
        GPSTracker tracker = new GPSTracker(mContext);
        latitude = tracker.getLatitude();
        longitude = tracker.getLongitude();
        LogUtils.errorLog("latitude", String.valueOf(latitude));
        LogUtils.errorLog("longitude", String.valueOf(longitude));
    }

    /**
     * set pagination
     */
    private void setPagination() {
        // The page argument from the listener is ignored; the fragment's own counters decide what
        // to fetch. Example: a page count of 25 gives maxPageNumber 3; after pages 1, 2 and 3 the
        // counter is 4, so the next onLoadMore resets the listener instead of fetching.
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A listing that was last loaded with filters keeps paging with filters.
                if (!isFilter) {
                    if (maxPageNumber >= pagination) {
                        if (CommonUtils.isOnline(mContext)) {
                            isPagination = true;
                            isRefresh = false;
                            eventsApi();
                        } else {
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isSuccess) {
                                    isPagination = true;
                                    isRefresh = false;
                                    eventsApi();
                                }
                            });
                        }
                    } else {
                        // No pages remain; the listener is reset instead of asking for more.
                        scrollListener.reset(0, true);
                    }
                } else {
                    if (maxPageNumber >= pagination1) {
                        if (CommonUtils.isOnline(mContext)) {
                            isPagination = true;
                            isRefresh = false;
                            filterApi();
                        } else {
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isSuccess) {
                                    isPagination = true;
                                    isRefresh = false;
                                    filterApi();
                                }
                            });
                        }
                    } else {
                        scrollListener.reset(0, true);
                    }
                }
            }
        };
        // Paging starts as soon as the listener is attached, though maxPageNumber 0 blocks
        // fetching until a reply arrives.
        binding.rvNightLife.addOnScrollListener(scrollListener);
    }

    /**
     * on refresh
     */
    private void onRefresh() {
        // Refresh repeats the current mode from its first page, with the same filters if
        // filtering.
        binding.svParent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both counters go back to 1 so either mode reloads from the start.
                pagination = 1;
                pagination1 = 1;
                if (!isFilter) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = false;
                        isRefresh = true;
                        // The list is emptied at once so old rows are not shown during the reload.
                        arlNightLife.clear();
                        adapter.notifyDataSetChanged();
                        binding.fabFilter.hide();
                        eventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                isPagination = false;
                                isRefresh = true;
                                arlNightLife.clear();
                                adapter.notifyDataSetChanged();
                                binding.fabFilter.hide();
                                eventsApi();
                            }
                        });
                    }
                } else {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = false;
                        isRefresh = true;
                        arlNightLife.clear();
                        adapter.notifyDataSetChanged();
                        binding.fabFilter.hide();
                        filterApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                isPagination = false;
                                isRefresh = true;
                                arlNightLife.clear();
                                adapter.notifyDataSetChanged();
                                binding.fabFilter.hide();
                                filterApi();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * set all listeners
     */
    @Override
    public void setListeners() {
        // The fragment itself is the click listener; all taps go to onClick.
        binding.llNoListing.setOnClickListener(this);
        binding.fabFilter.setOnClickListener(this);
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);
    }

    /**
     * for all clicks
     *
     * @param v {@link View}
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Taps on the empty-listing view do nothing.
            case R.id.ll_no_listing:
                break;
            case R.id.fab_filter:
                // From Lollipop on, the filter screen opens with a shared-element transition from
                // the button and gets both the available options and the current selections.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent = new Intent(mContext, NightLifeFilterActivity.class);
                    intent.putParcelableArrayListExtra("filter", arlFilter);
                    intent.putParcelableArrayListExtra("filter_list", arlFil);
                    ActivityOptions activityOptions = ActivityOptions.
                            makeSceneTransitionAnimation((Activity) mContext, binding.fabFilter,
                                    getString(R.string.transition_dialog));
                    // Request code SHOW_FILTER is the one onActivityResult checks for.
                    startActivityForResult(intent, AppConstant.SHOW_FILTER, activityOptions.toBundle());
                } else {
                    // Below Lollipop only the available options are passed, without the transition
                    // and without the current selections.
                    startActivityForResult(new Intent(mContext, NightLifeFilterActivity.class)
                            .putParcelableArrayListExtra("filter", arlFilter), AppConstant.SHOW_FILTER);
                }
                // The button is hidden while the filter screen is open; a later successful reply
                // or showFab brings it back.
                binding.fabFilter.hide();
                break;
            case R.id.ll_refer:
                // A stored user_id equal, ignoring case, to "unauthorized_user" goes to
                // MainActivity with auth "NO" in a new task; any other value opens ReferActivity.
                // Both use the same slide animation.
                if (PreferenceManager.getStringPreferences(mContext,
                        "user_id").equalsIgnoreCase("unauthorized_user")) {
                    intent = new Intent(getContext(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.tv_know_more:
                // Same routing as the refer panel above.
                if (PreferenceManager.getStringPreferences(mContext,
                        "user_id").equalsIgnoreCase("unauthorized_user")) {
                    intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
        }
    }

    /**
     * call api for bar listing
     */
    private void eventsApi() {
        // Cleared first so that later scrolls and refreshes stay on the unfiltered listing.
        isFilter = false;
        ApiRequest mApiRequest;
        mApiRequest = new ApiRequest();
        // Every request value is turned into a string and passed through
        // CommonUtils.encodeBaseString; the reply fields are decoded the same way.
        mApiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        mApiRequest.setSourceLat(CommonUtils.encodeBaseString(String.valueOf(latitude)));
        mApiRequest.setSourceLong(CommonUtils.encodeBaseString(String.valueOf(longitude)));

        // A refresh shows no indicator here because the swipe spinner is already showing.
        if (!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        } else {
            if (isPagination) {
                binding.progressBarBottom.setVisibility(View.VISIBLE);
                binding.progressBarBottom.setIndeterminate(true);
            }
        }

        // enqueue runs the request in the background; Retrofit delivers these callbacks on the
        // Android main thread, so they can touch views directly.
        APIExecutor.getApiService(mContext).calledNightLifeApi(mApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // On a first load the list is cleared only when the reply arrives, so old rows
                // stay visible until then.
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                    arlNightLife.clear();
                }

                // A refresh reply clears the list again and stops the swipe spinner before new
                // rows are added.
                if (isRefresh && !isPagination) {
                    arlNightLife.clear();
                    binding.svParent.setRefreshing(false);
                }

                // On a first load the progress dialog is hidden a second time; for a next page the
                // bottom bar is hidden.
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                } else {
                    if (isPagination) {
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }
                if (response != null) {
                    // Any non-empty status counts as an answer and advances the counter, even a
                    // status of "0". Example: the first page is sent with pagination 1; its reply
                    // makes it 2.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        pagination++;
                        String strStatus = CommonUtils.decodeBaseString(response.body().getStatus());
                        // Status "1" is the success case: rows, filters and page count are read
                        // from the reply.
                        if (strStatus.equalsIgnoreCase("1")) {
                            if (binding.svParent.isRefreshing()) {
                                binding.svParent.setRefreshing(false);
                            }
                            // The refer panel is shown only after a successful unfiltered reply.
                            binding.llRefer.llParent.setVisibility(View.VISIBLE);
                            binding.svParent.setVisibility(View.VISIBLE);
                            // An empty result hides the whole swipe container and shows the
                            // empty-listing view in its place.
                            if (response.body().getBars() != null && response.body().getBars().size() > 0) {
                                binding.llNoListing.setVisibility(View.GONE);
                                arlNightLife.addAll(response.body().getBars());
                                adapter.notifyDataSetChanged();
                            } else {
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.svParent.setVisibility(View.GONE);
                            }

                            // Each successful reply replaces the available filter options, and the
                            // filter button is shown only when there are some.
                            if (response.body().getFilters() != null && response.body().getFilters().size() > 0) {
                                binding.fabFilter.show();
                                // Every page carries the whole filter list.
                                arlFilter.clear();
                                arlFilter.addAll(response.body().getFilters());
                            } else {
                                binding.fabFilter.hide();
                            }

                            if (response.body().getPages() != null) {
                                // The page count is decoded and divided by 10, rounded up: 25
                                // gives 3, 30 gives 3, 0 gives 0.
                                int count = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                maxPageNumber = (int) Math.ceil((double) (count) / (double) 10);
                            }
                        } else if (strStatus.equalsIgnoreCase("0")) {
                            // Status "0": the server's message is shown and the counter stays
                            // advanced.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                // An unknown status without a message undoes the increment, so the
                                // retry asks for the same page.
                                pagination--;
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        eventsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body or empty status leaves the counter unchanged; the retry
                        // repeats the same page in the current mode.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                eventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            eventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a transport failure a retry dialog is offered, and every indicator for the
                // current mode is stopped whether or not the user retries.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        eventsApi();
                    }
                });

                binding.svParent.setRefreshing(false);
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                } else {
                    if (isPagination) {
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }
            }
        });
    }

    /**
     * call api for filter
     */
    private void filterApi() {
        // Set first so that later scrolls and refreshes stay on the filtered listing.
        isFilter = true;
        ApiRequest mApiRequest;
        mApiRequest = new ApiRequest();
        mApiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination1)));
        mApiRequest.setSourceLat(CommonUtils.encodeBaseString(String.valueOf(latitude)));
        mApiRequest.setSourceLong(CommonUtils.encodeBaseString(String.valueOf(longitude)));
        // The deduplicated selections from onActivityResult go with every filtered page.
        mApiRequest.setFilters(arlFil);

        if (!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        } else {
            if (isPagination) {
                binding.progressBarBottom.setVisibility(View.VISIBLE);
                binding.progressBarBottom.setIndeterminate(true);
            }
        }
        APIExecutor.getApiService(mContext).calledNightLifeFilterApi(mApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // On a first load the dialog is hidden and the list cleared only when the reply
                // arrives.
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                    arlNightLife.clear();
                }
                // A refresh reply clears the list and stops the spinner; a next-page reply hides
                // the bottom bar.
                if (isRefresh && !isPagination) {
                    arlNightLife.clear();
                    binding.svParent.setRefreshing(false);
                } else {
                    if (isPagination) {
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // As in eventsApi, any non-empty status advances the filtered counter.
                        pagination1++;
                        String strStatus = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (strStatus.equalsIgnoreCase("1")) {
                            if (binding.svParent.isRefreshing()) {
                                binding.svParent.setRefreshing(false);
                            }
                            // The filter button comes back on any successful filtered reply, and
                            // the available options in arlFilter are left as they were.
                            binding.fabFilter.show();
                            binding.svParent.setVisibility(View.VISIBLE);

                            if (response.body().getBars() != null && response.body().getBars().size() > 0) {
                                binding.llNoListing.setVisibility(View.GONE);
                                arlNightLife.addAll(response.body().getBars());
                                adapter.notifyDataSetChanged();
                            } else {
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.svParent.setVisibility(View.GONE);
                            }

                            // The page count is derived as in eventsApi, ceil(count / 10), and
                            // replaces the unfiltered value in the shared maxPageNumber.
                            if (response.body().getPages() != null) {
                                int count = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                maxPageNumber = (int) Math.ceil((double) (count) / (double) 10);
                            }
                        } else if (strStatus.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                // An unknown status without a message undoes the increment so the
                                // retry fetches the same page.
                                pagination1--;
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        filterApi();
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body or empty status retries the same filtered page.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                filterApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            filterApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On failure a retry is offered and the indicators for the current mode are
                // stopped.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        filterApi();
                    }
                });
                binding.svParent.setRefreshing(false);
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                } else {
                    if (isPagination) {
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each time the fragment comes back into view, HomeActivity's state is reset first and
        // then the title and toolbar are set again.
        super.onResume();
        ((HomeActivity) mContext).setAllDeactive();
        setToolbar();
    }

    @Override
    public void fetchLocation() {
        // Fresh coordinates are read before the request so the reply reflects the new location.
        findLocation();
        if (CommonUtils.isOnline(mContext)) {
            // Both flags false makes this a first load, so the reply replaces the list; eventsApi
            // also switches the listing back to unfiltered.
            isPagination = false;
            isRefresh = false;
            binding.fabFilter.hide();
            eventsApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isSuccess) {
                    isPagination = false;
                    isRefresh = false;
                    binding.fabFilter.hide();
                    eventsApi();
                }
            });
        }
    }

    /**
     * get data from filter
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first, before the result is inspected.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request SHOW_FILTER with a non-null "filter" list is acted on.
        // Anything else keeps the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.SHOW_FILTER) {
            if (data != null) {
                if (data.getParcelableArrayListExtra("filter") != null) {
                    // The returned selections replace arlFil entirely, and duplicates are dropped
                    // before they are sent.
                    arlFil = data.getParcelableArrayListExtra("filter");
                    arlFil = hasDuplicates(arlFil);
                    LogUtils.errorLog("arlFil", String.valueOf(arlFil.size()));
                    if (CommonUtils.isOnline(mContext)) {
                        // A new filter set starts from its first page with an empty list.
                        pagination1 = 1;
                        isPagination = false;
                        isRefresh = false;
                        arlNightLife.clear();
                        adapter.notifyDataSetChanged();
                        binding.fabFilter.hide();
                        filterApi();
                    } else {
                        // Offline, the reset and the request wait until the dialog is confirmed.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                pagination1 = 1;
                                isPagination = false;
                                isRefresh = false;
                                arlNightLife.clear();
                                adapter.notifyDataSetChanged();
                                binding.fabFilter.hide();
                                filterApi();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Function to find Distinct Object from List
     *
     * @return {@link ArrayList<FilterModel>}
     */
    private ArrayList<FilterModel> hasDuplicates(List<FilterModel> all) {
        // Keeps the first occurrence of each model in its original order, comparing with
        // FilterModel's equals and hashCode (object identity if those are not overridden).
        // Example: [A, B, A] gives [A, B]; an empty list gives an empty list.
        final ArrayList<FilterModel> newList = new ArrayList<>();
        final Set<FilterModel> set = new HashSet<>();
        for (final FilterModel FilterModal : all) {
            // Set.add returns false for an element already seen, so only first occurrences are
            // copied.
            if (set.add(FilterModal)) {
                newList.add(FilterModal);
            }
        }
        return newList;
    }

    /**
     * for showing fab
     **/
    public static void showFab() {
        // This acts on the binding of the most recently created view, if it is still shown.
        if (current != null)
            current.fabFilter.show();
    }

    /**
     * update event on fav from model class
     *
     * @param position
     * @param type
     */
    public static void updateList(int position, String type) {
        // This forwards to the adapter of the most recently created view, if it is still shown.
        if (currentAdapter != null)
            currentAdapter.setData(position, type);
    }

    @Override
    public void onDestroyView() {
        // The static fields are cleared only if they still point at this instance's binding, so
        // destroying an older view leaves a newer one reachable.
        if (current == binding) {
            current = null;
            currentAdapter = null;
        }
        super.onDestroyView();
    }
}
