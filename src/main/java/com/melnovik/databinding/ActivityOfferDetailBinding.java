/*
 * Exposes the image, text and container views of activity_offer_detail, plus the included
 * toolbar's binding, as final fields, and offers static factories that inflate the layout or bind
 * to a root that already exists. Overloads without a DataBindingComponent forward
 * DataBindingUtil's default component to the overloads that take one. The protected constructor
 * receives the views from the concrete subclass and links the toolbar binding to this one before
 * it stores the remaining text views.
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
 * Abstract binding for activity_offer_detail: offer image, description and terms blocks, with
 * the included toolbar.
 */
public abstract class ActivityOfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTerms;

  /**
   * Holds the included toolbar's own binding, not a view; the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTerms;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityOfferDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOffer, LinearLayout llDesc, LinearLayout llParent,
      LinearLayout llTerms, CustomToolbarBinding toolbar, TextView tvDesc, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOffer = ivOffer;
    this.llDesc = llDesc;
    this.llParent = llParent;
    this.llTerms = llTerms;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container; the subclass then forwards
    // invalidation, lifecycle and execution to it.
    setContainedBinding(this.toolbar);
    this.tvDesc = tvDesc;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the offer detail layout; the cast holds because DataBindingUtil builds the binding
    // class registered for that layout id.
    return (ActivityOfferDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_offer_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // resolved against any parent.
    return (ActivityOfferDetailBinding)DataBindingUtil.<ActivityOfferDetailBinding>inflate(inflater, R.layout.activity_offer_detail, null, false, bindingComponent);
  }

  public static ActivityOfferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_offer_detail layout.
   */
  public static ActivityOfferDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks the binding up by layout id through ViewDataBinding's bind and inflates nothing.
    return (ActivityOfferDetailBinding)bind(bindingComponent, view, R.layout.activity_offer_detail);
  }
}
