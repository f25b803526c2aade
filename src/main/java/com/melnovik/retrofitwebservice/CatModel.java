/*
 * Gson reads the cat_name key into the only field, a string that stays null when the key is
 * absent.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category tag of an event card.
 */
public class CatModel {

    @Expose
    @SerializedName("cat_name")
    private String catName;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
