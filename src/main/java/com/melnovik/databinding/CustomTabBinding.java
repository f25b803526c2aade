/*
 * Provides typed access to the single TextView in the custom_tab layout. The static inflate and
 * bind overloads give callers a binding for that layout. Each inflate form ends at
 * DataBindingUtil.inflate with R.layout.custom_tab, and the forms without a component use the
 * default. bind wraps a view that was inflated earlier.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for custom_tab: the custom view of one gift card tab.
 */
public abstract class CustomTabBinding extends ViewDataBinding {
  /**
   * The tab label; its text is set by the caller.
   */
  @NonNull
  public final TextView tvTabName;

  /**
   * The concrete binding hands in the label it found, plus the observable field count.
   */
  protected CustomTabBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabName = tvTabName;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root sets the tab view's layout params, even when the view is not attached.
    return DataBindingUtil.<CustomTabBinding>inflate(inflater, R.layout.custom_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving placement to the caller.
    return DataBindingUtil.<CustomTabBinding>inflate(inflater, R.layout.custom_tab, null, false, bindingComponent);
  }

  public static CustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomTabBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The framework picks the binding for custom_tab, and the cast narrows it to this type.
    return (CustomTabBinding)bind(bindingComponent, view, R.layout.custom_tab);
  }
}
