/*
 * Exposes the icon, title, email text and two buttons of the custom_dialog_booking_confirmation
 * layout as final fields. It also offers factories that inflate that layout or bind a root already
 * inflated from it. The short inflate and bind overloads add DataBindingUtil's default component
 * and delegate to the full ones, which pass R.layout.custom_dialog_booking_confirmation on. The
 * concrete subclass fills the five fields once through the protected constructor, and they are
 * never reassigned.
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

import com.melnovik.R;

/**
 * Binding for custom_dialog_booking_confirmation: the booking success or failure dialog.
 */
public abstract class CustomDialogBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount, since the dialog layout observes nothing.
   */
  protected CustomDialogBookingConfirmationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnHome, ImageView ivIcon, TextView tvEmail,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnHome = btnHome;
    this.ivIcon = ivIcon;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomDialogBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params; with attachToRoot true, the dialog content is also added to
    // root.
    return DataBindingUtil.<CustomDialogBookingConfirmationBinding>inflate(inflater, R.layout.custom_dialog_booking_confirmation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomDialogBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, which suits content handed to a dialog afterwards; the root has no
    // layout params until it is added somewhere.
    return DataBindingUtil.<CustomDialogBookingConfirmationBinding>inflate(inflater, R.layout.custom_dialog_booking_confirmation, null, false, bindingComponent);
  }

  public static CustomDialogBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogBookingConfirmationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding by R.layout.custom_dialog_booking_confirmation. The cast assumes the
    // view is the root of that layout.
    return (CustomDialogBookingConfirmationBinding)bind(bindingComponent, view, R.layout.custom_dialog_booking_confirmation);
  }
}
