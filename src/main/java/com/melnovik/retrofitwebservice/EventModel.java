package com.melnovik.retrofitwebservice;

public class EventModel {
}
