/*
 * Exposes the event image, two nested LinearLayouts and the event name TextView of the
 * row_discover layout, together with static factories that inflate the layout or bind an existing
 * view of it. DataBindingUtil builds the concrete subclass in every case, and the overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_discover: one event type of the discover strip.
 */
public abstract class RowDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvEventName;

  /**
   * Views arrive in alphabetical field order. Both LinearLayout arguments have the same type, so
   * swapping llChild and llParent at a call site would compile and go unnoticed.
   */
  protected RowDiscoverBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEvent, LinearLayout llChild, LinearLayout llParent, TextView tvEventName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvent = ivEvent;
    this.llChild = llChild;
    this.llParent = llParent;
    this.tvEventName = tvEventName;
  }

  @NonNull
  public static RowDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only lends its layout params; the row is returned
   * unattached.
   */
  @NonNull
  public static RowDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowDiscoverBinding)DataBindingUtil.<RowDiscoverBinding>inflate(inflater, R.layout.row_discover, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the layout's root-level layout params are ignored.
    return (RowDiscoverBinding)DataBindingUtil.<RowDiscoverBinding>inflate(inflater, R.layout.row_discover, null, false, bindingComponent);
  }

  public static RowDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_discover layout.
   */
  public static RowDiscoverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding for this layout id; the result is cast to this type.
    return (RowDiscoverBinding)bind(bindingComponent, view, R.layout.row_discover);
  }
}
