/*
 * Shows the user's notifications from the web service in a paged list with pull-to-refresh.
 * onCreateView wires the views, adapter, scroll listener and refresh listener, then sends the
 * first request. The scroll listener and the swipe gesture send later requests through the same
 * getNotificationsApi. Each of these entry points sets isPagination and isRefresh before calling;
 * the flags choose the loading indicator and how a reply merges into arlNotification, which the
 * adapter reads directly. pagination holds the next page to ask for, and requestGeneration lets
 * replies sent before a refresh be dropped.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.adapter.NotificationsAdapter;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.NotificationModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends Fragment {
    private SwipeRefreshLayout layout;
    private ProgressBar progressBarBottom;
    private LinearLayout llNoNotification;
    private RecyclerView recyclerNotifications;
    /**
     * Created once in the constructor and handed to the adapter in setAdapter, so items added here
     * appear after notifyDataSetChanged.
     */
    private List<NotificationModel> arlNotification;
    private NotificationsAdapter adapterNotifications;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewScrollListener scrollListener;
    /**
     * With isRefresh below: both false means a first load with the blocking dialog, isPagination
     * means a next-page load with the bottom spinner, and isRefresh means a swipe refresh.
     */
    private boolean isPagination = false;
    private boolean isRefresh = false;
    /**
     * Next page number to send, starting at 1; a refresh sets it back to 1 and a reply carrying a
     * status advances it.
     */
    private int pagination = 1;
    private Context mContext;
    /**
     * Stays 0 until a reply carries a pages value, so onLoadMore with pagination at 1 fetches
     * nothing before then.
     */
    private int maxPageNumber;
    /**
     * Raised by each refresh request; callbacks compare their captured copy with it to drop
     * replies that a later refresh replaced.
     */
    private int requestGeneration = 0;

    public NotificationsFragment() {
        arlNotification = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, preferences and toolbar calls; setToolbar casts it to HomeActivity, so
        // the fragment must be hosted by that activity.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_notifications, container, false);
        // findIds must run before the other setup calls, and setAdapter before setPagination,
        // because the scroll listener is built from mLayoutManager.
        findIds(mView);
        setToolbar();
        setAdapter();
        setPagination();
        onRefresh();
        // The first load sets neither flag, so it shows the blocking progress dialog; offline, the
        // same load runs once the no-internet dialog reports success.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            getNotificationsApi();
        } else
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isCall) {
                    isPagination = false;
                    isRefresh = false;
                    getNotificationsApi();
                }
            });
        return mView;
    }

    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(mContext.getString(R.string.notifications));
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads the next page while pagination has not passed maxPageNumber; e.g. with
                // maxPageNumber 3, once page 3 succeeds pagination is 4 and the listener is reset
                // instead.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        getNotificationsApi();
                    } else
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isCall) {
                                isPagination = true;
                                isRefresh = false;
                                getNotificationsApi();
                            }
                        });
                } else {
                    scrollListener.reset(0, true);
                }
            }
        };
        recyclerNotifications.addOnScrollListener(scrollListener);
    }

    private void onRefresh() {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is set before the online check, so the offline retry also restarts from
                // the first page.
                pagination = 1;
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = true;
                    getNotificationsApi();
                } else
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isCall) {
                            isPagination = false;
                            isRefresh = true;
                            getNotificationsApi();
                        }
                    });
            }
        });

    }

    private void setAdapter() {
        // The layout manager must exist before setPagination hands it to the scroll listener.
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerNotifications.setLayoutManager(mLayoutManager);
        adapterNotifications = new NotificationsAdapter(mContext, arlNotification);
        recyclerNotifications.setAdapter(adapterNotifications);
    }

    private void findIds(View mView) {
        layout = mView.findViewById(R.id.swipeRefreshLayout);
        recyclerNotifications = mView.findViewById(R.id.recycler_notifications);
        progressBarBottom = mView.findViewById(R.id.progress_bar_bottom);
        llNoNotification = mView.findViewById(R.id.ll_no_notification);
    }

    private void getNotificationsApi() {
        ApiRequest request = new ApiRequest();
        // Each request field goes through CommonUtils.encodeBaseString before sending, and replies
        // are read back through decodeBaseString.
        request.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        request.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id")));
        // A null or empty stored city id is sent as "0".
        request.setCityId(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "user_city_id") != null &&
                !PreferenceManager.getStringPreferences(mContext, "user_city_id").equalsIgnoreCase("") ? PreferenceManager.getStringPreferences(mContext, "user_city_id") : "0"));
        // A first load blocks with the progress dialog, a page load shows the bottom spinner, and
        // a refresh relies on the swipe layout's own indicator.
        if (!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        } else {
            if (isPagination) {
                progressBarBottom.setVisibility(View.VISIBLE);
                progressBarBottom.setIndeterminate(true);
            }
        }
        // Only refreshes start a new generation, so page loads sent after a refresh share its
        // number and are still accepted.
        if (isRefresh)
            requestGeneration++;
        final boolean wasPagination = isPagination;
        final boolean wasRefresh = isRefresh;
        final int generation = requestGeneration;
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledNotifications(request);
        // The callback uses isPagination and isRefresh as they were when the request was sent.
        // A response from before a later refresh only hides its own indicator.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!wasPagination && !wasRefresh) {
                    CommonUtils.hideProgressDialog();
                } else {
                    if (wasPagination) {
                        progressBarBottom.setVisibility(View.GONE);
                        progressBarBottom.setIndeterminate(false);
                    }
                }
                // Indicators are hidden before this check so a dropped reply still clears its own
                // spinner or dialog; e.g. a page load sent at generation 0 that returns after a
                // refresh raised it to 1 stops here.
                if (generation != requestGeneration)
                    return;
                if (layout.isRefreshing()){
                    layout.setRefreshing(false);
                }
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // Advances for any reply with a status, including "0"; only the branch
                        // with neither a known code nor a message steps it back.
                        pagination += 1;
                        String code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", code);
                        if (code.equalsIgnoreCase("1")) {
                            // Shown again because an earlier empty reply may have hidden it.
                            layout.setVisibility(View.VISIBLE);
                            if (response.body().getNotifications() != null && response.body().getNotifications().size() > 0) {
                                // A refresh replaces the list only when page 1 has items. An empty
                                // refresh keeps the old items; the empty view shows only with none held.
                                if (wasRefresh && !wasPagination)
                                    arlNotification.clear();
                                arlNotification.addAll(response.body().getNotifications());
                                adapterNotifications.notifyDataSetChanged();
                            } else if (arlNotification.isEmpty()) {
                                llNoNotification.setVisibility(View.VISIBLE);
                                layout.setVisibility(View.GONE);
                            }
                            // The decoded value is divided by 10 and rounded up: 21 gives 2.1, so
                            // maxPageNumber becomes 3; Integer.parseInt throws if the decoded text
                            // is not a whole number.
                            if (response.body().getPages() != null){
                                int total =Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                double page = (double)total/10;
                                maxPageNumber = (int)Math.ceil(page);
                            }
                        } else if (code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                // Undoes the advance above so the retry asks for the same page;
                                // the retry reads the current flag fields, not the captured ones.
                                pagination -= 1;
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isCall) {
                                        getNotificationsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        // Reached when the body or its status is missing or empty; pagination was
                        // not advanced, so a retry asks for the same page.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isCall) {
                                getNotificationsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isCall) {
                            getNotificationsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // No generation check applies here, so every failure offers a retry and clears
                // whichever indicator its own request showed.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isCall) {
                        getNotificationsApi();
                    }
                });
                if (layout.isRefreshing()){
                    layout.setRefreshing(false);
                }
                if (!wasPagination && !wasRefresh) {
                    CommonUtils.hideProgressDialog();
                } else {
                    if (wasPagination) {
                        progressBarBottom.setVisibility(View.GONE);
                        progressBarBottom.setIndeterminate(false);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
        ((HomeActivity) mContext).setNotificationActive();
    }
}
