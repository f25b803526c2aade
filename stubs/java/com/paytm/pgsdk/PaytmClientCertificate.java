// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which is not served: the client certificate
// a merchant may pass to PaytmPGService.initialize. The app passes none (null).
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
