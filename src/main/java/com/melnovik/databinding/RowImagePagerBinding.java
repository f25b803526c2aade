/*
 * Exposes the banner page row's single id'd view, an ImageView, as a public final field. Static
 * factories either inflate the row layout or bind an existing root. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the overload that takes
 * one.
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
 * Binding for row_image_pager: one banner page of the home pager.
 */
public abstract class RowImagePagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  protected RowImagePagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static RowImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is checked at run time; a layout id bound to a different binding type throws
    // ClassCastException here.
    return (RowImagePagerBinding)DataBindingUtil.<RowImagePagerBinding>inflate(inflater, R.layout.row_image_pager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false yields a detached page, and the caller must add it to
    // a container.
    return (RowImagePagerBinding)DataBindingUtil.<RowImagePagerBinding>inflate(inflater, R.layout.row_image_pager, null, false, bindingComponent);
  }

  public static RowImagePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_image_pager layout.
   */
  public static RowImagePagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for the root through the inherited static bind, keyed by this row's
    // layout id.
    return (RowImagePagerBinding)bind(bindingComponent, view, R.layout.row_image_pager);
  }
}
