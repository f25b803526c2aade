/*
 * Sends Firebase data messages through device.push and checks the notification shown and the
 * screen each "key" value opens, then opens the same screens from the notifications list. push
 * builds the message map and uses the name for both title and name. screen takes the heading line
 * of device.show(). booking makes a confirmed booking with two posts to the backend; its id is
 * then used by a push and by the first notification row. The GCM test goes beneath device.push: it
 * broadcasts a raw RECEIVE intent and starts the token service directly.
 */
package com.melnovik;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melnovik.activity.BookedEventDetailsActivity;
import com.melnovik.activity.DiscountCardAddDetailsActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.GiftCardActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.OfferDetailActivity;
import com.melnovik.firebase.MyFirebaseInstanceIDService;
import com.melnovik.firebase.MyFirebaseMessagingService;
import com.melnovik.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Base64;
import java.util.List;

import static com.melnovik.Device.b64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Firebase data message shows a notification that opens the screen its key names,
 * and the notifications list opens the same screens, against the backend stand-in.
 */
public class PushJobsTest extends AppTest {

    private void push(String key, String targetId, String name) {
        // Each entry is a "field=value" string that Device.map turns into the message data.
        device.push(Device.map("title=" + name, "msg=Tap to see more", "key=" + key, "name=" + name, "target_id=" + targetId));
    }

    /** The activity and its visible fragments, as Device.show() heads the screen. */
    private String screen() {
        // show() starts with a line naming the activity and its visible fragments. Only that line
        // is kept.
        return device.show().split("\n")[0];
    }

    /** Books a ticket of event 1 for the demo user and confirms it, as the booking screens do. */
    private String booking() {
        // Ids inside the request body are sent through b64, as the booking screens send them.
        String reply = device.post("book", "1", "{\"product_id\":\"" + b64("1") + "\",\"ticket_id\":\"" + b64("1001")
                + "\",\"details\":[{\"id\":\"1001\",\"qty\":\"1\"}]}");
        // The regex keeps only the quoted booking_id value of the reply, which is then
        // Base64-decoded into the plain id.
        String id = new String(Base64.getDecoder().decode(reply.replaceAll(".*\"booking_id\":\"([^\"]+)\".*", "$1")));
        // Confirms the same booking as paid, so later pushes and rows refer to a confirmed
        // booking.
        device.post("orderstatus", "1", "{\"txn_id\":\"" + b64(id) + "\",\"status\":\"" + b64("success") + "\"}");
        return id;
    }

    @Test
    public void pushShowsANotificationThatOpensItsEvent() {
        device.signIn("1", "1", "Mumbai");
        push("product", "1", "New gig added");
        NotificationManager nm = (NotificationManager) device.context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification for one push.
        assertEquals(1, shown.size());
        assertEquals("New gig added", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to see more", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Shown on its channel, which Android 8+ needs.
        assertNotNull(nm.getNotificationChannel(shown.get(0).getChannelId()));
        // The tap opened the event the message named.
        device.activity(EventDetailActivity.class);
        // The event's title proves that target_id 1 reached the detail screen.
        assertEquals("Indie Night Live", device.text("tv_title"));
        // The follow-up job ran through the dispatcher.
        assertEquals(1, ShadowLog.getLogsForTag("MyJobService").size());
    }

    @Test
    public void eachKeyOpensItsScreen() {
        device.signIn("1", "1", "Mumbai");
        push("promocode", "1", "WELCOME100");
        device.activity(OfferDetailActivity.class);
        assertEquals("WELCOME100", device.text("tv_toolbar_title"));
        assertTrue(device.text("tv_desc").startsWith("Flat 100 off your first booking"));
        push("discountcard", "2", "Explorer Card");
        device.activity(DiscountCardAddDetailsActivity.class);
        // target_id 2 opens the Explorer card, not the Party card opened elsewhere.
        assertEquals("Melnovik Explorer Card", device.text("tv_name"));
        String id = booking();
        push("booking", id, "Booking confirmed");
        device.activity(BookedEventDetailsActivity.class);
        // replaceAll keeps only the text after the last whitespace. For example, "ID 57" gives
        // "57".
        assertEquals(id, device.text("tv_booking_id").replaceAll(".*\\s", ""));
        push("giftcard", "1", "Gift a card");
        device.activity(GiftCardActivity.class);
        // A "bar" key opens the gift-card screen too.
        push("bar", "1", "Bar deals tonight");
        device.activity(GiftCardActivity.class);
        push("occasion", "2", "New Year Bash");
        // The assertion message is the screen line, shown on failure.
        assertTrue(screen(), screen().endsWith("/ OccasionFragment"));
        assertEquals("New Year Bash", device.text("tv_toolbar_title"));
        push("category", "2", "Comedy");
        assertTrue(screen(), screen().endsWith("/ EventsFragment"));
        // The category name is shown in tv_category here, while the notification row below shows
        // it in the toolbar title.
        assertEquals("Comedy", device.text("tv_category"));
        // An unknown key, or none, opens Home.
        push("news", "1", "Hello");
        assertEquals("== HomeActivity / MenuListFragment / HomeFragment", screen());
        // A message with no key field at all.
        device.push(Device.map("title=Hello", "msg=Hi"));
        assertEquals("== HomeActivity / MenuListFragment / HomeFragment", screen());
    }

    @Test
    public void gcmMessageGoesToTheServiceAndTheTokenIsKept() throws Exception {
        device.context().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage("com.melnovik")
                .putExtra("key", "promocode").putExtra("target_id", "1"));
        // Runs the main looper so the receiver handles the broadcast and starts its service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Drains the queue of started services, skipping any other service, until the messaging
        // service's intent or the end of the queue.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !MyFirebaseMessagingService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        assertEquals("promocode", started.getStringExtra("key"));
        // The token service keeps the device's registration token.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // Real sleeps of 100 ms with the main looper idled each round, for up to 5 s, until
        // fcm_token is no longer empty.
        for (int i = 0; i < 50 && PreferenceManager.getStringPreferences(device.context(), "fcm_token").isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferenceManager.getStringPreferences(device.context(), "fcm_token"));
    }

    @Test
    public void notificationsArePagedAndOpenABooking() {
        device.signIn("1", "1", "Mumbai");
        // Booked first, so the booking is among the notifications.
        String id = booking();
        device.tap("ll_notification");
        RecyclerView list = (RecyclerView) device.find("recycler_notifications");
        // 13 news and the booking, 10 a page.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling loads the next page: 10 plus the remaining 4 gives 14.
        device.scroll("recycler_notifications");
        assertEquals(14, list.getAdapter().getItemCount());
        // Row 0 is the booking made above.
        device.row("recycler_notifications", 0, null);
        device.activity(BookedEventDetailsActivity.class);
        assertEquals(id, device.text("tv_booking_id").replaceAll(".*\\s", ""));
    }

    @Test
    public void notificationRowsOpenTheirScreens() {
        device.signIn("1", "1", "Mumbai");
        device.tap("ll_notification");
        device.row("recycler_notifications", 0, null);
        device.activity(EventDetailActivity.class);
        assertEquals("Indie Night Live", device.text("tv_title"));
        // back() returns to the notifications list, so the next row can be tapped.
        device.back().row("recycler_notifications", 1, null);
        // The occasion takes the notifications' place, as a footer tab does.
        assertTrue(screen(), screen().endsWith("/ OccasionFragment"));
        // The occasion replaced the notifications fragment, so back() needs a fresh
        // ll_notification tap.
        device.back().tap("ll_notification").row("recycler_notifications", 2, null);
        assertTrue(screen(), screen().endsWith("/ EventsFragment"));
        assertEquals("Comedy", device.text("tv_toolbar_title"));
        // Two backs undo the category screen and return to the list.
        device.back().back().row("recycler_notifications", 3, null);
        device.activity(OfferDetailActivity.class);
        assertTrue(device.text("tv_desc").startsWith("Flat 100 off your first booking"));
        device.back().row("recycler_notifications", 4, null);
        device.activity(DiscountCardAddDetailsActivity.class);
        assertEquals("Melnovik Party Card", device.text("tv_name"));
        device.back().row("recycler_notifications", 5, null);
        device.activity(GiftCardActivity.class);
        device.back().row("recycler_notifications", 6, null);
        device.activity(GiftCardActivity.class);
        // Backing out of the last screen lands on home.
        device.back();
        device.activity(HomeActivity.class);
    }
}
