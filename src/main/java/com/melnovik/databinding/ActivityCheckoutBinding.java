/*
 * Declares the typed view holder for the activity_checkout layout. It has one final, non-null
 * field per view with an id, from the proceed button and checkboxes to the fee rows, the contact
 * inputs and the included toolbar. A concrete subclass maps the inflated tree and passes each view
 * to the protected constructor, which stores the views and registers the toolbar as a nested
 * binding. Callers get an instance only through the static inflate or bind methods, which hand the
 * work to the data binding library and cast its result to this type. No layout variables are
 * declared, so the class only exposes views.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Abstract: view lookup and the rebind cycle live in a subclass such as
 * ActivityCheckoutBindingImpl, while callers work with the fields declared here.
 */
public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbDeal;

  @NonNull
  public final CheckBox cbPromo;

  @NonNull
  public final TextInputLayout elEmail;

  @NonNull
  public final TextInputLayout elMobile;

  @NonNull
  public final TextInputLayout elName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llGst;

  @NonNull
  public final LinearLayout llInternetHandling;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPromoDeduction;

  @NonNull
  public final LinearLayout llSelectTicket;

  @NonNull
  public final LinearLayout llWalletDeduction;

  @NonNull
  public final RecyclerView rvTicket;

  /**
   * Holds the binding of the included custom_toolbar layout rather than a plain View, so the
   * toolbar's own views are reached through this object's fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvGstRate;

  @NonNull
  public final TextView tvInternetHandling;

  @NonNull
  public final TextView tvInternetHandlingRate;

  @NonNull
  public final TextView tvLowPromoBalance;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPromoDeduction;

  @NonNull
  public final TextView tvPromotionalApplied;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletDeduction;

  @NonNull
  public final View vEmail;

  @NonNull
  public final View vMobile;

  @NonNull
  public final View vName;

  @NonNull
  public final View viewGrandTotal;

  @NonNull
  public final View viewGst;

  @NonNull
  public final View viewInternetHandling;

  @NonNull
  public final View viewWalletDeduction;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then each
   * view in the same order as the fields. A subclass must pass them in exactly this order: many
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  protected ActivityCheckoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, CheckBox cbDeal, CheckBox cbPromo,
      TextInputLayout elEmail, TextInputLayout elMobile, TextInputLayout elName,
      TextInputEditText etEmail, TextInputEditText etMobile, TextInputEditText etName,
      ImageView ivMinus, ImageView ivPlus, LinearLayout llGst, LinearLayout llInternetHandling,
      LinearLayout llParent, LinearLayout llPromoDeduction, LinearLayout llSelectTicket,
      LinearLayout llWalletDeduction, RecyclerView rvTicket, CustomToolbarBinding toolbar,
      TextView tvEmail, TextView tvEventName, TextView tvGrandTotal, TextView tvGst,
      TextView tvGstRate, TextView tvInternetHandling, TextView tvInternetHandlingRate,
      TextView tvLowPromoBalance, TextView tvMobile, TextView tvName, TextView tvNumber,
      TextView tvPromoDeduction, TextView tvPromotionalApplied, TextView tvTotal,
      TextView tvWalletDeduction, View vEmail, View vMobile, View vName, View viewGrandTotal,
      View viewGst, View viewInternetHandling, View viewWalletDeduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.cbDeal = cbDeal;
    this.cbPromo = cbPromo;
    this.elEmail = elEmail;
    this.elMobile = elMobile;
    this.elName = elName;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llGst = llGst;
    this.llInternetHandling = llInternetHandling;
    this.llParent = llParent;
    this.llPromoDeduction = llPromoDeduction;
    this.llSelectTicket = llSelectTicket;
    this.llWalletDeduction = llWalletDeduction;
    this.rvTicket = rvTicket;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own. The field must already be
    // assigned when this runs.
    setContainedBinding(this.toolbar);
    this.tvEmail = tvEmail;
    this.tvEventName = tvEventName;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGst = tvGst;
    this.tvGstRate = tvGstRate;
    this.tvInternetHandling = tvInternetHandling;
    this.tvInternetHandlingRate = tvInternetHandlingRate;
    this.tvLowPromoBalance = tvLowPromoBalance;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPromoDeduction = tvPromoDeduction;
    this.tvPromotionalApplied = tvPromotionalApplied;
    this.tvTotal = tvTotal;
    this.tvWalletDeduction = tvWalletDeduction;
    this.vEmail = vEmail;
    this.vMobile = vMobile;
    this.vName = vName;
    this.viewGrandTotal = viewGrandTotal;
    this.viewGst = viewGst;
    this.viewInternetHandling = viewInternetHandling;
    this.viewWalletDeduction = viewWalletDeduction;
  }

  /**
   * Uses the application-wide default component from DataBindingUtil, which is null unless one has
   * been set.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_checkout under the given parent. With attachToRoot false, the parent only
   * supplies layout params. The cast assumes the library returns the binding registered for this
   * layout id.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCheckoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the root gets no parent layout params and is not attached anywhere;
   * the caller must add it to a parent or set it as content.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCheckoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_checkout, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_checkout, because the result is cast to this type.
   */
  public static ActivityCheckoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
