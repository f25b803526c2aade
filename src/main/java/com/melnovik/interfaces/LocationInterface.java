/*
 * No-argument hook; implementers put their location fetch inside fetchLocation.
 */
package com.melnovik.interfaces;

public interface LocationInterface {
    void fetchLocation();
}
