/*
 * Gson target for a checksum response: the headers, original and exception JSON keys fill the
 * three fields, which plain getters and setters read and replace.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmChecksumModel {

    @SerializedName("headers")
    @Expose
    private HeadersModel headers;
    @SerializedName("original")
    @Expose
    private OriginalModel original;
    @SerializedName("exception")
    @Expose
    private String exception;

    public HeadersModel getHeaders() {
        return headers;
    }

    public void setHeaders(HeadersModel headers) {
        this.headers = headers;
    }

    public OriginalModel getOriginal() {
        return original;
    }

    public void setOriginal(OriginalModel original) {
        this.original = original;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    /**
     * Declares no fields, so Gson keeps nothing found under the headers key, and getHeaders()
     * returns null or an empty object.
     */
    private class HeadersModel {

    }
}
