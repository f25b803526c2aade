/*
 * Callers fill a BookingRequest through its setters and hand it to Gson, which writes each field
 * under the key in its @SerializedName. There are no getters because Gson reads the private fields
 * directly by reflection. With Gson's default settings, a field that is never set stays null and
 * is left out of the body, so one type can carry the different subsets each booking call sends.
 * The four lists are written as JSON arrays of their element objects.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.melnovik.model.AttendeeDetailModel;

import java.util.List;

/**
 * Request body of the booking and order-status calls (book, nightlifebook, giftcard_booking_details,
 * bookdiscountcard, orderstatus, bookdiscountstatus). Text fields hold Base64 strings; details holds
 * the ticket lines of an event booking, detail those of a gift card, deal the chosen nightlife deals
 * and form_details the attendee forms.
 */
public class BookingRequest {
    /**
     * amount and the other money fields are sent exactly as set. This class does no arithmetic, so
     * any relation between them, such as grand_total against the deductions, is the caller's to
     * keep.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("cash_back")
    private String cashBack;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("deal")
    private List<DealModel> deal;
    @Expose
    @SerializedName("delivery_date")
    private String deliveryDate;
    /**
     * The fully qualified com.melnovik.model.DetailModel is needed because the simple name
     * DetailModel in this file resolves to the same-package class used by details. The two lists
     * hold different types under keys that differ by one letter.
     */
    @Expose
    @SerializedName("detail")
    private List<com.melnovik.model.DetailModel> detail;
    /**
     * details uses the same-package DetailModel. Because detail and details differ only in the
     * final s, setting the wrong one sends the lines under the other key.
     */
    @Expose
    @SerializedName("details")
    private List<DetailModel> details;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Each AttendeeDetailModel in the list becomes one object in the form_details array, in list
     * order.
     */
    @Expose
    @SerializedName("form_details")
    private List<AttendeeDetailModel> formDetails;
    @Expose
    @SerializedName("grand_total")
    private String grandTotal;
    @Expose
    @SerializedName("gst_amount")
    private String gstAmount;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("individual_id")
    private String individualId;
    @Expose
    @SerializedName("internet_handling_fee")
    private String internetHandlingFee;
    /**
     * is_promo is a string, not a boolean, so Gson writes it in quotes whatever text the caller
     * sets.
     */
    @Expose
    @SerializedName("is_promo")
    private String isPromo;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The Java name paymentGateWay is spelled differently from the key. Only the annotation string
     * payment_gateway decides what the server sees, so the field can be renamed freely but the
     * string cannot.
     */
    @Expose
    @SerializedName("payment_gateway")
    private String paymentGateWay;
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("promo_code")
    private String promoCode;
    @Expose
    @SerializedName("promo_deduction")
    private String promoDeduction;
    @Expose
    @SerializedName("recipient_name")
    private String recipientName;
    @Expose
    @SerializedName("sender_name")
    private String senderName;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("ticket_id")
    private String ticketId;
    @Expose
    @SerializedName("txn_id")
    private String txnId;
    @Expose
    @SerializedName("wallet_deduction")
    private String walletDeduction;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores the caller's list reference as it is, so changing that list before the body is
     * written changes what is sent.
     */
    public void setDeal(List<DealModel> deal) {
        this.deal = deal;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDetail(List<com.melnovik.model.DetailModel> detail) {
        this.detail = detail;
    }

    public void setDetails(List<DetailModel> details) {
        this.details = details;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFormDetails(List<AttendeeDetailModel> formDetails) {
        this.formDetails = formDetails;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setGstAmount(String gstAmount) {
        this.gstAmount = gstAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndividualId(String individualId) {
        this.individualId = individualId;
    }

    public void setInternetHandlingFee(String internetHandlingFee) {
        this.internetHandlingFee = internetHandlingFee;
    }

    public void setIsPromo(String isPromo) {
        this.isPromo = isPromo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentGateWay(String paymentGateWay) {
        this.paymentGateWay = paymentGateWay;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoDeduction(String promoDeduction) {
        this.promoDeduction = promoDeduction;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setWalletDeduction(String walletDeduction) {
        this.walletDeduction = walletDeduction;
    }
}
