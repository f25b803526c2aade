/*
 * Declares typed handles for the views of the searched-events screen, plus the static entry points
 * that create a binding for the activity_searched_events layout or attach one to it. The overloads
 * fill in the default component where none is given and call DataBindingUtil or the
 * ViewDataBinding helper with this layout id. That library builds the concrete subclass, which
 * assigns these final fields in its constructor. The constructor also registers the included
 * toolbar binding under this one, so it rebinds as part of this binding's passes.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

/**
 * Abstract binding for activity_searched_events: the pull-to-refresh result list, its empty
 * state and the bottom progress bar, with the included toolbar.
 */
public abstract class ActivitySearchedEventsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoListing;

  @NonNull
  public final ProgressBar progressBarBottom;

  /**
   * The result list inside swipeRefreshLayout, which the concrete binding takes from slot 3.
   */
  @NonNull
  public final RecyclerView recyclerSearchedEvents;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A binding object for the included toolbar layout, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivitySearchedEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoListing, ProgressBar progressBarBottom,
      RecyclerView recyclerSearchedEvents, SwipeRefreshLayout swipeRefreshLayout,
      CustomToolbarBinding toolbar) {
    // Stores the root and sizes local field tracking before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoListing = llNoListing;
    this.progressBarBottom = progressBarBottom;
    this.recyclerSearchedEvents = recyclerSearchedEvents;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    // Must follow the toolbar assignment because it reads the field; it makes this binding the
    // toolbar's container.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySearchedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the view is not added to root, which
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type.
    return (ActivitySearchedEventsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_searched_events, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and no attach return a detached root for the caller to place in a view tree.
    return (ActivitySearchedEventsBinding)DataBindingUtil.<ActivitySearchedEventsBinding>inflate(inflater, R.layout.activity_searched_events, null, false, bindingComponent);
  }

  public static ActivitySearchedEventsBinding bind(@NonNull View view) {
    // For a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_searched_events layout.
   */
  public static ActivitySearchedEventsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the ViewDataBinding helper, which builds or finds the binding for this layout
    // id.
    return (ActivitySearchedEventsBinding)bind(bindingComponent, view, R.layout.activity_searched_events);
  }
}
