/*
 * Fetches one notification by the id in the "notification_id" extra and shows its HTML
 * description. The id is Base64-style encoded before it is sent, and the response status and texts
 * are decoded before use. Status "1" fills the description, status "0" shows the server message as
 * a toast, and other results show a message or a dialog. When the device is offline, the request
 * is sent only after the user confirms the no-internet dialog.
 */
package com.melnovik.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityNotificationDetailBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDetailActivity extends BaseActivity {
    private ActivityNotificationDetailBinding binding;
    private Context mContext;

    private String notificationId;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        binding = DataBindingUtil.setContentView (this, R.layout.activity_notification_detail);
        mContext = NotificationDetailActivity.this;
        // Swaps the "sans-serif" family for the bundled font file before any text is loaded.
        TypefaceUtil.overrideFont (mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        setToolbar ();
        // Must run before the request, which encodes notificationId.
        mGetIntent ();

        if (CommonUtils.isOnline (mContext)) {
            getNotificationApi ();
        } else {
            CommonUtils.showNoInternetDialog (mContext, new CallOkInterface () {
                @Override
                public void onSuccess (boolean ok) {
                    // Retries once when the user confirms, whether or not the connection has
                    // returned.
                    getNotificationApi ();
                }
            });
        }
    }

    @Override
    public void onClick (View v) {

    }

    @Override
    public void setToolbar () {

    }

    private void mGetIntent() {
        if(getIntent() != null && getIntent ().getStringExtra ("notification_id") != null) {
            notificationId = getIntent ().getStringExtra ("notification_id");
        }
    }

    @Override
    public void findIds () {

    }

    @Override
    public void setListeners () {

    }

    /**
     * Sends the toolbar's up action through onBackPressed; returning true marks it handled.
     */
    @Override
    public boolean onSupportNavigateUp () {
        onBackPressed();
        return true;
    }

    private void getNotificationApi() {
        CommonUtils.showProgressDialog (mContext);

        ApiRequest apiRequest = new ApiRequest ();
        // If the extra was missing, String.valueOf turns the null id into the literal text "null",
        // and that text is encoded and sent.
        apiRequest.setId (CommonUtils.encodeBaseString (String.valueOf (notificationId)));

        Call<ApiResponse> call = APIExecutor.getApiService (mContext).calledNotificationDetail (apiRequest);
        call.enqueue (new Callback<ApiResponse> () {
            @Override
            public void onResponse (Call<ApiResponse> call, Response<ApiResponse> response) {
                // Hidden first so that each branch below runs without the progress dialog on
                // screen.
                CommonUtils.hideProgressDialog ();
                if(response != null) {
                    if(response.body () != null && response.body ().getStatus () != null && response.body ().getStatus ().length () > 0) {
                        String statusCode = CommonUtils.decodeBaseString (response.body ().getStatus ());
                        LogUtils.errorLog ("response_code",statusCode);
                        // The decoded status drives the branch: "1" is success, "0" is a reported
                        // error, and anything else falls to the generic handling.
                        if(statusCode.equalsIgnoreCase ("1")) {
                            // The description is shown only when the title is also present,
                            // although the title itself is not displayed.
                            if(response.body ().getTitle () != null && response.body ().getDescription () != null) {
                                binding.tvDesc.setText (Html.fromHtml (CommonUtils.decodeBaseString (response.body ().getDescription ())));
                            }
                        } else if(statusCode.equalsIgnoreCase ("0")) {
                            // Unlike the branch below, this one decodes the message without a null
                            // check.
                            CommonUtils.showToast (mContext, CommonUtils.decodeBaseString (response.body ().getMsg ()));
                        } else {
                            if (response.body () != null && response.body ().getMsg () != null) {
                                CommonUtils.showToast (mContext, CommonUtils.decodeBaseString (response.body ().getMsg ()));
                            } else {
                                CommonUtils.showDialog ("Internet is very weak.", mContext);
                            }
                        }
                    } else {
                        CommonUtils.showDialog ("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog ("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure (Call<ApiResponse> call, Throwable t) {
                // On a transport failure only the progress dialog is dismissed; no message or
                // retry follows.
                CommonUtils.hideProgressDialog ();
            }
        });
    }
}
