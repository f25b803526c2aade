package com.melnovik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melnovik.activity.BookingDetailsActivity;
import com.melnovik.activity.FormActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MultipleTicketSelectionActivity;
import com.melnovik.activity.PaymentMethodActivity;
import com.melnovik.activity.RazorpayPaymentActivity;
import com.melnovik.activity.SelectDateActivity;
import com.melnovik.util.PreferenceManager;
import com.paytm.pgsdk.PaytmPGService;
import com.payumoney.gateway.PayUmoneyGateway;

import org.junit.After;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Book tickets (one type, several types with attendee forms, by date), pay less
 * (promo code, promotional balance, deal, wallet) and pay through the chosen gateway.
 */
public class BookingJobsTest extends AppTest {

    @After
    public void unpaid() {
        PaytmPGService.answerPaid = false;
        PayUmoneyGateway.answerPaid = false;
    }

    /** Logs the demo user (wallet 500, promotional balance 100) in from the launcher. */
    private void login() {
        device.grant("RECEIVE_SMS").grant("READ_SMS").launch();
        device.waitMs(2500);
        device.tap("btn_login").type("et_username", "demo@melnovik.example").type("et_password", "demo123")
                .tap("cb_terms").tap("btn_submit_login");
        String sms = backend.outbox().get(backend.outbox().size() - 1);
        device.type("pv_otp", sms.substring(sms.length() - 4));
    }

    /** Pays the booking on the payment screen by a Paytm that answers paid, back to Home; returns its txn id. */
    private String payByPaytm() {
        String txnId = device.activity(PaymentMethodActivity.class).getIntent().getStringExtra("txn_id");
        PaytmPGService.answerPaid = true;
        backend.markPaid(txnId);
        device.tap("btn_proceed");
        assertEquals("Confirmed!", device.text("tv_title"));
        device.tap("btn_close");
        device.activity(HomeActivity.class);
        return txnId;
    }

    /** The text of the view with that id in each row of a list on the screen. */
    private List<String> column(String list, String id) {
        RecyclerView rv = (RecyclerView) device.find(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            out.add(((TextView) row.findViewById(device.context().getResources()
                    .getIdentifier(id, "id", device.context().getPackageName()))).getText().toString());
        }
        return out;
    }

    /** Opens the event of that title from the list of its category (chip n of a chip list on Home). */
    private void event(String chips, int category, String title) {
        device.row(chips, category, "ll_parent");
        device.row("recycler_events", column("recycler_events", "tv_title").indexOf(title), "ll_parent");
    }

    /** Picks a count (1-10) of ticket type n on the ticket selection screen. */
    private void pick(int type, int count) {
        device.row("recycler_multiple_ticket", type, "ll_ticket").row("recycler_multiple_ticket", type, "ll_ticket" + count);
    }

    /** Fills in the shown fields of the attendee form page on the screen. */
    private void attendee(String name, String mobile) {
        device.type("et_name", name).type("et_mobile", mobile);
        if (device.has("et_dob")) {
            device.tap("et_dob").tap("button1").type("et_email", "asha@example.com").tap("tv_gender").tap("tv_female")
                    .type("et_emergency_name", "Ravi Rao").type("et_emergency_mobile", "9123456781")
                    .tap("tv_t_shirt_size").tap("tv_m");
        }
    }

    /** The backend's answer to an endpoint, asked as the app on this device asks it. */
    private String backend(String endpoint) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Device-Id", Base64.getEncoder().encodeToString(
                PreferenceManager.getStringPreferences(device.context(), "device_id").getBytes(StandardCharsets.UTF_8)));
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Opens the user's booking history from the drawer. */
    private void history() {
        device.tap("iv_menu").tap("nav_history");
    }

    @Test
    public void bookTwoTicketsUnpaidStaysPendingPaidConfirms() {
        login();
        event("rv_event_list1", 0, "Indie Night Live");
        device.tap("btn_book_now").tap("btn_plus");
        // 2 x 699, GST 18%, a fixed fee of 20, less the wallet's 500.
        assertEquals("2", device.text("tv_qty"));
        assertEquals("₹ 1398.0", device.text("tv_total"));
        assertEquals("₹ 251.64", device.text("tv_gst"));
        assertEquals("₹ 500", device.text("tv_wallet_deduction"));
        assertEquals("₹ 1169.64", device.text("tv_grand_total"));
        device.tap("btn_proceed");
        assertEquals("1169.64", device.activity(PaymentMethodActivity.class).getIntent().getStringExtra("amount"));
        // Paytm is chosen first; its gateway answers unpaid, so the booking stays pending.
        device.tap("btn_proceed");
        assertEquals("Sorry!", device.text("tv_title"));
        // Try Again books anew and goes back to the payment screen.
        device.tap("btn_close");
        String txnId = payByPaytm();
        history();
        assertEquals(Arrays.asList("confirmed", "pending"), column("recycler_booked_tickets", "tv_status"));
        device.row("recycler_booked_tickets", 0, null);
        assertEquals(txnId, device.text("tv_booking_id"));
        assertEquals("2 X 699", device.text("tv_qty"));
    }

    @Test
    public void guestBuyerChecksQuantityLimitsAndFreeBooking() throws Exception {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip");
        event("rv_event_list1", 0, "Acoustic Sessions");
        device.tap("btn_book_now").tap("btn_minus");
        assertEquals("1", device.text("tv_qty"));
        for (int i = 0; i < 10; i++) {
            device.tap("btn_plus");
        }
        assertEquals("10", device.text("tv_qty"));
        assertEquals("₹ 0", device.text("tv_grand_total"));

        device.tap("btn_proceed");
        assertEquals("Please enter your full name.", device.snackbar());
        device.type("et_name", "J").tap("btn_proceed");
        assertEquals("Full name must have at least 2 letters.", device.snackbar());
        device.type("et_name", "J0hn 2").tap("btn_proceed");
        assertEquals("Please enter a valid full name (letters only).", device.snackbar());
        device.type("et_name", "John Doe").tap("btn_proceed");
        assertEquals("Please enter your email address.", device.snackbar());
        device.type("et_email", "john@").tap("btn_proceed");
        assertEquals("Please enter a valid email address.", device.snackbar());
        device.type("et_email", "john@example.com").tap("btn_proceed");
        assertEquals("Please enter your mobile number.", device.snackbar());
        device.type("et_mobile", "98765abcde").tap("btn_proceed");
        assertEquals("Please enter a valid 10-digit mobile number.", device.snackbar());
        device.type("et_mobile", "98765").tap("btn_proceed");
        assertEquals("Please enter a valid 10-digit mobile number.", device.snackbar());

        // Valid details first ask for the SMS permissions; granting them does not go on by itself.
        device.type("et_mobile", "9123456789").tap("btn_proceed").grant("RECEIVE_SMS").grant("READ_SMS");
        device.activity(BookingDetailsActivity.class);
        assertTrue(device.dialog() == null);
        // A total of 0 is confirmed without the payment screen.
        device.tap("btn_proceed");
        assertEquals("Confirmed!", device.text("tv_title"));
        assertFalse(device.log().toString().contains("PaymentMethodActivity"));
        device.tap("btn_close");
        device.activity(HomeActivity.class);
        // A guest has no history screen; the backend keeps the booking under the device.
        String stored = backend("listbookedevents");
        assertTrue(stored, stored.contains("\"product_name\":\"Acoustic Sessions\"") && stored.contains("\"status\":\"confirmed\""));
    }

    @Test
    public void severalTypesWithAttendeeForms() {
        login();
        event("rv_event_list2", 1, "City Half Marathon");
        device.tap("btn_book_now");
        pick(0, 1);
        pick(1, 2);
        assertEquals(Arrays.asList("1 x 600", "2 x 1330"), column("recycler_multiple_ticket_account", "tv_ticket_account_detail"));
        // One form page per attendee, in ticket order.
        device.tap("btn_proceed");
        assertEquals("5K Run - Attendee 1", device.text("tv_ticket_name"));
        attendee("Asha Rao", "9123456780");
        device.tap("btn_next");
        assertEquals("Half Marathon - Attendee 1", device.text("tv_ticket_name"));
        attendee("Bina Rao", "9123456782");
        device.tap("btn_next");
        assertEquals("Half Marathon - Attendee 2", device.text("tv_ticket_name"));
        attendee("Chetan Rao", "9123456783");
        device.tap("btn_submit");
        assertEquals(3, FormActivity.arlAttendeeDetail.size());
        // 600 + 2 x (1400 less 5%), GST 18%, fee 20, less the wallet's 500.
        assertEquals("₹ 3260.0", device.text("tv_total"));
        assertEquals("₹ 3366.8", device.text("tv_grand_total"));
        device.tap("btn_proceed").tap("iv_payumoney");
        PayUmoneyGateway.answerPaid = true;
        device.tap("btn_proceed");
        assertEquals("Confirmed!", device.text("tv_title"));
        device.tap("btn_close");
        history();
        device.row("recycler_booked_tickets", 0, null);
        assertEquals("STATUS: confirmed", device.text("tv_status"));
        assertEquals("₹ 3867", device.text("tv_grand_total"));
    }

    @Test
    public void oneTicketOfEachOfTwoTypes() {
        login();
        event("rv_event_list2", 1, "City Half Marathon");
        device.tap("btn_book_now");
        // Count 1 in a second type selects it too, rather than clearing the first type's pick.
        pick(0, 1);
        pick(1, 1);
        assertEquals(Arrays.asList("1 x 600", "1 x 1330"), column("recycler_multiple_ticket_account", "tv_ticket_account_detail"));
        assertEquals("1", ((TextView) ((RecyclerView) device.find("recycler_multiple_ticket"))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ticket_count)).getText().toString());
    }

    @Test
    public void aFreeTypeBesideAPaidOneCostsNothing() {
        login();
        event("rv_event_list2", 2, "Splash Water Kingdom");
        device.tap("btn_book_now").row("rv_ticket", 0, "ll_parent");
        pick(0, 1);
        pick(2, 1);
        assertEquals(Arrays.asList("1 x 0", "1 x 1099"), column("recycler_multiple_ticket_account", "tv_ticket_account_detail"));
    }

    @Test
    public void ticketCountLimitsAndAttendeeChecks() {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip");
        event("rv_event_list1", 0, "Jazz by the Bay");
        device.tap("btn_book_now").tap("btn_proceed");
        assertEquals("Please select a ticket.", device.snackbar());
        // VIP Lounge sells 2 to 4 a booking: the other counts are greyed out.
        device.row("recycler_multiple_ticket", 2, "ll_ticket");
        RecyclerView types = (RecyclerView) device.find("recycler_multiple_ticket");
        View vip = types.findViewHolderForAdapterPosition(2).itemView;
        for (int n = 1; n <= 10; n++) {
            assertEquals("count " + n, n >= 2 && n <= 4, vip.findViewById(device.context().getResources()
                    .getIdentifier("ll_ticket" + n, "id", device.context().getPackageName())).isEnabled());
        }
        assertEquals("VIP Lounge (₹2999 ₹2499)", ((TextView) vip.findViewById(R.id.tv_ticket_price)).getText().toString());

        device.back().back().back();
        event("rv_event_list2", 1, "City Half Marathon");
        device.tap("btn_book_now");
        pick(0, 1);
        device.tap("btn_proceed").tap("btn_submit");
        assertEquals("Please enter your name.", device.snackbar());
        device.type("et_name", "Asha 2").tap("btn_submit");
        assertEquals("Please enter a valid name.", device.snackbar());
        device.type("et_name", "Asha Rao").tap("btn_submit");
        assertEquals("Please select the date of birth.", device.snackbar());
        device.tap("et_dob").tap("button1").type("et_email", "asha@").tap("btn_submit");
        assertEquals("Please enter a valid email address.", device.snackbar());
        device.type("et_email", "asha@example.com").type("et_mobile", "912345678").tap("btn_submit");
        assertEquals("Please enter a valid 10-digit mobile number.", device.snackbar());
        device.type("et_mobile", "9123456780").tap("btn_submit");
        assertEquals("Please select the gender.", device.snackbar());
        device.tap("tv_gender").tap("tv_male").type("et_emergency_name", "Ravi").tap("btn_submit");
        assertEquals("Please enter a valid 10-digit emergency contact number.", device.snackbar());
        device.type("et_emergency_mobile", "9123456781").tap("btn_submit");
        assertEquals("Please select the T-shirt size.", device.snackbar());
        device.tap("tv_t_shirt_size").tap("tv_l").tap("btn_submit");
        device.activity(BookingDetailsActivity.class);
    }

    @Test
    public void bookByDate() {
        login();
        event("rv_event_list1", 3, "Rajmachi Night Trek");
        device.tap("btn_book_now");
        // Only the days the trek runs (Fridays and Saturdays) are offered, at the day's price.
        List<String> days = column("rv_ticket", "tv_day");
        assertTrue(days.size() >= 8);
        for (String day : days) {
            assertTrue(day, day.equals("Friday") || day.equals("Saturday"));
        }
        assertEquals("1199", column("rv_ticket", "tv_price").get(1));
        String date = column("rv_ticket", "tv_date").get(1);
        device.row("rv_ticket", 1, "ll_parent");
        device.activity(MultipleTicketSelectionActivity.class);
        // Back on the dates, the picked row bound again (scrolled back into sight) opens nothing.
        device.back();
        RecyclerView dates = (RecyclerView) device.find("rv_ticket");
        dates.getAdapter().bindViewHolder(dates.getAdapter().createViewHolder(dates, 0), 1);
        device.settle();
        device.activity(SelectDateActivity.class);
        device.row("rv_ticket", 1, "ll_parent");
        pick(0, 2);
        device.tap("btn_proceed");
        attendee("Asha Rao", "9123456780");
        device.tap("btn_next");
        attendee("Bina Rao", "9123456782");
        device.tap("btn_submit");
        assertEquals("₹ 2398.0", device.text("tv_total"));
        device.tap("btn_proceed").tap("iv_razorpay").tap("btn_proceed");
        // The Razorpay SDK's checkout screen answers through the activity's result listener.
        assertTrue(device.log().toString().contains("com.razorpay.CheckoutActivity"));
        device.activity(RazorpayPaymentActivity.class);
        device.answerRazorpay("success");
        assertEquals("Confirmed!", device.text("tv_title"));
        device.tap("btn_close");
        history();
        assertEquals(date + " 10:00 PM", column("recycler_booked_tickets", "tv_time").get(0));
        assertEquals("confirmed", column("recycler_booked_tickets", "tv_status").get(0));
    }

    @Test
    public void promoCodePromoBalanceDealAndWallet() {
        login();
        event("rv_event_list1", 0, "Rock Revival");
        device.tap("btn_book_now").tap("btn_plus");
        // 2 x 999 + GST 359.64 + fee 20 = 2377.64; the wallet's 500 comes off.
        assertEquals("₹ 1877.64", device.text("tv_grand_total"));
        device.tap("ll_promo").tap("btn_apply");
        assertEquals("Please enter a code.", device.toast());
        device.type("et_promo", "NOPE").tap("btn_apply");
        assertEquals("Invalid promo code.", device.toast());
        device.tap("iv_close");

        // Promotional balance: 10% of the total, at most the balance of 100.
        device.tap("cb_promo");
        assertEquals("₹ 1998.0", device.text("tv_total"));
        assertEquals("₹ 1777.64", device.text("tv_grand_total"));
        // The deal (10% off the tickets) and the promotional balance exclude each other.
        device.tap("cb_deal");
        assertFalse(((CheckBox) device.find("cb_promo")).isChecked());
        assertEquals("₹ 1798.2", device.text("tv_total"));
        assertEquals("₹ 1641.88", device.text("tv_grand_total"));
        device.tap("cb_deal");
        assertEquals("₹ 1877.64", device.text("tv_grand_total"));

        device.tap("ll_promo").type("et_promo", "welcome100").tap("btn_apply");
        assertEquals("Promo code 'WELCOME100' applied*.", device.text("tv_promo"));
        assertEquals("₹ 1777.64", device.text("tv_grand_total"));

        // A booking the wallet covers is confirmed without the payment screen.
        device.back().back().back();
        event("rv_event_list1", 0, "Bollywood Retro Night");
        device.tap("btn_book_now");
        assertEquals("₹ 490.82", device.text("tv_wallet_deduction"));
        assertEquals("₹ 0", device.text("tv_grand_total"));
        device.tap("btn_proceed");
        assertEquals("Confirmed!", device.text("tv_title"));
        assertFalse(device.log().toString().contains("PaymentMethodActivity"));
        device.tap("btn_close");
        history();
        assertEquals("confirmed", column("recycler_booked_tickets", "tv_status").get(0));
    }

    @Test
    public void gatewaysLeavePendingOrFailed() {
        login();
        event("rv_event_list1", 0, "Indie Night Live");
        device.tap("btn_book_now").tap("btn_proceed");
        assertTrue(device.has("iv_check_paytm"));
        // PayUMoney's gateway answers unpaid (cancelled): pending.
        device.tap("iv_payumoney").tap("btn_proceed");
        assertEquals("Sorry!", device.text("tv_title"));
        // Razorpay: a cancel leaves the booking pending, any other error fails it.
        device.tap("btn_close").tap("iv_razorpay").tap("btn_proceed");
        device.answerRazorpay("Payment Cancelled");
        device.tap("btn_close").tap("iv_razorpay").tap("btn_proceed");
        device.answerRazorpay("Network error");
        // Paytm: the page says paid, but Paytm's status check does not know the order: failed.
        PaytmPGService.answerPaid = true;
        device.tap("btn_close").tap("iv_paytm").tap("btn_proceed");
        assertEquals("Sorry!", device.text("tv_title"));
        device.tap("btn_home");
        history();
        assertEquals(Arrays.asList("failure", "failure", "pending", "pending"),
                column("recycler_booked_tickets", "tv_status"));
    }

    @Test
    public void promoBalanceTickedThenUntickedIsNotSpent() {
        login();
        event("rv_event_list1", 0, "Rock Revival");
        device.tap("btn_book_now").tap("cb_promo").tap("cb_promo");
        assertEquals("₹ 698.82", device.text("tv_grand_total"));
        device.tap("btn_proceed");
        payByPaytm();
        device.tap("ll_profile").tap("ll_my_wallet");
        device.waitMs(1500);
        assertEquals("₹ 100", device.text("tv_promo_balance"));
    }
}
