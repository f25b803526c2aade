package com.melnovik.retrofitwebservice;

public class CityModel {
}
