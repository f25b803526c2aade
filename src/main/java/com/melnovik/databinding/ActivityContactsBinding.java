/*
 * Declares the typed view holder for the activity_contacts layout: an invite button, a progress
 * container with its bar, the contacts list and the included toolbar binding. A subclass maps the
 * inflated views and passes them to the protected constructor, which stores them and registers the
 * toolbar as nested. Instances come from the static inflate and bind methods, which delegate to
 * the data binding library and cast to this type.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Views after the local field count must arrive in field order; the subclass's casts decide
   * which view lands in which field.
   */
  protected ActivityContactsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnInvite, LinearLayout llProgress, ProgressBar progressBar,
      RecyclerView rvContacts, CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    // Registers the toolbar binding as nested so its rebind requests run through this binding; the
    // field must be assigned first.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_contacts; with attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_contacts, because the result is cast to this type.
   */
  public static ActivityContactsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}
