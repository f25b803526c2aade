package com.melnovik.util;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * As with BaseActivity, subclasses implement onClick and can register the fragment as the click
 * listener.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Will find the views by their IDs and set the private View members.
     */
    public abstract void findIds(View view);

    /**
     * Will handle setting the listeners of the views and registering them for context menus.
     */
    public abstract void setListeners();

}
