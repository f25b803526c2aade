package com.melnovik.retrofitwebservice;

public class CategoryModel {
}
