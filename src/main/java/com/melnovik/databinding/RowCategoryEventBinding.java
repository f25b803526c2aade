/*
 * Gives typed access to the tvCategory view of row_category_event. Instances come from the inflate
 * overloads, which create the layout through DataBindingUtil, or from the bind overloads, which
 * wrap an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the full form.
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
 * Binding for row_category_event: one category chip; the root is the chip itself.
 */
public abstract class RowCategoryEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  /**
   * Stores the given view in the final field; the concrete constructor passes the root here.
   */
  protected RowCategoryEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static RowCategoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCategoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the view to root; false takes only layout params from root.
    return (RowCategoryEventBinding)DataBindingUtil.<RowCategoryEventBinding>inflate(inflater, R.layout.row_category_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowCategoryEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCategoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the TextView has no container layout params.
    return (RowCategoryEventBinding)DataBindingUtil.<RowCategoryEventBinding>inflate(inflater, R.layout.row_category_event, null, false, bindingComponent);
  }

  public static RowCategoryEventBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_category_event layout.
   */
  public static RowCategoryEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowCategoryEventBinding)bind(bindingComponent, view, R.layout.row_category_event);
  }
}
