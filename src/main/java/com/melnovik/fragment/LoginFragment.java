/*
 * Runs the app's welcome screen as a fragment: an auto-scrolling banner carousel, a home panel,
 * and login and sign-up panels that slide in over it, with email/password login, form registration
 * and Facebook or Google sign-up. A click stores the user's input in shared fields and sets
 * action, then askSmsPermission (or readSms, called through the host activity) starts the Retrofit
 * chain that action names. Sign-up runs check_exist_user, then the mobile check, then a locally
 * made OTP dialog, then register. Social sign-up runs check_mobile, then either register or a
 * mobile-number dialog that joins the OTP path. Login may show a server-supplied OTP, then
 * saveDeviceApi, then goToHome.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melnovik.R;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.InfoActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.databinding.CustomCarouselBinding;
import com.melnovik.databinding.DialogMobileBinding;
import com.melnovik.databinding.DialogPromoCodeBinding;
import com.melnovik.databinding.FragmentLoginBinding;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.interfaces.ReadSmsInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts every panel and network step of the login screen. It is also the ReadSmsInterface that
 * MainActivity calls back, and its OnConnectionFailedListener side only logs.
 */
@SuppressLint("StaticFieldLeak")
public class LoginFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, ReadSmsInterface {

    /**
     * Set to false when the forgot-password screen is opened; within this class it is only ever
     * written, never read.
     */
    public static boolean isLogin = true;
    /**
     * Records which panel is showing, for the back arrow and handleBack: 0 is home, 1 is login or
     * sign-up reached from home, 2 is sign-up reached from the login panel's link. For example,
     * btn_signup sets 1, so back returns home, while tv_signup sets 2, so back returns to login
     * first.
     */
    public static int backCheck;

    /**
     * Built in initGooglePlus during onCreateView. It is used by googleSignIn and by signOut in
     * onStart, which runs after the view exists.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Holds whichever dialog was shown last, the referral dialog or the mobile dialog. Their
     * button listeners dismiss through this field, so it must be assigned by the time a button can
     * be clicked.
     */
    private AlertDialog alert;
    /**
     * signOut touches it only when it is non-null and connected.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Profile picture URL set by the Facebook and Google paths and sent with registerApiRequest.
     */
    String imageUrl = "";
    /**
     * Names the social button tapped last, "google" or "fb". onActivityResult uses it to send a
     * result to the Facebook callback manager or to the Google sign-in handler.
     */
    String socialCheck = "";

    /**
     * Static so that the static handleBack can reach it. It is overwritten on every onAttach.
     */
    private static Context mContext;
    /**
     * Static for the same reason as mContext. It is rebound on every onCreateView, so handleBack
     * always works on the last inflated view.
     */
    private static FragmentLoginBinding binding;

    /**
     * Loaded in anim(), which onCreateView calls before setListeners, so no click can start a null
     * animation.
     */
    private static Animation slideUp;
    private static Animation slideDown;

    /**
     * Kept as a field so the Apply listener can read the code typed in the referral dialog.
     */
    private DialogPromoCodeBinding dialogBinding;

    /**
     * Facebook login results are delivered through this manager from onActivityResult.
     */
    private CallbackManager callbackManager;

    /**
     * id is the Facebook user id. otpValue is either sent by the server at login or generated by
     * sendOTP at sign-up. userId comes from the login response and is later sent by saveDeviceApi
     * and saved by goToHome.
     */
    private String id, otpValue, userId;
    /**
     * "" for form sign-up, "fb" or "google" for social sign-up. It is sent as the social field of
     * the register request.
     */
    String social;
    /**
     * name and email are filled from the sign-up form or from the social profile, and read by the
     * check and register requests.
     */
    private String name = "";
    private String email = "";

    /**
     * 0 means the matching password field is masked, 1 means it shows plain text. Each tap on the
     * eye icon flips the value.
     */
    private int logPassCheck, regPassCheck;

    /**
     * Names the request chain to start: "login", "check_mobile" or "check_exist_user". It stays
     * set after the chain runs, so a later readSms call repeats the last one.
     */
    private String action;

    /**
     * One drawable per carousel page, indexed by page position. It must be at least as long as
     * sampleImages, because getCount comes from that array.
     */
    private int[] bannerImage = {R.mipmap.login_banner4, R.mipmap.login_banner3, R.mipmap.login_banner2, R.mipmap.login_banner1};

    /**
     * The adapter uses this array only for its length and non-null check: it fixes the page count
     * and gates the banner drawable. The strings themselves are never loaded.
     */
    private String[] sampleImages = {
            "https://www.ticketora.example/assets/images/login_banner4.png",
            "https://www.ticketora.example/assets/images/login_banner3.png",
            "https://www.ticketora.example/assets/images/login_banner2.png",
            "https://www.ticketora.example/assets/images/login_banner1.png"
    };

    /**
     * One caption per page. The auto-scroll wraps back to page 0 using this array's length.
     */
    private String[] sampleText = {
            "Enjoy the trending entertainment tickets booking that we have chosen with lots of love for you",
            "Use Ticketora wallet for faster booking experience",
            "Get discount and save money on your booked tickets",
            "List you event free and increase your ticket sales with smarter, faster & better way"
    };

    /**
     * Stays "" when Firebase has no token yet, and that empty value is what the requests send.
     */
    private String fcm_token = "";

    /**
     * mobile and password come from the form, the login response or the mobile dialog. mReferCode
     * is set by the referral dialog and cleared on each social button tap.
     */
    private String mobile = "";
    private String password = "";
    private String mReferCode = "";

    /**
     * Returns false at the first permission that is not granted. It returns true below API 23 and
     * when context or permissions is null, because the loop is skipped. For example, with one
     * denied permission on API 26, the result is false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Left empty because every view is reached through the data-binding object.
     */
    @Override
    public void findIds(View view) {
    }

    /**
     * The cast means this fragment must be hosted by MainActivity, otherwise a ClassCastException
     * is thrown. Registering as smsInterface lets the activity call readSms on this instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        ((MainActivity) mContext).smsInterface = this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding the view just inflated gives the binding that every later view access goes
        // through.
        binding = DataBindingUtil.bind(view);

        Bundle bundles = new Bundle();

        // getToken can return null before registration finishes. In that case fcm_token keeps its
        // "" default.
        if (FirebaseInstanceId.getInstance().getToken() != null) {
            fcm_token = FirebaseInstanceId.getInstance().getToken();
        }

        // The order matters. The SDKs and the Google client are set up first. The carousel needs
        // the binding. anim must run before setListeners so the slide animations exist before any
        // click.
        initFb();
        initGooglePlus();
        findIds(view);
        setUpViewPager();
        // The home panel is shown first, so there is nothing to go back to yet.
        binding.ivBack.setVisibility(View.GONE);
        anim();
        setListeners();
        // Flips the login password between masked and plain when a tap is released over the
        // right-hand drawable. Returning false leaves normal EditText touch handling (focus and
        // cursor) in place.
        binding.etPassword.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // icon. The layout must give this field a right drawable, or getBounds fails on
                // null.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as on the icon when its x is no more than the icon's width to
                    // the left of the field's right edge.
                    if (event.getRawX() >= (binding.etPassword.getRight() -
                            binding.etPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (logPassCheck == 0) {
                            // A null transformation shows plain text. The selection is then moved
                            // to the end so the cursor does not jump to the start.
                            binding.etPassword.setTransformationMethod(null);
                            binding.etPassword.setSelection(binding.etPassword.getText().length());
                            // The icon is swapped to match the new state, and the flag is updated
                            // so the next tap goes the other way.
                            binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_visibility_black_24dp, 0);
                            logPassCheck = 1;

                            return false;
                        } else {
                            // Restores masking and the "hidden" icon, and resets the flag to 0.
                            binding.etPassword.setTransformationMethod(new PasswordTransformationMethod());
                            binding.etPassword.setSelection(binding.etPassword.getText().length());
                            binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_visibility_off_black_24dp, 0);
                            logPassCheck = 0;

                            return false;
                        }
                    }
                }
                return false;
            }
        });

        // Same toggle for the registration password, tracked by regPassCheck instead of
        // logPassCheck.
        binding.etRegPassword.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (binding.etRegPassword.getRight() -
                            binding.etRegPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (regPassCheck == 0) {
                            binding.etRegPassword.setTransformationMethod(null);
                            binding.etRegPassword.setSelection(binding.etRegPassword.getText().length());
                            binding.etRegPassword.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_visibility_black_24dp, 0);
                            regPassCheck = 1;

                            return false;
                        } else {
                            binding.etRegPassword.setTransformationMethod(new PasswordTransformationMethod());
                            binding.etRegPassword.setSelection(binding.etRegPassword.getText().length());
                            binding.etRegPassword.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_visibility_off_black_24dp, 0);
                            regPassCheck = 0;

                            return false;
                        }
                    }
                }
                return false;
            }
        });

        // Gives onActivityResult a manager from the start. loginWithFacebook replaces it with a
        // fresh one before each Facebook login.
        callbackManager = CallbackManager.Factory.create();

        return view;
    }

    /**
     * Both animations are shared by onClick and handleBack.
     */
    private void anim() {
        slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
    }

    /**
     * Index of the page the auto-scroll moves from. onPageSelected keeps it in step with manual
     * swipes.
     */
    private int currentPage = 0;
    private Timer swipeTimer;
    /**
     * The first auto-scroll comes 2 s after setup, then one follows every 3 s.
     */
    final long DELAY_MS = 2000;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.

    // View pager
    private void setUpViewPager() {
        // Page count is sampleImages.length, which is 4 here.
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(sampleImages, sampleText, bannerImage);
        // Keeping all 4 pages alive means each page is inflated once instead of on every swipe.
        binding.viewPager.setOffscreenPageLimit(customPagerAdapter.getCount());
        binding.viewPager.setAdapter(customPagerAdapter);
        binding.viewPager.setCurrentItem(0);

        // The page indicator follows the pager's position.
        binding.indicator.setViewPager(binding.viewPager);

        /*After setting the adapter use the timer */
        final Handler handler = new Handler();
        // Posted to the main-thread Handler because the Timer fires on its own thread and views
        // must be changed on the UI thread. Wrap example: on page 3, 3 + 1 >= 4, so currentPage
        // becomes -1 and the pre-increment selects page 0.
        final Runnable Update = new Runnable() {
            public void run() {
                try {
                    if (currentPage + 1 >= sampleText.length) {
                        currentPage = -1;
                    }
                    CommonUtils.setViewPagerScrollSpeed(binding.viewPager);
                    binding.viewPager.setCurrentItem(++currentPage, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        swipeTimer = new Timer();
        // Each timer tick only posts Update, so all view changes stay on the main thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // Manual swipes update currentPage, so the next automatic step continues from the page the
        // user left, not from the timer's old count.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the timer's index equal to the page now on screen.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from posting page changes to a destroyed view. The field
        // is cleared so a second call does nothing.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }

    //Initialise Google sign-in
    private void initGooglePlus() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        String serverClientId = getString(R.string.google_web_client_id);

        // The same web client id is used for both the server auth code and the ID token, on top of
        // the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(serverClientId)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build();

        // Sign-in intents and sign-out both go through this client.
        mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
    }

    //initialise Facebook
    private void initFb() {
        // The SDK is initialised before app events are logged, since both use the same context.
        FacebookSdk.sdkInitialize(mContext);
        AppEventsLogger.activateApp(mContext);
    }

    @Override
    public void setListeners() {
        // Every control sends its click to onClick, which switches on view id. The three social
        // include blocks share the btn_fb and btn_google ids, so all of their copies reach the
        // same cases.
        binding.btnLogin.setOnClickListener(this);
        binding.tvSignup.setOnClickListener(this);
        binding.btnSignup.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.btnSubmitLogin.setOnClickListener(this);
        binding.btnSubmitRegister.setOnClickListener(this);
        binding.social.btnFb.setOnClickListener(this);
        binding.social.btnGoogle.setOnClickListener(this);
        binding.socialLogin.btnFb.setOnClickListener(this);
        binding.socialLogin.btnGoogle.setOnClickListener(this);
        binding.socialSignup.btnFb.setOnClickListener(this);
        binding.socialSignup.btnGoogle.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvTnc.setOnClickListener(this);
        binding.tvTnc1.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.tvPrivacyPolicy1.setOnClickListener(this);
        binding.llRefer.setOnClickListener(this);
        // Attaches the watcher that shows or hides the password-length hints as the user types.
        binding.etRegPassword.addTextChangedListener(watch);
    }

    @Override
    public void onClick(View view) {
        // Switches on view id; an id with no case does nothing.
        switch (view.getId()) {
            // Home to login. The skip button changes to its red style, and back will return home.
            case R.id.btn_login:
                binding.loginLayout.startAnimation(slideUp);
                binding.homeLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.signupLayout.setVisibility(View.GONE);
                backCheck = 1;
                binding.ivBack.setVisibility(View.VISIBLE);
                binding.btnSkip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.skip_button_red));
                binding.btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                break;

            // Home to sign-up, with backCheck 1, so back goes straight home.
            case R.id.btn_signup:
                binding.signupLayout.startAnimation(slideUp);
                binding.loginLayout.setVisibility(View.GONE);
                binding.signupLayout.setVisibility(View.VISIBLE);
                binding.homeLayout.setVisibility(View.GONE);
                backCheck = 1;
                binding.ivBack.setVisibility(View.VISIBLE);
                binding.btnSkip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.skip_button_red));
                binding.btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                break;

            // Sign-up opened from the login panel, so backCheck 2 makes back return to login
            // rather than home.
            case R.id.tv_signup:
                binding.signupLayout.startAnimation(slideUp);
                binding.loginLayout.setVisibility(View.GONE);
                binding.signupLayout.setVisibility(View.VISIBLE);
                binding.homeLayout.setVisibility(View.GONE);
                backCheck = 2;
                binding.ivBack.setVisibility(View.VISIBLE);
                binding.btnSkip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.skip_button_red));
                binding.btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                break;

            // Sign-up to login. The skip button keeps the style it already has from the sign-up
            // panel.
            case R.id.tv_login:
                binding.loginLayout.startAnimation(slideDown);
                binding.signupLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.homeLayout.setVisibility(View.GONE);
                backCheck = 1;
                binding.ivBack.setVisibility(View.VISIBLE);
                break;

            // After validation the form values are copied into the shared fields the request chain
            // reads. Name and email are trimmed, while mobile and password are kept as typed.
            // Setting social to "" marks a form registration.
            case R.id.btn_submit_register:
                if (validateSignUp(view)) {
                    social = "";
                    name = binding.etFullName.getText().toString().trim();
                    mobile = binding.etRegMobile.getText().toString();
                    email = binding.etRegEmail.getText().toString().trim();
                    password = binding.etRegPassword.getText().toString();

                    // When offline, action keeps its old value and no request is sent.
                    if (CommonUtils.isOnline(mContext)) {
                        if (social != null) {
                            action = "check_exist_user";
                            askSmsPermission();
                        } else {
                            action = "check_exist_user";
                            askSmsPermission();
                        }
                    } else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                    }
                }

                break;

            // Starts the login chain only when the form is valid and the device is online.
            case R.id.btn_submit_login:
                if (validateLogin(view)) {
                    if (CommonUtils.isOnline(mContext)) {
                        action = "login";
                        askSmsPermission();
                    } else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                    }
                }
                break;

            // Hands ForgotPasswordFragment to CommonUtils.setFragmentSlideUp for container
            // R.id.container.
            case R.id.tv_forget_password:
                isLogin = false;
                CommonUtils.setFragmentSlideUp(new ForgotPasswordFragment(),
                        true, ((FragmentActivity) mContext), R.id.container,
                        "favorite");
                break;

            // Clears any referral code before the Google flow, so the register request from this
            // path sends an empty one.
            case R.id.btn_google:
                mReferCode = "";
                socialCheck = "google";
                googleSignIn();
                break;

            // Setting socialCheck before launching makes onActivityResult pass the result to the
            // Facebook callback manager.
            case R.id.btn_fb:
                socialCheck = "fb";
                mReferCode = "";
                loginWithFacebook();
                break;

            // Guest entry stores the skip flag and placeholder credentials, then opens
            // HomeActivity. finishAffinity closes this task's activities, so back does not return
            // to this screen.
            case R.id.btn_skip:
                PreferenceManager.saveBooleanPreferences(mContext, "is_skip", true);
                PreferenceManager.saveStringPreferences(mContext, "user_id", "unauthorized_user");
                PreferenceManager.saveStringPreferences(mContext, "password", "password");

                Intent intent = new Intent(mContext, HomeActivity.class);
                startActivityForResult(intent, 1);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
                ((Activity) mContext).finishAffinity();
                break;

            // Both terms links and both privacy links open InfoActivity. The "1" ids are second
            // copies on the other panel, with the same extras.
            case R.id.tv_tnc:
                intent = new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_terms))
                        .putExtra("value", "terms");
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
                break;

            case R.id.tv_privacy_policy:
                intent = new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_privacy))
                        .putExtra("value", "privacy");
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
                break;

            case R.id.tv_tnc1:
                intent = new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_terms))
                        .putExtra("value", "terms");
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
                break;

            case R.id.tv_privacy_policy1:
                intent = new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_privacy))
                        .putExtra("value", "privacy");
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
                break;

            // The code entered here is kept in mReferCode until a social tap clears it.
            case R.id.ll_refer:
                showReferDialog();
                break;

            // Same three-way back navigation as handleBack, driven by backCheck.
            case R.id.iv_back:
                switch (backCheck) {
                    case 0:
                        binding.ivBack.setVisibility(View.GONE);
                        break;

                    case 1:
                        binding.homeLayout.startAnimation(slideDown);
                        binding.loginLayout.setVisibility(View.GONE);
                        binding.homeLayout.setVisibility(View.VISIBLE);
                        binding.signupLayout.setVisibility(View.GONE);
                        backCheck = 0;
                        binding.ivBack.setVisibility(View.GONE);
                        binding.btnSkip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.skip_button));
                        binding.btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                        break;

                    case 2:
                        binding.loginLayout.startAnimation(slideUp);
                        binding.homeLayout.setVisibility(View.GONE);
                        binding.loginLayout.setVisibility(View.VISIBLE);
                        binding.signupLayout.setVisibility(View.GONE);
                        backCheck = 1;
                        binding.ivBack.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * Checks connectivity, then starts the request chain named by action; an unknown action does
     * nothing. Callers here set action just before calling, because a switch on a null String
     * throws NullPointerException.
     */
    private void askSmsPermission() {
        if (CommonUtils.isOnline(mContext)) {
            switch (action) {
                case "login":
                    loginApiRequest();
                    break;

                case "check_mobile":
                    checkMobileApi();
                    break;

                case "check_exist_user":
                    checkExistUserApiExecute();
                    break;
            }
        } else {
            CommonUtils.showDialog("Internet not available.", mContext);
        }
    }

    //login api implementation
    private void loginApiRequest() {

        // Sends the trimmed username and password, the FCM token and the stored device id, each
        // passed through encodeBaseString. Status "1" stores the returned fields, then either
        // shows the OTP dialog (when otp is "YES") or goes home. Status "0" or any other status
        // with a message shows that message.
        CommonUtils.showProgressDialog(mContext);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setUserName(CommonUtils.encodeBaseString(binding.etUsername.getText().toString().trim()));
        apiRequest.setPassword(CommonUtils.encodeBaseString(binding.etPassword.getText().toString().trim()));
        apiRequest.setFcmToken(CommonUtils.encodeBaseString(fcm_token));
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences
                (mContext, "device_id").trim()));

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledLogin(apiRequest);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                // A null response, null body or empty status is treated as a weak connection.
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", resCode);

                        if (resCode.equalsIgnoreCase("1")) {
                            // At login the OTP comes from the server, unlike sign-up, where
                            // sendOTP generates it.
                            if (response.body().getOtp_value() != null) {
                                otpValue = CommonUtils.decodeBaseString(response.body().getOtp_value());
                            }

                            if (response.body().getMobile() != null) {
                                mobile = CommonUtils.decodeBaseString(response.body().getMobile());
                            }

                            // goToHome later saves this value. If the response has no user id,
                            // userId keeps its earlier value.
                            if (response.body().getUserId() != null) {
                                userId = CommonUtils.decodeBaseString(response.body().getUserId());
                            }

                            if (response.body().getName() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_name",
                                        CommonUtils.decodeBaseString(response.body().getName()));
                            }

                            if (response.body().getImage() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_image",
                                        CommonUtils.decodeBaseString(response.body().getImage()));
                            }

                            // Confirming the dialog calls saveDeviceApi, which goes home on
                            // success. The dialog's other button resends the same otpValue to
                            // mobile through sendOTPApiExecute.
                            if (response.body().getOtp() != null &&
                                    CommonUtils.decodeBaseString(response.body().getOtp())
                                            .equalsIgnoreCase("YES")) {
                                CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOK) {
                                        saveDeviceApi();
                                    }

                                    @Override
                                    public void onClick(boolean isCancel) {
                                        sendOTPApiExecute();
                                    }
                                });
                            } else {
                                // No OTP step is required, so the user goes home at once with the
                                // userId set above.
                                goToHome();
                            }
                        } else if (resCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(
                                    response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(
                                    response.body().getMsg()));
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                // On a network failure the progress dialog is hidden before the error is shown, so
                // the screen does not stay blocked.
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    //check user mobile is exist or not when sign up with fb or google
    private void checkMobileApi() {

        // Sends only the email from the social profile. Status "1" registers straight away. Status
        // "0" asks the user for a mobile number through showMobileDialog.
        CommonUtils.showProgressDialog(mContext);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setEmail(CommonUtils.encodeBaseString(email));

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledCheckMobile(apiRequest);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", resCode);

                        if (resCode.equalsIgnoreCase("1")) {
                            registerApiRequest();
                        } else if (resCode.equalsIgnoreCase("0")) {
                            showMobileDialog();
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(
                                    response.body().getMsg()));
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    //register api implementation
    private void registerApiRequest() {
        // Sends every shared sign-up field: name, email, mobile, password, device id, device type,
        // FCM token, picture, social source and referral code. On status "1" it stores the
        // logged-in flag, a password marker, and the user id, name and image, then opens
        // HomeActivity and closes this task.
        CommonUtils.showProgressDialog(mContext);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setName(CommonUtils.encodeBaseString(name));
        apiRequest.setEmail(CommonUtils.encodeBaseString(email));
        apiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        apiRequest.setPassword(CommonUtils.encodeBaseString(password));
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences
                (mContext, "device_id")));
        apiRequest.setDeviceType(CommonUtils.encodeBaseString("2"));
        apiRequest.setFcmToken(CommonUtils.encodeBaseString(fcm_token));
        apiRequest.setImage(CommonUtils.encodeBaseString(imageUrl));
        apiRequest.setSocial(CommonUtils.encodeBaseString(social));
        // mReferCode is whatever the referral dialog last stored, or "" after a social tap.
        apiRequest.setReferCode(CommonUtils.encodeBaseString(mReferCode));

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledRegister(apiRequest);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", resCode);

                        if (resCode.equalsIgnoreCase("1")) {
                            PreferenceManager.saveBooleanPreferences(mContext, "IsUserLoggedIn", true);
                            // Only a marker, as for a guest: the password itself is kept nowhere on the device.
                            PreferenceManager.saveStringPreferences(mContext, "password", "password");

                            if (response.body().getUserId() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_id",
                                        CommonUtils.decodeBaseString(response.body().getUserId()));
                            }

                            if (response.body().getName() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_name",
                                        CommonUtils.decodeBaseString(response.body().getName()));
                            }

                            if (response.body().getImage() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_image",
                                        CommonUtils.decodeBaseString(response.body().getImage()));
                            }

                            Intent intent = new Intent(mContext, HomeActivity.class);

                            // The Home screen starts before finishAffinity, so the user lands
                            // there and cannot go back to login.
                            startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                                    R.anim.slide_to_left);
                            ((MainActivity) mContext).finishAffinity();
                        } else if (resCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(
                                    response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(
                                    response.body().getMsg()));
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    //refer code dialog
    private void showReferDialog() {
        // The promo-code layout is reused with the referral header and hint.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_promo_code, null);
        dialogBinding = DataBindingUtil.bind(view);
        builder.setView(view);

        dialogBinding.tvHeader.setText(R.string.referral_code);
        dialogBinding.etPromo.setHint(R.string.referral_code);

        dialogBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast and leaves the dialog open. A non-empty one
                // closes the dialog, hides the keyboard and stores the code.
                if (TextUtils.isEmpty(dialogBinding.etPromo.getText().toString())) {
                    CommonUtils.showToast(mContext, mContext.getString(R.string.empty_promo_code));
                } else {
                    alert.dismiss();

                    CommonUtils.hideSoftKeyboard(((Activity) mContext));
                    mReferCode = dialogBinding.etPromo.getText().toString();
                }
            }
        });

        dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing keeps whatever referral code was stored before.
                alert.dismiss();
            }
        });

        // show() returns the dialog that the button listeners dismiss. It is assigned before any
        // click can happen.
        alert = builder.show();

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (alert.getWindow() != null) {
            alert.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps are ignored, so only Apply or the close icon dismisses the dialog.
        alert.setCanceledOnTouchOutside(false);
    }

    /*it generate random number to send otp to user's mobile no*/
    private void sendOTP() {
        // Builds a 4-digit code, each digit drawn from 0 to 9 by SecureRandom, giving 10,000
        // possible codes. For example, draws of 7, 0, 3 and 9 give "7039". otpValue is set before
        // the request, so the caller's OTP dialog receives the same value.
        char[] chars = "0123456789".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();

        for (int i = 0; i < 4; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }

        otpValue = sb.toString();
        sendOTPApiExecute();
    }

    /*SEND OTP API*/
    private void sendOTPApiExecute() {
        // Sends the current mobile and otpValue. It is also the resend action of both OTP dialogs,
        // which send the same code again. A success status shows nothing; only status "0" shows
        // the server's message.
        ApiRequest request = new ApiRequest();
        request.setMobile(CommonUtils.encodeBaseString(mobile));
        request.setOtp(CommonUtils.encodeBaseString(otpValue));

        CommonUtils.showProgressDialog(mContext);

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledSendOTP(request);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (!resCode.equalsIgnoreCase("1") && resCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", getActivity());
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    //save user device details
    private void saveDeviceApi() {
        // Runs without a progress dialog. It sends userId in the user-name field, together with
        // the device id and FCM token. Status "1" goes home, "0" shows a generic error, and any
        // other status does nothing.
        ApiRequest request = new ApiRequest();
        request.setUserName(CommonUtils.encodeBaseString(userId));
        request.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences
                (mContext, "device_id").trim()));
        request.setFcmToken(CommonUtils.encodeBaseString(fcm_token));

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledSaveDevice(request);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (resCode.equalsIgnoreCase("1")) {
                            goToHome();
                        } else if (resCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, mContext.getString(R.string.something_went_wrong));
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", getActivity());
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    //check email is exist or not on the server
    private void checkExistUserApiExecute() {
        // First step of form sign-up. The progress dialog shown here is hidden when this call
        // answers. checkExistMobileApi, which follows on status "1", shows no progress dialog of
        // its own.
        ApiRequest request = new ApiRequest();
        request.setEmail(CommonUtils.encodeBaseString(email));

        CommonUtils.showProgressDialog(getActivity());

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledCheckExistUser(request);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        // Status "1" moves on to the mobile check, "0" shows the server's message,
                        // and any other status does nothing.
                        if (resCode.equalsIgnoreCase("1")) {
                            checkExistMobileApi();
                        } else if (resCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", getActivity());
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    //check mobile no is exist or not on the server
    private void checkExistMobileApi() {
        // Reached from form sign-up and from the social mobile dialog. On status "1" it creates
        // and sends an OTP, then shows the OTP dialog. Confirming registers, and the other button
        // resends the same code.
        ApiRequest request = new ApiRequest();
        request.setMobile(CommonUtils.encodeBaseString(mobile));

        Call<ApiResponse> call = APIExecutor.getApiServiceLogin().calledCheckExistMobile(request);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String resCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (resCode.equalsIgnoreCase("1")) {
                            // sendOTP must run before showOTPDialog, because it sets the otpValue
                            // the dialog receives.
                            sendOTP();
                            CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean isOK) {
                                    registerApiRequest();
                                }

                                @Override
                                public void onClick(boolean isCancel) {
                                    sendOTPApiExecute();
                                }
                            });
                        } else if (resCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", getActivity());
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    /**
     * Checks each field in order and stops at the first failure, focusing that field and showing a
     * snackbar. The checks are: name of at least 2 letters or spaces; a valid email; a password of
     * at least 5 characters; a mobile of only digits with at least 10 of them; and the terms box.
     * For example, "A" fails the length check, "Al2" fails the letters check, and "98765" fails
     * the mobile length.
     */
    private boolean validateSignUp(View view) {
        if (binding.etFullName.getText().toString().length() == 0) {
            binding.etFullName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_fullname));
            return false;
        } else {
            if (binding.etFullName.getText().length() == 1) {
                binding.etFullName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.mini_fullname));
                return false;
            } else if (!binding.etFullName.getText().toString().matches("[a-zA-Z ]+")) {
                binding.etFullName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_fullname));
                return false;
            }
        }

        if (binding.etRegEmail.getText().toString().length() == 0) {
            binding.etRegEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_email));
            return false;
        } else if (!CommonUtils.isValidEmail(binding.etRegEmail.getText().toString())) {
            binding.etRegEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_email));
            return false;
        } else if (binding.etRegPassword.getText().toString().length() == 0) {
            binding.etRegPassword.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.BLANK_PASSWORD));
            return false;
        } else if (binding.etRegPassword.getText().toString().length() < 5) {
            binding.etRegPassword.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_password));
            return false;
        } else if (binding.etRegMobile.getText().toString().length() == 0) {
            binding.etRegMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_phone));
            return false;
        } else if (!binding.etRegMobile.getText().toString().matches("[0-9]+")) {
            binding.etRegMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        } else if (binding.etRegMobile.getText().toString().matches("[0-9]+")
                && binding.etRegMobile.getText().toString().length() < 10) {
            binding.etRegMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        } else if (!binding.cbTerms1.isChecked()) {
            binding.cbTerms1.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.agreeterms));
            return false;
        }
        return true;
    }

    /**
     * Login needs an email-shaped username after trimming, a password of at least 3 characters,
     * and the terms box checked. Checks stop at the first failure.
     */
    private boolean validateLogin(View view) {
        if (binding.etUsername.getText().toString().length() == 0) {
            binding.etUsername.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_username));
            return false;
        } else if (!CommonUtils.isValidEmail(binding.etUsername.getText().toString().trim())) {
            binding.etUsername.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_username));
            return false;
        } else if (binding.etPassword.getText().toString().length() == 0) {
            binding.etPassword.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.BLANK_PASSWORD));
            return false;
        } else if (binding.etPassword.getText().toString().length() < 3) {
            binding.etPassword.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_password));
            return false;
        } else if (!binding.cbTerms.isChecked()) {
            binding.cbTerms.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.agreeterms));
            return false;
        }
        return true;
    }

    //login with facebook
    private void loginWithFacebook() {
        // A new callback manager and a logOut before each attempt mean the SDK starts from no
        // saved token. The callback is registered before the result arrives, because that result
        // comes back later through onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        // clean previous token if exist
        LoginManager.getInstance().logOut();

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // Asks the Graph API for the logged-in user's profile with the new access token.
                GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {
                                LogUtils.errorLog("GifHeaderParser", " **graphResponse** " + response);

                                // Without a JSON body there is no profile to read, so only an
                                // error toast is shown.
                                if (response.getJSONObject() == null) {
                                    CommonUtils.showToast(mContext, "Error");
                                    return;
                                }

                                id = response.getJSONObject().optString("id");
                                // Builds the large-picture URL from the Graph id.
                                imageUrl = "https://graph.facebook.com/" + id + "/picture?type=large";
                                name = response.getJSONObject().optString("name");
                                email = response.getJSONObject().optString("email");

                                social = "fb";

                                // Social accounts register with an empty password.
                                password = "";

                                if (TextUtils.isEmpty(email)) {
                                    email = id + "@facebook.com";
                                }

                                // Starts the social chain at checkMobileApi, which asks the server
                                // about the email.
                                if (CommonUtils.isOnline(mContext)) {
                                    action = "check_mobile";
                                    askSmsPermission();
                                } else {
                                    CommonUtils.showDialog("Internet not available.", mContext);
                                }
                            }
                        });

                // Requests ids, names, email and a 200 px picture. The callback reads only id,
                // name and email from these.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,first_name,last_name,name,email,picture.width(200)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                CommonUtils.showToast(mContext, "Cancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                CommonUtils.showToast(mContext, "Error");
            }
        });
    }

    /**
     * Signs out of Google each time the fragment starts, so a later sign-in intent does not reuse
     * the last account on its own.
     */
    @Override
    public void onStart() {
        super.onStart();
        signOut();
    }

    /*signs out any previously signed-in Google account*/
    private void signOut() {
        // The listener is tied to the host activity, so it does not run after that activity is
        // destroyed.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(((Activity) mContext), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                            mGoogleApiClient.clearDefaultAccountAndReconnect()
                                    .setResultCallback(new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(@NonNull Status status) {
                                            mGoogleApiClient.disconnect();
                                        }
                                    });
                        }
                    }
                });
    }

    /*this method will handle sign data from the app*/
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in fails. The status code is logged and null is
        // passed on, which ends the flow without a request.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            getGoogleSignUpDetails(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogUtils.errorLog("GifHeaderParser", "signInResult:failed code=" + e.getStatusCode());
            getGoogleSignUpDetails(null);
        }
    }

    /*This method will get sign details from the app*/
    private void getGoogleSignUpDetails(@Nullable GoogleSignInAccount acct) {
        // Does nothing for a null account. Otherwise it fills the shared fields from the Google
        // account, uses "" when there is no photo, and starts the check_mobile chain.
        if (acct != null) {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);

            name = acct.getDisplayName();

            social = "google";

            email = acct.getEmail();

            imageUrl = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";

            password = "";

            if (CommonUtils.isOnline(mContext)) {
                action = "check_mobile";
                askSmsPermission();
            } else {
                CommonUtils.showDialog("Internet not available.", mContext);
            }
        }
    }

    /*it will trigger when click on goggle sign in button*/
    private void googleSignIn() {
        // The result of this intent comes back to onActivityResult under RC_SIGN_IN.
        if (CommonUtils.isOnline(mContext)) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, AppConstant.RC_SIGN_IN);
        } else {
            CommonUtils.showDialog("Internet not available.", mContext);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged; no message reaches the user.
        LogUtils.debugLog("GifHeaderParser", "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // socialCheck is set on every social tap, so it names the flow that launched this result.
        // Facebook results are forwarded whatever their request code is.
        if (socialCheck.equalsIgnoreCase("fb")) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == AppConstant.RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Shown when the social email check returns status "0". Submit validates the number, stores it
     * in mobile and runs the mobile check with its OTP step. Skip closes the dialog and registers
     * at once with mobile as it stands.
     */
    private void showMobileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mobile, null);
        final DialogMobileBinding dialogBinding = DataBindingUtil.bind(view);
        builder.setView(view);

        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid(dialogBinding)) {
                    if (CommonUtils.isOnline(mContext)) {
                        mobile = dialogBinding.etMobile.getText().toString();
                        alert.dismiss();
                        checkExistMobileApi();
                    } else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                    }
                }
            }
        });

        dialogBinding.llSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                registerApiRequest();
            }
        });

        alert = builder.show();
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * Applies the sign-up mobile rules: not empty, digits only, at least 10 digits. It reports
     * with toasts instead of snackbars. For example, "12345" fails and "9876543210" passes.
     */
    private boolean isValid(DialogMobileBinding dialogBinding) {
        if (dialogBinding.etMobile.getText().toString().length() == 0) {
            dialogBinding.etMobile.requestFocus();
            CommonUtils.showToast(mContext, getString(R.string.blank_phone));
            return false;
        } else if (!dialogBinding.etMobile.getText().toString().matches("[0-9]+")) {
            dialogBinding.etMobile.requestFocus();
            CommonUtils.showToast(mContext, getString(R.string.valid_phone));
            return false;
        } else if (dialogBinding.etMobile.getText().toString().matches("[0-9]+")) {
            if (dialogBinding.etMobile.getText().toString().length() < 10) {
                dialogBinding.etMobile.requestFocus();
                CommonUtils.showToast(mContext, getString(R.string.valid_phone));
                return false;
            }
        }
        return true;
    }

    /**
     * Saves userId and the logged-in flag before opening HomeActivity. finishAffinity then closes
     * this task, so back cannot return to login.
     */
    private void goToHome() {
        PreferenceManager.saveStringPreferences(mContext, "user_id", userId);
        PreferenceManager.saveBooleanPreferences(mContext, "IsUserLoggedIn", true);

        startActivity(new Intent(getActivity(), HomeActivity.class));
        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
        ((Activity) mContext).finishAffinity();
    }

    /**
     * Builds each carousel page from layout custom_carousel, with a banner drawable and a caption
     * taken by position.
     */
    private class CustomPagerAdapter extends PagerAdapter {

        private LayoutInflater mLayoutInflater;
        private String[] sampleImages, sampleText;
        private int[] bannerImage;

        CustomPagerAdapter(String[] sampleImages, String[] sampleText, int[] bannerImage) {
            this.sampleImages = sampleImages;
            this.sampleText = sampleText;
            this.bannerImage = bannerImage;
            // The inflater comes from the attached context and is used for every page.
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The inflated root is both added to the pager and returned as the page key, which
            // isViewFromObject compares by identity.
            View view = mLayoutInflater.inflate(R.layout.custom_carousel, container, false);
            CustomCarouselBinding carouselBinding = DataBindingUtil.bind(view);

            // Position runs up to getCount() - 1, which comes from sampleImages. bannerImage and
            // sampleText therefore need at least that many entries, 4 here.
            if (sampleImages != null && sampleImages.length > 0 && bannerImage != null) {
                carouselBinding.ivBanner.setImageResource(bannerImage[position]);
            }

            if (sampleText != null && sampleText.length > 0) {
                carouselBinding.tvBanner.setText(sampleText[position]);
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The custom_carousel root must be a LinearLayout, or this cast throws
            // ClassCastException.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            // Page count follows sampleImages only, and is 0 when that array is null.
            if (sampleImages != null) {
                return sampleImages.length;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
            // current ones.
            return POSITION_NONE;
        }
    }

    /**
     * Static, so it runs without an instance, acting on the last bound view and context. It
     * mirrors the iv_back case and needs onCreateView to have run, otherwise binding is null. From
     * 2 it goes to login, from 1 to home, and at 0 it only hides the arrow.
     */
    public static void handleBack() {
        switch (backCheck) {
            case 0:
                binding.ivBack.setVisibility(View.GONE);
                break;

            case 1:
                binding.homeLayout.startAnimation(slideDown);
                binding.loginLayout.setVisibility(View.GONE);
                binding.homeLayout.setVisibility(View.VISIBLE);
                binding.signupLayout.setVisibility(View.GONE);
                backCheck = 0;
                binding.ivBack.setVisibility(View.GONE);
                binding.btnSkip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.skip_button));
                binding.btnSkip.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;

            case 2:
                binding.loginLayout.startAnimation(slideUp);
                binding.homeLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.signupLayout.setVisibility(View.GONE);
                backCheck = 1;
                binding.ivBack.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hides both password hints once the sign-up password is longer than 4 characters, which
     * matches the 5-character minimum in validateSignUp. For example, "abcd" keeps the hints
     * visible and "abcde" hides them.
     */
    TextWatcher watch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 4) {
                binding.tvPasswordhint.setVisibility(View.GONE);
                binding.tvSignupPasswordhint.setVisibility(View.GONE);
            } else {
                binding.tvPasswordhint.setVisibility(View.VISIBLE);
                binding.tvSignupPasswordhint.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same dispatch as askSmsPermission, but it checks action for null first, because the activity
     * can call it before any button has set an action.
     */
    @Override
    public void readSms() {
        if (CommonUtils.isOnline(mContext)) {
            if (action != null) {
                switch (action) {
                    case "login":
                        loginApiRequest();
                        break;

                    case "check_mobile":
                        checkMobileApi();
                        break;

                    case "check_exist_user":
                        checkExistUserApiExecute();
                        break;
                }
            }
        } else {
            CommonUtils.showDialog("Internet not available.", mContext);
        }
    }
}
