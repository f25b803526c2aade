package com.melnovik.model;

public class FilterModel {
}
