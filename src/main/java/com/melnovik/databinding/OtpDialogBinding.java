/*
 * Exposes the otp_dialog views as final fields set once by the constructor, so callers reach them
 * without findViewById. The inflate overloads create the layout through DataBindingUtil, and the
 * bind overloads wrap a view that is already inflated. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to their full form.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;

import com.melnovik.R;

/**
 * Binding for otp_dialog: the OTP pin box with close, resend and OK.
 */
public abstract class OtpDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOtpOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Pinview pvOtp;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Stores the views exactly as given; the caller must pass the layout's own views, since the
   * fields are final and never reassigned.
   */
  protected OtpDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnOtpOk, ImageView ivClose, Pinview pvOtp, TextView tvResendOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtpOk = btnOtpOk;
    this.ivClose = ivClose;
    this.pvOtp = pvOtp;
    this.tvResendOtp = tvResendOtp;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent, and may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return (OtpDialogBinding)DataBindingUtil.<OtpDialogBinding>inflate(inflater, R.layout.otp_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attach, so the root view gets no layout params from a container.
    return (OtpDialogBinding)DataBindingUtil.<OtpDialogBinding>inflate(inflater, R.layout.otp_dialog, null, false, bindingComponent);
  }

  public static OtpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated otp_dialog layout.
   */
  public static OtpDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (OtpDialogBinding)bind(bindingComponent, view, R.layout.otp_dialog);
  }
}
