/*
 * Gson maps the order id, a status string and a checksum hash from the JSON keys ORDER_ID,
 * payt_STATUS and CHECKSUMHASH onto these fields.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OriginalModel {

    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives: a number becomes a Double and
     * a string stays a String.
     */
    @SerializedName("ORDER_ID")
    @Expose
    private Object orderId;
    @SerializedName("payt_STATUS")
    @Expose
    private String paytmStatusS;
    @SerializedName("CHECKSUMHASH")
    @Expose
    private String checkSumHash;

    public String getCheckSumHash() {
        return checkSumHash;
    }

    public void setCheckSumHash(String checkSumHash) {
        this.checkSumHash = checkSumHash;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public String getPaytmStatusS() {
        return paytmStatusS;
    }

    public void setPaytmStatusS(String paytmStatusS) {
        this.paytmStatusS = paytmStatusS;
    }

}
