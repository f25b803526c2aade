package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket line of an event booking request: the ticket id and how many are booked.
 */
public class DetailModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("qty")
    private String qty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
