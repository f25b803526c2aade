package com.melnovik.retrofitwebservice;

public class BannerImgModel {
}
