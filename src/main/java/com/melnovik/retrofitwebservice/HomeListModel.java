/*
 * Holds one home card as Gson reads it: title, subtitle, image and the key and target_key strings,
 * all passed through the accessors untouched.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of a home feed section; key and target_key say what a tap opens.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class HomeListModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * key and target_key are only read and compared by callers. This class neither validates them
     * nor ties one to the other, and either is null when its key is absent.
     */
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("target_key")
    private String targetKey;
    /**
     * multi_ticket is a String rather than a boolean, so callers compare its text. A JSON true or
     * 1 arrives as "true" or "1".
     */
    @Expose
    @SerializedName("multi_ticket")
    private String multiTicket;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public String getMultiTicket() {
        return multiTicket;
    }

    public void setMultiTicket(String multiTicket) {
        this.multiTicket = multiTicket;
    }
}
