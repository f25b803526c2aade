package com.melnovik.retrofitwebservice;

public class BookingDetailsResponse {
}
