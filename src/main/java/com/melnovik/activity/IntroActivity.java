/*
 * Acts as the launch screen. It asks for a fixed set of runtime permissions when created, and its
 * button opens MainActivity or HomeActivity depending on the stored login flag. It finishes itself
 * on navigation and on back, so it does not stay on the back stack.
 */
package com.melnovik.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;

import com.melnovik.R;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

public class IntroActivity extends BaseActivity {

    private Button btnGetStarted;

    /**
     * Returns true below Android M or when context or permissions are null. Otherwise it returns
     * false at the first permission that is not granted. For example, if everything is granted
     * except READ_SMS, the loop reaches READ_SMS and returns false.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif", "proximanova-regular-webfont.ttf");
        setContentView(R.layout.activity_intro);

        String[] PERMISSIONS = {
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS
        };

        // The request uses code 1. The button works whatever the user answers.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        btnGetStarted = (Button) findViewById(R.id.btn_get_started);

        btnGetStarted.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A false flag sends the user to MainActivity and a true flag to HomeActivity. In
                // both cases finish removes this screen.
                boolean isUserLoggedIn = Boolean.valueOf(PreferenceManager.getBooleanPreferences(IntroActivity.this.getApplicationContext(), "IsUserLoggedIn"));

                if (!isUserLoggedIn) {
                    startActivity(new Intent(IntroActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(IntroActivity.this, HomeActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void findIds() {

    }

    @Override
    public void onClick(View view) {

    }
}
