/*
 * Callback passing five amount strings, including totalprice, in a fixed argument order.
 */
package com.melnovik.interfaces;

public interface GetDiscountAmountInterface {
    void getAmount(String amount, String cashback, String discount, String totalprice, String melnovikAmount);
}
