package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of the home feed: a heading and the cards of its type.
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class HomeSectionModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("home_list")
    private List<HomeListModel> homeList = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public List<HomeListModel> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<HomeListModel> homeList) {
        this.homeList = homeList;
    }
}
