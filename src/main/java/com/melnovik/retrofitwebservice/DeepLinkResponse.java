/*
 * Gson fills four string fields from the reply, and each getter returns its value unchanged, or
 * null when the key was missing.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of deeplink: the page key the link resolves to, with its id and name.
 */
public class DeepLinkResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * id stays a string even if the reply sends a number: Gson reads 42 as "42", so callers parse
     * it if they need an integer.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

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
}
