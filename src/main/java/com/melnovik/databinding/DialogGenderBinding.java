/*
 * Gives typed, final handles on the male and female choice views of the gender dialog, and the
 * ways to get a binding for it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_gender, and both bind overloads end in ViewDataBinding.bind with that id. The
 * forms without a component pass DataBindingUtil.getDefaultComponent(). A subclass finds the views
 * and hands them to the protected constructor, so callers only ever read the fields.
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
 * Binding for dialog_gender: the male and female choices of the gender dialog.
 */
public abstract class DialogGenderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * The fields are final, so each is set exactly once here. _localFieldCount tells the base class
   * how many observable fields this binding must track.
   */
  protected DialogGenderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id resolves to a DialogGenderBinding; any other binding class
    // would throw ClassCastException here.
    return (DialogGenderBinding)DataBindingUtil.<DialogGenderBinding>inflate(inflater, R.layout.dialog_gender, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must place binding.getRoot()
    // itself, for example as a dialog's content.
    return (DialogGenderBinding)DataBindingUtil.<DialogGenderBinding>inflate(inflater, R.layout.dialog_gender, null, false, bindingComponent);
  }

  public static DialogGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_gender layout.
   */
  public static DialogGenderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogGenderBinding)bind(bindingComponent, view, R.layout.dialog_gender);
  }
}
