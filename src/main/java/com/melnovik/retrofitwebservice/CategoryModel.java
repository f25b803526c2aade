package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category: in listcategory (id, cat_name) and in listpopular with its popular events
 * (cat_id, cat_name, products).
 * List items carry plain text: the adapters show these values without decoding them.
 */
public class CategoryModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("cat_id")
    private String catId;
    @Expose
    @SerializedName("cat_name")
    private String catName;
    @Expose
    @SerializedName("products")
    private List<ProductModel> products = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    /**
     * The name, which a spinner of categories shows and CreateEventsActivity compares.
     */
    @Override
    public String toString() {
        return catName;
    }
}
