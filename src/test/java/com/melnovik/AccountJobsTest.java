/*
 * End-to-end tests of the account flows. Each test launches the app through start, drives screens
 * by view id names with the device helper inherited from AppTest, and checks the outcome in the
 * foreground activity, snackbars, toasts, stored preferences and the texts the backend was asked
 * to send. The helpers only read state, except login and loginDemo, which fill in and submit the
 * login screen. OTP codes come from the backend's outbox, so otp must be called only after the
 * step that sends a message. The tests rely on a known demo account whose user id is "1".
 */
package com.melnovik;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.InfoActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.SettingsActivity;
import com.melnovik.activity.TransactionHistoryActivity;
import com.melnovik.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Launch and deep links, log in, sign up, Google and Facebook sign-in, skip, forgot
 * password, log out and the update check, from the launcher against the backend stand-in.
 */
public class AccountJobsTest extends AppTest {

    /**
     * Waits 2.5 seconds after launch so the launcher has routed to its next screen before the test
     * checks it.
     */
    private Device start() {
        device.launch();
        device.waitMs(2500);
        return device;
    }

    /** The last code the backend was asked to text. */
    private String otp() {
        List<String> out = backend.outbox();
        // Takes the newest message; an empty outbox gives index -1, which a List rejects with an
        // exception.
        String sms = out.get(out.size() - 1);
        // The code is taken as the message's last four characters, e.g. a message ending in "4821"
        // yields "4821".
        return sms.substring(sms.length() - 4);
    }

    private String pref(String key) {
        return PreferenceManager.getStringPreferences(device.context(), key);
    }

    private boolean flag(String key) {
        return PreferenceManager.getBooleanPreferences(device.context(), key);
    }

    /** The text of the newest snackbar on the screen. */
    private String snack() {
        String text = null;
        Deque<View> views = new ArrayDeque<>();
        views.add(device.activity().getWindow().getDecorView());
        // The id is resolved by name at run time; if no resource has that name, getIdentifier
        // returns 0.
        int id = device.context().getResources().getIdentifier("snackbar_text", "id", device.context().getPackageName());
        while (!views.isEmpty()) {
            View v = views.poll();
            // Every match overwrites text, so the result is the last matching view in
            // breadth-first order, and null when there is none.
            if (v.getId() == id) {
                text = ((TextView) v).getText().toString();
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return text;
    }

    /** Waits until the update check has read the store listing n times; its dialog, if shown. */
    private Dialog updateChecked(int n) {
        // Polls every 50 ms for at most 100 rounds, about 5 seconds, counting the log lines tagged
        // GetLatestVersion.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("GetLatestVersion").size() < n; i++) {
            device.waitMs(50);
        }
        // An exact count: a check that ran more than n times fails, as does one that did not run.
        assertEquals(n, ShadowLog.getLogsForTag("GetLatestVersion").size());
        return device.dialog();
    }

    private Device login(String email, String password) {
        // Fills the login form in order and ticks the terms box before submitting; it returns
        // device so callers can chain the OTP step.
        return device.tap("btn_login").type("et_username", email).type("et_password", password)
                .tap("cb_terms").tap("btn_submit_login");
    }

    /** Logs the demo user in from the launcher, answering the new-device OTP. */
    private void loginDemo() {
        // Granted before launch so the OTP step is not held up by the SMS permission request seen
        // in logInWithOtpOnNewDevice.
        device.grant("READ_SMS");
        start();
        login("demo@melnovik.example", "demo123").type("pv_otp", otp());
        device.activity(HomeActivity.class);
    }

    @Test
    public void launchRoutesNewUsersMembersAndDeepLinks() {
        start();
        device.activity(MainActivity.class);
        assertTrue(device.has("btn_login"));

        loginDemo();
        start();
        // The first launch after a valid login goes to the login host once, later ones to Home.
        device.activity(MainActivity.class);
        start();
        device.activity(HomeActivity.class);
        assertTrue(flag("IsUserLoggedIn"));

        // On another device the server no longer knows the session: back to login, prefs cleared.
        Settings.Secure.putString(device.context().getContentResolver(), Settings.Secure.ANDROID_ID, "other-phone");
        // Launching after ANDROID_ID has been changed is how this test models another phone.
        start();
        device.activity(MainActivity.class);
        assertFalse(flag("IsUserLoggedIn"));

        // Each deep link is opened and given the same 2.5 second wait as a launch before its
        // target activity is checked.
        device.open("https://www.eventhub.example/terms");
        device.waitMs(2500);
        assertEquals("terms", device.activity(InfoActivity.class).getIntent().getStringExtra("value"));
        device.open("https://www.eventhub.example/event/3");
        device.waitMs(2500);
        assertEquals("3", device.activity(EventDetailActivity.class).getIntent().getStringExtra("product_id"));
        device.open("https://www.eventhub.example/transaction");
        device.waitMs(2500);
        device.activity(TransactionHistoryActivity.class);
        device.open("https://www.eventhub.example/category/2");
        device.waitMs(2500);
        Intent home = device.activity(HomeActivity.class).getIntent();
        // A category link reaches Home with extras naming the section and the category's title.
        assertEquals("Category", home.getStringExtra("value"));
        assertEquals("Comedy", home.getStringExtra("header_text"));
        // A city link only stores the city; routing goes on as usual.
        device.open("https://www.eventhub.example/city/2");
        device.waitMs(2500);
        device.activity(MainActivity.class);
        assertEquals("Pune", pref("city_name"));
    }

    @Test
    public void logInWithOtpOnNewDevice() {
        start();
        login("demo@melnovik.example", "demo123");
        // The first code is typed while READ_SMS is still denied, so it only triggers the
        // permission request.
        String first = otp();
        device.type("pv_otp", first);
        // The code matches, but the SMS permission is asked first; granting it logs in again.
        device.grant("READ_SMS");
        // otp is read again because granting the permission logs in again and may send a fresh
        // code.
        device.type("pv_otp", otp());
        device.activity(HomeActivity.class);
        // After login the demo account is stored with id "1" and its display name.
        assertEquals("1", pref("user_id"));
        assertEquals("Demo User", pref("user_name"));
        assertTrue(flag("IsUserLoggedIn"));
    }

    @Test
    public void loginChecks() {
        start();
        // Submitting the empty form shows the first client-side check; the checks then pass one at
        // a time as fields are filled.
        device.tap("btn_login").tap("btn_submit_login");
        assertEquals("Please enter your email address.", snack());
        device.type("et_username", "demo@").tap("btn_submit_login");
        assertEquals("Please enter a valid email address.", snack());
        device.type("et_username", "demo@melnovik.example").tap("btn_submit_login");
        assertEquals("Please enter your password.", snack());
        device.type("et_password", "ab").tap("btn_submit_login");
        assertEquals("The password is too short.", snack());
        device.type("et_password", "wrong1").tap("btn_submit_login");
        assertEquals("Please agree to the Terms & Conditions.", snack());
        device.tap("cb_terms").tap("btn_submit_login");
        // With every local check passed, the server's rejection arrives as a toast rather than a
        // snackbar.
        assertEquals("Invalid email or password.", device.toast());
        device.type("et_username", "nobody@melnovik.example").tap("btn_submit_login");
        assertEquals("This email is not registered with us.", device.toast());

        device.type("et_username", "demo@melnovik.example").type("et_password", "demo123").tap("btn_submit_login");
        device.tap("btn_otp_ok");
        assertEquals("Please enter the OTP.", device.toast());
        // Types a code sure to differ from the one sent: "1111" when the real code is "0000",
        // otherwise "0000".
        device.type("pv_otp", otp().equals("0000") ? "1111" : "0000").tap("btn_otp_ok");
        assertEquals("OTP does not match.", device.toast());
        // A wrong OTP leaves the user on the login host.
        device.activity(MainActivity.class);
    }

    @Test
    public void signUpWithReferralCodeReachesHome() {
        device.grant("READ_SMS");
        start();
        device.tap("btn_signup").type("et_full_name", "Asha Rao").type("et_reg_email", "asha@melnovik.example")
                .type("et_reg_password", "secret1").type("et_reg_mobile", "9000000001");
        device.tap("ll_refer").tap("btn_apply");
        assertEquals("Please enter a code.", device.toast());
        device.type("et_promo", "DEMO1").tap("btn_apply").tap("cb_terms1").tap("btn_submit_register");
        // Outbox entries read "sms <mobile>: <text>", so the prefix shows the code went to the new
        // number.
        assertTrue(backend.outbox().get(backend.outbox().size() - 1).startsWith("sms 9000000001: "));
        device.type("pv_otp", otp());
        device.activity(HomeActivity.class);
        assertEquals("Asha Rao", pref("user_name"));
        // The stored password preference must not contain the plain password.
        assertFalse(pref("password").contains("secret1"));

        // The server keeps the account: the profile shows it with the referral credit.
        device.tap("ll_profile");
        assertEquals("Asha Rao", device.text("tv_name"));
        assertEquals("asha@melnovik.example", device.text("tv_email"));
        assertEquals("9000000001", device.text("tv_mobile"));
        // The referral credit shows as a balance ending in " 100.0"; the prefix before it is not
        // checked.
        assertTrue(device.text("tv_balance").endsWith(" 100.0"));
    }

    @Test
    public void signUpChecks() {
        start();
        device.tap("btn_signup").tap("btn_submit_register");
        assertEquals("Please enter your full name.", snack());
        device.type("et_full_name", "A").tap("btn_submit_register");
        assertEquals("Full name must have at least 2 letters.", snack());
        device.type("et_full_name", "Asha Rao").type("et_reg_email", "asha@").tap("btn_submit_register");
        assertEquals("Please enter a valid email address.", snack());
        device.type("et_reg_email", "asha@melnovik.example").type("et_reg_password", "1234").tap("btn_submit_register");
        assertEquals("The password is too short.", snack());
        device.type("et_reg_password", "12345").type("et_reg_mobile", "98765x3210").tap("btn_submit_register");
        assertEquals("Please enter a valid 10-digit mobile number.", snack());
        device.type("et_reg_mobile", "987654321").tap("btn_submit_register");
        assertEquals("Please enter a valid 10-digit mobile number.", snack());
        device.type("et_reg_mobile", "9876543210").tap("btn_submit_register");
        assertEquals("Please agree to the Terms & Conditions.", snack());
        device.tap("cb_terms1").tap("btn_submit_register");
        // Local checks pass here; the duplicate mobile is caught by the server and reported as a
        // toast.
        assertEquals("This mobile number is already registered.", device.toast());
        device.type("et_reg_email", "demo@melnovik.example").tap("btn_submit_register");
        assertEquals("This email is already registered.", device.toast());
        // Rejected sign-ups must not send any OTP message.
        assertTrue(backend.outbox().isEmpty());
        device.activity(MainActivity.class);
    }

    @Test
    public void googleSignInAsksForMobileThenRegisters() {
        device.grant("READ_SMS");
        start();
        device.tap("btn_google").answerGoogle("ravi@gmail.example", "Ravi Kumar");
        device.tap("btn_submit");
        assertEquals("Please enter your mobile number.", device.toast());
        // Five digits fail the ten-digit rule in the mobile dialog.
        device.type("et_mobile", "98765").tap("btn_submit");
        assertEquals("Please enter a valid 10-digit mobile number.", device.toast());
        device.type("et_mobile", "9000000002").tap("btn_submit").type("pv_otp", otp());
        device.activity(HomeActivity.class);
        assertEquals("Ravi Kumar", pref("user_name"));
        device.tap("ll_profile");
        assertEquals("ravi@gmail.example", device.text("tv_email"));
        assertEquals("9000000002", device.text("tv_mobile"));
    }

    @Test
    public void facebookSignInWithoutEmailRegisters() {
        start();
        // The Facebook answer carries an id and a name but no email.
        device.tap("btn_fb").answerFacebook("1001", "Meera Shah", null);
        // No mobile given: "Skip" registers the account without one.
        device.tap("ll_skip");
        device.activity(HomeActivity.class);
        assertEquals("Meera Shah", pref("user_name"));
        device.tap("ll_profile");
        // Without an email from Facebook, the account's email is built from the Facebook id.
        assertEquals("1001@facebook.com", device.text("tv_email"));
    }

    @Test
    public void socialSignInOfKnownMemberGoesHome() {
        start();
        // The demo user has a mobile number, so no mobile dialog and no OTP.
        device.tap("btn_google").answerGoogle("demo@melnovik.example", "Demo User");
        device.activity(HomeActivity.class);
        // Signing in with the demo account's email maps to the existing user id "1".
        assertEquals("1", pref("user_id"));
    }

    @Test
    public void skipLoginBrowsesAsGuest() {
        start().tap("btn_skip");
        device.activity(HomeActivity.class);
        // Guests get a fixed marker id instead of a numeric user id.
        assertEquals("unauthorized_user", pref("user_id"));
        // Guests are sent to log in for their profile.
        device.tap("ll_profile");
        // The login host receives the extra auth = "NO" for this redirect.
        assertEquals("NO", device.activity(MainActivity.class).getIntent().getStringExtra("auth"));
        // A new launch keeps the guest on Home.
        start();
        device.activity(HomeActivity.class);
        device.tap("nav_setting");
        device.activity(SettingsActivity.class);
        // Settings hides logout for guests.
        assertFalse(device.has("ll_logout"));
    }

    @Test
    public void forgotPasswordResetsIt() {
        start();
        device.tap("btn_login").tap("tv_forget_password").type("et_forget_email", "demo@melnovik.example")
                .tap("btn_forget_proceed");
        // SMS permissions first; the user taps again.
        device.grant("RECEIVE_SMS").grant("READ_SMS").tap("btn_forget_proceed");
        // The reset code is sent to the mobile number of the demo account.
        assertTrue(backend.outbox().get(backend.outbox().size() - 1).startsWith("sms 9876543210: "));
        device.type("pv_otp", otp());
        // A correct code opens the new-password form.
        assertTrue(device.has("et_new_password"));
        device.type("et_new_password", "fresh9").type("et_confirm_password", "fresh9").tap("btn_change_password");
        assertEquals("Password changed successfully.", device.toast());
        device.activity(MainActivity.class);

        login("demo@melnovik.example", "demo123");
        // After the reset the old password is refused; the new one logs in, again with an OTP.
        assertEquals("Invalid email or password.", device.toast());
        device.type("et_password", "fresh9").tap("btn_submit_login").type("pv_otp", otp());
        device.activity(HomeActivity.class);
    }

    @Test
    public void forgotPasswordChecks() {
        // Both SMS permissions are granted up front so proceed works on the first tap.
        device.grant("RECEIVE_SMS");
        device.grant("READ_SMS");
        start();
        device.tap("btn_login").tap("tv_forget_password").tap("btn_forget_proceed");
        assertEquals("Please enter your email address.", snack());
        device.type("et_forget_email", "demo@").tap("btn_forget_proceed");
        assertEquals("Please enter a valid email address.", snack());
        device.type("et_forget_email", "nobody@melnovik.example").tap("btn_forget_proceed");
        assertEquals("This email address is not registered.", device.toast());
        device.type("et_forget_email", "demo@melnovik.example").tap("btn_forget_proceed").type("pv_otp", otp());
        // The length check comes before the match check, so confirm can stay empty here.
        device.type("et_new_password", "ab").tap("btn_change_password");
        assertEquals("The new password is too short.", snack());
        device.type("et_new_password", "fresh9").type("et_confirm_password", "fresh8").tap("btn_change_password");
        assertEquals("New password and confirm password do not match.", snack());
    }

    @Test
    public void logOutFromProfileAndSettings() {
        loginDemo();
        // Logout first shows a confirmation dialog.
        device.tap("ll_profile").tap("tv_logout");
        assertEquals("Are you sure you want to logout?", device.text("tv_desc"));
        device.tap("btn_ok");
        device.activity(MainActivity.class);
        assertFalse(flag("IsUserLoggedIn"));
        // Logging out removes user_id, which then reads as the empty default.
        assertEquals("", pref("user_id"));

        // This device is known now: no OTP.
        login("demo@melnovik.example", "demo123");
        device.activity(HomeActivity.class);
        // Cancel closes the dialog and keeps the session.
        device.tap("nav_setting").tap("ll_logout").tap("btn_cancel");
        device.activity(SettingsActivity.class);
        assertTrue(flag("IsUserLoggedIn"));
        device.tap("ll_logout").tap("btn_ok");
        device.activity(MainActivity.class);
        assertFalse(flag("IsUserLoggedIn"));
        // After logout a new launch goes to the login host.
        start();
        device.activity(MainActivity.class);
    }

    @Test
    public void updateDialogShowsWhenTheStoreHasANewerVersion() {
        start();
        // With no newer store version, the first check shows no dialog.
        assertNull(updateChecked(1));

        // Publishing a newer version makes the second launch's check, the second GetLatestVersion
        // log, show the dialog.
        backend.publishVersion("1.1");
        start();
        assertNotNull(updateChecked(2));
        assertEquals("New Update Available", device.text("alertTitle"));
        // button1 is the id of the dialog's positive button.
        device.tap("button1");
        // The positive button opens the app's store page with a VIEW intent, recorded in the
        // device log.
        assertTrue(device.log().contains("[intent] android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.melnovik"));
    }
}
