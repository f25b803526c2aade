/*
 * Hosts the login screen: onCreate starts an asynchronous version check, loads LoginFragment into
 * the container and reads the "auth" extra. Back presses go first to static state on LoginFragment
 * or ForgotPasswordFragment, then to handleBack, which pops the fragment back stack or asks for a
 * second press within two seconds before exiting. Permission results are passed on to
 * smsInterface.
 */
package com.melnovik.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melnovik.R;
import com.melnovik.async.GetLatestVersion;
import com.melnovik.fragment.ForgotPasswordFragment;
import com.melnovik.fragment.LoginFragment;
import com.melnovik.interfaces.GetLatestVersionInterface;
import com.melnovik.interfaces.ReadSmsInterface;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

public class MainActivity extends BaseActivity {
    /**
     * Set to "YES" in onCreate, then replaced by the "auth" extra whenever the intent carries any
     * extras, which can leave it null; handleBack treats null like "YES".
     */
    private String auth;
    /**
     * Public and assigned outside this class; onRequestPermissionsResult calls readSms on it.
     */
    public ReadSmsInterface smsInterface;
    /**
     * Stays true for 2000 ms after the first back press at the root, arming the exit.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private String currentVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the asynchronous version check before the layout is set; its update callback
        // shows the dialog later.
        getCurrentVersion();
        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif", "proximanova-regular-webfont.ttf");
        setContentView(R.layout.activity_main);
        setToolbar();
        // Default that mGetIntent overrides when extras are present.
        auth = "YES";
        mGetIntent();
        CommonUtils.setFragment(new LoginFragment(), false, this, R.id.container, "login", false);
    }


    @Override
    public void findIds() {
    }

    @Override
    public void setToolbar() {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onClick(View v) {

    }

    /*getIntent*/
    private void mGetIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            auth = bundle.getString("auth");
        }
    }

    /*get app current version code*/
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // The installed version name is handed to GetLatestVersion, which calls update() to
        // request the dialog.
        currentVersion = pInfo.versionName;
        new GetLatestVersion(this, currentVersion, new GetLatestVersionInterface() {
            @Override
            public void update() {
                showUpdateDialog();
            }
        }).execute();
    }


    /*app update available dialog*/
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.new_update_available);
        builder.setMessage(R.string.new_update_desc);
        builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the Play Store listing for this app's own package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                dialog.dismiss();

            }

        });
        // The empty listener still closes the dialog, since AlertDialog buttons dismiss it on
        // click.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The back button and outside touches do not close the dialog; only its two buttons do.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.errorLog("requestCode", String.valueOf(requestCode));
        // Forwarded for every request code and grant result alike.
        smsInterface.readSms();
    }


    @Override
    public void onBackPressed() {
        // While a fragment's backCheck is non-zero, that fragment handles the back press itself.
        if (LoginFragment.isLogin) {
            if (LoginFragment.backCheck != 0)
                LoginFragment.handleBack();
            else
                handleBack();
        } else if (ForgotPasswordFragment.isForgot) {
            if (ForgotPasswordFragment.backCheck != 0)
                ForgotPasswordFragment.handleBack();
            else
                handleBack();
        } else
            handleBack();

    }


    private void handleBack() {
        // Fragments on the back stack are popped before any exit logic runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            if (auth != null) {
                if (auth.equalsIgnoreCase("YES")) {
                    // With presses at 0 s and 1.5 s, the second press exits; a second press at 2.5
                    // s finds the flag already reset and shows the toast again.
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                        return;
                    }
                    this.doubleBackToExitPressedOnce = true;
                    CommonUtils.showToast(this, getString(R.string.click_back_exit));
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);

                } else
                    super.onBackPressed();
            } else {
                // A null auth uses the same double-press rule as "YES".
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                CommonUtils.showToast(this, getString(R.string.click_back_exit));
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }
}
