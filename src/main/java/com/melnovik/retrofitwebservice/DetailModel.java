package com.melnovik.retrofitwebservice;

public class DetailModel {
}
