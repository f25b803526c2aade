/*
 * Gson maps the eight JSON keys of one list row onto string fields, which the getters hand out
 * unchanged. One type serves both lists, and a key missing from a given row leaves its field null.
 * Code shared between the two lists must therefore check for null before use.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the booking history (listbookedevents) and of the wallet transactions
 * (transactions).
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class BookedEventModel {

    @Expose
    @SerializedName("booking_id")
    private String bookingId;
    @Expose
    @SerializedName("txn_id")
    private String txnId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * amount is text: a JSON number such as 250 becomes "250", so any arithmetic needs parsing
     * with a null check first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * status is a plain string, not an enum, so an unexpected server value is stored as it is
     * rather than rejected.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("image")
    private String image;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
