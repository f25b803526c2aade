/*
 * Holds one notification as Gson reads it: display text, an image, and the key, name and target_id
 * strings. Every field is a String passed through the accessors unchanged.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the notification reply; key and target_id say what a tap opens.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class NotificationModel {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subject")
    private String subject;
    /**
     * time is kept as sent and never parsed. Showing it as an age or sorting by it is left to the
     * caller.
     */
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * target_id is text even when the server sends a number, because Gson stores a JSON number in
     * a String field as its digits. It therefore matches only an id in the same textual form, for
     * example "7" but not "07".
     */
    @Expose
    @SerializedName("target_id")
    private String targetId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
