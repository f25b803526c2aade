/*
 * Shows a scrolling list of events fetched page by page from the events API, with
 * swipe-to-refresh, load-more on scroll and a filter screen opened from a floating button. Every
 * load goes through eventsApi, which reads the shared fields pagination, the filter values,
 * category and the isPagination/isRefresh mode flags. Callers set those fields first, then call
 * it. The reply handler picks its progress indicator and list handling from the mode the request
 * was sent in, and it advances pagination and recomputes maxPageNumber. The static current and
 * currentAdapter fields let updateList and showFab reach the live view from outside an instance.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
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
import com.melnovik.activity.FilterActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.EventsAdapter;
import com.melnovik.databinding.FragmentEventsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventModel;
import com.melnovik.util.AppConstant;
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

@SuppressLint("StaticFieldLeak")
public class EventsFragment extends BaseFragment {

    /**
     * Set in onAttach and cast to Activity and HomeActivity elsewhere, so the host must be a
     * HomeActivity or setToolbar throws ClassCastException.
     */
    private Context mContext;
    private FragmentEventsBinding binding;
    /**
     * current and currentAdapter are static so updateList and showFab can reach them without an
     * instance. They point at the most recently created view until that view is destroyed; each
     * instance itself uses its own, so a late reply to an old instance leaves a newer one's views
     * alone.
     */
    private static FragmentEventsBinding current;
    private static EventsAdapter currentAdapter;
    private RecyclerViewScrollListener scrollListener;
    private LinearLayoutManager mLayoutManager;
    /**
     * pagination starts at 1 and maxPageNumber at 0, so until a reply carries a page count,
     * onLoadMore finds 0 >= 1 false and requests nothing.
     */
    private int pagination = 1, maxPageNumber;
    private Animation slideUp, slideDown;
    /**
     * day and price are sent as "NO" and the dates as empty until the filter screen returns
     * values. filter switches from "NO" to "YES" once a filter result is applied.
     */
    private String filter, day = "", fromDate = "", toDate = "", price = "";
    /**
     * Backing list shared with adapterEvents; it is changed in place and the adapter is notified,
     * never replaced.
     */
    private List<EventModel> arlEvents = new ArrayList<>();
    private EventsAdapter adapterEvents;
    /**
     * Mode of the next eventsApi call: both false is a full load with a blocking dialog,
     * isPagination appends a page, isRefresh is a swipe refresh.
     */
    private boolean isPagination = false, isRefresh = false;
    /**
     * Filled from the "header_text" and "id" arguments when present; otherwise they stay empty
     * strings and are sent or shown as such.
     */
    private String header="", category="";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        current = binding = DataBindingUtil.bind(view);
        // Arguments must be read before setToolbar and setAdapter, which both use header.
        mGetIntent();
        setToolbar();
        // Sets the unfiltered defaults before the first request is built from them.
        filter = "NO";
        day = "NO";
        price = "NO";
        anim();
        setAdapter();

        // If offline, the first load waits until the no-internet dialog reports back, then runs as
        // a full load.
        if (CommonUtils.isOnline(mContext)) {
            isPagination = false;
            isRefresh = false;
            eventsApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isInternetAvailable) {
                    isPagination = false;
                    isRefresh = false;
                    eventsApi();
                }
            });
        }

        // Registered after the first request is enqueued. Retrofit on Android delivers callbacks
        // on the main thread, so the reply cannot arrive before these listeners exist.
        onRefresh();
        setPagination();
        setListeners();

        return view;
    }

    /**
     * Each argument is copied only when non-null, so a missing key keeps the empty default.
     */
    private void mGetIntent(){
        if(getArguments() != null) {
            if( getArguments().getString("id") != null) {
                category = getArguments().getString("id");
            }
            if( getArguments().getString("header_text") != null) {
                header = getArguments().getString("header_text");
            }
        }
    }

    /**
     * Sets the host toolbar's title to header and resets its state; onResume calls it again
     * whenever the fragment returns to the foreground.
     */
    private void setToolbar(){
        ((HomeActivity)mContext).setActionBarTitle(header);
        ((HomeActivity)mContext).setAllDeactive();
        ((HomeActivity)mContext).getTitlebar().setClickable(true);
        ((HomeActivity)mContext).resetToolbar(false);
    }

    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    private void setPagination() {
        // The listener is built on mLayoutManager, so setAdapter must have run first, as
        // onCreateView ensures.
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // pagination is raised after each page that loads, so it always holds the next
                // page to request. With maxPageNumber 3, pages 1 to 3 are fetched,
                // pagination reaches 4, and loading stops.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        isRefresh = false;
                        eventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isInternetAvailable) {
                                isPagination = true;
                                isRefresh = false;
                                eventsApi();
                            }
                        });
                    }
                } else {
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.recyclerEvents.addOnScrollListener(scrollListener);
    }

    private void onRefresh() {
        // A swipe restarts from page 1 in refresh mode, so the reply replaces the list instead of
        // appending.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtils.isOnline(mContext)) {
                    pagination = 1;
                    isPagination = false;
                    isRefresh = true;
                    eventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isInternetAvailable) {
                            pagination = 1;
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
        // The layout manager is kept in a field because the scroll listener in setPagination needs
        // it.
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.recyclerEvents.setLayoutManager(mLayoutManager);
        binding.recyclerEvents.setVerticalScrollBarEnabled(true);
        // The adapter holds arlEvents itself, so later clear and addAll calls need only
        // notifyDataSetChanged.
        currentAdapter = adapterEvents = new EventsAdapter(mContext, arlEvents, header);
        binding.recyclerEvents.setAdapter(adapterEvents);
        binding.recyclerEvents.setNestedScrollingEnabled(false);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        binding.recyclerEvents.setItemAnimator(itemAnimator);
    }

    @Override
    public void setListeners() {
        // All four views route to onClick through this fragment, which BaseFragment presumably
        // lets act as the click listener.
        binding.btnSlideUp.setOnClickListener(this);
        binding.llNoListing.setOnClickListener(this);
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_slide_up:
                // The current filter values go to the filter screen, and its result comes back
                // through onActivityResult with request SHOW_FILTER.
                Intent intent = new Intent(mContext, FilterActivity.class);
                intent.putExtra("from_date", fromDate);
                intent.putExtra("to_date", toDate);
                intent.putExtra("day", day);
                intent.putExtra("price", price);
                // From Lollipop on, the button is the shared element of a scene transition, using
                // the transition_dialog name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivityForResult(intent, AppConstant.SHOW_FILTER, ActivityOptions.makeSceneTransitionAnimation(((Activity) mContext), binding.btnSlideUp, getString(R.string.transition_dialog)).toBundle());
                } else {
                    startActivityForResult(intent, AppConstant.SHOW_FILTER);
                }
                // The button stays hidden while the filter screen is open. Only an OK result for
                // request SHOW_FILTER shows it again here; showFab is the other way back.
                binding.btnSlideUp.hide();
                break;
            case R.id.tv_know_more:
                // A user_id preference of "unauthorized_user" opens MainActivity with auth "NO" in
                // a new task; any other user goes to ReferActivity. The ll_refer case below does
                // the same.
                if (PreferenceManager.getStringPreferences(mContext,
                        "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent i = new Intent(mContext, MainActivity.class);
                    Bundle b = new Bundle();
                    b.putString("auth", "NO");
                    i.putExtras(b);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                            R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                            R.anim.slide_to_left);
                }
                break;
            case R.id.ll_refer:
                if (PreferenceManager.getStringPreferences(mContext,
                        "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent i = new Intent(getContext(), MainActivity.class);
                    Bundle b = new Bundle();
                    b.putString("auth", "NO");
                    i.putExtras(b);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                            R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                            R.anim.slide_to_left);
                }
                break;
        }
    }

    private void eventsApi() {
        // Each request field, including the page number as text, is passed through
        // CommonUtils.encodeBaseString before sending; the status and pages in the reply are
        // decoded the matching way.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setFilter(CommonUtils.encodeBaseString(filter));
        apiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        apiRequest.setCategory(CommonUtils.encodeBaseString(category));
        apiRequest.setFromDate(CommonUtils.encodeBaseString(fromDate));
        apiRequest.setToDate(CommonUtils.encodeBaseString(toDate));
        apiRequest.setDay(CommonUtils.encodeBaseString(day));
        apiRequest.setPrice(CommonUtils.encodeBaseString(price));

        // A refresh shows no extra indicator because the swipe layout already shows its own
        // spinner.
        if (!isPagination && !isRefresh)
            CommonUtils.showProgressDialog(mContext);
        else if (isPagination) {
            binding.progressBarBottom.startAnimation(slideUp);
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }

        // Copies the mode into finals so the reply is handled by the mode this request was sent
        // in, even if another call changes the fields first.
        final boolean pageLoad = isPagination, refreshLoad = isRefresh;
        APIExecutor.getApiService(mContext).calledEventsApi(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A full load clears the list as soon as any reply arrives, before the status is
                // checked.
                if (!pageLoad && !refreshLoad) {
                    CommonUtils.hideProgressDialog();
                    arlEvents.clear();
                } else if (pageLoad) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }

                // Stops the swipe spinner whatever the mode, since a refresh may have been started
                // during another kind of load.
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null
                            && response.body().getStatus().length() > 0) {
                        // Only a decoded status of "1" counts as success; "0" and others show the
                        // server message.
                        String code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", code);
                        if (code.equalsIgnoreCase("1")) {
                            // Advanced on every successful reply, even one with no events. A
                            // failed call leaves it unchanged, so a retry asks for the same page.
                            pagination++;
                            binding.llRefer.llParent.setVisibility(View.VISIBLE);
                            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            // A refresh clears the list only when the reply has events, and a
                            // paged load just appends. For example, page 2 with 10 items brings
                            // the list from 10 to 20.
                            if (response.body().getEvent() != null && response.body().getEvent().size() > 0) {
                                binding.llNoListing.setVisibility(View.GONE);
                                binding.btnSlideUp.show();
                                if (refreshLoad && !pageLoad)
                                    arlEvents.clear();
                                arlEvents.addAll(response.body().getEvent());
                                adapterEvents.notifyDataSetChanged();
                            } else if (!pageLoad) {
                                binding.llNoListing.setVisibility(View.VISIBLE);
                                binding.swipeRefreshLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getPages() != null) {
                                // Server sends the item count; pages hold 10 items each
                                maxPageNumber = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
                                // For example, a decoded count of 25 gives 2.5, which rounds up to
                                // 3 pages. A value that does not parse as an integer throws
                                // NumberFormatException here.
                                maxPageNumber = (int) Math.ceil((double) maxPageNumber / 10.0);
                            }
                        } else if (code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null)
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        else {
                            // With no message to show, the dialog's callback calls eventsApi again
                            // with whatever field values are current at that moment.
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isInternetAvailable) {
                                    eventsApi();
                                }
                            });
                        }
                    } else {
                        // A missing body or an empty status is handled like a network failure and
                        // offers a retry.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isInternetAvailable) {
                                eventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isInternetAvailable) {
                            eventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The retry dialog is shown first, then the indicators for this request's mode are
                // cleared and the filter button is shown again.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isInternetAvailable) {
                        eventsApi();
                    }
                });

                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                binding.btnSlideUp.show();

                if (!pageLoad && !refreshLoad)
                    CommonUtils.hideProgressDialog();
                else if (pageLoad) {
                    binding.progressBarBottom.startAnimation(slideDown);
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }
            }
        });
    }

    @Override
    public void findIds(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the toolbar because other screens can change the shared HomeActivity toolbar
        // while this fragment is hidden.
        setToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result leaves the button hidden until showFab is called.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.SHOW_FILTER) {
            binding.btnSlideUp.show();
            // Each extra replaces the stored value only when present, so a null extra keeps the
            // previous filter.
            if (data != null) {
                if (data.getStringExtra("from_date") != null)
                    fromDate = data.getStringExtra("from_date");
                if (data.getStringExtra("to_date") != null)
                    toDate = data.getStringExtra("to_date");
                if (data.getStringExtra("day") != null)
                    day = data.getStringExtra("day");
                if (data.getStringExtra("price") != null)
                    price = data.getStringExtra("price");
                // Both the list and the empty view are hidden until the filtered reply decides
                // which one to show.
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.llNoListing.setVisibility(View.GONE);
                // A filtered search restarts at page 1 as a full load, so the reply clears the old
                // list and shows the blocking dialog.
                filter = "YES";
                pagination = 1;
                isPagination = false;
                isRefresh = false;
                if (CommonUtils.isOnline(mContext)) {
                    eventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isInternetAvailable) {
                            eventsApi();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the statics only if they still point at this instance's view, so destroying an
        // older instance leaves a newer one reachable.
        if (current == binding) {
            current = null;
            currentAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Does nothing while no events view is shown, since currentAdapter is only set in setAdapter.
     */
    public static void updateList(int pos, String happened_at) {
        if (currentAdapter != null)
            currentAdapter.setData(pos, happened_at);
    }

    /**
     * Shows the filter button of the current view, if one exists; with no view attached it does
     * nothing.
     */
    public static void showFab() {
        if (current != null)
            current.btnSlideUp.show();
    }


}
