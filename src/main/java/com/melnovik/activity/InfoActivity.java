/*
 * Shows an info page fetched from the server and a contact form that posts a message back. The
 * extras "value" and "offer_id" become page and id, and both are encoded before infoApi sends
 * them. The reply's fields are decoded, and setData puts them into the view. Whether the contact
 * block or the description text is shown depends on the toolbar title, which comes from the
 * "header_text" extra, so mGetIntent has to run before infoApi. Both network calls retry through
 * the no-internet dialog. The contact row's dial action goes through the runtime call-permission
 * request and comes back in onRequestPermissionsResult.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityInfoBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.TypefaceUtil;

import retrofit2.Call;
import retrofit2.Response;

public class InfoActivity extends BaseActivity {

    /**
     * Always this activity, so it can be cast to Activity when asking for permissions.
     */
    private Context mContext;
    private ActivityInfoBinding binding;
    /**
     * Both start empty and are replaced only by extras that are not null, so infoApi never encodes
     * null.
     */
    private String page = "", id = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        // mGetIntent must come before infoApi, because the request reads page and id and the
        // response handler compares against the toolbar title that mGetIntent sets.
        setToolbar();
        findIds();
        mGetIntent();
        setListeners();

        // When offline, the dialog's callback calls infoApi again and ignores isRetry.
        if (CommonUtils.isOnline(mContext)) {
            infoApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isRetry) {
                    infoApi();
                }
            });
        }
    }

    @Override
    public void findIds() {

    }

    /**
     * Each extra is applied only when it is present, so a missing extra keeps the layout's title
     * or the empty page and id.
     */
    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("header_text") != null)
                binding.toolbar.tvToolbarTitle.setText(getIntent().getStringExtra("header_text"));

            if (getIntent().getStringExtra("value") != null)
                page = getIntent().getStringExtra("value");

            if (getIntent().getStringExtra("offer_id") != null)
                id = getIntent().getStringExtra("offer_id");
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        // Passing this means the activity acts as the click listener, and all five views are
        // sorted by id in onClick.
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvContact.setOnClickListener(this);
        binding.tvEmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tel, map and email actions read the text that setData wrote into those views,
        // trimmed.
        switch (view.getId()) {

            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.tv_contact:
                // When the version check fails, the call is placed without asking for permission.
                // When it passes, the permission is checked first, and a denied state starts a
                // request whose result arrives in onRequestPermissionsResult.
                if (CheckPermission.checkIsMarshMallowVersion()) {
                    if (CheckPermission.checkCallPhonePermission(mContext)) {
                        CommonUtils.actionCall(mContext, binding.tvContact.getText().toString().trim());
                    } else {
                        // Request code REQUEST_CODE_CALL_PERMISSION must match the one checked in
                        // onRequestPermissionsResult. mContext is this activity, so the cast
                        // holds.
                        CheckPermission.requestCallPhonePermission((Activity) mContext, CheckPermission.REQUEST_CODE_CALL_PERMISSION);
                    }
                } else {
                    CommonUtils.actionCall(mContext, binding.tvContact.getText().toString().trim());
                }
                break;
            case R.id.tv_address:
                CommonUtils.openMapDirection(mContext, binding.tvAddress.getText().toString().trim());
                break;
            case R.id.tv_email:
                CommonUtils.actioneSendEmail(mContext, binding.tvEmail.getText().toString().trim());
                break;
            // The form is sent only after valid passes. When offline, the dialog retries
            // sendMailApi with whatever the fields hold at that moment.
            case R.id.btn_submit:
                if (valid(view)) {
                    if (CommonUtils.isOnline(mContext)) {
                        sendMailApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isRetry) {
                                sendMailApi();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Checks name, email, subject and message in that order and stops at the first failure,
     * focusing that field and showing a snackbar anchored to the clicked view. For example, name
     * "Ann" and a blank email pass both name checks, then fail the empty-email test, which shows
     * blank_email and returns false. Text is not trimmed, so a field of only spaces counts as
     * filled for subject and message.
     */
    private boolean valid(View view) {
        if (TextUtils.isEmpty(binding.name.getText().toString())) {
            binding.name.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.empty_name));
            return false;
        } else if (CommonUtils.isValidName(binding.name.getText().toString()) == false) {
            binding.name.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_fullname));
            return false;
        } else if (TextUtils.isEmpty(binding.email.getText().toString())) {
            CommonUtils.showSnackbar(view, getString(R.string.blank_email));
            binding.email.requestFocus();
            return false;
        } else if (!CommonUtils.isValidEmail(binding.email.getText().toString())) {
            CommonUtils.showSnackbar(view, getString(R.string.valid_email));
            binding.email.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.subject.getText().toString())) {
            CommonUtils.showSnackbar(view, getString(R.string.empty_subject));
            binding.subject.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.message.getText().toString())) {
            CommonUtils.showSnackbar(view, getString(R.string.empty_msg));
            binding.message.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Shows a progress dialog, encodes page and id, and sends the request asynchronously. Retrofit
     * hands the callback to the main thread, so it is allowed to update the binding.
     */
    private void infoApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setPage(CommonUtils.encodeBaseString(page));
        request.setId(CommonUtils.encodeBaseString(id));

        APIExecutor.getApiService(mContext).calledInfo(request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                // A null response, a missing body or a blank status all lead to the retry dialog.
                // After decoding, status "1" fills the screen, "0" shows a no-data toast, and any
                // other value only hides the progress dialog.
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (status.equalsIgnoreCase("1")) {
                            // The comparison is case-insensitive and on the trimmed title. For
                            // example, a header_text that matches action_contact shows llContact
                            // and hides tvDesc, and any other title does the reverse.
                            if (binding.toolbar.tvToolbarTitle.getText().toString().trim().equalsIgnoreCase(getString(R.string.action_contact))) {
                                binding.llContact.setVisibility(View.VISIBLE);
                                binding.tvDesc.setVisibility(View.GONE);
                            } else {
                                binding.llContact.setVisibility(View.GONE);
                                binding.tvDesc.setVisibility(View.VISIBLE);
                            }
                            setData(response.body());
                        } else if (status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext.getApplicationContext(), getString(R.string.no_data_found));
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isRetry) {
                                infoApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isRetry) {
                            infoApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isRetry) {
                        infoApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Each field is decoded and set only when it is not null, so a missing field leaves the view's
     * earlier text. The content is rendered as HTML by Html.fromHtml.
     */
    private void setData(ApiResponse response) {
        if (response.getContent() != null)
            binding.tvDesc.setText(Html.fromHtml(CommonUtils.decodeBaseString(response.getContent())));
        if (response.getAddress() != null)
            binding.tvAddress.setText(CommonUtils.decodeBaseString(response.getAddress()));
        if (response.getMobile() != null)
            binding.tvContact.setText(CommonUtils.decodeBaseString(response.getMobile()));
        if (response.getEmail() != null)
            binding.tvEmail.setText(CommonUtils.decodeBaseString(response.getEmail()));
    }

    /**
     * All four form fields are encoded without trimming, which keeps them exactly as valid checked
     * them.
     */
    private void sendMailApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setEmail(CommonUtils.encodeBaseString(binding.email.getText().toString()));
        request.setName(CommonUtils.encodeBaseString(binding.name.getText().toString()));
        request.setSubject(CommonUtils.encodeBaseString(binding.subject.getText().toString()));
        request.setMsg(CommonUtils.encodeBaseString(binding.message.getText().toString()));

        APIExecutor.getApiService(mContext).calledSendContactEmail(request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());

                        // On "1" the server message is shown, and every field is cleared and loses
                        // focus so the form is empty for another message. On "0" the message is
                        // shown but the input is kept so the user can change it.
                        if (status.equalsIgnoreCase("1")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            binding.name.getText().clear();
                            binding.name.clearFocus();
                            binding.email.getText().clear();
                            binding.email.clearFocus();
                            binding.subject.getText().clear();
                            binding.subject.clearFocus();
                            binding.message.getText().clear();
                            binding.message.clearFocus();
                        } else if (status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isRetry) {
                                sendMailApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isRetry) {
                            sendMailApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isRetry) {
                        sendMailApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CheckPermission.REQUEST_CODE_CALL_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  // Permission granted
                CommonUtils.actionCall(mContext, binding.tvContact.getText().toString().trim());
            } else {  // permission denied
                CommonUtils.showToast(mContext, "Permission denied.");
            }
        }
    }
}
