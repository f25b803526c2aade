/*
 * No-argument hook whose readSms method each implementer fills in.
 */
package com.melnovik.interfaces;

public interface ReadSmsInterface {
    void readSms();
}
