/*
 * Loads the device's phone numbers off the main thread and returns them as ContactModel items.
 * doInBackground queries the phone data table for name and number, sorted by name, trims each
 * number and keeps the first row for each trimmed number. onPostExecute then passes the list to
 * the callback.
 */
package com.melnovik.async;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.melnovik.interfaces.ContactInterface;
import com.melnovik.model.ContactModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads every phone number of the device's contacts, ordered by name, and hands the list to
 * ContactInterface on the main thread. A number listed twice is kept once. Needs READ_CONTACTS.
 */
public class FetchContacts extends AsyncTask<Void, Void, List<ContactModel>> {

    private final Context mContext;
    private final ContactInterface contactInterface;

    public FetchContacts(Context mContext, ContactInterface contactInterface) {
        // Keeps only the application context, so this field holds no activity while the task runs.
        this.mContext = mContext.getApplicationContext();
        this.contactInterface = contactInterface;
    }

    @Override
    protected List<ContactModel> doInBackground(Void... voids) {
        List<ContactModel> contacts = new ArrayList<>();
        Set<String> numbers = new LinkedHashSet<>();
        Cursor cursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor yields an empty list, which the callback still receives.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Duplicates are judged on the trimmed text only. "98765 43210" and "9876543210"
                // count as two numbers, while " 9876543210 " repeats the second and is dropped.
                if (number == null || number.trim().isEmpty() || !numbers.add(number.trim())) {
                    continue;
                }
                ContactModel model = new ContactModel();
                // A contact without a name shows its number as the name.
                model.setName(name != null ? name : number.trim());
                model.setMobile(number.trim());
                contacts.add(model);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return contacts;
    }

    @Override
    protected void onPostExecute(List<ContactModel> contacts) {
        contactInterface.contact(contacts);
    }
}
