package com.melnovik.retrofitwebservice;

public class BarModel {
}
