/*
 * Holds one event object as Gson fills it from JSON. Each @SerializedName key lands in its field
 * as text, and the getters and setters read or replace those fields with no check, parsing or
 * conversion. Because every scalar is a String, a JSON number is kept as its digits, and a key
 * absent from the object leaves its field null.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event card of the event lists (listevents, listtrendingevents, listspecialevents,
 * listcatpopularevents, listfavouriteevents, listsearchedevents).
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class EventModel {

    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * date and month come from two separate keys and stay separate strings. Nothing here joins or
     * parses them, so any ordering by date must parse them first.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("month")
    private String month;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * starting_amount is text, so sums or comparisons need parsing. A missing or non-numeric value
     * fails at that parse rather than during deserialization.
     */
    @Expose
    @SerializedName("starting_amount")
    private String startingAmount;
    @Expose
    @SerializedName("multi_ticket")
    private String multiTicket;
    /**
     * interested and interest_count are kept independently, and so are view and view_count. No
     * code here keeps a flag and its count in step.
     */
    @Expose
    @SerializedName("interested")
    private String interested;
    @Expose
    @SerializedName("interest_count")
    private String interestCount;
    @Expose
    @SerializedName("view")
    private String view;
    @Expose
    @SerializedName("view_count")
    private String viewCount;
    @Expose
    @SerializedName("cats")
    private List<CatModel> cats = null;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartingAmount() {
        return startingAmount;
    }

    public void setStartingAmount(String startingAmount) {
        this.startingAmount = startingAmount;
    }

    public String getMultiTicket() {
        return multiTicket;
    }

    public void setMultiTicket(String multiTicket) {
        this.multiTicket = multiTicket;
    }

    public String getInterested() {
        return interested;
    }

    public void setInterested(String interested) {
        this.interested = interested;
    }

    public String getInterestCount() {
        return interestCount;
    }

    public void setInterestCount(String interestCount) {
        this.interestCount = interestCount;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Returns the held list itself, so changes made through it change this event. It is null when
     * the reply had no cats key, so check before iterating.
     */
    public List<CatModel> getCats() {
        return cats;
    }

    public void setCats(List<CatModel> cats) {
        this.cats = cats;
    }
}
