/*
 * Runs one payment through the PayUmoneyGateway library and reports back to the calling activity.
 * onCreate shows a spinner, reads the payer and order fields from the intent extras, then starts
 * the gateway with this activity as the callback. Either callback sets status and hands it to
 * sendResult. sendResult always returns RESULT_OK with the status and platform name and then
 * finishes, so the caller must read txn_status rather than the result code.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnovik.util.LogUtils;
import com.payumoney.gateway.PayUmoneyGateway;

/**
 * Pays through PayUMoney and answers PaymentMethodActivity with "txn_status" (success, pending
 * when the payment was cancelled, failure otherwise) and "payment_platform".
 */
public class PayumoneyPaymentActivity extends AppCompatActivity implements PayUmoneyGateway.PaymentCallback {

    /**
     * A field stays null when its extra is missing and is passed to the gateway as null.
     */
    private String name, email, mobile, amount, txnID, productName;
    /**
     * Set only by the gateway callbacks, just before sendResult reads it.
     */
    private String status;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = PayumoneyPaymentActivity.this;
        setContentView(buildView());
        // mGetIntent must run before startPayment, which reads the fields it fills.
        mGetIntent();
        startPayment();
    }

    /**
     * A spinner and a line of text while the gateway answers.
     */
    private LinearLayout buildView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.addView(new ProgressBar(mContext));
        TextView tvMessage = new TextView(mContext);
        tvMessage.setText("Connecting to PayUMoney...");
        tvMessage.setTextColor(0xFF212121);
        layout.addView(tvMessage);
        return layout;
    }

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
                amount = getIntent().getStringExtra("amount");
            }
            if (getIntent().getStringExtra("txn_id") != null) {
                txnID = getIntent().getStringExtra("txn_id");
                LogUtils.errorLog("txnID", txnID);
            }
            if (getIntent().getStringExtra("product_name") != null) {
                productName = getIntent().getStringExtra("product_name");
            }
        }
    }

    private void startPayment() {
        PayUmoneyGateway.startPayment(this, txnID, amount, productName, name, email, mobile, this);
    }

    @Override
    public void onPaymentSuccess(String txnId) {
        status = "success";
        sendResult();
    }

    @Override
    public void onPaymentError(String txnId, String message) {
        // A cancel message, matched without regard to case, becomes pending; every other error
        // becomes failure.
        if (PayUmoneyGateway.PAYMENT_CANCELLED.equalsIgnoreCase(message)) {
            status = "pending";
        } else {
            status = "failure";
        }
        sendResult();
    }

    private void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("txn_status", status);
        intent.putExtra("payment_platform", "PayUMoney");
        // The result code is RESULT_OK for success, pending and failure alike; only the txn_status
        // extra tells them apart.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
