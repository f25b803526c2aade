package com.melnovik.retrofitwebservice;

public class GiftsModel {
}
