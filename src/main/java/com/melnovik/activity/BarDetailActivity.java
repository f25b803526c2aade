/*
 * Shows one venue's details, chosen by the product_id extra, and loads them from a network call
 * once location permission and a GPS fix have been sought. onCreate runs a fixed chain: read the
 * extras, set up the toolbar and the collapse listener, prepare the views and the ticket adapter,
 * attach click listeners, then call askLocationPermission, which leads to eventDetailApi. A
 * successful response goes to setData, which fills the header, description, deal list, rating and
 * offer views, and stores the address, contact, description and share text that the click handlers
 * use later. onClick sends each tap to a call, share, map, details fragment, review, like or
 * checkout action. Every callback decodes a status string and treats "1" as success; most failure
 * paths show a retry dialog that repeats the same call.
 */
package com.melnovik.activity;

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
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import com.melnovik.adapter.BarTicketAdapter;
import com.melnovik.databinding.ActivityBarDetailBinding;
import com.melnovik.fragment.DetailsFragment;
import com.melnovik.fragment.NightLifeFragment;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.DealModel;
import com.melnovik.retrofitwebservice.EventDetailResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.GPSTracker;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarDetailActivity extends BaseActivity {
    /**
     * Generated from activity_bar_detail; every view here is reached through it. It is public, so
     * code outside this class can reach the views as well.
     */
    public ActivityBarDetailBinding binding;
    private Context mContext;
    /**
     * Gates the title and like-count changes in the collapse listener. It starts true, and
     * eventDetailApi sets it true again on success.
     */
    private boolean isDataLoaded = true;
    private BarTicketAdapter adapter;
    /**
     * The list BarTicketAdapter shows. The adapter holds this same list, so setData appends deals
     * here and then only has to call notifyDataSetChanged.
     */
    private List<DealModel> arlTickets = new ArrayList<>();
    /**
     * These stay null until setData fills them. address feeds the map button, contact the call
     * action, description the "more" screen and message the end of the share text.
     */
    private String address, contact, description, message;
    /**
     * Sent with the detail request. They keep 0.0 unless findLocation ran before eventDetailApi.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Default to "" when the intent lacks these extras. productId is encoded into every request
     * this screen makes.
     */
    private String productId = "", productName = "";
    /**
     * The selected tickets handed to CheckoutActivity. setTicketData replaces this reference;
     * nothing here changes its contents.
     */
    private List<DealModel> arlTick = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bar_detail);
        mContext = this;
        // Replaces the sans-serif typeface with the bundled font before any view draws text.
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        // Must come before setToolbar, because the toolbar title reads productName.
        mGetIntent();
        setToolbar();
        toolbarTextAppernce();
        setCollapse();
        initView();
        // The adapter has to exist before setData runs, because setData notifies it after adding
        // deals.
        setAdapter();
        setListeners();
        // Last step. Depending on permission and connectivity, it starts the detail load now,
        // later from onRequestPermissionsResult, or from a retry dialog.
        askLocationPermission();
    }

    /**
     * Copies each extra only when it is present, so a missing one leaves the field default: "" for
     * the product id and name, null for from, and 0 for eventPosition.
     */
    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("product_id") != null) {
                productId = getIntent().getStringExtra("product_id");
            }
            if (getIntent().getStringExtra("product_name") != null) {
                productName = getIntent().getStringExtra("product_name");
            }
            if (getIntent().getStringExtra("from") != null) {
                from = getIntent().getStringExtra("from");
            }
            // An explicit position of 0 is skipped, but that gives the same result, because the
            // field already holds 0.
            if (getIntent().getIntExtra("event_position", 0) != 0) {
                eventPosition = getIntent().getIntExtra("event_position", 0);
            }
        }
    }

    private void initView() {
        // The Continue button starts in its disabled colour. setEnableButton switches the colour
        // later.
        CommonUtils.setDisableStateColor(binding.btnContinue, mContext);
        // The like count starts hidden, and the collapse listener and eventDetailApi keep it
        // hidden.
        binding.tvLikeCount.setVisibility(View.GONE);
    }

    /**
     * When checkIsMarshMallowVersion is true and the permission is missing, the detail load waits
     * for the prompt. Request code REQUEST_CODE_LOCATION_AUDIO_PERMISSION must match the case in onRequestPermissionsResult, which
     * repeats this same load. Otherwise the load runs at once.
     */
    private void askLocationPermission() {
        // The prompt branch only asks for permission. The load then waits for the
        // REQUEST_CODE_LOCATION_AUDIO_PERMISSION case in onRequestPermissionsResult.
        if (CheckPermission.checkIsMarshMallowVersion()) {
            if (!CheckPermission.checkLocationAudioPermission(mContext))
                CheckPermission.requestLocationAudioPermission((Activity) mContext, CheckPermission.REQUEST_CODE_LOCATION_AUDIO_PERMISSION);
            else {
                if (CommonUtils.isOnline(mContext)) {
                    // The fix is read first so that eventDetailApi sends real coordinates instead
                    // of 0.0.
                    findLocation();
                    if (CommonUtils.isOnline(mContext))
                        eventDetailApi();
                    else
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                // The retry loads the details without calling findLocation again.
                                // It runs whatever boolean the dialog passes.
                                eventDetailApi();
                            }
                        });
                } else
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            // When the device starts offline, the retry path skips findLocation,
                            // so the request carries latitude and longitude of 0.0.
                            eventDetailApi();
                        }
                    });
            }
        } else {
            // Devices without runtime permissions go straight to the same sequence as the granted
            // branch.
            if (CommonUtils.isOnline(mContext)) {
                findLocation();
                if (CommonUtils.isOnline(mContext))
                    eventDetailApi();
                else
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            eventDetailApi();
                        }
                    });
            } else
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        eventDetailApi();
                    }
                });
        }
    }

    @Override
    public void findIds() {
    }

    @Override
    public void setToolbar() {
        // The toolbar is looked up by id instead of through binding, but it is the same view in
        // this layout.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        // productName defaults to "" rather than null, so without the extra the title is blank.
        if (productName != null)
            getSupportActionBar().setTitle(productName);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow uses the same path as the back key, so both play the closing
        // animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after finish, so the screen slides out to the right, the
        // reverse of how detail screens are opened here.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void toolbarTextAppernce() {
        // The collapsing layout uses a separate text style for each state of the title.
        binding.toolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
    }

    private void setCollapse() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (isDataLoaded) {
                    // verticalOffset is 0 when fully expanded and minus the scroll range when
                    // fully collapsed. For example, with a range of 300 an offset of -300 gives
                    // 300 - 300 = 0, which counts as collapsed; an offset of -120 gives -180,
                    // which does not.
                    if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                        //  Collapsed
                        if (productName != null)
                            binding.toolbarLayout.setTitle(productName);
                        binding.tvLikeCount.setVisibility(View.GONE);
                    } else {
                        // Not collapsed
                        binding.toolbarLayout.setTitle(" ");
                        // Both branches hide the like count, so it never appears through this
                        // listener.
                        if (binding.fabLike.isShown())
                            binding.tvLikeCount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setAdapter() {
        binding.rvTicket.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the activity itself as its third argument, along with the shared
        // arlTickets list.
        adapter = new BarTicketAdapter(mContext, arlTickets, this);
        binding.rvTicket.setAdapter(adapter);
        binding.rvTicket.setVerticalScrollBarEnabled(true);
        // With nested scrolling off, the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        binding.rvTicket.setNestedScrollingEnabled(false);
    }

    @Override
    public void setListeners() {
        // Every listener is the activity itself, so each tap goes to the switch in onClick.
        binding.llContact.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.ivToggle.setOnClickListener(this);
        binding.fabLocation.setOnClickListener(this);
        binding.fabLike.setOnClickListener(this);
        binding.tvWriteReview.setOnClickListener(this);
        binding.tvViewReview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are dispatched by view id. An id with no case does nothing.
        switch (v.getId()) {
            case R.id.btn_continue:
                // At runtime the cast only checks that arlTick is an ArrayList, so setTicketData
                // must be given one, or this tap throws ClassCastException.
                startActivity(new Intent(mContext, CheckoutActivity.class).putExtra("product_id", productId).
                        putParcelableArrayListExtra("tickets_details", (ArrayList<? extends Parcelable>) arlTick));
                break;
            case R.id.btn_send:
                // validate runs first, so no request is sent for an empty or short phone number.
                if (validate()) {
                    if (CommonUtils.isOnline(mContext))
                        sendVenueDetail();
                    else
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                sendVenueDetail();
                            }
                        });
                }
                break;
            case R.id.fab_like:
                // The icon flips before the server answers. likeApi's onFailure flips it back
                // through toggleLike.
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    toggleLike();
                    likeApi();
                } else {
                    // Users who are not logged in go to MainActivity, with auth set to "NO",
                    // instead of liking.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.fab_location:
                // address is null until setData has run.
                CommonUtils.openMapDirection(mContext, address);
                break;
            case R.id.iv_toggle:
                // The icon is chosen from the state before toggling. An expanded description gets
                // the expand-more icon, because toggle is about to collapse it.
                binding.ivToggle.setImageResource(binding.etvDescription.isExpanded() ? R.drawable.ic_expand_more_grey1_24dp : R.drawable.ic_expand_less_grey1_24dp);
                binding.etvDescription.toggle();
                break;
            case R.id.ll_contact:
                // When checkIsMarshMallowVersion is true, a call needs the phone permission.
                // Request code REQUEST_CODE_CALL_PERMISSION makes onRequestPermissionsResult place the call once it is
                // granted.
                if (CheckPermission.checkIsMarshMallowVersion()) {
                    if (CheckPermission.checkCallPhonePermission(mContext))
                        CommonUtils.actionCall(mContext, contact);
                    else
                        CheckPermission.requestCallPhonePermission((Activity) mContext, CheckPermission.REQUEST_CODE_CALL_PERMISSION);
                } else
                    CommonUtils.actionCall(mContext, contact);
                break;
            case R.id.ll_more:
                // The fragment gets the product name and the plain-text description that setData
                // stored.
                Fragment fragment = new DetailsFragment();
                Bundle moreBundle = new Bundle();
                moreBundle.putString("header_text", productName);
                moreBundle.putString("desc", description);
                fragment.setArguments(moreBundle);
                // Laid over the whole screen; its back arrow pops it off again.
                CommonUtils.setFragmentSlideUp(fragment, true, this, android.R.id.content, "details");
                break;
            case R.id.ll_share:
                // Built from the bar name on screen plus message. Before any load, message is
                // null, and Java string concatenation appends the text "null".
                String shareMessage = "Hello friends, I am going to "+ binding.tvBarName.getText().toString().trim() +". Join me and enjoy your life with melnovik. " + message;
                CommonUtils.actionShare(mContext, shareMessage);
                break;
            case R.id.tv_view_review:
                startActivity(new Intent(mContext, ReviewListActivity.class).
                        putExtra("header_text", productName).
                        putExtra("event_id", productId));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.tv_write_review:
                if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                    // Any exception while building the dialog is printed and swallowed, so the tap
                    // then does nothing visible.
                    try {
                        showReviewDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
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
     * The row index passed back to NightLifeFragment.updateList when a like succeeds.
     */
    private int eventPosition;
    /**
     * Holds the review dialog most recently shown. Its close and Done handlers read this field
     * when tapped.
     */
    private AlertDialog alert;
    private EditText etReview;
    /**
     * from selects whether likes update NightLifeFragment; review holds the text copied from the
     * dialog for reviewWriteApi.
     */
    private String from, review = "";
    /**
     * Whole stars from the rating bar, sent by reviewWriteApi. It stays 0 until the user rates.
     */
    private int rating = 0;
    /**
     * isExpand tracks whether the review section has been revealed; isLike mirrors the heart icon;
     * isRating records that a star was chosen.
     */
    private boolean isExpand, isLike, isRating;
    private TextView tvCount;

    /**
     * Inflates the review dialog, wires its close button, star bar, text counter and Done button,
     * then shows it. Choosing a rating reveals the review section. Done requires a rating, copies
     * the text and sends it through reviewWriteApi when online.
     */
    @SuppressLint("InflateParams")
    private void showReviewDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A null parent is used because the dialog window does not exist yet. The lint suppression
        // above covers this.
        View dialogView = inflater.inflate(R.layout.review_dialog, null);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnDone = dialogView.findViewById(R.id.btn_done);
        tvCount = dialogView.findViewById(R.id.tv_char_count);
        etReview = dialogView.findViewById(R.id.et_review);
        final RatingBar ratingBar = dialogView.findViewById(R.id.rating_bar);
        final LinearLayout llRate = dialogView.findViewById(R.id.ll_rate);
        final LinearLayout llReview = dialogView.findViewById(R.id.ll_review);
        final ScrollView scrollRating = dialogView.findViewById(R.id.scroll_rating);
        alertDialog.setView(dialogView);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting isExpand lets the next rating in a new dialog go through the reveal
                // step again.
                isExpand = false;
                alert.dismiss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the rating is required. An empty review text is sent as is.
                if (validateReview()) {
                    isExpand = false;
                    review = etReview.getText().toString();
                    if (CommonUtils.isOnline(mContext))
                        reviewWriteApi(alert);
                    else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                        alert.dismiss();
                    }
                }
            }
        });
        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Up to 50 characters the counter reads "n/50": 12 characters shows "12/50". Past
                // 50 it shows only the count, so 63 shows "63". Clearing the text shows "0/50" but
                // leaves the counter's visibility unchanged.
                if (charSequence.length() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    if (charSequence.length() <= 50)
                        tvCount.setText(charSequence.length() + "/" + 50);
                    else
                        tvCount.setText(String.valueOf(charSequence.length()));
                } else
                    tvCount.setText(charSequence.length() + "/" + 50);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRating = true;
                // The float rating is cast down to whole stars, so 3.5 becomes 3. The parameter
                // named rating shadows the field, hence the qualified assignment.
                int starCount = (int) ratingBar.getRating();
                BarDetailActivity.this.rating = starCount;
                llReview.setVisibility(View.VISIBLE);
                if (!isExpand) {
                    isExpand = true;
                    llReview.setVisibility(View.VISIBLE);
                }
                // Scrolls to the bottom so the review field just shown is in view.
                scrollRating.fullScroll(View.FOCUS_DOWN);
            }
        });
        // alert is assigned from show(). The click handlers above read the field only when tapped,
        // by which time it is set.
        alert = alertDialog.show();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close the dialog; only the close icon, offline Done or a successful
        // submit do.
        alert.setCanceledOnTouchOutside(false);
    }

    private boolean validateReview() {
        // The only rule is that a star was chosen at some point; the rating value itself is not
        // checked here.
        if (!isRating) {
            CommonUtils.showToast(mContext, getString(R.string.rate_event_empty));
            return false;
        }
        return true;
    }

    private void eventDetailApi() {
        ApiRequest apiRequest = new ApiRequest();
        // Each coordinate is turned into text before encoding, so an unfixed location is sent as
        // "0.0".
        apiRequest.setSourceLong(CommonUtils.encodeBaseString(String.valueOf(longitude)));
        apiRequest.setSourceLat(CommonUtils.encodeBaseString(String.valueOf(latitude)));
        apiRequest.setId(CommonUtils.encodeBaseString(productId));
        // Shown before enqueueing. Both callbacks hide it, and onResponse does so before any
        // branching.
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledNightLifeDetail(apiRequest).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<EventDetailResponse> call, @NonNull Response<EventDetailResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // The status string is itself encoded and has to be decoded before it is
                        // compared.
                        String message = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (message.equalsIgnoreCase("1")) {
                            isDataLoaded = true;
                            // Success makes the content, image, buttons and app bar visible, keeps
                            // the like count hidden, and then fills the data.
                            binding.llParent.setVisibility(View.VISIBLE);
                            binding.svParent.setVisibility(View.VISIBLE);
                            binding.ivBar.setVisibility(View.VISIBLE);
                            binding.btnContinue.setVisibility(View.VISIBLE);
                            binding.fabLike.setVisibility(View.VISIBLE);
                            binding.fabLocation.setVisibility(View.VISIBLE);
                            binding.appBar.setVisibility(View.VISIBLE);
                            binding.tvLikeCount.setVisibility(View.GONE);
                            setData(response.body());
                        } else if (message.equalsIgnoreCase("0")) {
                            // Status "0" shows the server's decoded message and offers no retry.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            // Any other status shows the server message when there is one. Without
                            // one it offers the retry dialog.
                            if ((response.body() != null) && (response.body().getMsg() != null)) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        eventDetailApi();
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body or status, as with an HTTP error where Retrofit gives a
                        // null body, offers a retry.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                eventDetailApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            eventDetailApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<EventDetailResponse> call, @NonNull Throwable t) {
                // A transport failure offers a retry and hides the progress dialog.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        eventDetailApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * An empty field gives blank_phone, and fewer than 10 characters gives valid_phone. "98765"
     * fails and "9876543210" passes; longer input is accepted. Length is measured before trimming,
     * while sendVenueDetail trims.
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

    /**
     * Public, so code outside this class can switch the Continue button's colour. Only CommonUtils
     * colour helpers are called.
     */
    public void setEnableButton(boolean enable) {
        if (enable)
            CommonUtils.setEnableStateColor(binding.btnContinue, mContext);
        else
            CommonUtils.setDisableStateColor(binding.btnContinue, mContext);
    }

    private void sendVenueDetail() {
        ApiRequest apiRequest = new ApiRequest();
        // The phone number is trimmed and encoded, and sent with the product id.
        apiRequest.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString().trim()));
        apiRequest.setId(CommonUtils.encodeBaseString(productId));
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledSendVenueDetail(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String message = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (message.equalsIgnoreCase("1")) {
                            // On success a thank-you toast names the product and the phone field
                            // is cleared. The response carries no other data.
                            CommonUtils.showToast(mContext, "Thank you for your interest. We'll send you the " + productName + " venue details shortly.");
                            binding.etMobile.setText("");
                        } else if (message.equalsIgnoreCase("0")) {
                            // The status handling and retry dialogs match eventDetailApi, but a
                            // retry sends whatever number is in the field at that moment.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if ((response.body() != null) && (response.body().getMsg() != null)) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        sendVenueDetail();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                sendVenueDetail();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            sendVenueDetail();
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        sendVenueDetail();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Applies each response field only when it is non-null, decoding it first. Fields that are
     * missing leave the views and stored values as they were.
     */
    private void setData(EventDetailResponse response) {
        if (response.getInterested() != null) {
            // isLike is set together with the icon so that toggleLike later flips from the
            // server's state.
            if (CommonUtils.decodeBaseString(response.getInterested()).equalsIgnoreCase("1")) {
                binding.fabLike.setImageResource(R.mipmap.heart_2);
                isLike = true;
            } else {
                binding.fabLike.setImageResource(R.mipmap.heart);
                isLike = false;
            }
        }
        if (response.getInterestCount() != null) {
            // The interest count is set on a view that stays hidden.
            binding.tvLikeCount.setText(CommonUtils.decodeBaseString(response.getInterestCount()));
        }
        if (response.getProductName() != null) {
            binding.tvBarName.setText(CommonUtils.decodeBaseString(response.getProductName()));
        }
        if (response.getUserReviewStatus() != null) {
            // A decoded "YES" means this user has already reviewed, so the write-review link is
            // hidden.
            if (CommonUtils.decodeBaseString(response.getUserReviewStatus()).equalsIgnoreCase("YES")) {
                binding.tvWriteReview.setVisibility(View.GONE);
            } else {
                binding.tvWriteReview.setVisibility(View.VISIBLE);
            }
        }
        if (response.getDescription() != null) {
            // Android N and above use the flags overload of Html.fromHtml. Older versions use the
            // single-argument form and pass the result through CommonUtils.trim.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.etvDescription.setText(Html.fromHtml(CommonUtils.decodeBaseString(response.getDescription()), 8));
            } else {
                binding.etvDescription.setText(CommonUtils.trim(Html.fromHtml(CommonUtils.decodeBaseString(response.getDescription()))));
            }
            // The full text, for the "more" screen.
            description = binding.etvDescription.getText().toString();
        }
        if (response.getAddress() != null) {
            binding.tvLocation.setText(CommonUtils.decodeBaseString(response.getAddress()));
            // The decoded address is kept for the map button as well as shown.
            address = CommonUtils.decodeBaseString(response.getAddress());
        }
        if (response.getDistance() != null) {
            binding.tvDistance.setText(CommonUtils.decodeBaseString(response.getDistance()));
        }
        // Each deal is copied into a new DealModel with shown set to false and appended to the
        // adapter's list. One notify covers the whole batch.
        if (response.getDeals() != null) {
            if (response.getDeals().size() > 0) {
                for (int i = 0; i < response.getDeals().size(); i++) {
                    DealModel dealModel = new DealModel();
                    dealModel.setDealId(response.getDeals().get(i).getDealId());
                    dealModel.setDealAmount(response.getDeals().get(i).getDealAmount());
                    dealModel.setDealName(response.getDeals().get(i).getDealName());
                    dealModel.setDealDescription(response.getDeals().get(i).getDealDescription());
                    dealModel.setDealTerms(response.getDeals().get(i).getDealTerms());
                    dealModel.setShown(false);
                    arlTickets.add(dealModel);
                }
                adapter.notifyDataSetChanged();
            }
        }
        if (response.getImage() != null) {
            RequestOptions options = new RequestOptions();
            // The thumbnail shows while Glide loads the decoded image URL, and stays if the load
            // fails.
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext).load(CommonUtils.decodeBaseString(response.getImage())).apply(options).into(binding.ivBar);
        }
        if (response.getMobile() != null) {
            contact = CommonUtils.decodeBaseString(response.getMobile());
        }
        if (response.getUrl() != null) {
            // The URL becomes the end of the share text built in onClick.
            message = CommonUtils.decodeBaseString(response.getUrl());
        }
        // The raw value is checked for empty and the decoded value for "0"; either, or null, gives
        // a grey "---". A decoded "4" is parsed to 4.0, shown as "4.0" on red. Text that is not a
        // number makes parseDouble throw.
        if (response.getRating() != null && !response.getRating().equalsIgnoreCase("") && !CommonUtils.decodeBaseString(response.getRating()).equalsIgnoreCase("0")) {
            double rate = Double.parseDouble(CommonUtils.decodeBaseString(response.getRating()));
            binding.tvRating.setText(String.valueOf(rate));
            binding.tvRating.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fill_red));
        } else {
            binding.tvRating.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fill_grey));
            binding.tvRating.setText("---");
        }
        // The emptiness test is on the raw encoded note. A non-empty note shows the offer row with
        // the decoded HTML.
        if (response.getOfferNote() != null && !response.getOfferNote().equalsIgnoreCase("")) {
            binding.llOffer.setVisibility(View.VISIBLE);
            binding.tvOfferUsage.setText(Html.fromHtml(CommonUtils.decodeBaseString(response.getOfferNote())));
        } else
            binding.llOffer.setVisibility(View.GONE);
    }

    /** Flips the heart icon and isLike together. */
    private void toggleLike() {
        if (isLike) {
            binding.fabLike.setImageResource(R.mipmap.heart);
            isLike = false;
        } else {
            binding.fabLike.setImageResource(R.mipmap.heart_2);
            isLike = true;
        }
    }

    /**
     * Shows no progress dialog. On network failure the like icon and flag are restored and a
     * message is shown. On status "1" the returned
     * count goes into the like count view as received, without decoding.
     */
    private void likeApi() {
        ApiRequest apiRequest = new ApiRequest();
        // Only the encoded product id is sent. The server's reply decides the new count.
        apiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        APIExecutor.getApiService(mContext).calledLikeEvents(apiRequest).enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String message = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (message.equalsIgnoreCase("1")) {
                            if (response.body().getInterestcount() != null)
                                binding.tvLikeCount.setText(response.body().getInterestcount());
                            try {
                                // Only screens opened with from set to "night_life" push the new
                                // count back through the static NightLifeFragment.updateList; any
                                // exception there is printed.
                                if (from != null && from.equalsIgnoreCase("night_life"))
                                    NightLifeFragment.updateList(eventPosition, response.body().getInterestcount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A missing body or status shows the message but leaves the icon as
                        // toggled, unlike onFailure.
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                toggleLike();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    /**
     * Takes the dialog so that it can be closed on success. The rating and review fields must
     * already hold the user's input.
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
            public void onResponse(@NonNull Call<EventDetailResponse> call, @NonNull Response<EventDetailResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String message = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (message.equalsIgnoreCase("1")) {
                            CommonUtils.showToast(getApplicationContext(), getString(R.string.review_submitted_successfully));
                            // After a successful submit the write-review link is hidden, matching
                            // the "YES" state that setData handles.
                            binding.tvWriteReview.setVisibility(View.GONE);
                            // The dialog closes only when the response carries a review count.
                            // Otherwise it stays open after the toast.
                            if (response.body().getReviewCount() != null)
                                alert.dismiss();
                            CommonUtils.hideSoftKeyboard((Activity) mContext);
                        } else if (message.equalsIgnoreCase("0")) {
                            // Status "0" shows a generic message and keeps the dialog open for
                            // another try.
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
            public void onFailure(@NonNull Call<EventDetailResponse> call, @NonNull Throwable t) {
                // A transport failure only hides the progress dialog. The dialog stays open with
                // the user's input.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked in each case.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CheckPermission.REQUEST_CODE_LOCATION_AUDIO_PERMISSION:
                // Granted location repeats askLocationPermission's load sequence.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CommonUtils.isOnline(mContext)) {
                        findLocation();
                        if (CommonUtils.isOnline(mContext))
                            eventDetailApi();
                        else
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isSuccess) {
                                    eventDetailApi();
                                }
                            });
                    } else
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                eventDetailApi();
                            }
                        });
                } else {
                    // On denial only a toast appears, and no detail load starts.
                    CommonUtils.showToast(mContext, getString(R.string.location_not_enable));
                }
                break;

            case CheckPermission.REQUEST_CODE_CALL_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    CommonUtils.actionCall(mContext, contact);
                else
                    CommonUtils.showToast(mContext, "Permission denied.");
                break;
        }
    }

    private void findLocation() {
        // GPSTracker is built with the application context, and the coordinates are read once into
        // the fields that eventDetailApi sends.
        GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();
        // Both values are written at error level through LogUtils.
        LogUtils.errorLog("latitude", String.valueOf(latitude));
        LogUtils.errorLog("longitude", String.valueOf(longitude));
    }

    /**
     * Public, so code outside this class can supply the chosen tickets. The reference is stored as
     * given, and the Continue tap needs it to be an ArrayList.
     */
    public void setTicketData(List<DealModel> arlTick) {
        this.arlTick = arlTick;
    }
}
