/*
 * Shows a paged, pull-to-refresh list of trending events loaded from the trending-events API, plus
 * a refer panel that leads to sign-in or the referral screen. onCreateView binds the view, builds
 * the layout manager and adapter, installs the refresh and scroll listeners in that order, then
 * starts a first load. Every load goes through eventsApi, and the fields isPagination and
 * isRefresh choose both which loading indicator is shown and how the reply is merged: first loads
 * and page loads append, and refreshes clear first. The pagination counter and maxPageNumber, both
 * updated from replies, decide when the scroll listener stops asking for more.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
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

import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.TrendingFunAdapter;
import com.melnovik.databinding.FragmentTrendingBinding;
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

public class TrendingFragment extends BaseFragment {

    /**
     * Host context saved in onAttach. The toolbar calls cast it to HomeActivity and onClick casts
     * it to Activity, so the host must be a HomeActivity or those casts throw ClassCastException.
     */
    private Context mContext;
    /**
     * The adapter is static so the static updateList can reach it without an instance. It holds
     * the adapter of whichever view was created most recently, until that fragment is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static TrendingFunAdapter adapterTrending;
    private FragmentTrendingBinding binding;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number sent with the next request. It starts at 1, goes up by one on each reply with a
     * non-empty status, and a swipe refresh sets it back to 1.
     */
    private int pagination = 1;
    /**
     * Events handed to the adapter in setAdapter; the response handler appends to it or clears it,
     * then calls notifyDataSetChanged.
     */
    private List<EventModel> arlTrending = new ArrayList<>();
    /**
     * Page count taken from the last reply. It stays 0 until a reply sets it, and 0 is below
     * pagination's starting value of 1, so scroll loads are refused until then.
     */
    private int maxPageNumber;

    /**
     * Load mode for eventsApi: with both false it is a first load with a blocking dialog, with
     * isPagination it is a bottom-bar load, and with isRefresh alone it is a swipe refresh. The
     * callbacks read these fields when the reply arrives, not when the request was sent.
     */
    private boolean isPagination = false;
    private boolean isRefresh = false;


    private RecyclerViewScrollListener scrollListener;


    private Animation slideDown;
    private Animation slideUp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending, container, false);
        binding = DataBindingUtil.bind(view);
        setToolbar();
        findIds(view);
        anim();
        // setAdapter must run before setPagination, because the scroll listener is built from the
        // mLayoutManager created there.
        setAdapter();
        onRefresh();
        setPagination();
        setListeners();

        // The first load leaves both flags false, so a full-screen progress dialog is shown. When
        // offline, the dialog's OK button starts the same load.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            eventsApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean okBtn) {
                    isPagination = false;
                    isRefresh = false;
                    eventsApi();
                }
            });
        }
        return view;
    }


    /**
     * Loaded once for each view; slideUp plays when the bottom progress bar appears and slideDown
     * when it hides.
     */
    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }


    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // pagination is the next page to ask for, so loading goes on while it has not
                // passed maxPageNumber. If pages decodes to 25, maxPageNumber is 3: pages 2 and 3
                // load on scroll, then pagination reaches 4 and the listener is reset instead.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        eventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean okBtn) {
                                isPagination = true;
                                isRefresh = false;
                                eventsApi();
                            }
                        });
                    }
                } else {
                    // Calls reset(0, true) on the listener instead of requesting a page past
                    // maxPageNumber.
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.recyclerTrending.addOnScrollListener(scrollListener);
    }


    private void onRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter returns to page 1 before the request, and the reply then clears the
                // old items before adding the new ones.
                pagination = 1;
                if (CommonUtils.isOnline(mContext)) {
                    isPagination = false;
                    isRefresh = true;
                    eventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean okBtn) {
                            isPagination = false;
                            isRefresh = true;
                            eventsApi();
                        }
                    });
                }
            }
        });
    }

    private void setAdapter() {
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerTrending.setLayoutManager(mLayoutManager);
        binding.recyclerTrending.setVerticalScrollBarEnabled(true);
        // The new adapter also goes into the static field, replacing any adapter that an earlier
        // view stored there.
        adapterTrending = new TrendingFunAdapter(mContext, arlTrending);
        binding.recyclerTrending.setAdapter(adapterTrending);
        binding.recyclerTrending.setNestedScrollingEnabled(false);
        binding.recyclerTrending.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Marks the trending tab and sets the title on the host. It is called from onCreateView and
     * again from every onResume, so the shared toolbar is set for this screen each time the
     * fragment resumes.
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setTrendingActive();
        ((HomeActivity) mContext).setActionBarTitle(getString(R.string.trending));
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).resetToolbar(false);
    }

    /**
     * Views come from the data binding, so nothing is looked up here.
     */
    @Override
    public void findIds(View view) {
    }

    @Override
    public void setListeners() {
        // This fragment handles all three clicks, and onClick dispatches them by view id.
        binding.llNoListing.setOnClickListener(this);
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A stored user_id equal to unauthorized_user, compared without regard to case, opens
            // MainActivity with auth set to NO in a new task; any other user goes to
            // ReferActivity. Both screens slide in from the right.
            case R.id.ll_refer:
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent in = new Intent(getContext(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    in.putExtras(bundle);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;

            // Routes exactly as the refer panel above does.
            case R.id.tv_know_more:
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent in = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    in.putExtras(bundle);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
        }
    }

    /*******
     * API Calling
     ******/

    private void eventsApi() {
        // Sends the current page number, encoded through CommonUtils. A swipe refresh starts no
        // indicator here, because the SwipeRefreshLayout already shows its own spinner.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));

        if (!isPagination && !isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        } else if (isPagination) {
            binding.progressBarBottom.startAnimation(slideUp);
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        // enqueue returns at once, and onResponse or onFailure handles the result later.
        Call<ApiResponse> call_register = APIExecutor.getApiService(mContext).calledTrendingEventsApi(apiRequest);
        call_register.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Stops the indicator that the request started, chosen by the same flags; the
                // final else is the swipe-refresh case.
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                } else if (isPagination) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                            // The counter moves on as soon as a non-empty status arrives, before
                            // the code is checked, so a 0 code also moves on. Only the branch for
                            // another code with no message steps it back.
                            pagination++;
                            // The status arrives encoded; after decoding, 1 and 0 each have their
                            // own branch and any other value falls to the last one.
                            String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                            LogUtils.errorLog("response_code", response_code);
                            if (response_code.equalsIgnoreCase("1")) {
                                // The swipe spinner has already been stopped above for any code,
                                // so this check normally finds it idle.
                                if (binding.swipeRefreshLayout.isRefreshing()) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                                binding.llRefer.llParent.setVisibility(View.VISIBLE);
                                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                                if (response.body().getEvent() != null && response.body().getEvent().size() > 0) {

                                    binding.llNoListing.setVisibility(View.GONE);
                                    // Only a refresh replaces the list; first loads and page loads
                                    // append. After a refresh pagination is already 2 at this
                                    // point, so the next scroll load fetches page 2.
                                    if (isRefresh && !isPagination) {
                                        arlTrending.clear();
                                    }
                                    arlTrending.addAll(response.body().getEvent());
                                    adapterTrending.notifyDataSetChanged();
                                }else if (isRefresh || arlTrending.isEmpty()) {
                                    // An empty event list on a refresh, or with no earlier items,
                                    // hides the list and shows the no-listing view, which is
                                    // clickable.
                                    binding.llNoListing.setVisibility(View.VISIBLE);
                                    binding.swipeRefreshLayout.setVisibility(View.GONE);
                                }
                                if (response.body().getPages() != null) {
                                    // pages is decoded, divided by 10 and rounded up: 25 gives 3,
                                    // 30 gives 3 and 31 gives 4. A value that does not decode to
                                    // an integer throws NumberFormatException.
                                    int pages = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                    maxPageNumber = (int) Math.ceil((double) pages / 10);
                                }

                            } else if (response_code.equalsIgnoreCase("0")) {
                                // The decoded message is shown as a toast, and the list stays
                                // unchanged.
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                if(response.body() != null && response.body().getMsg() != null) {
                                    CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                                }else{
                                    // Undoes the increment above so that the retry asks for the
                                    // same page again.
                                    pagination--;
                                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                        @Override
                                        public void onSuccess(boolean okBtn) {
                                            eventsApi();
                                        }
                                    });
                                }
                            }
                        } else {
                            // A missing status, a null body or a null response each offer a retry
                            // through the no-internet dialog. The retry reuses the current flags
                            // and page number.
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean okBtn) {
                                    eventsApi();
                                }
                            });
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean okBtn) {
                                eventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean okBtn) {
                            eventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a transport failure the page counter was never advanced, so a retry from this
                // dialog requests the same page. The active indicator is then hidden in the same
                // way as in onResponse.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean okBtn) {
                        eventsApi();
                    }
                });
                if (!isPagination && !isRefresh) {
                    CommonUtils.hideProgressDialog();
                } else if (isPagination) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Changes one row of the adapter from the latest view. adapterTrending is null until some
     * TrendingFragment has created its view, and again once that fragment is destroyed, so calling
     * this at those times throws NullPointerException.
     */
    public static void updateList(int pos, String hasVoted) {
        adapterTrending.setData(pos, hasVoted);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static adapter is cleared only if this fragment's list still uses it, so destroying
        // an older fragment does not drop the adapter of a newer view.
        if (binding != null && binding.recyclerTrending.getAdapter() == adapterTrending) {
            adapterTrending = null;
        }
    }
}
