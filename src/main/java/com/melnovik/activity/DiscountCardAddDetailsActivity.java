/*
 * Shows one discount card, collects who receives it, and takes the purchase through booking,
 * payment and a final order-status report. onCreate reads the card id from the intent and calls
 * discountCardApi; setData then fills the form, stores mobile, mId and walletBalance, and loads
 * the amount options into a four-column grid. Picking an amount calls back into getAmount(...),
 * which sets mAmount: the price left after the wallet covers what it can. Book Now validates the
 * form; if the server gave no mobile number, it sends an OTP and calls checkRegister before
 * bookDiscountCardApi. A non-zero mAmount goes to PaymentMethodActivity and returns through
 * onActivityResult; a zero one goes straight to callBookDiscountCardOrderStatusApi.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.melnovik.R;
import com.melnovik.adapter.DiscountCardValueAdapter;
import com.melnovik.databinding.ActivityDiscountCardAddDetailsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkCancelInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.interfaces.GetDiscountAmountInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.AmountModel;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BookingDetailsResponse;
import com.melnovik.retrofitwebservice.BookingRequest;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.squareup.picasso.Picasso;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements GetDiscountAmountInterface so DiscountCardValueAdapter can report the chosen amount
 * back through the five-argument getAmount.
 */
public class DiscountCardAddDetailsActivity extends BaseActivity implements GetDiscountAmountInterface {

    private ActivityDiscountCardAddDetailsBinding binding;
    /**
     * Passed to the adapter in setAdapter and later filled by setData, which then calls
     * notifyDataSetChanged so the grid shows the new entries.
     */
    private List<AmountModel> arlDiscountCardValue = new ArrayList<>();
    private DiscountCardValueAdapter adapter;
    /**
     * Kept in a field so the finally block in onActivityResult can close it whether or not reading
     * the numbers threw.
     */
    private Cursor phones;
    /**
     * Phone numbers of the picked contact. The pick-contact tap clears it, and onActivityResult
     * fills it before showing a chooser or filling the mobile field.
     */
    private List<String> allNumbers = new ArrayList<>();
    /**
     * oldMobile is the number the OTP goes to. mAmount is the amount still to pay after the
     * wallet, held as text. txnId is the booking id returned by bookDiscountCardApi. txnStatus is
     * either "success" or the status sent back by the payment screen. heading, msg and icon build
     * the final result dialog.
     */
    private String oldMobile, otpValue, mDiscountCardId = "", mId = "", txnId, mAmount, mTotalAmount = "",
            mIndividualId = "", txnStatus, walletBalance, heading, msg;
    private Context mContext;
    /**
     * Set only by calculateWalletDeduction and sent in the order-status call. It stays 0.0 when
     * the wallet balance is missing, empty or "0".
     */
    private double walletDeduction;
    /**
     * Empty unless the details response carried a mobile number. When it is non-empty, Book Now
     * skips the OTP and registration steps.
     */
    private String mobile = "";
    private int icon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discount_card_add_details);
        mContext = this;
        setToolbar();
        // Must run before discountCardApi, which sends mDiscountCardId as the card id.
        mGetIntent();
        // The adapter must exist before discountCardApi returns, because setData calls
        // notifyDataSetChanged on it.
        setAdapter();
        setListeners();
        // Without a connection the details are never requested, and the form is never filled by
        // setData.
        if (CommonUtils.isOnline(mContext)) {
            discountCardApi();
        } else {
            CommonUtils.showDialog("Internet not available.", mContext);
        }
    }


    private void mGetIntent() {
        // If the extra is missing, mDiscountCardId keeps its default "", and the encoded empty id
        // is what discountCardApi sends.
        if (getIntent() != null && getIntent().getStringExtra("gift_card_id") != null) {
            mDiscountCardId = getIntent().getStringExtra("gift_card_id");
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.add_details);
        // ivMenu acts as the back button here: onClick routes R.id.iv_menu to onBackPressed.
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after super.onBackPressed() so the slide-out animation below plays when
        // leaving the screen.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    private void setAdapter() {
        // Four amount options per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        binding.rvGiftCardValue.setLayoutManager(mLayoutManager);
        binding.rvGiftCardValue.setHasFixedSize(true);
        adapter = new DiscountCardValueAdapter(mContext, arlDiscountCardValue, this);
        binding.rvGiftCardValue.setAdapter(adapter);
        // The grid does not start nested scrolling of its own.
        binding.rvGiftCardValue.setNestedScrollingEnabled(false);
    }


    @Override
    public void setListeners() {
        // The activity is the click listener for every one of these views, and onClick switches on
        // the view id.
        binding.etDate.setOnClickListener(this);
        binding.ivDate.setOnClickListener(this);
        binding.ivPickContact.setOnClickListener(this);
        binding.btnBookNow.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        binding.tvDescription.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);

    }


    @Override
    public void findIds() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pick_contact:
                // Numbers from an earlier pick are dropped before the new pick, so the chooser
                // lists only the new contact's numbers.
                allNumbers.clear();
                askContactsPermission();
                break;
            case R.id.et_date:
                setDate();
                break;
            case R.id.iv_date:
                setDate();
                break;
            case R.id.btn_book_now:
                // isValid shows its own snackbar and focuses the bad field, so nothing more is
                // done here when it fails.
                if (isValid(v)) {
                    // A mobile number from the details response means the user is already known,
                    // so booking goes ahead at once.
                    oldMobile = mobile;
                    if (oldMobile != null && !oldMobile.equalsIgnoreCase("")) {
                        bookDiscountCardApi();
                    } else {
                        // If any permission in AppConstant.PERMISSIONS is missing, this branch
                        // only asks for it. The OTP is not sent until Book Now is tapped again.
                        if (!CheckPermission.hasPermissions(getApplicationContext(), AppConstant.PERMISSIONS)) {
                            ActivityCompat.requestPermissions((Activity) mContext, AppConstant.PERMISSIONS, AppConstant.PERMISSION_ALL);
                        } else {
                            // With no server number, the OTP goes to whatever is typed in the
                            // mobile field.
                            oldMobile = binding.etMobile.getText().toString();
                            // sendOTP must run first: it sets otpValue, which the dialog is given
                            // on the next line.
                            sendOTP();
                            CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean flag) {
                                    // Reached through the dialog's success callback. Registration
                                    // runs next, and a good answer then starts the booking.
                                    checkRegister();
                                }

                                @Override
                                public void onClick(boolean flag) {
                                    // Resending reuses the current otpValue and oldMobile. No new
                                    // code is generated.
                                    sendOTPApiExecute();
                                }
                            });
                        }
                    }
                }
                break;

            case R.id.tv_terms:
                // mId comes from setData, so before the details load the info screen receives an
                // empty offer id.
                startActivity(new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", mContext.getString(R.string.action_terms))
                        .putExtra("value", "discount_terms")
                        .putExtra("offer_id", mId));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.tv_description:
                startActivity(new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", mContext.getString(R.string.about))
                        .putExtra("value", "discount_description")
                        .putExtra("offer_id", mId));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends the form's name, email and mobile plus two device values, each encoded with
     * CommonUtils.encodeBaseString. Both device values are read from the "device_id" preference.
     * On status "1" the returned user id, name and image are saved to preferences, and then
     * bookDiscountCardApi runs.
     */
    private void checkRegister() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setName(CommonUtils.encodeBaseString(binding.etReceiverName.getText().toString()));
        apiRequest.setEmail(CommonUtils.encodeBaseString(binding.etEmail.getText().toString()));
        apiRequest.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString()));
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id").trim()));
        apiRequest.setDeviceType(CommonUtils.encodeBaseString("2"));
        apiRequest.setFcmToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id").trim()));
        APIExecutor.getApiService(mContext).calledCheckRegister(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // An empty or missing status is treated like no response: the weak-internet
                    // dialog is shown instead of decoding.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            if (response.body().getUserId() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_id", CommonUtils.decodeBaseString(response.body().getUserId()));
                            }
                            if (response.body().getName() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_name", CommonUtils.decodeBaseString(response.body().getName()));
                            }
                            if (response.body().getImage() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_image", CommonUtils.decodeBaseString(response.body().getImage()));
                            }
                            bookDiscountCardApi();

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
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                // Pressing OK in the no-internet dialog runs checkRegister again with the current
                // form contents.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        checkRegister();
                    }
                });
            }
        });
    }

    /**
     * Builds a four-character code, each digit drawn from SecureRandom over the ten digits, for
     * example "0472". It is kept as a String, so leading zeros survive. The result is stored in
     * otpValue for the dialog and for resends, then sent.
     */
    private void sendOTP() {
        char[] chars = "0123456789".toCharArray();
        Random rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            char c = chars[rnd.nextInt(chars.length)];
            sb.append(c);
        }
        otpValue = sb.toString();
        sendOTPApiExecute();
    }

    /**
     * Posts oldMobile and otpValue through APIExecutor.getApiServiceLogin(). Status "1" needs no
     * action, "0" shows the server message, and any other status code does nothing.
     */
    private void sendOTPApiExecute() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setMobile(CommonUtils.encodeBaseString(oldMobile));
        apiRequest.setOtp(CommonUtils.encodeBaseString(otpValue));
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiServiceLogin().calledSendOTP(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (responseCode.equalsIgnoreCase("1")) {
                            //IGNORE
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
                // A failed send only hides the progress dialog. The OTP dialog opened by the
                // caller stays up, and its resend action can try again.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Opens PaymentMethodActivity with request code 121, which onActivityResult matches to post
     * the payment outcome.
     */
    private void pay() {

        String name = binding.etReceiverName.getText().toString();
        // Splitting on runs of whitespace keeps only the first word, lowercased, as the name sent
        // on. For example, "Gift Buyer" gives "gift".
        String[] fullName = name.split("\\s+");
        String mFirstName = fullName[0].toLowerCase();
        // This local double shadows the mAmount field. It holds the parsed field value, and
        // String.valueOf then gives text such as "150.0" for the amount extra.
        double mAmount = getAmount();
        startActivityForResult(new Intent(mContext, PaymentMethodActivity.class)
                .putExtra("name", mFirstName)
                .putExtra("email", binding.etEmail.getText().toString().toLowerCase())
                .putExtra("product_name", "SHOPROSKU" + mDiscountCardId)
                .putExtra("product", binding.tvName.getText().toString())
                .putExtra("mobile", binding.etMobile.getText().toString())
                .putExtra("txn_id", txnId)
                .putExtra("amount", String.valueOf(mAmount))
                .putExtra("from", "discount_card"), 121);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


    /**
     * Turns the text in mAmount into a number for pay(). It is a separate no-argument overload,
     * not the adapter callback.
     */
    private double getAmount() {
        return Double.parseDouble(mAmount);
    }


    /**
     * Called by the adapter when an amount is chosen. It shows the totals and the cashback line,
     * and stores the individual id and total that booking needs.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getAmount(String discount, String mTotalAmount, String mDiscountAmount, String mCashBackAmount, String mIndividualId) {
        binding.tvAmount.setText(getString(R.string.rupees) + mTotalAmount);
        binding.tvDiscountAmount.setText(getString(R.string.rupees) + mDiscountAmount);
        binding.tvDiscountPer.setText(Html.fromHtml(discount));
        binding.tvCashBack.setText("Get promo balance of " + getString(R.string.rupees) + " " + mCashBackAmount + " in melnovik wallet");
        this.mIndividualId = mIndividualId;
        this.mTotalAmount = mTotalAmount;
        // A null or empty total leaves mAmount at its earlier value. Otherwise mAmount becomes the
        // amount left after the wallet deduction.
        if (mTotalAmount != null && !mTotalAmount.equalsIgnoreCase("")) {
            mAmount = String.valueOf(calculateWalletDeduction(Double.parseDouble(mTotalAmount)));
        }
    }

    /**
     * Splits the price between wallet and payment. With a wallet of 100 and a price of 250,
     * walletDeduction is 100 and 150.0 remains to pay. With a wallet of 300, or exactly 250,
     * walletDeduction is 250 and 0.0 remains. A wallet that is null, empty or "0" leaves the full
     * price to pay and does not touch walletDeduction.
     */
    private double calculateWalletDeduction(double totalPayableAmount) {
        double amountToCharged = totalPayableAmount;
        if (walletBalance != null && !walletBalance.equalsIgnoreCase("")) {
            if (!walletBalance.equalsIgnoreCase("0")) {
                if (Double.parseDouble(walletBalance) > totalPayableAmount) {
                    walletDeduction = totalPayableAmount;
                    // Subtracting the value from itself gives 0.0. mAmount then becomes "0.0",
                    // which bookDiscountCardApi treats as nothing to pay.
                    amountToCharged = totalPayableAmount - totalPayableAmount;
                } else {
                    if (Double.parseDouble(walletBalance) < totalPayableAmount) {
                        walletDeduction = Double.parseDouble(walletBalance);
                        amountToCharged = totalPayableAmount - Double.parseDouble(walletBalance);
                    } else {
                        if (Double.parseDouble(walletBalance) == totalPayableAmount) {
                            walletDeduction = Double.parseDouble(walletBalance);
                            amountToCharged = totalPayableAmount - totalPayableAmount;
                        }
                    }
                }
            }
        }
        return amountToCharged;
    }

    /**
     * Fetches the card details for mDiscountCardId. Status "1" makes llParent visible and fills
     * the screen through setData. A failed call only hides the progress dialog.
     */
    private void discountCardApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setId(CommonUtils.encodeBaseString(String.valueOf(mDiscountCardId)));
        APIExecutor.getApiService(mContext).calledDiscountCardDetailApi(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());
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
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Books the card with the card id, the chosen individual id and the trimmed form fields. On
     * status "1" it stores the returned booking id as txnId, which both the payment screen and the
     * status call send.
     */
    private void bookDiscountCardApi() {
        CommonUtils.showProgressDialog(mContext);
        BookingRequest apiRequest = new BookingRequest();
        apiRequest.setId(CommonUtils.encodeBaseString(String.valueOf(mDiscountCardId)));
        apiRequest.setIndividualId(CommonUtils.encodeBaseString(String.valueOf(mIndividualId)));
        apiRequest.setName(CommonUtils.encodeBaseString(String.valueOf(binding.etReceiverName.getText().toString().trim())));
        apiRequest.setEmail(CommonUtils.encodeBaseString(String.valueOf(binding.etEmail.getText().toString().trim())));
        apiRequest.setMobile(CommonUtils.encodeBaseString(String.valueOf(binding.etMobile.getText().toString().trim())));
        APIExecutor.getApiService(mContext).calledBookDiscountCardApi(apiRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            if (response.body().getBookingId() != null) {
                                txnId = CommonUtils.decodeBaseString(response.body().getBookingId());
                            }
                            // Only a non-empty mAmount other than "0" and "0.0" leads to payment.
                            // A null or empty mAmount, "0" or "0.0" all skip payment and report
                            // success straight away, as when the wallet covers the whole price.
                            if (mAmount != null && !mAmount.equalsIgnoreCase("") && !mAmount.equalsIgnoreCase("0") && !mAmount.equalsIgnoreCase("0.0")) {
                                pay();
                            } else {
                                txnStatus = "success";
                                callBookDiscountCardOrderStatusApi();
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
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Each field is copied only when the response carries it, so missing values leave the form and
     * state as they were.
     */
    private void setData(ApiResponse body) {
        if (body.getUserName() != null) {
            binding.etReceiverName.setText(CommonUtils.decodeBaseString(body.getUserName()));
        }
        if (body.getEmail() != null) {
            binding.etEmail.setText(CommonUtils.decodeBaseString(body.getEmail()));
        }
        if (body.getMobile() != null) {
            // Storing the number here is what later lets Book Now skip the OTP step.
            mobile = CommonUtils.decodeBaseString(body.getMobile());
            binding.etMobile.setText(CommonUtils.decodeBaseString(body.getMobile()));
        }
        if (body.getName() != null) {
            binding.tvName.setText(CommonUtils.decodeBaseString(body.getName()));
        }
        if (body.getImage() != null) {
            Picasso.with(mContext).load(CommonUtils.decodeBaseString(body.getImage())).placeholder(R.mipmap.thumbnail).into(binding.ivGiftCard);
        }
        if (body.getAmounts() != null && body.getAmounts().size() > 0) {
            // New amounts are appended, not swapped in, so the list grows if the details load more
            // than once.
            arlDiscountCardValue.addAll(body.getAmounts());
            adapter.notifyDataSetChanged();
        }
        if (body.getId() != null) {
            mId = CommonUtils.decodeBaseString(body.getId());
        }
        if (body.getWalletAmount() != null) {
            // Kept as text and parsed by calculateWalletDeduction when an amount is picked.
            walletBalance = CommonUtils.decodeBaseString(body.getWalletAmount());
        }
    }

    /**
     * Reports the outcome of the purchase: walletDeduction as text (for example "100.0"), the
     * platform, txnId and txnStatus. On status "1" it shows a success or failure dialog. A network
     * failure offers a retry that runs this call again.
     */
    private void callBookDiscountCardOrderStatusApi() {
        CommonUtils.showProgressDialog(mContext);
        BookingRequest apiRequest = new BookingRequest();
        apiRequest.setWalletDeduction(CommonUtils.encodeBaseString(String.valueOf(walletDeduction)));
        apiRequest.setPlatform(CommonUtils.encodeBaseString("Android"));
        apiRequest.setTxnId(CommonUtils.encodeBaseString(txnId));
        apiRequest.setStatus(CommonUtils.encodeBaseString(txnStatus));
        APIExecutor.getApiService(mContext).calledBookDiscountCardOrderStatusApi(apiRequest).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            if (txnStatus.equalsIgnoreCase("success")) {
                                icon = R.mipmap.success_icon;
                                // The card name shown in tvName goes into the thank-you text in
                                // upper case.
                                msg = "Thank you for purchasing \"" + binding.tvName.getText().toString().toUpperCase() + "\" discount card";
                                heading = getString(R.string.success);
                            } else {
                                msg = "Unable to process your request. Please try again.";
                                icon = R.mipmap.failed_icon;
                                heading = getString(R.string.failed);
                            }
                            CommonUtils.showOkDialog(mContext, true, true, icon, heading, msg, new CallbackOkCancelInterface() {
                                @Override
                                public void onSuccess(boolean flag) {
                                    // Only a successful purchase closes the screen. After a
                                    // failure the user stays on the form and can try again.
                                    if (txnStatus.equalsIgnoreCase("success")) {
                                        finish();
                                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                                    }
                                }

                                @Override
                                public void onFailure(boolean flag) {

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
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        callBookDiscountCardOrderStatusApi();
                    }
                });
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure focuses its field, shows a snackbar and
     * returns false. The order is: name empty, name one character, name not letters and spaces,
     * mobile empty, mobile not all digits, mobile shorter than ten digits, email empty, email
     * invalid, date empty.
     */
    private boolean isValid(View view) {
        if (TextUtils.isEmpty(binding.etReceiverName.getText().toString().trim())) {
            binding.etReceiverName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_fullname));
            return false;
        } else if (binding.etReceiverName.getText().toString().length() > 0) {
            if (binding.etReceiverName.getText().length() == 1) {
                binding.etReceiverName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.mini_fullname));
                return false;
            } else if (!binding.etReceiverName.getText().toString().matches("[a-zA-Z\\s]+")) {
                binding.etReceiverName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_fullname));
                return false;
            }
        }
        if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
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
        } else {
            if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {
                binding.etEmail.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.blank_email));
                return false;
            } else if (!CommonUtils.isValidEmail(binding.etEmail.getText().toString().trim())) {
                binding.etEmail.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_email));
                return false;
            } else if (TextUtils.isEmpty(binding.etDate.getText().toString().trim())) {
                binding.etDate.requestFocus();
                // The date field is filled from the picker in setDate, so the soft keyboard is
                // hidden before the snackbar is shown.
                CommonUtils.hideSoftKeyboard((Activity) mContext);
                CommonUtils.showSnackbar(view, getString(R.string.blank_date));
                return false;
            }
        }
        return true;
    }

    /**
     * When CheckPermission.checkIsMarshMallowVersion() is true and the contacts permission is
     * missing, it requests it, and onRequestPermissionsResult opens the picker if the request is
     * granted. Otherwise it opens the contact picker at once. The pick comes back to
     * onActivityResult under AppConstant.PICK_CONTACT.
     */
    private void askContactsPermission() {
        if (CheckPermission.checkIsMarshMallowVersion()) {
            if (!CheckPermission.checkContactsPermission(mContext)) {
                CheckPermission.requestContactsPermission((Activity) mContext, CheckPermission.REQUEST_CODE_READ_CONTACTS_PERMISSION);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, Contacts.Phones.CONTENT_URI);
                intent.setType("vnd.android.cursor.dir/contact");
                startActivityForResult(intent, AppConstant.PICK_CONTACT);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, Contacts.Phones.CONTENT_URI);
            intent.setType("vnd.android.cursor.dir/contact");
            startActivityForResult(intent, AppConstant.PICK_CONTACT);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the contacts request is handled here. A grant opens the same picker as
        // askContactsPermission, and a denial shows a toast.
        if (requestCode == CheckPermission.REQUEST_CODE_READ_CONTACTS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, Contacts.Phones.CONTENT_URI);
                intent.setType("vnd.android.cursor.dir/contact");
                startActivityForResult(intent, AppConstant.PICK_CONTACT);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                CommonUtils.showToast(mContext, getString(R.string.contact_not_enable));
            }
        }
    }

    /**
     * Opens a date picker that starts on today's date.
     */
    private void setDate() {
        final Calendar myCalendar = Calendar.getInstance();
        int mYear = myCalendar.get(Calendar.YEAR);
        int mMonth = myCalendar.get(Calendar.MONTH);
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(DiscountCardAddDetailsActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // myCalendar is final, so the listener updates the same Calendar instance that
                // gave the starting date.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd MMM yyyy";
                // Locale.US keeps the short month name in English whatever the device language.
                // The pattern gives a two-digit day, the short month name and a four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                binding.etDate.setText(sdf.format(myCalendar.getTime()));
            }

        }, mYear, mMonth, mDay);
        // Past dates cannot be picked
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled contact pick or a cancelled payment leaves the
        // form as it was and posts no status.
        if (resultCode == RESULT_OK) {
            switch (reqCode) {
                case AppConstant.PICK_CONTACT:
                    // The picked row gives the contact id and the has-phone flag, used for the
                    // phone and email queries below.
                    Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        try {
                            if (hasPhone.equalsIgnoreCase("1")) {
                                // Every phone number of the contact is collected into allNumbers,
                                // one entry per row.
                                phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                                phones.moveToFirst();
                                if (phones.moveToFirst()) {
                                    while (!phones.isAfterLast()) {
                                        String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        allNumbers.add(number);
                                        phones.moveToNext();
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            // Closing happens in finally, so the cursor is released even if
                            // reading a number throws.
                            if (phones != null) {
                                phones.close();
                            }
                            try {
                                // The chooser is built in every case but shown only when the
                                // contact has more than one number.
                                final CharSequence[] items = allNumbers.toArray(new String[allNumbers.size()]);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("Choose a number");
                                builder.setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {
                                        String selectedNumber = allNumbers.get(item);
                                        // Each number is cleaned by removing spaces, the text
                                        // "+91" and hyphens. For example, "+91 12345-67890"
                                        // becomes "1234567890", which passes isValid's digits-only
                                        // check.
                                        selectedNumber = selectedNumber.replace(" ", "");
                                        selectedNumber = selectedNumber.replace("+91", "");
                                        selectedNumber = selectedNumber.replace("-", "");
                                        binding.etMobile.setText(selectedNumber);
                                    }
                                });
                                AlertDialog alert = builder.create();
                                if (allNumbers.size() > 1) {
                                    alert.show();
                                } else {
                                    // A contact with no numbers clears the mobile field, and one
                                    // with a single number fills it without asking.
                                    String selectedNumber = allNumbers.isEmpty() ? "" : allNumbers.get(0);
                                    selectedNumber = selectedNumber.replace(" ", "");
                                    selectedNumber = selectedNumber.replace("+91", "");
                                    selectedNumber = selectedNumber.replace("-", "");
                                    binding.etMobile.setText(selectedNumber);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String email = "";
                        // Only the first email row is used. With no email the field is set to "",
                        // clearing any earlier value.
                        Cursor emailCur = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        if (emailCur != null) {
                            if (emailCur.moveToFirst()) {
                                email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            }
                        }
                        binding.etEmail.setText(email);
                        if (emailCur != null) {
                            emailCur.close();
                        }
                        // The contact's display name replaces whatever was typed as the receiver
                        // name.
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        binding.etReceiverName.setText(name);
                        cursor.close();

                    }
                    break;
                case 121:
                    // The payment screen's txn_status becomes txnStatus, and the status call then
                    // reports it with the txnId stored at booking.
                    txnStatus = data.getStringExtra("txn_status");
                    callBookDiscountCardOrderStatusApi();
                    break;

            }
        }
    }
}
