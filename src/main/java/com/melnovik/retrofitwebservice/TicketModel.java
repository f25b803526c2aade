/*
 * Gson-mapped ticket record: each JSON key named in an annotation fills the matching private
 * field, and plain getters and setters expose it. Every value, including amounts, quantities,
 * totals and the date, is kept as a String exactly as received. Callers parse numbers themselves
 * and handle null when a key is absent from the response.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a ticket travel as an Intent or Bundle extra. No serialVersionUID is declared,
 * so Java derives one from the class shape, and adding or renaming fields makes instances
 * serialized with the old shape unreadable.
 */
public class TicketModel implements Serializable {

    /**
     * Gson reads the key from the SerializedName value, not the Java field name. Renaming a field
     * leaves the JSON mapping alone, but editing the annotation string changes which key is read.
     */
    @SerializedName("city_id")
    @Expose
    private String city_id;
    @SerializedName("ticket_name")
    @Expose
    private String ticketName;
    @SerializedName("ticket_type")
    @Expose
    private String ticketType;
    /**
     * amount, ticket_amount and ticket_total are separate keys, and nothing here derives one from
     * another. A total is not recomputed when the amount or quantity is set.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("ticket_amount")
    @Expose
    private String ticketAmount;
    @SerializedName("ticket_qty")
    @Expose
    private String ticketQty;
    @SerializedName("ticket_total")
    @Expose
    private String ticketTotal;
    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    /**
     * Held as text. The key spelling matches AppConstant.MULTIPLE, so equals against that constant
     * is how a caller can test it.
     */
    @SerializedName("multiple")
    @Expose
    private String multiple;
    @SerializedName("cityname")
    @Expose
    private String cityname;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("venue")
    @Expose
    private String venue;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(String ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public String getTicketQty() {
        return ticketQty;
    }

    public void setTicketQty(String ticketQty) {
        this.ticketQty = ticketQty;
    }

    public String getTicketTotal() {
        return ticketTotal;
    }

    public void setTicketTotal(String ticketTotal) {
        this.ticketTotal = ticketTotal;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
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

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }
}
