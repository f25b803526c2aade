/*
 * Lets a user change their password using three password fields, each with an eye icon that
 * toggles masking, and a button that validates the input and posts it to the server. A click goes
 * through onClick, then validate, then a connectivity check, then changePasswordApi, whose
 * Retrofit callback shows the server message and closes the screen on success. Being offline, a
 * failed call or an empty response opens the no-internet dialog, whose callback reruns
 * changePasswordApi. The three *Check counters hold each field's masking state between touches.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityChangePasswordBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    // Index of the right-hand drawable in getCompoundDrawables()
    private static final int DRAWABLE_RIGHT = 2;

    private ActivityChangePasswordBinding binding;
    private Context mContext;
    /**
     * 0 means the matching field is masked and 1 means its text is visible; all start at 0, so the
     * first tap on an icon reveals the text.
     */
    private int currentPassCheck, newPassCheck, confirmNewPassCheck;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setToolbar();
        mContext = this;
        findIds();
        setListeners();
        setToolbar();
        setTouchListener();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener() {
        binding.etCurrentPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The toggle runs only on ACTION_UP, so one tap switches the state once rather
                // than on both press and release.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The touch counts as a tap on the icon when its x position is within one
                    // drawable width of the field's right edge. This reads the right compound
                    // drawable, so one must be set before the first tap; both branches below set
                    // one.
                    if (event.getRawX() >= (binding.etCurrentPassword.getRight() - binding.etCurrentPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (currentPassCheck == 0) {
                            // Switching between the VISIBLE_PASSWORD and PASSWORD variations is
                            // what unmasks and masks the text; the icon is swapped to match the
                            // new state.
                            binding.etCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            binding.etCurrentPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visibility_black_24dp, 0);
                            currentPassCheck = 1;
                            // Returning false leaves the event unconsumed, so the EditText still
                            // handles the touch as usual, for example by taking focus.
                            return false;
                        } else {
                            binding.etCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            binding.etCurrentPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visibility_off_black_24dp, 0);
                            currentPassCheck = 0;
                            return false;
                        }
                    } else
                        return false;
                }
                return false;
            }
        });
        binding.etNewPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (binding.etNewPassword.getRight() - binding.etNewPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (newPassCheck == 0) {
                            binding.etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            binding.etNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visibility_black_24dp, 0);
                            newPassCheck = 1;
                            return false;
                        } else {
                            binding.etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            binding.etNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visibility_off_black_24dp, 0);
                            newPassCheck = 0;
                            return false;
                        }
                    } else
                        return false;
                }
                return false;
            }
        });
        binding.etConfirmNewPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (binding.etConfirmNewPassword.getRight() - binding.etConfirmNewPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (confirmNewPassCheck == 0) {
                            binding.etConfirmNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            binding.etConfirmNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visibility_black_24dp, 0);
                            confirmNewPassCheck = 1;
                            return false;
                        } else {
                            binding.etConfirmNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            binding.etConfirmNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visibility_off_black_24dp, 0);
                            confirmNewPassCheck = 0;
                            return false;
                        }
                    } else
                        return false;
                }
                return false;
            }
        });
    }

    @Override
    public void findIds() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Besides the toolbar menu icon and the system back key, the success path of
        // changePasswordApi also leaves through here, playing the slide-out animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.change_password);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.btnChangePassword.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_password:
                // validate shows its own snackbar on the first failing rule, so nothing more is
                // needed here when it returns false.
                if (validate(view)) {
                    if (CommonUtils.isOnline(mContext)) {
                        changePasswordApi();
                    } else {
                        // When offline the request is not sent; the dialog's callback calls
                        // changePasswordApi and ignores the boolean it is given.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                changePasswordApi();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    private void changePasswordApi() {
        ApiRequest apiRequest = new ApiRequest();
        // Only the current password is trimmed; the new password is sent exactly as typed, spaces
        // included. Both pass through CommonUtils.encodeBaseString before going into the request.
        apiRequest.setCurrentPassword(CommonUtils.encodeBaseString(binding.etCurrentPassword.getText().toString().trim()));
        apiRequest.setNewPassword(CommonUtils.encodeBaseString(binding.etNewPassword.getText().toString()));
        // Both callbacks hide this progress dialog as their first step, so every way the call can
        // end dismisses it.
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledChangePassword(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // The body must exist and its status must be non-empty before decoding; a
                    // missing body or a blank status is handled like a connection problem and
                    // offers a retry.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String statusCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        // The decoded status decides the outcome. A status of 1 shows the server
                        // message and leaves the screen, 0 shows the message and keeps the form
                        // for another try, and any other value does nothing beyond hiding the
                        // progress dialog.
                        if (statusCode.equalsIgnoreCase("1")) {
                            // The toast uses the application context, which stays valid after
                            // onBackPressed on the next line finishes this activity.
                            CommonUtils.showToast(getApplicationContext(),CommonUtils.decodeBaseString(response.body().getMsg()));
                            onBackPressed();
                        } else if (statusCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                changePasswordApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            changePasswordApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        changePasswordApi();
                    }
                });
            }
        });
    }

    private boolean validate(View v) {
        // Rules run in a fixed order and stop at the first failure, which takes focus and shows
        // its message: current password empty, current shorter than 3, new empty, new shorter than
        // 3, new equal to current, confirmation empty, confirmation different from new.
        if (binding.etCurrentPassword.getText().toString().length() == 0) {
            binding.etCurrentPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_current_password));
            return false;
        } else if (binding.etCurrentPassword.getText().toString().length() < 3) {
            binding.etCurrentPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.valid_current_password));
            return false;
        } else if (binding.etNewPassword.getText().toString().length() == 0) {
            binding.etNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_new_password));
            return false;
        } else if (binding.etNewPassword.getText().toString().length() < 3) {
            binding.etNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.valid_new_password));
            return false;
        } else if (binding.etNewPassword.getText().toString().equals(binding.etCurrentPassword.getText().toString())) {
            binding.etNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.password_current_password_equal));
            return false;
        } else if (binding.etConfirmNewPassword.getText().toString().length() == 0) {
            binding.etConfirmNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_confirm_new_password));
            return false;
        } else if (!binding.etConfirmNewPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
            binding.etConfirmNewPassword.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.password_confirm_password_not_match));
            return false;
        }

        return true;
    }
}
