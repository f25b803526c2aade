/*
 * Shows gift cards in a paged RecyclerView. The first page is requested when the view is created,
 * and again when the fragment becomes visible while no page has loaded successfully. Further pages
 * are requested by a scroll listener until the page count from the server is passed. isPagination
 * decides whether a request is a fresh load, with a full-screen progress dialog and the list
 * replaced, or a next page, with a bottom progress bar and items appended. Both tappable parts of
 * the refer banner send an "unauthorized_user" to MainActivity with an auth extra and any other
 * user to ReferActivity.
 */
package com.melnovik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.GiftCardAdapter;
import com.melnovik.databinding.FragmentGiftCardBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.GiftsModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.RecyclerViewScrollListener;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose list, page counter and load flags are shared between the creation path, the
 * visibility hook, the scroll listener and the API callback.
 */
public class GiftCardFragment extends BaseFragment {

    /**
     * Backing list handed to GiftCardAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter always sees this same instance.
     */
    private List<GiftsModel> arlGiftCard = new ArrayList<>();
    private GiftCardAdapter adapter;
    private FragmentGiftCardBinding binding;
    private Context mContext;
    /**
     * Number of the next page to request. A fresh load resets it to 1, and each successful
     * response increments it.
     */
    private int pagination = 1;
    private RecyclerViewScrollListener scrollListener;
    /**
     * True while a next-page request is running, false for a fresh load; the response and failure
     * handlers read it to choose the progress indicator and whether to clear the list.
     */
    private boolean isPagination;
    /**
     * Stays 0 until a response carries pages. While it is 0, onLoadMore sees 0 < pagination and
     * only resets the listener.
     */
    private int maxPageNumber;
    private LinearLayoutManager mLayoutManager;
    private boolean onStart;
    /**
     * Becomes true only on a status "1" response; failures and unexpected replies clear it so the
     * next visibility change loads again.
     */
    private boolean hasLoadedOnce = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_gift_card, container, false);
        binding = DataBindingUtil.bind(mView);
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setAdapter();
        setPagination();
        setListeners();
        if (CommonUtils.isOnline(mContext)) {
            pagination = 1;
            giftCardApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOk) {
                    pagination = 1;
                    giftCardApi();
                }
            });
        }
        onStart = true;
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so before onCreateView this hook
        // requests nothing and the load there covers the first display.
        if (isVisible() && isVisibleToUser) {
            if (!hasLoadedOnce) {
                if (CommonUtils.isOnline(mContext)) {
                    pagination = 1;
                    isPagination = false;
                    giftCardApi();
                } else {
                    hasLoadedOnce = false;
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            pagination = 1;
                            isPagination = false;
                            giftCardApi();
                        }
                    });
                }
            }
        }
    }


    private void setAdapter() {
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvGiftCard.setLayoutManager(mLayoutManager);
        binding.rvGiftCard.setHasFixedSize(true);
        binding.rvGiftCard.setNestedScrollingEnabled(false);
        adapter = new GiftCardAdapter(mContext, arlGiftCard);
        binding.rvGiftCard.setAdapter(adapter);
    }

    private void setPagination() {
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: a decoded pages value of 25 gives maxPageNumber 3. Pages 1 to 3 load
                // and leave pagination at 4; since 3 >= 4 is false, the listener is reset instead
                // of requesting again.
                if (maxPageNumber >= pagination) {
                    if (CommonUtils.isOnline(mContext)) {
                        isPagination = true;
                        giftCardApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                // The retry keeps the current pagination, so it asks again for the
                                // page that could not be loaded.
                                isPagination = true;
                                giftCardApi();
                            }
                        });
                    }
                } else {
                    scrollListener.reset(0, true);
                }
            }
        };
        binding.rvGiftCard.addOnScrollListener(scrollListener);
    }

    @Override
    public void findIds(View mView) {
    }

    @Override
    public void setListeners() {
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refer:
                // Both click targets share this check. The "unauthorized_user" id opens
                // MainActivity with auth set to "NO" in a new task; any other id opens
                // ReferActivity; both use the same slide transition.
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent isSetting = new Intent(mContext, MainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("auth", "NO");
                    isSetting.putExtras(mBundle);
                    isSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(isSetting);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.tv_know_more:
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent isSetting = new Intent(mContext, MainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("auth", "NO");
                    isSetting.putExtras(mBundle);
                    isSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(isSetting);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
        }
    }

    private void giftCardApi() {
        try {
            // Closes any progress dialog already on screen before a new one may be shown; an
            // exception here is printed and the request still goes ahead.
            CommonUtils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = new ApiRequest();
        // The page number is sent as text through encodeBaseString, for example page 2 becomes the
        // encoded "2".
        apiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
        if (!isPagination) {
            CommonUtils.showProgressDialog(mContext);
        } else {
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            binding.progressBarBottom.setIndeterminate(true);
        }
        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledGiftCardsApi(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A fresh load clears the list as soon as any response arrives, so page 1 replaces
                // the earlier items instead of being added after them.
                if (!isPagination) {
                    CommonUtils.hideProgressDialog();
                    arlGiftCard.clear();
                } else if (isPagination) {
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseArl = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseArl);
                        if (responseArl.equalsIgnoreCase("" + 1)) {
                            hasLoadedOnce = true;
                            // Incremented on every status "1" reply, even one with no gifts, so
                            // the next scroll requests the following page.
                            pagination++;
                            if (response.body().getGifts() != null && response.body().getGifts().size() > 0) {
                                binding.llNoListing.setVisibility(View.GONE);
                                binding.llRefer.llParent.setVisibility(View.VISIBLE);
                                arlGiftCard.addAll(response.body().getGifts());
                                adapter.notifyDataSetChanged();
                            } else if (arlGiftCard.isEmpty()) {
                                binding.llNoListing.setVisibility(View.VISIBLE);
                            }
                            if (response.body().getPages() != null) {
                                // total item count, 10 items per page
                                maxPageNumber = (int) Math.ceil((double) Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages())) / 10);
                            }
                        } else if (responseArl.equalsIgnoreCase("" + 0)) {
                            // Status "0" shows the server message and leaves hasLoadedOnce
                            // unchanged.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            // Any other status marks the load as not done. A message is shown if
                            // present; otherwise a retry dialog repeats the request with the
                            // current page and mode.
                            hasLoadedOnce = false;
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOk) {
                                        giftCardApi();
                                    }
                                });
                            }
                        }
                    } else {
                        hasLoadedOnce = false;
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                giftCardApi();
                            }
                        });
                    }
                } else {
                    hasLoadedOnce = false;
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            giftCardApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The retry dialog is shown before the progress indicator matching isPagination is
                // cleared; the retry reuses the current pagination and isPagination.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        giftCardApi();
                    }
                });
                hasLoadedOnce = false;
                if (!isPagination) {
                    CommonUtils.hideProgressDialog();
                } else if (isPagination) {
                    binding.progressBarBottom.setVisibility(View.GONE);
                    binding.progressBarBottom.setIndeterminate(false);
                }
            }
        });
    }
}
