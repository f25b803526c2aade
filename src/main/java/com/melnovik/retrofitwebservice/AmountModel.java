/*
 * Gson maps a JSON object's cashback, individual_id, discount, price, amount and melnovik_amount
 * keys onto these string fields. Each field carries @Expose, so it is still included when Gson is
 * set to honour only exposed fields. Every value is kept as the string received, and nothing here
 * parses or validates it.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountModel {

    @SerializedName("cashback")
    @Expose
    private String cashBack;
    @SerializedName("individual_id")
    @Expose
    private String individualId;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * amount and price come from separate keys, and this class does not relate one to the other.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * The field name can change freely, but the annotation must keep the exact melnovik_amount key.
     */
    @SerializedName("melnovik_amount")
    @Expose
    private String melnovikAmount;

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getIndividualId() {
        return individualId;
    }

    public void setIndividualId(String individualId) {
        this.individualId = individualId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMelnovikAmount() {
        return melnovikAmount;
    }

    public void setMelnovikAmount(String melnovikAmount) {
        this.melnovikAmount = melnovikAmount;
    }
}
