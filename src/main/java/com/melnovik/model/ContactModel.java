package com.melnovik.model;

public class ContactModel {
}
