/*
 * Holds the info screen's views (the description and contact texts, the form's four EditTexts and
 * submit button, and the included toolbar's own binding) as public final fields, and creates
 * instances through inflate and bind. The inflate overloads fill in the default component or a
 * null parent, and all of them reach DataBindingUtil.inflate with R.layout.activity_info. The bind
 * overloads pass the same layout id to the superclass. The concrete subclass supplies all eleven
 * fields in parameter order to the protected constructor.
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
import android.widget.TextView;

import com.melnovik.R;

/**
 * Abstract binding for activity_info: the info page text and the contact block (address, phone,
 * email and the write-to-us form), with the included toolbar.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText subject;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmail;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText email, LinearLayout llContact,
      EditText message, EditText name, EditText subject, CustomToolbarBinding toolbar,
      TextView tvAddress, TextView tvContact, TextView tvDesc, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.email = email;
    this.llContact = llContact;
    this.message = message;
    this.name = name;
    this.subject = subject;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are run
    // through this one.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return (ActivityInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root is neither attached nor given layout
    // params, so the caller adds getRoot() itself.
    return (ActivityInfoBinding)DataBindingUtil.<ActivityInfoBinding>inflate(inflater, R.layout.activity_info, null, false, bindingComponent);
  }

  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_info layout.
   */
  public static ActivityInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view whose binding was made for activity_info.
    return (ActivityInfoBinding)bind(bindingComponent, view, R.layout.activity_info);
  }
}
