/*
 * Gson reads the reply into flat string fields plus one nested PaytmChecksumModel, and the getters
 * and setters pass those values through without conversion. Several calls share the type, so each
 * reply fills only the keys it sends and the rest stay null. Prices, quantities and percentages
 * all remain text, so the code that totals a booking must parse them and decide what null or an
 * empty string means.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the booking calls: the price details before a booking (bookingdetails,
 * nightlifebookingdetails, giftcard_book), the booking id after it, the order status and
 * the Paytm checksum.
 */
public class BookingDetailsResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * booking_id and id are distinct keys: getBookingId and getId read different fields, so
     * swapping them silently passes the wrong identifier.
     */
    @Expose
    @SerializedName("booking_id")
    private String bookingId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("ticket_name")
    private String ticketName;
    @Expose
    @SerializedName("ticket_type_name")
    private String ticketTypeName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * deal_amount and deal_discount are stored beside amount as raw strings. Nothing in this class
     * relates them, so any discount arithmetic happens in the caller.
     */
    @Expose
    @SerializedName("deal_amount")
    private String dealAmount;
    @Expose
    @SerializedName("deal_discount")
    private String dealDiscount;
    @Expose
    @SerializedName("gst")
    private String gst;
    /**
     * The fee and its type arrive as two separate strings, so code that applies the fee must read
     * both; this class does not combine them.
     */
    @Expose
    @SerializedName("internet_handling_fee")
    private String internetHandlingFee;
    @Expose
    @SerializedName("internet_handling_fee_type")
    private String internetHandlingFeeType;
    /**
     * min_qty, max_qty, total_qty and sold are text, so a quantity picker bounded by them parses
     * each. For example, Integer.parseInt("1") and Integer.parseInt("10") give the range 1 to 10,
     * while a null or non-integer value throws NumberFormatException.
     */
    @Expose
    @SerializedName("min_qty")
    private String minQty;
    @Expose
    @SerializedName("max_qty")
    private String maxQty;
    @Expose
    @SerializedName("total_qty")
    private String totalQty;
    @Expose
    @SerializedName("sold")
    private String sold;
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
    @SerializedName("wallet_amount")
    private String walletAmount;
    /**
     * promo_balance and promo_percentage are kept as given. A percentage such as "10" is not
     * divided here, so turning it into a fraction is the caller's step.
     */
    @Expose
    @SerializedName("promo_balance")
    private String promoBalance;
    @Expose
    @SerializedName("promo_percentage")
    private String promoPercentage;
    /**
     * The nested JSON object under paytm_checksum is parsed into its own PaytmChecksumModel, and
     * the field stays null if the reply lacks the key. If the server sends a string there instead
     * of an object, Gson throws and the whole reply fails to parse.
     */
    @Expose
    @SerializedName("paytm_checksum")
    private PaytmChecksumModel paytmChecksum;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealDiscount() {
        return dealDiscount;
    }

    public void setDealDiscount(String dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getInternetHandlingFee() {
        return internetHandlingFee;
    }

    public void setInternetHandlingFee(String internetHandlingFee) {
        this.internetHandlingFee = internetHandlingFee;
    }

    public String getInternetHandlingFeeType() {
        return internetHandlingFeeType;
    }

    public void setInternetHandlingFeeType(String internetHandlingFeeType) {
        this.internetHandlingFeeType = internetHandlingFeeType;
    }

    public String getMinQty() {
        return minQty;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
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

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getPromoBalance() {
        return promoBalance;
    }

    public void setPromoBalance(String promoBalance) {
        this.promoBalance = promoBalance;
    }

    public String getPromoPercentage() {
        return promoPercentage;
    }

    public void setPromoPercentage(String promoPercentage) {
        this.promoPercentage = promoPercentage;
    }

    /**
     * Returns the nested object itself, which may be null, so callers check it before reading its
     * fields.
     */
    public PaytmChecksumModel getPaytmChecksum() {
        return paytmChecksum;
    }

    public void setPaytmChecksum(PaytmChecksumModel paytmChecksum) {
        this.paytmChecksum = paytmChecksum;
    }
}
