package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the unserved view-binding artifact: ViewDataBinding 9.5.0 implements this
 * one-method interface.
 */
public interface ViewBinding {
    View getRoot();
}
