package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.databinding.ActivityHomeBinding;
import com.melnovik.fragment.BookedTicketsFragment;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.fragment.FavoriteFragment;
import com.melnovik.fragment.HomeFragment;
import com.melnovik.fragment.MenuListFragment;
import com.melnovik.fragment.NotificationsFragment;
import com.melnovik.fragment.OccasionFragment;
import com.melnovik.fragment.ProfileFragment;
import com.melnovik.fragment.TrendingFragment;
import com.melnovik.fragment.WalletFragment;
import com.melnovik.interfaces.LocationInterface;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

/**
 * The hub after login. It hosts the fragments in home_container, switched by the footer tabs
 * (Home, Trending, Special, Notifications, Profile), a drawer with MenuListFragment, and the
 * toolbar whose title bar opens LocationActivity and whose search icon opens
 * ContentSearchActivity. Deep links and pushes open a section through the extras "value",
 * "header_text" and "id".
 */
public class HomeActivity extends BaseActivity {

    private static final int COLOR_ACTIVE = Color.parseColor("#F15D65");
    private static final int COLOR_INACTIVE = Color.parseColor("#757575");

    private ActivityHomeBinding binding;
    private Context mContext;

    /**
     * Set by NightLifeFragment; receives the location permission result (request code REQUEST_CODE_LOCATION_AUDIO_PERMISSION).
     */
    public LocationInterface locationInterface;

    /**
     * Static so the static setData can reach the title of the live home screen.
     */
    @SuppressLint("StaticFieldLeak")
    private static TextView tvCityTitle;
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    /**
     * True while the toolbar is in its home form, where the title bar is the city chooser.
     */
    private boolean isHomeToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // While Home is open, LocationActivity refreshes it and goes back instead of opening a
        // new one.
        PreferenceManager.saveBooleanPreferences(mContext, "is_loc_updated", true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        tvCityTitle = binding.appBarHome.toolbar.tvToolbarTitle;
        sContext = getApplicationContext();

        findIds();
        setToolbar();
        setListeners();

        // Fragments are restored by the framework after a recreation, so they are added only on
        // a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.menu_container, new MenuListFragment())
                    .commit();
            CommonUtils.setFragment(new HomeFragment(), false, this, R.id.home_container, "home", false);
            mGetIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mGetIntent(intent);
    }

    /**
     * Opens the section named by the extra "value" on top of Home, so Back returns to Home.
     * Keys: booking_history, favorite, wallet, Category (any case) with "id" and "header_text",
     * occasion with "id" and "header_text". Other values leave Home showing.
     */
    private void mGetIntent(Intent intent) {
        if (intent == null || intent.getStringExtra("value") == null) {
            return;
        }
        String value = intent.getStringExtra("value");
        String header = intent.getStringExtra("header_text");
        String id = intent.getStringExtra("id");
        LogUtils.errorLog("HomeActivity value", value);

        Fragment fragment = null;
        String tag = null;
        Bundle bundle = new Bundle();
        switch (value) {
            case "booking_history":
                if (isGuest()) {
                    navigateToLogin();
                    return;
                }
                fragment = new BookedTicketsFragment();
                tag = "booked_ticket";
                break;
            case "favorite":
                if (isGuest()) {
                    navigateToLogin();
                    return;
                }
                fragment = new FavoriteFragment();
                tag = "favorite";
                break;
            case "wallet":
                if (isGuest()) {
                    navigateToLogin();
                    return;
                }
                fragment = new WalletFragment();
                tag = "wallet";
                break;
            case "occasion":
                fragment = new OccasionFragment();
                bundle.putString("header_text", header);
                bundle.putString("event_id", id);
                fragment.setArguments(bundle);
                tag = "occasion";
                break;
            default:
                // Deep links send "Category", pushes send "category".
                if (value.equalsIgnoreCase("Category")) {
                    fragment = new EventsFragment();
                    bundle.putString("header_text", header);
                    bundle.putString("id", id);
                    fragment.setArguments(bundle);
                    tag = "banner_category";
                }
                break;
        }
        if (fragment != null) {
            CommonUtils.setFragment(fragment, true, this, R.id.home_container, tag, true);
        }
    }

    @Override
    public void findIds() {
    }

    @Override
    public void setToolbar() {
        resetActionBarTitle();
        setTitleImage();
        resetToolbar(true);
        // The Special tab carries the name of the current occasion when there is one.
        String occasionName = PreferenceManager.getStringPreferences(mContext, "occasion_name");
        if (!TextUtils.isEmpty(occasionName)) {
            binding.appBarHome.tvSpecial.setText(occasionName);
        }
    }

    @Override
    public void setListeners() {
        binding.appBarHome.toolbar.ivMenu.setOnClickListener(this);
        binding.appBarHome.toolbar.llTitleBar.setOnClickListener(this);
        binding.appBarHome.toolbar.ivSearch.setOnClickListener(this);
        binding.appBarHome.llHome.setOnClickListener(this);
        binding.appBarHome.llTrending.setOnClickListener(this);
        binding.appBarHome.llSpecial.setOnClickListener(this);
        binding.appBarHome.llNotification.setOnClickListener(this);
        binding.appBarHome.llProfile.setOnClickListener(this);

        // Fragments are added on top of each other, so the one below is not resumed when the top
        // one is popped; back on Home its toolbar and tab are applied here.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setHomeActive();
                    resetActionBarTitle();
                    setTitleImage();
                    resetToolbar(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                binding.drawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.ll_title_bar:
                // Only the home toolbar shows the city; elsewhere the title is the page name.
                if (isHomeToolbar) {
                    startActivity(new Intent(mContext, LocationActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;

            case R.id.iv_search:
                startActivity(new Intent(mContext, ContentSearchActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.ll_home:
                // Home is the bottom fragment, so clearing the back stack shows it again.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setHomeActive();
                break;

            case R.id.ll_trending:
                CommonUtils.setFragment(new TrendingFragment(), false, this, R.id.home_container, "trending", false);
                break;

            case R.id.ll_special:
                OccasionFragment occasion = new OccasionFragment();
                Bundle args = new Bundle();
                String occasionName = PreferenceManager.getStringPreferences(mContext, "occasion_name");
                args.putString("header_text", !TextUtils.isEmpty(occasionName) ? occasionName
                        : binding.appBarHome.tvSpecial.getText().toString());
                args.putString("event_id", PreferenceManager.getStringPreferences(mContext, "occasion_id"));
                occasion.setArguments(args);
                CommonUtils.setFragment(occasion, false, this, R.id.home_container, "occasion", false);
                break;

            case R.id.ll_notification:
                CommonUtils.setFragment(new NotificationsFragment(), false, this, R.id.home_container, "notifications", false);
                break;

            case R.id.ll_profile:
                // Guests are sent to MainActivity with auth "NO" instead of the profile.
                if (isGuest()) {
                    navigateToLogin();
                } else {
                    CommonUtils.setFragment(new ProfileFragment(), false, this, R.id.home_container, "profile", false);
                }
                break;
        }
    }

    private boolean isGuest() {
        return "unauthorized_user".equalsIgnoreCase(PreferenceManager.getStringPreferences(mContext, "user_id"));
    }

    private void navigateToLogin() {
        Intent intent = new Intent(mContext, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("auth", "NO");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * City changed: shows the new city in the home title and the drawer header. The callers
     * reload the home lists themselves.
     */
    public static void setData() {
        if (sContext == null || tvCityTitle == null) {
            return;
        }
        tvCityTitle.setText(PreferenceManager.getStringPreferences(sContext, "city_name"));
        MenuListFragment.setData();
    }

    /**
     * Shows a page title in the toolbar in place of the city.
     */
    public void setActionBarTitle(String title) {
        binding.appBarHome.toolbar.tvToolbarTitle.setText(title);
        binding.appBarHome.toolbar.ivTitleImage.setVisibility(View.GONE);
    }

    /**
     * Puts the chosen city back as the toolbar title.
     */
    public void resetActionBarTitle() {
        String cityName = PreferenceManager.getStringPreferences(mContext, "city_name");
        if (!TextUtils.isEmpty(cityName)) {
            binding.appBarHome.toolbar.tvToolbarTitle.setText(cityName);
        } else {
            binding.appBarHome.toolbar.tvToolbarTitle.setText(R.string.select_your_city);
        }
    }

    /**
     * Shows the location image beside the city title.
     */
    public void setTitleImage() {
        binding.appBarHome.toolbar.ivTitleImage.setVisibility(View.VISIBLE);
    }

    public View getTitlebar() {
        return binding.appBarHome.toolbar.llTitleBar;
    }

    /**
     * Home form (true): search icon shown and the title bar opens the city chooser. Page form
     * (false): search hidden and the title bar only shows the page name.
     */
    public void resetToolbar(boolean isHome) {
        isHomeToolbar = isHome;
        binding.appBarHome.toolbar.ivSearch.setVisibility(isHome ? View.VISIBLE : View.GONE);
    }

    public void showFooter() {
        binding.appBarHome.llFooter.setVisibility(View.VISIBLE);
    }

    public void cloesDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void setAllDeactive() {
        setTab(binding.appBarHome.ivHome, binding.appBarHome.tvHome, false);
        setTab(binding.appBarHome.ivTrending, binding.appBarHome.tvTrending, false);
        setTab(binding.appBarHome.ivSpecial, binding.appBarHome.tvSpecial, false);
        setTab(binding.appBarHome.ivNotification, binding.appBarHome.tvNotification, false);
        setTab(binding.appBarHome.ivProfile, binding.appBarHome.tvProfile, false);
    }

    public void setHomeActive() {
        setAllDeactive();
        setTab(binding.appBarHome.ivHome, binding.appBarHome.tvHome, true);
    }

    public void setTrendingActive() {
        setAllDeactive();
        setTab(binding.appBarHome.ivTrending, binding.appBarHome.tvTrending, true);
    }

    public void setSpecialActive() {
        setAllDeactive();
        setTab(binding.appBarHome.ivSpecial, binding.appBarHome.tvSpecial, true);
    }

    public void setNotificationActive() {
        setAllDeactive();
        setTab(binding.appBarHome.ivNotification, binding.appBarHome.tvNotification, true);
    }

    public void setProfileActive() {
        setAllDeactive();
        setTab(binding.appBarHome.ivProfile, binding.appBarHome.tvProfile, true);
    }

    private void setTab(ImageView icon, TextView label, boolean isActive) {
        int color = isActive ? COLOR_ACTIVE : COLOR_INACTIVE;
        icon.setColorFilter(color);
        label.setTextColor(color);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_CODE_LOCATION_AUDIO_PERMISSION is asked by NightLifeFragment; only the first grant result is checked, as in
        // LocationActivity.
        if (requestCode == CheckPermission.REQUEST_CODE_LOCATION_AUDIO_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationInterface != null) {
                    locationInterface.fetchLocation();
                }
            } else {
                CommonUtils.showToast(mContext, getString(R.string.location_not_enable));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            cloesDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer home screen may already have replaced the static title.
        if (binding != null && tvCityTitle == binding.appBarHome.toolbar.tvToolbarTitle) {
            tvCityTitle = null;
        }
    }
}
