/*
 * Exposes the home events row's four id'd views as public final fields: its header text, banner
 * pager, list and parent layout. Instances are created by inflating the row layout or by binding
 * an existing root view. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate, so the component-taking overloads are the
 * only places that name the layout id. A subclass passes the views in through the protected
 * constructor.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_home_events: one home section, either a banner pager or a list.
 */
public abstract class RowHomeEventsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager vpDiscounts;

  protected RowHomeEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, RecyclerView rvEvents, TextView tvHeader, ViewPager vpDiscounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvEvents = rvEvents;
    this.tvHeader = tvHeader;
    this.vpDiscounts = vpDiscounts;
  }

  @NonNull
  public static RowHomeEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomeEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit cast is checked at run time, so a layout id tied to another binding type throws
    // ClassCastException here.
    return (RowHomeEventsBinding)DataBindingUtil.<RowHomeEventsBinding>inflate(inflater, R.layout.row_home_events, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowHomeEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomeEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the row comes back detached; the caller must add it to a
    // container itself.
    return (RowHomeEventsBinding)DataBindingUtil.<RowHomeEventsBinding>inflate(inflater, R.layout.row_home_events, null, false, bindingComponent);
  }

  public static RowHomeEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_home_events layout.
   */
  public static RowHomeEventsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the inherited static bind with this row's layout id to get the binding for the
    // given root.
    return (RowHomeEventsBinding)bind(bindingComponent, view, R.layout.row_home_events);
  }
}
