/*
 * Exposes the one CheckBox of the row_filter layout and provides static factories that inflate the
 * layout or bind an already inflated view of it. DataBindingUtil creates the concrete subclass for
 * every path, and the shorter overloads fill in DataBindingUtil.getDefaultComponent() as the
 * component.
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
import android.widget.CheckBox;

import com.melnovik.R;

/**
 * Binding for row_filter: one check box of a filter list.
 */
public abstract class RowFilterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFilter;

  /**
   * The concrete subclass passes in the CheckBox it located in the inflated tree.
   */
  protected RowFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilter = cbFilter;
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is false, root only shapes the layout params; the row
   * stays detached.
   */
  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowFilterBinding)DataBindingUtil.<RowFilterBinding>inflate(inflater, R.layout.row_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root element's layout params are not applied.
    return (RowFilterBinding)DataBindingUtil.<RowFilterBinding>inflate(inflater, R.layout.row_filter, null, false, bindingComponent);
  }

  public static RowFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_filter layout.
   */
  public static RowFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding that DataBindingUtil returns for the row_filter layout id.
    return (RowFilterBinding)bind(bindingComponent, view, R.layout.row_filter);
  }
}
