/*
 * Exposes the four child views of the row_deal_detail layout as public final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in DataBindingUtil, which builds the concrete subclass, so callers only ever hold
 * this abstract type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() in its place.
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
 * Binding for row_deal_detail: one deal tile with image, title and discount.
 */
public abstract class RowDealDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeal;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass finds each view in the inflated tree and hands it in here;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected RowDealDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeal, LinearLayout llParent, TextView tvDiscount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeal = ivDeal;
    this.llParent = llParent;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the inflater still uses root to build the row's
   * layout params but does not add the row to it.
   */
  @NonNull
  public static RowDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowDealDetailBinding)DataBindingUtil.<RowDealDetailBinding>inflate(inflater, R.layout.row_deal_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout params declared on the layout's root element are not applied to
   * the returned view.
   */
  @NonNull
  public static RowDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowDealDetailBinding)DataBindingUtil.<RowDealDetailBinding>inflate(inflater, R.layout.row_deal_detail, null, false, bindingComponent);
  }

  public static RowDealDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_deal_detail layout.
   */
  public static RowDealDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding to build for the view, and the result is
    // cast to this type.
    return (RowDealDetailBinding)bind(bindingComponent, view, R.layout.row_deal_detail);
  }
}
