/*
 * No-argument hook that asks an implementer to refresh its ticket adapter.
 */
package com.melnovik.interfaces;

public interface UpdateTicketInterface {
    void updateTicketAdapter();
}
