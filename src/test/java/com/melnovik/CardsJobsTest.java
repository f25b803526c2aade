package com.melnovik;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.melnovik.activity.CheckoutActivity;
import com.melnovik.activity.DiscountCardAddDetailsActivity;
import com.melnovik.activity.GiftCardAddDetailsActivity;
import com.melnovik.activity.InfoActivity;
import com.melnovik.activity.PaymentMethodActivity;
import com.melnovik.util.PreferenceManager;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buy a gift card for someone and buy a discount card, from the app's start against
 * the backend stand-in, paid through the Paytm stand-in.
 */
public class CardsJobsTest extends AppTest {

    @After
    public void unpaid() {
        PaytmPGService.answerPaid = false;
    }

    /** Starts as a guest and opens the gift card form of the second card from the drawer. */
    private void guestGiftCardForm() {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip").tap("iv_menu").tap("nav_gift_card").row("rv_gift_card", 1, "btn_book_now");
        device.activity(GiftCardAddDetailsActivity.class);
    }

    @Test
    public void giftCardsLoadTheirSecondPageBelowTheFirst() {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip").tap("iv_menu").tap("nav_gift_card");
        RecyclerView list = (RecyclerView) device.find("rv_gift_card");
        assertEquals(10, list.getAdapter().getItemCount());
        device.scroll("rv_gift_card");
        assertEquals(11, list.getAdapter().getItemCount());
    }

    private String str(int id) {
        return device.context().getString(id);
    }

    private void pay() {
        PaytmPGService.answerPaid = true;
        device.tap("iv_paytm").tap("btn_proceed");
    }

    @Test
    public void giftCardForSomeone() {
        device.signIn("1", "1", "Mumbai");
        Uri asha = device.contact("Asha Rao", "+91 91234-56789", "asha@example.com");
        device.tap("iv_menu").tap("nav_gift_card").row("rv_gift_card", 1, "btn_book_now");
        assertEquals("Flipkart Gift Card", device.text("tv_name"));
        assertEquals("Demo User", device.text("et_sender_name"));
        device.row("rv_gift_card_value", 1, "ll_parent").tap("iv_plus");
        device.tap("iv_pick_contact").grant("READ_CONTACTS").answer(new Intent().setData(asha));
        assertEquals("Asha Rao", device.text("et_receiver_name"));
        assertEquals("9123456789", device.text("et_mobile"));
        assertEquals("asha@example.com", device.text("et_email"));
        String date = device.text("et_date");
        device.type("et_message", "Happy birthday").tap("btn_proceed");

        // giftcard_book prices 2 x 1000; the wallet's 500 is taken off.
        device.activity(CheckoutActivity.class);
        assertEquals("₹ 2000.0", device.text("tv_total"));
        assertEquals("₹ 500", device.text("tv_wallet_deduction"));
        assertEquals("₹ 1500", device.text("tv_grand_total"));
        backend.markPaid("MN10001");
        device.tap("btn_proceed");
        device.activity(PaymentMethodActivity.class);
        pay();

        device.activity(CheckoutActivity.class);
        assertEquals(str(R.string.confirmed), device.text("tv_title"));
        assertTrue(backend.outbox().contains("mail asha@example.com: Demo User sent you a Flipkart Gift Card worth 2000 for "
                + date + ": Happy birthday"));
        assertTrue(backend.outbox().contains("sms 9123456789: Asha Rao, you have received a Flipkart Gift Card from Demo User. Check your email."));
    }

    @Test
    public void giftCardFormChecks() {
        guestGiftCardForm();
        device.tap("btn_proceed");
        assertEquals(str(R.string.empty_senders_name), device.snackbar());
        device.type("et_sender_name", "J").tap("btn_proceed");
        assertEquals(str(R.string.mini_senders_name), device.snackbar());
        device.type("et_sender_name", "J0hn 2").tap("btn_proceed");
        assertEquals(str(R.string.valid_senders_name), device.snackbar());
        device.type("et_sender_name", "John Doe").type("et_receiver_name", "  ").tap("btn_proceed");
        assertEquals(str(R.string.empty_receivers_name), device.snackbar());
        device.type("et_receiver_name", "Asha").type("et_mobile", "98765x4321").tap("btn_proceed");
        assertEquals(str(R.string.valid_phone), device.snackbar());
        device.type("et_mobile", "987654321").tap("btn_proceed");
        assertEquals(str(R.string.valid_phone), device.snackbar());
        device.type("et_mobile", "9876543210").type("et_email", "asha@example").tap("btn_proceed");
        assertEquals(str(R.string.valid_email), device.snackbar());
        device.type("et_email", "asha@example.com").tap("btn_proceed");
        assertEquals(str(R.string.blank_message), device.snackbar());

        // Quantity stays between 1 and 10.
        assertFalse(device.find("iv_minus").isEnabled());
        for (int i = 0; i < 12; i++) {
            device.tap("iv_plus");
        }
        assertEquals("10", device.text("tv_count"));
        assertFalse(device.find("iv_plus").isEnabled());
        device.tap("iv_minus");
        assertEquals("9", device.text("tv_count"));

        device.type("et_message", "Enjoy").tap("btn_proceed");
        device.activity(CheckoutActivity.class);
        assertEquals("₹ 4500.0", device.text("tv_total"));
    }

    /** A card without a discount type shows its values at full price, after a card with a discount. */
    @Test
    public void aCardWithoutDiscountShowsItsFullPrice() {
        guestGiftCardForm();
        device.back().row("rv_gift_card", 7, "btn_book_now");
        device.activity(GiftCardAddDetailsActivity.class);
        assertEquals("Nykaa Gift Card", device.text("tv_name"));
        assertEquals("₹500", device.text("tv_amount"));
    }

    @Test
    public void discountCardForGuest() {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip");
        device.push(Device.map("key=discountcard", "target_id=1", "title=Party card", "msg=Save on nightlife"));
        device.activity(DiscountCardAddDetailsActivity.class);
        assertEquals("Melnovik Party Card", device.text("tv_name"));
        device.tap("tv_terms");
        device.activity(InfoActivity.class);
        assertTrue(device.text("tv_desc").contains("Valid for 12 months."));
        device.back().tap("tv_description");
        assertTrue(device.text("tv_desc").contains("Save on every nightlife deal for a year."));
        device.back();

        device.row("rv_gift_card_value", 1, "ll_parent");
        assertEquals("₹499", device.text("tv_amount"));
        device.type("et_receiver_name", "Ravi Kumar").type("et_mobile", "9000000001").type("et_email", "ravi@example.com")
                .tap("et_date").tap("button1");
        // A profile without a mobile: the SMS permissions first, then the OTP, checkregister and the booking.
        device.tap("btn_book_now").grant("RECEIVE_SMS").grant("READ_SMS").tap("btn_book_now");
        String sms = backend.outbox().get(0);
        assertTrue(sms.startsWith("sms 9000000001: Your OTP is "));
        device.type("pv_otp", sms.substring(sms.length() - 4));
        assertEquals("2", PreferenceManager.getStringPreferences(device.context(), "user_id"));
        backend.markPaid("MN10001");
        device.activity(PaymentMethodActivity.class);
        pay();

        device.activity(DiscountCardAddDetailsActivity.class);
        assertEquals(str(R.string.success), device.text("tv_header"));
        assertEquals("Thank you for purchasing \"MELNOVIK PARTY CARD\" discount card", device.text("tv_desc"));
        device.tap("btn_ok");
        assertFalse(device.activity() instanceof DiscountCardAddDetailsActivity);
    }

    @Test
    public void discountCardChecksAndWallet() {
        device.signIn("1", "1", "Mumbai").push(Device.map("key=discountcard", "target_id=2", "title=Explorer card", "msg=Save on adventures"));
        assertEquals("Demo User", device.text("et_receiver_name"));
        assertEquals("9876543210", device.text("et_mobile"));
        device.type("et_receiver_name", "D").tap("btn_book_now");
        assertEquals(str(R.string.mini_fullname), device.snackbar());
        device.type("et_receiver_name", "Demo User").type("et_mobile", "98765").tap("btn_book_now");
        assertEquals(str(R.string.valid_phone), device.snackbar());
        device.type("et_mobile", "9876543210").type("et_email", "demo@").tap("btn_book_now");
        assertEquals(str(R.string.valid_email), device.snackbar());
        device.type("et_email", "demo@melnovik.example").tap("btn_book_now");
        assertEquals(str(R.string.blank_date), device.snackbar());

        // The wallet (500) pays the whole 299: no payment screen, the card is booked at once.
        device.tap("et_date").tap("button1").tap("btn_book_now");
        device.activity(DiscountCardAddDetailsActivity.class);
        assertEquals(str(R.string.success), device.text("tv_header"));
    }
}
