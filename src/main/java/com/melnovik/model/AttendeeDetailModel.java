package com.melnovik.model;

public class AttendeeDetailModel {
}
