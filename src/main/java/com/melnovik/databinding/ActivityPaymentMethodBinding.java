/*
 * Declares typed handles for the views of the payment-method screen, plus the static entry points
 * that create a binding for that layout or attach one to it. Every inflate and bind overload ends
 * in DataBindingUtil or ViewDataBinding with the activity_payment_method layout id. The library
 * then builds the concrete subclass, whose constructor fills these final fields. The constructor
 * also places the included toolbar binding under this one, so the toolbar rebinds as part of this
 * binding's passes.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnovik.R;

/**
 * Abstract binding for activity_payment_method: the Paytm, Razorpay and PayUmoney options with
 * their check marks, the proceed button and the included toolbar.
 */
public abstract class ActivityPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ImageView ivCheckPaytm;

  @NonNull
  public final ImageView ivCheckPayumoney;

  @NonNull
  public final ImageView ivCheckRazorpay;

  @NonNull
  public final ImageView ivPaytm;

  @NonNull
  public final ImageView ivPayumoney;

  @NonNull
  public final ImageView ivRazorpay;

  @NonNull
  public final FrameLayout paytmFrame;

  /**
   * A binding object for the included toolbar layout, not a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityPaymentMethodBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, ImageView ivCheckPaytm, ImageView ivCheckPayumoney,
      ImageView ivCheckRazorpay, ImageView ivPaytm, ImageView ivPayumoney, ImageView ivRazorpay,
      FrameLayout paytmFrame, CustomToolbarBinding toolbar) {
    // Passes the root and the local field count up before any field is set; the fields are final,
    // so this constructor is the only place they are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.ivCheckPaytm = ivCheckPaytm;
    this.ivCheckPayumoney = ivCheckPayumoney;
    this.ivCheckRazorpay = ivCheckRazorpay;
    this.ivPaytm = ivPaytm;
    this.ivPayumoney = ivPayumoney;
    this.ivRazorpay = ivRazorpay;
    this.paytmFrame = paytmFrame;
    this.toolbar = toolbar;
    // Must come after the toolbar assignment because it reads that field; it records this binding
    // as the toolbar's container, so the toolbar's rebind requests are served by this binding's
    // pass.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot false, the inflated view is not
    // added to root, and root only supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type; the library picks the
    // concrete subclass.
    return (ActivityPaymentMethodBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payment_method, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller must
    // add it to a view tree.
    return (ActivityPaymentMethodBinding)DataBindingUtil.<ActivityPaymentMethodBinding>inflate(inflater, R.layout.activity_payment_method, null, false, bindingComponent);
  }

  public static ActivityPaymentMethodBinding bind(@NonNull View view) {
    // For a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_payment_method layout.
   */
  public static ActivityPaymentMethodBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the ViewDataBinding helper, which builds or finds the binding for the view
    // against this layout id.
    return (ActivityPaymentMethodBinding)bind(bindingComponent, view, R.layout.activity_payment_method);
  }
}
