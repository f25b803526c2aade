/*
 * Gives callers typed access to the four views of the custom_dialog_ok layout and several ways to
 * obtain a binding for it. Every inflate overload ends in DataBindingUtil.inflate with that layout
 * id; they differ only in parent, attach flag and binding component. The bind overloads wrap a
 * view that has already been inflated. Overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() instead.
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
 * Binding for custom_dialog_ok: a message dialog with an optional icon and one OK button.
 */
public abstract class CustomDialogOkBinding extends ViewDataBinding {
  /**
   * The OK button; listeners are set by whoever shows the dialog, not by this binding.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  /**
   * Called by the concrete binding, which finds the four views by id and hands them in.
   * _localFieldCount is the number of observable fields the base class should track.
   */
  protected CustomDialogOkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ImageView ivIcon, TextView tvDesc, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static CustomDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, LayoutInflater does not add the view to root, but a non-null root
    // still supplies the layout params for the inflated view.
    return DataBindingUtil.<CustomDialogOkBinding>inflate(inflater, R.layout.custom_dialog_ok, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomDialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned view has no parent until the caller attaches
    // it or sets it as content.
    return DataBindingUtil.<CustomDialogOkBinding>inflate(inflater, R.layout.custom_dialog_ok, null, false, bindingComponent);
  }

  public static CustomDialogOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogOkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Gives the layout id to ViewDataBinding.bind so the framework picks the binding class for
    // custom_dialog_ok. The cast assumes the view was inflated from that layout.
    return (CustomDialogOkBinding)bind(bindingComponent, view, R.layout.custom_dialog_ok);
  }
}
