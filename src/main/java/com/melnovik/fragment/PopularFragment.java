/*
 * Shows a paged list of events, optionally filtered by a category id passed in the arguments,
 * loaded from the list-popular-events endpoint. onCreateView sets up the HomeActivity toolbar,
 * reads the argument, wires the views and starts the first load, then adds swipe refresh and
 * scroll-driven load more. Each popularEventsApi call is tagged with the mode flags and the
 * refresh generation in effect when it starts: the reply uses the flags to hide the right progress
 * indicator and the generation to drop pages from before a later refresh. pagination holds the
 * next page to ask for, and maxPageNumber, taken from each reply, decides when load more stops.
 */
package com.melnovik.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.melnovik.adapter.PopularAdapter;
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

public class PopularFragment extends BaseFragment {

    private Context mContext;
    private RecyclerView recyclerPopular;
    private LinearLayoutManager mLayoutManager;
    /**
     * The 1-based page sent with the next request; it rises when a reply carries a status and is
     * reset to 1 by refresh.
     */
    private int pagination = 1;
    /**
     * Stays 0 until a success reply carries a page count, so before then load more finds 0 < 1 and
     * requests nothing.
     */
    private int maxPageNumber;
    /**
     * These two flags set the mode of the next request only; popularEventsApi copies them at send
     * time, so later changes do not affect a reply already on its way.
     */
    private boolean isPagination = false;
    private boolean isRefresh = false;
    private SwipeRefreshLayout layout;
    private Animation slideUp, slideDown;
    private RecyclerViewScrollListener scrollListener;
    private LinearLayout llNoListing;
    private PopularAdapter adapterPopular;
    private ProgressBar progressBarBottom;
    private List<EventModel> arlPopular = new ArrayList<>();
    /**
     * An empty id is still encoded and sent when the arguments give no category.
     */
    private String mCategoryId = "";
    /**
     * Raised by each refresh, so the reply to a page request sent before it is not added.
     */
    private int requestGeneration = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        setToolbar();

        mGetIntent();

        mGetIntent();
        findIds(view);
        setAdapter();
        anim();
        // The first load has both flags false, so it uses the blocking progress dialog and keeps
        // the list it adds to.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            popularEventsApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOk) {
                    isPagination = false;
                    isRefresh = false;
                    popularEventsApi();
                }
            });
        }
        onRefresh();
        setPagination();
        setListeners();
        return view;
    }

    /**
     * Each cast requires the host activity to be HomeActivity; onResume calls this again, so the
     * title and toolbar state are reapplied every time the fragment resumes.
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(getString(R.string.title_popular));
        ((HomeActivity) mContext).setAllDeactive();
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }

    private void mGetIntent() {
        if (getArguments() != null) {
            // The default empty id is replaced only when the argument exists.
            if (getArguments().getString("category_id") != null) {
                mCategoryId = getArguments().getString("category_id");

            }
        }
    }

    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    private void onRefresh() {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset before the online check, so both the direct path and the retry
                // path request page 1.
                pagination = 1;
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = true;
                    popularEventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            isPagination = false;
                            isRefresh = true;
                            popularEventsApi();
                        }
                    });

                }
            }
        });
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, a page count that decodes to 25 gives maxPageNumber 3; after the
                // third page's reply pagination is 4, the check fails, and reset is called on the
                // listener instead of sending a request.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        popularEventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                isPagination = true;
                                isRefresh = false;
                                popularEventsApi();
                            }
                        });
                    }
                } else {
                    scrollListener.reset(0, true);
                }
            }
        };
        recyclerPopular.addOnScrollListener(scrollListener);
    }

    private void setAdapter() {
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerPopular.setLayoutManager(mLayoutManager);
        // The adapter is given arlPopular itself, so adding to or clearing that list and notifying
        // updates what is shown.
        adapterPopular = new PopularAdapter(mContext, arlPopular);
        recyclerPopular.setAdapter(adapterPopular);
        recyclerPopular.setVerticalScrollBarEnabled(true);
        recyclerPopular.setNestedScrollingEnabled(true);
        recyclerPopular.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void findIds(View view) {
        recyclerPopular = view.findViewById(R.id.recycler_popular);
        layout = view.findViewById(R.id.swipeRefreshLayout);
        llNoListing = view.findViewById(R.id.ll_no_listing);
        progressBarBottom = view.findViewById(R.id.progress_bar_bottom);
    }

    @Override
    public void setListeners() {
        llNoListing.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        v.getId();
    }

    //--------------------------------------API CALL FOR LISTING---------------------------------------------//
    private void popularEventsApi() {
        ApiRequest apiRequest = new ApiRequest();
        // The flags are copied because a refresh or load more may change the fields before this
        // reply arrives, and the reply must hide the indicator this call showed.
        final boolean wasPagination = isPagination;
        final boolean wasRefresh = isRefresh;
        if (isRefresh) {
            // Only refreshes raise the generation; first loads and page loads share the current
            // one.
            requestGeneration++;
        }
        final int generation = requestGeneration;
        // Page number and category id are sent encoded, as strings.
        apiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        apiRequest.setCatId(CommonUtils.encodeBaseString(mCategoryId));
        if (!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        } else if (isPagination) {
            progressBarBottom.startAnimation(slideUp);
            progressBarBottom.setVisibility(View.VISIBLE);
            progressBarBottom.setIndeterminate(true);
        }

        APIExecutor.getApiService(mContext).calledListPopularEventsApi(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Indicators are hidden before the generation check, so even a reply that is then
                // dropped still stops the progress it started.
                if (!wasPagination && !wasRefresh) {
                    CommonUtils.hideProgressDialog();
                } else if (wasPagination) {
                    progressBarBottom.startAnimation(slideDown);
                    progressBarBottom.setVisibility(View.GONE);
                    progressBarBottom.setIndeterminate(false);
                } else if (wasRefresh) {
                    if (!wasPagination) {
                        // A refresh clears the old items only once its reply arrives, so they stay
                        // on screen while the request is running.
                        arlPopular.clear();
                        adapterPopular.notifyDataSetChanged();
                    }
                }
                // For example, page 3 is requested under generation 0, then a refresh raises it to
                // 1; the page 3 reply sees 0 ≠ 1 and returns before it changes pagination or adds
                // items.
                if (generation != requestGeneration) {
                    return;
                }
                if (layout.isRefreshing()) {
                    layout.setRefreshing(false);
                }
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {

                        // The page advances on any reply that has a status, including "0" and
                        // other codes, so the next request moves on even when this page reported
                        // an error.
                        pagination++;
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", response_code);
                        if (response_code.equalsIgnoreCase("1")) {
                            layout.setVisibility(View.VISIBLE);
                            // A success reply with no events shows the empty-state view and hides
                            // the swipe layout, whatever page was requested.
                            if (response.body().getEvent() != null && response.body().getEvent().size() > 0) {
                                llNoListing.setVisibility(View.GONE);
                                arlPopular.addAll(response.body().getEvent());
                                adapterPopular.notifyDataSetChanged();
                            } else {
                                llNoListing.setVisibility(View.VISIBLE);
                                layout.setVisibility(View.GONE);
                            }
                            if (response.body().getPages() != null) {
                                // parseInt throws if the decoded value is not an integer, and a
                                // reply without a page count keeps the previous maximum.
                                int pagesCount = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                // The count is divided by 10 and rounded up: 10 gives 1, 11 gives
                                // 2.
                                maxPageNumber = (int) Math.ceil((double) pagesCount / 10);
                            }
                        } else if (response_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                // Retries keep the current flags and request the same page again.
                                pagination--;
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOk) {
                                        popularEventsApi();
                                    }
                                });

                            }
                        }
                    } else {
                        // A reply with no body or no status leaves pagination unchanged, so the
                        // retry asks for the same page, using the flags as they are when OK is
                        // tapped.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                popularEventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            popularEventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A failed call leaves pagination unchanged, so the retry repeats the same page;
                // this path has no generation check and always shows the dialog.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        popularEventsApi();
                    }
                });
                if (layout.isRefreshing()) {
                    layout.setRefreshing(false);
                }

                // A failed refresh does not clear the list, so the previous items stay visible.
                if (!wasPagination && !wasRefresh) {
                    CommonUtils.hideProgressDialog();
                } else if (wasPagination) {
                    progressBarBottom.startAnimation(slideDown);
                    progressBarBottom.setVisibility(View.GONE);
                    progressBarBottom.setIndeterminate(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }
}
