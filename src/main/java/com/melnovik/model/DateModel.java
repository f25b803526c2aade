package com.melnovik.model;

public class DateModel {
}
