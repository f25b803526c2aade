/*
 * Single no-argument update hook; each implementer decides what updating does.
 */
package com.melnovik.interfaces;

public interface GetLatestVersionInterface {
    void update();
}
