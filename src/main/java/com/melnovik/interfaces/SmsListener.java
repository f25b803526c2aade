/*
 * Listener that receives the text of one message as a string.
 */
package com.melnovik.interfaces;

public interface SmsListener {
    void messageReceived(String messageText);
}
