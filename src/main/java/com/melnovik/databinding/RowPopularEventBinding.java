/*
 * Exposes the popular event tile's nine id'd views as public final fields: five images, three text
 * views and the parent layout. Static factories either inflate the tile layout or bind an existing
 * root. Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking overloads, which alone name the layout id. A subclass hands the
 * views to the protected constructor in alphabetical field order.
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
 * Binding for row_popular_event: one product tile of a popular category.
 */
public abstract class RowPopularEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPriceElevation;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvRate;

  protected RowPopularEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLike, ImageView ivPoster, ImageView ivPriceElevation, ImageView ivShare, ImageView ivView, LinearLayout llParent, TextView tvCity, TextView tvPopularTitle, TextView tvRate) {
    // The nine positional view arguments share only a few types, so a subclass that swaps two of
    // the same type, such as ivLike and ivShare, still compiles but wires the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivPoster = ivPoster;
    this.ivPriceElevation = ivPriceElevation;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llParent = llParent;
    this.tvCity = tvCity;
    this.tvPopularTitle = tvPopularTitle;
    this.tvRate = tvRate;
  }

  @NonNull
  public static RowPopularEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopularEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The runtime-checked cast throws ClassCastException if the layout id is tied to another
    // binding class.
    return (RowPopularEventBinding)DataBindingUtil.<RowPopularEventBinding>inflate(inflater, R.layout.row_popular_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowPopularEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopularEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the tile is returned detached, to be added to a
    // container by the caller.
    return (RowPopularEventBinding)DataBindingUtil.<RowPopularEventBinding>inflate(inflater, R.layout.row_popular_event, null, false, bindingComponent);
  }

  public static RowPopularEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_popular_event layout.
   */
  public static RowPopularEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the inherited static bind, keyed by this tile's layout id.
    return (RowPopularEventBinding)bind(bindingComponent, view, R.layout.row_popular_event);
  }
}
