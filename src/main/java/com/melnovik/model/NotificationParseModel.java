package com.melnovik.model;

public class NotificationParseModel {
}
