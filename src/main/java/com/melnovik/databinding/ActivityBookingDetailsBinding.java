/*
 * Holds typed references to the views of the activity_booking_details layout, plus the bindings of
 * two included layouts, as public final fields set once by the constructor. Callers get an
 * instance from the static inflate overloads, which create the view tree, or from bind, which
 * attaches to a view already inflated from that layout. Each overload without a
 * DataBindingComponent argument fetches DataBindingUtil's default component and delegates to its
 * sibling. A concrete subclass finds the views and passes them in the constructor's parameter
 * order, so that order and the field list must stay in step.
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
 * Abstract because the subclass decides how views are located and how pending bindings run; this
 * class only stores the references and offers the factory methods.
 */
public abstract class ActivityBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final Button btnNumber;

  @NonNull
  public final ImageView btnPlus;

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
  public final LinearLayout llAdultButton;

  @NonNull
  public final LinearLayout llGst;

  @NonNull
  public final LinearLayout llInternetHandling;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPromo;

  /**
   * A binding of an included layout rather than a plain view; its inner views are reached through
   * it, and the constructor registers it as a contained binding.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  @NonNull
  public final LinearLayout llTicketType;

  @NonNull
  public final LinearLayout llWalletDeduction;

  @NonNull
  public final RecyclerView recyclerTicketItems;

  /**
   * Also an included layout's binding, registered as contained in the constructor just like
   * llRefer.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmail;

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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromotionalApplied;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvTime;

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
  public final View viewWalletDeduction;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks. Each
   * view argument is stored as given in the same-named field, so a subclass that passes arguments
   * out of order puts views into the wrong fields.
   */
  protected ActivityBookingDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnMinus, Button btnNumber, ImageView btnPlus,
      Button btnProceed, CheckBox cbDeal, CheckBox cbPromo, TextInputLayout elEmail,
      TextInputLayout elMobile, TextInputLayout elName, TextInputEditText etEmail,
      TextInputEditText etMobile, TextInputEditText etName, LinearLayout llAdultButton,
      LinearLayout llGst, LinearLayout llInternetHandling, LinearLayout llParent,
      LinearLayout llPromo, ReferEarnBinding llRefer, LinearLayout llTicketType,
      LinearLayout llWalletDeduction, RecyclerView recyclerTicketItems,
      CustomToolbarBinding toolbar, TextView tvDate, TextView tvDesc, TextView tvEmail,
      TextView tvGrandTotal, TextView tvGst, TextView tvGstRate, TextView tvInternetHandling,
      TextView tvInternetHandlingRate, TextView tvLowPromoBalance, TextView tvMobile, TextView tvName,
      TextView tvPrice, TextView tvPromo, TextView tvPromotionalApplied, TextView tvQty,
      TextView tvTicketName, TextView tvTicketType, TextView tvTime, TextView tvTotal,
      TextView tvWalletDeduction, View vEmail, View vMobile, View vName, View viewWalletDeduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMinus = btnMinus;
    this.btnNumber = btnNumber;
    this.btnPlus = btnPlus;
    this.btnProceed = btnProceed;
    this.cbDeal = cbDeal;
    this.cbPromo = cbPromo;
    this.elEmail = elEmail;
    this.elMobile = elMobile;
    this.elName = elName;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.llAdultButton = llAdultButton;
    this.llGst = llGst;
    this.llInternetHandling = llInternetHandling;
    this.llParent = llParent;
    this.llPromo = llPromo;
    this.llRefer = llRefer;
    // Registering the included binding links it to this one, so a rebind the child requests is
    // routed through this binding rather than running on its own.
    setContainedBinding(this.llRefer);
    this.llTicketType = llTicketType;
    this.llWalletDeduction = llWalletDeduction;
    this.recyclerTicketItems = recyclerTicketItems;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGst = tvGst;
    this.tvGstRate = tvGstRate;
    this.tvInternetHandling = tvInternetHandling;
    this.tvInternetHandlingRate = tvInternetHandlingRate;
    this.tvLowPromoBalance = tvLowPromoBalance;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPromo = tvPromo;
    this.tvPromotionalApplied = tvPromotionalApplied;
    this.tvQty = tvQty;
    this.tvTicketName = tvTicketName;
    this.tvTicketType = tvTicketType;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvWalletDeduction = tvWalletDeduction;
    this.vEmail = vEmail;
    this.vMobile = vMobile;
    this.vName = vName;
    this.viewWalletDeduction = viewWalletDeduction;
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component configured on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil creates the binding class registered for
    // R.layout.activity_booking_details. With attachToRoot true the new tree is added to root;
    // with false, root only supplies layout parameters.
    return (ActivityBookingDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_booking_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with no attachment means the returned root view has no parent, and the caller
    // must place it, for example with setContentView.
    return (ActivityBookingDetailsBinding)DataBindingUtil.<ActivityBookingDetailsBinding>inflate(inflater, R.layout.activity_booking_details, null, false, bindingComponent);
  }

  public static ActivityBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBookingDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_booking_details. Unlike inflate, the result carries no
    // @NonNull annotation.
    return (ActivityBookingDetailsBinding)bind(bindingComponent, view, R.layout.activity_booking_details);
  }
}
