/*
 * Hands each incoming broadcast to MyFirebaseMessagingService in this app's package: onReceive
 * retargets the intent, starts the service under a wake lock and reports RESULT_OK to the sender.
 */
package com.melnovik.firebase;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    public GcmBroadcastReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        // setComponent changes the received intent itself, so the service gets the same extras the
        // broadcast carried.
        ComponentName comp = new ComponentName(context.getPackageName(),
                MyFirebaseMessagingService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);
    }
}
