/*
 * Exposes the three text views of the booked_event_card layout as final fields and provides
 * factories that either inflate that layout or bind a root already inflated from it. The short
 * overloads pass DataBindingUtil's default component on to the full ones. Every path ends with
 * R.layout.booked_event_card, and the concrete subclass fills the fields through the protected
 * constructor.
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
 * Binding for booked_event_card: one ticket line of a booking (type, quantity and price).
 */
public abstract class BookedEventCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTicketType;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected BookedEventCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrice, TextView tvQty, TextView tvTicketType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTicketType = tvTicketType;
  }

  @NonNull
  public static BookedEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookedEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root gives the inflated tree its layout params; attachToRoot also adds the tree to root.
    return DataBindingUtil.<BookedEventCardBinding>inflate(inflater, R.layout.booked_event_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BookedEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookedEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the returned root has no layout params until a container adds
    // it.
    return DataBindingUtil.<BookedEventCardBinding>inflate(inflater, R.layout.booked_event_card, null, false, bindingComponent);
  }

  public static BookedEventCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BookedEventCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view is the root of a booked_event_card tree, so the binding found for
    // it is this type.
    return (BookedEventCardBinding)bind(bindingComponent, view, R.layout.booked_event_card);
  }
}
