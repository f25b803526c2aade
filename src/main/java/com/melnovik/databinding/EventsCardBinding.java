/*
 * Exposes the views of the events_card layout as final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Every inflate overload ends
 * in DataBindingUtil.inflate with R.layout.events_card, and every bind overload ends in
 * ViewDataBinding's bind with the same id. The shorter overloads fill in the default
 * DataBindingComponent. The subclass EventsCardBindingImpl finds the views and passes them to the
 * protected constructor, which stores them without any checks.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;
import com.wefika.flowlayout.FlowLayout;

/**
 * Binding for events_card, the event row shared by the event list adapters; llParent is the root.
 */
public abstract class EventsCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final FlowLayout flCategory;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInterestCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Stores each view exactly as the subclass passes it. Most parameters share a type, such as the
   * seven TextViews, so swapping two arguments would still compile but would point fields at the
   * wrong views.
   */
  protected EventsCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBookNow, FlowLayout flCategory, ImageView ivEvent,
      ImageView ivLike, ImageView ivShare, ImageView ivView, LinearLayout llParent,
      TextView tvAddress, TextView tvAmount, TextView tvDate, TextView tvInterestCount,
      TextView tvMonth, TextView tvTitle, TextView tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookNow = btnBookNow;
    this.flCategory = flCategory;
    this.ivEvent = ivEvent;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llParent = llParent;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInterestCount = tvInterestCount;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil, which is null unless the
   * app has set one.
   */
  @NonNull
  public static EventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<EventsCardBinding>inflate(inflater, R.layout.events_card, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root of events_card are not
   * resolved against any container until the caller adds the view to one.
   */
  @NonNull
  public static EventsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<EventsCardBinding>inflate(inflater, R.layout.events_card, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from events_card. The cast assumes the view came from that
   * layout.
   */
  public static EventsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EventsCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (EventsCardBinding)bind(bindingComponent, view, R.layout.events_card);
  }
}
