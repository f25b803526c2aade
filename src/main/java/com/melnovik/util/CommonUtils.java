/*
 * Static helpers for an Android app's screens, grouped around view enabling, toasts and dialogs,
 * input validation, fragment transactions, date parsing and formatting, AES and Base64 string
 * conversion, image loading and system intents. No instance is ever created, and all state lives
 * in two static fields: `dialog` holds the single progress indicator, and `alert` holds whichever
 * custom dialog was shown last. Each `show...Dialog` method builds a bound layout, wires button
 * listeners and only then assigns `alert`, so the listeners dismiss whatever `alert` holds when
 * they are clicked. Dialog results go back to callers through the callback interfaces, never
 * through return values. Methods that cast their `Context` to `Activity` need an Activity context.
 */
package com.melnovik.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressCustom;

import com.goodiebag.pinview.Pinview;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.scottyab.aescrypt.AESCrypt;
import com.melnovik.R;
import com.melnovik.activity.MainActivity;
import com.melnovik.databinding.CustomDialogBookingConfirmationBinding;
import com.melnovik.databinding.CustomDialogNoInternetBinding;
import com.melnovik.databinding.CustomDialogOkBinding;
import com.melnovik.databinding.CustomDialogOkCancelBinding;
import com.melnovik.databinding.CustomDialogTermsBinding;
import com.melnovik.databinding.DialogGenderBinding;
import com.melnovik.databinding.DialogShirtSizeBinding;
import com.melnovik.databinding.DialogUserDataBinding;
import com.melnovik.databinding.OtpDialogBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkCancelInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.interfaces.GetCheckedItemInterface;
import com.melnovik.interfaces.GetDataInterface;
import com.melnovik.interfaces.GetImageBitmapInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {

    /**
     * Month-first date pattern exposed for callers; nothing in this class formats with it.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Month-first date with a 12-hour clock and AM/PM marker, for callers; the constant name keeps
     * its spelling.
     */
    public static final String HISTORY_DATE_FORAMT = "MM/dd/yyyy hh:mm a";
    /**
     * Alpha for disabled views: setDisableState fades a view to 45% opacity, and setEnableState
     * restores it to `ALPHA_DARK`, fully opaque.
     */
    public static final float ALPHA_LIGHT = 0.45f;
    public static final float ALPHA_DARK = 1.0f;
    /**
     * Request code passed to requestPermissions by the OTP dialog, so the Activity's permission
     * result callback gets this value back.
     */
    public static int PERMISSION_ALL = 1;
    /**
     * Permissions the OTP dialog checks before it reports success; it is currently only the SMS
     * read permission.
     */
    public static String[] PERMISSIONS = {Manifest.permission.READ_SMS};
    /**
     * One or more ASCII digits with nothing else, so an empty string never matches.
     */
    private static final String NUMBER_FORMAT = "[0-9]+";
    /**
     * One or more ASCII letters or spaces; accented letters, hyphens and apostrophes fail.
     */
    private static final String NAME_FORMAT = "[a-zA-Z ]+";
    /**
     * Server timestamps ending in a literal 'Z' character. Because the Z is quoted it is not read
     * as an offset, so changedDateFormat sets UTC on the parser itself.
     */
    private static final String SERVICE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Unlike `SERVICE_DATE_FORMAT`, the unquoted `Z` here parses a numeric offset such as +0000
     * and includes milliseconds.
     */
    public static final String SERVICE_DATE_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * The single progress indicator shared by showProgressDialog and hideProgressDialog; at most
     * one is kept referenced at a time.
     */
    public static ACProgressCustom dialog;
    /**
     * The most recently shown custom dialog. Every show method overwrites it, and every listener
     * dismisses through it, so opening a second dialog before the first closes makes the first
     * one's buttons dismiss the second.
     */
    private static Dialog alert;

    /**
     * Set view state
     */
    public static void setEnableState(View v) {
        // Full opacity plus enabled and clickable, the exact inverse of setDisableState.
        v.setAlpha(ALPHA_DARK);
        v.setEnabled(true);
        v.setClickable(true);
    }

    /**
     * Set view state
     */
    public static void setDisableState(View v) {
        // The view stays visible but faded, and both the enabled and clickable flags are cleared
        // so touches are ignored.
        v.setAlpha(ALPHA_LIGHT);
        v.setEnabled(false);
        v.setClickable(false);
    }

    /**
     * Replaces the view's background with a flat grey instead of fading it, so any drawable
     * background is lost; setEnableStateColor paints the primary colour back rather than restoring
     * the old background.
     */
    public static void setDisableStateColor(View v, Context mContext) {
        v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        v.setEnabled(false);
        v.setClickable(false);
    }

    public static void setEnableStateColor(View v, Context mContext) {
        v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        v.setEnabled(true);
        v.setClickable(true);
    }

    /**
     * Convert one format date to another format date
     */
    public static String changedDateFormat(String inputDate, String outputDateFormat) {
        // Stays empty when parsing fails, so callers get "" rather than an exception for malformed
        // input.
        String result = "";
        try {
            // The parser reads the server format in UTC, and the output formatter writes in the
            // device's zone. For example, 10:00 in the input shows as 15:30 on a device at
            // UTC+5:30.
            SimpleDateFormat spf = new SimpleDateFormat(SERVICE_DATE_FORMAT, Locale.US);
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date newDate = spf.parse(inputDate);
            // The output formatter uses the default locale, so month and day names follow the
            // device language.
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat);
            outputFormat.setTimeZone(TimeZone.getDefault());
            result = outputFormat.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Alert Dialog with only message
     */
    public static void alertDialog(final Context mContext, String message) {
        // Shows a fixed "Title" header and a single OK button that only dismisses. The caller is
        // told nothing about the dismissal.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Title");
        alert.setMessage(message);
        alert.setCancelable(true);
        alert.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * Alert Dialog with message and Yes / No options
     */
    public static void alertDialogOptions(final Context mContext, String message) {
        // Both Yes and No only dismiss the dialog, and no callback reports which one was pressed.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Title");
        alert.setMessage(message);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }


    /**
     * Show custom toast
     */
    public static Toast showToast(Context context, String message) {
        // Takes the default toast view and, if it has a child, centres its first child as text at
        // 13sp before showing it. The toast is returned so the caller can cancel it early.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        LinearLayout layout = (LinearLayout) toast.getView();
        if (layout.getChildCount() > 0) {
            TextView tv = (TextView) layout.getChildAt(0);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13.0f);
        }
        toast.show();
        return toast;
    }

    /**
     * show custom snack bar
     */
    public static Snackbar showSnackbar(View view, String message) {
        // Short-duration snackbar anchored to the given view's hierarchy, shown at once and
        // returned so callers can still add actions.
        Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snack.show();
        return snack;
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Any failure is swallowed. When no view has focus, getCurrentFocus returns null, the call
        // throws, and the method quietly does nothing.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public static void showSoftKeyboard(Activity activity, EditText editText) {
        try {
            // SHOW_IMPLICIT lets the system decline to show the keyboard; exceptions are swallowed
            // just as in hideSoftKeyboard.
            InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {

        }
    }

    /*
    Checks if the given CharSequence target is a valid email address.
    - Parameters: Target: CharSequence to check for email validity
    - Returns: true if email is valid, false if invalid.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        // matches() requires the whole sequence to fit the platform email pattern, not just a
        // substring.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /*
    Checks if the given String target is a valid name(A to Z, a to z and spaces only).
    - Parameters: Target: String to check for name validity
    - Returns: true if name is valid, false if invalid.
     */
    public static final boolean isValidName(String target) {
        if (target == null) {
            return false;
        }
        // An empty string fails because the pattern needs at least one character. A name made only
        // of spaces passes this check.
        return target.matches(NAME_FORMAT);
    }


    /**
     * Checks if the given CharSequence target is a valid mobile number.
     * - Parameters target: CharSequence to check for mobile number validity
     * - Returns true if mobile number is valid, false if invalid.
     */
    public static final boolean isValidMobileNumber(CharSequence target) {
        if (target == null) {
            return false;
        }
        // The platform phone pattern accepts separators such as spaces, dashes, parentheses and a
        // leading plus, so this is looser than the digits-only check in showDetailDialog.
        return Patterns.PHONE.matcher(target).matches();
    }


    /**
     * Checks when internet connection is ON or OFF
     */
    public static boolean isOnline(Context mContext) {
        // A null active network means no connection at all. Otherwise the network must report both
        // connected and available for this to return true.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }

    /**
     * Shows a popup on validation error
     * - Parameters message: error message
     * context: context
     */
    public static void showDialog(String message, Context context) {

        LayoutInflater inflator = LayoutInflater.from(context);
        // The translucent, title-less theme plus WRAP_CONTENT and centre gravity make the inflated
        // layout look like a floating card. The dim settings darken the screen behind it to 75%.
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // The attributes are changed on the object returned by getAttributes and then written back
        // with setAttributes, which is what applies the dim amount.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        mDialog.getWindow().setAttributes(lp);
        View viewDialog = inflator.inflate(R.layout.dialog_validation, null);
        mDialog.setContentView(viewDialog);
        mDialog.show();
        // Only outside touches are disabled; the dialog stays cancelable, so the back key still
        // closes it without pressing OK.
        mDialog.setCanceledOnTouchOutside(false);
        final Button tvOk = (Button) viewDialog.findViewById(R.id.tvOk);
        final TextView tvDetail = (TextView) viewDialog.findViewById(R.id.tvDetail);
        tvDetail.setText(message);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * add fragment with fragment transaction
     */
    public static void setFragment(Fragment fragment, boolean isAdd, FragmentActivity mActivity, int containerId, String tag, boolean isAnimationRequired) {
        // With isAdd, any existing back-stack entry named `tag` and everything above it are popped
        // first, so re-opening a tagged screen does not pile up duplicates. Without isAdd, the
        // whole back stack is cleared before adding. Either way the fragment is added over the
        // container, never replaced.
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isAnimationRequired) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }

        if (isAdd) {
            if (tag != null) {
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentTransaction.add(containerId, fragment, tag);
            } else {
                fragmentTransaction.add(containerId, fragment);
            }
        } else {
            // popBackStack is asynchronous, so the entry count does not change inside this loop;
            // one pop is queued for each entry present at the start.
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            if (tag != null) {
                fragmentTransaction.add(containerId, fragment, tag);
            } else {
                fragmentTransaction.add(containerId, fragment);
            }
        }
        // Fragments tagged "home" or "login" are kept off the back stack, so Back never removes
        // them. A null tag does go on the stack as an unnamed entry.
        if (!"home".equals(tag) && !"login".equals(tag)) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
        // Runs the queued pops and the add right away, so the caller can find the fragment by tag
        // straight after this returns.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Same add and pop rules as setFragment, but with a vertical slide animation that is always
     * applied. The commit is not executed immediately, so the new fragment is only attached once
     * the main thread processes the transaction.
     */
    public static void setFragmentSlideUp(Fragment fragment, boolean isAdd, FragmentActivity mActivity, int containerId, String tag) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down);

        if (isAdd) {
            if (tag != null) {
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentTransaction.add(containerId, fragment, tag);
            } else {
                fragmentTransaction.add(containerId, fragment);
            }
        } else {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            if (tag != null) {
                fragmentTransaction.add(containerId, fragment, tag);
            } else {
                fragmentTransaction.add(containerId, fragment);
            }
        }
        if (!"home".equals(tag) && !"login".equals(tag)) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }


    /**
     * Print an error level log
     */
    public static void printLog(String message, String value) {
        // The first argument becomes the log tag and the second the message, at error level.
        Log.e(message, value);
    }

    /*
    Validate a dd/MM/yyyy date that is not in the future
     */
    public static boolean isValidFormat(String value) {
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        try {
            // The parse-then-format round trip rejects input the lenient parser would otherwise
            // accept. Day 31 of month 02 rolls into the next month and formats differently, and
            // "1/2/..." fails because formatting pads to "01/02/...".
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            date = sdf.parse(value);
            if (!value.equals(sdf.format(date))) {
                date = null;
            } else if (date.after(calendar.getTime())) {
                date = null;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date != null;
    }

    public static void showProgressDialog(Context mContext) {
        // Any indicator already showing is dismissed before a new one replaces the static
        // reference, so repeated calls never leave an unreachable dialog on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ACProgressCustom.Builder(mContext)
                .speed(10)
                .useImages(R.mipmap.loader_1,
                        R.mipmap.loader_2,
                        R.mipmap.loader_3,
                        R.mipmap.loader_3)
                .build();
        // Neither outside touches nor Back can close the indicator; only hideProgressDialog
        // removes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideProgressDialog() {
        // Dismisses the last indicator created but keeps the reference, so a later
        // showProgressDialog still checks isShowing on it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so the
        // caller still owns both.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Encrypt a value with AES
     */
    public static String enryptAESString(Context context, String value) {
        // Null or empty input skips encryption and returns "". An encryption failure also returns
        // "", so callers cannot tell the two apart from the result.
        String encryptedMsg = "";
        if (!TextUtils.isEmpty(value)) {
            try {
                encryptedMsg = AESCrypt.encrypt("AES_KEY_PLACEHOLDER", value);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            LogUtils.errorLog("Encrypted text @@", encryptedMsg);
        }
        return encryptedMsg;
    }

    /**
     * Decrypt a value with AES
     */
    public static String decryptAESString(Context context, String value) {
        // Returns "" for null or empty input and when decryption throws a
        // GeneralSecurityException, for instance when the input was not produced by the matching
        // encrypt call.
        String messageAfterDecrypt = "";
        if (!TextUtils.isEmpty(value)) {
            try {
                messageAfterDecrypt = AESCrypt.decrypt("AES_KEY_PLACEHOLDER", value);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            LogUtils.errorLog("Decrypted text @@", value);
        }
        return messageAfterDecrypt;
    }

    public static void navigateToLogin(Context mContext) {
        // Session preferences are cleared before MainActivity starts, so the new screen already
        // sees a logged-out state.
        clearPrefValues(mContext);
        Intent loginIntent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(loginIntent);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ((Activity) mContext).finishAffinity();
        }
    }

    private static void clearPrefValues(Context mContext) {
        // Passes each session-related key to PreferenceManager.clearPreference; any key missing
        // from this list survives logout.
        PreferenceManager.clearPreference(mContext, "IsUserLoggedIn");
        PreferenceManager.clearPreference(mContext, "user_id");
        PreferenceManager.clearPreference(mContext, "password");
        PreferenceManager.clearPreference(mContext, "city_id");
        PreferenceManager.clearPreference(mContext, "city_name");
        PreferenceManager.clearPreference(mContext, "is_loc_updated");
        PreferenceManager.clearPreference(mContext, "is_skip");
        PreferenceManager.clearPreference(mContext, "is_home_loaded");
    }


    public static String encodeBaseString(String stringData) {
        // getBytes() uses the platform default charset, and NO_WRAP keeps the output on one line
        // with no trailing newline.
        String base64 = Base64.encodeToString(stringData.getBytes(), Base64.NO_WRAP);
        return base64;
    }

    public static String decodeBaseString(String base64EncodedData) {
        // Starts as an empty array, so an encoding failure yields an empty string instead of null.
        byte[] decoded = new byte[0];
        try {
            // DEFAULT decoding accepts input with line breaks, so it also reads output from
            // encodeBaseString. The result is rebuilt with the platform default charset.
            decoded = Base64.decode(base64EncodedData.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new String(decoded);
    }

    public static void showOTPDialog(final Context mContext, String otp, final CallbackOkInterface callbackOkInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.otp_dialog, null);
        final OtpDialogBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        // Fires as the pin boxes fill. A case-insensitive match with `otp` behaves like OK, except
        // that it also shows a match toast. A mismatch here does nothing, so the user must press
        // OK to see the error.
        dialogBinding.pvOtp.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                if (!TextUtils.isEmpty(dialogBinding.pvOtp.getValue())) {
                    if (dialogBinding.pvOtp.getValue().equalsIgnoreCase(otp)) {
                        showToast(mContext, mContext.getString(R.string.otp_matched));
                        alert.dismiss();
                        if (CommonUtils.isOnline(mContext)) {
                            // If the SMS permission is missing, the permission request replaces
                            // the success callback, and the Activity's result handler with
                            // `PERMISSION_ALL` must carry on. onSuccess runs only when the device
                            // is online and the permission is already held.
                            if (!hasPermissions(mContext, PERMISSIONS)) {
                                ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS, PERMISSION_ALL);
                            } else {
                                hideSoftKeyboard((Activity) mContext);
                                callbackOkInterface.onSuccess(true);
                            }
                        } else {
                            showDialog("Internet not available.", mContext);
                        }
                    }
                } else {
                    showToast(mContext, mContext.getString(R.string.empty_otp));
                }
            }
        });
        dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        dialogBinding.tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the entered pin and reports a resend through onClick. The dialog stays
                // open, and the caller is expected to send a new code; `otp` itself cannot change
                // for this dialog.
                dialogBinding.pvOtp.setValue("");
                callbackOkInterface.onClick(true);
            }
        });
        dialogBinding.btnOtpOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dialogBinding.pvOtp.getValue())) {
                    if (dialogBinding.pvOtp.getValue().equalsIgnoreCase(otp)) {
                        alert.dismiss();
                        if (CommonUtils.isOnline(mContext)) {
                            if (!hasPermissions(mContext, PERMISSIONS)) {
                                ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS, PERMISSION_ALL);
                            } else {
                                hideSoftKeyboard((Activity) mContext);
                                alert.dismiss();
                                callbackOkInterface.onSuccess(true);
                            }
                        } else {
                            showDialog("Internet not available.", mContext);
                        }
                    } else {
                        // On a wrong code the boxes are cleared so the user can type again without
                        // deleting digits.
                        dialogBinding.pvOtp.setValue("");
                        showToast(mContext, mContext.getString(R.string.otp_not_matched));
                    }
                } else {
                    showToast(mContext, mContext.getString(R.string.empty_otp));
                }
            }
        });
        // `alert` is assigned only after all listeners are attached; they read it at click time,
        // when it already holds this dialog.
        alert = builder.show();
        // A transparent window background lets the layout's own shape act as the dialog's visible
        // edge.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, permissions are granted at install time, so the check is skipped and the
        // method returns true. A null context or array also returns true. Otherwise it returns
        // false at the first permission not granted, and an empty list returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void showOkCancelDialog(Context mContext, String header, String desc, final CallbackOkCancelInterface callbackOkCancelInterface) {
        // OK dismisses and then calls onSuccess; Cancel calls onFailure and then dismisses. The
        // builder stays cancelable, so Back closes the dialog with neither callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.custom_dialog_ok_cancel, null);
        final CustomDialogOkCancelBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        dialogBinding.tvHeader.setText(header);
        dialogBinding.tvDesc.setText(desc);
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                callbackOkCancelInterface.onSuccess(true);
            }
        });
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackOkCancelInterface.onFailure(true);
                alert.dismiss();
            }
        });
        alert = builder.show();
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * `drawableId` is used only when visibleIcon is true. The header text is set either way but
     * hidden with GONE when isHeaderVisible is false. Back cannot close this dialog, so OK, and
     * with it onSuccess, is the only way out.
     */
    public static void showOkDialog(Context mContext, boolean visibleIcon, boolean isHeaderVisible, int drawableId, String header, String desc, final CallbackOkCancelInterface callbackOkCancelInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.custom_dialog_ok, null);
        final CustomDialogOkBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        builder.setCancelable(false);
        dialogBinding.tvHeader.setText(header);
        dialogBinding.tvDesc.setText(desc);
        if (visibleIcon) {
            dialogBinding.ivIcon.setImageResource(drawableId);
            dialogBinding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.ivIcon.setVisibility(View.GONE);
        }
        if (isHeaderVisible) {
            dialogBinding.tvHeader.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.tvHeader.setVisibility(View.GONE);
        }
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                callbackOkCancelInterface.onSuccess(true);
            }
        });
        alert = builder.show();
        alert.setCanceledOnTouchOutside(false);
    }

    public static void showDetailDialog(final Context mContext, final GetDataInterface getDataInterface, final CallbackOkCancelInterface callbackOkCancelInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.dialog_user_data, null);
        final DialogUserDataBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        // Submit hands name, mobile and email to the data callback in that order, then dismisses
        // and calls onSuccess. Nothing happens until every field passes isValid.
        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    getDataInterface.getName(dialogBinding.etName.getText().toString());
                    getDataInterface.getMobile(dialogBinding.etMobile.getText().toString());
                    getDataInterface.getEmail(dialogBinding.etEmail.getText().toString());
                    alert.dismiss();
                    callbackOkCancelInterface.onSuccess(true);
                }
            }

            // Checks run in a fixed order and stop at the first failure, which gets focus and a
            // toast: name empty, name of exactly one character, name not letters and spaces, email
            // empty, email malformed, mobile empty, mobile not all digits, mobile shorter than 10
            // digits. For example, "123456789" fails on length while any run of 10 or more digits
            // passes.
            private boolean isValid() {
                if (TextUtils.isEmpty(dialogBinding.etName.getText().toString())) {
                    dialogBinding.etName.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.blank_fullname));
                    return false;
                } else if (dialogBinding.etName.getText().toString().length() > 0) {
                    if (dialogBinding.etName.getText().length() == 1) {
                        dialogBinding.etName.requestFocus();
                        CommonUtils.showToast(mContext, mContext.getString(R.string.mini_fullname));
                        return false;
                    }
                }
                if (!isValidName(dialogBinding.etName.getText().toString())) {
                    dialogBinding.etName.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.valid_fullname));
                    return false;
                }
                if (TextUtils.isEmpty(dialogBinding.etEmail.getText().toString())) {
                    dialogBinding.etEmail.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.blank_email));
                    return false;
                } else if (!isValidEmail(dialogBinding.etEmail.getText().toString())) {
                    dialogBinding.etEmail.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.valid_email));
                    return false;
                }
                if (TextUtils.isEmpty(dialogBinding.etMobile.getText().toString())) {
                    dialogBinding.etMobile.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.blank_phone));
                    return false;
                } else if (!dialogBinding.etMobile.getText().toString().matches(NUMBER_FORMAT)) {
                    dialogBinding.etMobile.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.valid_phone));
                    return false;
                } else if (dialogBinding.etMobile.getText().toString().matches(NUMBER_FORMAT) && dialogBinding.etMobile.getText().toString().length() < 10) {
                    dialogBinding.etMobile.requestFocus();
                    CommonUtils.showToast(mContext, mContext.getString(R.string.valid_phone));
                    return false;
                }
                return true;
            }
        });
        alert = builder.show();
        alert.setCanceledOnTouchOutside(false);
    }

    public static void anim(ImageView view) {
        // Grows the view from zero to full size around its centre over 500 ms. The overshoot
        // interpolator briefly scales it past full size before it settles.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(scaleAnimation);
    }

    public static void showGenderDialog(final Context mContext, String value, final GetCheckedItemInterface getCheckedItemInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.dialog_gender, null);
        final DialogGenderBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        // A non-empty value first resets both options to grey, then highlights the one matching
        // "male" or "female" regardless of case. Any other value leaves both grey, and a null or
        // empty value keeps the layout's own backgrounds.
        if (value != null && !value.equalsIgnoreCase("")) {
            setDefaultGender(dialogBinding, mContext);
            switch (value.toLowerCase()) {
                case "male":
                    dialogBinding.tvMale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;
                case "female":
                    dialogBinding.tvFemale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;
            }
        }
        dialogBinding.tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent back is the localised string resource, not the original `value`,
                // so callers should compare against R.string.male and R.string.female.
                setDefaultGender(dialogBinding, mContext);
                dialogBinding.tvMale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.male));
                alert.dismiss();
            }
        });
        dialogBinding.tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultGender(dialogBinding, mContext);
                dialogBinding.tvFemale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.female));
                alert.dismiss();
            }
        });
        alert = builder.show();
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * Gives both gender options the grey border so that only one red highlight is visible at a
     * time.
     */
    private static void setDefaultGender(DialogGenderBinding dialogBinding, Context mContext) {
        dialogBinding.tvMale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        dialogBinding.tvFemale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
    }

    public static void showSizeDialog(final Context mContext, String value, final GetCheckedItemInterface getCheckedItemInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.dialog_shirt_size, null);
        final DialogShirtSizeBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        // Works like the gender dialog: the case-insensitive match picks s, m, l, xl or xxl to
        // highlight, and an unknown size leaves all five grey.
        if (value != null && !value.equalsIgnoreCase("")) {
            setDefault(dialogBinding, mContext);
            switch (value.toLowerCase()) {
                case "s":
                    dialogBinding.tvS.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;

                case "m":
                    dialogBinding.tvM.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;

                case "l":
                    dialogBinding.tvL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;

                case "xl":
                    dialogBinding.tvXl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;

                case "xxl":
                    dialogBinding.tvXxl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                    break;
            }
        }
        dialogBinding.tvS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(dialogBinding, mContext);
                dialogBinding.tvS.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.s));
                alert.dismiss();
            }
        });
        dialogBinding.tvM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault(dialogBinding, mContext);
                dialogBinding.tvM.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.m));
                alert.dismiss();
            }
        });
        dialogBinding.tvL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault(dialogBinding, mContext);
                dialogBinding.tvL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.l));
                alert.dismiss();
            }
        });
        dialogBinding.tvXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(dialogBinding, mContext);
                dialogBinding.tvXl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.xl));
                alert.dismiss();
            }
        });
        dialogBinding.tvXxl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault(dialogBinding, mContext);
                dialogBinding.tvXxl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red));
                getCheckedItemInterface.getCheckItem(mContext.getString(R.string.xxl));
                alert.dismiss();
            }
        });
        alert = builder.show();
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * Resets all five size options to the grey border before one is highlighted.
     */
    private static void setDefault(DialogShirtSizeBinding dialogBinding, Context mContext) {
        dialogBinding.tvS.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        dialogBinding.tvM.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        dialogBinding.tvL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        dialogBinding.tvXl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        dialogBinding.tvXxl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
    }

    public static Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            // The file goes in the app-specific external pictures directory, and its millisecond
            // timestamp name means repeated shares do not overwrite earlier images.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public static void showTermsDialog(final Context mContext, String value, final CallbackOkCancelInterface callbackOkCancelInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.custom_dialog_terms, null);
        final CustomDialogTermsBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        // The dialog cannot be cancelled with Back or an outside touch; OK, which calls onSuccess,
        // is the only way to close it.
        builder.setCancelable(false);
        dialogBinding.tvTerms.setText(value);
        dialogBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                callbackOkCancelInterface.onSuccess(true);
            }
        });
        alert = builder.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
    }

    public static void showConfirmationDialog(final Context mContext, String value, String email,
                                              final CallbackOkInterface callbackOkCancelInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.custom_dialog_booking_confirmation, null);
        final CustomDialogBookingConfirmationBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        builder.setCancelable(false);
        // Only "success", in any case, gives the green confirmed layout; every other value shows
        // the failure layout, which adds a Home button.
        if (value.equalsIgnoreCase("success")) {
            dialogBinding.tvTitle.setText(R.string.confirmed);
            dialogBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenDark));
            dialogBinding.ivIcon.setImageResource(R.mipmap.booking_success_icon);
            dialogBinding.tvEmail.setText("Your booking has been confirmed.\n A confirmation mail has been sent to "
                    + email + ".");
            dialogBinding.btnClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_green_round));
            dialogBinding.btnClose.setText(R.string.keep_going);
            String keywords = dialogBinding.tvEmail.getText().toString();
            // The fixed prefix before the email address is 71 characters long, so index 70 is the
            // space just before the address. The coloured span covers that space, the address and
            // the closing period.
            Spannable WordtoSpan = new SpannableString(keywords);
            // Color the part from the end of the fixed text, i.e. the email address
            WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.colorGreenLight)),
                    70, keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogBinding.tvEmail.setText(WordtoSpan);
            dialogBinding.btnHome.setVisibility(View.GONE);
        } else {
            dialogBinding.tvTitle.setText(R.string.sorry);
            dialogBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            dialogBinding.ivIcon.setImageResource(R.mipmap.booking_failure_icon);
            dialogBinding.tvEmail.setText("Sorry your booking could not be completed.\n Please try again later.");
            dialogBinding.btnClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_red_round));
            dialogBinding.btnClose.setText(R.string.try_again);
            dialogBinding.btnHome.setVisibility(View.VISIBLE);
        }
        // Close, or "try again" in the failure case, reports through onSuccess; Home reports
        // through onClick. Both dismiss first.
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                callbackOkCancelInterface.onSuccess(true);
            }
        });
        dialogBinding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                callbackOkCancelInterface.onClick(true);
            }
        });
        alert = builder.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
    }

    public static void showNoInternetDialog(Context mContext, final CallOkInterface callbackOkCancelInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewMsg = layoutInflater.inflate(R.layout.custom_dialog_no_internet, null);
        final CustomDialogNoInternetBinding dialogBinding = DataBindingUtil.bind(viewMsg);
        builder.setView(viewMsg);
        // Unlike the other custom dialogs, this one closes on Back or an outside touch with no
        // callback; only Retry calls onSuccess.
        builder.setCancelable(true);
        dialogBinding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                callbackOkCancelInterface.onSuccess(true);
            }
        });
        alert = builder.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(true);
    }

    public static void roundCornerImage(Context mContext, String url, int radius, ImageView ivThumb) {
        // Cached files are named by hashing the URL. The shared ImageLoader singleton is handed
        // this configuration on every call.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .build();

        ImageLoader imageLoader;
        imageLoader = ImageLoader.getInstance();

        imageLoader.init(config);
        // RoundedBitmapDisplayer clips the image to `radius` pixels at each corner as it is set on
        // the view. Memory and disk caching are off, so every call downloads the image again.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(radius))
                .resetViewBeforeLoading(false)  // default
                .cacheInMemory(false) // default
                .cacheOnDisc(false) // default
                .build();

        imageLoader.displayImage(url, ivThumb, options);
    }

    public static void roundImage(Context mContext, String imageURL, final int rx, final int ry, final GetImageBitmapInterface getImageBitmapInterface) {
        // Loads a bitmap with no target view and returns a rounded copy through the callback.
        // Failures and cancellations run empty listeners, so the callback only ever receives
        // successful loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.thumbnail)
                .showImageOnFail(R.mipmap.thumbnail)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ALPHA_8)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        ImageLoader imageLoader;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        imageLoader.loadImage(imageURL, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    // Creates a blank bitmap the same size and config as the source, then draws a
                    // rounded rectangle filled by a shader of the source. Only the area inside the
                    // rx by ry pixel corner radii is painted, so the corners stay transparent.
                    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas = new Canvas(output);

                    Paint paint = new Paint();

                    paint.setAntiAlias(true);

                    // CLAMP edges never matter here, because the rectangle is exactly the bitmap's
                    // size and the shader is not tiled beyond it.
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rx, ry, paint);
                    getImageBitmapInterface.getImage(output);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    public static void setViewPagerScrollSpeed(ViewPager viewPager) {
        try {
            // Uses reflection to replace ViewPager's private mScroller field with a
            // FixedSpeedScroller. If the field is missing or inaccessible, every exception is
            // swallowed and the pager keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    public static String changeDateFormat(String value) {
        String newDate = "";
        // Converts "yyyy-MM-dd HH:mm:ss" text to "dd MMM yyyy", dropping the time. It uses the
        // default locale for month names and returns "" when parsing fails.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = originalFormat.parse(value);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            newDate = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    public static String getDate(Date date) {
        // The US locale fixes English month abbreviations whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.US);
        String todayDate = simpleDateFormat.format(date);
        return todayDate;
    }

    public static Date getCurrentDate(String format) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.format(date);
        return date;
    }

    public static void changeFont(Context mContext, TextView textView) {
        Typeface eventTypeface = Typeface.createFromAsset(mContext.getAssets(), "AROHA.OTF");
        textView.setTypeface(eventTypeface);
    }

    public static void changeFontAtlantis(Context mContext, TextView textView) {
        Typeface eventTypeface = Typeface.createFromAsset(mContext.getAssets(), "Atlantis-the-lost-City.ttf");
        textView.setTypeface(eventTypeface);
    }

    /**
     * Formats the present moment with the caller's pattern in the device's zone and default
     * locale.
     */
    public static String getCurrentDateString(String format) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static LocalDate getCurrentDateLocaleDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String formatDate = sdf.format(date);
        // Converts the present moment to a calendar date in the system zone, with no time of day.
        LocalDate localDate = Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        return localDate;
    }

    public static Date addDays(String inputDate, int add) {
        // The input is day, short month name and four-digit year, parsed in the default locale. If
        // parsing fails, the calendar keeps the current time, so the days are added to now.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add carries over month and year boundaries. For example, adding 5 to day 28 of
        // a 30-day month gives day 3 of the next month, and a negative `add` moves backwards.
        cal.add(Calendar.DATE, add);
        Date newDate = null;
        // Formatting and then reparsing drops the time of day, so the returned Date is at midnight
        // local time.
        String stringDate = dateFormat.format(cal.getTime());
        try {
            newDate = dateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    public static String skipDay(String day, String days, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date currentLocalTime = Calendar.getInstance().getTime();
        // `days` must be an integer string; non-numeric text throws NumberFormatException, which
        // is not caught. A negative count moves back in time.
        int date = Integer.parseInt(days);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentLocalTime);
        calendar.add(Calendar.DATE, date); // date is the number of days you are adding.
        String newdate = sdf.format(new Date(calendar.getTimeInMillis()));
        return newdate;
    }

    public static boolean checkStartDate(String value) {
        // Returns true when `value` is at or before the present moment. Both sides are compared at
        // one-second precision because the current time goes through the same pattern, and a parse
        // failure returns false.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean flag = false;
        String currentDate = dateFormat.format(Calendar.getInstance().getTime());
        try {
            if (dateFormat.parse(value).before(dateFormat.parse(currentDate))) {
                flag = true;
            } else {
                if (dateFormat.parse(value).equals(dateFormat.parse(currentDate))) {
                    flag = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean checkEndDate(String value) {
        // The mirror of checkStartDate: true when `value` is at or after now to the second, false
        // when it has passed or cannot be parsed. Used together, the two test whether now falls
        // inside a start–end window.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean flag = false;
        String currentDate = dateFormat.format(Calendar.getInstance().getTime());
        try {
            if (dateFormat.parse(currentDate).before(dateFormat.parse(value))) {
                flag = true;
            } else {
                if (dateFormat.parse(currentDate).equals(dateFormat.parse(value))) {
                    flag = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static void resetCollapseToolbar(AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
        // The app bar must be a direct child of the CoordinatorLayout and carry an
        // AppBarLayout.Behavior, or the cast or the null behaviour will throw.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
        // We scroll the app bar directly through the top, giving a
        // quick reset to the scroll state.
        behavior.onNestedFling(coordinatorLayout, appBarLayout, null, 0, -1000, true);
    }

    public static void actionCall(Context mContext, String value) {
        // ACTION_CALL dials at once without showing the dialer, so the app must hold the
        // CALL_PHONE permission or startActivity throws a SecurityException.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + value));
        mContext.startActivity(callIntent);
    }

    public static void actionShare(Context mContext, String value) {
        // Plain-text share through the system chooser titled "Share", so the user picks the target
        // app every time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, value);
        sendIntent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    public static void actioneSendEmail(Context mContext, String value) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The intent is started only when some app resolves it; otherwise the method does nothing
        // and gives no feedback.
        intent.setData(Uri.parse("mailto:" + value)); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, value);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }

    public static void openMapDirection(Context mContext, String value) {
        // Colons and spaces become '+' in the navigation query, so "a b:c" turns into "a+b+c". The
        // intent is bound to the Google Maps package, so startActivity throws
        // ActivityNotFoundException if that app is missing.
        String url = "google.navigation:q=" + value.replace(":", "+").replace(" ", "+");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setPackage("com.google.android.apps.maps");
        mContext.startActivity(i);
    }

    /**
     * Strips leading and trailing characters for which Character.isWhitespace is true. So "  ab
     * \n" becomes "ab", and an all-whitespace input becomes an empty sequence because start meets
     * end.
     */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();

        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    public static void setSpinnerAdapter(Context mContext, Spinner spinner, int resId) {
        // Fills the spinner from a string-array resource, using a black item layout for the closed
        // spinner and a grey one for the drop-down rows.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (mContext, resId, R.layout.simple_spinner_item_black);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_grey);
        spinner.setAdapter(adapter);
    }

    /**
     * Same layouts as the resource overload, but backed by the given list. The adapter is returned
     * so callers can call notifyDataSetChanged after changing the list.
     */
    public static ArrayAdapter<?> setSpinnerAdapter(Context mContext, Spinner spinner, List<?> items) {
        ArrayAdapter<?> adapter = new ArrayAdapter<>
                (mContext, R.layout.simple_spinner_item_black, items);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_grey);
        spinner.setAdapter(adapter);
        return adapter;
    }
}
