package com.melnovik.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

/**
 * Keeps the current FCM registration token in the preference "fcm_token". Started by the splash
 * screen; it asks Firebase for the token, stores it and stops. (firebase-iid 20 has no
 * FirebaseInstanceIdService, so this is a plain started service.)
 */
public class MyFirebaseInstanceIDService extends Service {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                saveToken(task.getResult().getToken());
                            } else {
                                LogUtils.errorLog(TAG, "Token not fetched: " + task.getException());
                            }
                            stopSelf(startId);
                        }
                    });
        } catch (IllegalStateException e) {
            // No FirebaseApp is initialised in this process.
            LogUtils.errorLog(TAG, "Firebase not available: " + e.getMessage());
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * Stores the token; login and register read the token from Firebase when they send it.
     */
    private void saveToken(String token) {
        LogUtils.debugLog(TAG, "Refreshed token: " + token);
        PreferenceManager.saveStringPreferences(getApplicationContext(), "fcm_token", token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
