// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which is not served: the order parameters
// (ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...) of one payment.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> mRequestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        mRequestParamMap = new HashMap<>(requestParamMap);
    }

    public Map<String, String> getRequestParamMap() {
        return mRequestParamMap;
    }
}
