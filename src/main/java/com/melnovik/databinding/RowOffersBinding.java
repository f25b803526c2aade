/*
 * Exposes the offer row's eight id'd views as public final fields: its parent layout, six text
 * views and one plain View. Instances are built by inflating the row layout or by binding an
 * existing root. Overloads with no component argument pass DataBindingUtil.getDefaultComponent()
 * on to their siblings, so only the component-taking overloads name the layout id. The protected
 * constructor takes the views from a subclass in alphabetical field order.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_offers: one offer with its promo code and terms.
 */
public abstract class RowOffersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValid;

  /**
   * Typed only as View, so callers need a cast for anything beyond the basic View methods.
   */
  @NonNull
  public final View view;

  protected RowOffersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, TextView tvCopy, TextView tvDescription, TextView tvPromo, TextView tvTerms, TextView tvTitle, TextView tvValid, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.tvCopy = tvCopy;
    this.tvDescription = tvDescription;
    this.tvPromo = tvPromo;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvValid = tvValid;
    this.view = view;
  }

  @NonNull
  public static RowOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is checked at run time: if the layout id resolves to another binding class,
    // ClassCastException is thrown.
    return (RowOffersBinding)DataBindingUtil.<RowOffersBinding>inflate(inflater, R.layout.row_offers, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false return the row detached, and adding it to a container
    // is left to the caller.
    return (RowOffersBinding)DataBindingUtil.<RowOffersBinding>inflate(inflater, R.layout.row_offers, null, false, bindingComponent);
  }

  public static RowOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_offers layout.
   */
  public static RowOffersBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the inherited static bind, which resolves the binding for the root against this
    // row's layout id.
    return (RowOffersBinding)bind(bindingComponent, view, R.layout.row_offers);
  }
}
