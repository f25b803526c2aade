package com.melnovik.retrofitwebservice;

public class BookedTicketDetailResponse {
}
