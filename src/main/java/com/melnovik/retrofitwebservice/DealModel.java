/*
 * Holds one deal or deal product from the server, with every value except isShown kept as a
 * string. Gson fills it by the SerializedName keys. The same object can pass between Android
 * components as a Parcelable or through Java serialization. The Parcel constructor and
 * writeToParcel must keep the same field order, which differs from the declaration order, and all
 * fifteen fields travel through the parcel.
 */
package com.melnovik.retrofitwebservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealModel implements Serializable, Parcelable {

    /**
     * qty is kept as the string received, and nothing here parses it into a number.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("deal_type")
    private String dealType;
    @Expose
    @SerializedName("deal_name")
    private String dealName;
    @Expose
    @SerializedName("deal_image")
    private String dealImage;
    @Expose
    @SerializedName("deal_heading")
    private String dealHeading;
    /**
     * Description and terms arrive as plain strings, and this class applies no formatting to them.
     */
    @Expose
    @SerializedName("deal_description")
    private String dealDescription;
    @Expose
    @SerializedName("deal_terms")
    private String dealTerms;
    @Expose
    @SerializedName("discount")
    private String discount;
    /**
     * dealAmount and discount come from separate keys, both as strings, and no arithmetic is done
     * on them here.
     */
    @Expose
    @SerializedName("deal_amount")
    private String dealAmount;
    /**
     * id and dealId map to separate JSON keys and hold separate values.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("deal_id")
    private String dealId;
    @Expose
    @SerializedName("event_type")
    private String eventType;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Reads a JSON boolean under the key isShown. When the key is absent, Gson leaves the field
     * false.
     */
    @Expose
    @SerializedName("isShown")
    private boolean isShown;

    /**
     * createFromParcel rebuilds a DealModel through the Parcel constructor, and newArray only
     * allocates an empty typed array.
     */
    public static final Creator<DealModel> CREATOR = new Creator<DealModel>() {
        @Override
        public DealModel createFromParcel(Parcel in) {
            return new DealModel(in);
        }

        @Override
        public DealModel[] newArray(int size) {
            return new DealModel[size];
        }
    };

    /**
     * This no-argument constructor lets Gson create the object before it fills the fields.
     */
    public DealModel(){

    }

    /**
     * Reads fields in the fixed order writeToParcel writes them. isShown sits seventh, between qty
     * and dealImage, stored as one byte.
     */
    protected DealModel(Parcel in) {
        dealName = in.readString();
        dealDescription = in.readString();
        dealTerms = in.readString();
        dealAmount = in.readString();
        dealId = in.readString();
        qty = in.readString();
        // Any nonzero byte counts as true, while writeToParcel only ever writes 1 or 0.
        isShown = in.readByte() != 0;
        dealImage = in.readString();
        dealHeading = in.readString();
        dealType = in.readString();
        id = in.readString();
        eventType = in.readString();
        productName = in.readString();
        image = in.readString();
        discount = in.readString();
    }

    /**
     * Writes in the same order the Parcel constructor reads. A new field must go at the same
     * position in both, or every later field reads the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealName);
        dest.writeString(dealDescription);
        dest.writeString(dealTerms);
        dest.writeString(dealAmount);
        dest.writeString(dealId);
        dest.writeString(qty);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isShown ? 1 : 0));
        dest.writeString(dealImage);
        dest.writeString(dealHeading);
        dest.writeString(dealType);
        dest.writeString(id);
        dest.writeString(eventType);
        dest.writeString(productName);
        dest.writeString(image);
        dest.writeString(discount);
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getDealTerms() {
        return dealTerms;
    }

    public void setDealTerms(String dealTerms) {
        this.dealTerms = dealTerms;
    }

    public String getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public String getDealImage() {
        return dealImage;
    }

    public void setDealImage(String dealImage) {
        this.dealImage = dealImage;
    }

    public String getDealHeading() {
        return dealHeading;
    }

    public void setDealHeading(String dealHeading) {
        this.dealHeading = dealHeading;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
