/*
 * Gives typed access to the two views of the custom_image_dialog layout and static ways to obtain
 * a binding for it. Inflate calls all go through DataBindingUtil.inflate with
 * R.layout.custom_image_dialog; the shorter ones supply the default component. The bind overloads
 * build a binding for an existing view of this layout, and the concrete class fills the fields
 * through the protected constructor.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnovik.R;

/**
 * Binding for custom_image_dialog: the full size profile image; container is the root.
 */
public abstract class CustomImageDialogBinding extends ViewDataBinding {
  /**
   * A FrameLayout; the concrete binding takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The ImageView for the image; this binding loads nothing into it.
   */
  @NonNull
  public final ImageView ivFullImage;

  /**
   * The concrete binding passes the root frame and the image view in that order.
   */
  protected CustomImageDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView ivFullImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFullImage = ivFullImage;
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot false, root only supplies layout params.
    return DataBindingUtil.<CustomImageDialogBinding>inflate(inflater, R.layout.custom_image_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach the result.
    return DataBindingUtil.<CustomImageDialogBinding>inflate(inflater, R.layout.custom_image_dialog, null, false, bindingComponent);
  }

  public static CustomImageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomImageDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Asks the framework for the binding tied to custom_image_dialog and casts it to this type.
    return (CustomImageDialogBinding)bind(bindingComponent, view, R.layout.custom_image_dialog);
  }
}
