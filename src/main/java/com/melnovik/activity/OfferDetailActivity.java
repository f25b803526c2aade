/*
 * Loads one promotional offer by the id in the "offer_id" extra and shows it with the title from
 * "header_text" in the toolbar. The id is encoded before sending and the status and texts are
 * decoded on return. A success status reveals the content and fills the description, terms and
 * image sections that are present. A missing response, a missing status or a transport failure
 * shows a no-internet dialog whose confirmation repeats the whole request. The toolbar's menu icon
 * serves as a back button that slides the screen out to the right.
 */
package com.melnovik.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityOfferDetailBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailActivity extends BaseActivity {
    private ActivityOfferDetailBinding binding;
    private Context mContext;

    /**
     * Both stay null when their extras are absent.
     */
    private String title, id;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        binding = DataBindingUtil.setContentView (this, R.layout.activity_offer_detail);
        mContext = OfferDetailActivity.this;

        // Extras are read first because setToolbar uses title and the request uses id.
        mGetIntent ();
        setToolbar ();
        setListeners ();

        if (CommonUtils.isOnline (mContext)) {
            promoDetailsApi ();
        } else {
            CommonUtils.showNoInternetDialog (mContext, new CallOkInterface () {
                @Override
                public void onSuccess (boolean ok) {
                    promoDetailsApi ();
                }
            });
        }
    }

    private void mGetIntent() {
        if(getIntent() != null) {
            if(getIntent ().getStringExtra ("header_text") != null) {
                title = getIntent ().getStringExtra ("header_text");
            }

            if(getIntent ().getStringExtra ("offer_id") != null) {
                id = getIntent ().getStringExtra ("offer_id");
            }
        }
    }

    @Override
    public void setToolbar () {
        binding.toolbar.tvToolbarTitle.setText (title);
        // The menu icon is made visible here because setListeners makes it act as the back button.
        binding.toolbar.ivMenu.setVisibility (View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp () {
        onBackPressed ();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-out animation below can replace the default
        // exit animation.
        finish();
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }

    @Override
    public void findIds () {

    }

    @Override
    public void setListeners () {
        binding.toolbar.ivMenu.setOnClickListener (this);
    }

    @Override
    public void onClick (View v) {
        switch (v.getId ()) {
            case R.id.iv_menu:
                onBackPressed ();
                break;
        }
    }

    private void promoDetailsApi() {
        CommonUtils.showProgressDialog (mContext);

        ApiRequest apiRequest = new ApiRequest ();
        apiRequest.setId (CommonUtils.encodeBaseString (id));
        // Uses the application context for the service, unlike the progress dialogs, which use the
        // activity.
        Call<ApiResponse> call = APIExecutor.getApiService (getApplicationContext ()).calledPromoDetailsApi (apiRequest);
        call.enqueue (new Callback<ApiResponse> () {
            @Override
            public void onResponse (Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog ();
                if (response != null) {
                    if (response.body () != null && response.body ().getStatus () != null && response.body ().getStatus ().length () > 0) {
                        String statusCode = CommonUtils.decodeBaseString (response.body ().getStatus ());

                        // A status other than "1" or "0" only dismisses the progress dialog,
                        // leaving the content hidden.
                        if(statusCode.equalsIgnoreCase ("1")) {
                            // The parent layout becomes visible only on success, so nothing is
                            // shown for the failure branches.
                            binding.llParent.setVisibility (View.VISIBLE);
                            setData (response.body ());
                        } else if(statusCode.equalsIgnoreCase ("0")) {
                            CommonUtils.showDialog ("Something went wrong",mContext);
                        }
                    } else {
                        // Confirming repeats promoDetailsApi, which shows a new progress dialog
                        // and may lead back to this dialog, so retries continue as long as the
                        // user keeps confirming.
                        CommonUtils.showNoInternetDialog (mContext, new CallOkInterface () {
                            @Override
                            public void onSuccess (boolean ok) {
                                promoDetailsApi ();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog (mContext, new CallOkInterface () {
                        @Override
                        public void onSuccess (boolean ok) {
                            promoDetailsApi ();
                        }
                    });
                }
            }

            @Override
            public void onFailure (Call<ApiResponse> call, Throwable t) {
                // The dialog is shown before hideProgressDialog runs; both calls happen on every
                // failure.
                CommonUtils.showNoInternetDialog (mContext, new CallOkInterface () {
                    @Override
                    public void onSuccess (boolean ok) {
                        promoDetailsApi ();
                    }
                });
                CommonUtils.hideProgressDialog ();
            }
        });
    }

    /**
     * Each section becomes visible only when its field is non-null, so a response with only terms
     * shows only the terms block.
     */
    private void setData(ApiResponse response) {
        if(response.getDescription () != null) {
            binding.llDesc.setVisibility (View.VISIBLE);
            binding.tvDesc.setText (Html.fromHtml (CommonUtils.decodeBaseString (response.getDescription ())));
        }

        if(response.getTerms () != null) {
            binding.llTerms.setVisibility (View.VISIBLE);
            binding.tvTerms.setText (Html.fromHtml (CommonUtils.decodeBaseString (response.getTerms ())));
        }

        if(response.getImage () != null) {
            // The thumbnail placeholder stays in place while the image downloads.
            Picasso.with (mContext).load (response.getImage ()).placeholder (R.mipmap.thumbnail).into (binding.ivOffer);
        }
    }
}
