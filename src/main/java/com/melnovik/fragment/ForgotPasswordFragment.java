/*
 * Runs a two-step password recovery screen. The entered email is checked with the server, a
 * four-digit code is made on the device and sent to the mobile number the server returns, and once
 * the code dialog reports success the email panel gives way to the new-password panel. The reset
 * call posts the email and new password; on success it opens MainActivity and finishes the host
 * activity. Each request is queued with Retrofit and shows a progress dialog that its callback
 * hides. The static backCheck, layouts and context let both the back icon and the static
 * handleBack step back through the panels in the same way.
 */
package com.melnovik.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnovik.R;
import com.melnovik.activity.MainActivity;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;

import java.security.SecureRandom;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment holding the email step and the reset step in one layout, switching between them by
 * changing the visibility of llEmail and llResetPassword.
 */
@SuppressLint("StaticFieldLeak")
public class ForgotPasswordFragment extends BaseFragment {

    public static boolean isForgot = true;
    /**
     * Slide-down animation played on llEmail when stepping back from the reset panel; it is loaded
     * in anim(), which onCreateView calls after findIds.
     */
    private static Animation slideDown;
    /**
     * Static so handleBack can reach them without an instance; they point at the views of the most
     * recently created fragment.
     */
    private static LinearLayout llEmail, llResetPassword;
    /**
     * Set in onAttach and used as the Activity for dialogs, navigation and permission requests,
     * including from the static handleBack.
     */
    private static Context mContext;
    // 0: email step, 1: reset password step, 2: email layout hidden
    public static int backCheck = 0;
    private Button btnForgetProceed, btnChangePassword;
    private ImageView ivBack;
    private EditText etForgetEmail, etNewPassword, etConfirmPassword;
    /**
     * mobile is filled from the checkExistUser response and otpValue by sendOTP; sendOTPApiExecute
     * reads both, so a resend sends the same code to the same number.
     */
    private String mobile,otpValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        findIds(mView);
        anim();
        setListeners();
        return mView;
    }

    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
    }

    @Override
    public void findIds(View mView) {
        btnForgetProceed = (Button) mView.findViewById(R.id.btn_forget_proceed);
        btnChangePassword = (Button) mView.findViewById(R.id.btn_change_password);
        llEmail = (LinearLayout) mView.findViewById(R.id.ll_email);
        llResetPassword = (LinearLayout) mView.findViewById(R.id.ll_reset_password);
        ivBack = (ImageView) mView.findViewById(R.id.iv_back);
        etForgetEmail = (EditText) mView.findViewById(R.id.et_forget_email);
        etNewPassword = (EditText) mView.findViewById(R.id.et_new_password);
        etConfirmPassword = (EditText) mView.findViewById(R.id.et_confirm_password);
    }

    @Override
    public void setListeners() {
        btnForgetProceed.setOnClickListener(this);
        btnChangePassword.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget_proceed:
                // Both SMS permissions must be granted before the email step runs. Otherwise the
                // permissions are requested with request code 1 and this click ends there, so
                // validation and the server check happen on a later tap.
                String permissions[] = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
                if (!hasPermissions(mContext, permissions)) {
                    ActivityCompat.requestPermissions((Activity) mContext, permissions, 1);
                } else {
                    if (validateEmail(v)) {
                        if (CommonUtils.isOnline(mContext)) {
                            checkExistUser();
                        } else {
                            CommonUtils.showDialog("Internet not available.", mContext);
                        }
                        // Set once validation passes, even when offline and before the server
                        // replies, so the back icon then returns to the email panel.
                        backCheck = 1;
                    }
                }
                break;
            case R.id.btn_change_password:
                if (validatePassword(v)) {
                    if (CommonUtils.isOnline(mContext)) {
                        resetPasswordApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                            @Override
                            public void onSuccess(boolean isOk) {
                                resetPasswordApi();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_back:
                // Steps back one panel per press; handleBack uses the same three cases, so a
                // change here must be made there too.
                switch (backCheck) {
                    // Email step: nothing to undo inside the fragment, so the host activity's back
                    // handling runs.
                    case 0:
                        ((Activity) mContext).onBackPressed();
                        break;
                    case 1:
                        // Reset step: slide the email panel back in, hide the reset panel and
                        // return to state 0.
                        llEmail.startAnimation(slideDown);
                        llEmail.setVisibility(View.VISIBLE);
                        llResetPassword.setVisibility(View.GONE);
                        backCheck = 0;
                        break;
                    case 2:
                        llEmail.setVisibility(View.GONE);
                        backCheck = 1;
                        break;
                }
                break;
        }
    }

    private static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, permissions are granted at install time, so the method returns true; a
        // null context or permission array also gives true. On M and later, one missing permission
        // gives false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void checkExistUser() {
        ApiRequest obj = new ApiRequest();
        // The trimmed email is sent through encodeBaseString; resetPasswordApi builds it the same
        // way.
        obj.setEmail(CommonUtils.encodeBaseString(etForgetEmail.getText().toString().trim()));
        CommonUtils.showProgressDialog(mContext);
        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledCheckExistUser(obj);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // A missing body or an empty status is treated like a bad connection. A
                    // decoded status of "1" shows the email_not_reg toast, and "0" continues to
                    // the code step.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (response_code.equalsIgnoreCase("" + 1)) {
                            CommonUtils.showToast(mContext, mContext.getString(R.string.email_not_reg));
                        } else if (response_code.equalsIgnoreCase("" + 0)) {
                            // sendOTP must run before showOTPDialog so that otpValue is already
                            // set when it is passed to the dialog.
                            mobile = CommonUtils.decodeBaseString(response.body().getMobile());
                            sendOTP();
                            CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean isOk) {
                                    llEmail.setVisibility(View.GONE);
                                    llResetPassword.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onClick(boolean isClick) {
                                    // The dialog's click callback resends the existing code
                                    // through sendOTPApiExecute without making a new one.
                                    sendOTPApiExecute();
                                }
                            });
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a failed request only the progress dialog is hidden; no message or retry is
                // offered.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets LoginFragment.isLogin to true whenever this fragment is destroyed, whichever step
        // it reached.
        LoginFragment.isLogin = true;
    }

    private void resetPasswordApi() {
        ApiRequest obj = new ApiRequest();
        obj.setEmail(CommonUtils.encodeBaseString(etForgetEmail.getText().toString().trim()));
        // The new password is encoded untrimmed, so leading or trailing spaces are part of it,
        // unlike the trimmed email.
        obj.setPassword(CommonUtils.encodeBaseString(etNewPassword.getText().toString()));
        CommonUtils.showProgressDialog(mContext);
        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledResetPassword(obj);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        // Status "1" means the password was changed: show a toast, open
                        // MainActivity with a slide transition and finish the current activity.
                        if (response_code.equalsIgnoreCase("" + 1)) {
                            CommonUtils.showToast(mContext, mContext.getString(R.string.password_changed_success));
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            ((Activity) mContext).finish();
                        } else if (response_code.equalsIgnoreCase("" + 0)) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                        }
                    } else {
                        // A missing body or status offers a retry, and the retry calls
                        // resetPasswordApi again with the current field contents.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                            @Override
                            public void onSuccess(boolean isOk) {
                                resetPasswordApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                        @Override
                        public void onSuccess(boolean isOk) {
                            resetPasswordApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                    @Override
                    public void onSuccess(boolean isOk) {
                        resetPasswordApi();
                    }
                });
                // The retry dialog is shown first and the progress dialog is hidden afterwards.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    // Generates a 4-digit OTP and sends it to the registered mobile number
    private void sendOTP() {
        // Each of the four draws picks an index from 0 to 9 with SecureRandom, so the code is one
        // of 10,000 strings from "0000" to "9999". Leading zeros are kept because the result is
        // built as text, for example 0, 4, 7, 1 gives "0471".
        char[] chars = "0123456789".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 4; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        otpValue = sb.toString();
        sendOTPApiExecute();
    }

    private void sendOTPApiExecute() {
        ApiRequest obj = new ApiRequest();
        // mobile holds the value decoded from the checkExistUser response, and it is encoded again
        // here for the request.
        obj.setMobile(CommonUtils.encodeBaseString(mobile));
        obj.setOtp(CommonUtils.encodeBaseString(otpValue));
        CommonUtils.showProgressDialog(mContext);
        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledSendOTP(obj);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        // Status "1" confirms the code was sent; "0" shows the server's decoded
                        // message; any other value gives no feedback.
                        if (response_code.equalsIgnoreCase("" + 1)) {
                            CommonUtils.showToast(mContext, mContext.getString(R.string.opt_send_success));
                        } else if (response_code.equalsIgnoreCase("" + 0)) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
            }
        });
    }

    private boolean validateEmail(View v) {
        // The blank check uses the untrimmed text, while the format check uses the trimmed text,
        // so whitespace-only input reaches isValidEmail.
        if (etForgetEmail.getText().toString().length() == 0) {
            etForgetEmail.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_email));
            return false;
        } else if (!CommonUtils.isValidEmail(etForgetEmail.getText().toString().trim())) {
            etForgetEmail.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.valid_email));
            return false;
        }
        return true;
    }

    private boolean validatePassword(View v) {
        if (etNewPassword.getText().toString().length() == 0) {
            etNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_new_password));
            return false;
        } else if (etNewPassword.getText().toString().length() < 3) {
            etNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.valid_new_password));
            return false;
        } else if (etConfirmPassword.getText().toString().length() == 0) {
            etConfirmPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_confirm_new_password));
            return false;
        } else if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            etConfirmPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.password_confirm_password_not_match));
            return false;
        }
        return true;
    }

    /**
     * Back handling callable without an instance. It relies on the static fields set in onAttach
     * and onCreateView, so it may run only after a ForgotPasswordFragment has been attached and
     * its view created.
     */
    public static void handleBack() {
        switch (backCheck) {
            case 0:
                ((Activity) mContext).onBackPressed();
                break;
            case 1:
                llEmail.startAnimation(slideDown);
                llEmail.setVisibility(View.VISIBLE);
                llResetPassword.setVisibility(View.GONE);
                backCheck = 0;
                break;
            case 2:
                llEmail.setVisibility(View.GONE);
                backCheck = 1;
                break;
        }
    }
}
