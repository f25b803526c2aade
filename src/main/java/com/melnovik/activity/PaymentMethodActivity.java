/*
 * Lets the user pick PayUMoney, Razorpay or Paytm for a payment whose details arrive as Intent
 * extras, then launches the matching payment screen with request code 121. For Paytm it first asks
 * the app's API for a CHECKSUMHASH and passes it on to PaytmPaymentActivity. Results from all
 * three screens come back through onActivityResult. A txn_status other than cancel is forwarded to
 * the caller, while a result without one triggers a second checksum request and a direct Paytm
 * transaction-status query. The proceed button is disabled once a payment starts and re-enabled in
 * onResume.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityPaymentMethodBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.BookingDetailsResponse;
import com.melnovik.retrofitwebservice.PaytmRequest;
import com.melnovik.retrofitwebservice.PaytmResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodActivity extends BaseActivity {

    private ActivityPaymentMethodBinding binding;
    private Context mContext;
    /**
     * Order details copied from the launching Intent by mGetIntent and forwarded to whichever
     * payment screen is chosen; any extra that is absent stays null.
     */
    private String name, email, mobile, amount, productInfo, txnID, product;
    /**
     * Selected gateway name, compared case-insensitively in onClick; initView sets it to Paytm, so
     * a method is selected from the start.
     */
    private String paymentMethod;
    /**
     * status holds the outcome sent back after a Paytm status query; chcekSumHash is the checksum
     * used to start a Paytm payment, and chcekSumHashNew is the one used to query that payment's
     * status.
     */
    private String status, chcekSumHash, chcekSumHashNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_method);
        mContext = PaymentMethodActivity.this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        // Disabled first; initView re-enables it once the default method is highlighted.
        CommonUtils.setDisableState(binding.btnProceed);
        setToolbar();
        setListeners();
        // mGetIntent must run after setContentView because it toggles binding.paytmFrame, and
        // initView runs last so its default selection and enabled button override the earlier
        // disable.
        mGetIntent();
        initView();
    }

    /**
     * Preselects Paytm with the same steps as tapping its tile in onClick, so the proceed button
     * is usable without a tap.
     */
    private void initView() {
        paymentMethod = "Paytm";
        setDefault();
        binding.ivPaytm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red1));
        binding.ivCheckPaytm.setVisibility(View.VISIBLE);
        CommonUtils.setEnableState(binding.btnProceed);
        binding.btnProceed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public void findIds() {

    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.payment_method);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Copies each extra only when present, so a missing extra leaves its field null.
     */
    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("name") != null) {
                name = getIntent().getStringExtra("name");
            }
            if (getIntent().getStringExtra("email") != null) {
                email = getIntent().getStringExtra("email");
            }
            if (getIntent().getStringExtra("mobile") != null) {
                mobile = getIntent().getStringExtra("mobile");
            }
            if (getIntent().getStringExtra("amount") != null) {
                // Float.parseFloat throws on a non-numeric amount, which would fail onCreate; for
                // example, "4999.50" hides the frame while "4999" keeps it visible.
                amount = getIntent().getStringExtra("amount");
                // The Paytm option is hidden for amounts above 4999
                if (Float.parseFloat(amount) > 4999) {
                    binding.paytmFrame.setVisibility(View.INVISIBLE);
                } else
                    binding.paytmFrame.setVisibility(View.VISIBLE);
            }
            if (getIntent().getStringExtra("product_name") != null) {
                productInfo = getIntent().getStringExtra("product_name");
            }
            if (getIntent().getStringExtra("txn_id") != null) {
                txnID = getIntent().getStringExtra("txn_id");
            }
            if (getIntent().getStringExtra("product") != null) {
                product = getIntent().getStringExtra("product");
            }
        }
    }

    /**
     * Toolbar up navigation routes through onBackPressed so the slide-out animation also plays.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Reverse slide animation for leaving this screen; the same pair is used on every exit
        // path in this file.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Each view gets this activity as its listener, so every tap is dispatched by view id in
     * onClick.
     */
    @Override
    public void setListeners() {
        binding.ivPayumoney.setOnClickListener(this);
        binding.ivRazorpay.setOnClickListener(this);
        binding.ivPaytm.setOnClickListener(this);
        binding.btnProceed.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tile cases share one pattern: store the method, clear all tiles through setDefault, then
        // highlight the tapped tile and enable proceed.
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.iv_payumoney:
                paymentMethod = "PayUMoney";
                setDefault();
                binding.ivPayumoney.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red1));
                binding.ivCheckPayumoney.setVisibility(View.VISIBLE);
                CommonUtils.setEnableState(binding.btnProceed);
                binding.btnProceed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.iv_razorpay:
                paymentMethod = "Razorpay";
                setDefault();
                binding.ivRazorpay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red1));
                binding.ivCheckRazorpay.setVisibility(View.VISIBLE);
                CommonUtils.setEnableState(binding.btnProceed);
                binding.btnProceed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;

            case R.id.iv_paytm:
                paymentMethod = "Paytm";
                setDefault();
                binding.ivPaytm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_red1));
                binding.ivCheckPaytm.setVisibility(View.VISIBLE);
                CommonUtils.setEnableState(binding.btnProceed);
                binding.btnProceed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;

            case R.id.btn_proceed:
                if (paymentMethod != null) {
                    // The button shows please_wait and stays disabled until onResume runs, either
                    // when a launched screen returns or when a Paytm checksum failure path calls
                    // it directly.
                    binding.btnProceed.setText(R.string.please_wait);
                    CommonUtils.setDisableState(binding.btnProceed);
                    // All gateways share request code 121, so onActivityResult cannot tell them
                    // apart by code and relies on the returned extras.
                    if (paymentMethod.equalsIgnoreCase("PayUMoney")) {
                        startActivityForResult(new Intent(mContext, PayumoneyPaymentActivity.class)
                                .putExtra("name", name)
                                .putExtra("email", email)
                                .putExtra("product_name", productInfo)
                                .putExtra("mobile", mobile)
                                .putExtra("txn_id", txnID)
                                .putExtra("amount", amount)
                                .putExtra("from", "add_money"), 121);
                    } else if (paymentMethod.equalsIgnoreCase("Razorpay")) {
                        startActivityForResult(new Intent(mContext, RazorpayPaymentActivity.class)
                                .putExtra("name", name)
                                .putExtra("email", email)
                                .putExtra("product_name", productInfo)
                                .putExtra("product", product)
                                .putExtra("mobile", mobile)
                                .putExtra("txn_id", txnID)
                                .putExtra("amount", amount)
                                .putExtra("from", "add_money"), 121);
                    } else if (paymentMethod.equalsIgnoreCase("Paytm")) {
                        // Paytm needs a server-side checksum first; generateChecksumApi launches
                        // PaytmPaymentActivity only after the checksum arrives.
                        generateChecksumApi();
                    }
                } else {
                    CommonUtils.showToast(mContext, getString(R.string.select_payment_method));
                }
                break;
        }
    }

    /**
     * Returns all three tiles to the grey border and hides their check marks, so exactly one tile
     * is marked after each selection.
     */
    private void setDefault() {
        binding.ivRazorpay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        binding.ivCheckRazorpay.setVisibility(View.GONE);
        binding.ivPayumoney.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        binding.ivCheckPayumoney.setVisibility(View.GONE);
        binding.ivPaytm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_color_white));
        binding.ivCheckPaytm.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 121 is handled; any other result leaves this screen
        // open, with the proceed button reset by onResume.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 121) {
                // Results carrying txn_status are handled here, while PaytmPaymentActivity returns
                // an empty Intent after a transaction response, an authentication failure or a
                // page-load error, and those take the else branch.
                if (data.getStringExtra("txn_status") != null) {
                    String txnStatus = data.getStringExtra("txn_status");
                    String paymentPlatform = data.getStringExtra("payment_platform");
                    // A cancel status closes this screen without setResult, so the caller sees
                    // Activity's default RESULT_CANCELED.
                    if (txnStatus.equalsIgnoreCase("cancel")) {
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        finish();
                    } else {
                        // Any other status, such as success, failure or pending, is passed to the
                        // caller with the platform name as received.
                        Intent intent = new Intent();
                        intent.putExtra("txn_status", txnStatus);
                        intent.putExtra("payment_platform", paymentPlatform);
                        setResult(Activity.RESULT_OK, intent);
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        finish();
                    }
                } else {
                    // No status from the Paytm screen: ask the gateway for the transaction status
                    binding.btnProceed.setText(R.string.proceed);
                    generateNewChecksumApi();
                }
            }
        }
    }

    /**
     * Runs on first display and on return from a payment screen; generateChecksumApi also calls it
     * directly to restore the proceed button after a failed checksum request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.btnProceed.setText(R.string.proceed);
        CommonUtils.setEnableState(binding.btnProceed);
    }

    /**
     * Requests a fresh checksum for the existing order, sending only the merchant id and order id
     * through the same calledGenerateChecksumApi endpoint used to start a payment. On success it
     * hands off to callGetTransactionStatusApi.
     */
    private void generateNewChecksumApi() {
        CommonUtils.showProgressDialog(mContext);
        PaytmRequest paytmRequest = new PaytmRequest();
        paytmRequest.setMid("YOUR_PAYTM_MERCHANT_ID");
        paytmRequest.setOrderId(txnID);
        Call<BookingDetailsResponse> call = APIExecutor
                .getApiService(getApplicationContext())
                .calledGenerateChecksumApi(paytmRequest);
        call.enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // The status field is decoded before comparison: "1" means a checksum
                        // should be present, and for "0" the decoded msg is shown as a toast.
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            if (response.body().getPaytmChecksum() != null && response.body().getPaytmChecksum().getOriginal() != null &&
                                    response.body().getPaytmChecksum().getOriginal().getCheckSumHash() != null) {
                                chcekSumHashNew = response.body().getPaytmChecksum().getOriginal().getCheckSumHash();
                            }
                            // The status query starts only once a checksum is held.
                            if (chcekSumHashNew != null) {
                                callGetTransactionStatusApi();
                            }
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(getApplicationContext(), CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            CommonUtils.showToast(getApplicationContext(), CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            CommonUtils.showDialog("Internet is very weak.", getApplicationContext());
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", getApplicationContext());
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showToast(getApplicationContext(), "Internet is very weak.");
            }
        });
    }

    /**
     * Posts MID, ORDERID and CHECKSUMHASH as a JSON object to the Paytm service, then turns the
     * reply's response code into the txn_status returned to the caller.
     */
    private void callGetTransactionStatusApi() {
        CommonUtils.showProgressDialog(mContext);
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("MID", "YOUR_PAYTM_MERCHANT_ID");
            paramObject.put("ORDERID", txnID);
            paramObject.put("CHECKSUMHASH", chcekSumHashNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<PaytmResponse> call = APIExecutor.getApiServicePaytm().calledGetTransactionStatusApi(paramObject);
        call.enqueue(new Callback<PaytmResponse>() {
            @Override
            public void onResponse(Call<PaytmResponse> call, Response<PaytmResponse> response) {
                CommonUtils.hideProgressDialog();
                // A non-empty status must be present in the body before the response code is read;
                // if any check fails, or the code is null, the screen stays open with no result
                // set.
                if (response != null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                    String responseCode = response.body().getRespCode();
                    LogUtils.errorLog("response_code", responseCode);
                    if (responseCode != null) {
                        // Only response code "01" counts as success; every other non-null code,
                        // for example "02", is reported as failure.
                        if (responseCode.equalsIgnoreCase("01")) {
                            status = "success";
                        } else {
                            status = "failure";
                        }
                        Intent intent = new Intent();
                        intent.putExtra("txn_status", status);
                        intent.putExtra("payment_platform", "Paytm");
                        setResult(Activity.RESULT_OK, intent);
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<PaytmResponse> call, Throwable t) {
                // A network failure reports pending rather than failure, and this result carries
                // no payment_platform extra.
                CommonUtils.hideProgressDialog();
                CommonUtils.showToast(getApplicationContext(), "Internet is very weak.");
                status = "pending";
                Intent intent = new Intent();
                intent.putExtra("txn_status", status);
                setResult(Activity.RESULT_OK, intent);
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                finish();
            }
        });
    }

    /**
     * Sends the full order description to the app's API to obtain the CHECKSUMHASH that
     * PaytmPaymentActivity needs. These values mirror the parameter map PaytmPaymentActivity
     * builds, with email also used as the customer id. No progress dialog is shown; the disabled
     * please_wait button marks the wait.
     */
    private void generateChecksumApi() {
        PaytmRequest paytmRequest = new PaytmRequest();
        paytmRequest.setMid("YOUR_PAYTM_MERCHANT_ID");
        paytmRequest.setOrderId(txnID);
        paytmRequest.setCustId(email);
        paytmRequest.setIndustryTypeId("Retail109");
        paytmRequest.setChannelId("WAP");
        paytmRequest.setTxnAmount(amount);
        paytmRequest.setWebsite("APP_PROD");
        paytmRequest.setCallbackUrl("https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp");
        paytmRequest.setEmail(email);
        paytmRequest.setMobile(mobile);
        Call<BookingDetailsResponse> call = APIExecutor.getApiService(mContext).calledGenerateChecksumApi(paytmRequest);
        call.enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // Same decoded-status rules as generateNewChecksumApi: "1" proceeds, while
                        // "0", or any other status with a msg, shows that message.
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            if (response.body().getPaytmChecksum() != null && response.body().getPaytmChecksum().getOriginal() != null &&
                                    response.body().getPaytmChecksum().getOriginal().getCheckSumHash() != null) {
                                chcekSumHash = response.body().getPaytmChecksum().getOriginal().getCheckSumHash();
                            }

                            // Launching with request code 121 sends the Paytm result back through
                            // onActivityResult.
                            if (chcekSumHash != null) {
                                startActivityForResult(new Intent(mContext, PaytmPaymentActivity.class)
                                        .putExtra("name", name)
                                        .putExtra("email", email)
                                        .putExtra("product_name", productInfo)
                                        .putExtra("product", product)
                                        .putExtra("mobile", mobile)
                                        .putExtra("txn_id", txnID)
                                        .putExtra("amount", amount)
                                        .putExtra("check_sum_hash", chcekSumHash)
                                        .putExtra("from", "add_money"), 121);
                            } else {
                                // Every failure path first calls onResume to restore the proceed
                                // button, then either shows the server message or offers a retry
                                // dialog whose callback reruns this method from scratch.
                                onResume();
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        // The retry ignores isSuccess and calls
                                        // generateChecksumApi whenever the dialog's callback
                                        // fires.
                                        generateChecksumApi();
                                    }
                                });
                            }
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            onResume();
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            onResume();
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            onResume();
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isSuccess) {
                                    generateChecksumApi();
                                }
                            });
                        }
                    } else {
                        onResume();
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                generateChecksumApi();
                            }
                        });
                    }
                } else {
                    onResume();
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            generateChecksumApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                // Transport failures get the same retry dialog as an empty or unrecognised reply.
                onResume();
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        generateChecksumApi();
                    }
                });
            }
        });
    }
}
