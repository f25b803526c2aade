/*
 * Exposes the five views of a date tile in the adventure date picker and supplies static ways to
 * obtain one. The inflate overloads load R.layout.row_ticket, with or without a parent, while bind
 * attaches to a root that is already inflated. Overloads without a DataBindingComponent use
 * DataBindingUtil's default and delegate to the matching full form. Subclasses supply the views to
 * the constructor.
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
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_ticket: one date tile of the adventure date picker.
 */
public abstract class RowTicketBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * The views are stored in parameter order. The local field count is handed on unchanged.
   */
  protected RowTicketBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, TextView tvDate, TextView tvDay, TextView tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @NonNull
  public static RowTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stands in when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is consulted for layout parameters. The row joins it only when attachToRoot is
    // true.
    return (RowTicketBinding)DataBindingUtil.<RowTicketBinding>inflate(inflater, R.layout.row_ticket, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false gives a detached root.
    return (RowTicketBinding)DataBindingUtil.<RowTicketBinding>inflate(inflater, R.layout.row_ticket, null, false, bindingComponent);
  }

  public static RowTicketBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_ticket layout.
   */
  public static RowTicketBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding through the row_ticket layout id and casts it to this type.
    return (RowTicketBinding)bind(bindingComponent, view, R.layout.row_ticket);
  }
}
