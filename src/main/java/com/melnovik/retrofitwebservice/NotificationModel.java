package com.melnovik.retrofitwebservice;

public class NotificationModel {
}
