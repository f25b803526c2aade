/*
 * Gives callers typed access to each identified view of the activity_edit_profile layout and
 * builds instances of the concrete subclass through static factories. Every inflate or bind
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with that layout id and casts
 * the result. When no DataBindingComponent is passed, the default one is used.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Typed references to the views of activity_edit_profile, with the included toolbar as a nested
 * binding.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivUserImg;

  /**
   * A binding object, not a view: its root view sits inside this layout, and setContainedBinding
   * below ties its rebinding to this one.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmail;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * toolbar.
   */
  protected ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etFullName, EditText etMobile,
      ImageView ivCam, ImageView ivUserImg, CustomToolbarBinding toolbar, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etFullName = etFullName;
    this.etMobile = etMobile;
    this.ivCam = ivCam;
    this.ivUserImg = ivUserImg;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one. It reads the field, so it must follow the assignment.
    setContainedBinding(this.toolbar);
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated views are added to root; with a null root that flag has
    // no effect.
    return (ActivityEditProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, nothing is attached and the layout parameters on the layout's root
    // element are not applied.
    return (ActivityEditProfileBinding)DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_edit_profile layout.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets DataBindingUtil pick the concrete class registered for it; the
    // cast relies on that class extending this one.
    return (ActivityEditProfileBinding)bind(bindingComponent, view, R.layout.activity_edit_profile);
  }
}
