package com.melnovik.retrofitwebservice;

public class OfferModel {
}
