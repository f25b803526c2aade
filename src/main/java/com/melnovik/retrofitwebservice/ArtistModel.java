package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One artist of an event (eventdetail artists).
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class ArtistModel {

    @Expose
    @SerializedName("artist_name")
    private String artistName;

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
}
