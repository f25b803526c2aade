/*
 * Gson-mapped review entry: each field is bound to a snake_case JSON key, and all five values,
 * rating and entry date included, are kept as raw strings, so mapping does no parsing or number
 * conversion.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review of an event or venue.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class ReviewModel {

    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("review")
    private String review;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("entry_date")
    private String entryDate;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
