/*
 * Gives final handles on the name, email and mobile boxes and the submit button of the user data
 * dialog, and the ways to reach a binding for R.layout.dialog_user_data. The shorter inflate
 * overloads add DataBindingUtil's default component, then forward to the overloads that call
 * DataBindingUtil.inflate. The bind overloads call ViewDataBinding.bind with the same id. A
 * subclass supplies the four views once through the protected constructor.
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

import com.melnovik.R;

/**
 * Binding for dialog_user_data: name, email and mobile boxes with a submit button.
 */
public abstract class DialogUserDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  /**
   * Arguments go in field-name order (btnSubmit, etEmail, etMobile, etName), which differs from
   * the order of the boxes on screen. A subclass must keep to it.
   */
  protected DialogUserDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etEmail, EditText etMobile, EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
  }

  @NonNull
  public static DialogUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, leaving parent and attach handling to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot true receives the new view. The cast requires a
    // DialogUserDataBinding, or ClassCastException is thrown.
    return (DialogUserDataBinding)DataBindingUtil.<DialogUserDataBinding>inflate(inflater, R.layout.dialog_user_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view stays detached and the caller must add binding.getRoot()
    // itself.
    return (DialogUserDataBinding)DataBindingUtil.<DialogUserDataBinding>inflate(inflater, R.layout.dialog_user_data, null, false, bindingComponent);
  }

  public static DialogUserDataBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_user_data layout.
   */
  public static DialogUserDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from this layout is expected. Another binding class makes the cast
    // throw ClassCastException.
    return (DialogUserDataBinding)bind(bindingComponent, view, R.layout.dialog_user_data);
  }
}
