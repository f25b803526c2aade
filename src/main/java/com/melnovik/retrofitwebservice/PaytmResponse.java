package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Paytm's getTxnStatus. Paytm names its keys in capitals and sends plain text;
 * RESPCODE "01" means the payment went through.
 */
public class PaytmResponse {

    @Expose
    @SerializedName("STATUS")
    private String status;
    @Expose
    @SerializedName("RESPCODE")
    private String respCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
