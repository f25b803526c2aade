// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which is not served. There is no payment
// gateway here, so a transaction is not paid: the user is taken to have pressed back on the
// payment page (onBackPressedCancelTransaction, which the app records as "pending"). A test may
// set answerPaid to have the gateway answer a successful transaction instead.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    /** Tests only: true makes transactions answer TXN_SUCCESS; false (the default) leaves them unpaid. */
    public static volatile boolean answerPaid = false;

    private static PaytmPGService sProductionService;

    private PaytmOrder mOrder;

    private PaytmPGService() {
    }

    public static synchronized PaytmPGService getProductionService() {
        if (sProductionService == null) {
            sProductionService = new PaytmPGService();
        }
        return sProductionService;
    }

    /**
     * Sets the order the next transaction pays for.
     */
    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        mOrder = order;
    }

    /**
     * Runs the transaction of the initialized order and reports its outcome to the callback on
     * the main thread.
     */
    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, final PaytmPaymentTransactionCallback callback) {
        final PaytmOrder order = mOrder;
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (order == null) {
                    callback.someUIErrorOccurred("Payment order not initialized");
                } else if (paid) {
                    Bundle response = new Bundle();
                    response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
                    response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
                    response.putString("STATUS", "TXN_SUCCESS");
                    response.putString("RESPCODE", "01");
                    response.putString("RESPMSG", "Txn Success");
                    callback.onTransactionResponse(response);
                } else {
                    callback.onBackPressedCancelTransaction();
                }
            }
        });
        mOrder = null;
    }
}
