/*
 * Exposes the retry button of the custom_dialog_no_internet layout as a final field and provides
 * factories that inflate that layout or bind a root already inflated from it. The short overloads
 * add DataBindingUtil's default component and call the full ones, and each full one passes
 * R.layout.custom_dialog_no_internet on. A subclass fills the field through the protected
 * constructor.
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

import com.melnovik.R;

/**
 * Binding for custom_dialog_no_internet: the no connection dialog with its retry button.
 */
public abstract class CustomDialogNoInternetBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; this is the only view this binding exposes.
   */
  @NonNull
  public final Button btnRetry;

  protected CustomDialogNoInternetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnRetry) {
    // _localFieldCount sizes the parent's observer slots, one per observed local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
  }

  @NonNull
  public static CustomDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params; with attachToRoot true, the dialog content is also added to
    // root.
    return DataBindingUtil.<CustomDialogNoInternetBinding>inflate(inflater, R.layout.custom_dialog_no_internet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the root has no layout params until it is placed in a container.
    return DataBindingUtil.<CustomDialogNoInternetBinding>inflate(inflater, R.layout.custom_dialog_no_internet, null, false, bindingComponent);
  }

  public static CustomDialogNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogNoInternetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view is the root of a custom_dialog_no_internet tree, so the binding
    // found for it is this type.
    return (CustomDialogNoInternetBinding)bind(bindingComponent, view, R.layout.custom_dialog_no_internet);
  }
}
