/*
 * Shows the user's booked events in a paged RecyclerView with pull-to-refresh. bookedEventsApi is
 * the single loader for three callers (first load, scroll to the end, swipe), each of which sets
 * isPagination and isRefresh just before calling it. The call copies those flags so its callback
 * knows which indicator to hide and whether to replace the list. A successful page is added to
 * arlTickets, the list the adapter shows, advances the pagination counter, and sets maxPageNumber
 * from the server's total, which decides whether scrolling requests more. When offline, confirming
 * the no-internet dialog repeats the same request.
 */
package com.melnovik.fragment;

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
import com.melnovik.adapter.BookedTicketsAdapter;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BookedEventModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookedTicketsFragment extends BaseFragment {

    private RecyclerView recyclerTickets;
    /**
     * Set in onAttach and cast to HomeActivity in setToolbar, so this fragment must be hosted by
     * HomeActivity.
     */
    private Context mContext;
    /**
     * Loaded in anim() and played on the bottom progress bar when a load-more starts and ends.
     */
    private Animation slideUp, slideDown;
    private BookedTicketsAdapter adapterTickets;
    private ProgressBar progressBarBottom;
    /**
     * pagination is the next page to request. It starts at 1 and rises after each page that
     * loads. maxPageNumber starts at 0 and is set from the server's total.
     */
    private int pagination = 1,maxPageNumber;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout layout;
    private LinearLayout llNoListing;
    /**
     * The adapter holds this same list, so every change here is followed by notifyDataSetChanged.
     */
    private ArrayList<BookedEventModel> arlTickets = new ArrayList<>();
    /**
     * Tell bookedEventsApi which caller is asking. Both false means the first load, which uses the
     * full-screen progress dialog.
     */
    private boolean isPagination = false,isRefresh = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order matters: findIds must fill the views before setAdapter, onRefresh and
        // setPagination use them, and setAdapter must create mLayoutManager before setPagination
        // hands it to the scroll listener.
        View view = inflater.inflate(R.layout.fragment_booked_tickets, container, false);
        setToolbar();
        findIds(view);
        anim();
        setAdapter();
        // Only installs the swipe listener; no refresh starts here.
        onRefresh();
        setPagination();
        setListeners();
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            bookedEventsApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOk) {
                    isPagination = false;
                    isRefresh = false;
                    bookedEventsApi();
                }
            });
        }
        return view;
    }

    private void anim(){
        slideDown = AnimationUtils.loadAnimation(mContext,R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext,R.anim.slide_up);
    }

    /**
     * The listener's page argument is ignored; the fragment's own counter decides. maxPageNumber
     * is 0 until the first response, so no load-more fires before it. With a server total of 25,
     * maxPageNumber is 3: pages 1 to 3 load, then pagination is 4 and further scrolling does
     * nothing.
     */
    private void setPagination() {
        recyclerTickets.addOnScrollListener(new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Triggered only when new data needs to be appended to the list
                // Add whatever code is needed to append new items to the bottom of the list
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        bookedEventsApi();
                    } else {

                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                isPagination = true;
                                isRefresh = false;
                                bookedEventsApi();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A swipe restarts at page 1 and sets isRefresh, so the response replaces the list instead of
     * adding to it.
     */
    private void onRefresh() {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(CommonUtils.isOnline(mContext)){
                    pagination = 1;
                    isPagination = false;
                    isRefresh = true;
                    bookedEventsApi();
                }else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            pagination = 1;
                            isPagination = false;
                            isRefresh = true;
                            bookedEventsApi();
                        }
                    });
                }

            }
        });
    }

    /**
     * The same layout manager is passed to the scroll listener in setPagination to detect the end
     * of the list.
     */
    private void setAdapter() {
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerTickets.setLayoutManager(mLayoutManager);
        recyclerTickets.setVerticalScrollBarEnabled(true);
        adapterTickets = new BookedTicketsAdapter(mContext, arlTickets);
        recyclerTickets.setAdapter(adapterTickets);
        recyclerTickets.setNestedScrollingEnabled(true);
        recyclerTickets.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Called again from onResume, so the title and toolbar state are applied each time the
     * fragment resumes.
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(getString(R.string.booking_history));
        ((HomeActivity) mContext).setAllDeactive();
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }

    @Override
    public void findIds(View view) {
        recyclerTickets = (RecyclerView) view.findViewById(R.id.recycler_booked_tickets);
        layout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        llNoListing = (LinearLayout)view.findViewById(R.id.ll_no_listing);
        progressBarBottom = (ProgressBar) view.findViewById(R.id.progress_bar_bottom);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Requests the page in pagination and applies the result according to which caller set the
     * flags. Status "1" loads the page, "0" shows the server's message, and any other or missing
     * status shows a message or a retry dialog.
     */
    private void bookedEventsApi(){
        // The callback runs later, when another call may have changed the fields. The final copies
        // tie each response to the caller that started it.
        final boolean pagingCall = isPagination, refreshCall = isRefresh;
        ApiRequest getData = new ApiRequest();
        // The page number goes out through CommonUtils.encodeBaseString, and the status, message
        // and page total come back through decodeBaseString.
        getData.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));

        // A swipe refresh needs no indicator here because SwipeRefreshLayout already shows its own
        // spinner.
        if(!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        }else if(isPagination){
            progressBarBottom.startAnimation(slideUp);
            progressBarBottom.setVisibility(View.VISIBLE);
            progressBarBottom.setIndeterminate(true);
        }
        APIExecutor.getApiService(mContext).calledBookedEvents(getData).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The matching indicator is hidden before the body is checked, so it disappears on
                // every outcome.
                if(!pagingCall && !refreshCall) {
                    CommonUtils.hideProgressDialog();
                }else if(pagingCall){
                    progressBarBottom.startAnimation(slideDown);
                    progressBarBottom.setVisibility(View.GONE);
                    progressBarBottom.setIndeterminate(false);
                }else {
                    layout.setRefreshing(false);
                }

                if(response != null){
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if(responseCode.equalsIgnoreCase("1")){
                            // The counter advances even when the page comes back empty.
                            pagination++;

                            if(layout.isRefreshing()){
                                layout.setRefreshing(false);
                            }

                            layout.setVisibility(View.VISIBLE);

                            // An empty or missing list hides the list and shows the no-listing
                            // view, unless it answers a load-more.
                            if(response.body().getBookedEvents() != null && response.body().getBookedEvents().size()>0) {

                                 // The old rows are cleared only when a refresh brings new ones.
                                 // An empty refresh keeps them in the adapter but hides the list.
                                 if(refreshCall && !pagingCall){
                                    arlTickets.clear();
                                }

                                arlTickets.addAll(response.body().getBookedEvents());
                                adapterTickets.notifyDataSetChanged();
                            }else if(!pagingCall){
                                llNoListing.setVisibility(View.VISIBLE);
                                layout.setVisibility(View.GONE);
                            }

                            // The decoded total is divided by 10 and rounded up: 25 gives
                            // ceil(2.5) = 3, 30 gives 3, and 0 gives 0, which stops load-more.
                            if(response.body().getPages() != null){
                                int maxPage = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                maxPageNumber = (int)Math.ceil((double)maxPage/10d);
                            }

                        }else if(responseCode.equalsIgnoreCase("0")){
                            CommonUtils.showToast(mContext,CommonUtils.decodeBaseString(response.body().getMsg()));
                        }else {
                            if(response.body() != null && response.body().getMsg() != null)
                                CommonUtils.showToast(mContext,CommonUtils.decodeBaseString(response.body().getMsg()));
                            else
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOk) {
                                        // The retry reads isPagination and isRefresh as they stand
                                        // when the dialog is confirmed, not the copies taken for
                                        // this call.
                                        bookedEventsApi();
                                    }
                                });
                        }
                    } else {

                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                bookedEventsApi();
                            }
                        });

                    }
                }else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            bookedEventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The dialog is shown first, then the indicator started for this call is hidden.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        bookedEventsApi();
                    }
                });

                if(!pagingCall && !refreshCall) {
                    CommonUtils.hideProgressDialog();
                }else if(pagingCall){
                    progressBarBottom.startAnimation(slideDown);
                    progressBarBottom.setVisibility(View.GONE);
                    progressBarBottom.setIndeterminate(false);
                }else {
                    layout.setRefreshing(false);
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
