/*
 * Shows the detail screen for one event. It reads the product id and the caller's context from the
 * launching intent, loads the event from the server, and fills the collapsing header, the
 * description, terms and videos panels, the reviews list, the artist chips, the price and the
 * address from the decoded response. Every request field is passed through
 * CommonUtils.encodeBaseString and every response field through decodeBaseString, and each reply
 * is branched on its decoded status string. setData stores the event type, sold flag, tickets and
 * interest state in fields that later drive booking, the like toggle and sharing, so those actions
 * only work after a successful detail load.
 */
package com.melnovik.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.adapter.ReviewAdapter;
import com.melnovik.adapter.TicketAdapter;
import com.melnovik.async.GetImageBitmap;
import com.melnovik.databinding.ActivityEventDetailBinding;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.fragment.PopularEventFragment;
import com.melnovik.fragment.TrendingFragment;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.interfaces.GetImageBitmapInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventDetailResponse;
import com.melnovik.retrofitwebservice.ReviewModel;
import com.melnovik.retrofitwebservice.TicketModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;
import com.wefika.flowlayout.FlowLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailActivity extends BaseActivity {

    /**
     * The activity itself, assigned in onCreate. It serves as the context for dialogs, toasts and
     * API calls, and reviewWriteApi casts it back to Activity.
     */
    private Context mContext;
    private ActivityEventDetailBinding binding;
    private Menu menu;
    private String mEventName;
    /**
     * Static and public, so its value is shared across instances and outlives this screen. setData
     * assigns it only when the response carries an event type, and both setData and callBook call
     * equalsIgnoreCase on it, so they need it to be set by then.
     */
    public static String eventType;
    /**
     * Holds "YES" or "NO" to match the like icon. It starts empty, can be seeded from the
     * "interested" extra, is replaced by the server value in setData, and is flipped by the menu
     * handler and by likeApi.
     */
    private String interested = "";
    /**
     * Set to 1 when the last server-confirmed state is liked and 0 otherwise. likeApi flips it on
     * success, and its onFailure uses it to roll interested and the icon back.
     */
    private int flag;
    /**
     * productId starts as the intent extra and is replaced by the server's id in setData. mSold is
     * the decoded sold flag, and booking proceeds only when it equals "0". otpValue is the
     * four-digit code built by sendOTP.
     */
    private String productId, mSold, otpValue;
    /**
     * Filled once from the detail response. Its size decides whether booking opens the chooser
     * dialog (more than one ticket) or goes straight to callBook (exactly one).
     */
    private List<TicketModel> arlTicket = new ArrayList<>();
    /**
     * These three fields are shared by the ticket dialog and the review dialog. Each show
     * reassigns alert, so any later dismiss acts on whichever dialog was opened last.
     */
    private AlertDialog.Builder alertDialog;
    private AlertDialog alert;
    private View dialogLayout;
    /**
     * Both views belong to the review dialog layout and are looked up again each time that dialog
     * is built.
     */
    private EditText etReview;
    private TextView tvCount;
    /**
     * The review text, captured when Done is pressed and sent by reviewWriteApi.
     */
    private String review;
    /**
     * The rating bar's float value cast to int, so a half star is dropped: 3.5 becomes 3. It is
     * sent as a string with the review.
     */
    private int rating = 0;
    /**
     * Used in the register and OTP requests. Within this class they are only read, so they keep
     * their empty start values.
     */
    private String name = "", email = "", mobile = "";
    /**
     * The SMS permissions, requested under the code PERMISSION_ALL. onRequestPermissionsResult
     * only reacts to that request code.
     */
    private String[] PERMISSIONS = {android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_SMS};
    private int PERMISSION_ALL = 1;
    /**
     * The first menu item, captured in onPrepareOptionsMenu so that eventDetailApi can reveal it
     * once data arrives.
     */
    private MenuItem like;
    /**
     * The raw decoded address, handed to the map directions helper. The displayed copy has its
     * colons replaced with commas.
     */
    private String address;
    private ReviewAdapter adapterReview;
    private List<ReviewModel> arlReview = new ArrayList<>();
    /**
     * Becomes true only after a successful detail load. Until then the app bar offset listener
     * ignores scrolling, so the like item stays hidden.
     */
    private boolean isDataLoaded;
    /**
     * url is the share link appended to the share text. from names the list screen the user came
     * from, and likeApi uses it to pick which list to update.
     */
    private String url, from;
    /**
     * Built in the review dialog's pre-draw listener and started by expand. expand therefore
     * depends on that listener having run first.
     */
    private ValueAnimator mAnimator;
    /**
     * isRating turns true once the rating bar changes, and validateReview requires it. isExpand
     * stops repeated rating changes from restarting the slide-open animation; closing or
     * submitting the dialog clears it.
     */
    private boolean isRating, isExpand;
    /**
     * The plain-text form of the rendered description, exposed through getDescription. It stays
     * empty until a description is loaded.
     */
    private String description = "";
    /**
     * The event's index in the list it was opened from. It stays 0 when the extra is missing or is
     * itself 0.
     */
    private int eventPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before any method below touches views. mGetIntent runs before
        // setToolbar because the title uses mEventName, and before eventDetailApi because the
        // request needs productId.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_detail);
        mContext = this;

        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif", "proximanova-regular-webfont.ttf");
        mGetIntent();
        setToolbar();
        findIds();
        // Retrofit delivers enqueued callbacks on the main thread, so they cannot run before
        // onCreate returns. That is why setAdapter can safely follow the request: adapterReview
        // exists before setData uses it.
        if (CommonUtils.isOnline(mContext)) {
            eventDetailApi();
        } else {
            // When offline, the dialog's OK callback starts the load that was skipped here.
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                @Override
                public void onSuccess(boolean isTrue) {
                    eventDetailApi();
                }
            });
        }
        toolbarTextAppernce();
        setAdapter();
        setListeners();
    }

    /**
     * Binds the adapter to arlReview by reference. setData and reviewWriteApi then only change
     * that list and notify the adapter. Nested scrolling is off so the list scrolls with the
     * enclosing scroll view.
     */
    private void setAdapter() {
        binding.recyclerReviews.setLayoutManager(new LinearLayoutManager(mContext));
        adapterReview = new ReviewAdapter(mContext, arlReview);
        binding.recyclerReviews.setAdapter(adapterReview);
        binding.recyclerReviews.setNestedScrollingEnabled(false);
    }

    /**
     * Each extra overwrites its field's default only when present. Because getInt returns 0 for a
     * missing key, a missing event_position and an explicit 0 are treated the same.
     */
    private void mGetIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("event_name") != null) {
                mEventName = bundle.getString("event_name");
            }
            if (bundle.getString("interested") != null) {
                interested = bundle.getString("interested");
            }
            if (bundle.getString("product_id") != null) {
                productId = bundle.getString("product_id");
            }
            if (bundle.getString("from") != null) {
                from = bundle.getString("from");
            }
            if (bundle.getInt("event_position") != 0) {
                eventPosition = bundle.getInt("event_position");
            }
        }
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);

        // Without an event name the action bar keeps its default title.
        if (mEventName != null) {
            getSupportActionBar().setTitle(mEventName);
        }
    }

    /**
     * Gives the collapsing toolbar separate text styles for its collapsed and expanded titles.
     */
    private void toolbarTextAppernce() {
        binding.toolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
    }

    @Override
    public void setListeners() {
        // The activity itself handles these clicks. onClick dispatches on the view id.
        binding.btnCreateReview.setOnClickListener(this);
        binding.tvDescLink.setOnClickListener(this);
        binding.tvTermsLink.setOnClickListener(this);
        binding.tvVideosLink.setOnClickListener(this);
        binding.btnBookNow.setOnClickListener(this);
        binding.fabShare.setOnClickListener(this);
        binding.llDirection.setOnClickListener(this);
        binding.ivToggle.setOnClickListener(this);
        binding.tvViewReview.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        // The toolbar is fully collapsed when the total scroll range minus the absolute offset is
        // zero. With a range of 400 and an offset of -400, the difference is 0: the like item
        // hides and the event name shows as the collapsed title. With an offset of -150, the
        // difference is 250: the like item shows and the title is set to a single space, so no
        // text appears over the header image.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (isDataLoaded) {
                    if ((appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) == 0) {
                        if (menu != null) {
                            menu.findItem(R.id.like).setVisible(false);
                            binding.toolbarLayout.setTitle(mEventName);
                        }

                    } else {
                        if (menu != null) {
                            menu.findItem(R.id.like).setVisible(true);
                            binding.toolbarLayout.setTitle(" ");
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {

            case R.id.btn_create_review:
                // The login flag comes from preferences. A user who is not logged in is sent to
                // MainActivity with auth "NO" instead of seeing the review dialog.
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    try {
                        showReviewDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    intent = new Intent(mContext, MainActivity.class);
                    bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;

            case R.id.btn_send:
                // The else pairs with the isOnline check. When validation fails, nothing further
                // happens here beyond the toast that validate already showed.
                if (validate())
                    if (CommonUtils.isOnline(mContext))
                        sendVenueDetail();
                    else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                            @Override
                            public void onSuccess(boolean isTrue) {
                                sendVenueDetail();
                            }
                        });
                    }
                break;

            case R.id.tv_view_review:
                // The review list screen receives the event name as its header and productId as
                // its event id.
                intent = new Intent(mContext, ReviewListActivity.class);
                intent.putExtra("header_text", mEventName);
                intent.putExtra("event_id", productId);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.btn_book_now:
                // Booking needs mSold to equal "0" and at least one ticket. A null mSold (field
                // absent, or not yet loaded) or an empty list makes the tap do nothing. With two
                // or more tickets the chooser dialog opens; with exactly one, callBook runs
                // directly.
                if (mSold != null && mSold.equalsIgnoreCase("0")) {
                    if (arlTicket != null && arlTicket.size() > 0) {
                        if (arlTicket.size() > 1) {
                            try {
                                showDialog(arlTicket);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            callBook(arlTicket);
                        }
                    }
                }
                break;

            case R.id.fab_share:
                // The share text reads the title from the view, so it carries whatever title
                // setData displayed, followed by url.
                String shareBody = "Hello friends, I am going to "+binding.tvTitle.getText().toString().trim()+". Join me and enjoy your life with melnovik. " + url;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share this event"));
                break;

            case R.id.ll_direction:
                // address stays null until a response with an address has been loaded.
                CommonUtils.openMapDirection(mContext, address);
                break;


            case R.id.iv_toggle:
                // The icon is chosen from the state before the toggle. An expanded description
                // gets the "more" icon because it is about to collapse.
                binding.ivToggle.setImageResource(binding.etvDescription.isExpanded() ? R.drawable.ic_expand_more_grey1_24dp : R.drawable.ic_expand_less_grey1_24dp);
                binding.etvDescription.toggle();
                break;

            // Each of the three link cases shows exactly one panel and colours only its own link
            // with the primary colour, greying the other two.
            case R.id.tv_desc_link:
                binding.llDesc.setVisibility(View.VISIBLE);
                binding.llVideos.setVisibility(View.GONE);
                binding.llTerms.setVisibility(View.GONE);
                binding.tvDescLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                binding.tvTermsLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGray4));
                binding.tvVideosLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGray4));
                break;

            case R.id.tv_terms_link:
                binding.llDesc.setVisibility(View.GONE);
                binding.llVideos.setVisibility(View.GONE);
                binding.llTerms.setVisibility(View.VISIBLE);
                binding.tvDescLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGray4));
                binding.tvTermsLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                binding.tvVideosLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGray4));
                break;

            case R.id.tv_videos_link:
                binding.llDesc.setVisibility(View.GONE);
                binding.llVideos.setVisibility(View.VISIBLE);
                binding.llTerms.setVisibility(View.GONE);
                binding.tvDescLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGray4));
                binding.tvTermsLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGray4));
                binding.tvVideosLink.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                break;

            case R.id.iv_like:
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    // This path calls likeApi without first flipping interested, unlike the menu
                    // handler. The icon therefore changes only when the server replies.
                    likeApi();
                } else {
                    intent = new Intent(mContext, MainActivity.class);
                    bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
        }
    }

    /**
     * Only the first ticket is used. For "events", a multiple flag of "1" opens multi-ticket
     * selection; any other value opens booking details as a single ticket. "adventures" and
     * "amusement-park" open date selection and also pass the city id. Any other event type does
     * nothing.
     */
    private void callBook(List<TicketModel> arlTicket) {
        if (eventType.equalsIgnoreCase("events")) {
            if (arlTicket.get(0).getMultiple() != null && arlTicket.get(0).getMultiple().equalsIgnoreCase("1")) {
                Intent intent = new Intent(mContext, MultipleTicketSelectionActivity.class);
                intent.putExtra("ticket_id", arlTicket.get(0).getTicketId());
                intent.putExtra("product_id", productId);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                Intent intent = new Intent(mContext, BookingDetailsActivity.class);
                intent.putExtra("ticket_id", arlTicket.get(0).getTicketId());
                intent.putExtra("product_id", productId);
                intent.putExtra("ticket_type", "single");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }


        } else if (eventType.equalsIgnoreCase("adventures") || eventType.equalsIgnoreCase("amusement-park")) {
            Intent intent = new Intent(mContext, SelectDateActivity.class);
            intent.putExtra("ticket_id", arlTicket.get(0).getTicketId());
            intent.putExtra("city", arlTicket.get(0).getCity_id());
            intent.putExtra("product_id", productId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Sends the trimmed mobile number and productId, and shows a progress dialog until a response
     * or failure arrives.
     */
    private void sendVenueDetail() {
        final ApiRequest apiRequest = new ApiRequest();
        apiRequest.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString().trim()));
        apiRequest.setId(CommonUtils.encodeBaseString(productId));

        CommonUtils.showProgressDialog(mContext);

        APIExecutor.getApiService(mContext)
                .calledSendVenueDetail(apiRequest)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        CommonUtils.hideProgressDialog();
                        if (response != null) {
                            if (response.body() != null && response.body().getStatus() != null && (response.body().getStatus().length() > 0)) {
                                String status_code = CommonUtils.decodeBaseString(response.body().getStatus());
                                // A status of "1" thanks the user and clears the field. "0" shows
                                // the server's message. Any other status shows the message if
                                // there is one, otherwise the weak-internet dialog.
                                if (status_code.equalsIgnoreCase("1")) {
                                    CommonUtils.showToast(mContext, "Thank you for your interest. We'll send you the " + mEventName + " venue details shortly.");
                                    binding.etMobile.setText("");

                                } else if (status_code.equalsIgnoreCase("0")) {
                                    CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                                } else {
                                    if (response.body() != null && response.body().getMsg() != null) {
                                        CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                                    } else {
                                        CommonUtils.showDialog("Internet is very weak.", mContext);
                                    }
                                }
                            } else {
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // A transport failure only hides the progress dialog, with no message and
                        // no retry.
                        CommonUtils.hideProgressDialog();
                    }
                });

    }

    /**
     * Checks the untrimmed text. Empty input gets blank_phone. Fewer than 10 characters gets
     * valid_phone, so "98765" fails. Ten or more characters pass, with no upper limit or digit
     * check here.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            CommonUtils.showToast(mContext, getString(R.string.blank_phone));
            binding.etMobile.requestFocus();
            return false;
        } else if (binding.etMobile.getText().toString().length() < 10) {
            CommonUtils.showToast(mContext, getString(R.string.valid_phone));
            binding.etMobile.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. On grant while online, a new code is generated
        // and sent, then the OTP dialog opens with that same code.
        if (requestCode == PERMISSION_ALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)

            {

                if (CommonUtils.isOnline(mContext)) {
                    sendOTP();
                    CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                        @Override
                        public void onSuccess(boolean isTrue) {
                            // Confirming the dialog registers and books using the first ticket, at
                            // index 0.
                            checkRegister(0);
                        }

                        @Override
                        public void onClick(boolean isClicked) {
                            // The resend button sends the existing otpValue again without
                            // generating a new one.
                            sendOTPApiExecute();
                        }
                    });
                } else {
                    CommonUtils.showDialog("Internet not available.", mContext);
                }

            } else {
                CommonUtils.showToast(mContext, getString(R.string.location_not_enable));
            }
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true. It
     * also returns true for a null context or array. Otherwise it returns false at the first
     * permission not granted.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check register after otp
     */
    private void checkRegister(final int position) {
        // The stored device_id is used for both the device token (trimmed) and the FCM token. The
        // device type is sent as the fixed string "2".
        CommonUtils.showProgressDialog(mContext);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setName(CommonUtils.encodeBaseString(name));
        apiRequest.setEmail(CommonUtils.encodeBaseString(email));
        apiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id").trim()));
        apiRequest.setDeviceType(CommonUtils.encodeBaseString("2"));
        apiRequest.setFcmToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id")));

        APIExecutor.getApiService(mContext)
                .calledCheckRegister(apiRequest)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        CommonUtils.hideProgressDialog();
                        if (response != null) {
                            if (response.body() != null && response.body().getStatus() != null && (response.body().getStatus().length() > 0)) {
                                String status_code = CommonUtils.decodeBaseString(response.body().getStatus());
                                LogUtils.errorLog("response_code", status_code);
                                // On status "1", the user id, name and image are saved to
                                // preferences when present. Booking details then opens for the
                                // ticket at position, which must be a valid index into arlTicket.
                                if (status_code.equalsIgnoreCase("1")) {
                                    if (response.body().getUserId() != null) {
                                        PreferenceManager.saveStringPreferences(mContext, "user_id", CommonUtils.decodeBaseString(response.body().getUserId()));
                                    }
                                    if (response.body().getName() != null) {
                                        PreferenceManager.saveStringPreferences(mContext, "user_name", CommonUtils.decodeBaseString(response.body().getName()));
                                    }
                                    if (response.body().getImage() != null) {
                                        PreferenceManager.saveStringPreferences(mContext, "user_image", CommonUtils.decodeBaseString(response.body().getImage()));
                                    }
                                    Intent intent = new Intent(mContext, BookingDetailsActivity.class);
                                    intent.putExtra("ticket_id", arlTicket.get(position).getTicketId());
                                    intent.putExtra("product_id", productId);
                                    intent.putExtra("ticket_type", "single");
                                    mContext.startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                } else if (status_code.equalsIgnoreCase("0")) {
                                    CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                                } else {
                                    if (response.body() != null && response.body().getMsg() != null) {
                                        CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                                    } else {
                                        CommonUtils.showDialog("Internet is very weak.", mContext);
                                    }
                                }
                            } else {
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        CommonUtils.hideProgressDialog();
                        // A transport failure offers a retry that repeats the same call with the
                        // same position.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                checkRegister(position);
                            }
                        });
                    }
                });
    }

    /**
     * Method to send otp to mobile number
     */
    private void sendOTP() {
        // Draws four characters, each chosen by SecureRandom from the ten digit characters. For
        // example, draws of 3, 0, 7, 7 give "3077". Because the result is a string, leading zeros
        // are kept, giving 10,000 possible codes. The code is stored before it is sent so that the
        // dialog and any resend use the same value.
        char[] chars = "0123456789".toCharArray();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 4; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        otpValue = sb.toString();
        sendOTPApiExecute();
    }

    private void sendOTPApiExecute() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        apiRequest.setOtp(CommonUtils.encodeBaseString(otpValue));

        CommonUtils.showProgressDialog(mContext);

        // This request goes through the login service instance rather than
        // getApiService(mContext).
        APIExecutor.getApiServiceLogin()
                .calledSendOTP(apiRequest)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        CommonUtils.hideProgressDialog();
                        if (response != null) {
                            if (response.body() != null && response.body().getStatus() != null && (response.body().getStatus().length() > 0)) {
                                String status_code = CommonUtils.decodeBaseString(response.body().getStatus());
                                // A status of "0" already fails the first test, so the whole
                                // condition reduces to status equals "0". Only then is the server
                                // message shown; "1" and any other status stay silent.
                                if (!status_code.equalsIgnoreCase("1") && status_code.equalsIgnoreCase("0")) {
                                    CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                                }
                            } else {
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        CommonUtils.hideProgressDialog();
                    }
                });
    }

    private void eventDetailApi() {
        ApiRequest apiRequest = new ApiRequest();
        // The request carries only productId, so mGetIntent must have set it first.
        apiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        CommonUtils.showProgressDialog(mContext);

        APIExecutor.getApiService(mContext).calledEventDetail(apiRequest).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null
                            && response.body().getStatus().length() > 0) {
                        String status_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", status_code);
                        // On status "1" the hidden containers and the share button are revealed.
                        // The like item is shown if the menu exists yet, and setData fills in the
                        // content. isDataLoaded is set first so the offset listener starts
                        // responding.
                        if (status_code.equalsIgnoreCase("1")) {
                            isDataLoaded = true;
                            binding.llParent.setVisibility(View.VISIBLE);
                            binding.appBar.setVisibility(View.VISIBLE);
                            binding.rvImage.setVisibility(View.VISIBLE);
                            binding.svParent.setVisibility(View.VISIBLE);
                            binding.fabShare.setVisibility(View.VISIBLE);

                            if (like != null)
                                like.setVisible(true);

                            setData(response.body());

                        } else if (status_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                            } else {
                                // Every outcome except status "1", status "0", and another status
                                // with a message offers a retry dialog that calls this method
                                // again. Repeated failures therefore chain one dialog after
                                // another.
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                                    @Override
                                    public void onSuccess(boolean isTrue) {
                                        eventDetailApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                            @Override
                            public void onSuccess(boolean isTrue) {
                                eventDetailApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                        @Override
                        public void onSuccess(boolean isTrue) {
                            eventDetailApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                // The retry dialog is shown before the progress dialog is hidden.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {

                    @Override
                    public void onSuccess(boolean isTrue) {
                        eventDetailApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void setData(EventDetailResponse body) {
        /**
         * Event type
         */

        if (body.getEventType() != null) {
            // Each block below is guarded by a null check. A missing field leaves that view as it
            // already was.
            eventType = CommonUtils.decodeBaseString(body.getEventType());
        }

        // Adventure and amusement-park events hide the time and ticket sections; every other type
        // shows them.
        if (eventType.equalsIgnoreCase("adventures") || eventType.equalsIgnoreCase("amusement-park")) {
            binding.tvTime.setVisibility(View.GONE);
            binding.viewTime.setVisibility(View.GONE);
            binding.llTicket.setVisibility(View.GONE);
        } else {
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.viewTime.setVisibility(View.VISIBLE);
            binding.llTicket.setVisibility(View.VISIBLE);
        }

        /**
         * Interested like unlike
         */
        if (body.getInterested() != null) {

            // menu is null if the response arrives before onCreateOptionsMenu. In that case only
            // interested and flag are updated here.
            if (menu != null && menu.getItem(0) != null) {
                menu.getItem(0).setVisible(true);
            }
            // The server value replaces any intent value. flag is set to 1 only for "YES"
            // (compared ignoring case), and to 0 for anything else.
            interested = CommonUtils.decodeBaseString(body.getInterested());
            if (CommonUtils.decodeBaseString(body.getInterested()).equalsIgnoreCase("YES")) {
                flag = 1;
                if (menu != null && menu.getItem(0) != null) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, R.mipmap.liked));
                }
            } else {
                flag = 0;
                if (menu != null && menu.getItem(0) != null) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, R.mipmap.unlike));
                }
            }
        }

        /**
         * Title
         */
        if (body.getProductName() != null) {
            binding.tvTitle.setText(CommonUtils.decodeBaseString(body.getProductName()));
        }

        /**
         * Event share url
         */
        if (body.getUrl() != null)
            url = CommonUtils.decodeBaseString(body.getUrl());
        else
            url = "www.melnovik.com";

        /**
         * Sold or not
         */
        if (body.getSold() != null) {
            // Only "1" disables the button and shows the sold-out text. Other values leave the
            // button enabled, though the click handler still requires exactly "0".
            mSold = CommonUtils.decodeBaseString(body.getSold());
            if (mSold.equalsIgnoreCase("1")) {
                binding.btnBookNow.setClickable(false);
                binding.btnBookNow.setEnabled(false);
                binding.btnBookNow.setText(R.string.sold_out);
            }
        }

        /**
         * Product Id
         */
        if (body.getProductId() != null) {
            // The server's id replaces the intent's id and is used by every later like, review and
            // booking request.
            productId = CommonUtils.decodeBaseString(body.getProductId());
        }

        /**
         * Review count
         */

        if (body.getReviewCount() != null && !CommonUtils.decodeBaseString(body.getReviewCount()).equalsIgnoreCase("0")) {
            binding.tvReviewCount.setText(CommonUtils.decodeBaseString(body.getReviewCount()) + " Reviews");
        } else {
            binding.tvReviewCount.setText("No Reviews");
        }

        /**
         * User_review_status
         */
        if (body.getUserReviewStatus() != null) {
            // A "YES" hides the create-review button; any other value shows it.
            if (CommonUtils.decodeBaseString(body.getUserReviewStatus()).equalsIgnoreCase("YES")) {
                binding.btnCreateReview.setVisibility(View.GONE);
            } else {
                binding.btnCreateReview.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Review total percentage
         */

        if (body.getReviewTotalPercentage() != null) {
            // The percentage is appended with a "%" sign; when the field is missing, "0%" is
            // shown.
            binding.ratingPerTotal.setText(CommonUtils.decodeBaseString(body.getReviewTotalPercentage()) + "%");
        } else {
            binding.ratingPerTotal.setText("0%");
        }

        /**
         * Reviews
         */

        if (body.getReviews() != null && body.getReviews().size() > 0) {
            binding.tvBeTheFirst.setVisibility(View.GONE);
            // Reviews are appended to the shared list and the adapter is told to redraw. With no
            // reviews, the "be the first" prompt shows instead.
            arlReview.addAll(body.getReviews());
            adapterReview.notifyDataSetChanged();
        } else {
            binding.tvBeTheFirst.setVisibility(View.VISIBLE);
        }

        /**
         * Tickets
         */

        if (body.getTickets() != null && body.getTickets().size() > 0) {
            // Tickets are appended to arlTicket, which the book button and checkRegister read
            // later.
            arlTicket.addAll(body.getTickets());
        }

        /**
         * Description
         */

        if (body.getDescription() != null) {

            // From Android N the two-argument fromHtml is used with the list line-break flag.
            // Older versions use the one-argument form, passed through CommonUtils.trim.
            // description keeps the rendered text as a plain string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.etvDescription.setText(Html.fromHtml(CommonUtils.decodeBaseString(body.getDescription()), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            } else {
                binding.etvDescription.setText(CommonUtils.trim(Html.fromHtml(CommonUtils.decodeBaseString(body.getDescription()))));
            }
            description = binding.etvDescription.getText().toString();
        }

        /**
         * Image
         */
        if (body.getImage() != null) {

            // Glide shows the thumbnail placeholder in the header image until the decoded image
            // URL loads.
            RequestOptions options_bg = new RequestOptions();
            options_bg.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext)
                    .load(CommonUtils.decodeBaseString(body.getImage()))
                    .apply(options_bg)
                    .into(binding.ivEventImg);

            new GetImageBitmap(CommonUtils.decodeBaseString(body.getImage()), 0, 0, new GetImageBitmapInterface() {
                @Override
                public void getImage(Bitmap bitmap) {
                }
            });
        }


        /**
         * Ticket_day_skip
         */
        if (body.getTicketDaySkip() != null) {
            CommonUtils.decodeBaseString(body.getTicketDaySkip());
        }

        /**
         * From date
         */
        if (body.getFromDate() != null) {
            binding.tvDate.setText(CommonUtils.decodeBaseString(body.getFromDate()));
        }
        /**
         * From time
         */
        if (body.getFromTime() != null) {
            binding.tvTime.setText(CommonUtils.decodeBaseString(body.getFromTime()));
        }

        /**
         * Terms and conditions
         */
        if (body.getTerms() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Terms are rendered the same way, but with FROM_HTML_MODE_LEGACY on Android N and
                // later.
                binding.tvTerms.setText(Html.fromHtml(CommonUtils.decodeBaseString(body.getTerms()), Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvTerms.setText(CommonUtils.trim(Html.fromHtml(CommonUtils.decodeBaseString(body.getTerms()))));
            }
        }

        /**
         * Ticket type
         * 1-paid,2-free,3-rsvp
         */

        if (body.getTicketType() != null) {
            // For type "1", the amount line is set only when an amount is present, as the rupees
            // string plus the amount. Any type other than "1", "2" or "3" leaves the amount view
            // unchanged.
            if (CommonUtils.decodeBaseString(body.getTicketType()).equalsIgnoreCase("1")) {
                if (body.getAmount() != null) {
                    binding.tvAmount.setText(getString(R.string.rupees) + " " + CommonUtils.decodeBaseString(body.getAmount()));
                }
            } else if (CommonUtils.decodeBaseString(body.getTicketType()).equalsIgnoreCase("2")) {
                binding.tvAmount.setText(R.string.free);
            } else if (CommonUtils.decodeBaseString(body.getTicketType()).equalsIgnoreCase("3")) {
                binding.tvAmount.setText(R.string.rsvp);
            }
        }

        /**
         * Address
         */

        if (body.getAddress() != null) {
            // The raw address is kept for directions, while the displayed copy replaces every
            // colon with a comma: "Hall 2:Main Road:City" is shown as "Hall 2,Main Road,City".
            address = CommonUtils.decodeBaseString(body.getAddress());
            binding.tvAddress.setText(CommonUtils.decodeBaseString(body.getAddress()).replace(":", ","));
        }

        /**
         * City
         */

        if (body.getCity() != null) {
            binding.tvLocation.setText(CommonUtils.decodeBaseString(body.getCity()));
        }

        // Existing chips are removed first so that a reload does not stack duplicates. The margins
        // and padding are in pixels, and setTextSize(12) is in sp. With no artists, the whole
        // artist section is hidden.
        if (body.getArtists() != null && body.getArtists().size() > 0) {
            binding.llArtist.setVisibility(View.VISIBLE);
            binding.flArtist.removeAllViews();
            for (int i = 0; i < body.getArtists().size(); i++) {
                TextView mTvArtistName = new TextView(mContext);
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 10, 10);
                mTvArtistName.setLayoutParams(lp);
                mTvArtistName.setPadding(20, 10, 20, 10);
                mTvArtistName.setTextSize(12);
                mTvArtistName.setGravity(Gravity.CENTER);
                mTvArtistName.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray1));
                mTvArtistName.setBackground(getResources().getDrawable(R.drawable.category_button));
                mTvArtistName.setText(body.getArtists().get(i).getArtistName());

                binding.flArtist.addView(mTvArtistName);
            }
        } else {
            binding.llArtist.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    private void showDialog(List<TicketModel> arlTicket) {
        // Builds the ticket chooser. A one-column grid lays the tickets out as a vertical list,
        // and the adapter also receives productId.
        alertDialog = new AlertDialog.Builder(mContext);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        dialogLayout = inflater.inflate(R.layout.ticket_dialog, null);
        RecyclerView recyclerView = (RecyclerView) dialogLayout.findViewById(R.id.recycler_ticket);
        ImageView ivCLose = (ImageView) dialogLayout.findViewById(R.id.iv_close);


        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        TicketAdapter adapter = new TicketAdapter(mContext, arlTicket, productId);
        recyclerView.setAdapter(adapter);

        // this is set the view from XML inside AlertDialog
        alertDialog.setView(dialogLayout);
        ivCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the alert field when the close button is clicked, which by then holds the
                // dialog shown below.
                alert.dismiss();
            }
        });

        // The window background is made transparent so the layout's own background forms the
        // dialog's visible shape. Touches outside the dialog do not close it.
        alert = alertDialog.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
    }

    @SuppressLint("InflateParams")
    private void showReviewDialog() {

        // Builds the review dialog. The text area stays hidden until a rating is chosen, then
        // slides open.
        alertDialog = new AlertDialog.Builder(mContext, R.style.MyCustomTheme);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        dialogLayout = inflater.inflate(R.layout.review_dialog, null);
        ImageView ivCLose = (ImageView) dialogLayout.findViewById(R.id.iv_close);
        Button btnDone = (Button) dialogLayout.findViewById(R.id.btn_done);
        etReview = (EditText) dialogLayout.findViewById(R.id.et_review);
        tvCount = (TextView) dialogLayout.findViewById(R.id.tv_char_count);
        RatingBar ratingBar = (RatingBar) dialogLayout.findViewById(R.id.rating_bar);
        final LinearLayout llReview = (LinearLayout) dialogLayout.findViewById(R.id.ll_review);
        final ScrollView scrollRating = (ScrollView) dialogLayout.findViewById(R.id.scroll_rating);

        // this is set the view from XML inside AlertDialog
        alertDialog.setView(dialogLayout);

        ivCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = false;
                alert.dismiss();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A rating is required, but the text may be empty. When offline, the dialog closes
                // and the entered review is not kept.
                if (validateReview()) {
                    isExpand = false;
                    review = etReview.getText().toString();
                    if (CommonUtils.isOnline(mContext)) {
                        reviewWriteApi(alert);
                    } else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                        alert.dismiss();
                    }
                }
            }
        });
        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Up to 50 characters shows "n/50". Above 50 only the count is shown, so 63
                // characters displays "63". Empty text shows "0/50" without changing the counter's
                // visibility.
                if (s.length() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    if (s.length() <= 50) {
                        tvCount.setText(s.length() + "/50");
                    } else {
                        tvCount.setText(String.valueOf(s.length()));
                    }
                } else {
                    tvCount.setText(String.valueOf(s.length()) + "/50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Every change stores the truncated rating and reveals the text area. Only the
                // first change starts the slide animation, and the view is then scrolled to the
                // bottom so the text area is visible.
                isRating = true;
                EventDetailActivity.this.rating = (int) ratingBar.getRating();
                llReview.setVisibility(View.VISIBLE);
                if (!isExpand)
                    expand(llReview);
                scrollRating.fullScroll(View.FOCUS_DOWN);

            }
        });

        llReview.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so it runs only once. It hides the area,
                        // then measures it with unspecified specs to get its natural height. It
                        // builds the animator from 0 to that height and returns true so drawing
                        // continues.
                        llReview.getViewTreeObserver().removeOnPreDrawListener(this);
                        llReview.setVisibility(View.GONE);

                        final int widthSpec = View.MeasureSpec.makeMeasureSpec(
                                0, View.MeasureSpec.UNSPECIFIED);
                        final int heightSpec = View.MeasureSpec.makeMeasureSpec(
                                0, View.MeasureSpec.UNSPECIFIED);
                        llReview.measure(widthSpec, heightSpec);

                        mAnimator = slideAnimator(0, llReview.getMeasuredHeight(), llReview);
                        return true;
                    }
                });


        alert = alertDialog.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * isExpand is set before starting, so later rating changes do not restart the animation. Both
     * here and in slideAnimator the duration is 20000 ms, which is 20 seconds.
     */
    private void expand(LinearLayout llReview) {
        isExpand = true;
        mAnimator.setDuration(20000);
        llReview.setVisibility(View.VISIBLE);
        mAnimator.start();
    }


    /**
     * On each animation frame, the animated integer is written as the area's layout height. The
     * area grows from start to end pixels; for example 0 to 300.
     */
    private ValueAnimator slideAnimator(int start, int end, final LinearLayout llReview) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.setDuration(20000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = llReview
                        .getLayoutParams();
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                llReview.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first item is hidden until a detail load succeeds, which reveals it.
        getMenuInflater().inflate(R.menu.menu_event_detail, menu);
        this.menu = menu;
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Refreshes the like reference each time the menu is prepared.
        this.like = menu.getItem(0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.like:
                Intent intent;
                Bundle bundle;
                // When logged in, interested and the icon are flipped immediately, before the
                // request is sent. likeApi then uses flag rather than interested to set the final
                // state. When not logged in, the user is sent to MainActivity as in onClick.
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    if (interested != null) {
                        if (interested.equalsIgnoreCase("YES")) {
                            interested = "NO";
                            if (menu != null && menu.getItem(0) != null)
                                menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, R.mipmap.unlike));

                        } else {
                            interested = "YES";
                            if (menu != null && menu.getItem(0) != null)
                                menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, R.mipmap.liked));
                        }
                    }
                    likeApi();

                } else {
                    intent = new Intent(mContext, MainActivity.class);
                    bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // finish and the slide-out animation follow the default back handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Views are reached through the binding, so there is nothing to look up here.
     */
    @Override
    public void findIds() {

    }

    /**
     * Sends only productId. On status "1", flag and interested flip. The new value is pushed to
     * the source list's static updateList at eventPosition, chosen by from ("events", "trending",
     * "search" or "popular_ist"). An exception from that update is caught, so the icon still
     * changes.
     */
    private void likeApi() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        APIExecutor.getApiService(mContext).calledLikeEvents(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && (response.body().getStatus().length() > 0)) {
                        String status_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (status_code.equalsIgnoreCase("1")) {
                            if (flag == 0) {
                                flag = 1;
                                interested = "YES";
                                try {
                                    if (from != null) {
                                        if (from.equalsIgnoreCase("events")) {
                                            EventsFragment.updateList(eventPosition, interested);
                                        }
                                        if (from.equalsIgnoreCase("trending")) {
                                            TrendingFragment.updateList(eventPosition, interested);
                                        }
                                        if (from.equalsIgnoreCase("search")) {
                                            SearchedEventsActivity.updateList(eventPosition, interested);
                                        }
                                        if (from.equalsIgnoreCase("popular_ist")) {
                                            PopularEventFragment.updateList(eventPosition, interested);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (menu != null && menu.getItem(0) != null)
                                    menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, R.mipmap.liked));
                            } else {
                                flag = 0;
                                interested = "NO";
                                try {
                                    if (from != null) {
                                        if (from.equalsIgnoreCase("events")) {
                                            EventsFragment.updateList(eventPosition, interested);
                                        }
                                        if (from.equalsIgnoreCase("trending")) {
                                            TrendingFragment.updateList(eventPosition, interested);
                                        }
                                        if (from.equalsIgnoreCase("search")) {
                                            SearchedEventsActivity.updateList(eventPosition, interested);
                                        }
                                        if (from.equalsIgnoreCase("popular_ist")) {
                                            PopularEventFragment.updateList(eventPosition, interested);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (menu != null && menu.getItem(0) != null)
                                    menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, R.mipmap.unlike));

                            }
                        } else if (status_code.equalsIgnoreCase("0")) {
                            // Status "0" shows "No data found." without restoring the icon flipped
                            // by the menu path.
                            CommonUtils.showToast(mContext.getApplicationContext(), "No data found.");

                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Restores the last confirmed state. For example, with flag 1, a menu tap set
                // interested to "NO" and showed the unlike icon. After a failure, interested is
                // back to "YES" and the liked icon returns.
                interested = flag == 1 ? "YES" : "NO";
                if (menu != null && menu.getItem(0) != null)
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(mContext, flag == 1 ? R.mipmap.liked : R.mipmap.unlike));
            }
        });
    }

    /**
     * Sends productId, the review text and the rating as a string, so a rating of 4 is sent as
     * "4". The progress dialog stays up until a reply or failure arrives.
     */
    private void reviewWriteApi(final AlertDialog alert) {

        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        apiRequest.setReview(CommonUtils.encodeBaseString(review));
        apiRequest.setRating(CommonUtils.encodeBaseString(String.valueOf(rating)));

        APIExecutor.getApiService(mContext).calledReviewWrite(apiRequest).enqueue(new Callback<EventDetailResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && (response.body().getStatus().length() > 0)) {
                        String status_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        // On success, the server's review list replaces the local one entirely,
                        // and the count and percentage are refreshed. The passed dialog closes and
                        // the keyboard hides; the cast works because mContext is this activity.
                        if (status_code.equalsIgnoreCase("1")) {
                            CommonUtils.showToast(getApplicationContext(), getString(R.string.review_submitted_successfully));
                            binding.btnCreateReview.setVisibility(View.GONE);
                            binding.tvBeTheFirst.setVisibility(View.GONE);

                            if (response.body().getReviewCount() != null) {
                                binding.tvReviewCount.setText(CommonUtils.decodeBaseString(response.body().getReviewCount()) + " Reviews");
                            }
                            if (response.body().getReviewTotalPercentage() != null) {
                                binding.ratingPerTotal.setText(CommonUtils.decodeBaseString(response.body().getReviewTotalPercentage()) + "%");
                            }
                            if (response.body().getReviews() != null && response.body().getReviews().size() > 0) {
                                arlReview.clear();
                                arlReview.addAll(response.body().getReviews());
                                adapterReview.notifyDataSetChanged();
                            }

                            alert.dismiss();
                            CommonUtils.hideSoftKeyboard((Activity) mContext);

                        } else if (status_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext.getApplicationContext(), getString(R.string.something_went_wrong));

                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                // A transport failure only hides the progress dialog and leaves the review dialog
                // open.
                CommonUtils.hideProgressDialog();
            }
        });

    }

    private boolean validateReview() {
        // Checks only that the rating bar was touched at some point while this screen is open.
        if (!isRating) {
            CommonUtils.showToast(mContext, getString(R.string.rate_event_empty));
            return false;
        } else {
            return true;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Returns the rendered description text, or the empty string before any description loads.
     */
    public String getDescription() {
        return description;
    }

    /**
     * alert is null until a dialog has been shown, so this may only be called after one of the
     * dialogs has opened.
     */
    public void dissmissDialog() {
        alert.dismiss();
    }
}
