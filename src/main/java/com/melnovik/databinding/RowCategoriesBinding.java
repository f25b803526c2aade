/*
 * Binds the row_categories layout, which exposes no view fields, so an instance gives callers only
 * the root view and the base binding methods. Instances come from the inflate overloads, which
 * create the layout through DataBindingUtil, or from the bind overloads, which wrap an existing
 * root. Those without a component pass DataBindingUtil.getDefaultComponent().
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

import com.melnovik.R;

/**
 * Binding for row_categories: a fixed category tile with no bound views.
 */
public abstract class RowCategoriesBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no fields to set.
   */
  protected RowCategoriesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return (RowCategoriesBinding)DataBindingUtil.<RowCategoriesBinding>inflate(inflater, R.layout.row_categories, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent: the row is inflated detached.
    return (RowCategoriesBinding)DataBindingUtil.<RowCategoriesBinding>inflate(inflater, R.layout.row_categories, null, false, bindingComponent);
  }

  public static RowCategoriesBinding bind(@NonNull View view) {
    // Forwards with the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_categories layout.
   */
  public static RowCategoriesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowCategoriesBinding)bind(bindingComponent, view, R.layout.row_categories);
  }
}
