package com.melnovik.model;

/**
 * The data keys of a received push message that say what a tap opens.
 */
public class NotificationParseModel {

    private String key;
    private String name;
    private String target_id;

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

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
