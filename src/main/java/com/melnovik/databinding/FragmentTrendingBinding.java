/*
 * Declares typed view fields for fragment_trending, including the nested binding of an included
 * refer_earn layout, plus static factories. Each inflate overload without a component fills in
 * DataBindingUtil's default and forwards to the overload that calls DataBindingUtil.inflate with
 * R.layout.fragment_trending. bind does the same for a view that is already inflated. The
 * constructor sets the fields once, and a concrete subclass calls it after finding the views.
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
 * Binding for fragment_trending: the paged trending list with the refer_earn banner.
 */
public abstract class FragmentTrendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoListing;

  /**
   * This is a child binding rather than a View; its own fields reach the views of the included
   * layout.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView recyclerTrending;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments must come in this parameter order; two of them are plain LinearLayout and
   * ProgressBar types, so the compiler cannot catch a swap with similar views.
   */
  protected FragmentTrendingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoListing, ReferEarnBinding llRefer,
      ProgressBar progressBarBottom, RecyclerView recyclerTrending,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoListing = llNoListing;
    this.llRefer = llRefer;
    // Runs after the field is assigned so that the included binding is linked to this one as its
    // container.
    setContainedBinding(this.llRefer);
    this.progressBarBottom = progressBarBottom;
    this.recyclerTrending = recyclerTrending;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return DataBindingUtil.<FragmentTrendingBinding>inflate(inflater, R.layout.fragment_trending, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached and its layout_
    // attributes are not resolved against any parent.
    return DataBindingUtil.<FragmentTrendingBinding>inflate(inflater, R.layout.fragment_trending, null, false, bindingComponent);
  }

  public static FragmentTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTrendingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_trending.
    return (FragmentTrendingBinding)bind(bindingComponent, view, R.layout.fragment_trending);
  }
}
