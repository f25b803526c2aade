/*
 * Declares typed handles for the views of the create-events layout and the static entry points
 * that inflate it or attach to an existing view. Subclasses pass views they have already found
 * into the protected constructor, which stores them in final fields. The toolbar handle is itself
 * a binding for an included layout. Every inflate and bind variant ends in a DataBindingUtil call
 * with R.layout.activity_create_events, and the overloads without a component fall back to the
 * default component.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melnovik.R;

public abstract class ActivityCreateEventsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEventDate;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final Spinner spRole;

  /**
   * A binding for the included toolbar layout rather than a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvFaq;

  protected ActivityCreateEventsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etEmail, EditText etEventDate, EditText etMessage,
      EditText etMobile, EditText etName, LinearLayout llParent, Spinner spCategory,
      Spinner spRole, CustomToolbarBinding toolbar, TextView tvFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etEventDate = etEventDate;
    this.etMessage = etMessage;
    this.etMobile = etMobile;
    this.etName = etName;
    this.llParent = llParent;
    this.spCategory = spCategory;
    this.spRole = spRole;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so a rebind that the toolbar requests is routed
    // through this binding.
    setContainedBinding(this.toolbar);
    this.tvFaq = tvFaq;
  }

  @NonNull
  public static ActivityCreateEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCreateEventsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_events, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is passed, so the root view is returned unattached and without parent layout
    // parameters.
    return (ActivityCreateEventsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_events, null, false, component);
  }

  public static ActivityCreateEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_create_events layout; the cast assumes the lookup
    // returns this layout's binding class.
    return (ActivityCreateEventsBinding)bind(component, view, R.layout.activity_create_events);
  }
}
