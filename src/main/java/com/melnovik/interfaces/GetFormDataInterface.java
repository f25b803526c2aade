/*
 * Callback that returns collected attendee details as one AttendeeDetailModel list.
 */
package com.melnovik.interfaces;

import com.melnovik.model.AttendeeDetailModel;

import java.util.List;

public interface GetFormDataInterface {
    void formData(List<AttendeeDetailModel> attendeeDetailList);
}
