package com.melnovik.retrofitwebservice;

/**
 * An item of the home reply's bar_deals list. No screen reads this list, so no field is
 * mapped.
 */
public class BarDealModel {
}
