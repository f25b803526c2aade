/*
 * Declares typed fields for the ticket layout's eleven id'd views and the static factory methods
 * that produce a binding for it. Every inflate and bind overload reaches the data-binding library
 * with R.layout.ticket. The library builds the concrete binding and returns it here by cast.
 * Overloads without a component argument supply DataBindingUtil's default component, which may be
 * null. The fields are final and are filled once by the constructor, in its parameter order, which
 * is alphabetical by field name.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for ticket: one ticket of the ticket dialog, collapsed or expanded.
 */
public abstract class TicketBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDate;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llTitleContract;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCityname;

  @NonNull
  public final TextView tvCityname1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGetIt;

  /**
   * Subclasses must pass the views in exactly this order. Swapping two views of the same type, say
   * llAmount and llContract, would still compile but would point each field at the other view.
   */
  protected TicketBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnDate, LinearLayout llAmount, LinearLayout llContract, LinearLayout llExpand, LinearLayout llTitleContract, TextView tvAddress, TextView tvCityname, TextView tvCityname1, TextView tvDate, TextView tvGet, TextView tvGetIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDate = btnDate;
    this.llAmount = llAmount;
    this.llContract = llContract;
    this.llExpand = llExpand;
    this.llTitleContract = llTitleContract;
    this.tvAddress = tvAddress;
    this.tvCityname = tvCityname;
    this.tvCityname1 = tvCityname1;
    this.tvDate = tvDate;
    this.tvGet = tvGet;
    this.tvGetIt = tvGetIt;
  }

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (TicketBinding)DataBindingUtil.<TicketBinding>inflate(inflater, R.layout.ticket, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return (TicketBinding)DataBindingUtil.<TicketBinding>inflate(inflater, R.layout.ticket, null, false, bindingComponent);
  }

  public static TicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated ticket layout.
   */
  public static TicketBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (TicketBinding)bind(bindingComponent, view, R.layout.ticket);
  }
}
