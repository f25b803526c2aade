/*
 * Holds typed references to the booking-confirmation views, which a subclass fills from its slot
 * array, and exposes static factories. The inflate overloads go through DataBindingUtil with
 * layout activity_booking_confirm and use the default component when none is given. The bind
 * overloads wrap a root that is already inflated.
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
import android.widget.TextView;

import com.melnovik.R;

/**
 * Typed references to the views of activity_booking_confirm, with the included toolbar as a
 * nested binding.
 */
public abstract class ActivityBookingConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTxnImage;

  /**
   * The included toolbar is kept as its own binding, not as a plain view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final TextView tvTxnId;

  protected ActivityBookingConfirmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTxnImage, CustomToolbarBinding toolbar,
      TextView tvConfirmation, TextView tvName, TextView tvPaidAmount, TextView tvThanks,
      TextView tvTxnId) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // ActivityBookingConfirmBindingImpl passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTxnImage = ivTxnImage;
    this.toolbar = toolbar;
    // Registers the toolbar as contained in this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.toolbar);
    this.tvConfirmation = tvConfirmation;
    this.tvName = tvName;
    this.tvPaidAmount = tvPaidAmount;
    this.tvThanks = tvThanks;
    this.tvTxnId = tvTxnId;
  }

  @NonNull
  public static ActivityBookingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout resource maps to this binding class. With attachToRoot
    // false, root only supplies layout params.
    return (ActivityBookingConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.activity_booking_confirm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBookingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view comes back unattached and without parent layout params.
    return (ActivityBookingConfirmBinding)DataBindingUtil.<ActivityBookingConfirmBinding>inflate(inflater, R.layout.activity_booking_confirm, null, false, bindingComponent);
  }

  public static ActivityBookingConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_booking_confirm layout.
   */
  public static ActivityBookingConfirmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets the mapper create the binding class for this layout.
    return (ActivityBookingConfirmBinding)bind(bindingComponent, view, R.layout.activity_booking_confirm);
  }
}
