/*
 * Exposes the rows of the activity_settings layout (email, SMS, push, change password, terms,
 * privacy and logout) and the included toolbar as final fields. Its static factories inflate the
 * layout or attach to an existing root view through DataBindingUtil, and each one yields a
 * subclass instance. That subclass constructor supplies every view, so the fields are fixed for
 * the binding's life. The toolbar is registered as a contained binding, so its refresh is tied to
 * this one.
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
import android.widget.LinearLayout;

import com.melnovik.R;

/**
 * Abstract binding for activity_settings: the settings rows and the included toolbar.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each of the seven row layouts is handed in by the subclass from its mapped slot and set once
   * here.
   */
  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llTerms;

  /**
   * The included toolbar's own binding, not a plain view; its views are reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llChangePassword, LinearLayout llEmail,
      LinearLayout llLogout, LinearLayout llPrivacy, LinearLayout llPush, LinearLayout llSms,
      LinearLayout llTerms, CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangePassword = llChangePassword;
    this.llEmail = llEmail;
    this.llLogout = llLogout;
    this.llPrivacy = llPrivacy;
    this.llPush = llPush;
    this.llSms = llSms;
    this.llTerms = llTerms;
    this.toolbar = toolbar;
    // Runs after every field is assigned and links this.toolbar to this binding as its container.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on activity_settings mapping to this binding type; attachToRoot controls
    // whether the result is added to root.
    return (ActivitySettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is left for the caller to
    // place.
    return (ActivitySettingsBinding)DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, bindingComponent);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_settings layout.
   */
  public static ActivitySettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for this layout id on the given view and casts it.
    return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
  }
}
