/*
 * Callback passing amount, cashback, discount and melnovikAmount, all as strings, in that order.
 */
package com.melnovik.interfaces;

public interface GetAmountInterface {
    void getAmount(String amount, String cashback, String discount, String melnovikAmount);
}
