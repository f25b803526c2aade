/*
 * Gives final handles on the take-photo, choose-library and cancel choices of the photo dialog,
 * and the ways to obtain a binding for R.layout.dialog_photo. Each inflate overload reaches
 * DataBindingUtil.inflate, either directly or through the overload that adds the default
 * component. Each bind overload reaches ViewDataBinding.bind with the same layout id. The views
 * arrive through the protected constructor from a subclass that has located them in the inflated
 * tree.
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
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for dialog_photo: the take-photo, choose-from-library and cancel choices.
 */
public abstract class DialogPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseLibrary;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Arguments follow field-name order (tvCancel, tvChooseLibrary, tvTakePhoto), and this order
   * must match what the subclass passes. All three fields are final, so each is set once here.
   */
  protected DialogPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvChooseLibrary, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvChooseLibrary = tvChooseLibrary;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that this path matches the four-argument form in every other
    // respect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false but root given, root supplies only layout params; with attachToRoot
    // true, the new view is added to it.
    return (DialogPhotoBinding)DataBindingUtil.<DialogPhotoBinding>inflate(inflater, R.layout.dialog_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's own layout params from the layout are not resolved against a
    // container, and the view stays detached until the caller adds it.
    return (DialogPhotoBinding)DataBindingUtil.<DialogPhotoBinding>inflate(inflater, R.layout.dialog_photo, null, false, bindingComponent);
  }

  public static DialogPhotoBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil holds as default, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_photo layout.
   */
  public static DialogPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to DialogPhotoBinding, so a view bound to another layout's binding class
    // throws ClassCastException.
    return (DialogPhotoBinding)bind(bindingComponent, view, R.layout.dialog_photo);
  }
}
