/*
 * Gson builds one object from the reply, reading each @SerializedName key into a string field and
 * the tickets array into a list of TicketModel. Every flag, amount and contact detail stays text,
 * so callers compare or parse the strings themselves. The getters return the stored values, and
 * any key missing from the reply leaves its field null.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of bookedeventdetail and cancel: one booking with its status, buyer, amounts and
 * ticket lines.
 */
public class BookedTicketDetailResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("booking_id")
    private String bookingId;
    @Expose
    @SerializedName("booked_status")
    private String bookedStatus;
    /**
     * pay_now, cancellable and expired are strings, not booleans. Gson reads a JSON true as
     * "true", so a check must compare text, and null means the key was absent.
     */
    @Expose
    @SerializedName("pay_now")
    private String payNow;
    @Expose
    @SerializedName("cancellable")
    private String cancellable;
    @Expose
    @SerializedName("expired")
    private String expired;
    /**
     * qr_code is kept as one opaque string; this class neither decodes nor validates it.
     */
    @Expose
    @SerializedName("qr_code")
    private String qrCode;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("wallet")
    private String wallet;
    @Expose
    @SerializedName("gst")
    private String gst;
    /**
     * gst_amount and grand_total are separate text values taken from the reply. Nothing here
     * recomputes grand_total from the other amounts, so a screen shows whatever the server sent.
     */
    @Expose
    @SerializedName("gst_amount")
    private String gstAmount;
    @Expose
    @SerializedName("grand_total")
    private String grandTotal;
    /**
     * The null initializer stays when the reply has no tickets key, while an empty JSON array
     * gives an empty list, so callers must handle both cases before iterating.
     */
    @Expose
    @SerializedName("tickets")
    private List<TicketModel> tickets = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookedStatus() {
        return bookedStatus;
    }

    public void setBookedStatus(String bookedStatus) {
        this.bookedStatus = bookedStatus;
    }

    public String getPayNow() {
        return payNow;
    }

    public void setPayNow(String payNow) {
        this.payNow = payNow;
    }

    public String getCancellable() {
        return cancellable;
    }

    public void setCancellable(String cancellable) {
        this.cancellable = cancellable;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(String gstAmount) {
        this.gstAmount = gstAmount;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it are seen by every holder
     * of this response.
     */
    public List<TicketModel> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketModel> tickets) {
        this.tickets = tickets;
    }
}
