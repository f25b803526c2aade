/*
 * Opens Razorpay Checkout for the amount, product and transaction id passed by
 * PaymentMethodActivity, then returns the outcome as a txn_status extra. onCreate reads the extras
 * and immediately calls startPayment. Razorpay then reports back through the PaymentResultListener
 * methods onPaymentSuccess or onPaymentError, and each of them finishes the activity with
 * RESULT_OK.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.melnovik.R;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;

import org.json.JSONObject;

public class RazorpayPaymentActivity extends AppCompatActivity implements  PaymentResultListener {

    private String email, mobile, amount, txnID, product;
    private String status;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razorpay_payment);
        mContext = RazorpayPaymentActivity.this;
        mGetIntent();
        startPayment();
    }

    /**
     * Each extra is copied only when present; a missing amount makes Double.parseDouble in
     * startPayment throw.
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
                LogUtils.errorLog("txnID", txnID);
            }

            if (getIntent().getStringExtra("product") != null) {
                product = getIntent().getStringExtra("product");
            }
        }
    }

    private void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Studio");
            options.put("description", product);
            options.put("image", "https://assets.example/images/logo_icon.png");
            options.put("currency", "INR");
            options.put("razorpay_payment_id", txnID);
            JSONObject theme = new JSONObject();
            theme.put("color", "#f15d65");
            options.put("theme", theme);
            // Razorpay expects the amount in paise
            options.put("amount", 100.0*Double.parseDouble(amount));
            JSONObject prefill = new JSONObject();
            prefill.put("email", email);
            prefill.put("contact", mobile);
            options.put("prefill", prefill);
            co.open(activity, options);
        } catch (Exception e) {
            CommonUtils.showToast(mContext, "Error in payment: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    @Override
    public void onPaymentSuccess(String s) {
        // The payment id in s is not passed on; the caller learns only success and the platform
        // name.
        status = "success";
        Intent intent = new Intent();
        intent.putExtra("txn_status", status);
        intent.putExtra("payment_platform", "Razorpay");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Only the message "Payment Cancelled", matched ignoring case, counts as pending; any
        // other error code or message is reported as failure.
        if (s.equalsIgnoreCase("Payment Cancelled")) {
            status = "pending";
        } else {
            status = "failure";
        }
        Intent intent = new Intent();
        intent.putExtra("txn_status", status);
        setResult(Activity.RESULT_OK, intent);
        intent.putExtra("payment_platform", "Razorpay");
        finish();
    }
}
