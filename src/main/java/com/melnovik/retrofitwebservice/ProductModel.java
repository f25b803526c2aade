package com.melnovik.retrofitwebservice;

public class ProductModel {
}
