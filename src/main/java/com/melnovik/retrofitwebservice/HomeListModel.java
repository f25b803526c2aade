package com.melnovik.retrofitwebservice;

public class HomeListModel {
}
