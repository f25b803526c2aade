// Stand-in for the PayUMoney payment SDK, which is not served. It takes the payment details and
// answers the callback on the main thread without charging anything: by default it answers
// unpaid (the payment is reported as cancelled); a test may set answerPaid to make it answer
// paid. Only what PayumoneyPaymentActivity uses.
package com.payumoney.gateway;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class PayUmoneyGateway {

    private static final String TAG = "PayUmoneyGateway";

    /**
     * The message of the unpaid answer, the same text a user cancel gives.
     */
    public static final String PAYMENT_CANCELLED = "Payment Cancelled";

    /**
     * false (default): every payment answers unpaid. true: every payment answers paid.
     */
    public static boolean answerPaid = false;

    /**
     * Receives the answer for one payment.
     */
    public interface PaymentCallback {
        void onPaymentSuccess(String txnId);

        void onPaymentError(String txnId, String message);
    }

    private PayUmoneyGateway() {
    }

    /**
     * Starts a payment of amount (rupees) for txnId. The answer is posted to the main thread,
     * after the caller's current work, as the gateway screen would give it.
     */
    public static void startPayment(Activity activity, final String txnId, String amount,
                                    String productName, String firstName, String email,
                                    String phone, final PaymentCallback callback) {
        Log.d(TAG, "payment " + txnId + " of " + amount + " for " + productName + " by " + email);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerPaid) {
                    callback.onPaymentSuccess(txnId);
                } else {
                    callback.onPaymentError(txnId, PAYMENT_CANCELLED);
                }
            }
        });
    }
}
