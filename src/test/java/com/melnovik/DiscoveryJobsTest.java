/*
 * Robolectric tests that drive the app through the `device` helper and the fake `backend`
 * inherited from `AppTest`. Each test launches the app as a guest, a logged-in member, or with no
 * city chosen, then taps views by id name and checks texts, toasts, list sizes and the activities
 * opened. `guestIn` and `memberIn` save the city preferences before launch. `texts` lays a list
 * out and gathers every `TextView` text in it, while `count` reads the adapter's size. The paging
 * checks expect ten rows at first, with more arriving on each scroll.
 */
package com.melnovik;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.FilterActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.LocationActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReviewListActivity;
import com.melnovik.activity.SearchedEventsActivity;
import com.melnovik.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home feed, popular, trending, a category and its filter, occasions, search, city,
 * likes and favourites, an event's page and its reviews.
 */
public class DiscoveryJobsTest extends AppTest {

    /** Starts as a guest who skipped login, with the city already chosen. */
    private void guestIn(String cityId, String cityName) {
        // The city is saved before launch so the home screen opens on Mumbai; without these two
        // preferences the title asks the user to select a city, as
        // `cityFromTheListOrFromTheLocation` checks.
        PreferenceManager.saveStringPreferences(device.context(), "city_id", cityId);
        PreferenceManager.saveStringPreferences(device.context(), "city_name", cityName);
        device.launch();
        // Gives the launch screen 2500 ms to pass before the skip button is tapped; tapping
        // earlier would find no such view.
        device.waitMs(2500);
        device.tap("btn_skip");
    }

    /** Logs the demo user in (new device: the texted OTP), in Mumbai. */
    private void memberIn() {
        // Granting the SMS permissions first means the OTP step is not interrupted by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS");
        PreferenceManager.saveStringPreferences(device.context(), "city_id", "1");
        PreferenceManager.saveStringPreferences(device.context(), "city_name", "Mumbai");
        device.launch();
        device.waitMs(2500);
        device.tap("btn_login").type("et_username", "demo@melnovik.example").type("et_password", "demo123")
                .tap("cb_terms").tap("btn_submit_login");
        // The outbox holds every text the backend sent, so its last entry is the OTP for this
        // login.
        List<String> sms = backend.outbox();
        // The regex keeps only the four digits that end the message, e.g. "Your OTP is 1234"
        // becomes "1234"; a message not ending in four digits would be typed unchanged.
        device.type("pv_otp", sms.get(sms.size() - 1).replaceAll(".*(\\d{4})$", "$1"));
        // Confirms that login ended on the home screen.
        device.activity(HomeActivity.class);
    }

    /** The texts of a list's rows, laid out as on a tall screen. */
    private String texts(String list) {
        // A `RecyclerView` has no child views until it is measured and laid out, so without these
        // calls the collected text would be empty. A width of exactly 1080 px and up to 4000 px of
        // height bind as many rows as fit; rows beyond that height are not read.
        RecyclerView rv = (RecyclerView) device.find(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        StringBuilder sb = new StringBuilder();
        texts(rv, sb);
        return sb.toString();
    }

    /**
     * Walks the views depth first in child order and writes each `TextView`'s text followed by a
     * newline; views that are neither are skipped. A row holding "Music" then "Acoustic Sessions"
     * yields "Music\nAcoustic Sessions\n", which is why a check like contains("Music\n") matches a
     * whole text.
     */
    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private int count(String list) {
        // The adapter's count includes loaded items not laid out on screen, so the paging checks
        // use this rather than `texts`.
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }


    @Test
    public void homeFeedShowsSectionsBannersAndCategoryTargets() {
        guestIn("1", "Mumbai");
        // `show` dumps the screen as "id: text" lines, which the contains checks below match
        // against.
        String home = device.show();
        assertTrue(home.contains("tv_header: Trending near you"));
        assertTrue(home.contains("tv_event_name: Nightlife"));
        assertEquals("Mumbai", device.text("tv_toolbar_title"));
        // Four banners for Mumbai; the first (priority 1) opens its event.
        ViewPager banners = (ViewPager) device.find("pager");
        // The adapter count covers all banners, whichever page the timer is showing.
        assertEquals(4, banners.getAdapter().getCount());
        // The banners turn on a timer; a swipe brings the first into sight and the tap lands on it.
        device.row("pager", 0, "iv_banner");
        assertEquals("Jazz by the Bay", device.activity(EventDetailActivity.class).getSupportActionBar().getTitle());
        device.back();
        // A chip opens its category's events, the Nightlife chip (id 7) the nightlife list.
        device.row("rv_event_list1", 0, "ll_parent");
        assertEquals("Music", device.text("tv_toolbar_title"));
        assertTrue(texts("recycler_events").contains("Indie Night Live"));
        device.back();
        // The third chip (index 2) is Nightlife; it opens a fragment rather than an event list, so
        // the screen dump is checked for its name.
        device.row("rv_event_list1", 2, "ll_parent");
        assertTrue(device.show().contains("NightLifeFragment"));
        device.back();
        // A guest's refer card asks for login.
        device.tap("ll_refer");
        // A guest is sent to the login screen with the "auth" extra set to "NO".
        assertEquals("NO", device.activity(MainActivity.class).getIntent().getStringExtra("auth"));
    }

    @Test
    public void popularTabListsCategoriesAndMorePagesThroughOne() {
        guestIn("1", "Mumbai");
        // Selects the second tab (Popular); no child view is named, so the tab itself is tapped.
        device.row("tabs", 1, null);
        String popular = texts("rv_popular");
        assertTrue(popular, popular.contains("Music\n") && popular.contains("Acoustic Sessions"));
        // More: the category's events by popularity, ten a page; the rest load on scroll.
        device.tap("tv_more");
        // First page: 10; one scroll adds the remaining 2, for 12.
        assertEquals(10, count("recycler_popular"));
        device.scroll("recycler_popular");
        assertEquals(12, count("recycler_popular"));
        assertTrue(texts("recycler_popular").contains("Folk Fusion Fest"));
    }

    @Test
    public void trendingSharesCountsViewsAndPages() {
        guestIn("1", "Mumbai");
        device.tap("ll_trending");
        assertEquals("Trending", device.text("tv_toolbar_title"));
        assertEquals("305", device.text("tv_view_count"));
        device.row("recycler_trending", 0, "iv_share");
        // The log's last entry is the share intent the tap started.
        String shared = device.log().get(device.log().size() - 1);
        assertTrue(shared, shared.contains("text=Hello friends, I am going to Acoustic Sessions."));
        // Opening an event logs a view: its eye turns the app's colour and the count goes up.
        device.row("recycler_trending", 0, "ll_parent");
        device.activity(EventDetailActivity.class);
        device.back();
        int primary = device.context().getResources().getColor(R.color.colorPrimary);
        assertEquals(new PorterDuffColorFilter(primary, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) device.find("iv_view")).getColorFilter());
        device.tap("ll_trending");
        // The count read before opening the event was 305; one view raises it to 306.
        assertEquals("306", device.text("tv_view_count"));
        assertEquals(10, count("recycler_trending"));
        // Two scrolls load two more pages: 10 + 10 + 6 = 26.
        device.scroll("recycler_trending").scroll("recycler_trending");
        assertEquals(26, count("recycler_trending"));
        // A guest's heart asks for login.
        device.row("recycler_trending", 0, "iv_like");
        assertEquals("NO", device.activity(MainActivity.class).getIntent().getStringExtra("auth"));
    }

    @Test
    public void likedEventCountsAndShowsInFavourites() {
        memberIn();
        device.tap("ll_trending");
        // The same view is read before and after the like, so the count is updated in place rather
        // than after a reload.
        TextView interest = (TextView) device.find("tv_interest_count");
        assertEquals("114 People Interested", interest.getText().toString());
        device.row("recycler_trending", 0, "iv_like");
        assertEquals("115 People Interested", interest.getText().toString());
        device.tap("ll_profile").tap("tv_favorite");
        assertEquals(1, count("recycler_favorite"));
        assertTrue(texts("recycler_favorite").contains("Acoustic Sessions"));

        // A like in a category's popular list stays with its event: opened next, the event is liked.
        device.tap("ll_home").row("tabs", 1, null);
        // The second row (index 1) is liked and then opened; the detail screen receives
        // "interested" = "YES".
        device.tap("tv_more").row("recycler_popular", 1, "iv_like").row("recycler_popular", 1, "ll_parent");
        assertEquals("YES", device.activity(EventDetailActivity.class).getIntent().getStringExtra("interested"));
    }

    /** Opens a date field's picker and takes the day it offers (today). */
    private void pickDate(String field) {
        // The picker opens on today, so accepting it picks today's date; `settle` lets the screen
        // apply the choice before the next step.
        device.tap(field);
        ((DatePickerDialog) device.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
    }

    @Test
    public void categoryPagesAndFiltersByDatesDayAndPrice() {
        guestIn("1", "Mumbai");
        device.row("rv_event_list1", 0, "ll_parent");
        assertEquals(10, count("recycler_events"));
        device.scroll("recycler_events");
        assertEquals(12, count("recycler_events"));
        // A range needs both ends; today to today leaves tonight's gig.
        device.tap("btn_slide_up");
        pickDate("btn_from_date");
        // With only the start date set, Apply shows the end-date message instead of filtering.
        device.tap("btn_apply");
        assertEquals(device.context().getString(R.string.validation_end_date), device.toast());
        pickDate("btn_to_date");
        device.tap("btn_apply");
        // Today to today leaves a single event.
        assertEquals(1, count("recycler_events"));
        assertEquals("Indie Night Live", device.text("tv_title"));
        // All days, cheapest first: a free concert leads.
        device.tap("btn_slide_up").tap("btn_all").tap("btn_low_to_high").tap("btn_apply");
        assertEquals("Acoustic Sessions", device.text("tv_title"));
        device.tap("btn_slide_up");
        // With only an end date, the start-date message is shown and the filter screen stays open.
        pickDate("btn_to_date");
        device.tap("btn_apply");
        assertEquals(device.context().getString(R.string.validation_start_date), device.toast());
        device.activity(FilterActivity.class);
    }

    @Test
    public void specialTabListsTheOccasionsEvents() {
        guestIn("1", "Mumbai");
        device.tap("ll_special");
        assertEquals("Monsoon Specials", device.text("tv_toolbar_title"));
        assertEquals(5, count("rv_occasion"));
        assertTrue(texts("rv_occasion").contains("Hamlet Reimagined"));
    }

    @Test
    public void searchNeedsAKeywordAndRemembersIt() {
        guestIn("1", "Mumbai");
        device.tap("iv_search").tap("btn_search_content");
        // An empty keyword shows a snackbar and does not open the results.
        assertEquals(device.context().getString(R.string.please_enter_keyword), device.text("snackbar_text"));
        device.type("et_search_content", "comedy").tap("btn_search_content");
        device.activity(SearchedEventsActivity.class);
        String found = texts("recycler_searched_events");
        // Results hold only matching events: a comedy show but not the music gig.
        assertTrue(found, found.contains("Stand-up Saturday") && !found.contains("Indie Night Live"));
        device.back();
        device.tap("iv_search");
        // The first remembered keyword row reruns the earlier search.
        device.row("recycler_content_search", 0, "tv_keyword");
        assertTrue(texts("recycler_searched_events").contains("Open Mic Comedy"));
    }

    @Test
    public void cityFromTheListOrFromTheLocation() {
        device.launch();
        device.waitMs(2500);
        device.tap("btn_skip");
        // No city preference was saved, so the title asks for one.
        assertEquals(device.context().getString(R.string.select_your_city), device.text("tv_toolbar_title"));
        device.tap("ll_title_bar");
        device.activity(LocationActivity.class);
        // Refusing location shows a toast, and the list of cities stays usable.
        device.deny();
        assertEquals(device.context().getString(R.string.location_not_enable), device.toast());
        // The third city in the list (index 2) is Pune.
        device.row("rv_location", 2, "tv_location");
        assertEquals("Pune", device.text("tv_toolbar_title"));
        assertTrue(texts("rv_events").contains("Comedy Hour Pune"));
        // My location: the nearest city is looked up and chosen.
        device.tap("ll_title_bar");
        // The fake position is set before permission is granted, so the lookup that follows uses
        // it.
        device.locate(19.07, 72.88);
        device.grant("ACCESS_FINE_LOCATION").grant("ACCESS_COARSE_LOCATION").grant("RECORD_AUDIO");
        assertEquals("Mumbai", device.text("tv_my_location"));
        device.tap("ll_my_loc");
        assertEquals("Mumbai", device.text("tv_toolbar_title"));
        assertTrue(texts("rv_events").contains("Indie Night Live"));
    }

    @Test
    public void eventPageTabsShareDirectionsAndVenueSms() {
        guestIn("1", "Mumbai");
        device.row("rv_event_list1", 0, "ll_parent");
        device.row("recycler_events", 0, "ll_parent");
        device.activity(EventDetailActivity.class);
        assertEquals("Indie Night Live", device.text("tv_title"));
        assertEquals("12 Reviews", device.text("tv_review_count"));
        device.tap("tv_terms_link");
        // The terms tab replaces the description instead of showing both.
        assertTrue(device.has("tv_terms") && !device.has("etv_description"));
        device.tap("ll_direction").tap("fab_share");
        String log = String.join("\n", device.log());
        // The log holds both the directions intent for the venue and the share text with the
        // event's link.
        assertTrue(log, log.contains("google.navigation:q=The+Habitat") && log.contains("event/1"));
        device.tap("btn_send");
        assertEquals(device.context().getString(R.string.blank_phone), device.toast());
        // Nine digits fail the length check; ten pass.
        device.type("et_mobile", "912345678").tap("btn_send");
        assertEquals(device.context().getString(R.string.valid_phone), device.toast());
        device.type("et_mobile", "9123456789").tap("btn_send");
        String sms = backend.outbox().get(backend.outbox().size() - 1);
        // Only the start and end of the text are checked, around the date.
        assertTrue(sms, sms.startsWith("sms 9123456789: Indie Night Live on ")
                && sms.endsWith(" 7:30 PM at The Habitat, Worli, Mumbai"));
        // Guests are sent to log in to write a review.
        device.tap("btn_create_review");
        device.activity(MainActivity.class);
    }

    @Test
    public void reviewNeedsAStarAndJoinsTheList() {
        memberIn();
        device.row("rv_event_list1", 0, "ll_parent");
        device.row("recycler_events", 0, "ll_parent");
        device.tap("btn_create_review").tap("btn_done");
        assertEquals(device.context().getString(R.string.rate_event_empty), device.toast());
        // Typing "4" into the rating bar sets four stars.
        device.type("rating_bar", "4").type("et_review", "Tight set, great crowd").tap("btn_done");
        assertEquals(device.context().getString(R.string.review_submitted_successfully), device.toast());
        assertEquals("13 Reviews", device.text("tv_review_count"));
        // Once the user has reviewed the event, the write-review button is hidden.
        assertTrue(!device.has("btn_create_review"));
        device.tap("tv_view_review");
        device.activity(ReviewListActivity.class);
        assertTrue(texts("rv_review").contains("Tight set, great crowd"));
        // The list pages ten at a time: 10, then 13 after one scroll.
        assertEquals(10, count("rv_review"));
        device.scroll("rv_review");
        assertEquals(13, count("rv_review"));
    }
}
