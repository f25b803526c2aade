/*
 * Exposes the SwipeRefreshLayout, a RecyclerView, a ProgressBar, a FloatingActionButton, the
 * llNoListing LinearLayout and the binding of the included refer_earn layout, and provides
 * factories for fragment_events. Every inflate overload routes R.layout.fragment_events through
 * DataBindingUtil.inflate, and every bind overload routes it through ViewDataBinding's bind. The
 * shorter forms add the default DataBindingComponent. The subclass finds these members in the view
 * tree and passes them in.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

/**
 * Binding for fragment_events: the paged event list, the refer_earn banner and the filter button.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnSlideUp;

  @NonNull
  public final LinearLayout llNoListing;

  /**
   * This is the binding of the included refer_earn layout, not a view.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView recyclerEvents;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnSlideUp, LinearLayout llNoListing,
      ReferEarnBinding llRefer, ProgressBar progressBarBottom, RecyclerView recyclerEvents,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSlideUp = btnSlideUp;
    this.llNoListing = llNoListing;
    this.llRefer = llRefer;
    // Makes this binding the container of llRefer, so rebinds that llRefer requests are handled
    // through this binding instead of separately.
    setContainedBinding(this.llRefer);
    this.progressBarBottom = progressBarBottom;
    this.recyclerEvents = recyclerEvents;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. The default
    // DataBindingComponent may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentEventsBinding>inflate(inflater, R.layout.fragment_events, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller adds the returned root to a container itself.
    return DataBindingUtil.<FragmentEventsBinding>inflate(inflater, R.layout.fragment_events, null, false, bindingComponent);
  }

  public static FragmentEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_events.
    return (FragmentEventsBinding)bind(bindingComponent, view, R.layout.fragment_events);
  }
}
