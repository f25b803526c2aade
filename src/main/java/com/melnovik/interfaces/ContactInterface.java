/*
 * Callback that hands over a whole list of ContactModel entries in one call.
 */
package com.melnovik.interfaces;

import com.melnovik.model.ContactModel;

import java.util.List;

public interface ContactInterface {
    void contact(List<ContactModel> contactModelList);
}
