package com.melnovik.retrofitwebservice;

public class BookedEventModel {
}
