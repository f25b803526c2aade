/*
 * Holds one product or search-suggestion object as Gson reads it. Both shapes share this class, so
 * any field whose key a given object lacks stays null. All values are Strings, passed through the
 * accessors without checks.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event of a popular category, and one entry of the search suggestions (listproducts
 * products and searched_keywords).
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class ProductModel {

    /**
     * Carries the same keys as EventModel except date, month, interest_count, view_count and cats,
     * and adds keyword. Code that shows either type must not expect those fields here.
     */
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * Callers must null-check both product_name and keyword, since this class does not require
     * either to be present.
     */
    @Expose
    @SerializedName("keyword")
    private String keyword;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * starting_amount is text, so a value such as "250" must be parsed before arithmetic. A null
     * or non-numeric value fails at that parse.
     */
    @Expose
    @SerializedName("starting_amount")
    private String startingAmount;
    @Expose
    @SerializedName("multi_ticket")
    private String multiTicket;
    /**
     * interested and view are strings, not booleans, so a flag test compares text. A JSON true
     * arrives as "true" and a JSON 1 as "1".
     */
    @Expose
    @SerializedName("interested")
    private String interested;
    @Expose
    @SerializedName("view")
    private String view;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
