/*
 * Holds the description TextView and the binding of the included custom_toolbar layout, and
 * provides factories that inflate or bind fragment_details. Every inflate overload goes through
 * DataBindingUtil.inflate with R.layout.fragment_details, and every bind overload goes through
 * ViewDataBinding's bind with that id. The shorter forms supply the default DataBindingComponent.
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
 * Binding for fragment_details: a description page under the included toolbar.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included layout, not a view. Reach its views through its own
   * fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  protected FragmentDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomToolbarBinding toolbar, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so a rebind requested by the
    // toolbar is routed up through this binding instead of being scheduled separately.
    setContainedBinding(this.toolbar);
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentDetailsBinding>inflate(inflater, R.layout.fragment_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Neither attaches nor uses a parent, so the caller must add the returned root view to a
    // container itself.
    return DataBindingUtil.<FragmentDetailsBinding>inflate(inflater, R.layout.fragment_details, null, false, bindingComponent);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_details.
    return (FragmentDetailsBinding)bind(bindingComponent, view, R.layout.fragment_details);
  }
}
