/*
 * Lists reviews for the item named by the event_id extra, loading them in pages as the user
 * scrolls. onCreate reads the extras, sets up the RecyclerView and its scroll listener, then
 * requests the first page with isPagination false, which uses the full-screen progress dialog and
 * clears the list when the answer arrives. Later pages are requested from onLoadMore with
 * isPagination true, which uses the bottom progress bar and appends. The shared counter pagination
 * holds the next page to request and goes up only on a success response, while maxPageNumber,
 * recomputed from each success response, limits how far onLoadMore goes.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melnovik.R;
import com.melnovik.adapter.ReviewListAdapter;
import com.melnovik.databinding.ActivityReviewListBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.EventDetailResponse;
import com.melnovik.retrofitwebservice.ReviewModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewListActivity extends BaseActivity
{

    private ActivityReviewListBinding binding;
    private Context mContext;
    /**
     * Next page number to send. It starts at 1 and is incremented only in the status "1" branch.
     */
    private int pagination = 1;
    private String headerText = "";
    private LinearLayoutManager mLayoutManager;
    private ReviewListAdapter adapter;
    private List<ReviewModel> arlReview = new ArrayList<>();
    private String productId = "";
    /**
     * Set before each reviewApi call and read again when the callback runs. It decides which
     * progress indicator is shown and hidden, and whether the list is cleared first.
     */
    private boolean isPagination;
    private RecyclerViewScrollListener scrollListener;
    /**
     * Stays 0 until a response carries a page value, so any onLoadMore before then resets the
     * listener instead of requesting.
     */
    private int maxPageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_list);
        mContext = this;

        // mGetIntent must run before setToolbar, because the title comes from headerText.
        mGetIntent();
        setToolbar();
        // setAdapter must run before setPagination, because the scroll listener is built from
        // mLayoutManager.
        setAdapter();
        setListeners();
        setPagination();
        if (CommonUtils.isOnline(mContext))
        {
            isPagination = false;
            reviewApi();
        } else
        {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
            {
                @Override
                public void onSuccess(boolean isCall)
                {
                    isPagination = false;
                    reviewApi();
                }
            });
        }

    }

    @Override
    public void findIds()
    {

    }

    /**
     * Method to set adapter.
     */
    private void setAdapter()
    {
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvReview.setLayoutManager(mLayoutManager);
        binding.rvReview.setNestedScrollingEnabled(false);
        // The adapter gets arlReview, the same list that reviewApi clears and appends to, so
        // changes appear after notifyDataSetChanged.
        adapter = new ReviewListAdapter(mContext, arlReview);
        binding.rvReview.setAdapter(adapter);
    }

    /**
     * Method for Pagination
     */
    private void setPagination()
    {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount)
            {
                // With maxPageNumber 3, pages 2 and 3 are still requested. Once pagination reaches
                // 4, the else branch calls reset(0, true) instead of loading.
                if (maxPageNumber >= pagination)
                {
                    if (CommonUtils.isOnline(mContext))
                    {
                        isPagination = true;
                        reviewApi();
                    } else
                    {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                        {
                            @Override
                            public void onSuccess(boolean isCall)
                            {
                                isPagination = true;
                                reviewApi();
                            }
                        });
                    }
                } else
                {
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.rvReview.addOnScrollListener(scrollListener);
    }

    private void mGetIntent()
    {
        // A missing extra keeps the empty default, so an empty title is shown and an empty product
        // id is encoded and sent.
        if (getIntent() != null)
        {
            if (getIntent().getStringExtra("header_text") != null)
            {
                headerText = getIntent().getStringExtra("header_text");
            }

            if (getIntent().getStringExtra("event_id") != null)
            {
                productId = getIntent().getStringExtra("event_id");
            }
        }
    }

    @Override
    public void setToolbar()
    {
        binding.toolbar.tvToolbarTitle.setText(headerText);
    }

    /**
     * Cause dynamically updating header data in onResume method.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // Reapplies the title each time the activity resumes.
        setToolbar();
    }

    @Override
    public void setListeners()
    {
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    /**
     * Handle click event for header
     *
     * @param view
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    private void reviewApi()
    {
        // The first load shows the modal dialog, while later pages show only the indeterminate bar
        // below the list.
        if (!isPagination)
        {
            CommonUtils.showProgressDialog(mContext);
        } else
        {
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        ApiRequest request = new ApiRequest();
        request.setProductId(CommonUtils.encodeBaseString(productId));
        // The page number is sent as its decimal string, for example 2 becomes "2", then encoded
        // like the product id.
        request.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        APIExecutor.getApiService(mContext).calledReviewList(request).enqueue(new Callback<EventDetailResponse>()
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response)
            {
                // For the first page the list is cleared only when the answer arrives, so old
                // items stay on screen until then.
                if (!isPagination)
                {
                    CommonUtils.hideProgressDialog();
                    arlReview.clear();
                }

                if (isPagination)
                {
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }

                if (response != null)
                {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0)
                    {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (status.equalsIgnoreCase("1"))
                        {
                            // Advances only when the page loaded.
                            pagination++;
                            // A later page that comes back empty changes neither the list nor the
                            // empty view.
                            if (response.body().getReviews() != null && response.body().getReviews().size() > 0)
                            {
                                binding.llNoReview.setVisibility(View.GONE);
                                arlReview.addAll(response.body().getReviews());
                                adapter.notifyDataSetChanged();
                            } else if (arlReview.isEmpty())
                            {
                                // Shown when the returned page is empty and no reviews are
                                // already shown.
                                binding.llNoReview.setVisibility(View.VISIBLE);
                            }

                            if (response.body().getPage() != null)
                            {
                                // Recomputed on every success response that carries a page field.
                                // A decoded value of "25" gives 25 / 10.0 = 2.5, rounded up to 3.
                                int page = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPage()));
                                maxPageNumber = (int) Math.ceil(page / 10.0);
                            }
                        } else if (status.equalsIgnoreCase("0"))
                            CommonUtils.showToast(mContext.getApplicationContext(), getString(R.string.something_went_wrong));
                    } else
                    {
                        // Retries call reviewApi with isPagination as it currently is, so the same
                        // indicator and clearing rule apply again.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                        {
                            @Override
                            public void onSuccess(boolean isCall)
                            {
                                reviewApi();
                            }
                        });
                    }
                } else
                {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                    {
                        @Override
                        public void onSuccess(boolean isCall)
                        {
                            reviewApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t)
            {
                // The retry dialog is shown first, then the indicator chosen by isPagination is
                // hidden.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                {
                    @Override
                    public void onSuccess(boolean isCall)
                    {
                        reviewApi();
                    }
                });

                if (!isPagination)
                {
                    CommonUtils.hideProgressDialog();
                } else if (isPagination)
                {
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // finish and the slide-out transition follow the super call, the same as in the referral
        // screen.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
