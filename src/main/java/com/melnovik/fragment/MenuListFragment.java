/*
 * Drives the navigation drawer: it fills the header and shows or hides menu items from the stored
 * preferences "user_id", "user_name", "user_image" and "city_name", where a user_id of
 * "unauthorized_user" marks a guest. Each tap either swaps a fragment into home_container or
 * starts an activity with a slide transition, then closes the drawer through HomeActivity. Header
 * views, menu items, the context and the user id sit in static fields so the static setData can
 * refresh the header from elsewhere. Those fields are assigned only in onAttach and onCreateView,
 * so setData depends on a view having been created first.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melnovik.R;
import com.melnovik.activity.CreateEventsActivity;
import com.melnovik.activity.GiftCardActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.InfoActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.activity.SettingsActivity;
import com.melnovik.util.CircleTransformation;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Suppressed because the static fields below hold views, menu items and a Context.
 */
@SuppressLint("StaticFieldLeak")
public class MenuListFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {
    private Bundle args;
    /**
     * Static so that the static setData and setMenu can reach them; they always refer to the views
     * from the most recently created instance.
     */
    private static TextView tvUsername, tvCityName;
    private static CircleImageView ivMenuUserProfilePhoto;
    private static LinearLayout llLogo;
    private static String userId;
    private NavigationView navigationView;
    /**
     * Used by the static setData for preference reads and Picasso, and cast to Activity for
     * transition animations.
     */
    private static Context mContext;
    private static MenuItem targetLogin;
    private static MenuItem targetProfile;
    private static MenuItem targetBookingHistory;
    private static MenuItem targetCreateEvents;
    private static MenuItem targetGiftCard;

    private static MenuItem targetRefer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootLayout = inflater.inflate(R.layout.fragment_menu, container, false);

        args = new Bundle();

        // Read before setMenu so item visibility matches the stored login state at the time the
        // view is built.
        userId = PreferenceManager.getStringPreferences(mContext, "user_id");

        navigationView = (NavigationView) rootLayout.findViewById(R.id.vNavigation);

        // A null tint list leaves the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);

        View headerView = navigationView.getHeaderView(0);

        tvUsername = (TextView) headerView.findViewById(R.id.tv_username);

        tvCityName = (TextView) headerView.findViewById(R.id.tv_city_name);

        ivMenuUserProfilePhoto = (CircleImageView) headerView.findViewById(R.id.ivMenuUserProfilePhoto);

        llLogo = (LinearLayout) headerView.findViewById(R.id.ll_logo);


        // Must run after the four header fields above are assigned, because setData writes
        // straight into them.
        setData();

        Menu menu = navigationView.getMenu();
        targetLogin = menu.findItem(R.id.nav_login);
        targetProfile = menu.findItem(R.id.nav_profile);
        targetBookingHistory = menu.findItem(R.id.nav_history);
        targetCreateEvents = menu.findItem(R.id.nav_create_events);
        targetRefer = menu.findItem(R.id.nav_refer_earn);
        targetGiftCard = menu.findItem(R.id.nav_gift_card);
        // Gift card is always shown; setMenu never changes its visibility.
        targetGiftCard.setVisible(true);
        // Needs all the target items found above, since setMenu calls setVisible on them directly.
        setMenu(userId);

        navigationItemSelect();

        return rootLayout;
    }

    private void navigationItemSelect() {
        // Read once when the listener is installed, so a later change to the stored user_id only
        // reaches these checks after onCreateView runs again.
        String emailId = PreferenceManager.getStringPreferences(mContext, "user_id");
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                int id = menuItem.getItemId();

                // Each tap matches at most one of these item ids, so only one action runs before
                // the drawer closes.
                if (id == R.id.nav_home) {
                    CommonUtils.setFragment(new HomeFragment(), false, getActivity(), R.id.home_container, "home", false);
                }

                if (id == R.id.nav_profile) {
                    // A guest is sent to MainActivity with auth "NO" instead of the profile
                    // screen; the history item below does the same.
                    if (emailId.equalsIgnoreCase("unauthorized_user")) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("auth", "NO");
                        intent.putExtras(bundle);
                        // FLAG_ACTIVITY_NEW_TASK starts MainActivity as a new task; the same flag
                        // is used for the other login redirects.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        CommonUtils.setFragment(new ProfileFragment(), true, getActivity(), R.id.home_container, "profile", false);
                    }
                }

                if (id == R.id.nav_history) {
                    if (emailId.equalsIgnoreCase("unauthorized_user")) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("auth", "NO");
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        CommonUtils.setFragment(new BookedTicketsFragment(), false, getActivity(), R.id.home_container, "Booked Tickets", false);
                    }
                }

                if (id == R.id.nav_create_events) {
                    startActivity(new Intent(getActivity(), CreateEventsActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                if (id == R.id.nav_refer_earn) {
                    startActivity(new Intent(getActivity(), ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                }

                if (id == R.id.nav_setting) {
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                if (id == R.id.nav_gift_card) {
                    startActivity(new Intent(getActivity(), GiftCardActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                if (id == R.id.nav_contact) {
                    // InfoActivity serves both contact and about; the "value" extra selects the
                    // content and "header_text" supplies its title.
                    startActivity(new Intent(mContext, InfoActivity.class).putExtra("header_text", getString(R.string.action_contact)).putExtra("value", "contact"));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                if (id == R.id.nav_about) {
                    startActivity(new Intent(mContext, InfoActivity.class).putExtra("header_text", getString(R.string.action_about)).putExtra("value", "about"));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                if (id == R.id.nav_login) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                ((HomeActivity) getActivity()).cloesDrawer();
                // Returning true tells NavigationView the selection was handled, so the tapped
                // item is shown as selected.
                return true;
            }
        });
    }

    /**
     * Show & Hide menu items based on Login Type
     *
     * @param emailId - user value
     */
    private static void setMenu(String emailId) {
        // Keeps the static userId in step with the value used for visibility.
        userId = emailId;
        // With "unauthorized_user", login is shown, profile, history and refer are hidden, and
        // create events stays visible. Any other non-null id hides login and shows history and
        // create events, leaving profile and refer as inflated. A null id hides login and refer
        // and shows history and create events.
        if (emailId != null) {
            if (!emailId.equalsIgnoreCase("unauthorized_user")) {
                targetLogin.setVisible(false);
                targetBookingHistory.setVisible(true);
                targetCreateEvents.setVisible(true);
            } else {
                targetLogin.setVisible(true);
                targetProfile.setVisible(false);
                targetBookingHistory.setVisible(false);
                targetCreateEvents.setVisible(true);
                targetRefer.setVisible(false);
            }
        } else {
            targetLogin.setVisible(false);
            targetBookingHistory.setVisible(true);
            targetCreateEvents.setVisible(true);
            targetRefer.setVisible(false);

        }
    }

    /**
     * Set data
     */
    public static void setData() {
        // Reads every value from preferences on each call, so it reflects the latest stored user.
        // When user_id is null it changes nothing.
        if (PreferenceManager.getStringPreferences(mContext, "user_id") != null) {
            if (!PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                llLogo.setVisibility(View.GONE);
                tvUsername.setText(PreferenceManager.getStringPreferences(mContext, "user_name"));
                // Loads a photo only when the stored URL is non-null and non-empty; otherwise the
                // image view keeps whatever it showed before.
                if (PreferenceManager.getStringPreferences(mContext, "user_image") != null && !PreferenceManager.getStringPreferences(mContext, "user_image").equalsIgnoreCase("")) {
                    // MemoryPolicy.NO_CACHE and NetworkPolicy.NO_CACHE make Picasso skip its
                    // memory and disk caches, so a new image at the same URL is fetched. The image
                    // is resized to 150 by 150, shows a placeholder while loading and is cropped
                    // to a circle.
                    Picasso.with(mContext).load(PreferenceManager.getStringPreferences(mContext, "user_image")).
                            memoryPolicy(MemoryPolicy.NO_CACHE).
                            networkPolicy(NetworkPolicy.NO_CACHE).
                            resize(150, 150).placeholder(R.mipmap.melnovik_icon_grey).
                            transform(new CircleTransformation()).into(ivMenuUserProfilePhoto);
                }
            } else {
                // Guests also have the logo hidden, but keep their current name text and photo.
                llLogo.setVisibility(View.GONE);
            }
            // The city name is applied for both logged-in users and guests.
            if (PreferenceManager.getStringPreferences(mContext, "city_name") != null) {
                tvCityName.setText(PreferenceManager.getStringPreferences(mContext, "city_name"));
            }
        }
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failure is only logged; nothing else reacts to it.
        Log.d("GifHeaderParser", "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
