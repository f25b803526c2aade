package com.melnovik;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's address book under Robolectric (ContactsContract's provider), holding the people
 * Device.contacts puts in it. It answers the queries the app makes: a contact by its uri
 * (contacts/&lt;id&gt;) or all contacts, and the phone numbers or emails (data/phones, data/emails) of
 * everyone or of one contact ("contact_id = &lt;id&gt;" or "contact_id = ?"), by name when asked.
 */
public class ContactsProvider extends ContentProvider {

    private static final Pattern CONTACT_ID = Pattern.compile("contact_id\\s*=\\s*(\\?|\\w+)");

    /** One row a person: name, number, email ("" for none); the id is the position plus one. */
    private final List<String[]> people = new ArrayList<>();

    /** Adds a person (name, number and, optionally, email) and gives the contact's id. */
    public int add(String name, String number, String email) {
        people.add(new String[]{name, number, email == null ? "" : email});
        return people.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String only = path.size() > 1 && path.get(0).equals("contacts") ? path.get(1) : null;
        Matcher m = selection == null ? null : CONTACT_ID.matcher(selection);
        if (m != null && m.find()) {
            only = m.group(1).equals("?") ? selectionArgs[0] : m.group(1);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < people.size(); i++) {
            String[] p = people.get(i);
            String id = String.valueOf(i + 1);
            String data = path.contains("phones") ? p[1] : path.contains("emails") ? p[2] : null;
            if ((only != null && !only.equals(id)) || "".equals(data)) {
                continue;
            }
            Map<String, String> row = new HashMap<>();
            row.put("_id", id);
            row.put("contact_id", id);
            row.put("display_name", p[0]);
            row.put("has_phone_number", p[1].isEmpty() ? "0" : "1");
            row.put("data1", data);
            rows.add(row);
        }
        if (sortOrder != null && sortOrder.startsWith("display_name")) {
            rows.sort(Comparator.comparing(r -> r.get("display_name")));
        }
        String[] columns = projection != null ? projection
                : new String[]{"_id", "contact_id", "display_name", "has_phone_number", "data1"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, String> row : rows) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = row.get(columns[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The address book is filled by Device.contacts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
