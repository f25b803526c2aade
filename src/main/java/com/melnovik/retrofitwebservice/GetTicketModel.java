package com.melnovik.retrofitwebservice;

public class GetTicketModel {
}
