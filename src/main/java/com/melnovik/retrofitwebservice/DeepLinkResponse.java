package com.melnovik.retrofitwebservice;

public class DeepLinkResponse {
}
