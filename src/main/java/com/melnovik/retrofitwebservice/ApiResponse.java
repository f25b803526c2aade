package com.melnovik.retrofitwebservice;

public class ApiResponse {
}
