/*
 * Builds the JSON body of a checksum request. Callers set each parameter through a setter, and
 * Gson writes the fields out under the capitalised key names. No getters are needed, since Gson
 * reads the fields directly when serializing.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of generate_checksum. The values are plain text, not Base64, and the JSON keys are the Paytm
 * parameter names that PaytmPaymentActivity sends to the gateway, so the checksum the server returns
 * covers the same parameters.
 */
public class PaytmRequest {
    @Expose
    @SerializedName("MID")
    private String mid;
    @Expose
    @SerializedName("ORDER_ID")
    private String orderId;
    @Expose
    @SerializedName("CUST_ID")
    private String custId;
    @Expose
    @SerializedName("INDUSTRY_TYPE_ID")
    private String industryTypeId;
    @Expose
    @SerializedName("CHANNEL_ID")
    private String channelId;
    /**
     * txnAmount is sent exactly as set, so the caller decides its formatting. For example, "100"
     * and "100.00" produce different bodies.
     */
    @Expose
    @SerializedName("TXN_AMOUNT")
    private String txnAmount;
    @Expose
    @SerializedName("WEBSITE")
    private String website;
    @Expose
    @SerializedName("CALLBACK_URL")
    private String callbackUrl;
    @Expose
    @SerializedName("EMAIL")
    private String email;
    @Expose
    @SerializedName("MOBILE_NO")
    private String mobile;

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * With Gson's default settings a null field is omitted from the output. Any setter left
     * uncalled therefore drops its parameter from the body rather than sending an empty value.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
