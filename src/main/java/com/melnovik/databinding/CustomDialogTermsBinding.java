/*
 * Holds the two text views of the custom_dialog_terms layout and offers static ways to get a
 * binding for it. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.custom_dialog_terms, and those without a component use the default one. The bind
 * overloads wrap a view that is already inflated. The concrete binding passes the found views to
 * the protected constructor.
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
 * Binding for custom_dialog_terms: the terms text and its OK action.
 */
public abstract class CustomDialogTermsBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, used as the OK action; any click handling is set by the caller.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTerms;

  /**
   * Receives the views the concrete binding found, in the order tvOk then tvTerms.
   */
  protected CustomDialogTermsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvOk, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static CustomDialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing root with attachToRoot false still lets root set the new view's layout params.
    return DataBindingUtil.<CustomDialogTermsBinding>inflate(inflater, R.layout.custom_dialog_terms, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomDialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the result stands alone until the caller attaches it.
    return DataBindingUtil.<CustomDialogTermsBinding>inflate(inflater, R.layout.custom_dialog_terms, null, false, bindingComponent);
  }

  public static CustomDialogTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogTermsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Lets the framework create the binding registered for custom_dialog_terms, then casts it to
    // this type.
    return (CustomDialogTermsBinding)bind(bindingComponent, view, R.layout.custom_dialog_terms);
  }
}
