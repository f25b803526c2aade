/*
 * Callback with separate string hooks for a name, a mobile and an email.
 */
package com.melnovik.interfaces;

public interface GetDataInterface {
    void getName(String res);

    void getMobile(String res);

    void getEmail(String res);
}
