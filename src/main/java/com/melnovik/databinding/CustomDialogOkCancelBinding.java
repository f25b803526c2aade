/*
 * Exposes the four views of the custom_dialog_ok_cancel layout as typed fields. The static inflate
 * and bind overloads let callers get a binding for that layout. Each inflate form reaches
 * DataBindingUtil.inflate with R.layout.custom_dialog_ok_cancel, and the shorter forms fill in the
 * default binding component. bind wraps an already inflated view through ViewDataBinding.bind.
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
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for custom_dialog_ok_cancel: a message dialog with OK and Cancel buttons.
 */
public abstract class CustomDialogOkCancelBinding extends ViewDataBinding {
  /**
   * The Cancel button; this binding attaches no listeners to it.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  /**
   * The concrete binding supplies the four views in this parameter order, along with the number of
   * observable fields to track.
   */
  protected CustomDialogOkCancelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, TextView tvDesc, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static CustomDialogOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds; it may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root provides layout params for the new view, even when attachToRoot is false.
    return DataBindingUtil.<CustomDialogOkCancelBinding>inflate(inflater, R.layout.custom_dialog_ok_cancel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomDialogOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller decides where the returned view
    // goes.
    return DataBindingUtil.<CustomDialogOkCancelBinding>inflate(inflater, R.layout.custom_dialog_ok_cancel, null, false, bindingComponent);
  }

  public static CustomDialogOkCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogOkCancelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding class for custom_dialog_ok_cancel and casts the result. The view must
    // come from that layout for the cast to hold.
    return (CustomDialogOkCancelBinding)bind(bindingComponent, view, R.layout.custom_dialog_ok_cancel);
  }
}
