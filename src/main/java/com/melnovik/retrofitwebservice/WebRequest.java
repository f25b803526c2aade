/*
 * Package-private holder for the base URLs of the app's backend and payment-status requests.
 */
package com.melnovik.retrofitwebservice;

class WebRequest {
    public static final String BASE_URL = "https://www.eventhub.example/customerandroid/";

    public static final String BASE_URL_PAYTM = "https://securegw.paytm.in/merchant-status/";
}
