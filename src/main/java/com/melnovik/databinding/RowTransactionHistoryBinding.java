/*
 * Exposes the seven views of a transaction-history row: a product image, a booked-event container
 * and five text fields. Static factories either inflate R.layout.row_transaction_history,
 * optionally under a parent, or attach to an already inflated root. The overloads without a
 * DataBindingComponent fill in DataBindingUtil's default and delegate, so only the full forms call
 * into DataBindingUtil or the base bind. The protected constructor stores the views in parameter
 * order.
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
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_transaction_history: one wallet or booking transaction.
 */
public abstract class RowTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llBookedEvent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Each view is kept exactly as passed, and _localFieldCount is forwarded to ViewDataBinding.
   */
  protected RowTransactionHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProduct, LinearLayout llBookedEvent, TextView tvAmount, TextView tvDate, TextView tvStatus, TextView tvTicketName, TextView tvTxnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.llBookedEvent = llBookedEvent;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTicketName = tvTicketName;
    this.tvTxnId = tvTxnId;
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Row inflation from R.layout.row_transaction_history runs through DataBindingUtil. The parent
    // lends layout parameters and receives the row only if attachToRoot is true.
    return (RowTransactionHistoryBinding)DataBindingUtil.<RowTransactionHistoryBinding>inflate(inflater, R.layout.row_transaction_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the parentless form that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false attachment give a free-standing root.
    return (RowTransactionHistoryBinding)DataBindingUtil.<RowTransactionHistoryBinding>inflate(inflater, R.layout.row_transaction_history, null, false, bindingComponent);
  }

  public static RowTransactionHistoryBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_transaction_history layout.
   */
  public static RowTransactionHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds the binding by layout id and casts it to this type.
    return (RowTransactionHistoryBinding)bind(bindingComponent, view, R.layout.row_transaction_history);
  }
}
