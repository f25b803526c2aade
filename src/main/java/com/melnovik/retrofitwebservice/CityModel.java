package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the cities reply (cities, highlighted_cities, search_cities).
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class CityModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
