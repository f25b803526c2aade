package com.melnovik.model;

public class DetailModel {
}
