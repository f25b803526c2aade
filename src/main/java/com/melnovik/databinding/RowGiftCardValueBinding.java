/*
 * Holds the gift card value row's three id'd views as public final fields. Instances are built
 * either by inflating the row layout or by binding an already inflated root view. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overload that takes one, so only those overloads touch the layout id. A subclass supplies the
 * views through the protected constructor.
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
 * Binding for row_gift_card_value: one card value with its amount after discount.
 */
public abstract class RowGiftCardValueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPreviousAmount;

  protected RowGiftCardValueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, TextView tvAmount, TextView tvPreviousAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.tvAmount = tvAmount;
    this.tvPreviousAmount = tvPreviousAmount;
  }

  @NonNull
  public static RowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is checked at run time, so a layout id that resolves to another binding class fails
    // here with ClassCastException.
    return (RowGiftCardValueBinding)DataBindingUtil.<RowGiftCardValueBinding>inflate(inflater, R.layout.row_gift_card_value, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached row, and the layout params on the
    // XML root are not applied; the caller attaches the row itself.
    return (RowGiftCardValueBinding)DataBindingUtil.<RowGiftCardValueBinding>inflate(inflater, R.layout.row_gift_card_value, null, false, bindingComponent);
  }

  public static RowGiftCardValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_gift_card_value layout.
   */
  public static RowGiftCardValueBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding through the inherited static bind, using this row's layout id.
    return (RowGiftCardValueBinding)bind(bindingComponent, view, R.layout.row_gift_card_value);
  }
}
