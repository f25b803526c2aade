/*
 * Exposes the twelve input views of the row_form layout, nine EditTexts and three TextViews, as
 * public final fields, with static factories that inflate the layout or bind an existing view of
 * it. DataBindingUtil builds the concrete subclass on every path, and overloads lacking a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent(). Callers reach the fields
 * directly to read and fill the form.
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
import android.widget.EditText;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_form: one attendee's form page; each field starts hidden.
 */
public abstract class RowFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCoachName;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmergencyMobile;

  @NonNull
  public final EditText etEmergencyName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvTShirtSize;

  @NonNull
  public final TextView tvTicketName;

  /**
   * Receives the nine EditTexts and then the three TextViews in alphabetical field order. Many
   * parameters share a type, so a caller that swaps two EditTexts, for example etEmail and
   * etMobile, compiles without error and wires the wrong fields.
   */
  protected RowFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etCoachName, EditText etDob, EditText etEmail, EditText etEmergencyMobile, EditText etEmergencyName, EditText etMobile, EditText etName, EditText etOrganizationName, EditText etTeamName, TextView tvGender, TextView tvTShirtSize, TextView tvTicketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCoachName = etCoachName;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etEmergencyMobile = etEmergencyMobile;
    this.etEmergencyName = etEmergencyName;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etOrganizationName = etOrganizationName;
    this.etTeamName = etTeamName;
    this.tvGender = tvGender;
    this.tvTShirtSize = tvTShirtSize;
    this.tvTicketName = tvTicketName;
  }

  @NonNull
  public static RowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the parent builds the layout params but the page is not
   * added to it.
   */
  @NonNull
  public static RowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowFormBinding)DataBindingUtil.<RowFormBinding>inflate(inflater, R.layout.row_form, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so layout params on the layout's root element are discarded.
    return (RowFormBinding)DataBindingUtil.<RowFormBinding>inflate(inflater, R.layout.row_form, null, false, bindingComponent);
  }

  public static RowFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_form layout.
   */
  public static RowFormBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The row_form layout id selects the binding DataBindingUtil returns, which is then cast to
    // this type.
    return (RowFormBinding)bind(bindingComponent, view, R.layout.row_form);
  }
}
