/*
 * Holds the single city image of a top-cities row and the static factories that produce it.
 * inflate loads R.layout.row_top_cities, with or without a parent, and bind wraps an existing
 * root. Any overload without a component passes DataBindingUtil's default to its sibling.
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
import android.widget.ImageView;

import com.melnovik.R;

/**
 * Binding for row_top_cities: one top city image.
 */
public abstract class RowTopCitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCity;

  /**
   * ivCity is stored as given, and the field count goes to ViewDataBinding.
   */
  protected RowTopCitiesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCity = ivCity;
  }

  @NonNull
  public static RowTopCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTopCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The row is added to root only when attachToRoot is true. Otherwise root just provides layout
    // parameters.
    return (RowTopCitiesBinding)DataBindingUtil.<RowTopCitiesBinding>inflate(inflater, R.layout.row_top_cities, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowTopCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTopCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with no parent.
    return (RowTopCitiesBinding)DataBindingUtil.<RowTopCitiesBinding>inflate(inflater, R.layout.row_top_cities, null, false, bindingComponent);
  }

  public static RowTopCitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_top_cities layout.
   */
  public static RowTopCitiesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding by layout id and casts it to this type.
    return (RowTopCitiesBinding)bind(bindingComponent, view, R.layout.row_top_cities);
  }
}
