/*
 * Holds the 28 id-tagged views of multiple_ticket_item as final fields and offers static ways to
 * inflate the layout or bind an existing one. Ten LinearLayout and TextView pairs share a numeric
 * suffix from 1 to 10. Alongside them are llTicket, llTicketCount, tvTicketCount, the price, date
 * and description texts, the ivDown image and a plain View. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.multiple_ticket_item, using the default component when
 * none is given.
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
 * Binding for multiple_ticket_item: one ticket type with its 1 to 10 count picker.
 */
public abstract class MultipleTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llTicket1;

  @NonNull
  public final LinearLayout llTicket10;

  @NonNull
  public final LinearLayout llTicket2;

  @NonNull
  public final LinearLayout llTicket3;

  @NonNull
  public final LinearLayout llTicket4;

  @NonNull
  public final LinearLayout llTicket5;

  @NonNull
  public final LinearLayout llTicket6;

  @NonNull
  public final LinearLayout llTicket7;

  @NonNull
  public final LinearLayout llTicket8;

  @NonNull
  public final LinearLayout llTicket9;

  @NonNull
  public final LinearLayout llTicketCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTicket1;

  @NonNull
  public final TextView tvTicket10;

  @NonNull
  public final TextView tvTicket2;

  @NonNull
  public final TextView tvTicket3;

  @NonNull
  public final TextView tvTicket4;

  @NonNull
  public final TextView tvTicket5;

  @NonNull
  public final TextView tvTicket6;

  @NonNull
  public final TextView tvTicket7;

  @NonNull
  public final TextView tvTicket8;

  @NonNull
  public final TextView tvTicket9;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTicketPrice;

  /**
   * Typed as the base View class, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameters are ordered by name as text, so llTicket10 comes between llTicket1 and llTicket2,
   * and tvTicket10 between tvTicket1 and tvTicket2. A subclass must pass views in exactly this
   * order, because the compiler cannot catch a swap between two views of the same type.
   */
  protected MultipleTicketItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDown, LinearLayout llTicket, LinearLayout llTicket1, LinearLayout llTicket10, LinearLayout llTicket2, LinearLayout llTicket3, LinearLayout llTicket4, LinearLayout llTicket5, LinearLayout llTicket6, LinearLayout llTicket7, LinearLayout llTicket8, LinearLayout llTicket9, LinearLayout llTicketCount, TextView tvDesc, TextView tvTicket1, TextView tvTicket10, TextView tvTicket2, TextView tvTicket3, TextView tvTicket4, TextView tvTicket5, TextView tvTicket6, TextView tvTicket7, TextView tvTicket8, TextView tvTicket9, TextView tvTicketCount, TextView tvTicketDate, TextView tvTicketPrice, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDown = ivDown;
    this.llTicket = llTicket;
    this.llTicket1 = llTicket1;
    this.llTicket10 = llTicket10;
    this.llTicket2 = llTicket2;
    this.llTicket3 = llTicket3;
    this.llTicket4 = llTicket4;
    this.llTicket5 = llTicket5;
    this.llTicket6 = llTicket6;
    this.llTicket7 = llTicket7;
    this.llTicket8 = llTicket8;
    this.llTicket9 = llTicket9;
    this.llTicketCount = llTicketCount;
    this.tvDesc = tvDesc;
    this.tvTicket1 = tvTicket1;
    this.tvTicket10 = tvTicket10;
    this.tvTicket2 = tvTicket2;
    this.tvTicket3 = tvTicket3;
    this.tvTicket4 = tvTicket4;
    this.tvTicket5 = tvTicket5;
    this.tvTicket6 = tvTicket6;
    this.tvTicket7 = tvTicket7;
    this.tvTicket8 = tvTicket8;
    this.tvTicket9 = tvTicket9;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketPrice = tvTicketPrice;
    this.view = view;
  }

  @NonNull
  public static MultipleTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MultipleTicketItemBinding)DataBindingUtil.<MultipleTicketItemBinding>inflate(inflater, R.layout.multiple_ticket_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MultipleTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root.
    return (MultipleTicketItemBinding)DataBindingUtil.<MultipleTicketItemBinding>inflate(inflater, R.layout.multiple_ticket_item, null, false, bindingComponent);
  }

  public static MultipleTicketItemBinding bind(@NonNull View view) {
    // Same as the overload below, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated multiple_ticket_item layout.
   */
  public static MultipleTicketItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the expected layout id, and the returned ViewDataBinding is cast to this type.
    return (MultipleTicketItemBinding)bind(bindingComponent, view, R.layout.multiple_ticket_item);
  }
}
