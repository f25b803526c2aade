/*
 * Gson fills this from the home endpoint's reply. The reply holds two category lists, bar deals,
 * offers, trending and adventure items, home sections and a status string. Each list starts as
 * null and stays null when its key is missing, so callers must handle null before iterating.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {
    /**
     * The null initializers only make the default explicit, and Gson replaces a list only when its
     * key is present.
     */
    @Expose
    @SerializedName("home_sections")
    private List<HomeSectionModel> homeSections = null;
    /**
     * catlistsecond is declared before catlistfirst; declaration order has no effect on which key
     * fills which list.
     */
    @Expose
    @SerializedName("catlistsecond")
    private List<CatListModel> catListSecond = null;
    @Expose
    @SerializedName("catlistfirst")
    private List<CatListModel> catListFirst = null;
    @Expose
    @SerializedName("bar_deals")
    private List<BarDealModel> barDeals = null;
    @SerializedName("offers")
    @Expose
    private List<OfferModel> offers = null;
    @SerializedName("trending")
    @Expose
    private List<TrendingModel> trending = null;

    /**
     * Adventures reuse TrendingModel, so the adventures key must carry the same item shape as
     * trending.
     */
    @SerializedName("adventures")
    @Expose
    private List<TrendingModel> adventure = null;

    /**
     * status is kept as the raw string from the reply.
     */
    @SerializedName("status")
    @Expose
    private String status;


    public List<HomeSectionModel> getHomeSections() {
        return homeSections;
    }

    public void setHomeSections(List<HomeSectionModel> homeSections) {
        this.homeSections = homeSections;
    }

    public List<CatListModel> getCatListFirst() {
        return catListFirst;
    }

    public void setCatListFirst(List<CatListModel> catListFirst) {
        this.catListFirst = catListFirst;
    }

    public List<CatListModel> getCatListSecond() {
        return catListSecond;
    }

    public void setCatListSecond(List<CatListModel> catListSecond) {
        this.catListSecond = catListSecond;
    }

    public List<TrendingModel> getAdventure() {
        return adventure;
    }

    public void setAdventure(List<TrendingModel> adventure) {
        this.adventure = adventure;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TrendingModel> getTrending() {
        return trending;
    }

    public void setTrending(List<TrendingModel> trending) {
        this.trending = trending;
    }

    public List<OfferModel> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferModel> offers) {
        this.offers = offers;
    }

    public List<BarDealModel> getBarDeals() {
        return barDeals;
    }

    public void setBarDeals(List<BarDealModel> barDeals) {
        this.barDeals = barDeals;
    }
}
