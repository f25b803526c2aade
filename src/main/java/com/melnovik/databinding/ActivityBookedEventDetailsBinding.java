package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Typed references to the views of activity_booked_event_details, with the included toolbar
 * as a nested binding.
 */
public abstract class ActivityBookedEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAmountDropdown;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvBookTicket;

  @NonNull
  public final ScrollView scrollBookingEvent;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvGstRate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketName;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * toolbar.
   */
  protected ActivityBookedEventDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBookNow, Button btnCancel, ImageView ivDropdown,
      ImageView ivExpired, ImageView ivQrCode, LinearLayout llAmountDropdown,
      LinearLayout llDetail, LinearLayout llParent, RecyclerView rvBookTicket,
      ScrollView scrollBookingEvent, CustomToolbarBinding toolbar, TextView tvBookingId,
      TextView tvEmail, TextView tvGrandTotal, TextView tvGst, TextView tvGstRate,
      TextView tvMobile, TextView tvName, TextView tvStatus, TextView tvTicketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookNow = btnBookNow;
    this.btnCancel = btnCancel;
    this.ivDropdown = ivDropdown;
    this.ivExpired = ivExpired;
    this.ivQrCode = ivQrCode;
    this.llAmountDropdown = llAmountDropdown;
    this.llDetail = llDetail;
    this.llParent = llParent;
    this.rvBookTicket = rvBookTicket;
    this.scrollBookingEvent = scrollBookingEvent;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one. It reads the field, so it must follow the assignment.
    setContainedBinding(this.toolbar);
    this.tvBookingId = tvBookingId;
    this.tvEmail = tvEmail;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGst = tvGst;
    this.tvGstRate = tvGstRate;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTicketName = tvTicketName;
  }

  @NonNull
  public static ActivityBookedEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookedEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBookedEventDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_booked_event_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBookedEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookedEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBookedEventDetailsBinding)DataBindingUtil.<ActivityBookedEventDetailsBinding>inflate(inflater, R.layout.activity_booked_event_details, null, false, bindingComponent);
  }

  public static ActivityBookedEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_booked_event_details layout.
   */
  public static ActivityBookedEventDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBookedEventDetailsBinding)bind(bindingComponent, view, R.layout.activity_booked_event_details);
  }
}
