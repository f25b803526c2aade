package com.melnovik.retrofitwebservice;

public class ReviewModel {
}
