/*
 * Shows the results of a keyword search as a paged, scrollable list that fills from a Retrofit
 * search call. There are three ways to start a request: the first load in onCreate,
 * swipe-to-refresh and scroll-to-load-more. Each one sets isPagination and isRefresh before
 * calling eventsApi, which uses those flags to pick the progress indicator and to decide whether
 * old rows are cleared. Results are appended to arlSearch, the list the adapter was built on, and
 * the field pagination advances after each successful page. The static updateList lets callers
 * without an instance change one row's follow state in the adapter.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melnovik.R;
import com.melnovik.adapter.SearchedEventsAdapter;
import com.melnovik.databinding.ActivitySearchedEventsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.RecyclerViewScrollListener;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchedEventsActivity extends BaseActivity {

    /**
     * Data binding for activity_searched_events; every view this activity touches is reached
     * through it.
     */
    private ActivitySearchedEventsBinding binding;

    private Context mContext;

    //search keyword
    private String keyword = "";

    //pagination
    private int pagination = 1;
    /**
     * These flags are read by eventsApi when a request starts. Both false means a first load with
     * a blocking dialog, isPagination means a load-more with the bottom bar, and isRefresh means a
     * swipe refresh.
     */
    private boolean isPagination = false, isRefresh = false;
    /**
     * Highest page number the server reports, set in the success branch of eventsApi. It stays 0
     * until the first response that carries pages, so load-more does nothing before then.
     */
    private int maxPageNumber;

    //Listing
    private List<EventModel> arlSearch = new ArrayList<>();
    /**
     * The adapter is static so updateList can reach it without an instance. It holds the adapter
     * of whichever activity last ran setAdapter, until that activity is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static SearchedEventsAdapter adapterSearchedEvents;

    /**
     * Created in setAdapter and passed to the scroll listener in setPagination, so setAdapter has
     * to run first.
     */
    private LinearLayoutManager mLayoutManager;

    //Pagination
    private RecyclerViewScrollListener scrollListener;

    //Animation
    private Animation slideUp, slideDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searched_events);

        setToolbar();
        mContext = SearchedEventsActivity.this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras with a "keyword" string. If the key is absent,
        // keyword becomes null and is later sent as the text "null" through String.valueOf.
        keyword = bundle.getString("keyword");

        findIds();

        setAdapter();

        anim();

        setAdapter();

        onRefresh();

        setPagination();

        setListeners();

        // The first load sends page 1 with both flags false, so it shows the blocking progress
        // dialog.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            eventsApi();
        } else {
            // When offline, the same request is sent once the dialog calls onSuccess. The dialog
            // itself does not check the connection again.
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isClick) {
                    isPagination = false;
                    isRefresh = false;
                    eventsApi();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The static adapter is compared by identity with this activity's own adapter. A newer
        // instance that has already replaced the static field keeps its adapter reachable.
        if (adapterSearchedEvents == binding.recyclerSearchedEvents.getAdapter())
            adapterSearchedEvents = null;
        super.onDestroy();
    }

    @Override
    public void findIds() {

    }

    //-----------------------------------------
    // Animation region
    //-----------------------------------------

    /**
     * Pagination animation
     */
    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    /**
     * Pagination
     */
    private void setPagination() {
        // onLoadMore fetches page pagination while that number does not exceed maxPageNumber. For
        // example, with maxPageNumber 3, pages 1 to 3 are requested and the fourth trigger only
        // resets the listener.
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        eventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isClick) {
                                isPagination = true;
                                isRefresh = false;
                                eventsApi();
                            }
                        });
                    }
                } else {
                    // Past the last page no request is sent; only the listener is reset.
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.recyclerSearchedEvents.addOnScrollListener(scrollListener);
    }

    /**
     * Swipt to refresh
     */
    private void onRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. The old rows stay visible until the response
                // arrives and clears them.
                pagination = 1;
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = true;
                    eventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isClick) {
                            isPagination = false;
                            isRefresh = true;
                            eventsApi();
                        }
                    });
                }
            }
        });
    }

    /**
     * RecyclerView and adapter
     */
    private void setAdapter() {
        // The layout manager and adapter are both rebuilt on each call. The adapter wraps the same
        // arlSearch instance, so rows already loaded remain.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerSearchedEvents.setLayoutManager(mLayoutManager);
        binding.recyclerSearchedEvents.setVerticalScrollBarEnabled(true);

        // Publishes this activity's adapter to the static field that updateList uses.
        adapterSearchedEvents = new SearchedEventsAdapter(mContext, arlSearch);
        binding.recyclerSearchedEvents.setAdapter(adapterSearchedEvents);
        binding.recyclerSearchedEvents.setNestedScrollingEnabled(true);
        binding.recyclerSearchedEvents.setItemAnimator(new DefaultItemAnimator());
    }


    //-----------------------------------------
    // On click region
    //-----------------------------------------

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The super call already finishes the activity. finish here is followed by the slide-out
        // transition for leaving to the left.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.searched_shows);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.llNoListing.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    //-----------------------------------------
    // API call
    //-----------------------------------------

    /**
     * Search event api
     */
    private void eventsApi() {
        ApiRequest apiRequest = new ApiRequest();
        // Copies the flags so the callback acts on the mode this request started in, even if
        // another load changes the fields before it returns.
        final boolean pageRequest = isPagination, refreshRequest = isRefresh;

        // The page number, keyword and stored device_id are each passed through encodeBaseString
        // before they are sent.
        apiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        apiRequest.setKeyword(CommonUtils.encodeBaseString(String.valueOf(keyword)));
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext,
                "device_id")));

        // A refresh shows nothing extra here, because SwipeRefreshLayout already shows its own
        // spinner.
        if (!isPagination && !isRefresh)
            CommonUtils.showProgressDialog(mContext);
        else if (isPagination) {
            binding.progressBarBottom.startAnimation(slideUp);
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        Call<ApiResponse> call = APIExecutor.getApiService(mContext)
                .calledSearchedEvents(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The flags as they were at the request tell which indicator it started: neither
                // means the blocking dialog, isPagination the bottom bar, and isRefresh the swipe
                // layout's own spinner, stopped below.
                if (!pageRequest && !refreshRequest) {
                    CommonUtils.hideProgressDialog();
                } else if (pageRequest) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                } else if (refreshRequest && !pageRequest) {
                    // Only a refresh clears the list, and it does so before the new page 1 rows
                    // are appended below. A load-more keeps the rows it already has.
                    arlSearch.clear();
                    binding.recyclerSearchedEvents.getAdapter().notifyDataSetChanged();
                }

                // Runs for every response mode, so a spinner left over from a refresh stops even
                // when the request was a load-more.
                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        LogUtils.errorLog("response_code", responseCode);

                        // Only status "1" counts as success. Any other decoded value leaves
                        // arlSearch and pagination unchanged.
                        if (responseCode.equalsIgnoreCase("1")) {
                            // pagination becomes the next page to request only on status "1".
                            pagination++;
                            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            if (response.body().getEvent() != null &&
                                    response.body().getEvent().size() > 0) {
                                arlSearch.addAll(response.body().getEvent());
                                binding.recyclerSearchedEvents.getAdapter().notifyDataSetChanged();
                            } else {
                                // A successful reply with no events swaps the list for the
                                // empty-state view. A later successful reply makes the swipe
                                // layout visible again.
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.swipeRefreshLayout.setVisibility(View.GONE);
                            }

                            if (response.body().getPages() != null) {
                                int page;
                                page = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                // The decoded pages value is divided into tens and rounded up. For
                                // example, "25" gives 25 / 10.0 = 2.5, which rounds up to 3 pages.
                                maxPageNumber = (int) Math.ceil(page / 10.0);
                            }
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            // With status "0" the decoded msg is shown as a toast, and nothing
                            // else changes.
                            CommonUtils.showToast(mContext,
                                    CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null)
                                CommonUtils.showToast(mContext,
                                        CommonUtils.decodeBaseString(response.body().getMsg()));
                            else {
                                // This retry, and the others in this callback, call eventsApi with
                                // the isPagination and isRefresh fields as they are at that
                                // moment, not with this request's snapshot.
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isClick) {
                                        eventsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isClick) {
                                eventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isClick) {
                            eventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On failure the retry dialog is shown first, and then the spinner and indicator
                // this request started are cleared. The pagination value is left as it was, so a
                // retry asks for the same page again.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isClick) {
                        eventsApi();
                    }
                });
                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);

                if (!pageRequest && !refreshRequest) {
                    CommonUtils.hideProgressDialog();
                } else if (pageRequest) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }
            }
        });
    }

    /**
     * Update an item of the list
     *
     * @param position : position which u want update
     */
    public static void updateList(int position, String isFollow) {
        // adapterSearchedEvents is null until some instance has run setAdapter and after that
        // instance is destroyed, and position indexes that adapter's list.
        if (adapterSearchedEvents != null)
            adapterSearchedEvents.setData(position, isFollow);
    }

}
