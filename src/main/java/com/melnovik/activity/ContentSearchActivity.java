/*
 * Search screen. On creation it asks the server for products and previously searched keywords, and
 * shows the keywords in a RecyclerView. As the user types, it filters the product list by name and
 * swaps the adapter's content between keyword history and product matches. Submitting a non-empty
 * query, by the toolbar button or the keyboard search action, opens SearchedEventsActivity with
 * the text under "keyword" and closes this screen. The shared arlProduct and arlKeywords lists are
 * filled only by the network callback, so typing before the reply arrives finds no products.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.adapter.SearchedKeywordAdapter;
import com.melnovik.databinding.ActivityContentSearchBinding;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.ProductModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ContentSearchActivity extends BaseActivity implements TextWatcher {

    /**
     * Every product from the server reply, and the source that onTextChanged filters by name;
     * stays empty until the getSearchKeywords callback succeeds.
     */
    private List<ProductModel> arlProduct = new ArrayList<>();
    /**
     * Past searched keywords. The adapter is built on this same list, so the callback appends to
     * it and calls notifyDataSetChanged rather than creating a new adapter.
     */
    private List<ProductModel> arlKeywords = new ArrayList<>();
    private Context mContext;
    private SearchedKeywordAdapter adapterSearchedKeyword;
    /**
     * Public and static, so one value is shared by every instance; it holds the history drawable
     * while keywords are listed and the search drawable while product matches are listed.
     */
    public static int icon;
    private ActivityContentSearchBinding binding;
    /**
     * One Bundle reused for every launch; each search overwrites its "keyword" entry before the
     * Bundle is attached to the Intent.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif", "proximanova-regular-webfont.ttf");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_search);
        mContext = this;
        bundle = new Bundle();
        // The request is enqueued before setAdapter runs. This works because the Retrofit callback
        // is delivered later on the main thread, after onCreate has created
        // adapterSearchedKeyword.
        getSearchKeywords();
        setToolbar();
        findIds();
        setListeners();
        setAdapter();
    }

    private void setAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Starts in history mode because the list first shows arlKeywords.
        icon = R.drawable.ic_history;

        binding.recyclerContentSearch.setLayoutManager(mLayoutManager);
        binding.recyclerContentSearch.setVerticalScrollBarEnabled(true);
        adapterSearchedKeyword = new SearchedKeywordAdapter(mContext, arlKeywords);
        binding.recyclerContentSearch.setAdapter(adapterSearchedKeyword);
        binding.recyclerContentSearch.setNestedScrollingEnabled(true);
        binding.recyclerContentSearch.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void findIds() {

    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void setListeners() {
        binding.toolbar.btnSearchContent.setOnClickListener(this);
        // The activity itself is the TextWatcher, so every edit runs onTextChanged.
        binding.toolbar.etSearchContent.addTextChangedListener(this);
        binding.toolbar.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false and keep
                // their default handling. True is returned even when validation fails, so the
                // keyboard action still counts as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (validateAutocomplete(v)) {
                        Intent intent = new Intent(ContentSearchActivity.this, SearchedEventsActivity.class);
                        bundle.putString("keyword", binding.toolbar.etSearchContent.getText().toString());
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 1);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        // Removes this screen once the results screen has been started.
                        finish();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; any other view routed to this listener falls through.
        switch (v.getId()) {
            case R.id.btn_search_content:
                if (validateAutocomplete(v)) {
                    Intent intent = new Intent(this, SearchedEventsActivity.class);
                    bundle.putString("keyword", binding.toolbar.etSearchContent.getText().toString());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                }
                break;
        }
    }

    public void backButtonOnClick(View v) {
        onBackPressed();
        // The keyboard is hidden after onBackPressed, which has already called finish.
        CommonUtils.hideSoftKeyboard((Activity) mContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the leftward slide, the reverse of the one used when opening the results screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void getSearchKeywords() {
        ApiRequest request = new ApiRequest();
        // The device token is the stored "device_id" preference passed through
        // CommonUtils.encodeBaseString. The reply's status is likewise run through
        // decodeBaseString before it is compared.
        request.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id")));

        APIExecutor.getApiService(mContext).calledListProducts(request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    // A reply is used only if the body and a non-empty status are present.
                    // Anything else, status "0" and onFailure all leave both lists unchanged and
                    // show nothing.
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {

                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", status);
                        if (status.equalsIgnoreCase("1")) {

                            if (response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                                // Products are appended without a UI refresh, since they are read
                                // only when the user next types.
                                arlProduct.addAll(response.body().getProducts());
                            }
                            if (response.body().getSearchedKeywords() != null && response.body().getSearchedKeywords().size() > 0) {
                                arlKeywords.addAll(response.body().getSearchedKeywords());
                                adapterSearchedKeyword.notifyDataSetChanged();
                            }
                        } else if (status.equalsIgnoreCase("0")) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Rejects only zero-length text; a query of spaces passes and is sent untrimmed.
     */
    private boolean validateAutocomplete(View view) {
        if (binding.toolbar.etSearchContent.getText().toString().length() == 0) {
            binding.toolbar.etSearchContent.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.please_enter_keyword));
            return false;
        }
        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // A match is a case-insensitive substring test after trimming both sides. For example,
        // typing " Gala" trims to "gala" and matches a product named "Summer Gala". An all-space
        // query trims to "", which every name contains.
        final List<ProductModel> filteredList = new ArrayList<>();
        for (ProductModel arlProduct : arlProduct) {
            if (arlProduct.getProductName().toLowerCase().trim().contains(charSequence.toString().toLowerCase().trim())) {
                filteredList.add(arlProduct);
            }
        }

        // changeView runs first. For an empty query the branch below overrides its visibility
        // choice, so the keyword history is always shown, even when no products are loaded.
        changeView(filteredList, charSequence.toString());
        if (charSequence.toString().equalsIgnoreCase("")) {
            icon = R.drawable.ic_history;
            binding.recyclerContentSearch.setVisibility(View.VISIBLE);
            binding.tvNoResult.setVisibility(View.GONE);
            adapterSearchedKeyword.updateList(arlKeywords);
        } else {
            icon = R.drawable.ic_search_black;
            adapterSearchedKeyword.updateList(filteredList);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Shows the list when there is at least one match; otherwise it hides the list and shows a "No
     * result found" message. The null branch repeats the empty case.
     */
    private void changeView(List<ProductModel> filteredNames, String character) {
        if (filteredNames != null) {
            if (filteredNames.size() > 0) {
                binding.recyclerContentSearch.setVisibility(View.VISIBLE);
                binding.tvNoResult.setVisibility(View.GONE);
            } else {
                binding.recyclerContentSearch.setVisibility(View.GONE);
                binding.tvNoResult.setVisibility(View.VISIBLE);
                String result = "No result found for \"" + character + "\"";
                Spannable spannable = new SpannableString(result);
                // Index 20 is where the opening quote sits, because "No result found for " is 20
                // characters long, so the quoted query is drawn black. For "ab" the text is 24
                // characters long and the span covers 20 to 24.
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 20, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNoResult.setText(spannable);

            }
        } else {
            binding.recyclerContentSearch.setVisibility(View.GONE);
            binding.tvNoResult.setVisibility(View.VISIBLE);
            String result = "No result found for \"" + character + "\"";
            Spannable spannable = new SpannableString(result);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 20, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvNoResult.setText(spannable);
        }
    }
}
