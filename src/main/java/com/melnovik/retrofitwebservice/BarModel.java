/*
 * Gson fills each field of a BarModel from the JSON key named in its @SerializedName, so renaming
 * a Java field is harmless but changing a key string breaks the match with the reply. All nine
 * values are kept as strings, each with a plain getter and setter, and a key the reply omits
 * leaves its field null.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One nightlife venue card of listnightlife and listfilterednightlife.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class BarModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * distance arrives as text: Gson's string adapter reads a JSON number such as 2 as "2", so a
     * caller that needs arithmetic must parse it and handle null.
     */
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("deal")
    private String deal;
    @Expose
    @SerializedName("starting_amount")
    private String startingAmount;
    /**
     * rating is text too, so Double.parseDouble("4.5") gives 4.5, while Integer.parseInt("4.5")
     * throws NumberFormatException.
     */
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("interest_count")
    private String interestCount;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getStartingAmount() {
        return startingAmount;
    }

    public void setStartingAmount(String startingAmount) {
        this.startingAmount = startingAmount;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInterestCount() {
        return interestCount;
    }

    public void setInterestCount(String interestCount) {
        this.interestCount = interestCount;
    }
}
