/*
 * Settings screen that routes taps on its rows. Change password, terms and privacy open other
 * screens, logout asks for confirmation first, and the toolbar menu icon goes back. It also builds
 * an auto-managed Google sign-in client that requests email, with this activity as the
 * connection-failure listener. When the stored user_id is "unauthorized_user", the change-password
 * and logout rows are hidden.
 */
package com.melnovik.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.melnovik.R;
import com.melnovik.databinding.ActivitySettingsBinding;
import com.melnovik.interfaces.CallbackOkCancelInterface;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

public class SettingsActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private ActivitySettingsBinding binding;
    private Context mContext;

    private GoogleApiClient mGoogleApiClient;

    private View dialogLayout;
    private AlertDialog.Builder alertDialog;
    private AlertDialog alert;

    private int emailNewsletters;
    private int emailOffers;
    private int emailOrders;
    private int emailPromotional;

    private int smsNewsletters;
    private int smsOffers;
    private int smsOrders;
    private int smsPromotional;

    private int pushNewsletters;
    private int pushOffers;
    private int pushOrders;
    private int pushPromotional;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        mContext = this;
        // Overrides the sans-serif typeface with the bundled font file named here.
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();

        setToolbar();
        findIds();
        setListeners();

        // Reads the preference twice; the null check guards the equalsIgnoreCase call on the
        // second read. A guest keeps every other row but cannot change a password or log out.
        if (PreferenceManager.getStringPreferences(mContext, "user_id") != null &&
                PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
            binding.llChangePassword.setVisibility(View.GONE);
            binding.llLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public void findIds() {
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.settings);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }


    @Override
    public void setListeners() {
        binding.llEmail.setOnClickListener(this);
        binding.llSms.setOnClickListener(this);
        binding.llPush.setOnClickListener(this);
        binding.llChangePassword.setOnClickListener(this);
        binding.llTerms.setOnClickListener(this);
        binding.llPrivacy.setOnClickListener(this);
        binding.llLogout.setOnClickListener(this);

        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_password:
                // Opens the next screen with the right-to-left slide pair; back navigation plays
                // the reverse pair.
                startActivity(new Intent(SettingsActivity.this, ChangePasswordActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            // Terms and privacy both open InfoActivity. Its title is passed in header_text, and a
            // key, "terms" or "privacy", is passed in value.
            case R.id.ll_terms:
                startActivity(new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_terms))
                        .putExtra("value", "terms"));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_privacy))
                        .putExtra("value", "privacy"));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.iv_menu:
                onBackPressed();
                break;

            // Logout runs only after confirmation: navigateToLogin is called on OK, and cancel
            // does nothing.
            case R.id.ll_logout:
                CommonUtils.showOkCancelDialog(mContext, mContext.getString(R.string.logout), mContext.getString(R.string.sure_logout), new CallbackOkCancelInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        CommonUtils.navigateToLogin(mContext);
                    }

                    @Override
                    public void onFailure(boolean isSuccess) {

                    }
                });
                break;
        }
    }

    /**
     * Signs out of Google through the client built in onCreate; the returned status is ignored.
     */
    private void googleSignOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {

                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Finishes this screen and plays the slide-from-left exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
