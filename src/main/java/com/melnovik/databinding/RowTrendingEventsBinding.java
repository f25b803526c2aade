/*
 * Gives typed access to the image, container and three text views of a home-section list item.
 * Static factories inflate R.layout.row_trending_events or attach to an existing root. Overloads
 * that lack a DataBindingComponent pass DataBindingUtil's default to the matching full overload. A
 * subclass hands the found views to the protected constructor, which stores them as final fields.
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
 * Binding for row_trending_events: one item of a home section list.
 */
public abstract class RowTrendingEventsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrice;

  /**
   * The views are assigned in parameter order, and the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected RowTrendingEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEvent, LinearLayout llParent, TextView tvEventName, TextView tvMore, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvent = ivEvent;
    this.llParent = llParent;
    this.tvEventName = tvEventName;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static RowTrendingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTrendingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the row is added to root. In either case root supplies layout
    // parameters.
    return (RowTrendingEventsBinding)DataBindingUtil.<RowTrendingEventsBinding>inflate(inflater, R.layout.row_trending_events, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowTrendingEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTrendingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the root has no parent layout parameters.
    return (RowTrendingEventsBinding)DataBindingUtil.<RowTrendingEventsBinding>inflate(inflater, R.layout.row_trending_events, null, false, bindingComponent);
  }

  public static RowTrendingEventsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_trending_events layout.
   */
  public static RowTrendingEventsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for this layout id and casts it to this type.
    return (RowTrendingEventsBinding)bind(bindingComponent, view, R.layout.row_trending_events);
  }
}
