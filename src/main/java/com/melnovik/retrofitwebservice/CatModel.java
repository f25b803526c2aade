package com.melnovik.retrofitwebservice;

public class CatModel {
}
