/*
 * Declares typed handles for the add-details layout of the discount card screen: a booking button,
 * four text inputs, three images, a parent container, a recycler, seven text views and the
 * included custom toolbar binding. A subclass passes the found views to the protected constructor,
 * which stores each one in a final field. The static inflate and bind overloads all resolve to
 * DataBindingUtil with R.layout.activity_discount_card_add_details and fall back to the default
 * component when none is given.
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

import com.melnovik.R;

public abstract class ActivityDiscountCardAddDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivPickContact;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvGiftCardValue;

  /**
   * A nested binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountPer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTerms;

  /**
   * Parameters are sorted by field name, not by position in the layout, so a subclass must match
   * each found view to the right parameter. Views of the same type, such as the four EditTexts or
   * the seven TextViews, cannot be told apart by the compiler.
   */
  protected ActivityDiscountCardAddDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBookNow, EditText etDate, EditText etEmail, EditText etMobile,
      EditText etReceiverName, ImageView ivDate, ImageView ivGiftCard, ImageView ivPickContact,
      LinearLayout llParent, RecyclerView rvGiftCardValue, CustomToolbarBinding toolbar,
      TextView tvAmount, TextView tvCashBack, TextView tvDescription, TextView tvDiscountAmount,
      TextView tvDiscountPer, TextView tvName, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookNow = btnBookNow;
    this.etDate = etDate;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etReceiverName = etReceiverName;
    this.ivDate = ivDate;
    this.ivGiftCard = ivGiftCard;
    this.ivPickContact = ivPickContact;
    this.llParent = llParent;
    this.rvGiftCardValue = rvGiftCardValue;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
    // through it.
    setContainedBinding(this.toolbar);
    this.tvAmount = tvAmount;
    this.tvCashBack = tvCashBack;
    this.tvDescription = tvDescription;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountPer = tvDiscountPer;
    this.tvName = tvName;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityDiscountCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscountCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Returns the binding of the newly inflated layout; with attachToRoot true the view is also
    // added to root.
    return (ActivityDiscountCardAddDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_discount_card_add_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscountCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscountCardAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return (ActivityDiscountCardAddDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_discount_card_add_details, null, false, component);
  }

  public static ActivityDiscountCardAddDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiscountCardAddDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view has to be the root of an activity_discount_card_add_details layout for this cast to
    // hold.
    return (ActivityDiscountCardAddDetailsBinding)bind(component, view, R.layout.activity_discount_card_add_details);
  }
}
