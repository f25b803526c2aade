/*
 * Callback that passes a list of TicketsDetails over to its receiver.
 */
package com.melnovik.interfaces;

import com.melnovik.model.TicketsDetails;

import java.util.List;

public interface UpdateTickets {
    void updateTickets(List<TicketsDetails> mTicketsList);
}
