/*
 * Shows a paginated list of booked events from the transaction endpoint in a RecyclerView, with
 * pull-to-refresh and load-more on scroll. Each trigger (first load, scrolling near the end,
 * swiping down) sets isPagination and isRefresh and then calls transactionApi. transactionApi
 * copies those flags, sends the page counter and shows the matching loading indicator. When the
 * status is "1", the callback appends or replaces rows, advances the counter and works out the
 * last page from the reported total. The triggers and the callback share the flags, the counter
 * and arlTransaction.
 */
package com.melnovik.activity;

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
import com.melnovik.adapter.TransactionHistoryAdapter;
import com.melnovik.databinding.ActivityTransactionHistoryBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BookedEventModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.RecyclerViewScrollListener;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryActivity extends BaseActivity {

    private ActivityTransactionHistoryBinding binding;
    private Context mContext;
    private LinearLayoutManager mLayoutManager;
    private TransactionHistoryAdapter adapter;
    /**
     * The adapter holds this same list object. The callback changes it in place and then calls
     * notifyDataSetChanged, so the reference must not be replaced.
     */
    private List<BookedEventModel> arlTransaction = new ArrayList<>();
    private RecyclerViewScrollListener scrollListener;
    private Animation slideDown, slideUp;
    /**
     * isPagination marks a scroll-triggered load and isRefresh a swipe-triggered one. When both
     * are false it is the first load, which uses the blocking progress dialog.
     */
    private boolean isPagination = false, isRefresh = false;
    /**
     * pagination is the next page to request and starts at 1. maxPageNumber stays 0 until a
     * response carries a pages value.
     */
    private int pagination = 1, maxPageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history);
        mContext = this;

        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();
        anim();
        // setAdapter creates mLayoutManager, which setPagination passes to the scroll listener, so
        // setAdapter has to run first or the listener would get null.
        setAdapter();
        setPagination();
        onRefresh();
        setListeners();

        // When offline, the dialog's callback repeats the same first-load request. The isOK
        // argument is not inspected.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            transactionApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOK) {
                    isPagination = false;
                    isRefresh = false;
                    transactionApi();
                }
            });
        }
    }

    @Override
    public void findIds() {
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.transaction_history);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is fetched only while the counter has not passed the last page. For
                // example, with maxPageNumber 3, pages 1 to 3 load and page 4 goes to reset
                // instead. Before the first response maxPageNumber is 0 and pagination is 1, so no
                // load starts.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        transactionApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOK) {
                                isPagination = true;
                                isRefresh = false;
                                transactionApi();
                            }
                        });
                    }
                } else {
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.rvTransaction.addOnScrollListener(scrollListener);
    }

    private void onRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the counter back to 1 so the first page is fetched again. The callback
                // clears the old rows for a refresh before adding the new ones.
                pagination = 1;
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = true;
                    transactionApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOK) {
                            isPagination = false;
                            isRefresh = true;
                            transactionApi();
                        }
                    });
                }
            }
        });
    }

    private void setAdapter() {
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvTransaction.setLayoutManager(mLayoutManager);
        binding.rvTransaction.setVerticalScrollBarEnabled(true);
        adapter = new TransactionHistoryAdapter(mContext, arlTransaction);
        binding.rvTransaction.setAdapter(adapter);
        binding.rvTransaction.setNestedScrollingEnabled(true);
        binding.rvTransaction.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setListeners() {
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_menu) {
            onBackPressed();
        }
    }

    /*...........Called show transaction api.........*/
    private void transactionApi() {
        final ApiRequest req = new ApiRequest();
        // The flags are copied into finals here because a later trigger may overwrite the fields
        // before this response arrives. The callback reads these copies to choose which indicator
        // to hide and whether to clear the list.
        final boolean pageRequest = isPagination, refreshRequest = isRefresh;
        // The page number is turned into a string and passed through CommonUtils.encodeBaseString;
        // the status, pages and msg fields of the response are decoded with the matching helper.
        req.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));

        // A refresh shows neither the dialog nor the bottom bar, because the SwipeRefreshLayout
        // already shows its own spinner.
        if (!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        } else if (isPagination) {
            binding.progressBarBottom.startAnimation(slideUp);
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        APIExecutor.getApiService(mContext).calledTransactionApi(req).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The indicator to hide is chosen from the flags as they were when the request was
                // made.
                if (pageRequest || refreshRequest) {
                    if (pageRequest) {
                        binding.progressBarBottom.startAnimation(slideDown);
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                } else {
                    CommonUtils.hideProgressDialog();
                }

                // The swipe spinner is stopped on every response, whichever trigger started the
                // request.
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                if (response != null) {
                    // A missing body or an empty status falls through to the retry dialog below.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);

                        // The status "1" means success. The status "0" and any other status that
                        // comes with a message only show that message as a toast.
                        if (responseCode.equalsIgnoreCase("1")) {
                            // The counter advances only on a successful response.
                            pagination += 1;
                            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);

                            // A success with no events shows the empty-listing view and hides the
                            // list container. This happens on a later page too, even if rows are
                            // already loaded.
                            if (response.body().getBookedEvents() != null && response.body().getBookedEvents().size() > 0) {
                                // Only a refresh clears the list. The first load and later pages
                                // append, and on the first load the list is still empty.
                                if (refreshRequest && !pageRequest) {
                                    arlTransaction.clear();
                                }
                                arlTransaction.addAll(response.body().getBookedEvents());
                                adapter.notifyDataSetChanged();
                            } else {
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.swipeRefreshLayout.setVisibility(View.GONE);
                            }

                            if (response.body().getPages() != null) {
                                //set value for pagination
                                int maxPageCount = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                // The pages value is split into pages of 10 and rounded up: 25
                                // gives ceil(2.5) = 3, 30 gives 3, and 0 gives 0, which blocks any
                                // further load-more.
                                maxPageNumber = (int) Math.ceil(maxPageCount / 10.0);
                            }

                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            // This retry, like the two below, calls transactionApi with the flag
                            // fields as they are at that moment, not with the copies made for this
                            // request.
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isOK) {
                                    transactionApi();
                                }
                            });
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOK) {
                                transactionApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOK) {
                            transactionApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a transport failure a retry is offered, and then the same indicators are
                // cleared as in onResponse, so no spinner stays visible.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOK) {
                        transactionApi();
                    }
                });

                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                if (pageRequest || refreshRequest) {
                    if (pageRequest) {
                        binding.progressBarBottom.startAnimation(slideDown);
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                } else {
                    CommonUtils.hideProgressDialog();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called after the default back handling so that the reverse slide animation
        // plays while this screen closes.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
