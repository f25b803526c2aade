package com.melnovik.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Subclasses must also implement onClick, so the activity itself can be passed to
 * setOnClickListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Base onCreate() that overrides the default sans-serif font for sub activities.
     *
     * @param savedInstanceState Bundle that contains the data supplied in onSaveInstanceState(Bundle)
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs after the framework setup. Subclasses should call super.onCreate before inflating
        // their layout so the font override is already in place.
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif",
                "proximanova-regular-webfont.ttf");
    }

    /**
     * Will find the views by their IDs and set the private View members.
     */
    public abstract void findIds();

    /**
     * Will handle setting the listeners of the views and registering them for context menus.
     */
    public abstract void setListeners();

    /**
     * Will handle the actionbar/toolbar setup for the activity.
     */
    public abstract void setToolbar();

}
