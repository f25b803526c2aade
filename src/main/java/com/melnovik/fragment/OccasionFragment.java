/*
 * Lists the events of one occasion, chosen by the event_id argument, in a paged list with
 * pull-to-refresh, plus a refer banner that opens sign-in or the refer screen. onCreateView reads
 * the arguments, sets up toolbar, animations, adapter, scroll and refresh listeners, then calls
 * occasionApi for page 1; the scroll listener and swipe gesture call it again. isPagination and
 * isRefresh choose the indicator and whether the list is cleared, pagination holds the next page,
 * and activeCall marks the latest request, the only one whose reply is read for status and items.
 */
package com.melnovik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.EventsAdapter;
import com.melnovik.databinding.FragmentOccasionBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.RecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccasionFragment extends BaseFragment {
    private Context mContext;
    /**
     * Title from the header_text argument, also passed to EventsAdapter; stays empty when the
     * argument is absent.
     */
    private String header = "";
    private FragmentOccasionBinding binding;
    private Animation slideUp, slideDown;
    private EventsAdapter adapterEvents;
    private boolean isPagination = false;
    private boolean isRefresh = false;
    private List<EventModel> arlEvents;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewScrollListener scrollListener;
    private int pagination = 1;
    /**
     * Occasion id from event_id, sent with every request; empty when the argument is missing.
     */
    private String id = "";
    /**
     * Stays 0 until a status "1" reply carries a pages value, so no page load runs before that.
     */
    private int maxPageNumber;
    /**
     * Latest enqueued call; a reply for any other call is dropped after hiding its indicator.
     */
    private Call<ApiResponse> activeCall;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public OccasionFragment() {
        arlEvents = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_occasion, container, false);
        // Views come from this binding, which is why findIds is empty.
        binding = DataBindingUtil.bind(mView);
        // Arguments must be read before setToolbar and setAdapter, which both use header.
        mGetIntent();
        setToolbar();
        anim();
        setAdapter();
        setPagination();
        onRefresh();
        setListeners();
        // Forced to 1 because the field keeps its value if the view is created again for the same
        // instance.
        pagination = 1;
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            occasionApi();
        } else
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isCall) {
                    isPagination = false;
                    isRefresh = false;
                    occasionApi();
                }
            });
        return mView;
    }

    private void mGetIntent() {
        if (getArguments() != null) {
            if (getArguments().getString("header_text") != null) {
                header = getArguments().getString("header_text");
            }
            if (getArguments().getString("event_id") != null) {
                id = getArguments().getString("event_id");
            }
        }
    }

    /**
     * Called from onCreateView and every onResume; all tabs are cleared before the special tab is
     * marked active.
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(header);
        ((HomeActivity) mContext).setAllDeactive();
        ((HomeActivity) mContext).setSpecialActive();
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }


    /**
     * Loaded once; slideUp plays when the bottom spinner appears and slideDown when it is hidden.
     */
    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // e.g. a pages value of 35 gives maxPageNumber 4, so page loads continue until
                // pagination reaches 5.
                if (maxPageNumber >= pagination) {
                    /*More pages are available, load the next one*/
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        occasionApi();
                    } else
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isCall) {
                                isPagination = true;
                                isRefresh = false;
                                occasionApi();
                            }
                        });
                } else {
                    /*No more pages, reset the scroll listener*/
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.rvOccasion.addOnScrollListener(scrollListener);
    }

    private void onRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtils.isOnline(mContext)) {
                    /*start again from the first page on refresh*/
                    pagination = 1;
                    isPagination = false;
                    isRefresh = true;
                    occasionApi();
                } else
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isCall) {
                            /*start again from the first page on refresh*/
                            pagination = 1;
                            isPagination = false;
                            isRefresh = true;
                            occasionApi();
                        }
                    });
            }
        });

    }

    private void setAdapter() {
        // The layout manager must be set before setPagination builds the scroll listener from it.
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvOccasion.setLayoutManager(mLayoutManager);
        binding.rvOccasion.setVerticalScrollBarEnabled(true);
        adapterEvents = new EventsAdapter(mContext, arlEvents,header);
        binding.rvOccasion.setAdapter(adapterEvents);
        binding.rvOccasion.setNestedScrollingEnabled(false);
        binding.rvOccasion.setItemAnimator(new DefaultItemAnimator());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_from_bottom);
        binding.rvOccasion.setLayoutAnimation(controller);
    }

    @Override
    public void findIds(View view) {

    }

    @Override
    public void setListeners() {
        // The fragment is passed as the listener, so both clicks land in onClick.
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refer:
            case R.id.tv_know_more:
                // A stored user_id equal to "unauthorized_user" opens MainActivity with auth set
                // to "NO"; any other id opens ReferActivity, both with the same slide transition.
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent intent = new Intent(mContext, MainActivity.class);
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

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    private void occasionApi() {
        ApiRequest request = new ApiRequest();
        request.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        request.setOccasionId(CommonUtils.encodeBaseString(String.valueOf(id)));
        // A page load shows the bottom spinner, a refresh empties the list at once before the
        // reply arrives, and a first load blocks with the progress dialog.
        if (isPagination || isRefresh) {
            if (isPagination) {
                binding.progressBarBottom.startAnimation(slideUp);
                binding.progressBarBottom.setVisibility(View.VISIBLE);
                binding.progressBarBottom.setIndeterminate(true);
            } else {
                if (isRefresh && !isPagination) {
                    arlEvents.clear();
                    adapterEvents.notifyDataSetChanged();
                }
            }
        } else {
            CommonUtils.showProgressDialog(mContext);
        }
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledOccasionApi(request);
        // The callback uses the flags as they were when this request was sent, and the reply to a
        // request that a later one replaced is not added to the list.
        final boolean pageLoad = isPagination;
        final boolean refreshLoad = isRefresh;
        // Recorded before enqueue so any earlier call still in flight becomes stale for the check
        // in onResponse.
        activeCall = call;
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                // A first-load reply clears the list before new items are added, and this runs
                // even for a stale reply; refreshes already cleared it when sent.
                if (!pageLoad && !refreshLoad) {
                    CommonUtils.hideProgressDialog();
                    arlEvents.clear();
                } else {
                    if (pageLoad) {
                        binding.progressBarBottom.startAnimation(slideDown);
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }
                // Identity check against the latest call: e.g. scrolling sends page 2, then a
                // refresh sends page 1; the page-2 reply only hides its spinner and stops here.
                if (call != activeCall) {
                    return;
                }
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", code);
                        if (code.equalsIgnoreCase("1")) {
                            // This advances only for a status "1" reply, so a failed page is
                            // requested again.
                            pagination += 1;
                            // A status "1" reply shows the refer banner and the list together.
                            binding.llRefer.llParent.setVisibility(View.VISIBLE);
                            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            if (response.body().getEvent() != null && response.body().getEvent().size() > 0) {
                                binding.llNoListing.setVisibility(View.GONE);
                                arlEvents.addAll(response.body().getEvent());
                                adapterEvents.notifyDataSetChanged();
                            } else {
                                // Any status "1" reply with no items, even for a later page, shows
                                // the no-listing view and hides the list.
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.swipeRefreshLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getPages() != null) {
                                // Same rounding as page counts elsewhere: a decoded total of 21
                                // gives 2.1, so maxPageNumber is 3; parseInt throws on text that
                                // is not a whole number.
                                int total = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                double page = (double) total / 10;
                                maxPageNumber = (int) Math.ceil(page);
                            }
                        } else if (code.equalsIgnoreCase("0")) {
                            // Status "0" only shows the server's message; pagination is left
                            // unchanged.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                // With neither a known status nor a message the user may retry;
                                // pagination was not advanced, and the retry reads the current
                                // flag fields.
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isCall) {
                                        occasionApi();
                                    }
                                });
                            }
                        }
                    } else {
                        // Reached when the body or its status is missing or empty.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isCall) {
                                occasionApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isCall) {
                            occasionApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Failures skip the activeCall check, so even a replaced call shows the retry
                // dialog and hides its own indicator.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isCall) {
                        occasionApi();
                    }
                });
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                if (!pageLoad && !refreshLoad) {
                    CommonUtils.hideProgressDialog();
                } else {
                    if (pageLoad) {
                        binding.progressBarBottom.startAnimation(slideDown);
                        binding.progressBarBottom.setVisibility(View.GONE);
                        binding.progressBarBottom.setIndeterminate(false);
                    }
                }

            }
        });
    }
}
