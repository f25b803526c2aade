/*
 * Shows a paged list of deals for one deal id received in the launching Intent, with the Intent's
 * header text as the toolbar title. onCreate reads the extras, builds the RecyclerView and its
 * adapter over the shared arlDeal list, attaches a scroll listener, then calls dealDetailApi for
 * the first page. Later pages are requested from the scroll listener's onLoadMore. Each request
 * sends the current pagination value and on success advances it by one. The page count in the
 * reply sets maxPageNumber, which decides whether onLoadMore asks for more.
 */
package com.melnovik.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melnovik.R;
import com.melnovik.adapter.DealDetailAdapter;
import com.melnovik.databinding.ActivityDealDetailBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.DealModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealDetailActivity extends BaseActivity {

    private ActivityDealDetailBinding binding;
    private Context mContext;
    private String mTitle = "";
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewScrollListener scrollListener;
    /**
     * Backing list owned by this activity and handed to DealDetailAdapter, so the adapter draws
     * whatever is added here once notifyDataSetChanged is called.
     */
    private List<DealModel> arlDeal = new ArrayList<>();
    private DealDetailAdapter adapter;
    /**
     * Next page to request, starting at 1; it is advanced only when a reply has status "1".
     */
    private int pagination = 1;
    /**
     * Highest page number to request, derived from the reply's page count; it is 0 until the first
     * successful reply.
     */
    private int maxPageNumber;
    private String dealId;
    /**
     * False for the first load, which uses a full-screen progress dialog and replaces the list;
     * true for scroll loads, which use the bottom progress bar and append.
     */
    private boolean isPagination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the toolbar, RecyclerView, bottom progress bar and
        // empty-state layout used by later methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deal_detail);
        mContext = DealDetailActivity.this;

        mGetIntent();

        setToolbar();
        setAdapter();
        setPagination();
        setListeners();
        // When offline, the first load waits until the no-internet dialog reports its button
        // press, then runs in first-load mode.
        if(CommonUtils.isOnline(mContext)) {
            isPagination=false;
            dealDetailApi();
        }else{
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOkSelected) {
                    isPagination=false;
                    dealDetailApi();
                }
            });
        }
    }

    private void mGetIntent() {
        if (getIntent() != null) {
            // Each extra is copied only when present, so mTitle stays "" and dealId stays null if
            // the caller leaves one out.
            if (getIntent().getStringExtra("header_text") != null) {
                mTitle = getIntent().getStringExtra("header_text");
            }
            if (getIntent().getStringExtra("deal_id") != null) {
                dealId = getIntent().getStringExtra("deal_id");
            }
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(mTitle);
    }

    @Override
    public void findIds() {

    }

    private void setAdapter() {
        // The layout manager is kept in a field because setPagination passes it to the scroll
        // listener, so setAdapter must run first.
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvDealDetail.setLayoutManager(mLayoutManager);
        adapter = new DealDetailAdapter(mContext, arlDeal);
        binding.rvDealDetail.setAdapter(adapter);
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads go on while maxPageNumber is at least pagination. Example: 25 pages gives
                // maxPageNumber 3; after page 1 pagination is 2, so pages 2 and 3 are fetched, and
                // once pagination reaches 4 the else branch runs instead.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        dealDetailApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOkSelected) {
                                isPagination = true;
                                dealDetailApi();
                            }
                        });
                    }
                } else {
                    // No more pages to load, so the listener is reset with the values 0 and true
                    // instead of starting a request.
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.rvDealDetail.addOnScrollListener(scrollListener);
    }

    @Override
    public void setListeners() {
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar menu icon acts as a back button.
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity is finished and the slide-from-left and
        // slide-to-right animations replace the default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    // webservice call
    private void dealDetailApi() {
        // dialog is showing based on pagination
        try {
            // Any progress dialog left from an earlier call is dismissed before the mode check
            // decides whether to show a new one; an error while hiding is only printed.
            CommonUtils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest requestParams = new ApiRequest();
        // Both values go through CommonUtils.encodeBaseString, and the reply's status, page count
        // and message are read back through decodeBaseString.
        requestParams.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        requestParams.setDealId(CommonUtils.encodeBaseString(String.valueOf(dealId)));

        if (!isPagination) {
            CommonUtils.showProgressDialog(mContext);
        } else {
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        APIExecutor.getApiService(mContext).calledDealProductsApi(requestParams).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A first-load reply empties the list before any new deals are added, whatever
                // status comes back.
                if (!isPagination) {
                    CommonUtils.hideProgressDialog();
                    arlDeal.clear();
                } else {
                    if (isPagination) {
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }
                if (response != null) {

                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strStatus = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", strStatus);

                        // Status "1" means success. Status "0", or any other status that has a
                        // message, shows that message as a toast. Any other status opens the retry
                        // dialog.
                        if (strStatus.equalsIgnoreCase("1")) {
                            pagination += 1;
                            //Success
                            if (response.body().getDeals() != null && response.body().getDeals().size() > 0) {
                                binding.llNoListing.setVisibility(View.GONE);
                                arlDeal.addAll(response.body().getDeals());
                                // The whole list is redrawn after the new page is appended to the
                                // shared list.
                                adapter.notifyDataSetChanged();
                            } else {
                                binding.llNoListing.setVisibility(View.VISIBLE);
                            }
                            if (response.body().getPages() != null) {
                                // The decoded page count must be an integer string. It is divided
                                // by 10 and rounded up, so 10 gives 1 page and 11 gives 2.
                                int pages = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                maxPageNumber = (int) Math.ceil((double) pages / 10);
                            }
                        } else if(strStatus.equalsIgnoreCase("0")){
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (response.body()!=null && response.body().getMsg()!=null) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isOkSelected) {
                                    // Each retry calls dealDetailApi again with isPagination
                                    // unchanged, so it repeats the same kind of load and the same
                                    // pagination value.
                                    dealDetailApi();
                                }
                            });
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOkSelected) {
                                dealDetailApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOkSelected) {
                            dealDetailApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A transport failure offers a retry through the no-internet dialog, then clears
                // whichever progress indicator the current mode showed.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOkSelected) {
                        dealDetailApi();
                    }
                });
                if (!isPagination) {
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
}
