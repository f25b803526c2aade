/*
 * Exposes the six views of the row_gift_card layout (a button, an image, a LinearLayout and three
 * TextViews) as public final fields, and offers static factories that inflate the layout or wrap a
 * view already inflated from it. All paths end in DataBindingUtil, which creates the concrete
 * subclass; overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_gift_card: one gift or discount card.
 */
public abstract class RowGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final LinearLayout llDiscountCard;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the three TextView parameters share a type, so
   * swapping tvDiscount, tvSubTitle or tvTitle at a call site would compile unnoticed.
   */
  protected RowGiftCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBookNow, ImageView ivGiftCard, LinearLayout llDiscountCard, TextView tvDiscount, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookNow = btnBookNow;
    this.ivGiftCard = ivGiftCard;
    this.llDiscountCard = llDiscountCard;
    this.tvDiscount = tvDiscount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only lends its layout params, and the card is returned
   * unattached.
   */
  @NonNull
  public static RowGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowGiftCardBinding)DataBindingUtil.<RowGiftCardBinding>inflate(inflater, R.layout.row_gift_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout params declared on the root element are not applied.
    return (RowGiftCardBinding)DataBindingUtil.<RowGiftCardBinding>inflate(inflater, R.layout.row_gift_card, null, false, bindingComponent);
  }

  public static RowGiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_gift_card layout.
   */
  public static RowGiftCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the binding for the row_gift_card layout id, and the result is cast
    // to this type.
    return (RowGiftCardBinding)bind(bindingComponent, view, R.layout.row_gift_card);
  }
}
