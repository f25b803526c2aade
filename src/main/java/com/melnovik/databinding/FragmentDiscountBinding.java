/*
 * Exposes a RecyclerView, a ProgressBar, the llNoListing LinearLayout and the binding of the
 * included refer_earn layout, and provides factories that inflate or bind fragment_discount. Every
 * inflate overload passes R.layout.fragment_discount to DataBindingUtil.inflate, and every bind
 * overload passes the same id to ViewDataBinding's bind. The DataBindingComponent defaults to the
 * app-wide one when none is given. The subclass finds these four members and passes them to the
 * protected constructor.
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

/**
 * Binding for fragment_discount: the discount card list with the included refer_earn banner.
 */
public abstract class FragmentDiscountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoListing;

  /**
   * This is the binding of the included refer_earn layout, not a view. Reach its views through its
   * own fields.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView rvDiscountCard;

  protected FragmentDiscountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoListing, ReferEarnBinding llRefer,
      ProgressBar progressBarBottom, RecyclerView rvDiscountCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoListing = llNoListing;
    this.llRefer = llRefer;
    // Makes this binding the container of llRefer, so rebinds requested by the included layout go
    // through this binding.
    setContainedBinding(this.llRefer);
    this.progressBarBottom = progressBarBottom;
    this.rvDiscountCard = rvDiscountCard;
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The four-argument form is the one the other inflate overloads rely on. It forwards the
    // parent, the attach choice and the component unchanged.
    return DataBindingUtil.<FragmentDiscountBinding>inflate(inflater, R.layout.fragment_discount, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return DataBindingUtil.<FragmentDiscountBinding>inflate(inflater, R.layout.fragment_discount, null, false, bindingComponent);
  }

  public static FragmentDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_discount.
    return (FragmentDiscountBinding)bind(bindingComponent, view, R.layout.fragment_discount);
  }
}
