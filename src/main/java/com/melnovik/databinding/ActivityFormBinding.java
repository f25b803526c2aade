/*
 * Exposes the views of the activity_form layout together with the binding of its included
 * custom_toolbar layout, and provides static factories that inflate activity_form or bind an
 * existing view. The concrete subclass passes in three ImageViews, a LinearLayout, a ScrollView
 * and the toolbar binding once, and they stay fixed afterwards. Unlike a plain view, toolbar is
 * itself a binding, so the constructor registers it as contained.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class ActivityFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final LinearLayout linearLayoutForm;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding rather than a view; its own fields reach the included layout's views.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  protected ActivityFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnNext, ImageView btnPrevious, ImageView btnSubmit,
      LinearLayout linearLayoutForm, ScrollView scrollView, CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.linearLayoutForm = linearLayoutForm;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    // Registers toolbar as a child binding so that it follows this binding's lifecycle owner and
    // rebinds. It must come after the assignment, otherwise the field would still be null here.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_form and returns its binding; when attachToRoot is true the binding's root
    // has been added to root.
    return (ActivityFormBinding)DataBindingUtil.<ActivityFormBinding>inflate(inflater, com.melnovik.R.layout.activity_form, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attach false returns the root detached, so the caller must add it to a
    // window or parent.
    return (ActivityFormBinding)DataBindingUtil.<ActivityFormBinding>inflate(inflater, com.melnovik.R.layout.activity_form, null, false, bindingComponent);
  }

  public static ActivityFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFormBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a binding already stored on the view, or builds one for activity_form.
    return (ActivityFormBinding)bind(bindingComponent, view, com.melnovik.R.layout.activity_form);
  }
}
