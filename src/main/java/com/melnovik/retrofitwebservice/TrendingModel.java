package com.melnovik.retrofitwebservice;

/**
 * An item of the home reply's trending and adventures lists. No screen reads these lists,
 * so no field is mapped.
 */
public class TrendingModel {
}
