/*
 * Holds final handles on the submit button, mobile number box and skip row of the mobile dialog,
 * and supplies the inflate and bind entry points for R.layout.dialog_mobile. The shorter inflate
 * calls delegate to the overloads that take a DataBindingComponent and fill in DataBindingUtil's
 * default component. Those overloads call DataBindingUtil.inflate, with or without a parent. A
 * concrete subclass finds the three views and passes them to the protected constructor.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melnovik.R;

/**
 * Binding for dialog_mobile: the mobile number box asked for after a social sign-up.
 */
public abstract class DialogMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout llSkip;

  /**
   * Parameters run in field-name order: btnSubmit, etMobile, llSkip. A subclass must pass the
   * views in that order, not in the order they appear in the layout.
   */
  protected DialogMobileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etMobile, LinearLayout llSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.llSkip = llSkip;
  }

  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root. A non-null
   * root also supplies the layout params.
   */
  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast expects R.layout.dialog_mobile to yield a DialogMobileBinding; any other class
    // throws ClassCastException.
    return (DialogMobileBinding)DataBindingUtil.<DialogMobileBinding>inflate(inflater, R.layout.dialog_mobile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Leaves the new root detached, since the parent is null and attachToRoot is false.
    return (DialogMobileBinding)DataBindingUtil.<DialogMobileBinding>inflate(inflater, R.layout.dialog_mobile, null, false, bindingComponent);
  }

  /**
   * DataBindingUtil's default component may be null when none has been set; this path passes it on
   * unchanged.
   */
  public static DialogMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_mobile layout.
   */
  public static DialogMobileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogMobileBinding)bind(bindingComponent, view, R.layout.dialog_mobile);
  }
}
