/*
 * Exposes the single banner ImageView of the row_discounts layout and provides static factories
 * that inflate that layout or wrap an existing view of it. Every path goes through
 * DataBindingUtil, which creates the concrete subclass; overloads without a DataBindingComponent
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for row_discounts: one banner page of a view pager.
 */
public abstract class RowDiscountsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * Called by the concrete subclass with the banner view it found in the inflated tree.
   */
  protected RowDiscountsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static RowDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params but the page is not
   * added to it.
   */
  @NonNull
  public static RowDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowDiscountsBinding)DataBindingUtil.<RowDiscountsBinding>inflate(inflater, R.layout.row_discounts, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the layout params on the layout's root element are dropped.
    return (RowDiscountsBinding)DataBindingUtil.<RowDiscountsBinding>inflate(inflater, R.layout.row_discounts, null, false, bindingComponent);
  }

  public static RowDiscountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_discounts layout.
   */
  public static RowDiscountsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts whatever binding DataBindingUtil returns for this layout id to this type.
    return (RowDiscountsBinding)bind(bindingComponent, view, R.layout.row_discounts);
  }
}
