/*
 * Static helpers that check and request runtime permissions for contacts, phone calls, location
 * together with audio, and arbitrary lists. Each check compares ContextCompat.checkSelfPermission
 * against PERMISSION_GRANTED. Each request passes the caller's request code to
 * ActivityCompat.requestPermissions, and the answer arrives later in the activity's
 * onRequestPermissionsResult. Callers therefore check first, request when the check is false, and
 * act on the result in that callback.
 */
package com.melnovik.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class CheckPermission {

    /**
     * Match these against requestCode in onRequestPermissionsResult. The public codes are all
     * distinct, so one activity can route each result.
     */
    public static final int REQUEST_CODE_READ_CONTACTS_PERMISSION = 300;
    public static final int REQUEST_CODE_CALL_PERMISSION = 350;

    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    public static final int REQUEST_CODE_LOCATION_AUDIO_PERMISSION = 280;

    /**
     * True on API 23 and later, where dangerous permissions are granted at runtime; on older
     * levels they are granted at install.
     */
    public static boolean checkIsMarshMallowVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCallPhonePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whichever way the rationale check goes, both branches send the same single READ_CONTACTS
     * request with the caller's code. Any explanation to the user has to be shown by the caller
     * before calling this.
     */
    public static void requestContactsPermission(Activity activity, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission
                .READ_CONTACTS)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .READ_CONTACTS}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]
                            {
                                    Manifest.permission.READ_CONTACTS
                            },
                    requestCode
            );
        }
    }

    public static void requestCallPhonePermission(Activity activity, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission
                .CALL_PHONE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .CALL_PHONE}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]
                            {
                                    Manifest.permission.CALL_PHONE
                            },
                    requestCode
            );
        }
    }

    /**
     * Returns true only when coarse location, fine location and audio recording are all granted;
     * one denial makes it false.
     */
    public static boolean checkLocationAudioPermission(Context context){

            int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission
                    .ACCESS_COARSE_LOCATION);
            int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int audioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission
                    .RECORD_AUDIO);

            return  locationPermission == PackageManager.PERMISSION_GRANTED && ACCESS_FINE_LOCATION==PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager
                    .PERMISSION_GRANTED;

    }

    /**
     * All three permissions go out in one request whether or not any rationale flag is set, so a
     * single callback receives three results under one code.
     */
    public static void requestLocationAudioPermission(Activity activity, int requestCode){
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.RECORD_AUDIO}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.RECORD_AUDIO}, requestCode);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // With several permissions, the loop returns false at the first one not granted. It
        // returns true without checking below API 23, for a null context or array, or for an empty
        // array. For example, hasPermissions(ctx) with no arguments is true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
