/*
 * Runs the ticket booking screen: it loads a ticket's details from the server, lets the user pick
 * a quantity and optional discounts, creates a booking and then either hands off to a payment
 * screen or reports the order as paid. onCreate reads the intent extras and calls
 * bookingDetailsApi, whose success path calls setData to fill the form and seed amount, gstRate
 * and the handling-fee fields. calculateTotal turns the pre-tax amount into grandTotal, and
 * calculateWalletDeduction, calculateNewGrandTotal or calculateNewGrandTotalDiscount then derive
 * the grand total text that is shown. Proceed runs validateDetails, goToConfirmation and bookApi;
 * the booking response leads to pay() or straight to orderStatusApi, and onActivityResult sends
 * the payment result to orderStatusApi. Most of the pricing state lives in shared fields, so each
 * handler recomputes totals in a fixed order: calculateTotal first, then one of the deduction
 * methods.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melnovik.R;
import com.melnovik.adapter.TicketItemsAdapter;
import com.melnovik.databinding.ActivityBookingDetailsBinding;
import com.melnovik.databinding.DialogPromoCodeBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkCancelInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.model.TicketsDetails;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BookingDetailsResponse;
import com.melnovik.retrofitwebservice.BookingRequest;
import com.melnovik.retrofitwebservice.DetailModel;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingDetailsActivity extends BaseActivity {

    /**
     * GST amount from the most recent calculateTotal call; bookApi sends it with the booking.
     */
    private double gst = 0;
    /**
     * Pre-tax base price: the unit price of a single ticket from setData, or for multiple tickets
     * the sum of the listed item totals; the stepper handlers multiply it by the chosen count.
     */
    private double amount = 0;
    /**
     * Tickets still available as reported by the server; it caps maxQty, and at zero or less the
     * stepper is disabled and shows the sold-out label.
     */
    private int qty;
    private ActivityBookingDetailsBinding binding;
    /**
     * Quantity stepper bounds; setData replaces both from the response, and btn_plus also stops at
     * a hard limit of 10.
     */
    private int minQty = 1;
    private int maxQty = 1;
    /**
     * Total including GST and the handling fee as set by calculateTotal, or the discounted amount
     * a successful promo code returns; it is the base for the wallet deduction and the grand total
     * bookApi sends.
     */
    private double grandTotal = 0;
    /**
     * Copy of the grand total that calculateNewGrandTotal takes its promo-balance percentage from.
     */
    private double mGrandTotal = 0;
    private Context mContext;
    public static final String TAG = "PayUMoneySDK";
    private String ticketId = "";
    private String ticketType;
    private String date = "";
    /**
     * mobile holds the number prefilled from the server or read from the field on proceed;
     * otpValue is the last generated code; fcmToken is read once in onCreate and sent by
     * checkRegister.
     */
    private String mobile, otpValue, fcmToken;
    private String productId = "";
    /**
     * GST rate as a whole-number percentage, parsed in setData; 0 until then.
     */
    private int gstRate = 0;
    private AlertDialog alert;
    private int count;
    /**
     * Item list passed in the intent for the multiple ticket type; setTicketDetails reads it.
     */
    private ArrayList<TicketsDetails> ticketsDetails;
    /**
     * Sum of the item totals for multiple tickets, built in setTicketDetails and used as amount by
     * setData.
     */
    private double totalFloat;
    /**
     * Grand total text split on spaces; goToConfirmation fills it, and getAmount parses index 1.
     */
    private String[] price;
    /**
     * Id and quantity pairs sent as the booking details; each rebuild clears it before adding
     * entries.
     */
    private List<DetailModel> arlDetails = new ArrayList<>();
    private String txnStatus = "";
    private String txnId;
    /**
     * Amounts taken from the wallet and from the promo balance by the last total calculation;
     * orderStatusApi reports both.
     */
    private double walletDeduction = 0, promoDeduction = 0;
    /**
     * Promo code text and the cashback and discount values the promo response returns, all sent to
     * orderStatusApi.
     */
    private String mPromo = "", mCashBack = "", mDiscountAmount = "", mDiscountType = "", mDiscount = "";
    /**
     * "1" while a promo code is in effect; calculateTotal resets it to "0" and asks the server to
     * reprice the code, and a successful reply sets it back to "1".
     */
    private String isPromoCodeApplied = "0";
    private double total;
    private double newTotal;
    private double mGrandTotalWallet;
    /**
     * Balances and percentages are kept as decoded strings and parsed on every calculation; id
     * keeps the ticket id as it arrives and is decoded when a DetailModel is built.
     */
    private String promoBalance, walletBalance, promoPercentage, dealPercentage, id = "";
    private double totalGrandTotal = 0;
    private String desc = "";
    /**
     * mAmount is the pre-tax amount for the current quantity, so toggling the checkboxes can
     * rebuild totals from it; mInternetHandling is the computed handling fee in currency.
     */
    private double mAmount, mInternetHandling;
    /**
     * Handling fee value and its type ("fixed" or "percentage") as decoded from the details
     * response.
     */
    private String mInternetHandlingFee = "", mInternetHandlingFeeType = "";
    /**
     * Gateway name sent to orderStatusApi; onActivityResult replaces it with the platform the
     * payment screen reports.
     */
    private String platform = "Paytm";
    private int totalQty;
    private DialogPromoCodeBinding dialogBinding;
    /**
     * Only ever set to true, by calculateNewGrandTotal once a promo-balance percentage deduction
     * has been worked out; it controls the "promotional applied" label.
     */
    private boolean isPromoApplied;

    /*
     * Returns the SHA-512 digest of the given string as lowercase hex.
     * */
    public static String hashCal(String str) {
        // The bytes come from the platform's default charset, so the digest covers that encoding
        // of the string.
        byte[] hashseq = str.getBytes();
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();

            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255 before hex conversion, so
                // a byte of -1 gives "ff" rather than a sign-extended value.
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                // Single-digit hex values are padded, so 0x0a becomes "0a" and each byte always
                // adds two characters, 128 for the full SHA-512 digest.
                if (hex.length() == 1) hexString.append("0");
                hexString.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {
        }
        return hexString.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every view access in the class goes through
        // this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_details);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();

        // The token is read once here and only used later, as a request field in checkRegister.
        fcmToken = FirebaseInstanceId.getInstance().getToken();

        // The extras must be read before the ticket-type branch below, because ticketType is only
        // ever set from the intent.
        mGetIntent();
        findIds();
        setAdapter();
        setListeners();
        initView();
        // Cleared here so that only a number returned by the details response counts as prefilled;
        // otherwise proceed reads it from the input field.
        mobile=null;
        // For "single", the details are fetched only when online, and without a connection the
        // retry dialog fetches them once OK is pressed. For "multiple", the item list is shown and
        // setTicketDetails runs right away; it computes totalFloat before the asynchronous
        // response reaches setData, which reads it. Any other type goes straight to the retry
        // dialog.
        if (ticketType.equalsIgnoreCase("single")) {
            if (CommonUtils.isOnline(BookingDetailsActivity.this)) {
                bookingDetailsApi();

                binding.recyclerTicketItems.setVisibility(View.GONE);
                binding.llTicketType.setVisibility(View.VISIBLE);
                binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isStatus) {
                        bookingDetailsApi();
                    }
                });
            }

        } else if (ticketType.equalsIgnoreCase("multiple")) {
            binding.recyclerTicketItems.setVisibility(View.VISIBLE);
            binding.llTicketType.setVisibility(View.GONE);
            binding.tvDesc.setVisibility(View.GONE);
            bookingDetailsApi();
            setTicketDetails();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isStatus) {
                    bookingDetailsApi();
                }
            });
        }
    }

    private void initView() {
        // The promo-balance checkbox appears only for a logged-in user, so calculateNewGrandTotal
        // can only be triggered from it for such users.
        if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
            binding.cbPromo.setVisibility(View.VISIBLE);
        } else {
            binding.cbPromo.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        // Sets up a vertical list with the default animations for the multiple-ticket items; the
        // adapter is attached later in setTicketDetails.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerTicketItems.setLayoutManager(linearLayoutManager);
        binding.recyclerTicketItems.setVerticalScrollBarEnabled(true);
        binding.recyclerTicketItems.setNestedScrollingEnabled(true);
        binding.recyclerTicketItems.setItemAnimator(new DefaultItemAnimator());

    }

    private void mGetIntent() {
        // Each extra is copied only when present, so ticketId, productId and date keep their empty
        // defaults; ticketType has no default and stays null if the extra is missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("ticket_id") != null) {
                ticketId = bundle.getString("ticket_id");
            }
            if (bundle.getString("ticket_type") != null) {
                ticketType = bundle.getString("ticket_type");
            }
            if (bundle.getString("product_id") != null) {
                productId = bundle.getString("product_id");
            }
            if (getIntent().getStringExtra("date") != null) {
                date = getIntent().getStringExtra("date");
            }
            // Unchecked cast: the serialized extra is assumed to be an ArrayList of
            // TicketsDetails.
            if (bundle.getSerializable("tickets_details") != null) {
                ticketsDetails = (ArrayList<TicketsDetails>) bundle.getSerializable("tickets_details");
            }
        }
    }

    private void setTicketDetails() {
        // Binds the item list to the adapter, then derives the amount and quantities from each
        // item's display text.
        TicketItemsAdapter ticketItemsAdapter = new TicketItemsAdapter(getApplicationContext(), ticketsDetails);
        binding.recyclerTicketItems.setAdapter(ticketItemsAdapter);
        for (TicketsDetails ticketsDetails : ticketsDetails) {
            // The total text is split on spaces and token 1 parsed, so a text of "A 250.5" adds
            // 250.5; the text must have a number as its second space-separated token.
            String amount[] = ticketsDetails.getTvTicketAccountTotalAmount().split(" ");
            totalFloat = totalFloat + Float.parseFloat(amount[1]);

            // The detail text is split on " x " and the part before it is the quantity, so "2 x
            // 150" counts 2 tickets.
            String qty[] = ticketsDetails.getTvTicketAccountDeatil().split(" x ");
            totalQty = totalQty + Integer.parseInt(qty[0]);
        }
        arlDetails.clear();

        for (int i = 0; i < ticketsDetails.size(); i++) {
            // totalQty is reset for every item, so each DetailModel carries only its own item's
            // quantity, and after the loop totalQty holds the last item's count rather than the
            // sum from the first loop.
            totalQty = 0;
            DetailModel detailModel = new DetailModel();
            detailModel.setId(ticketsDetails.get(i).getId());
            String qty[] = ticketsDetails.get(i).getTvTicketAccountDeatil().split(" x ");
            totalQty = totalQty + Integer.parseInt(qty[0]);
            detailModel.setQty(String.valueOf(totalQty));
            arlDetails.add(detailModel);
        }
    }

    @Override
    public void findIds() {

    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.book_ticket);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        // The activity itself handles these clicks through onClick below.
        binding.btnProceed.setOnClickListener(this);
        binding.btnMinus.setOnClickListener(this);
        binding.btnPlus.setOnClickListener(this);
        binding.llPromo.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer.tvKnowMore.setOnClickListener(this);

        // The promo-balance and deal checkboxes exclude each other. Checking promo unchecks deal,
        // which, if deal was checked, runs its listener's unchecked branch first. calculateTotal
        // then rebuilds the base total from mAmount before the promo-balance deduction is applied.
        // Unchecking zeroes promoDeduction and shows the wallet-only total.
        binding.cbPromo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    binding.cbDeal.setChecked(false);

                    calculateTotal(mAmount, gstRate);

                    calculateNewGrandTotal();

                    if (isPromoApplied) {
                        binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPromotionalApplied.setVisibility(View.GONE);
                    }
                } else {
                    promoDeduction = 0;
                    calculateWalletDeduction();
                    binding.tvPromotionalApplied.setVisibility(View.GONE);
                    binding.tvLowPromoBalance.setVisibility(View.GONE);
                }
            }
        });
        // Checking the deal box unchecks promo, whose listener then zeroes promoDeduction, before
        // the deal discount is worked out. Unchecking it rebuilds the undiscounted total from
        // mAmount, which the discount never changes, and applies the wallet again.
        binding.cbDeal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.cbPromo.setChecked(false);

                    calculateNewGrandTotalDiscount();
                } else {
                    calculateTotal(mAmount, gstRate);
                    calculateWalletDeduction();
                }
            }
        });
        binding.tvDesc.setOnClickListener(this);
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_proceed:
                // Validation failures stop here with a snackbar. A missing mobile means the server
                // did not prefill it. In that case the permissions are requested if they are not
                // all granted, and the user has to tap proceed again after granting them. If they
                // are already granted, the number is taken from the input field.
                if (validateDetails(v)) {
                    if (mobile == null || mobile.equalsIgnoreCase("")) {
                        if (!CheckPermission.hasPermissions(getApplicationContext(), AppConstant.PERMISSIONS)) {
                            ActivityCompat.requestPermissions(BookingDetailsActivity.this, AppConstant.PERMISSIONS, AppConstant.PERMISSION_ALL);
                        } else {
                            mobile = binding.etMobile.getText().toString();
                            goToConfirmation();
                        }
                    } else {
                        goToConfirmation();
                    }
                }
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.btn_minus:
                try {
                    // The count is read back from the displayed number. When that shows the
                    // sold-out label, parseInt throws, the catch below swallows it, and nothing
                    // changes.
                    count = Integer.parseInt(binding.btnNumber.getText().toString());
                    // At or below minQty the minus button is only disabled. Otherwise the count
                    // drops by one, and minus is disabled once it reaches 1.
                    if (count <= minQty) {
                        CommonUtils.setDisableState(binding.btnMinus);
                        CommonUtils.setEnableState(binding.btnPlus);
                    } else {
                        CommonUtils.setEnableState(binding.btnMinus);
                        CommonUtils.setEnableState(binding.btnPlus);

                        count--;
                        if (count == 1) {
                            CommonUtils.setDisableState(binding.btnMinus);
                            CommonUtils.setEnableState(binding.btnPlus);
                        }
                        binding.btnNumber.setText(String.valueOf(count));
                        binding.tvQty.setText(String.valueOf(count));
                        totalQty = count;
                        // Example: a unit amount of 200 and a count going from 3 to 2 gives total
                        // 400, which becomes mAmount and feeds calculateTotal for GST and the fee.
                        total = amount * count;
                        mAmount = total;
                        LogUtils.errorLog("amount", String.valueOf(amount));

                        calculateTotal(total, gstRate);

                        // The single-ticket detail list is rebuilt with the new count, so bookApi
                        // always sends exactly one entry for this ticket.
                        arlDetails.clear();
                        DetailModel detailModel = new DetailModel();
                        detailModel.setId(CommonUtils.decodeBaseString(id));
                        detailModel.setQty(String.valueOf(count));
                        arlDetails.add(detailModel);

                        // After calculateTotal has reset the totals, the matching deduction is
                        // applied again so the grand total stays consistent with the checkbox
                        // state.
                        if (binding.cbPromo.isChecked()) {
                            calculateNewGrandTotal();

                            if (isPromoApplied) {
                                binding.tvLowPromoBalance.setVisibility(View.GONE);

                                binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvPromotionalApplied.setVisibility(View.GONE);
                                binding.tvLowPromoBalance.setVisibility(View.GONE);
                            }
                        } else {
                            calculateWalletDeduction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_plus:
                try {
                    count = Integer.parseInt(binding.btnNumber.getText().toString());
                    // Two caps apply: maxQty from the server and a fixed limit of 10. With maxQty
                    // 4 and count 4 the tap only disables plus; with maxQty 20, going from 9 to 10
                    // increments and then disables plus.
                    if (count >= maxQty) {
                        CommonUtils.setDisableState(binding.btnPlus);
                        CommonUtils.setEnableState(binding.btnMinus);
                    } else if (count >= 10) {
                        CommonUtils.setDisableState(binding.btnPlus);
                        CommonUtils.setEnableState(binding.btnMinus);
                    } else {
                        CommonUtils.setEnableState(binding.btnPlus);
                        CommonUtils.setEnableState(binding.btnMinus);
                        count++;
                        if (count == 10) {
                            CommonUtils.setDisableState(binding.btnPlus);
                            CommonUtils.setEnableState(binding.btnMinus);
                        }
                        binding.btnNumber.setText(String.valueOf(count));
                        binding.tvQty.setText(String.valueOf(count));
                        totalQty = count;
                        LogUtils.errorLog("amount", String.valueOf(amount));

                        // Same recomputation as the minus path: for example, amount 150 and a new
                        // count of 3 give total 450 as the new pre-tax amount.
                        total = amount * count;
                        mAmount = total;
                        calculateTotal(total, gstRate);

                        arlDetails.clear();
                        DetailModel detailModel = new DetailModel();
                        detailModel.setId(CommonUtils.decodeBaseString(id));
                        detailModel.setQty(String.valueOf(count));
                        arlDetails.add(detailModel);

                        if (binding.cbPromo.isChecked()) {
                            calculateNewGrandTotal();

                            if (isPromoApplied) {
                                binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
                                binding.tvLowPromoBalance.setVisibility(View.GONE);
                            } else {
                                binding.tvPromotionalApplied.setVisibility(View.GONE);
                                binding.tvLowPromoBalance.setVisibility(View.GONE);
                            }
                        } else {
                            calculateWalletDeduction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_promo:
                showPromoDialog();
                break;
            case R.id.ll_refer:
                // A stored user id of "unauthorized_user" sends the user to MainActivity with auth
                // "NO" instead of the referral screen; the other branch opens ReferActivity
                // directly.
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.tv_know_more:
                // Same routing as the referral row: unauthenticated users go to MainActivity,
                // others to ReferActivity.
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("auth", "NO");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.tv_desc:
                // Shows the description that setData stored for single tickets; both dialog
                // callbacks do nothing.
                CommonUtils.showOkDialog(mContext, false, false,
                        0, getString(R.string.details), desc, new CallbackOkCancelInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {

                            }

                            @Override
                            public void onFailure(boolean isSuccess) {

                            }
                        });
                break;
        }
    }

    /**
     * Builds a new promo dialog on each call and keeps its binding and AlertDialog in fields,
     * because promoApi's asynchronous callbacks update and dismiss them.
     */
    private void showPromoDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_promo_code, null, false);
        dialogBinding = DataBindingUtil.bind(dialogView);
        builder.setView(dialogView);
        // The dialog is not cancelable, so only the close icon or a successful promo response
        // dismisses it.
        builder.setCancelable(false);
        dialogBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(dialogBinding.etPromo.getText().toString())) {
                    CommonUtils.showToast(mContext, mContext.getString(R.string.empty_promo_code));
                } else {
                    // The code is saved before the request so that calculateTotal can re-send it
                    // later when the amount changes.
                    mPromo = dialogBinding.etPromo.getText().toString();
                    promoApi(dialogBinding.etPromo.getText().toString());
                }
            }
        });
        dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert = builder.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
    }

    private void promoApi(final String promoCode) {
        // All dialog controls are disabled while the request is in flight, and every response
        // branch and onFailure enable them again, except the success branch, which keeps them
        // locked.
        CommonUtils.setDisableState(dialogBinding.btnApply);
        CommonUtils.setDisableState(dialogBinding.etPromo);
        CommonUtils.setDisableState(dialogBinding.ivClose);
        dialogBinding.btnApply.setText(R.string.verifying);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPromoCode(CommonUtils.encodeBaseString(promoCode));
        // The current grandTotal is sent as the amount to discount, so the server prices the code
        // against the total after GST and the handling fee.
        apiRequest.setAmount(CommonUtils.encodeBaseString(String.valueOf(grandTotal)));
        apiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        APIExecutor.getApiService(mContext).calledPromoApi(apiRequest).enqueue(new Callback<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", strCode);
                        // Status "1" means the code was accepted: the dialog and the promo row
                        // stay disabled, the code is shown in uppercase, and the flag that lets
                        // calculateTotal reprice it is set. Status "0" shows the server message,
                        // and any other status just re-enables the dialog.
                        if (strCode.equalsIgnoreCase("1")) {
                            CommonUtils.setDisableState(dialogBinding.btnApply);
                            CommonUtils.setDisableState(dialogBinding.etPromo);
                            CommonUtils.setDisableState(binding.llPromo);
                            CommonUtils.setDisableState(dialogBinding.ivClose);
                            binding.tvPromo.setText("Promo code '" + promoCode.toUpperCase() + "' applied*.");
                            isPromoCodeApplied = "1";dialogBinding.btnApply.setText(R.string.applied);

                            if (response.body().getAmount() != null) {
                                // The returned amount replaces all three grand totals. For
                                // example, if 1000 was sent and 900 comes back, the wallet and
                                // promo-balance deductions below start from 900.
                                grandTotal = Double.parseDouble(CommonUtils.decodeBaseString(response.body().getAmount()));
                                mGrandTotal = Double.parseDouble(CommonUtils.decodeBaseString(response.body().getAmount()));
                                mGrandTotalWallet = Double.parseDouble(CommonUtils.decodeBaseString(response.body().getAmount()));
                                totalGrandTotal = mGrandTotal;

                            }
                            if (response.body().getCashBack() != null) {
                                mCashBack = CommonUtils.decodeBaseString(response.body().getCashBack());
                            }
                            if (response.body().getDiscount() != null) {
                                mDiscount = CommonUtils.decodeBaseString(response.body().getDiscount());
                            }
                            if (response.body().getDiscountType() != null) {
                                mDiscountType = CommonUtils.decodeBaseString(response.body().getDiscountType());
                            }
                            if (response.body().getDiscountAmount() != null) {
                                mDiscountAmount = CommonUtils.decodeBaseString(response.body().getDiscountAmount());
                            }

                            // The deduction matching the promo checkbox is applied to the new
                            // total before the dialog closes.
                            if (binding.cbPromo.isChecked()) {
                                calculateNewGrandTotal();

                                if (isPromoApplied) {
                                    binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
                                    binding.tvLowPromoBalance.setVisibility(View.GONE);
                                } else {
                                    binding.tvPromotionalApplied.setVisibility(View.GONE);
                                    binding.tvLowPromoBalance.setVisibility(View.GONE);
                                }
                            } else {
                                calculateWalletDeduction();
                            }
                            alert.dismiss();

                        } else if (strCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            CommonUtils.setEnableState(dialogBinding.btnApply);
                            CommonUtils.setEnableState(dialogBinding.etPromo);
                            CommonUtils.setEnableState(dialogBinding.ivClose);
                            dialogBinding.btnApply.setText(R.string.apply);
                        } else {
                            CommonUtils.setEnableState(dialogBinding.btnApply);
                            CommonUtils.setEnableState(dialogBinding.etPromo);
                            CommonUtils.setEnableState(dialogBinding.ivClose);
                            dialogBinding.btnApply.setText(R.string.apply);
                        }
                    } else {
                        // A missing body or empty status is reported as a weak connection, and the
                        // dialog is unlocked so the user can try again.
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                        CommonUtils.setEnableState(dialogBinding.btnApply);
                        CommonUtils.setEnableState(dialogBinding.etPromo);
                        CommonUtils.setEnableState(dialogBinding.ivClose);
                        dialogBinding.btnApply.setText(R.string.apply);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                    CommonUtils.setEnableState(dialogBinding.btnApply);
                    CommonUtils.setEnableState(dialogBinding.etPromo);
                    CommonUtils.setEnableState(dialogBinding.ivClose);
                    dialogBinding.btnApply.setText(R.string.apply);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A network failure only unlocks the dialog; no message is shown.
                CommonUtils.setEnableState(dialogBinding.btnApply);
                CommonUtils.setEnableState(dialogBinding.etPromo);
                dialogBinding.btnApply.setText(R.string.apply);
                CommonUtils.setEnableState(dialogBinding.ivClose);
            }
        });
    }

    private void bookingDetailsApi() {
        ApiRequest apiRequest = new ApiRequest();
        // Product and ticket ids are passed through CommonUtils.encodeBaseString, as are all
        // request fields in this class; response fields go through decodeBaseString.
        apiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        apiRequest.setTicketId(CommonUtils.encodeBaseString(ticketId));
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledBookingDetails(apiRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                // The progress dialog shown above is hidden on every response path and in
                // onFailure.
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", strCode);
                        // Only status "1" reveals the form and the referral section and fills the
                        // data. Status "0", or another status with a message, only shows a toast.
                        // Another status without a message, a missing body, a null response or a
                        // network failure all offer a retry dialog that calls this method again.
                        if (strCode.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            binding.llRefer.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());
                        } else if (strCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }else {
                            if(response.body()!=null && response.body().getMsg()!=null){
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            }else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        bookingDetailsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                bookingDetailsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            bookingDetailsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        bookingDetailsApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(BookingDetailsResponse body) {

        // The stepper starts at minQty, so minus begins disabled and plus enabled.
        CommonUtils.setDisableState(binding.btnMinus);
        CommonUtils.setEnableState(binding.btnPlus);
        if (body.getTicketName() != null) {
            binding.tvTicketName.setText(CommonUtils.decodeBaseString(body.getTicketName()));
        }
        if (body.getInternetHandlingFee() != null) {
            // The fee row is shown only when the decoded fee is not "0", but the fee string is
            // stored either way, so calculateTotal still works with a zero fee.
            if(!CommonUtils.decodeBaseString(body.getInternetHandlingFee()).equalsIgnoreCase("0")) {
                binding.llInternetHandling.setVisibility(View.VISIBLE);
                if (body.getInternetHandlingFeeType() != null) {
                    mInternetHandlingFeeType = CommonUtils.decodeBaseString(body.getInternetHandlingFeeType());

                    if (CommonUtils.decodeBaseString(body.getInternetHandlingFeeType()).equalsIgnoreCase("fixed")) {
                        binding.tvInternetHandlingRate.setText("Internet Handling Fee" + "@ " + getString(R.string.rupees) + CommonUtils.decodeBaseString(body.getInternetHandlingFee()));
                    } else if (CommonUtils.decodeBaseString(body.getInternetHandlingFeeType()).equalsIgnoreCase("percentage")) {
                        binding.tvInternetHandlingRate.setText("Internet Handling Fee" + "@" + CommonUtils.decodeBaseString(body.getInternetHandlingFee()) + "%");
                    }
                }
            }
            // Stored decoded; calculateTotal and calculateInternet parse it as an integer, so it
            // must decode to a whole number.
            mInternetHandlingFee = CommonUtils.decodeBaseString(body.getInternetHandlingFee());

        }
        if (body.getDate() != null) {
            binding.tvDate.setText(CommonUtils.decodeBaseString(body.getDate()));
        }
        if (body.getTime() != null) {
            binding.tvTime.setText(CommonUtils.decodeBaseString(body.getTime()));
        }
        if (body.getGst() != null) {
            if(!CommonUtils.decodeBaseString(body.getGst()).equalsIgnoreCase("0")) {
                binding.llGst.setVisibility(View.VISIBLE);
            }
            // The decoded GST must be an integer string for parseInt. Its row is shown only when
            // it is not "0".
            gstRate = Integer.parseInt(CommonUtils.decodeBaseString(body.getGst()));
            binding.tvGstRate.setText("GST" + "@" + CommonUtils.decodeBaseString(body.getGst()) + "%");
        }
        // Single tickets take their price, stepper bounds and sold-out state from the response.
        // Multiple tickets use the total that setTicketDetails already computed.
        if(ticketType.equalsIgnoreCase("single")){
            if (body.getDescription() != null) {
                desc = CommonUtils.decodeBaseString(body.getDescription());
            }
            // A sold flag of "1" disables both stepper buttons and turns proceed into a disabled
            // sold-out button.
            if(body.getSold()!=null && CommonUtils.decodeBaseString(body.getSold()).equalsIgnoreCase("1")){
                CommonUtils.setDisableState(binding.btnPlus);
                CommonUtils.setDisableState(binding.btnMinus);
                binding.btnProceed.setText(R.string.sold_out);
                CommonUtils.setDisableStateColor(binding.btnProceed,mContext);
            }
            if (body.getAmount() != null && !body.getAmount().equalsIgnoreCase("")) {

                amount = Double.parseDouble(CommonUtils.decodeBaseString(body.getAmount()));
                mAmount = Double.parseDouble(CommonUtils.decodeBaseString(body.getAmount()));
                // This first calculateTotal prices one ticket. The call after the count is set
                // replaces it with the total for minQty.
                calculateTotal(Double.parseDouble(CommonUtils.decodeBaseString(body.getAmount())), gstRate);
            }
            binding.llAdultButton.setVisibility(View.VISIBLE);
            if (body.getTicketTypeName() != null) {
                binding.tvTicketType.setText(CommonUtils.decodeBaseString(body.getTicketTypeName()));
            }
            if (body.getTotalQty() != null) {
                qty = Integer.parseInt(CommonUtils.decodeBaseString(body.getTotalQty()));
            }

            if (body.getMinQty() != null) {
                minQty = Integer.parseInt(CommonUtils.decodeBaseString(body.getMinQty()));
            }
            // The count starts at minQty. For example, a unit amount of 150 and minQty 2 give a
            // total of 300, which becomes mAmount.
            count = minQty;
            binding.tvQty.setText(String.valueOf(minQty));
            binding.btnNumber.setText(String.valueOf(count));
            total = amount * count;
            mAmount = total;
            calculateTotal(total, gstRate);

            // The selectable maximum never exceeds the tickets left
            maxQty = Integer.parseInt(CommonUtils.decodeBaseString(body.getMaxQty()));
            // For example, a server maximum of 6 with 4 tickets left gives maxQty 4; with 10 left
            // it stays 6. When qty stays 0 because the response has no total, maxQty also becomes
            // 0.
            if (maxQty >= qty) {
                maxQty = qty;
            }

            // Zero or negative stock replaces the number with the sold-out label and turns off
            // clicks on both buttons. This includes the case where the response has no total
            // quantity, because qty then keeps its default of 0.
            if (qty <= 0) {
                binding.btnMinus.setClickable(false);
                binding.btnPlus.setClickable(false);
                binding.btnNumber.setText(R.string.sold_out);
                binding.btnNumber.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            // The raw id is kept so that the stepper handlers can rebuild the detail entry later;
            // the entry built here uses the decoded id and the starting count.
            id = body.getId();
            arlDetails.clear();
            DetailModel detailModel = new DetailModel();
            detailModel.setId(CommonUtils.decodeBaseString(body.getId()));
            detailModel.setQty(String.valueOf(count));
            arlDetails.add(detailModel);
        }else{
            // The multiple-ticket path prices the sum of the item totals built in
            // setTicketDetails; the stepper is not used for it.
            amount = totalFloat;
            mAmount = totalFloat;
            calculateTotal(totalFloat, gstRate);
        }
        if (body.getDate() != null) {
            binding.tvDate.setText(CommonUtils.decodeBaseString(body.getDate()));
        }
        if (body.getTime() != null) {
            binding.tvTime.setText(CommonUtils.decodeBaseString(body.getTime()));
        }
        // A prefilled name hides the edit field and shows a read-only label, but the edit field
        // still holds the text, so validateDetails passes. Because the field is hidden, the
        // letters-only check is skipped for it.
        if (body.getName() != null && !body.getName().equalsIgnoreCase("")) {
            binding.etName.setText(CommonUtils.decodeBaseString(body.getName()));
            binding.etName.setFocusable(false);
            binding.etName.setFocusableInTouchMode(false);
            binding.etName.setClickable(false);
            binding.etName.setVisibility(View.GONE);
            binding.tvName.setText(CommonUtils.decodeBaseString(body.getName()));
            binding.tvName.setVisibility(View.VISIBLE);
            binding.vName.setVisibility(View.VISIBLE);
        } else {
            binding.etName.setVisibility(View.VISIBLE);
            binding.elName.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.GONE);
            binding.vName.setVisibility(View.GONE);
        }
        if (body.getEmail() != null && !body.getEmail().equalsIgnoreCase("")) {
            binding.etEmail.setText(CommonUtils.decodeBaseString(body.getEmail()));
            binding.etEmail.setFocusable(false);
            binding.etEmail.setFocusableInTouchMode(false);
            binding.etEmail.setClickable(false);
            binding.etEmail.setVisibility(View.GONE);
            binding.elEmail.setVisibility(View.GONE);
            binding.tvEmail.setText(CommonUtils.decodeBaseString(body.getEmail()));
            binding.tvEmail.setVisibility(View.VISIBLE);
            binding.vEmail.setVisibility(View.VISIBLE);
        } else {
            binding.elEmail.setVisibility(View.VISIBLE);
            binding.etEmail.setVisibility(View.VISIBLE);
            binding.tvEmail.setVisibility(View.GONE);
            binding.vEmail.setVisibility(View.GONE);
        }
        // A prefilled mobile also sets the mobile field, so proceed skips the permission request
        // and goes straight to booking.
        if (body.getMobile() != null && !body.getMobile().equalsIgnoreCase("")) {
            mobile = CommonUtils.decodeBaseString(body.getMobile());
            binding.etMobile.setText(CommonUtils.decodeBaseString(body.getMobile()));
            binding.etMobile.setFocusable(false);
            binding.etMobile.setFocusableInTouchMode(false);
            binding.etMobile.setClickable(false);
            binding.etMobile.setVisibility(View.GONE);
            binding.elMobile.setVisibility(View.GONE);
            binding.tvMobile.setText(CommonUtils.decodeBaseString(body.getMobile()));
            binding.tvMobile.setVisibility(View.VISIBLE);
            binding.vMobile.setVisibility(View.VISIBLE);
        } else {
            binding.elMobile.setVisibility(View.VISIBLE);
            binding.etMobile.setVisibility(View.VISIBLE);
            binding.tvMobile.setVisibility(View.GONE);
            binding.vMobile.setVisibility(View.GONE);
        }
        if (body.getPromoBalance() != null) {
            promoBalance = CommonUtils.decodeBaseString(body.getPromoBalance());
        }
        if (body.getWalletAmount() != null) {
            walletBalance = CommonUtils.decodeBaseString(body.getWalletAmount());
        }
        if (body.getPromoPercentage() != null) {
            promoPercentage = CommonUtils.decodeBaseString(body.getPromoPercentage());
        }

        // The deal checkbox appears only when the decoded deal discount is present and not "0".
        if (body.getDealDiscount() != null && !body.getDealDiscount().equalsIgnoreCase("") && !CommonUtils.decodeBaseString(body.getDealDiscount()).equalsIgnoreCase("0")) {

            dealPercentage = CommonUtils.decodeBaseString(body.getDealDiscount());
            binding.cbDeal.setVisibility(View.VISIBLE);

        } else {
            binding.cbDeal.setVisibility(View.GONE);
        }

        // Finishes by showing the grand total for the current promo checkbox state: the
        // promo-balance path when it is checked, otherwise the wallet-only path.
        if (binding.cbPromo.isChecked()) {
            calculateNewGrandTotal();

            if (isPromoApplied) {
                binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
                binding.tvLowPromoBalance.setVisibility(View.GONE);
            } else {
                binding.tvPromotionalApplied.setVisibility(View.GONE);
                binding.tvLowPromoBalance.setVisibility(View.GONE);
            }
        } else {
            calculateWalletDeduction();
        }
    }

    private double calculateInternet(double amount) {
        // Percentage fee: the fee string must be a whole number. A fee of 5 on an amount of 400
        // gives 400 × 5 / 100 = 20.0.
        int intHandlingFinal = Integer.parseInt(mInternetHandlingFee);
        return amount * intHandlingFinal / 100;
    }

    @SuppressLint("SetTextI18n")
    private void calculateWalletDeduction() {

        // Starts from grandTotal, the total after GST, the fee and any promo code, and the wallet
        // pays as much of it as the balance allows.
        mGrandTotalWallet = grandTotal;

        // For example, with a grand total of 500, a wallet of 200 deducts 200 and shows 300; a
        // wallet of 800 deducts 500 and shows 0. When the balance is null, empty or "0",
        // walletDeduction is not reassigned and keeps its previous value.
        if (walletBalance != null && !walletBalance.equalsIgnoreCase("") && !walletBalance.equalsIgnoreCase("0")) {
            if (Double.parseDouble(walletBalance) > mGrandTotalWallet) {
                walletDeduction = mGrandTotalWallet;
                mGrandTotalWallet = 0.0;
            } else if (Double.parseDouble(walletBalance) < mGrandTotalWallet) {
                walletDeduction = Double.parseDouble(walletBalance);
                mGrandTotalWallet = mGrandTotalWallet - Double.parseDouble(walletBalance);
            } else if (Double.parseDouble(walletBalance) == mGrandTotalWallet) {
                walletDeduction = Double.parseDouble(walletBalance);
                mGrandTotalWallet = 0.0;
            }
        }
        if (walletDeduction != 0) {
            binding.llWalletDeduction.setVisibility(View.VISIBLE);
            binding.viewWalletDeduction.setVisibility(View.GONE);
            // The pattern "##.##" prints at most two decimals and drops trailing zeros, so 300.0
            // shows as "300" and 300.5 as "300.5". It uses the default locale's decimal separator,
            // which is why getAmount turns a comma into a dot.
            binding.tvWalletDeduction.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(walletDeduction));
        } else {

            binding.llWalletDeduction.setVisibility(View.GONE);
            binding.viewWalletDeduction.setVisibility(View.GONE);
        }
        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(mGrandTotalWallet));


    }

    @SuppressLint("SetTextI18n")
    private void calculateNewGrandTotal() {
        // The result goes into newTotal and the grand total text only; grandTotal itself is
        // unchanged until bookApi copies newTotal into it after a successful booking while this
        // checkbox is checked.
        mGrandTotalWallet = grandTotal;
        totalGrandTotal=mGrandTotal;
        newTotal = 0;
        // With a usable promo balance, promoPercentage must also have arrived in the response,
        // since it is compared without a null check.
        if (promoBalance != null && !promoBalance.equalsIgnoreCase("") && !promoBalance.equalsIgnoreCase("0")) {

            if (!promoPercentage.equalsIgnoreCase("0")) {
                // For example, mGrandTotal 1000 and a promo percentage of 10 give a deduction of
                // 100; with a promo balance of only 50 the deduction is capped at 50, leaving 950.
                double deductAmount = ((Double.parseDouble(promoPercentage) * mGrandTotal) / 100);

                // Promo deduction is capped by the available promo balance
                if (deductAmount <= Double.parseDouble(promoBalance)) {
                    newTotal = mGrandTotal - deductAmount;
                    promoDeduction=deductAmount;
                } else {
                    newTotal = mGrandTotal - Double.parseDouble(promoBalance);
                    promoDeduction=Double.parseDouble(promoBalance);
                }

                isPromoApplied = true;
            } else {
                newTotal = mGrandTotal;
            }

        } else {
            // Without a usable promo balance, both the low-balance and applied labels are shown
            // and the total stays at mGrandTotal.
            binding.tvLowPromoBalance.setVisibility(View.VISIBLE);
            binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
            newTotal = mGrandTotal;
        }

        // The wallet is applied after the promo deduction. Continuing the example, a wallet of 200
        // takes 950 down to 750, with walletDeduction 200.
        if (walletBalance != null && !walletBalance.equalsIgnoreCase("") && !walletBalance.equalsIgnoreCase("0")) {
            if (Double.parseDouble(walletBalance) > newTotal) {
                walletDeduction = newTotal;
                newTotal = 0.0;
            } else if (Double.parseDouble(walletBalance) < newTotal) {
                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = newTotal - Double.parseDouble(walletBalance);
            } else if (Double.parseDouble(walletBalance) == newTotal) {
                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = 0.0;
            }
        }
        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(newTotal));
    }

    private void calculateNewGrandTotalDiscount() {
        mGrandTotalWallet = grandTotal;
        // The deal percentage is taken from the pre-tax amount, not from the grand total, so GST
        // and the fee are recomputed on the reduced price.
        double amt = mAmount; // actual amount
        newTotal = 0;
        if (dealPercentage != null && !dealPercentage.equalsIgnoreCase("")) {

            if (!dealPercentage.equalsIgnoreCase("0")) {
                // For example, mAmount 400 with a 25% deal gives 300. With 18% GST (54) and a
                // fixed fee of 10, calculateTotal sets newTotal to 364, and a wallet of 100 then
                // shows 264.
                double deductAmount = ((Double.parseDouble(dealPercentage) * amt) / 100);

                double totalAmount = amt - deductAmount;

                // calculateTotal leaves mAmount unchanged, so unchecking the deal can restore the
                // full price. As with its other callers, it re-requests an applied promo code.
                calculateTotal(totalAmount, gstRate);
            } else {
                // A deal of "0", or no deal value at all, falls back to mGrandTotal without a
                // discount.
                newTotal = mGrandTotal;
            }
        } else {
            newTotal = mGrandTotal;
        }

        // The wallet is applied to the discounted newTotal with the same three-way comparison as
        // the other total methods.
        if (walletBalance != null && !walletBalance.equalsIgnoreCase("") && !walletBalance.equalsIgnoreCase("0")) {

            if (Double.parseDouble(walletBalance) > newTotal) {
                walletDeduction = newTotal;

                newTotal = 0.0;
            } else if (Double.parseDouble(walletBalance) < newTotal) {

                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = newTotal - Double.parseDouble(walletBalance);
            } else if (Double.parseDouble(walletBalance) == newTotal) {

                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = 0.0;
            }
        }

        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(newTotal));

    }

    private void calculateTotal(double amount, int rate) {
        // Both the price and the total text use String.valueOf, so 300 shows as "300.0", unlike
        // the DecimalFormat fields below.
        binding.tvPrice.setText(getString(R.string.rupees) + " " + String.valueOf(amount));
        // GST is the rate percentage of the amount: a rate of 18 on 300 gives 54.0.
        double gstAmount = ((double) rate * amount / 100);

        // A fee type of "fixed" adds the fee as is. Any other type, including the empty default,
        // is treated as a percentage of the amount. With no fee string, mInternetHandling keeps
        // its previous value, which starts at 0.
        if (mInternetHandlingFee != null && !mInternetHandlingFee.equalsIgnoreCase("")) {
            if (mInternetHandlingFeeType.equalsIgnoreCase("fixed")) {
                mInternetHandling = (double) Integer.parseInt(mInternetHandlingFee);
            } else {
                mInternetHandling = calculateInternet(amount);
            }
        }

        // For example, an amount of 300, 18% GST and a 2% fee give 300 + 54 + 6 = 360. All
        // grand-total fields and newTotal are reset to it, which discards any earlier promo or
        // wallet result, so callers apply a deduction method afterwards.
        grandTotal = amount + gstAmount + mInternetHandling;
        mGrandTotal = grandTotal;
        totalGrandTotal=mGrandTotal;
        mGrandTotalWallet = grandTotal;
        binding.tvTotal.setText(getString(R.string.rupees) + " " + String.valueOf(amount));
        binding.tvGst.setText(getString(R.string.rupees) + " " + String.valueOf(gstAmount));
        binding.tvInternetHandling.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(mInternetHandling));

        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(grandTotal));
        gst = gstAmount;
        this.newTotal = grandTotal;
        // An applied promo code is repriced against the new total. The flag is cleared first and
        // only the success response sets it again, so each call sends at most one promo request.
        if (isPromoCodeApplied.equalsIgnoreCase("1")) {
            isPromoCodeApplied = "0";
            promoApi(mPromo);
        }
    }

    @SuppressLint("SetTextI18n")
    private double calculateGst(int quantity) {
        // Writes the quantity into the price text and works out GST in integer arithmetic before
        // widening, so quantity 3 at 18% gives 54 / 100 = 0.
        binding.tvPrice.setText(getString(R.string.rupees) + " " + String.valueOf(quantity));
        gst = ((quantity * gstRate) / 100);
        return gst;
    }

    private void checkRegister() {

        CommonUtils.showProgressDialog(mContext);

        ApiRequest apiRequest = new ApiRequest();
        // Registers or looks up the user from the entered name, email and mobile, together with
        // the stored device id, device type "2" and the FCM token read in onCreate.
        apiRequest.setName(CommonUtils.encodeBaseString(binding.etName.getText().toString()));
        apiRequest.setEmail(CommonUtils.encodeBaseString(binding.etEmail.getText().toString()));
        apiRequest.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString()));
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(this, "device_id").trim()));
        apiRequest.setDeviceType(CommonUtils.encodeBaseString("2"));
        apiRequest.setFcmToken(CommonUtils.encodeBaseString(fcmToken));
        APIExecutor.getApiService(mContext).calledCheckRegister(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", strCode);
                        // On status "1" the returned user id, name and image are saved to
                        // preferences, and the booking continues through goToConfirmation.
                        if (strCode.equalsIgnoreCase("1")) {
                            if (response.body().getUserId() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_id", CommonUtils.decodeBaseString(response.body().getUserId()));
                            }
                            if (response.body().getName() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_name", CommonUtils.decodeBaseString(response.body().getName()));
                            }
                            if (response.body().getImage() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_image", CommonUtils.decodeBaseString(response.body().getImage()));
                            }
                            goToConfirmation();
                        } else if (strCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }else {
                            if(response.body()!=null && response.body().getMsg()!=null){
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            }else {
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
                // A network failure offers a retry that sends the same registration again.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        checkRegister();
                    }
                });
            }
        });
    }

    private void sendOTP() {
        // Builds a four-digit code with SecureRandom, each digit drawn on its own from 0 to 9,
        // which gives 10,000 possible codes.
        String numbers = "0123456789";

        SecureRandom random = new SecureRandom();

        char[] otp = new char[4];

        // Four random digits
        for (int i = 0; i < 4; i++) {
            otp[i] =
                    numbers.charAt(random.nextInt(numbers.length()));
        }
        // The code is kept in otpValue, where sendOTPApiExecute reads it, so the two must run in
        // this order.
        otpValue = String.valueOf(otp);
        sendOTPApiExecute();
    }

    private void sendOTPApiExecute() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        apiRequest.setOtp(CommonUtils.encodeBaseString(otpValue));
        CommonUtils.showProgressDialog(mContext);
        // Uses the login service accessor, which takes no context. A network failure only hides
        // the progress dialog.
        APIExecutor.getApiServiceLogin().calledSendOTP(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        // Status "1" needs no feedback; status "0" shows the server message.
                        if (strCode.equalsIgnoreCase("1")) {
                            // OTP sent, nothing to show
                        } else if (strCode.equalsIgnoreCase("0")) {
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

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity and plays the reverse slide animation after the default back
        // handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private boolean validateDetails(View view) {
        // Fields are checked in the order name, email, mobile; the first failure focuses that
        // field, shows a snackbar and returns false.
        if (binding.etName.getText().toString().length() == 0) {
            binding.etName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_fullname));
            return false;
        } else if (binding.etName.getText().toString().length() > 0) {
            // A name must have at least two characters; the letters-and-spaces rule applies only
            // while the edit field is visible, so a prefilled name is not checked against it.
            if (binding.etName.getText().length() == 1) {
                binding.etName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.mini_fullname));
                return false;
            }
            if (binding.etName.getVisibility() == View.VISIBLE && !binding.etName.getText().toString().matches("[a-zA-Z ]+")) {
                binding.etName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_fullname));
                return false;
            }
        }
        // The email must be non-empty and pass CommonUtils.isValidEmail.
        if (binding.etEmail.getText().toString().length() == 0) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_email));
            return false;
        } else if (!CommonUtils.isValidEmail(binding.etEmail.getText().toString())) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_email));
            return false;
        }
        if (binding.etMobile.getText().toString().length() == 0) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_phone));
            return false;
        } else if (!binding.etMobile.getText().toString().matches("[0-9]+")) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        } else if (binding.etMobile.getText().toString().matches("[0-9]+") && binding.etMobile.getText().toString().length() < 10) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        }
        return true;
    }

    private void goToConfirmation() {
        // The grand total text is captured here, before the booking request, because getAmount
        // later parses its second space-separated token. For example, "X 264" gives "264". The
        // text must therefore contain exactly one space before the number.
        price = binding.tvGrandTotal.getText().toString().split(" ");
        // A null ticket type skips booking entirely. Otherwise the booking is sent at once when
        // online, or from the retry dialog's OK.
        if (ticketType != null) {
            if (CommonUtils.isOnline(BookingDetailsActivity.this)) {
                bookApi();
            } else {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isStatus) {
                        bookApi();
                    }
                });
            }
        }
    }

    private void bookApi() {
        CommonUtils.showProgressDialog(mContext);
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setProductId(CommonUtils.encodeBaseString(productId));
        bookingRequest.setTicketId(CommonUtils.encodeBaseString(ticketId));
        // amount is the unit price for single tickets or the item sum for multiple, not multiplied
        // by count; grandTotal and gst come from the last calculateTotal or promo response.
        bookingRequest.setAmount(CommonUtils.encodeBaseString(String.valueOf(amount)));
        bookingRequest.setGrandTotal(CommonUtils.encodeBaseString(String.valueOf(grandTotal)));
        bookingRequest.setGstAmount(CommonUtils.encodeBaseString(String.valueOf(gst)));
        bookingRequest.setDetails(arlDetails);
        // The attendee list is read from a static field of FormActivity rather than from this
        // activity's state.
        bookingRequest.setFormDetails(FormActivity.arlAttendeeDetail);
        bookingRequest.setInternetHandlingFee(CommonUtils.encodeBaseString(mInternetHandlingFee));
        bookingRequest.setDate(CommonUtils.encodeBaseString(date));
        bookingRequest.setPlatform(CommonUtils.encodeBaseString("Android"));
        APIExecutor.getApiService(mContext).calledBook(bookingRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", strCode);
                        if (strCode.equalsIgnoreCase("1")) {
                            if (response.body().getBookingId() != null) {
                                // The booking id becomes the transaction id passed to the payment
                                // screen and to orderStatusApi.
                                txnId = CommonUtils.decodeBaseString(response.body().getBookingId());
                            }
                            // With the promo-balance box checked, the deducted newTotal replaces
                            // grandTotal once the booking succeeds.
                            if (binding.cbPromo.isChecked()) {
                                grandTotal = newTotal;
                            }
                            // Nothing left to pay: confirm the order directly
                            if (getAmount() != 0.0){
                                // Both known ticket types go to pay(); any other type is treated
                                // like a fully covered order and reported as successful.
                                if (ticketType.equalsIgnoreCase("multiple")) {
                                    pay();
                                } else if (ticketType.equalsIgnoreCase("single")) {
                                    pay();
                                } else {
                                    txnStatus = "success";
                                    orderStatusApi();
                                }
                            } else {
                                txnStatus = "success";
                                orderStatusApi();
                            }

                        } else if (strCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }else {
                            if(response.body()!=null && response.body().getMsg()!=null){
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            }else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isStatus) {
                                        bookApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isStatus) {
                                bookApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isStatus) {
                            bookApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isStatus) {
                        bookApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    private void pay() {
        // The first whitespace-separated word of the name, lowercased, is passed as the payer
        // name; "Jane Smith" becomes "jane".
        String name = binding.etName.getText().toString().split("\\s+")[0].toLowerCase();

        String email = binding.etEmail.getText().toString().toLowerCase();

        // The amount passed on is the shown grand total as parsed by getAmount, so it already
        // includes the promo, deal and wallet deductions.
        double amount = getAmount();
        // Request code 121 is what onActivityResult matches to pick up the payment result.
        startActivityForResult(new Intent(mContext, PaymentMethodActivity.class).putExtra("name", name).putExtra("email", email).putExtra("product_name", "SHOPROSKU" + productId)
                .putExtra("product", binding.tvTicketName.getText().toString().trim()).putExtra("mobile", mobile).putExtra("txn_id", txnId)
                .putExtra("amount", String.valueOf(amount)).putExtra("from", "booking"), 121);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void orderStatusApi() {
        CommonUtils.showProgressDialog(mContext);
        BookingRequest bookingRequest = new BookingRequest();
        // Reports the transaction status and id along with the deductions and promo details worked
        // out earlier, so those fields must still hold the values from the same booking.
        bookingRequest.setStatus(CommonUtils.encodeBaseString(txnStatus));
        bookingRequest.setTxnId(CommonUtils.encodeBaseString(txnId));
        bookingRequest.setWalletDeduction(CommonUtils.encodeBaseString(String.valueOf(walletDeduction)));
        bookingRequest.setPromoDeduction(CommonUtils.encodeBaseString(String.valueOf(promoDeduction)));
        bookingRequest.setPromoCode(CommonUtils.encodeBaseString(mPromo));
        bookingRequest.setCashBack(CommonUtils.encodeBaseString(mCashBack));
        bookingRequest.setDiscountAmount(CommonUtils.encodeBaseString(mDiscountAmount));
        bookingRequest.setDiscount(CommonUtils.encodeBaseString(mDiscount));
        // isPromoCodeApplied is sent as it stands, "1" or "0", depending on whether a promo code
        // was last accepted.
        bookingRequest.setIsPromo(CommonUtils.encodeBaseString(isPromoCodeApplied));
        bookingRequest.setPlatform(CommonUtils.encodeBaseString("Android"));
        bookingRequest.setPaymentGateWay(CommonUtils.encodeBaseString(platform));

        APIExecutor.getApiService(mContext).calledOrderStatus(bookingRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String strCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", strCode);
                        if (strCode.equalsIgnoreCase("1")) {
                            // On status "1" a confirmation dialog is shown. Its OK button sends a
                            // successful transaction home, clearing the activities above it, and
                            // for any other status runs goToConfirmation again, which books again.
                            // Its other action always goes home.
                            CommonUtils.showConfirmationDialog(mContext, txnStatus, binding.etEmail.getText().toString().toLowerCase(), new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean isSuccess) {
                                    if (txnStatus.equalsIgnoreCase("success")) {
                                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    } else {
                                        goToConfirmation();
                                    }
                                }

                                @Override
                                public void onClick(boolean isSuccess) {
                                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                }
                            });
                        } else if (strCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }else {
                            if(response.body()!=null && response.body().getMsg()!=null){
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            }else {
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
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                // A network failure offers a retry that sends the same status again from the
                // current field values.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isStatus) {
                        orderStatusApi();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from PaymentMethodActivity
        if (resultCode == RESULT_OK && requestCode == 121) {
            txnStatus = data.getStringExtra("txn_status");
            platform = data.getStringExtra("payment_platform");
            orderStatusApi();
        }
    }

    private double getAmount() {
        // Parses the amount part of the grand total text captured in goToConfirmation, so price
        // must be set first. A comma from a locale-specific DecimalFormat is turned into a dot, so
        // "264,5" gives 264.5.
        return Double.parseDouble(price[1].replace(',', '.'));
    }
}
