/*
 * Holds one offer as Gson reads it: five strings and one boolean, enable, each exposed through a
 * plain getter and setter with no checks.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer of the offers reply.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class OfferModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("promocode")
    private String promocode;
    /**
     * validity is a plain string that is never parsed here. The only typed availability value in
     * this class is enable.
     */
    @Expose
    @SerializedName("validity")
    private String validity;
    /**
     * False when the offer can no longer be used.
     */
    @Expose
    @SerializedName("enable")
    private boolean enable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * enable is a primitive, so a missing or null key reads as false, the same as a sent false. A
     * JSON string is read by Gson with Boolean.parseBoolean, so only the text true, in any case,
     * gives true.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
