/*
 * Drives the wallet, add-money, refer-and-earn and contact-invite screens from a signed-in start.
 * Payment outcome follows the static PaytmPGService.answerPaid flag: walletAddMoney sets it, and
 * the @After method resets it so every test starts unpaid. backend.markPaid marks an order paid on
 * the server side before the add-money request. INVITE is the text the contacts invite is expected
 * to text to each chosen number.
 */
package com.melnovik;

import android.content.ClipboardManager;
import android.content.Context;

import com.melnovik.activity.AddMoneyActivity;
import com.melnovik.activity.ContactsActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.PaymentMethodActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.activity.WalletActivity;
import com.melnovik.fragment.WalletFragment;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet and adding money, refer and earn, inviting phone contacts, from the app's
 * start against the backend stand-in.
 */
public class WalletJobsTest extends AppTest {

    /**
     * Uses "Rs." where the share-chooser text checked in referAndEarn uses "₹".
     */
    private static final String INVITE = "Hello friends, use this referral code \"DEMO1\" to register MELNOVIK and get Rs. 100."
            + " Enjoy with MELNOVIK. https://goo.gl/tPRHRV";

    @After
    public void unpaid() {
        // The flag is static and outlives a test, so it is put back after each one.
        PaytmPGService.answerPaid = false;
    }

    private String str(int id) {
        // Resolves a string resource through the app's context.
        return device.context().getString(id);
    }

    @Test
    public void walletAddMoney() {
        device.signIn("1", "1", "Mumbai");
        device.tap("ll_profile").tap("ll_my_wallet");
        device.activity(WalletActivity.class);
        assertEquals("₹ 500", device.text("tv_balance"));
        // The promotional balance appears later than the main balance, so it is read after a 1.5 s
        // wait.
        device.waitMs(1500);
        assertEquals("₹ 100", device.text("tv_promo_balance"));

        // The ₹500 shortcut fills et_amount with "500".
        device.tap("btn_add_money").tap("tv_rs_500");
        assertEquals("500", device.text("et_amount"));
        // Order MN10001 is marked paid on the server before the add-money request is made.
        backend.markPaid("MN10001");
        device.tap("btn_add_money");
        device.activity(PaymentMethodActivity.class);
        // Set just before the gateway runs, so this payment answers as paid.
        PaytmPGService.answerPaid = true;
        device.tap("iv_paytm").tap("btn_proceed");

        // addmoneystatus answers the new balance, which the wallet shows.
        device.activity(WalletActivity.class);
        // 500 plus the added 500 gives 1000.
        assertEquals("₹ 1000", device.text("tv_balance"));
    }

    @Test
    public void addMoneyAmountRules() {
        device.signIn("1", "1", "Mumbai");
        // The wallet link opens the wallet fragment inside HomeActivity rather than
        // WalletActivity.
        device.open("https://www.eventhub.example/wallet");
        device.waitMs(2500);
        device.activity(HomeActivity.class);
        assertTrue(device.activity(HomeActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.home_container) instanceof WalletFragment);

        device.tap("btn_add_money");
        device.activity(AddMoneyActivity.class);
        // The button starts disabled and stays so below the minimum: 99 is refused, 100 is
        // allowed.
        assertFalse(device.find("btn_add_money").isEnabled());
        device.type("et_amount", "99");
        assertEquals(str(R.string.min_100_rs_allowed), device.toast());
        assertFalse(device.find("btn_add_money").isEnabled());
        device.type("et_amount", "100");
        assertTrue(device.find("btn_add_money").isEnabled());
        device.tap("tv_rs_1000");
        assertEquals("1000", device.text("et_amount"));
        // An emptied amount gives the same minimum toast and disables the button again.
        device.type("et_amount", "");
        assertEquals(str(R.string.min_100_rs_allowed), device.toast());
        assertFalse(device.find("btn_add_money").isEnabled());

        // Unpaid (the gateway's default): the balance the server answers stays 500.
        device.type("et_amount", "250").tap("btn_add_money").tap("iv_paytm").tap("btn_proceed");
        device.activity(HomeActivity.class);
        assertEquals("₹ 500", device.text("tv_balance"));
    }

    @Test
    public void referAndEarn() {
        device.signIn("1", "1", "Mumbai");
        device.tap("iv_menu").tap("nav_refer_earn");
        device.activity(ReferActivity.class);
        assertEquals("DEMO1", device.text("tv_refer_code"));
        assertEquals("Get ₹50 for referring to friend who signup with your refer code and install the app.",
                device.text("tv_refer_amount"));

        device.tap("ll_more");
        // The last log entry is the chooser that ll_more started.
        String shared = device.log().get(device.log().size() - 1);
        assertTrue(shared, shared.contains("CHOOSER -> android.intent.action.SEND text=Hello friends, use this referral code"
                + " \"DEMO1\" to register MELNOVIK and get ₹100."));

        device.tap("tv_refer_code");
        assertEquals("Referral code copied to clipboard", device.toast());
        ClipboardManager clipboard = (ClipboardManager) device.context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DEMO1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // On this device WhatsApp is not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        device.tap("ll_whatsapp");
        assertEquals("WhatsApp have not been installed.", device.toast());
    }

    @Test
    public void inviteContacts() {
        device.signIn("1", "1", "Mumbai");
        device.contact("Meera Shah", "98200 11111", null);
        device.contact("Arjun Rao", "+919820022222", "arjun@example.com");
        device.contact("Kabir Das", "9820033333", null);
        // Denying the contacts permission first gives the contact_not_enable toast. The second tap
        // grants it.
        device.tap("iv_menu").tap("nav_refer_earn").tap("ll_contacts").deny();
        assertEquals(str(R.string.contact_not_enable), device.toast());
        device.tap("ll_contacts").grant("READ_CONTACTS");

        device.activity(ContactsActivity.class);
        assertEquals(str(R.string.invite_contacts), device.text("btn_invite"));
        // Disabled while no contact is ticked.
        assertFalse(device.find("btn_invite").isEnabled());
        // Rows 0 and 2 are Arjun Rao and Meera Shah, as the outbox checks show, so the list is not
        // in insertion order.
        device.row("rv_contacts", 0, "cb_contacts").row("rv_contacts", 2, "cb_contacts");
        assertEquals("Invite 2 contacts", device.text("btn_invite"));
        device.tap("btn_invite");

        assertEquals("Invitation sent.", device.toast());
        // Each number is texted as stored, with its "+91" prefix or inner space kept.
        assertTrue(backend.outbox().contains("sms +919820022222: " + INVITE));
        assertTrue(backend.outbox().contains("sms 98200 11111: " + INVITE));
        assertFalse(backend.outbox().stream().anyMatch(m -> m.startsWith("sms 9820033333")));
    }
}
