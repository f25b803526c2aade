/*
 * Holds typed references to the views of the activity_change_password layout, namely three
 * EditTexts, an ImageView, a Button and the binding of an included toolbar, set once by the
 * constructor. The static inflate and bind overloads build an instance or attach one to an
 * existing view. Each variant without a DataBindingComponent argument delegates with
 * DataBindingUtil's default component.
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

import com.melnovik.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView ivInterestedUser1;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * The subclass must pass the views in this parameter order. The toolbar is then registered as a
   * contained binding, so its rebind requests are routed through this binding.
   */
  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnChangePassword, EditText etConfirmNewPassword,
      EditText etCurrentPassword, EditText etNewPassword, ImageView ivInterestedUser1,
      CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ivInterestedUser1 = ivInterestedUser1;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates the binding class registered for R.layout.activity_change_password,
    // which makes the cast valid. attachToRoot decides whether the new tree is added to root or
    // root only supplies layout parameters.
    return (ActivityChangePasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return (ActivityChangePasswordBinding)DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_change_password. Unlike inflate, the result carries no
    // @NonNull annotation.
    return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
  }
}
