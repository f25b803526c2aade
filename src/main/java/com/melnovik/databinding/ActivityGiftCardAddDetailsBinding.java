/*
 * Exposes the views of the activity_gift_card_add_details layout that the program uses, as typed
 * final fields: one Button, several EditTexts, ImageViews and LinearLayouts, one RecyclerView and
 * many TextViews, plus the nested binding for the included custom toolbar. Values arrive once
 * through the protected constructor, called by the concrete subclass after it maps the layout, and
 * never change afterwards. Every inflate and bind overload ends in a call carrying this layout's
 * id, so it yields a binding for this layout only. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityGiftCardAddDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etSenderName;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPickContact;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llCombo;

  @NonNull
  public final LinearLayout llGiftCard;

  @NonNull
  public final LinearLayout llParent;

  /**
   * A RecyclerView shows nothing until an adapter and layout manager are set, and this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvGiftCardValue;

  /**
   * A nested binding rather than a view; its own fields reach the included layout's views.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountPer;

  @NonNull
  public final TextView tvGiftCardAmount;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvGiftVal;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvPartnerAmount;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvMelnovikAmount;

  @NonNull
  public final TextView tvMelnovikName;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The parameter order must match the subclass's call exactly. Many neighbours share a type, so
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  protected ActivityGiftCardAddDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, EditText etDate, EditText etEmail,
      EditText etMessage, EditText etMobile, EditText etReceiverName, EditText etSenderName,
      ImageView ivDate, ImageView ivGiftCard, ImageView ivMinus, ImageView ivPickContact,
      ImageView ivPlus, LinearLayout llCombo, LinearLayout llGiftCard, LinearLayout llParent,
      RecyclerView rvGiftCardValue, CustomToolbarBinding toolbar, TextView tvCount,
      TextView tvDiscount, TextView tvDiscountAmount, TextView tvDiscountPer,
      TextView tvGiftCardAmount, TextView tvGiftCardName, TextView tvGiftVal, TextView tvMsgCount,
      TextView tvName, TextView tvNeedHelp, TextView tvPartnerAmount, TextView tvPartnerName,
      TextView tvMelnovikAmount, TextView tvMelnovikName, TextView tvTerms, TextView tvTotalAmount) {
    // _localFieldCount sizes the base class's table of watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.etDate = etDate;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etMobile = etMobile;
    this.etReceiverName = etReceiverName;
    this.etSenderName = etSenderName;
    this.ivDate = ivDate;
    this.ivGiftCard = ivGiftCard;
    this.ivMinus = ivMinus;
    this.ivPickContact = ivPickContact;
    this.ivPlus = ivPlus;
    this.llCombo = llCombo;
    this.llGiftCard = llGiftCard;
    this.llParent = llParent;
    this.rvGiftCardValue = rvGiftCardValue;
    this.toolbar = toolbar;
    // Registered right after the assignment, so the include is tied to this binding's lifecycle
    // owner and rebind scheduling and is never registered as null.
    setContainedBinding(this.toolbar);
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountPer = tvDiscountPer;
    this.tvGiftCardAmount = tvGiftCardAmount;
    this.tvGiftCardName = tvGiftCardName;
    this.tvGiftVal = tvGiftVal;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvNeedHelp = tvNeedHelp;
    this.tvPartnerAmount = tvPartnerAmount;
    this.tvPartnerName = tvPartnerName;
    this.tvMelnovikAmount = tvMelnovikAmount;
    this.tvMelnovikName = tvMelnovikName;
    this.tvTerms = tvTerms;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ActivityGiftCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate inflates the layout and returns its binding; when attachToRoot is
    // true the binding's root has already been added to root.
    return (ActivityGiftCardAddDetailsBinding)DataBindingUtil.<ActivityGiftCardAddDetailsBinding>inflate(inflater, com.melnovik.R.layout.activity_gift_card_add_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGiftCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attach false returns the root detached; the caller must add it, for
    // example with setContentView(binding.getRoot()).
    return (ActivityGiftCardAddDetailsBinding)DataBindingUtil.<ActivityGiftCardAddDetailsBinding>inflate(inflater, com.melnovik.R.layout.activity_gift_card_add_details, null, false, bindingComponent);
  }

  public static ActivityGiftCardAddDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGiftCardAddDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the cast holds only when the view's layout
    // matches this id.
    return (ActivityGiftCardAddDetailsBinding)bind(bindingComponent, view, com.melnovik.R.layout.activity_gift_card_add_details);
  }
}
