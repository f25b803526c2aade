/*
 * Shows the user's favourite events in a list that loads page by page from a Retrofit web service.
 * onCreateView wires up the views, the adapter, swipe-to-refresh and an end-of-list scroll
 * listener, then starts the first load. Every load goes through favoriteEventsApi, which reads the
 * shared pagination counter and the isPagination and isRefresh flags to pick a progress indicator
 * and to decide whether to replace or append items. A successful response fills arlFavourite,
 * advances pagination and sets maxPageNumber, which limits later page loads. Being offline or a
 * failed call shows a dialog, and confirming it retries the request.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.adapter.FavoriteAdapter;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("All")
public class FavoriteFragment extends BaseFragment {
    /**
     * Set in onAttach and used for dialogs, toasts, the API service and the toolbar. setToolbar
     * casts it to HomeActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private Context mContext;
    private RecyclerView recyclerFavorite;

    private SwipeRefreshLayout layout;
    /**
     * Shown only when a first load or refresh returns no events. Because the field is static it
     * outlives the view, so onDestroyView clears it.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llNoListing;

    private LinearLayoutManager mLayoutManager;
    private FavoriteAdapter adapterFavorite;
    /**
     * Passed to FavoriteAdapter in setAdapter. Responses change this list and then call
     * notifyDataSetChanged.
     */
    private List<EventModel> arlFavourite = new ArrayList<>();

    /**
     * One-based number of the next page to request. Refresh sets it back to 1, and any response
     * that carries a status sets it to the requested page plus one.
     */
    private int pagination = 1;
    /**
     * Stays 0 until the first successful response, so onLoadMore requests nothing before the first
     * page has arrived.
     */
    private int maxPageNumber;
    /**
     * Both false means the first load, isPagination means a page appended at the end, and
     * isRefresh means a swipe refresh that replaces the list. Each caller sets them before calling
     * favoriteEventsApi.
     */
    private boolean isPagination, isRefresh;

    private Animation slideUp, slideDown;
    private ProgressBar progressBarBottom;
    private RecyclerViewScrollListener scrollListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        setToolbar();
        anim();
        // findIds must run before setAdapter, onRefresh and setPagination, because those use
        // recyclerFavorite and layout. setAdapter must come before setPagination, which builds its
        // listener from mLayoutManager.
        findIds(rootView);

        setAdapter();
        onRefresh();
        setPagination();

        // The offline retry keeps the flags as they are, which on a new instance are both false,
        // so it is still treated as a first load.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            favoriteEventsApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOk) {
                    favoriteEventsApi();
                }
            });
        }

        setListeners();

        return rootView;
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, 25 pages reported gives maxPageNumber 3. After page 3 succeeds,
                // pagination is 4, so this test fails and no more requests are made.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        favoriteEventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                isPagination = true;
                                isRefresh = false;
                                favoriteEventsApi();
                            }
                        });
                    }
                } else {
                    // With no pages left, the listener is reset with 0 and true instead of sending
                    // a request.
                    scrollListener.reset(0, true);
                }
            }
        };
        recyclerFavorite.addOnScrollListener(scrollListener);
    }

    private void onRefresh() {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the online check, so an offline retry also starts again from page
                // 1.
                pagination = 1;
                if (CommonUtils.isOnline(mContext)){
                    isPagination = false;
                    isRefresh = true;
                    favoriteEventsApi();
                }else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            isPagination = false;
                            isRefresh = true;
                            favoriteEventsApi();
                        }
                    });
                }
            }
        });
    }

    private void setAdapter() {
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerFavorite.setLayoutManager(mLayoutManager);
        recyclerFavorite.setVerticalScrollBarEnabled(true);
        adapterFavorite = new FavoriteAdapter(mContext, arlFavourite);
        recyclerFavorite.setAdapter(adapterFavorite);
        recyclerFavorite.setNestedScrollingEnabled(true);
        recyclerFavorite.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Runs on view creation and again in onResume, so the title and toolbar state are set again
     * whenever the fragment comes back to the front.
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(getString(R.string.favourites));
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }

    @Override
    public void findIds(View rootView) {
        recyclerFavorite = (RecyclerView) rootView.findViewById(R.id.recycler_favorite);

        layout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

        llNoListing = (LinearLayout) rootView.findViewById(R.id.ll_no_listing);
        progressBarBottom = (ProgressBar) rootView.findViewById(R.id.progress_bar_bottom);
    }

    @Override
    public void setListeners() {
        // Setting a click listener makes the view clickable, and the case for it in onClick takes
        // no action.
        llNoListing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_listing:
                break;
        }
    }

    /**
     * Must run before any page load, because favoriteEventsApi and its callback play these
     * animations on progressBarBottom.
     */
    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);

    }

    private void favoriteEventsApi() {
        ApiRequest request = new ApiRequest();
        // The page number is sent encoded with encodeBaseString, and the status, pages and msg
        // fields of the response are read back through decodeBaseString.
        request.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        // The page and flags are captured now because the fields can change before the
        // asynchronous callback runs.
        final int requestPage = pagination;
        final boolean pageLoad = isPagination;
        final boolean refreshLoad = isRefresh;

        // Each mode has its own indicator: the first load uses the modal dialog, page loads use
        // the bottom bar, and refresh relies on the swipe spinner. onResponse and onFailure test
        // the same flags so the matching indicator is hidden. The flags are copied when the
        // request is made, so the callback tests the values this request was made with.
        if (isPagination || isRefresh) {
            if (isPagination) {
                progressBarBottom.startAnimation(slideUp);
                progressBarBottom.setVisibility(View.VISIBLE);
                progressBarBottom.setIndeterminate(true);
            }
        } else {
            CommonUtils.showProgressDialog(mContext);
        }

        Call<ApiResponse> apiResponseCall = APIExecutor.getApiService(mContext).calledFavourite(request);
        apiResponseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (pageLoad || refreshLoad) {
                    if (pageLoad) {
                        progressBarBottom.startAnimation(slideDown);
                        progressBarBottom.setVisibility(View.GONE);
                        progressBarBottom.setIndeterminate(false);
                    }
                } else {
                    CommonUtils.hideProgressDialog();
                }

                // Stops the swipe spinner on every response path, which is how a refresh hides its
                // indicator.
                if (layout.isRefreshing()) {
                    layout.setRefreshing(false);
                }
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // Advances for any non-empty status, including "0" and unknown codes. The
                        // retry in the unknown-code branch sets it back.
                        pagination = requestPage + 1;
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", status);

                        if (status.equalsIgnoreCase("1")) {
                            layout.setVisibility(View.VISIBLE);
                            if (response.body().getEvent() != null && response.body().getEvent().size() > 0) {
                                llNoListing.setVisibility(View.GONE);
                                // The list is cleared only when a refresh brings back events, so a
                                // refresh with no events keeps the old items but hides them by
                                // setting layout to GONE.
                                if (refreshLoad && !pageLoad) {
                                    arlFavourite.clear();
                                }
                                arlFavourite.addAll(response.body().getEvent());
                                adapterFavorite.notifyDataSetChanged();
                            } else if (!pageLoad) {
                                llNoListing.setVisibility(View.VISIBLE);
                                layout.setVisibility(View.GONE);
                            }
                            if (response.body().getPages() != null) {
                                // Here pages is divided by 10 and rounded up. For example, "25"
                                // becomes 25.0, then 2.5, then maxPageNumber 3.
                                double temp = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                maxPageNumber = (int) Math.ceil(temp / 10.0);
                            }
                        } else if (status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOk) {
                                        // Retries repeat the failed page with the current flags, so
                                        // they repeat the same kind of load.
                                        pagination = requestPage;
                                        favoriteEventsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body or an empty status leaves pagination unchanged, so the
                        // retry asks for the same page again.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                favoriteEventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            favoriteEventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The retry dialog appears first, then the indicator for this request's mode is
                // hidden. pagination stays unchanged, so a retry repeats the same page.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        favoriteEventsApi();
                    }
                });

                if (layout.isRefreshing()) {
                    layout.setRefreshing(false);
                }
                if (pageLoad || refreshLoad) {
                    if (pageLoad) {
                        progressBarBottom.startAnimation(slideDown);
                        progressBarBottom.setVisibility(View.GONE);
                        progressBarBottom.setIndeterminate(false);
                    }
                } else {
                    CommonUtils.hideProgressDialog();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static reference keeps the destroyed view and its context from being held
        // after the view is gone.
        llNoListing = null;
    }

}
