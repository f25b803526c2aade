/*
 * Each test seeds bookings straight through the backend with book, which posts the booking and, if
 * given a status, a payment result. It then signs in and drives the app through the drawer's
 * history, a booking's detail screen or the wallet's transactions. Ids and statuses travel
 * base64-encoded in the request JSON, and the booking id is pulled from the reply by a regex and
 * decoded before tests compare it with what screens show. Paytm's answer is a static flag on
 * PaytmPGService, so it is set only where a test needs a paid answer and cleared after every test.
 */
package com.melnovik;

import com.melnovik.activity.BookedEventDetailsActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.TransactionHistoryActivity;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;

import java.util.Base64;

import static com.melnovik.Device.b64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Booking history and a booked ticket, cancel, pay a pending booking, wallet
 * transactions. Bookings are made earlier by calling the backend the way the app's booking
 * screens do.
 */
public class BookedJobsTest extends AppTest {

    @After
    public void unpaid() {
        // The flag is static and outlives the test, so leaving it true would make the next test's
        // Paytm payments answer paid.
        PaytmPGService.answerPaid = false;
    }

    /**
     * Books qty tickets of an event as BookingDetailsActivity does, then answers the payment with
     * the status ("success", "failure", or null to leave it pending); answers the booking id.
     */
    private String book(String productId, String ticketId, int qty, String status) {
        String reply = device.post("book", "1", "{\"product_id\":\"" + b64(productId) + "\",\"ticket_id\":\"" + b64(ticketId)
                + "\",\"details\":[{\"id\":\"" + ticketId + "\",\"qty\":\"" + qty + "\"}]}");
        // The regex replaces the whole reply with the booking_id value, which is base64 like the
        // ids sent, so it is decoded to the plain id the screens show.
        String id = new String(Base64.getDecoder().decode(reply.replaceAll(".*\"booking_id\":\"([^\"]+)\".*", "$1")));
        // With null no order status is posted, so the booking stays pending, as payAPendingBooking
        // and the wallet-paid case rely on.
        if (status != null) {
            device.post("orderstatus", "1", "{\"txn_id\":\"" + b64(id) + "\",\"status\":\"" + b64(status) + "\"}");
        }
        return id;
    }

    /** Starts the app as the demo user, whose login on this device was confirmed earlier. */
    private void login() {
        device.signIn("1", "1", "Mumbai").activity(HomeActivity.class);
    }

    private void history() {
        device.tap("iv_menu").tap("nav_history");
    }

    @Test
    public void historyShowsABookedTicket() {
        // Two tickets of ticket 1004 for event 4, paid, give the 2 x 399 = 798 base behind the
        // totals below.
        String id = book("4", "1004", 2, "success");
        login();
        history();
        assertEquals("Booking History", device.text("tv_toolbar_title"));
        assertEquals("Bollywood Retro Night", device.text("tv_ticket_name"));
        assertEquals("confirmed", device.text("tv_status"));
        // GST is 18% of 798, that is 143.64, checked on the detail screen below.
        assertEquals("₹ 962", device.text("tv_amount"));

        // Rows are listed newest first; null as the child id names no view inside the row, unlike
        // ll_booked_event in the transactions test.
        device.row("recycler_booked_tickets", 0, null);
        device.activity(BookedEventDetailsActivity.class);
        assertEquals("STATUS: confirmed", device.text("tv_status"));
        assertEquals(id, device.text("tv_booking_id"));
        assertEquals("2 X 399", device.text("tv_qty"));
        assertEquals("₹ 962", device.text("tv_grand_total"));
        assertTrue(device.has("iv_qr_code"));
        assertTrue(device.has("btn_cancel"));
        assertFalse(device.has("btn_book_now"));
        // The amount breakdown slides up under the total, and back.
        assertFalse(device.has("ll_detail"));
        device.tap("ll_amount_dropdown");
        // The wait lets the slide animation finish, so has sees the breakdown's settled
        // visibility.
        device.waitMs(600);
        assertTrue(device.has("ll_detail"));
        assertEquals("GST @ 18%", device.text("tv_gst_rate"));
        assertEquals("₹ 143.64", device.text("tv_gst"));
        device.tap("ll_amount_dropdown");
        device.waitMs(600);
        assertFalse(device.has("ll_detail"));
    }

    @Test
    public void cancelABookedTicket() {
        book("4", "1004", 1, "success");
        login();
        history();
        device.row("recycler_booked_tickets", 0, null);
        device.tap("btn_cancel");
        assertEquals("Are you sure you want to cancel this order?", device.text("tv_desc"));
        device.tap("btn_ok");
        assertEquals("Booking cancelled. 491 refunded to your wallet.", device.toast());
        assertEquals("STATUS: cancelled", device.text("tv_status"));
        assertFalse(device.has("btn_cancel"));

        // Going back and reopening the list checks that the cancelled status came from the
        // backend, not only from the open screen.
        device.back();
        history();
        assertEquals("cancelled", device.text("tv_status"));
        device.row("recycler_booked_tickets", 0, null);
        assertEquals("STATUS: cancelled", device.text("tv_status"));
        assertFalse(device.has("btn_cancel"));
        assertFalse(device.has("iv_qr_code"));
    }

    @Test
    public void payAPendingBooking() {
        String id = book("4", "1004", 2, null);
        login();
        history();
        assertEquals("pending", device.text("tv_status"));
        device.row("recycler_booked_tickets", 0, null);
        assertFalse(device.has("iv_qr_code"));
        // 962 due, 500 of it from the wallet, 462 through Paytm.
        device.tap("btn_book_now");
        assertEquals("462.0", device.activity().getIntent().getStringExtra("amount"));
        PaytmPGService.answerPaid = true;
        // Without marking the order paid on the backend, a paid gateway answer still ends in
        // failure, as gatewaysLeavePendingOrFailed shows for Paytm.
        backend.markPaid(id);
        device.tap("iv_paytm").tap("btn_proceed");
        assertEquals("Your booking has been confirmed.\n A confirmation mail has been sent to demo@melnovik.example.",
                device.text("tv_email"));
        device.tap("btn_close");
        device.activity(HomeActivity.class);

        history();
        assertEquals("confirmed", device.text("tv_status"));
    }

    @Test
    public void transactionsOpenTheirBooking() {
        book("4", "1004", 1, "success");
        String latest = book("13", "1014", 1, "failure");
        login();
        device.tap("ll_profile").tap("tv_my_wallet").tap("tv_transaction_history");
        device.activity(TransactionHistoryActivity.class);
        // The latest booking, the failed one, is row 0, and its ll_booked_event view opens the
        // booking's details.
        device.row("rv_transaction", 0, "ll_booked_event");
        device.activity(BookedEventDetailsActivity.class);
        assertEquals(latest, device.text("tv_booking_id"));
        assertEquals("STATUS: failure", device.text("tv_status"));
    }

    @Test
    public void whatATicketOffersFollowsItsStatus() {
        String failed = book("4", "1004", 1, "failure");
        String fixed = book("21", "1022", 1, "success");
        String walletPaid = book("13", "1014", 1, null);
        login();
        history();
        // A failed payment can be paid again, and shows no QR code.
        device.row("recycler_booked_tickets", 2, null);
        assertEquals(failed, device.text("tv_booking_id"));
        assertEquals("STATUS: failure", device.text("tv_status"));
        assertTrue(device.has("btn_book_now"));
        assertFalse(device.has("iv_qr_code"));
        assertFalse(device.has("btn_cancel"));
        device.back();
        // A confirmed ticket the organiser does not take back has its QR code and no cancel.
        device.row("recycler_booked_tickets", 1, null);
        assertEquals(fixed, device.text("tv_booking_id"));
        assertTrue(device.has("iv_qr_code"));
        assertFalse(device.has("btn_cancel"));
        assertFalse(device.has("btn_book_now"));
        device.back();
        // A pending booking the wallet covers is paid without a gateway.
        device.row("recycler_booked_tickets", 0, null);
        assertEquals(walletPaid, device.text("tv_booking_id"));
        device.tap("btn_book_now");
        assertEquals("Your booking has been confirmed.\n A confirmation mail has been sent to demo@melnovik.example.",
                device.text("tv_email"));
    }

    @Test
    public void guestsHaveNoHistory() {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip");
        // Opening the history link as a guest lands on MainActivity instead of the history screen.
        device.open("https://www.eventhub.example/booking_history");
        device.waitMs(2500);
        device.activity(MainActivity.class);
    }
}
