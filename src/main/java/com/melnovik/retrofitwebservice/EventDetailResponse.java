package com.melnovik.retrofitwebservice;

public class EventDetailResponse {
}
