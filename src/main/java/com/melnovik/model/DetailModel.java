/*
 * Holds a gift card line as four strings. Gson maps them by the JSON keys shown, and Android's
 * Parcel copies them between screens. CREATOR rebuilds an instance from a Parcel through the
 * protected constructor.
 */
package com.melnovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A gift card line chosen on GiftCardAddDetailsActivity: shown on CheckoutActivity (passed as
 * a Parcelable list) and sent in giftcard_book and giftcard_booking_details.
 */
public class DetailModel implements Parcelable {

    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("amount_id")
    private String amountId;
    @Expose
    @SerializedName("quantity")
    private String quantity;

    /**
     * Android looks up this public static field named CREATOR to rebuild instances. newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<DetailModel> CREATOR = new Creator<DetailModel>() {
        @Override
        public DetailModel createFromParcel(Parcel in) {
            return new DetailModel(in);
        }

        @Override
        public DetailModel[] newArray(int size) {
            return new DetailModel[size];
        }
    };

    public DetailModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DetailModel(Parcel in) {
        productName = in.readString();
        amount = in.readString();
        amountId = in.readString();
        quantity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: writing amountId before amount would make the reader put the id into
        // amount and the amount into amountId. Null strings are written and read back as null.
        dest.writeString(productName);
        dest.writeString(amount);
        dest.writeString(amountId);
        dest.writeString(quantity);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountId() {
        return amountId;
    }

    public void setAmountId(String amountId) {
        this.amountId = amountId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
