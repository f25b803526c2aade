/*
 * Exposes the row_contacts views, the cbContacts check box and the tvName and tvMobile texts, as
 * final fields set by the constructor. The inflate overloads create the layout through
 * DataBindingUtil; the bind overloads wrap an existing root. Each overload missing a component
 * argument passes DataBindingUtil.getDefaultComponent() to its full form.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_contacts: one phone contact with its check box.
 */
public abstract class RowContactsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbContacts;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order is check box, mobile, name; the concrete class fills them from slots 3, 2
   * and 1.
   */
  protected RowContactsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbContacts, TextView tvMobile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbContacts = cbContacts;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return (RowContactsBinding)DataBindingUtil.<RowContactsBinding>inflate(inflater, R.layout.row_contacts, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent: the row is inflated detached.
    return (RowContactsBinding)DataBindingUtil.<RowContactsBinding>inflate(inflater, R.layout.row_contacts, null, false, bindingComponent);
  }

  public static RowContactsBinding bind(@NonNull View view) {
    // Default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_contacts layout.
   */
  public static RowContactsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowContactsBinding)bind(bindingComponent, view, R.layout.row_contacts);
  }
}
