/*
 * Runs a checkout screen for either a deal ticket or a gift card. It reads the order from the
 * launching Intent, loads pricing from the server, recomputes totals as the quantity or the promo
 * and deal checkboxes change, then books and pays. calculateTotal resets the shared total fields,
 * and the promo, deal and wallet methods derive the displayed grand total from them. The amount
 * charged is read back from the grand-total text, so whichever method wrote that view last decides
 * the payment. With no known mobile number, an OTP dialog and checkRegister come first; a booking
 * yields txnId, then PaymentMethodActivity (request 121) or orderStatusApi reports the outcome.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melnovik.R;
import com.melnovik.adapter.TicketListAdapter;
import com.melnovik.databinding.ActivityCheckoutBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.model.DetailModel;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BookingDetailsResponse;
import com.melnovik.retrofitwebservice.BookingRequest;
import com.melnovik.retrofitwebservice.DealModel;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks reach onClick because setListeners registers this activity as the listener on each
 * button, so BaseActivity must accept it as a View.OnClickListener.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * Data-binding handle for activity_checkout; every view read or write in this class goes
     * through it, so it must be set before any other method runs.
     */
    private ActivityCheckoutBinding binding;
    private Context mContext;
    private TicketListAdapter adapter;
    /**
     * Deal rows shown in the list and sent unchanged with bookApi; insertData replaces its
     * contents with one row for the current quantity, so the booking carries the chosen quantity.
     */
    private List<DealModel> arlTick = new ArrayList<>();
    /**
     * Gift card rows from the Intent, passed to the adapter and sent as-is to both the details
     * call and bookGiftCardApi.
     */
    private List<DetailModel> arlGiftCardTicket = new ArrayList<>();
    private String productId = "";
    /**
     * GST percent as a whole number, parsed in setData; stays 0 until the details response
     * arrives, so early totals carry no tax.
     */
    private int gstRate = 0;
    /**
     * "fixed" makes the fee a flat sum; any other value, including the empty default, makes
     * calculateTotal treat the fee as a percentage of the amount.
     */
    private String mInternetHandlingFeeType = "";
    /**
     * Fee kept as a string and read with Integer.parseInt in calculateTotal and calculateInternet,
     * so it must hold a whole number; the "0" default yields a zero fee in either mode.
     */
    private String mInternetHandlingFee = "0";
    /**
     * Per-unit deal price from the details response; quantity changes multiply it, and the deal
     * discount is computed from it.
     */
    private double amount = 0;
    /**
     * Grand total from the last calculateTotal run (amount plus GST plus fee), before any promo or
     * wallet reduction; bookApi and bookGiftCardApi send this value.
     */
    private double grandTotal = 0;
    /**
     * Set to "success" when nothing is left to pay, or to the status returned by the payment
     * screen; orderStatusApi sends it and branches on it.
     */
    private String txnStatus = "";
    /**
     * Portion covered by the wallet, set by the promo, deal and wallet methods; it keeps its last
     * value when the wallet balance is null, empty or "0".
     */
    private double walletDeduction = 0;
    /**
     * Decoded balance strings from setData; only promoPercentage starts as "", the other two start
     * null until the response sets them.
     */
    private String promoBalance, walletBalance, promoPercentage = "";
    /**
     * Payment gateway name sent by orderStatusApi; onActivityResult overwrites it with the
     * payment_platform extra.
     */
    private String platform = "Paytm";
    /**
     * txnId comes from the booking response. A non-empty mobile means the number is already known
     * and Proceed skips the OTP step. otpValue holds the code from sendOTP.
     */
    private String txnId, mobile, otpValue = "";
    /**
     * Read once in onCreate and sent by checkRegister.
     */
    private String fcmToken = "";
    /**
     * Quantity bounds checked by the minus and plus handlers in onClick.
     */
    private int minQty = 1;
    private int maxQty = 10;
    /**
     * Deal amount string from the first Intent row, parsed with Integer.parseInt in insertData, so
     * it must be a whole number.
     */
    private String mAmount;
    /**
     * Second list read from the same Intent extra; insertData takes the deal id and name from its
     * first entry.
     */
    private List<DealModel> arlTickList = new ArrayList<>();
    /**
     * total is unit price times quantity before tax; newTotal is the figure after promo or
     * discount and wallet; mGrandTotal and totalGrandTotal copy grandTotal; mGrandTotalWallet is
     * the figure after wallet only; mInternetHandling is the fee in currency.
     */
    private double total, newTotal, totalGrandTotal, gst, mGrandTotal, mGrandTotalWallet, mInternetHandling = 0;
    /**
     * Set true by calculateNewGrandTotal when a non-zero promo percentage applies; nothing in this
     * class sets it back to false.
     */
    private boolean isPromoApplied = false;
    /**
     * Current quantity, parsed from tvNumber at each minus or plus click and written into the row
     * by insertData.
     */
    private int count;
    /**
     * Gift card sender, recipient and contact details from the Intent, sent by bookGiftCardApi;
     * they stay "" when the extra is absent.
     */
    private String senderName = "", receiverName = "", email = "", mobileNo = "";
    /**
     * from selects the flow: "Gift Card" (any case) picks the gift card calls, and any other
     * non-null value picks the deal calls.
     */
    private String deliveryDate = "", message = "", from = "";
    /**
     * Amount the promo removed in the last calculateNewGrandTotal; orderStatusApi reports it only
     * while cbPromo is checked.
     */
    private double promoDeduction;
    /**
     * Deal discount percent from setData, used by calculateNewGrandTotalDiscount; stays null when
     * the server sends none or "0".
     */
    private String dealPercentage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        mContext = this;

        // The token is captured here and later sent with checkRegister.
        fcmToken = FirebaseInstanceId.getInstance().getToken();

        // mGetIntent must run before setAdapter and the details calls, because they read from,
        // productId, arlTick and arlGiftCardTicket, which it fills.
        mGetIntent();
        setToolbar();
        setAdapter();
        setListeners();

        // When from is null neither details call is made and the screen stays without pricing;
        // when offline, the dialog retries the same choice once the user confirms.
        if (CommonUtils.isOnline(mContext)) {
            if (from != null) {
                if (from.equalsIgnoreCase("Gift Card")) {
                    giftCardBookingDetailsApi();
                } else {
                    bookingDetailsApi();
                }
            }
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean b) {
                    if (from.equalsIgnoreCase("Gift Card")) {
                        giftCardBookingDetailsApi();
                    } else {
                        bookingDetailsApi();
                    }
                }
            });
        }
    }

    /**
     * Copies each extra only when present, so missing extras leave the "" defaults in place.
     */
    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("product_id") != null) {
                productId = getIntent().getStringExtra("product_id");
            }

            // Both lists are filled from the same extra, and mAmount comes from the first row, so
            // an empty list throws here.
            if (getIntent().<DealModel>getParcelableArrayListExtra("tickets_details") != null) {
                arlTick = getIntent().getParcelableArrayListExtra("tickets_details");
                arlTickList = getIntent().getParcelableArrayListExtra("tickets_details");
                mAmount = arlTickList.get(0).getDealAmount();
            }

            if (getIntent().<DetailModel>getParcelableArrayListExtra("gift_card_details") != null) {
                arlGiftCardTicket = getIntent().getParcelableArrayListExtra("gift_card_details");
            }

            if (getIntent().getStringExtra("sender_name") != null) {
                senderName = getIntent().getStringExtra("sender_name");
            }

            if (getIntent().getStringExtra("receiver_name") != null) {
                receiverName = getIntent().getStringExtra("receiver_name");
            }

            if (getIntent().getStringExtra("email") != null) {
                email = getIntent().getStringExtra("email");
            }

            if (getIntent().getStringExtra("mobile") != null) {
                mobileNo = getIntent().getStringExtra("mobile");
            }

            if (getIntent().getStringExtra("delivery_date") != null) {
                deliveryDate = getIntent().getStringExtra("delivery_date");
            }

            if (getIntent().getStringExtra("message") != null) {
                message = getIntent().getStringExtra("message");
            }

            if (getIntent().getStringExtra("from") != null) {
                from = getIntent().getStringExtra("from");
            }

            // A gift card has no deal quantity to pick, so llSelectTicket is hidden for that flow.
            if (from != null) {
                if (from.equalsIgnoreCase("Gift Card")) {
                    binding.llSelectTicket.setVisibility(View.GONE);
                } else {
                    binding.llSelectTicket.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Picks the adapter by flow: gift cards use the three-argument constructor with from, deals
     * use the deal list. When from is null no adapter is created and the list is given null.
     */
    private void setAdapter() {
        binding.rvTicket.setLayoutManager(new LinearLayoutManager(mContext));

        if (from != null) {
            if (from.equalsIgnoreCase("Gift Card")) {
                adapter = new TicketListAdapter(mContext, arlGiftCardTicket, from);
            } else {
                adapter = new TicketListAdapter(mContext, arlTick);
            }
        }

        // With nested scrolling off, the list does not run its own nested scroll and moves with
        // the enclosing scroll container.
        binding.rvTicket.setNestedScrollingEnabled(false);
        binding.rvTicket.setAdapter(adapter);
    }

    @Override
    public void findIds() {
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.book_ticket);

        // ivMenu is made visible and handled in onClick as a back action.
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.btnProceed.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.ivMinus.setOnClickListener(this);
        binding.ivPlus.setOnClickListener(this);

        // The promo and deal boxes exclude each other. Checking one unchecks the other, and that
        // change fires the other listener with false before this handler continues. For example,
        // with deal checked, ticking promo first restores the undiscounted totals and wallet view,
        // then applies the promo.
        binding.cbPromo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.cbDeal.setChecked(false);
                    // calculateTotal first resets mGrandTotal to the undiscounted value, so the
                    // promo percentage applies to the full total rather than to an earlier reduced
                    // figure.
                    calculateTotal(total, gstRate);
                    calculateNewGrandTotal();

                    if (isPromoApplied) {
                        binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPromotionalApplied.setVisibility(View.GONE);
                    }
                } else {
                    // Unchecked: calculateWalletDeduction starts again from grandTotal, which
                    // holds no promo reduction, so the promo disappears from the shown total.
                    calculateWalletDeduction();
                    binding.tvPromotionalApplied.setVisibility(View.GONE);
                    binding.tvLowPromoBalance.setVisibility(View.GONE);
                }
            }
        });

        binding.cbDeal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.cbPromo.setChecked(false);
                    // Recomputes totals from the discounted unit price and then applies the
                    // wallet.
                    calculateNewGrandTotalDiscount();
                } else {
                    // Unchecked: the undiscounted totals are rebuilt from total before the wallet
                    // is applied again.
                    calculateTotal(total, gstRate);
                    calculateWalletDeduction();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_proceed:
                // Nothing proceeds unless name, email and mobile pass validateDetails.
                if (validateDetails(view)) {
                    // An empty mobile means the server returned no number, so the user must
                    // confirm one by OTP before booking. When permissions are missing, this tap
                    // only requests them and sends no OTP.
                    if (mobile == null || mobile.equalsIgnoreCase("")) {
                        if (!CheckPermission.hasPermissions(getApplicationContext(), AppConstant.PERMISSIONS)) {
                            ActivityCompat.requestPermissions((Activity) mContext, AppConstant.PERMISSIONS, AppConstant.PERMISSION_ALL);
                        } else {
                            // mobile must be set before sendOTP, because sendOTPApiExecute sends
                            // it; a non-empty value also sends later taps straight to booking
                            // unless checkRegister clears it.
                            mobile = binding.etMobile.getText().toString();
                            sendOTP();

                            // The dialog gets otpValue to check against. Confirming runs
                            // checkRegister. Its other action resends through sendOTPApiExecute
                            // with the same code, because only sendOTP generates a new one.
                            CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean b) {
                                    checkRegister();
                                }

                                @Override
                                public void onClick(boolean b) {
                                    sendOTPApiExecute();
                                }
                            });
                        }
                    } else {
                        // The number is known, so booking starts at once; a null from falls back
                        // to the deal booking.
                        if (CommonUtils.isOnline(mContext)) {
                            if (from != null) {
                                if (from.equalsIgnoreCase("Gift Card")) {
                                    bookGiftCardApi();
                                } else {
                                    bookApi();
                                }
                            } else {
                                bookApi();
                            }
                        } else {
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean b) {
                                    if (from != null) {
                                        if (from.equalsIgnoreCase("Gift Card")) {
                                            bookGiftCardApi();
                                        } else {
                                            bookApi();
                                        }
                                    } else {
                                        bookApi();
                                    }
                                }
                            });
                        }
                    }
                }
                break;

            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.iv_minus:
                try {
                    // A non-numeric quantity text throws and lands in the catch below, leaving
                    // everything unchanged.
                    count = Integer.parseInt(binding.tvNumber.getText().toString());

                    // At or below minQty the count is not changed; only the button states are
                    // refreshed.
                    if (count <= minQty) {
                        CommonUtils.setDisableState(binding.ivMinus);
                        CommonUtils.setEnableState(binding.ivPlus);
                    } else {
                        CommonUtils.setEnableState(binding.ivMinus);
                        CommonUtils.setEnableState(binding.ivPlus);

                        // For example, 3 becomes 2; reaching 1 disables minus, since 1 is minQty.
                        count = count - 1;
                        if (count == 1) {
                            CommonUtils.setDisableState(binding.ivMinus);
                            CommonUtils.setEnableState(binding.ivPlus);
                        }
                        binding.tvNumber.setText(String.valueOf(count));

                        // total is rebuilt from the unit price rather than adjusted, so it stays
                        // amount × count; with amount 500 and count 2 it is 1000.
                        total = amount * count;

                        calculateTotal(total, gstRate);

                        // The checked promo is reapplied to the fresh total; otherwise only the
                        // wallet is applied, and a checked deal discount is not reapplied here.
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

                        // Refreshes the list row so its quantity and amount match the new count.
                        insertData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_plus:
                try {
                    count = Integer.parseInt(binding.tvNumber.getText().toString());

                    // At or above maxQty the count is not changed. For example, 9 becomes 10,
                    // which disables plus because 10 equals maxQty.
                    if (count >= maxQty) {
                        CommonUtils.setDisableState(binding.ivPlus);
                        CommonUtils.setEnableState(binding.ivMinus);
                    } else {
                        CommonUtils.setEnableState(binding.ivMinus);
                        CommonUtils.setEnableState(binding.ivPlus);

                        count = count + 1;
                        if (count == 10) {
                            CommonUtils.setDisableState(binding.ivPlus);
                            CommonUtils.setEnableState(binding.ivMinus);
                        }
                        binding.tvNumber.setText(String.valueOf(count));

                        total = amount * count;

                        calculateTotal(total, gstRate);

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

                        insertData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Replaces the deal list with one row for the current count. The amount is count × mAmount, so
     * mAmount "250" with count 3 gives "750". Id and name come from the first Intent row. The list
     * is then redrawn, and bookApi sends this row.
     */
    private void insertData() {
        DealModel mDealModel = new DealModel();
        mDealModel.setQty(String.valueOf(count));
        mDealModel.setDealId(arlTickList.get(0).getDealId());
        mDealModel.setDealAmount(String.valueOf(count * (Integer.parseInt(mAmount))));
        mDealModel.setDealName(arlTickList.get(0).getDealName());
        arlTick.clear();
        arlTick.add(mDealModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers or looks up the user from the entered name, email and mobile, the stored
     * device_id, device type "2" and the FCM token, each passed through
     * CommonUtils.encodeBaseString. On success it saves the user's id, name and image, then books.
     */
    private void checkRegister() {
        CommonUtils.showProgressDialog(mContext);

        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.setName(CommonUtils.encodeBaseString(binding.etName.getText().toString()));
        mApiRequest.setEmail(CommonUtils.encodeBaseString(binding.etEmail.getText().toString()));
        mApiRequest.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString()));
        mApiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext,
                "device_id").trim()));
        mApiRequest.setDeviceType(CommonUtils.encodeBaseString("2"));
        mApiRequest.setFcmToken(CommonUtils.encodeBaseString(fcmToken));

        APIExecutor.getApiService(mContext).calledCheckRegister(mApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        // The status arrives encoded and is decoded before comparing; "1" is
                        // success and "0" is a refusal with a message.
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);

                        if (responseCode.equalsIgnoreCase("1")) {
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

                            // After registering, booking follows the same flow choice as a direct
                            // Proceed tap.
                            if (CommonUtils.isOnline(mContext)) {
                                if (from != null) {
                                    if (from.equalsIgnoreCase("Gift Card")) {
                                        bookGiftCardApi();
                                    } else {
                                        bookApi();
                                    }
                                } else {
                                    bookApi();
                                }
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean b) {
                                        if (from != null) {
                                            if (from.equalsIgnoreCase("Gift Card")) {
                                                bookGiftCardApi();
                                            } else {
                                                bookApi();
                                            }
                                        } else {
                                            bookApi();
                                        }
                                    }
                                });
                            }
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            // Clearing mobile sends the next Proceed tap through the OTP step
                            // again.
                            mobile = "";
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
                // On transport failure the dialog lets the user rerun the whole registration.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean b) {
                        checkRegister();
                    }
                });
            }
        });
    }

    /**
     * Checks name, then email, then mobile. The first failure focuses that field, shows a snackbar
     * and returns false. Fields hidden by setData still hold the server values, so they pass.
     */
    private boolean validateDetails(View view) {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            binding.etName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_fullname));
            return false;
        } else {
            if (binding.etName.getText().toString().length() > 0) {
                // A one-character name is rejected as too short.
                if (binding.etName.getText().length() == 1) {
                    binding.etName.requestFocus();
                    CommonUtils.showSnackbar(view, getString(R.string.mini_fullname));
                    return false;
                }
                // Letters and spaces only, checked only while etName is visible; when the server
                // supplied the name the field is hidden and this check is skipped.
                if (binding.etName.getVisibility() == View.VISIBLE && !binding.etName.getText().toString().matches("[a-zA-Z ]+")) {
                    binding.etName.requestFocus();
                    CommonUtils.showSnackbar(view, getString(R.string.valid_fullname));
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(binding.etEmail.getText().toString())) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_email));
            return false;
        } else if (!(CommonUtils.isValidEmail(binding.etEmail.getText().toString()))) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_email));
            return false;
        }

        // The mobile must be all digits and at least 10 long; "98765" fails, and longer strings
        // are not capped here.
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_phone));
            return false;
        } else if (!(binding.etMobile.getText().toString().matches("[0-9]+"))) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        } else {
            if (binding.etMobile.getText().toString().matches("[0-9]+") && binding.etMobile.getText().toString().length()
                    < 10) {
                binding.etMobile.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish is called after super.onBackPressed, then the slide-out animation is set for the
        // transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Fetches deal pricing for productId and the first row's deal id, both encoded; an empty
     * arlTick throws at the get(0) call.
     */
    private void bookingDetailsApi() {
        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        mApiRequest.setDealId(CommonUtils.encodeBaseString(arlTick.get(0).getDealId()));

        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledBookingDetailsNightLife(mApiRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        // Only status "1" reveals llParent and fills the screen through setData;
                        // the other outcomes either toast the server message or offer a retry.
                        if (responseCode.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean b) {
                                        bookingDetailsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean b) {
                                bookingDetailsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean b) {
                            bookingDetailsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                // The retry dialog is shown before the progress dialog is hidden; confirming
                // reruns the request.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean b) {
                        bookingDetailsApi();
                    }
                });

                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Sends the gift card rows as-is, with only productId encoded; the response is handled as in
     * bookingDetailsApi.
     */
    private void giftCardBookingDetailsApi() {
        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.setProductId(CommonUtils.encodeBaseString(productId));
        mApiRequest.setDetails(arlGiftCardTicket);

        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledBookingDetailsGiftCard(mApiRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (responseCode.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean b) {
                                        giftCardBookingDetailsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean b) {
                                giftCardBookingDetailsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean b) {
                            giftCardBookingDetailsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean b) {
                        giftCardBookingDetailsApi();
                    }
                });

                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Fills the screen from the details response, then computes the opening totals. Name, mobile
     * and email come first, then GST and fee (needed by calculateTotal), then amount, then the
     * promo or wallet adjustment.
     */
    @SuppressLint("SetTextI18n")
    private void setData(BookingDetailsResponse response) {
        // The quantity starts at the minimum, so minus is disabled and plus enabled.
        CommonUtils.setDisableState(binding.ivMinus);
        CommonUtils.setEnableState(binding.ivPlus);

        if (response.getProductName() != null) {
            binding.tvEventName.setText(CommonUtils.decodeBaseString(response.getProductName()));
        }

        // A server value shows as read-only text and hides the edit field, but still fills it,
        // because validateDetails and the request builders read the edit fields.
        if (response.getName() != null && !response.getName().equalsIgnoreCase("")) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.vName.setVisibility(View.VISIBLE);
            binding.etName.setVisibility(View.GONE);
            binding.tvName.setText(CommonUtils.decodeBaseString(response.getName()));
            binding.etName.setText(CommonUtils.decodeBaseString(response.getName()));
        } else {
            binding.tvName.setVisibility(View.GONE);
            binding.vName.setVisibility(View.GONE);
            binding.etName.setVisibility(View.VISIBLE);
            binding.elName.setVisibility(View.VISIBLE);
        }

        if (response.getMobile() != null && !response.getMobile().equalsIgnoreCase("")) {
            // Keeping the decoded number in mobile makes Proceed skip the OTP step.
            mobile = CommonUtils.decodeBaseString(response.getMobile());
            binding.tvMobile.setVisibility(View.VISIBLE);
            binding.vMobile.setVisibility(View.VISIBLE);
            binding.etMobile.setVisibility(View.GONE);
            binding.tvMobile.setText(CommonUtils.decodeBaseString(response.getMobile()));
            binding.etMobile.setText(CommonUtils.decodeBaseString(response.getMobile()));
        } else {
            binding.tvMobile.setVisibility(View.GONE);
            binding.vMobile.setVisibility(View.GONE);
            binding.etMobile.setVisibility(View.VISIBLE);
            binding.elMobile.setVisibility(View.VISIBLE);
        }

        if (response.getEmail() != null && !response.getEmail().equalsIgnoreCase("")) {
            binding.tvEmail.setVisibility(View.VISIBLE);
            binding.vEmail.setVisibility(View.VISIBLE);
            binding.etEmail.setVisibility(View.GONE);
            binding.tvEmail.setText(CommonUtils.decodeBaseString(response.getEmail()));
            binding.etEmail.setText(CommonUtils.decodeBaseString(response.getEmail()));
        } else {
            binding.tvEmail.setVisibility(View.GONE);
            binding.vEmail.setVisibility(View.GONE);
            binding.etEmail.setVisibility(View.VISIBLE);
            binding.elEmail.setVisibility(View.VISIBLE);
        }

        // The GST row appears for a non-"0" rate; the rate is read as an integer, so "18" gives
        // 18, and a decimal string would throw.
        if (response.getGst() != null) {
            if (!CommonUtils.decodeBaseString(response.getGst()).equalsIgnoreCase("0")) {
                binding.llGst.setVisibility(View.VISIBLE);
            }

            gstRate = Integer.parseInt(CommonUtils.decodeBaseString(response.getGst()));
            binding.tvGstRate.setText("GST@ " + CommonUtils.decodeBaseString(response.getGst()) + "%");
        }

        if (response.getWalletAmount() != null) {
            walletBalance = CommonUtils.decodeBaseString(response.getWalletAmount());
        }

        if (response.getPromoBalance() != null) {
            promoBalance = CommonUtils.decodeBaseString(response.getPromoBalance());
        }

        if (response.getPromoPercentage() != null) {
            promoPercentage = CommonUtils.decodeBaseString(response.getPromoPercentage());
        }

        // The fee row and its label appear only for a non-zero fee; "fixed" shows a currency
        // amount and "percentage" a percent.
        if (response.getInternetHandlingFee() != null) {
            if (!CommonUtils.decodeBaseString(response.getInternetHandlingFee()).equalsIgnoreCase("0")) {
                binding.llInternetHandling.setVisibility(View.VISIBLE);

                if (response.getInternetHandlingFeeType() != null) {
                    mInternetHandlingFeeType = CommonUtils.decodeBaseString(response.getInternetHandlingFeeType());

                    if (CommonUtils.decodeBaseString(response.getInternetHandlingFeeType()).equalsIgnoreCase("fixed")) {
                        binding.tvInternetHandlingRate.setText("Internet Handling Fee@ " + getString(R.string.rupees)
                                + CommonUtils.decodeBaseString(response.getInternetHandlingFee()));
                    } else if (CommonUtils.decodeBaseString(response.getInternetHandlingFeeType()).equalsIgnoreCase("percentage")) {
                        binding.tvInternetHandlingRate.setText("Internet Handling Fee@ "
                                + CommonUtils.decodeBaseString(response.getInternetHandlingFee()) + "%");
                    }
                }
            }

            // Stored even when "0". With fee "0" and no type, calculateTotal takes the percentage
            // path and gets 0 × amount / 100 = 0.
            mInternetHandlingFee = CommonUtils.decodeBaseString(response.getInternetHandlingFee());
        }

        // amount and total both start at the unit price, matching a quantity of one; GST and fee
        // are already set, so calculateTotal sees them.
        if (response.getDealAmount() != null) {
            amount = Double.parseDouble(CommonUtils.decodeBaseString(response.getDealAmount()));
            total = Double.parseDouble(CommonUtils.decodeBaseString(response.getDealAmount()));
            calculateTotal(Double.parseDouble(CommonUtils.decodeBaseString(response.getDealAmount())), gstRate);
        }

        // dealPercentage is kept for calculateNewGrandTotalDiscount.
        if (response.getDealDiscount() != null && !response.getDealDiscount().equalsIgnoreCase("") &&
                !CommonUtils.decodeBaseString(response.getDealDiscount()).equalsIgnoreCase("0")) {
            dealPercentage = CommonUtils.decodeBaseString(response.getDealDiscount());
            binding.cbDeal.setVisibility(View.GONE);
        } else {
            binding.cbDeal.setVisibility(View.GONE);
        }

        // The opening total follows the promo box: with it checked the promo and wallet apply, and
        // otherwise only the wallet.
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

    /**
     * Computes GST as amount × rate / 100, adds the fee, and resets every total field to this
     * undiscounted grand total. Example: amount 500, rate 18 and a fixed fee of 20 give GST 90 and
     * a total of 610; a 2 percent fee instead gives 10 and 600. The parameters shadow the amount
     * and gstRate fields, which stay unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void calculateTotal(double amount, int gstRate) {
        binding.tvTotal.setText(getString(R.string.rupees) + " " + String.valueOf(amount));

        double gst = (amount * gstRate) / 100;

        if (mInternetHandlingFee != null && !mInternetHandlingFee.equalsIgnoreCase("")) {
            if (mInternetHandlingFeeType.equalsIgnoreCase("fixed")) {
                // A fixed fee is parsed as an integer; any other type goes to calculateInternet as
                // a percentage of the amount passed in.
                mInternetHandling = Integer.parseInt(mInternetHandlingFee);
            } else {
                mInternetHandling = calculateInternet(amount);
            }
        }

        double grandTotal = amount + gst + mInternetHandling;

        // All four copies are reset, so later promo, deal or wallet steps start from the
        // undiscounted total instead of a previous result.
        this.grandTotal = grandTotal;
        mGrandTotal = grandTotal;
        totalGrandTotal = mGrandTotal;
        mGrandTotalWallet = grandTotal;

        binding.tvTotal.setText(getString(R.string.rupees) + " " + String.valueOf(amount));
        binding.tvGst.setText(getString(R.string.rupees) + " " + String.valueOf(gst));
        // The fee uses "##.##" formatting (at most two decimals), while the other figures use
        // String.valueOf and show as, say, 90.0.
        binding.tvInternetHandling.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(mInternetHandling));
        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + String.valueOf(grandTotal));

        this.gst = gst;
        this.newTotal = grandTotal;
    }

    /**
     * Applies the promo, then the wallet, to mGrandTotal and shows the result. Example: 610 at 10
     * percent gives 61; a promo balance of 50 caps it at 50, leaving 560. A wallet of 600 then
     * covers all 560 and shows 0, so booking skips payment. The wallet row is not updated here.
     */
    @SuppressLint("SetTextI18n")
    private void calculateNewGrandTotal() {
        mGrandTotalWallet = grandTotal;
        totalGrandTotal = mGrandTotal;
        newTotal = 0;

        if (promoBalance != null && !promoBalance.equalsIgnoreCase("") && !promoBalance.equalsIgnoreCase("0")) {
            if (!promoPercentage.equalsIgnoreCase("0")) {
                // The promo is a percentage of the grand total, capped at the remaining promo
                // balance; promoDeduction records the amount actually taken.
                double promoApplied = ((Double.parseDouble(promoPercentage)) * mGrandTotal) / 100;

                if (promoApplied <= Double.parseDouble(promoBalance)) {
                    newTotal = mGrandTotal - promoApplied;
                    promoDeduction = promoApplied;
                } else {
                    newTotal = mGrandTotal - Double.parseDouble(promoBalance);
                    promoDeduction = Double.parseDouble(promoBalance);
                }

                isPromoApplied = true;
            } else {
                newTotal = mGrandTotal;
            }
        } else {
            // With no promo balance both promo labels are shown and the total is unchanged;
            // callers in onClick and setData then hide both again because isPromoApplied is false.
            binding.tvLowPromoBalance.setVisibility(View.VISIBLE);
            binding.tvPromotionalApplied.setVisibility(View.VISIBLE);
            newTotal = mGrandTotal;
        }

        // The wallet covers the whole remainder when it is larger or equal, leaving 0; otherwise
        // it covers its full balance and the rest remains.
        if (walletBalance != null && !walletBalance.equalsIgnoreCase("") && !walletBalance.equalsIgnoreCase("0")) {
            if (Double.parseDouble(walletBalance) > newTotal) {
                walletDeduction = newTotal;
                newTotal = 0;
            } else if (Double.parseDouble(walletBalance) < newTotal) {
                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = newTotal - Double.parseDouble(walletBalance);
            } else if (Double.parseDouble(walletBalance) == newTotal) {
                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = 0;
            }
        }

        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(newTotal));
    }

    /**
     * Applies the deal percentage to the unit price in amount, then the wallet. Example: amount
     * 500 at 20 percent gives a discount of 100 and a base of 400; calculateTotal(400, rate) then
     * sets newTotal to that discounted grand total, which the wallet step reduces.
     */
    private void calculateNewGrandTotalDiscount() {
        mGrandTotalWallet = grandTotal;
        double baseAmount = amount;
        newTotal = 0;

        if (dealPercentage != null && !dealPercentage.equalsIgnoreCase("")) {
            if (!dealPercentage.equalsIgnoreCase("0")) {
                double discountAmount = ((Double.parseDouble(dealPercentage)) * baseAmount) / 100;
                baseAmount = baseAmount - discountAmount;
                calculateTotal(baseAmount, gstRate);
            } else {
                // With no discount, newTotal falls back to mGrandTotal from the last
                // calculateTotal.
                newTotal = mGrandTotal;
            }
        } else {
            newTotal = mGrandTotal;
        }

        if (walletBalance != null && !walletBalance.equalsIgnoreCase("") && !walletBalance.equalsIgnoreCase("0")) {
            if (Double.parseDouble(walletBalance) > newTotal) {
                walletDeduction = newTotal;
                newTotal = 0;
            } else if (Double.parseDouble(walletBalance) < newTotal) {
                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = newTotal - Double.parseDouble(walletBalance);
            } else if (Double.parseDouble(walletBalance) == newTotal) {
                walletDeduction = Double.parseDouble(walletBalance);
                newTotal = 0;
            }
        }

        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(newTotal));
    }

    /**
     * Subtracts the wallet from grandTotal alone, with no promo or discount. Example: 610 with a
     * wallet of 200 deducts 200 and shows 410; a wallet of 1000 deducts 610 and shows 0.
     */
    @SuppressLint("SetTextI18n")
    private void calculateWalletDeduction() {
        mGrandTotalWallet = grandTotal;

        if (walletBalance != null && !walletBalance.equalsIgnoreCase("") && !walletBalance.equalsIgnoreCase("0")) {
            if (Double.parseDouble(walletBalance) > mGrandTotalWallet) {
                walletDeduction = mGrandTotalWallet;
                mGrandTotalWallet = 0;
            } else if (Double.parseDouble(walletBalance) < mGrandTotalWallet) {
                walletDeduction = Double.parseDouble(walletBalance);
                mGrandTotalWallet = mGrandTotalWallet - Double.parseDouble(walletBalance);
            } else if (Double.parseDouble(walletBalance) == mGrandTotalWallet) {
                walletDeduction = Double.parseDouble(walletBalance);
                mGrandTotalWallet = 0;
            }
        }

        // The wallet row shows only when something was deducted, including a value left from an
        // earlier calculation.
        if (walletDeduction != 0) {
            binding.llWalletDeduction.setVisibility(View.VISIBLE);
            binding.viewWalletDeduction.setVisibility(View.GONE);
            binding.tvWalletDeduction.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(walletDeduction));
        } else {
            binding.llWalletDeduction.setVisibility(View.GONE);
            binding.viewWalletDeduction.setVisibility(View.GONE);
        }

        binding.tvGrandTotal.setText(getString(R.string.rupees) + " " + new DecimalFormat("##.##").format(mGrandTotalWallet));
    }

    /**
     * Percentage fee: 2 on an amount of 500 gives 10.0. The fee string must be a whole number for
     * Integer.parseInt.
     */
    private double calculateInternet(double amount) {
        double internetHandling;
        internetHandling = (Integer.parseInt(mInternetHandlingFee) * amount) / 100;

        return internetHandling;
    }

    /**
     * Returns rate × amount / 100 and also stores it in the gst field; 500 at 18 gives 90.0.
     */
    private double calculateGst(double amount) {
        double gst;
        gst = (gstRate * amount) / 100;
        this.gst = gst;

        return gst;
    }

    /**
     * Books the deal with the unit amount, the pre-promo grandTotal, gst, the deal rows, the fee
     * string, an empty date and platform "Android", all encoded except the rows. On success it
     * either opens payment or, when nothing is due, reports the order as paid.
     */
    private void bookApi() {
        CommonUtils.showProgressDialog(mContext);

        BookingRequest mBookingRequest = new BookingRequest();
        mBookingRequest.setProductId(CommonUtils.encodeBaseString(productId));
        mBookingRequest.setAmount(CommonUtils.encodeBaseString(String.valueOf(amount)));
        mBookingRequest.setGrandTotal(CommonUtils.encodeBaseString(String.valueOf(grandTotal)));
        mBookingRequest.setGstAmount(CommonUtils.encodeBaseString(String.valueOf(gst)));
        mBookingRequest.setDeal(arlTick);
        mBookingRequest.setInternetHandlingFee(CommonUtils.encodeBaseString(mInternetHandlingFee));
        mBookingRequest.setDate(CommonUtils.encodeBaseString(""));
        mBookingRequest.setPlatform(CommonUtils.encodeBaseString("Android"));

        APIExecutor.getApiService(mContext).calledBookNightLife(mBookingRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);

                        if (responseCode.equalsIgnoreCase("1")) {
                            if (response.body().getBookingId() != null) {
                                txnId = CommonUtils.decodeBaseString(response.body().getBookingId());
                            }

                            // The due amount is read from the displayed total. When the wallet or
                            // promo brought it to 0, no payment screen opens and the order is
                            // reported as success straight away.
                            if (getAmount() != 0) {
                                pay();
                            } else {
                                txnStatus = "success";
                                orderStatusApi();
                            }
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        }
                    } else {
                        // A response with no status offers a retry that rebooks from scratch.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean b) {
                                bookApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean b) {
                            bookApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean b) {
                        bookApi();
                    }
                });

                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Same flow as bookApi but for gift cards: it sends the gift card rows plus the sender,
     * recipient, contact, message and delivery date taken from the Intent.
     */
    private void bookGiftCardApi() {
        CommonUtils.showProgressDialog(mContext);

        BookingRequest mBookingRequest = new BookingRequest();
        mBookingRequest.setProductId(CommonUtils.encodeBaseString(productId));
        mBookingRequest.setAmount(CommonUtils.encodeBaseString(String.valueOf(amount)));
        mBookingRequest.setGrandTotal(CommonUtils.encodeBaseString(String.valueOf(grandTotal)));
        mBookingRequest.setGstAmount(CommonUtils.encodeBaseString(String.valueOf(gst)));
        mBookingRequest.setDetail(arlGiftCardTicket);
        mBookingRequest.setInternetHandlingFee(CommonUtils.encodeBaseString(mInternetHandlingFee));
        mBookingRequest.setPlatform(CommonUtils.encodeBaseString("Android"));
        mBookingRequest.setSenderName(CommonUtils.encodeBaseString(senderName));
        mBookingRequest.setRecipientName(CommonUtils.encodeBaseString(receiverName));
        mBookingRequest.setMobile(CommonUtils.encodeBaseString(mobileNo));
        mBookingRequest.setEmail(CommonUtils.encodeBaseString(email));
        mBookingRequest.setMsg(CommonUtils.encodeBaseString(message));
        mBookingRequest.setDeliveryDate(CommonUtils.encodeBaseString(deliveryDate));

        APIExecutor.getApiService(mContext).calledBookGiftCard(mBookingRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);

                        if (responseCode.equalsIgnoreCase("1")) {
                            if (response.body().getBookingId() != null) {
                                txnId = CommonUtils.decodeBaseString(response.body().getBookingId());
                            }

                            if (getAmount() != 0) {
                                pay();
                            } else {
                                txnStatus = "success";
                                orderStatusApi();
                            }
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean b) {
                                bookGiftCardApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean b) {
                            bookGiftCardApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean b) {
                        bookGiftCardApi();
                    }
                });

                CommonUtils.hideProgressDialog();
            }
        });
    }

    private void pay() {
        // Only the first word of the name goes to payment, lowercased; "First Last" becomes
        // "first".
        String custName = binding.etName.getText().toString().split("\\s+")[0].toLowerCase();
        double amount = getAmount();

        // Request code 121 is matched in onActivityResult to read the payment outcome; the amount
        // is the displayed total, so it includes any promo or wallet reduction.
        startActivityForResult(new Intent(mContext, PaymentMethodActivity.class)
                .putExtra("name", custName)
                .putExtra("email", binding.etEmail.getText().toString().toLowerCase())
                .putExtra("product_name", "SHOPROSKU" + productId)
                .putExtra("product", binding.tvEventName.getText().toString().trim())
                .putExtra("mobile", binding.etMobile.getText().toString().trim())
                .putExtra("txn_id", txnId)
                .putExtra("amount", String.valueOf(amount)).putExtra("from", "booking"), 121);

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    // The grand total is shown as "<currency> <value>"; the value follows the first space.
    private double getAmount() {
        // Example: "<symbol> 410" splits so that str[1] is "410", giving 410.0. The comma swap
        // covers locales where DecimalFormat writes "12,5".
        String str[] = binding.tvGrandTotal.getText().toString().split(" ");
        return Double.parseDouble(str[1].replace(',', '.'));
    }

    // Builds a random four-digit OTP and sends it to the entered mobile number.
    private void sendOTP() {
        char[] chars = "0123456789".toCharArray();

        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Each of the four digits is drawn on its own, so codes with leading zeros such as "0421"
        // occur.
        for (int i = 0; i < 4; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }

        // Kept in a field so the OTP dialog and any resend use the same code.
        otpValue = sb.toString();

        sendOTPApiExecute();
    }

    /**
     * Sends the stored mobile and otpValue through the login service. A "1" status needs no action
     * here, since the OTP dialog is already open. A failure only hides the progress dialog, with
     * no retry.
     */
    private void sendOTPApiExecute() {
        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        mApiRequest.setOtp(CommonUtils.encodeBaseString(otpValue));

        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiServiceLogin().calledSendOTP(mApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (responseCode.equalsIgnoreCase("1")) {

                        } else if (responseCode.equalsIgnoreCase("0")) {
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

    /**
     * Reports the outcome for txnId with txnStatus, the wallet deduction, the promo deduction (0
     * unless cbPromo is checked), fixed blank promo and discount fields, and the gateway name.
     */
    private void orderStatusApi() {
        CommonUtils.showProgressDialog(mContext);

        BookingRequest mBookingRequest = new BookingRequest();
        mBookingRequest.setStatus(CommonUtils.encodeBaseString(txnStatus));
        mBookingRequest.setTxnId(CommonUtils.encodeBaseString(txnId));
        mBookingRequest.setWalletDeduction(CommonUtils.encodeBaseString(String.valueOf(walletDeduction)));
        mBookingRequest.setPromoDeduction(CommonUtils.encodeBaseString(String.valueOf(binding.cbPromo.isChecked() ? promoDeduction : 0)));
        mBookingRequest.setPromoCode(CommonUtils.encodeBaseString(""));
        mBookingRequest.setCashBack(CommonUtils.encodeBaseString(""));
        mBookingRequest.setDiscountAmount(CommonUtils.encodeBaseString(""));
        mBookingRequest.setDiscount(CommonUtils.encodeBaseString(""));
        mBookingRequest.setIsPromo(CommonUtils.encodeBaseString("0"));
        mBookingRequest.setPlatform(CommonUtils.encodeBaseString("Android"));
        mBookingRequest.setPaymentGateWay(CommonUtils.encodeBaseString(platform));

        APIExecutor.getApiService(mContext).calledOrderStatus(mBookingRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);

                        if (responseCode.equalsIgnoreCase("1")) {
                            // The confirmation dialog branches on txnStatus. Confirming a success
                            // goes home with FLAG_ACTIVITY_CLEAR_TOP; confirming any other status
                            // books again, which makes a fresh booking call. The dialog's other
                            // action goes home in either case.
                            CommonUtils.showConfirmationDialog(mContext, txnStatus, binding.etEmail.getText().toString().toLowerCase(), new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean b) {
                                    if (txnStatus.equalsIgnoreCase("success")) {
                                        Intent it = new Intent(getApplicationContext(), HomeActivity.class);
                                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(it);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    } else {
                                        if (CommonUtils.isOnline(mContext)) {
                                            if (from != null) {
                                                if (from.equalsIgnoreCase("Gift Card")) {
                                                    bookGiftCardApi();
                                                } else {
                                                    bookApi();
                                                }
                                            } else {
                                                bookApi();
                                            }
                                        } else {
                                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                                @Override
                                                public void onSuccess(boolean b) {
                                                    if (from != null) {
                                                        if (from.equalsIgnoreCase("Gift Card")) {
                                                            bookGiftCardApi();
                                                        } else {
                                                            bookApi();
                                                        }
                                                    } else {
                                                        bookApi();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void onClick(boolean b) {
                                    Intent it = new Intent(getApplicationContext(), HomeActivity.class);
                                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(it);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                }
                            });

                        } else if (responseCode.equalsIgnoreCase("0")) {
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
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                // On transport failure the retry resends the same status report, not a new
                // booking.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean b) {
                        orderStatusApi();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request 121 is handled; any other result leaves the booking with no
        // status report from this screen.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 121:
                        // The payment screen returns the status and gateway name, which
                        // orderStatusApi then sends.
                        txnStatus = data.getStringExtra("txn_status");
                        platform = data.getStringExtra("payment_platform");

                        orderStatusApi();
                        break;
                }
                break;
        }
    }
}
