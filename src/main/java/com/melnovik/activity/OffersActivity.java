/*
 * Shows a paged, pull-to-refresh list of offers fetched from the remote API through Retrofit.
 * onCreate wires the layout, adapter, scroll listener and refresh listener, then makes the first
 * request. Each of the three entry points (first load, scrolling near the end, pulling to refresh)
 * sets isPagination and isRefresh and then calls offersApi. offersApi picks a loading indicator
 * from those flags and captures them with the refresh generation. Its callback then appends to or
 * replaces arlOffers, advances pagination and recomputes maxPageNumber. The list is shared with
 * the adapter and is changed in place, with notifyDataSetChanged called after each change.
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
import com.melnovik.adapter.OffersAdapter;
import com.melnovik.databinding.ActivityOffersBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.OfferModel;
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

public class OffersActivity extends BaseActivity {

    private ActivityOffersBinding binding;
    private Context mContext;
    private OffersAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewScrollListener scrollListener;
    /**
     * The same list object is handed to OffersAdapter; it is only cleared and appended to, never
     * reassigned.
     */
    private List<OfferModel> arlOffers;
    private Animation slideDown,slideUp;
    /**
     * Describe the next request. Both false is the first load, shown with a blocking progress
     * dialog. isPagination is a load-more, shown with the bottom bar. isRefresh alone is a swipe
     * refresh, which relies on the layout's own spinner.
     */
    private boolean isPagination = false, isRefresh = false;
    /**
     * pagination is the page number sent next: it starts at 1 and is reset to 1 on refresh.
     * maxPageNumber stays 0 until a successful reply carries pages. refreshGeneration counts
     * refreshes so stale load-more replies can be recognised.
     */
    private int pagination = 1, maxPageNumber, refreshGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_offers);
        mContext = this;

        // Created before setAdapter so the adapter receives this list. setAdapter must also run
        // before setPagination, which builds the scroll listener from mLayoutManager.
        arlOffers = new ArrayList<>();
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();

        /**animations**/
        anim();
        /**Adapter**/
        setAdapter();
        /**set pagination**/
        setPagination();
        /**set refresh**/
        onRefresh();

        /**set listeners**/
        setListeners();

        /**call api when first time screen open**/
        if (CommonUtils.isOnline(mContext)) {
            // The first load runs with both flags false, so offersApi shows the blocking dialog.
            // When offline, the same request is made from the no-internet dialog's callback
            // instead.
            isPagination = false;
            isRefresh = false;
            offersApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean flag) {
                    isPagination = false;
                    isRefresh = false;
                    offersApi();
                }
            });
        }

    }

    @Override
    public void findIds() {

    }

    private void setAdapter() {

        mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvOffers.setHasFixedSize(true);
        binding.rvOffers.setLayoutManager(mLayoutManager);
        adapter = new OffersAdapter(mContext, arlOffers);
        binding.rvOffers.setAdapter(adapter);

        binding.rvOffers.setVerticalScrollBarEnabled(true);
        binding.rvOffers.setItemAnimator(new DefaultItemAnimator());
    }

    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    private void setPagination() {

        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Fetches only while pages remain. Before any successful reply, maxPageNumber 0
                // against pagination 1 fails and the listener is reset. With maxPageNumber 3,
                // pages 1 to 3 are requested; after the third success pagination is 4 and loading
                // stops.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        offersApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean flag) {
                                isPagination = true;
                                isRefresh = false;
                                offersApi();
                            }
                        });
                    }
                } else {
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.rvOffers.addOnScrollListener(scrollListener);
    }

    private void onRefresh() {
        // Setup refresh listener which triggers new data loading
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and bumps the generation, so a load-more reply still in
                // flight is discarded when it arrives.
                pagination = 1;
                refreshGeneration++;
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = true;
                    offersApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean flag) {
                            isPagination = false;
                            isRefresh = true;
                            offersApi();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.offers);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        // The activity itself handles the click in onClick below.
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // The menu icon acts as back, so it gets the same exit transition as
                // onBackPressed.
                onBackPressed();
                break;
        }
    }

    private void offersApi() {

        /**parameters**/
        ApiRequest request = new ApiRequest();
        // The page number travels as a string encoded by CommonUtils.encodeBaseString. The reply's
        // status, pages and msg are decoded with decodeBaseString in the same way.
        request.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));

        /**progress bar dialog check**/
        if (!isPagination && !isRefresh) {
            // A refresh alone shows nothing here because the SwipeRefreshLayout is already showing
            // its spinner.
            CommonUtils.showProgressDialog(mContext);
        }else if (isPagination){
            binding.progressBarBottom.startAnimation(slideUp);
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        /**calling Api**/
        final boolean pageRequest = isPagination, refreshRequest = isRefresh;
        // Compared in the callback with refreshGeneration to tell whether a refresh started after
        // this request was sent.
        final int generation = refreshGeneration;
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledOffersApi(request);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The flags were captured when this request was made.
                if (!pageRequest && !refreshRequest) {
                    CommonUtils.hideProgressDialog();
                }else if (pageRequest) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }

                // A load-more reply from before the latest refresh is dropped.
                if (pageRequest && generation != refreshGeneration)
                    return;

                // Reached by refresh replies and by current load-more replies. A dropped stale
                // reply leaves the spinner for the refresh's own reply to stop.
                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);

                String response_code;
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {

                        response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", response_code);
                        // A status of "1" is success and "0" carries a server message to toast.
                        // Any other value toasts msg when present, or else offers a retry.
                        if (response_code.equalsIgnoreCase("1")) {

                            // Advances only on success, so the next load-more asks for the
                            // following page.
                            pagination++;
                            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            binding.llNoListing.setVisibility(View.GONE);

                            if (response.body().getOffers() != null && response.body().getOffers().size() > 0) {

                                // Clears only for a refresh and only once new items have arrived.
                                // A refresh that returns nothing keeps the old items, although the
                                // empty view below hides them.
                                if (refreshRequest && !pageRequest) {
                                    arlOffers.clear();
                                }
                                arlOffers.addAll(response.body().getOffers());
                                adapter.notifyDataSetChanged();

                            } else {
                                // Any empty result, including one from a load-more, swaps the list
                                // for the no-listing view.
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.swipeRefreshLayout.setVisibility(View.GONE);
                            }

                            if (response.body().getPages() != null) {
                                int pages = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                // The decoded count divided by 10, rounded up: 25 gives 2.5 and so
                                // 3, while 20 gives exactly 2. A decoded value that is not numeric
                                // makes parseInt throw NumberFormatException.
                                maxPageNumber = (int) (Math.ceil((double) pages / 10));
                            }
                        } else if (response_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            // Without a message, falls back to the retry dialog. Its retry calls
                            // offersApi with whatever values the flag fields hold at that moment.
                            if (response.body() != null && response.body().getMsg() != null)
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            else
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean flag) {
                                        offersApi();
                                    }
                                });

                        }
                    } else {
                        // A missing body or an empty status is handled like a network problem and
                        // offers a retry.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean flag) {
                                offersApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean flag) {
                            offersApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Offers a retry first, then stops the spinner and hides the indicator. The
                // indicator is chosen from the current isPagination and isRefresh fields rather
                // than the captured copies.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean flag) {
                        offersApi();
                    }
                });

                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);

                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                }else if (isPagination) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes toolbar up-navigation through onBackPressed so it plays the same exit animation.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish, so the slide_from_left and slide_to_right pair serves as this
        // activity's exit transition.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
