/*
 * Exposes the popular category row's six id'd views as public final fields: a banner image, a
 * banner pager, two text views, a product list and the parent layout. Instances come from
 * inflating the row layout or from binding an existing root view. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate, so only the
 * component-taking overloads name the layout id. A subclass passes the views to the protected
 * constructor in alphabetical field order.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_popular: one popular category with its product list and banners.
 */
public abstract class RowPopularBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager vpBanner;

  protected RowPopularBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, LinearLayout llParent, RecyclerView rvPopular, TextView tvHeader, TextView tvMore, ViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.llParent = llParent;
    this.rvPopular = rvPopular;
    this.tvHeader = tvHeader;
    this.tvMore = tvMore;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static RowPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is checked at run time and throws ClassCastException if the layout id belongs to
    // another binding type.
    return (RowPopularBinding)DataBindingUtil.<RowPopularBinding>inflate(inflater, R.layout.row_popular, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false leave the row detached, for the caller to add to a
    // container.
    return (RowPopularBinding)DataBindingUtil.<RowPopularBinding>inflate(inflater, R.layout.row_popular, null, false, bindingComponent);
  }

  public static RowPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_popular layout.
   */
  public static RowPopularBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for the given root through the inherited static bind, using this row's
    // layout id.
    return (RowPopularBinding)bind(bindingComponent, view, R.layout.row_popular);
  }
}
