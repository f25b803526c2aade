package com.melnovik.retrofitwebservice;

public class TrendingModel {
}
