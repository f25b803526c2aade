/*
 * Declares typed handles for the deal-detail layout: an empty-state container, a bottom progress
 * bar, a recycler and the included custom toolbar binding. A subclass supplies the found views to
 * the protected constructor, and the static inflate and bind overloads all resolve to
 * DataBindingUtil with R.layout.activity_deal_detail, using the default component when none is
 * given.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public abstract class ActivityDealDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoListing;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView rvDealDetail;

  @NonNull
  public final CustomToolbarBinding toolbar;

  protected ActivityDealDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoListing, ProgressBar progressBarBottom, RecyclerView rvDealDetail,
      CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoListing = llNoListing;
    this.progressBarBottom = progressBarBottom;
    this.rvDealDetail = rvDealDetail;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so the toolbar's rebind requests pass through
    // this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityDealDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_deal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the view comes back detached and without parent layout parameters.
    return (ActivityDealDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_deal_detail, null, false, component);
  }

  public static ActivityDealDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDealDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast requires the view to be the root of an activity_deal_detail layout.
    return (ActivityDealDetailBinding)bind(component, view, R.layout.activity_deal_detail);
  }
}
