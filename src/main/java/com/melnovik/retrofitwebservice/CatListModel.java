package com.melnovik.retrofitwebservice;

public class CatListModel {
}
