/*
 * Holds one ticket type as Gson reads it. Prices, discount fields, quantity limits and sale dates
 * arrive as strings; only the promo flag is a primitive int. Every value passes through the
 * accessors unchanged, so any pricing or quantity rule has to parse these strings where it is
 * used.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket type of the gettickets reply, with its price, discount, quantity limits and sale
 * window.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class GetTicketModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("ticket_type")
    private String ticketType;
    /**
     * amount and discount_amount are raw text, so applying a discount means parsing both. What
     * discount_type says about how discount_amount applies is not decided in this class.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * 0 when the ticket takes the discount below, any other value when it does not.
     */
    @Expose
    @SerializedName("promo")
    private int promo;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    /**
     * To check an order size against min_qty and max_qty, or remaining stock as total_qty minus
     * sold, each string has to be parsed. For example, total_qty "50" and sold "48" leave 2. A
     * null or non-numeric value makes Integer.parseInt throw NumberFormatException.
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
    /**
     * The sale window is two strings that are never parsed here. Checking whether a ticket is on
     * sale needs the caller to know and parse their format.
     */
    @Expose
    @SerializedName("ticket_start_date")
    private String ticketStartDate;
    @Expose
    @SerializedName("ticket_end_date")
    private String ticketEndDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * promo is a primitive, so a missing or null promo key reads as 0, the same as a sent 0. Gson
     * also accepts a numeric string such as "1", but text it cannot read as an int fails the whole
     * deserialization with a JsonSyntaxException.
     */
    public int getPromo() {
        return promo;
    }

    public void setPromo(int promo) {
        this.promo = promo;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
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

    public String getTicketStartDate() {
        return ticketStartDate;
    }

    public void setTicketStartDate(String ticketStartDate) {
        this.ticketStartDate = ticketStartDate;
    }

    public String getTicketEndDate() {
        return ticketEndDate;
    }

    public void setTicketEndDate(String ticketEndDate) {
        this.ticketEndDate = ticketEndDate;
    }
}
