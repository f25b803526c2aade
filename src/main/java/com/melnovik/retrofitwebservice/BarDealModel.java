package com.melnovik.retrofitwebservice;

public class BarDealModel {
}
