/*
 * Gives typed access to the three text views of a ticket line: type, quantity and price. Static
 * factories create it by inflating R.layout.row_tickets, or by binding an already inflated root.
 * Each short overload substitutes DataBindingUtil's default component and delegates, so the
 * component-taking overloads do the work. The protected constructor stores the views supplied by a
 * subclass.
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
 * Binding for row_tickets: one ticket line with type, quantity and price.
 */
public abstract class RowTicketsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTicketType;

  /**
   * The three views are kept as passed, and _localFieldCount is forwarded to ViewDataBinding.
   */
  protected RowTicketsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrice, TextView tvQty, TextView tvTicketType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTicketType = tvTicketType;
  }

  @NonNull
  public static RowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shorthand that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent only shapes the root's layout parameters.
    return (RowTicketsBinding)DataBindingUtil.<RowTicketsBinding>inflate(inflater, R.layout.row_tickets, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for the parentless, component-taking form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // There is no parent, so the inflated root stays detached and has no parent layout parameters.
    return (RowTicketsBinding)DataBindingUtil.<RowTicketsBinding>inflate(inflater, R.layout.row_tickets, null, false, bindingComponent);
  }

  public static RowTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_tickets layout.
   */
  public static RowTicketsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds by layout id and casts the result to this type.
    return (RowTicketsBinding)bind(bindingComponent, view, R.layout.row_tickets);
  }
}
