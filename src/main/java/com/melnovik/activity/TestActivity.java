/*
 * Shows a CalendarView and adds a custom row layout into it as a child view.
 */
package com.melnovik.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;

import com.melnovik.R;

public class TestActivity extends AppCompatActivity {
    private CalendarView calendarView;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mContext = this;

        calendarView = findViewById(R.id.calendarView);

        // With a null parent, any layout parameters declared on row_calender's root are not
        // applied, so the CalendarView's defaults are used when it is added.
        View mCustomView = LayoutInflater.from(mContext).inflate(R.layout.row_calender, null);
        calendarView.addView(mCustomView);
    }
}
