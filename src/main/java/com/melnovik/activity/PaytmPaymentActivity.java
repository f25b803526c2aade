/*
 * Runs a Paytm PG SDK transaction for the order passed in by PaymentMethodActivity and reports
 * back through setResult. onCreate reads the extras, then initPayment builds the order map with
 * the precomputed CHECKSUMHASH and starts the SDK's production service with this activity as its
 * callback. A transaction response, a client-authentication failure or a page-load error each
 * return RESULT_OK with an empty Intent, leaving the caller to query the final status. Back-press
 * cancellation returns pending.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.melnovik.R;
import com.melnovik.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PaytmPaymentActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {

    private String email, mobile, amount, txnID, checkSumHash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_payment);
        mGetIntent();
        initPayment();
    }

    /**
     * Missing extras leave their fields null, and initPayment then puts them into the order map as
     * null values.
     */
    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("email") != null) {
                email = getIntent().getStringExtra("email");
            }
            if (getIntent().getStringExtra("mobile") != null) {
                mobile = getIntent().getStringExtra("mobile");
            }
            if (getIntent().getStringExtra("amount") != null) {
                amount = getIntent().getStringExtra("amount");
            }
            if (getIntent().getStringExtra("txn_id") != null) {
                txnID = getIntent().getStringExtra("txn_id");
            }
            if (getIntent().getStringExtra("check_sum_hash") != null) {
                checkSumHash = getIntent().getStringExtra("check_sum_hash");
            }
        }
    }

    /**
     * Keys and values mirror the request PaymentMethodActivity.generateChecksumApi sent when
     * obtaining checkSumHash, so the hash was obtained for these same values; change both
     * together.
     */
    private void initPayment() {
        PaytmPGService Service = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ORDER_ID", txnID);
        paramMap.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        paramMap.put("CUST_ID", email);
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail109");
        paramMap.put("WEBSITE", "APP_PROD");
        paramMap.put("TXN_AMOUNT", amount);
        paramMap.put("MOBILE_NO", mobile);
        paramMap.put("EMAIL", email);
        paramMap.put("CALLBACK_URL", "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp");
        paramMap.put("CHECKSUMHASH", checkSumHash);
        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order, null);
        Service.startPaymentTransaction(this, true, true, this);
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {

    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        LogUtils.debugLog("PGSDK @@", "Payment Transaction : " + inResponse);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void networkNotAvailable() {

    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        LogUtils.debugLog("PGSDK @@", "Client authentication failed : " + inErrorMessage);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onErrorLoadingWebPage(int iError, String inErrorMessage, String inFailingUrl) {
        LogUtils.debugLog("PGSDK @@", "Error loading web page : " + inErrorMessage);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Intent intent = new Intent();
        intent.putExtra("txn_status", "pending");
        intent.putExtra("payment_platform", "Paytm");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {

    }
}
