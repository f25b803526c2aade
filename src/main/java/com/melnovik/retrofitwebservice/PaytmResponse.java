package com.melnovik.retrofitwebservice;

public class PaytmResponse {
}
