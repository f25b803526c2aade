/*
 * Shows a list of product categories from the popular-events endpoint, with a horizontal category
 * strip and a refer banner above it. onCreateView binds the layout, attaches adapters and the
 * swipe-refresh and click listeners, but the first load is started by setUserVisibleHint and
 * repeats only until one reply reports success. popularEventsApi runs the request and, on status
 * "1", passes the body to setData, which copies banners and decoded strings into static fields,
 * and to addData, which refills the list the adapter shows. The static adapter lets updateList
 * reach the current view's list from outside the fragment.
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

import com.melnovik.R;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.CategoriesAdapter;
import com.melnovik.adapter.PopularEventsAdapter;
import com.melnovik.databinding.FragmentPopularEventBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BannerImgModel;
import com.melnovik.retrofitwebservice.CategoryModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularEventFragment extends BaseFragment {

    /**
     * Static and set to true on every setUserVisibleHint call, whatever the argument; this file
     * never sets it back to false.
     */
    public static boolean isVisible = false;
    private Context mContext;
    private FragmentPopularEventBinding binding;
    /**
     * Static so that updateList can reach it; it holds the adapter built by the most recent
     * setAdapter call.
     */
    @SuppressLint("StaticFieldLeak")
    private static PopularEventsAdapter adapter;
    /**
     * Replaced only when a success reply carries a non-empty banner list, so an empty or missing
     * list keeps the previous banners.
     */
    public static List<BannerImgModel> arlBanner = new ArrayList<>();
    /**
     * Set only on a status "1" reply; until then each visible hint triggers a new load, and
     * afterwards loading happens only through swipe refresh.
     */
    private boolean hasLoadedOnce = false;
    /**
     * True for swipe-triggered loads, which rely on the swipe spinner and skip the blocking
     * progress dialog.
     */
    private boolean isRefresh;
    /**
     * The same list instance is handed to PopularEventsAdapter, so it is cleared and filled in
     * place and then the adapter is notified.
     */
    private List<CategoryModel> arlPopular = new ArrayList<>();
    private List<String> arlCategory = new ArrayList<>();
    /**
     * These static strings hold decoded values from the last success reply, and each one keeps its
     * old value when the reply leaves that field null.
     */
    public static String target;
    public static String id;
    public static String targetName;
    private static String bannerImage;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular_event, container, false);
        binding = DataBindingUtil.bind(view);
        setAdapter();
        onRefresh();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is cleared only if it still belongs to this view, so a newer view's adapter
        // stored in the static field is not wiped.
        if (binding.rvPopular.getAdapter() == adapter) {
            adapter = null;
        }
        super.onDestroyView();
    }

    private void setAdapter() {
        binding.rvPopular.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps arlPopular itself rather than a copy, which is what lets addData and
        // onResponse change the list and just call notifyDataSetChanged.
        adapter = new PopularEventsAdapter(mContext, arlPopular);
        binding.rvPopular.setAdapter(adapter);
        binding.rvPopular.setVerticalScrollBarEnabled(false);
        binding.rvPopular.setFocusable(false);
        binding.rvPopular.setItemAnimator(new DefaultItemAnimator());

        //---------------------------for horizontal categories listing--------------------------------------//
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The strip's adapter is given arlCategory, a list this file creates but does not fill.
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(mContext, arlCategory);
        binding.rvCategories.setAdapter(categoriesAdapter);
        binding.rvCategories.setVerticalScrollBarEnabled(true);
        binding.rvCategories.setNestedScrollingEnabled(false);
        binding.rvCategories.setItemAnimator(new DefaultItemAnimator());
    }

    private void onRefresh() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both paths mark the load as a refresh; offline, the request starts when the
                // no-internet dialog's OK callback fires, and its isOk value is ignored.
                if (CommonUtils.isOnline(mContext)) {
                    isRefresh = true;
                    popularEventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            isRefresh = true;
                            popularEventsApi();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisible = true;

        // isVisible() is Fragment's own check that the fragment is added and shown, not the static
        // field; it stays false before attach, so no request runs while mContext and binding are
        // unset.
        if (isVisible() && isVisibleToUser) {
            if (!hasLoadedOnce) {
                if (CommonUtils.isOnline(mContext)) {
                    isRefresh = false;
                    popularEventsApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            isRefresh = false;
                            popularEventsApi();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void findIds(View view) {
    }

    @Override
    public void setListeners() {
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know_more: {
                // A stored user_id equal to "unauthorized_user", compared ignoring case, sends the
                // user to MainActivity with auth set to "NO"; any other user opens ReferActivity.
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase(("unauthorized_user"))) {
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

            }
            break;
            // This case does the same as the tv_know_more case, so tapping anywhere on the refer
            // banner behaves like its button.
            case R.id.ll_refer: {
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase(("unauthorized_user"))) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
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

            }
            break;

        }
    }

    //--------------------------------------API CALL FOR LISTING---------------------------------------------//
    private void popularEventsApi() {
        // A refresh already shows the swipe spinner, so only the first load opens the blocking
        // dialog.
        if (!isRefresh) {
            CommonUtils.showProgressDialog(mContext);
        }
        APIExecutor.getApiService(mContext).calledPopularListEventsApi().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // Stops the swipe spinner on every reply, whatever its status.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }

                // Both branches clear the list before the status is read, so an error reply leaves
                // the list empty rather than showing old items.
                if (!isRefresh) {
                    CommonUtils.hideProgressDialog();
                    arlPopular.clear();
                } else if (isRefresh) {
                    arlPopular.clear();
                }
                // Notifying right after the clear keeps the RecyclerView in step with the emptied
                // list before any new data is added.
                binding.rvPopular.getAdapter().notifyDataSetChanged();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {

                        // The status arrives encoded and is decoded before comparison: "1" is
                        // success, "0" shows the decoded message, and any other value shows the
                        // message or, when there is none, offers a retry.
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", response_code);
                        if (response_code.equalsIgnoreCase("1")) {
                            binding.llRefer.llParent.setVisibility(View.VISIBLE);
                            hasLoadedOnce = true;
                            setData(response.body());
                            // When categories are null or empty, addData is skipped, so the list
                            // stays empty and the no-listing and refresh-layout visibility keep
                            // their previous state.
                            if (response.body().getCategories()!=null && response.body().getCategories().size()>0){
                                addData(response.body().getCategories());
                            }
                        } else if (response_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOk) {
                                        // The retry reuses the current isRefresh value, so it
                                        // shows the dialog or not just as the first attempt did.
                                        popularEventsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                popularEventsApi();
                            }
                        });

                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            popularEventsApi();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The retry dialog is shown before the spinner and progress dialog are cleared,
                // and the list is left as it was, unlike in onResponse.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        popularEventsApi();
                    }
                });

                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }

                if (!isRefresh) {
                    CommonUtils.hideProgressDialog();
                }
            }
        });
    }

    private void setData(ApiResponse apiResponse) {
        // Each value is copied only when the reply contains it, so a partial reply updates some
        // static fields and leaves the rest unchanged.
        if (apiResponse.getBanners() != null && apiResponse.getBanners().size() > 0) {
            arlBanner.clear();
            arlBanner.addAll(apiResponse.getBanners());
        }

        if (apiResponse.getTarget() != null) {
            target = CommonUtils.decodeBaseString(apiResponse.getTarget());
        }

        if (apiResponse.getTargetName() != null) {
            targetName = CommonUtils.decodeBaseString(apiResponse.getTargetName());
        }

        if (apiResponse.getBannerImage() != null) {
            bannerImage = CommonUtils.decodeBaseString(apiResponse.getBannerImage());
        }

        if (apiResponse.getId() != null) {
            id = CommonUtils.decodeBaseString(apiResponse.getId());
        }
    }


    /**
     * The parameter shadows the field of the same name, so this.arlPopular is the shown list and
     * arlPopular is the incoming data.
     */
    private void addData(List<CategoryModel> arlPopular) {
        List<CategoryModel> list = new ArrayList<>();
        for (int i = 0; i < arlPopular.size(); i++) {
            CategoryModel categoryModel = new CategoryModel();
            // Only categories with at least one product are kept, copied as new models holding
            // just name, id and products; for example, categories with 2, 0 and 5 products give a
            // list of two.
            if (arlPopular.get(i).getProducts() != null && arlPopular.get(i).getProducts().size() > 0) {
                categoryModel.setCatName(arlPopular.get(i).getCatName());
                categoryModel.setCatId(arlPopular.get(i).getCatId());
                categoryModel.setProducts(arlPopular.get(i).getProducts());
                list.add(categoryModel);
            }
        }

        // onResponse has already cleared the list; this clear repeats that for refreshes, so
        // addAll always starts from an empty list.
        if (isRefresh) {
            this.arlPopular.clear();
        }
        this.arlPopular.addAll(list);
        binding.rvPopular.getAdapter().notifyDataSetChanged();

        // With no kept categories the empty-state view is shown and the whole swipe layout is
        // hidden.
        if (this.arlPopular.size() > 0) {
            binding.llNoListing.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            binding.llNoListing.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the adapter created by the most recent setAdapter, so a view must have been created
     * first and not yet destroyed.
     */
    public static void updateList(int i, String id) {
        adapter.setData(i, id);
    }


}
