package com.melnovik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.paytm.pgsdk.PaytmPGService;
import com.payumoney.gateway.PayUmoneyGateway;

import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.PaymentMethodActivity;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C1-C5: book tickets (one type, several types with attendee forms, by date), pay less
 * (promo code, promotional balance, wallet) and pay through a chosen gateway.
 */
public class BookingJobsTest extends AppTest {

    @After
    public void unpaid() {
        PaytmPGService.answerPaid = false;
        PayUmoneyGateway.answerPaid = false;
    }

    /** Logs the demo user in from the launcher, answering the new-device OTP, and reaches Home. */
    private void login() {
        device.grant("RECEIVE_SMS").grant("READ_SMS").launch();
        device.waitMs(2500);
        device.tap("btn_login").type("et_username", "demo@melnovik.example").type("et_password", "demo123")
                .tap("cb_terms").tap("btn_submit_login");
        String sms = backend.outbox().get(backend.outbox().size() - 1);
        device.type("pv_otp", sms.substring(sms.length() - 4));
    }

    /** Opens the event of that title from the list of its category (chip n of a chip list on Home). */
    private void event(String chips, int category, String title) {
        device.row(chips, category, "ll_parent");
        RecyclerView list = (RecyclerView) device.find("recycler_events");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                device.row("recycler_events", i, "ll_parent");
                return;
            }
        }
        throw new AssertionError("No event " + title);
    }

    /** The newest booking in the user's history, opened: its screen as text. */
    private String lastBooking() {
        device.tap("iv_menu").tap("nav_history");
        device.row("recycler_booked_tickets", 0, null);
        return device.show();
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
        device.tap("btn_close");
        String txnId = device.activity(PaymentMethodActivity.class).getIntent().getStringExtra("txn_id");
        PaytmPGService.answerPaid = true;
        backend.markPaid(txnId);
        device.tap("btn_proceed");
        assertEquals("Confirmed!", device.text("tv_title"));
        device.tap("btn_close");
        device.activity(HomeActivity.class);
        String booking = lastBooking();
        System.out.print(booking);
        assertTrue(booking, booking.contains("tv_booking_id: " + txnId) && booking.contains("STATUS: confirmed")
                && booking.contains("tv_qty: 2 X 699"));
        device.back().row("recycler_booked_tickets", 1, null);
        assertEquals("STATUS: pending", device.text("tv_status"));
    }

    @Test
    public void explore() {
        login();
        event("rv_event_list2", 1, "City Half Marathon");
        device.tap("btn_book_now");
        device.row("recycler_multiple_ticket", 0, "ll_ticket");
        device.row("recycler_multiple_ticket", 0, "ll_ticket1");
        device.row("recycler_multiple_ticket", 1, "ll_ticket");
        device.row("recycler_multiple_ticket", 1, "ll_ticket1");
        System.out.print(device.show());
        device.tap("btn_proceed");
        System.out.print(device.show());
        device.tap("btn_next");
        System.out.print(device.show());
        device.type("et_name", "Asha Rao").tap("et_dob");
        System.out.print(device.show());
        device.tap("button1").type("et_email", "asha@example.com").type("et_mobile", "9123456780")
                .tap("tv_gender");
        System.out.print(device.show());
        device.tap("tv_female").type("et_emergency_name", "Ravi Rao").type("et_emergency_mobile", "9123456781")
                .tap("tv_t_shirt_size").tap("tv_m");
        System.out.print(device.show());
        device.tap("btn_next");
        System.out.print(device.show());
    }
}
