/*
 * Callback that delivers one checked-item result as a single string.
 */
package com.melnovik.interfaces;

public interface GetCheckedItemInterface {
    void getCheckItem(String res);
}
