package com.melnovik.retrofitwebservice;

public class HomeSectionModel {
}
