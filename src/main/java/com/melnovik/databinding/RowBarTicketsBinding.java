/*
 * Holds the views of the row_bar_tickets layout: tvTicket, tvDataTime, tvSelect, the llTerms
 * container with ivDrop and tvTerms, and a plain View named view. Callers get an instance from an
 * inflate overload, which creates the layout, or from a bind overload, which wraps an existing
 * root. Each overload without a component passes DataBindingUtil.getDefaultComponent() on to the
 * full form.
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
 * Binding for row_bar_tickets: one deal of a bar with its terms.
 */
public abstract class RowBarTicketsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTicket;

  /**
   * Typed as View only, so it carries no widget-specific API.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are stored as they are; there are no null or type checks beyond the parameter types.
   */
  protected RowBarTicketsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDrop, LinearLayout llTerms, TextView tvDataTime, TextView tvSelect, TextView tvTerms, TextView tvTicket, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrop = ivDrop;
    this.llTerms = llTerms;
    this.tvDataTime = tvDataTime;
    this.tvSelect = tvSelect;
    this.tvTerms = tvTerms;
    this.tvTicket = tvTicket;
    this.view = view;
  }

  @NonNull
  public static RowBarTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the full form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBarTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return (RowBarTicketsBinding)DataBindingUtil.<RowBarTicketsBinding>inflate(inflater, R.layout.row_bar_tickets, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowBarTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBarTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent.
    return (RowBarTicketsBinding)DataBindingUtil.<RowBarTicketsBinding>inflate(inflater, R.layout.row_bar_tickets, null, false, bindingComponent);
  }

  public static RowBarTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_bar_tickets layout.
   */
  public static RowBarTicketsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowBarTicketsBinding)bind(bindingComponent, view, R.layout.row_bar_tickets);
  }
}
