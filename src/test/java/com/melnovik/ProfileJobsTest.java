/*
 * Drives the profile, edit-profile, change-password, info-page, contact and event-request screens
 * from a started app, using the device and backend that AppTest provides. Each test checks what
 * the screens show and what the backend's outbox was asked to send. login goes through the real
 * login screens and reads the code back with otp, so otp can only run after the app has asked for
 * a text. check pairs one tap with the snackbar it should raise. The validation tests call check
 * field by field and fill one more field before each next call, so every step expects the next
 * message in the screen's order. picture and pickDate supply the gallery, camera and date-picker
 * answers.
 */
package com.melnovik;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;

import com.melnovik.activity.ChangePasswordActivity;
import com.melnovik.activity.CreateEventsActivity;
import com.melnovik.activity.EditProfileActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.InfoActivity;
import com.melnovik.activity.SettingsActivity;
import com.melnovik.util.PreferenceManager;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile, edit profile and photo, change password, info pages, contact form,
 * and asking to list an event, from the app's start against the backend stand-in.
 */
public class ProfileJobsTest extends AppTest {

    /** Logs the demo user in on a new device through the login screen and its OTP. */
    static void login(Device device, String password) {
        // READ_SMS is granted before the app starts, so it is already held when the login flow
        // reaches its code step.
        device.grant("READ_SMS");
        device.launch();
        // Gives the start screen 2.5 s of device time before btn_login is tapped.
        device.waitMs(2500);
        // otp(device) is an argument to the last type call, so it runs after the chained taps up
        // to btn_submit_login. It therefore reads the text that this submit asked the backend to
        // send.
        device.tap("btn_login").type("et_username", "demo@melnovik.example").type("et_password", password)
                .tap("cb_terms").tap("btn_submit_login").type("pv_otp", otp(device));
        // Leaves the caller on the home screen, where profileShowsAccountAndEnlargedPhoto and
        // changePasswordThenLogInWithIt continue.
        device.activity(HomeActivity.class);
    }

    /** The code in the last text the backend was asked to send. */
    static String otp(Device device) {
        // The last outbox entry is the most recent message. With an empty outbox, get(-1) throws.
        List<String> out = device.backend.outbox();
        String sms = out.get(out.size() - 1);
        // The code is the last four characters of that text. For example, a text ending in ":
        // 4821" gives "4821".
        return sms.substring(sms.length() - 4);
    }

    private void signIn() {
        // Puts the device straight into a signed-in state without the login screens. It is used by
        // the tests that do not exercise login itself.
        device.signIn("1", "1", "Mumbai");
    }

    /** Taps the view and checks the snackbar it shows. */
    private void check(String view, int message) {
        device.tap(view);
        // The expected text is resolved from the app's string resource, so the check follows
        // whatever that resource currently says.
        assertEquals(device.context().getString(message), device.snackbar());
    }

    /** A picture file of that size, as a gallery or camera would hand over. */
    private Uri picture(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        // A blank RGB image of exactly the asked size is written as PNG. Only its dimensions
        // matter to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        // A file URI pointing to the temp file, handed back as the picker's result data.
        return Uri.fromFile(file);
    }

    @Test
    public void profileShowsAccountAndEnlargedPhoto() {
        login(device, "demo123");
        device.tap("ll_profile");
        assertEquals("Demo User", device.text("tv_name"));
        assertEquals("demo@melnovik.example", device.text("tv_email"));
        assertEquals("9876543210", device.text("tv_mobile"));
        // Wallet 500 and promotional balance 100.
        assertEquals("₹ 600.0", device.text("tv_balance"));
        // The enlarged photo is the server's 64 x 64 picture (the placeholder is 64 x 48).
        device.tap("iv_user_img");
        ImageView photo = (ImageView) device.find("iv_full_image");
        // Polls up to 40 times at 50 ms each (2 s) until the drawable is square. The 64 x 48
        // placeholder never is, so the loop stops early only once the server's picture has
        // arrived.
        for (int i = 0; i < 40 && photo.getDrawable().getIntrinsicHeight() != photo.getDrawable().getIntrinsicWidth(); i++) {
            device.waitMs(50);
        }
        // After the wait, the square check on the bitmap fails if the placeholder is still shown.
        assertEquals(((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth(), ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void editProfileNamePhotoAndMobileWithOtp() throws Exception {
        // Granted before the OTP step further down.
        device.grant("READ_SMS");
        signIn();
        // Opens the edit screen from the profile's edit icon and confirms that EditProfileActivity
        // is in front.
        device.tap("ll_profile").tap("iv_edit").activity(EditProfileActivity.class);
        device.grant("CAMERA");
        device.grant("READ_EXTERNAL_STORAGE");
        // The gallery answer is a 300 x 200 picture.
        device.tap("iv_cam").tap("tv_choose_library").answer(new Intent().setData(picture(300, 200)));
        // button1 is the positive button of the dialog that follows the picture.
        device.tap("button1");
        device.type("et_full_name", "Demo Rao").type("et_mobile", "9000000002").tap("btn_save");
        // A changed mobile first makes the app text a code to the new number, so saving waits for
        // that code.
        assertTrue(backend.outbox().get(backend.outbox().size() - 1).startsWith("sms 9000000002: "));
        device.type("pv_otp", otp(device));
        // Back on the profile, loaded again from the server.
        device.activity(HomeActivity.class);
        assertEquals("Demo Rao", device.text("tv_name"));
        assertEquals("9000000002", device.text("tv_mobile"));
        // The server keeps the cropped photo.
        String photo = PreferenceManager.getStringPreferences(device.context(), "user_image");
        // The preference holds a URL, which ImageIO reads back from the server.
        BufferedImage stored = ImageIO.read(new URL(photo));
        // The 300 x 200 picture comes back as 200 x 200. The 120 x 240 camera picture in the next
        // test also comes back 200 wide.
        assertEquals(200, stored.getWidth());
        assertEquals(200, stored.getHeight());
    }

    @Test
    public void editProfileChecksOtpAndCameraPhoto() throws Exception {
        signIn();
        device.tap("ll_profile").tap("iv_edit");
        // Name checks in order: empty, one character, then digits mixed in.
        device.type("et_full_name", "");
        check("btn_save", R.string.blank_fullname);
        device.type("et_full_name", "D");
        check("btn_save", R.string.mini_fullname);
        device.type("et_full_name", "J0hn 2");
        check("btn_save", R.string.valid_fullname);
        device.type("et_full_name", "John Doe").type("et_mobile", "");
        check("btn_save", R.string.blank_phone);
        // Mobile checks: letters among the digits, then only five digits. Both give the same
        // valid_phone message.
        device.type("et_mobile", "98765abcde");
        check("btn_save", R.string.valid_phone);
        device.type("et_mobile", "98765");
        check("btn_save", R.string.valid_phone);
        // A new mobile needs the texted code: a wrong one is refused.
        device.type("et_mobile", "9000000003").tap("btn_save").type("pv_otp", "0000").tap("btn_otp_ok");
        // The wrong code is reported as a toast, not a snackbar.
        assertEquals(device.context().getString(R.string.otp_not_matched), device.toast());
        // Closes the code screen and returns to the form.
        device.back();
        // The camera takes the photo into the app's file through its FileProvider.
        device.grant("CAMERA");
        device.grant("READ_EXTERNAL_STORAGE");
        device.tap("iv_cam").tap("tv_take_photo").answer(new Intent().setData(picture(120, 240)));
        // Confirms the dialog that follows the camera picture.
        device.tap("button1");
        // The unchanged mobile needs no OTP.
        int texts = backend.outbox().size();
        // 9876543210 is the mobile the profile already shows, so saving sends no text and the
        // outbox size stays equal.
        device.type("et_mobile", "9876543210").tap("btn_save");
        assertEquals(texts, backend.outbox().size());
        assertEquals("John Doe", device.text("tv_name"));
        // The camera picture is stored 200 wide as well.
        assertEquals(200, ImageIO.read(new URL(PreferenceManager.getStringPreferences(device.context(), "user_image"))).getWidth());
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        // Uses the full login here, because the old password is typed on the change screen.
        login(device, "demo123");
        device.tap("iv_menu").tap("nav_setting").tap("ll_change_password");
        device.type("et_current_password", "demo123").type("et_new_password", "secret9")
                .type("et_confirm_new_password", "secret9").tap("btn_change_password");
        // Compared with a literal rather than an R.string, unlike check.
        assertEquals("Password changed successfully.", device.toast());
        device.activity(SettingsActivity.class);
        // btn_ok confirms the logout.
        device.tap("ll_logout").tap("btn_ok");
        // Unlike login(), no code is typed here. The test expects HomeActivity straight after
        // submitting with the new password.
        device.tap("btn_login").type("et_username", "demo@melnovik.example").type("et_password", "secret9")
                .tap("cb_terms").tap("btn_submit_login");
        device.activity(HomeActivity.class);
    }

    @Test
    public void changePasswordChecks() {
        signIn();
        device.tap("iv_menu").tap("nav_setting").tap("ll_change_password");
        check("btn_change_password", R.string.blank_current_password);
        // "ab" is refused as too short. "wrong1" then passes the local checks, so the screen moves
        // on to the new-password messages.
        device.type("et_current_password", "ab");
        check("btn_change_password", R.string.valid_current_password);
        device.type("et_current_password", "wrong1");
        check("btn_change_password", R.string.blank_new_password);
        device.type("et_new_password", "ab");
        check("btn_change_password", R.string.valid_new_password);
        // A new password equal to the current one is refused before anything is sent.
        device.type("et_new_password", "wrong1");
        check("btn_change_password", R.string.password_current_password_equal);
        device.type("et_new_password", "secret9");
        check("btn_change_password", R.string.blank_confirm_new_password);
        // A confirmation that differs in its last character ("secret8") gives the mismatch
        // message.
        device.type("et_confirm_new_password", "secret8");
        check("btn_change_password", R.string.password_confirm_password_not_match);
        // The server refuses a wrong current password; the screen stays.
        device.type("et_confirm_new_password", "secret9").tap("btn_change_password");
        assertEquals("Current password is incorrect.", device.toast());
        // The activity check shows the screen did not close after the refusal.
        device.activity(ChangePasswordActivity.class);
    }

    /** Checks the info page on the screen, then closes it. */
    private void page(String title, String text) {
        device.activity(InfoActivity.class);
        assertEquals(title, device.text("tv_toolbar_title"));
        // The message argument shows the actual text on failure. Only the start of the text is
        // compared.
        assertTrue(device.text("tv_desc"), device.text("tv_desc").startsWith(text));
        // The toolbar's iv_menu closes the page, returning to the screen that opened it.
        device.tap("iv_menu");
    }

    @Test
    public void infoPagesShowTheirText() {
        signIn();
        device.tap("iv_menu").tap("nav_about");
        page("About Us", "Melnovik helps you find events");
        device.tap("iv_menu").tap("nav_setting").tap("ll_terms");
        page("Terms & Conditions", "By using Melnovik you agree");
        // Works because page() has just returned to the settings screen.
        device.tap("ll_privacy");
        page("Privacy Policy", "We keep your name");
        // The first iv_menu tap returns from the privacy page to settings. The second is needed
        // before nav_create_events can be tapped.
        device.tap("iv_menu").tap("iv_menu").tap("nav_create_events").tap("tv_faq");
        page("FAQ", "How do I list my event?");
        device.tap("iv_menu").tap("ll_profile").tap("ll_my_wallet").tap("tv_terms");
        page("Terms & Conditions", "Wallet money never expires");
        // Taps the tv_terms child of the first offer row.
        device.tap("iv_menu").tap("tv_offers").row("rv_offers", 0, "tv_terms");
        page("Terms & Conditions", "Valid once per booking");
        // A pushed discount-card message opens card 1, whose terms link is checked next.
        device.push(Device.map("title=Party Card", "msg=New", "key=discountcard", "name=Party Card", "target_id=1"));
        device.tap("tv_terms");
        page("Terms & Conditions", "Valid for 12 months");
    }

    @Test
    public void contactPageCallsMailsMapsAndSendsTheForm() {
        // A device with a mail app.
        ResolveInfo mail = new ResolveInfo();
        // Registers an activity for exactly this SENDTO mailto intent, so the email tap finds an
        // app to resolve it.
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(device.context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@melnovik.example")), mail);
        signIn();
        device.tap("iv_menu").tap("nav_contact");
        assertEquals("4th Floor, Lotus Business Park, Andheri East, Mumbai 400069", device.text("tv_address"));
        // CALL_PHONE is granted after the tv_contact tap, answering the request that tap raises.
        device.tap("tv_contact").grant("CALL_PHONE").tap("tv_email").tap("tv_address");
        List<String> log = device.log();
        assertTrue(log.contains("[intent] android.intent.action.CALL tel:02240001234"));
        assertTrue(log.contains("[intent] android.intent.action.SENDTO mailto:support@melnovik.example"));
        // The map intent carries the address shown in tv_address, with each space written as "+".
        assertTrue(log.contains("[intent] android.intent.action.VIEW google.navigation:q=4th+Floor,+Lotus+Business+Park,+Andheri+East,+Mumbai+400069"));
        device.type("name", "Asha Rao").type("email", "asha@example.com").type("subject", "Tickets")
                .type("message", "Do you sell group tickets?").tap("btn_submit");
        assertEquals("Thank you, we will get back to you soon.", device.toast());
        // The form is cleared after a successful send.
        assertEquals("", device.text("name"));
        assertEquals("mail support@melnovik.example: Tickets from Asha Rao <asha@example.com>: Do you sell group tickets?",
                backend.outbox().get(backend.outbox().size() - 1));
    }

    @Test
    public void contactChecks() {
        signIn();
        device.tap("iv_menu").tap("nav_contact");
        // Contact checks in order: empty name, digit in name, empty email, "asha@" as an invalid
        // email, empty subject, empty message.
        check("btn_submit", R.string.empty_name);
        device.type("name", "Asha 2");
        check("btn_submit", R.string.valid_fullname);
        device.type("name", "Asha Rao");
        check("btn_submit", R.string.blank_email);
        device.type("email", "asha@");
        check("btn_submit", R.string.valid_email);
        device.type("email", "asha@example.com");
        check("btn_submit", R.string.empty_subject);
        device.type("subject", "Tickets");
        check("btn_submit", R.string.empty_msg);
        // None of the refused submits reached the backend.
        assertTrue(backend.outbox().isEmpty());
        // Denying the call permission raised by tv_contact ends in a toast.
        device.tap("tv_contact").deny();
        assertEquals("Permission denied.", device.toast());
    }

    /** Picks the date in the open date picker and confirms it. */
    private String pickDate(Calendar day) {
        ((DatePickerDialog) device.dialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // button1 confirms the picker. DatePickerDialog and Calendar.MONTH both count months from
        // zero, so the chosen day passes through unchanged.
        device.tap("button1");
        // Formats the date with Locale.US, giving ASCII digits and a two-digit month and day
        // whatever the default locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    @Test
    public void askToListAnEvent() {
        signIn();
        device.tap("iv_menu").tap("nav_create_events").activity(CreateEventsActivity.class);
        // The placeholder and the server's categories.
        assertEquals(9, ((Spinner) device.find("sp_category")).getCount());
        device.type("et_name", "Asha Rao").type("et_email", "asha@example.com").type("et_mobile", "9123456789")
                .type("et_message", "An indie gig for 300 people").row("sp_role", 2, null).row("sp_category", 2, null);
        Calendar day = Calendar.getInstance();
        // Twenty days ahead, so the date lies inside the picker's range.
        day.add(Calendar.DAY_OF_MONTH, 20);
        device.tap("et_event_date");
        String date = pickDate(day);
        assertEquals(date, device.text("et_event_date"));
        device.tap("btn_submit");
        assertEquals("Thank you! Our team will contact you shortly.", device.toast());
        // A sent request closes the form and returns to home.
        device.activity(HomeActivity.class);
        assertEquals("mail support@melnovik.example: New event request from Asha Rao (Organizer, 9123456789) for "
                + date + ": An indie gig for 300 people", backend.outbox().get(backend.outbox().size() - 1));
    }

    @Test
    public void listEventChecks() {
        signIn();
        device.tap("iv_menu").tap("nav_create_events");
        check("btn_submit", R.string.blank_fullname);
        device.type("et_name", "Asha 2");
        check("btn_submit", R.string.valid_fullname);
        device.type("et_name", "Asha Rao");
        check("btn_submit", R.string.blank_email);
        device.type("et_email", "asha.example.com");
        check("btn_submit", R.string.valid_email);
        device.type("et_email", "asha@example.com");
        check("btn_submit", R.string.blank_phone);
        // Nine digits and letters among digits both give valid_phone.
        device.type("et_mobile", "912345678");
        check("btn_submit", R.string.valid_phone);
        device.type("et_mobile", "91234abcde");
        check("btn_submit", R.string.valid_phone);
        device.type("et_mobile", "9123456789");
        check("btn_submit", R.string.select_role);
        // Row 1 of each spinner counts as a choice; select_role is shown while no role is chosen.
        device.row("sp_role", 1, null);
        check("btn_submit", R.string.select_event_type);
        device.row("sp_category", 1, null);
        check("btn_submit", R.string.select_event_date);
        // Past days can't be picked.
        device.tap("et_event_date");
        // The minimum date is within one minute of now (60000 ms of slack), so earlier days cannot
        // be chosen.
        assertTrue(((DatePickerDialog) device.dialog()).getDatePicker().getMinDate() > System.currentTimeMillis() - 60000);
        // Today is accepted, and the next check moves on to the description.
        pickDate(Calendar.getInstance());
        check("btn_submit", R.string.blank_desc);
        // No invalid submit reached the backend.
        assertTrue(backend.outbox().isEmpty());
    }
}
