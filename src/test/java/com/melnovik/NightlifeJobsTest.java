/*
 * Tests for the nightlife list near the user and its filter, a venue's page, booking and paying
 * for a venue deal, and the deal and offer screens. The stubbed payment service's static
 * `answerPaid` flag is shared by every test in the run, so `unpaid` resets it after each one.
 * `nightlife` sets the device position, signs in, opens the third Explore chip and grants
 * location. `checkout` builds on it to reach the checkout with one deal chosen. `filter` taps the
 * given rows of the filter screen and applies; a tap toggles a row, so repeating a row clears it.
 */
package com.melnovik;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.melnovik.activity.BarDetailActivity;
import com.melnovik.activity.CheckoutActivity;
import com.melnovik.activity.DealDetailActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.InfoActivity;
import com.melnovik.activity.NightLifeFilterActivity;
import com.melnovik.activity.OfferDetailActivity;
import com.melnovik.activity.OffersActivity;
import com.melnovik.activity.PaymentMethodActivity;
import com.melnovik.activity.ReviewListActivity;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;

import static com.melnovik.Device.b64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nightlife near the user and its filter, a venue, booking a venue deal, deals and
 * offers.
 */
public class NightlifeJobsTest extends AppTest {

    @After
    public void unpaid() {
        // Without this reset, a test that set the flag would make later payments succeed.
        PaytmPGService.answerPaid = false;
    }


    /** Signs the user in at Colaba and opens Nightlife from the Explore categories. */
    private void nightlife(String userId) {
        // The position is set before sign-in so the list is ordered and its distances measured
        // from it.
        device.locate(19.03, 72.89);
        device.signIn(userId, "1", "Mumbai").activity(HomeActivity.class);
        // Row index 2 is the Nightlife chip.
        device.row("rv_event_list1", 2, null);
        // The grants answer the permission requests the nightlife screen makes on opening.
        device.grant("ACCESS_COARSE_LOCATION").grant("ACCESS_FINE_LOCATION").grant("RECORD_AUDIO");
    }

    private int rows(String list) {
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }

    /** Picks a deal of the first venue (nearest) and continues to the checkout. */
    private void checkout(String userId, int deal) {
        nightlife(userId);
        device.row("rv_night_life", 0, null);
        // `deal` indexes the venue's deals; the first venue is the nearest.
        device.row("rv_ticket", deal, "tv_select");
        device.tap("btn_continue");
        device.activity(CheckoutActivity.class);
    }

    private void filter(int... rows) {
        device.tap("fab_filter");
        device.activity(NightLifeFilterActivity.class);
        // Each listed row's checkbox is tapped once; a row already ticked from an earlier call is
        // unticked.
        for (int n : rows) {
            device.row("rv_filter", n, "cb_filter");
        }
        device.tap("btn_apply");
    }

    @Test
    public void venuesNearMeAndTheirFilter() {
        nightlife("1");
        assertEquals("Nightlife", device.text("tv_toolbar_title"));
        // Nearest first: the list is asked with the device's position.
        assertEquals("The Bombay Canteen Bar", device.text("tv_name"));
        assertEquals("0.4 km", device.text("tv_distance"));
        assertEquals(12, rows("rv_night_life"));

        filter(1);
        device.activity(HomeActivity.class);
        // Pub alone leaves 8 of the 12 venues, still led by the nearest.
        assertEquals(8, rows("rv_night_life"));
        assertEquals("The Bombay Canteen Bar", device.text("tv_name"));
    }

    @Test
    public void filtersKeepTheirChoiceAndCombine() {
        nightlife("1");
        filter(1);
        // The filter screen lists each filter once, with the last choice still ticked.
        device.tap("fab_filter");
        // Five rows: each filter once, not repeated after reopening.
        assertEquals(5, rows("rv_filter"));
        device.tap("iv_close");
        assertEquals(8, rows("rv_night_life"));
        // Lounge as well as Pub: venues of either.
        filter(2);
        // Ticking Lounge too widens the list to venues of either kind: 9.
        assertEquals(9, rows("rv_night_life"));
        // Pub off again: Lounge alone.
        filter(1);
        // Unticking Pub leaves 3 lounges.
        assertEquals(3, rows("rv_night_life"));
        assertEquals("Bonobo", device.text("tv_name"));
    }

    @Test
    public void aVenue() {
        nightlife("1");
        device.row("rv_night_life", 0, null);
        device.activity(BarDetailActivity.class);
        assertEquals("The Bombay Canteen Bar", device.text("tv_bar_name"));
        assertEquals("0.4 km", device.text("tv_distance"));
        assertEquals("Happy Hours: 2 Pints", device.text("tv_ticket"));

        // `CALL_PHONE` is granted after the contact tap, answering the request the tap raises
        // before the call is logged.
        device.tap("ll_share").tap("fab_location").tap("ll_contact").grant("CALL_PHONE");
        String log = String.join("\n", device.log());
        assertTrue(log.contains("SEND text=Hello friends, I am going to The Bombay Canteen Bar."));
        assertTrue(log.contains("VIEW google.navigation:q=Colaba,+Mumbai"));
        assertTrue(log.contains("CALL tel:9820010148"));

        // The details by SMS need a 10-digit number.
        device.tap("btn_send");
        assertEquals("Please enter your mobile number.", device.toast());
        // Five digits fail the length check.
        device.type("et_mobile", "98765").tap("btn_send");
        assertEquals("Please enter a valid 10-digit mobile number.", device.toast());
        device.type("et_mobile", "9123456789").tap("btn_send");
        assertTrue(device.toast().startsWith("Thank you for your interest."));
        assertEquals("sms 9123456789: The Bombay Canteen Bar at Colaba, Mumbai",
                backend.outbox().get(backend.outbox().size() - 1));

        device.tap("tv_write_review").tap("btn_done");
        assertEquals("Please give a rating.", device.toast());
        ((RatingBar) device.find("rating_bar")).setRating(4);
        device.type("et_review", "Great cocktails").tap("btn_done");
        assertEquals("Review submitted successfully.", device.toast());
        assertFalse(device.has("tv_write_review"));
        device.tap("tv_view_review");
        device.activity(ReviewListActivity.class);
        assertEquals("Great cocktails", device.text("tv_review"));
        device.back();

        // More lays the full description over the venue; its back arrow takes it off again.
        device.tap("ll_more");
        assertEquals("The Bombay Canteen Bar", device.text("tv_toolbar_title"));
        assertEquals("The Bombay Canteen Bar pours craft cocktails and local brews with a DJ on weekends.",
                device.text("tv_desc").trim());
        device.tap("iv_menu");
        // The title goes away with the overlay, so its absence shows the overlay is closed.
        assertFalse(device.has("tv_toolbar_title"));

        // A like counts at the backend and shows on the list.
        device.tap("fab_like").back();
        // After going back to the list, the venue's count reflects the like.
        assertEquals("13", device.text("tv_like_count"));
    }

    @Test
    public void bookAVenueDealAndPay() {
        checkout("1", 0);
        assertEquals("Demo User", device.text("tv_name"));
        device.tap("iv_plus");
        assertEquals("2", device.text("tv_number"));
        // 2 × 599 = 1198.
        assertEquals("₹ 1198.0", device.text("tv_total"));
        // 1198 + 18% GST + 10 fee, less the 500 in the wallet.
        assertEquals("₹ 923.64", device.text("tv_grand_total"));
        device.tap("btn_proceed");
        device.activity(PaymentMethodActivity.class);
        assertEquals("923.64", device.activity().getIntent().getStringExtra("amount"));
        // Makes the stubbed payment service answer paid, and the backend records that order as
        // paid, so the booking confirms.
        PaytmPGService.answerPaid = true;
        backend.markPaid("MN10001");
        device.tap("iv_paytm").tap("btn_proceed");
        assertEquals("Confirmed!", device.text("tv_title"));
        device.tap("btn_close");
        device.activity(HomeActivity.class);

        device.tap("iv_menu").tap("nav_history");
        assertEquals("The Bombay Canteen Bar", device.text("tv_ticket_name"));
        // The booking then appears in the history with status "confirmed".
        assertEquals("confirmed", device.text("tv_status"));
    }

    @Test
    public void dealQuantityStaysWithinItsLimits() {
        checkout("1", 0);
        assertEquals("1", device.text("tv_number"));
        // The quantity does not go below 1.
        device.tap("iv_minus");
        assertEquals("1", device.text("tv_number"));
        // 599 × 1.18 = 706.82, + 10 = 716.82, − 500 = 216.82.
        assertEquals("₹ 216.82", device.text("tv_grand_total"));
        // Ten taps from 1 stop at 10, the upper limit.
        for (int i = 0; i < 10; i++) {
            device.tap("iv_plus");
        }
        assertEquals("10", device.text("tv_number"));
        assertEquals("₹ 5990.0", device.text("tv_total"));
        // 5990 × 1.18 = 7068.2, + 10 = 7078.2, − 500 = 6578.2.
        assertEquals("₹ 6578.2", device.text("tv_grand_total"));
    }

    @Test
    public void aBuyerWithoutMobileConfirmsItByOtp() {
        // Registers a social-login user with no mobile; each field is sent base64-encoded with
        // `b64`.
        device.post("register", null, "{\"name\":\"" + b64("Asha Rao") + "\",\"email\":\"" + b64("asha@example.com")
                + "\",\"social\":\"" + b64("google") + "\"}");
        checkout("2", 1);
        assertEquals("Asha Rao", device.text("tv_name"));
        device.tap("btn_proceed");
        assertEquals("Please enter your mobile number.", device.text("snackbar_text"));
        // A space inside the number makes it invalid.
        device.type("et_mobile", "90000 0000").tap("btn_proceed");
        assertEquals("Please enter a valid 10-digit mobile number.", device.text("snackbar_text"));
        device.type("et_mobile", "9000000002").tap("btn_proceed");
        // The texts are read for the code: asked first, then Proceed again.
        device.grant("RECEIVE_SMS").grant("READ_SMS").tap("btn_proceed");
        String sms = backend.outbox().get(backend.outbox().size() - 1);
        assertTrue(sms.startsWith("sms 9000000002: Your OTP is "));
        // Types a code sure to differ from the texted one: "1111" when the text ends in "0000",
        // else "0000".
        device.type("pv_otp", "0000".equals(sms.substring(sms.length() - 4)) ? "1111" : "0000").tap("btn_otp_ok");
        assertEquals("OTP does not match.", device.toast());
        // A wrong code keeps the user at the checkout.
        device.activity(CheckoutActivity.class);
        // A resend texts again the code that the dialog checks.
        device.tap("tv_resend_otp");
        sms = backend.outbox().get(backend.outbox().size() - 1);
        // Typing the right four digits moves on to payment without an OK tap.
        device.type("pv_otp", sms.substring(sms.length() - 4));
        device.activity(PaymentMethodActivity.class);

        // The profile now has the mobile, so the next checkout asks for none.
        device.back().back();
        device.tap("btn_continue");
        assertEquals("9000000002", device.text("tv_mobile"));
    }

    @Test
    public void deals() {
        device.signIn("1", "1", "Mumbai");
        device.tap("iv_menu").tap("nav_gift_card");
        // The second tab (index 1) lists Happy Hours deals.
        device.row("tab_layout", 1, null);
        assertEquals("Happy Hours", device.text("tv_title"));
        device.row("rv_discount_card", 0, null);
        device.activity(DealDetailActivity.class);
        assertEquals(6, rows("rv_deal_detail"));
        device.row("rv_deal_detail", 1, null);
        // The second venue of the deal opens its venue page, with the venue name passed as
        // "product_name".
        assertEquals("Toto's Garage", device.activity(BarDetailActivity.class).getIntent().getStringExtra("product_name"));
        device.back().back();
        device.row("rv_discount_card", 1, null);
        device.row("rv_deal_detail", 0, null);
        // A deal row can point to an event instead of a venue, opening the event page with its id.
        assertEquals("1", device.activity(EventDetailActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void offers() {
        device.signIn("1", "1", "Mumbai");
        device.tap("ll_profile").tap("tv_offers");
        device.activity(OffersActivity.class);
        assertEquals("WELCOME100", device.text("tv_promo"));
        device.row("rv_offers", 1, "tv_copy");
        ClipboardManager clipboard = (ClipboardManager) device.context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PARTY20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy tap both fills the clipboard and confirms it with a toast.
        assertTrue(device.toast().startsWith("Promo code : 'PARTY20' Copied!!"));
        device.row("rv_offers", 1, "tv_terms");
        device.activity(InfoActivity.class);
        assertTrue(device.text("tv_desc").contains("Minimum booking value 1000."));
        device.back();

        // An expired offer is greyed out and can't be copied. A row that showed it and is reused
        // for another offer, as a list reuses rows on a swipe, looks and works as usable again.
        device.scroll("rv_offers");
        RecyclerView list = (RecyclerView) device.find("rv_offers");
        RecyclerView.Adapter offers = list.getAdapter();
        // A fresh row of view type 0 is bound by hand, first to position 11 and then to 0, as a
        // list does when it reuses a row; binding position 0 must re-enable copy and restore full
        // opacity.
        RecyclerView.ViewHolder row = offers.createViewHolder(list, 0);
        offers.bindViewHolder(row, 11);
        assertFalse(row.itemView.findViewById(R.id.tv_copy).isEnabled());
        offers.bindViewHolder(row, 0);
        assertTrue(row.itemView.findViewById(R.id.tv_copy).isEnabled());
        assertEquals(1f, row.itemView.getAlpha(), 0f);

        device.back().back();
        device.tap("ll_home");
        // The offers row turns its pages on a timer; a swipe brings the first offer into sight.
        View offerPages = device.rowView((RecyclerView) device.find("rv_events"), 10).findViewById(R.id.vp_discounts);
        device.row(offerPages, 0, "iv_banner");
        device.activity(OfferDetailActivity.class);
        assertEquals("Flat 100 off your first booking", device.text("tv_toolbar_title"));
        assertTrue(device.text("tv_desc").startsWith("Flat 100 off your first booking. Minimum booking value 500."));
        assertTrue(device.text("tv_terms").startsWith("Valid once per booking."));
    }
}
