// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which is not served: how the payment screen
// learns the outcome of a transaction. The methods PaytmPaymentActivity implements.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void someUIErrorOccurred(String inErrorMessage);

    /** The gateway answered; inResponse holds ORDERID, TXNAMOUNT, STATUS, RESPCODE, RESPMSG. */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void onErrorLoadingWebPage(int iError, String inErrorMessage, String inFailingUrl);

    /** The user left the payment page with back: nothing was paid. */
    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
