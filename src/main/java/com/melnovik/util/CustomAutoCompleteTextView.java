/*
 * Autocomplete text field that fills the box with the description entry of the picked suggestion.
 */
package com.melnovik.util;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import java.util.HashMap;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected CharSequence convertSelectionToString(Object object) {
        // Unchecked cast: each adapter item must be a HashMap<String,String>, or this throws
        // ClassCastException. A map lacking description yields null text.
        HashMap<String,String> hashMap = (HashMap<String, String>) object;
        return hashMap.get("description");
    }


}
