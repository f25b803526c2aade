/*
 * Exposes the views of the activity_select_date layout as final fields and offers static factories
 * that inflate that layout or attach to an existing view through DataBindingUtil. Each factory
 * returns a concrete subclass instance, and its constructor fills rvTicket and the toolbar binding
 * before any caller can read them. The toolbar is registered as a contained binding, so it is
 * refreshed together with this one.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;

/**
 * Abstract binding for activity_select_date: the grid of bookable dates and the included
 * toolbar.
 */
public abstract class ActivitySelectDateBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from its mapped view slot and never reassigned.
   */
  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivitySelectDateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTicket, CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTicket = rvTicket;
    this.toolbar = toolbar;
    // Must come after the toolbar assignment, because it registers this.toolbar and makes this
    // binding its container.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id is the one this binding class is built for;
    // attachToRoot decides whether the inflated view is added to root.
    return (ActivitySelectDateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_date, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ActivitySelectDateBinding)DataBindingUtil.<ActivitySelectDateBinding>inflate(inflater, R.layout.activity_select_date, null, false, bindingComponent);
  }

  public static ActivitySelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_select_date layout.
   */
  public static ActivitySelectDateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the library lookup keyed by this layout id and casts the result to this type.
    return (ActivitySelectDateBinding)bind(bindingComponent, view, R.layout.activity_select_date);
  }
}
