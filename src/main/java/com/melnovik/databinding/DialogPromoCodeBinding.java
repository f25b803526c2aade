/*
 * Gives final handles on the apply button, code box, close icon and header text of the promo code
 * dialog, plus the factory methods for R.layout.dialog_promo_code. Inflate calls without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the overloads that call
 * DataBindingUtil.inflate. The bind calls go through ViewDataBinding.bind. A subclass that has
 * found the four views sets them once through the protected constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for dialog_promo_code: the code box used for promo and referral codes.
 */
public abstract class DialogPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHeader;

  /**
   * The order btnApply, etPromo, ivClose, tvHeader is field-name order, and a subclass must pass
   * views in exactly this order. The final fields cannot be reassigned afterwards.
   */
  protected DialogPromoCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, EditText etPromo, ImageView ivClose, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.etPromo = etPromo;
    this.ivClose = ivClose;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the parent and attachToRoot rules are the same as in
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root. The cast
    // expects a DialogPromoCodeBinding, or ClassCastException is thrown.
    return (DialogPromoCodeBinding)DataBindingUtil.<DialogPromoCodeBinding>inflate(inflater, R.layout.dialog_promo_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view comes back detached and without parent layout params. The
    // caller adds binding.getRoot() where it needs it.
    return (DialogPromoCodeBinding)DataBindingUtil.<DialogPromoCodeBinding>inflate(inflater, R.layout.dialog_promo_code, null, false, bindingComponent);
  }

  public static DialogPromoCodeBinding bind(@NonNull View view) {
    // Passes on the default component as it stands, which is null unless one has been set in
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_promo_code layout.
   */
  public static DialogPromoCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must carry the dialog_promo_code layout. The cast to DialogPromoCodeBinding fails
    // with ClassCastException for any other binding class.
    return (DialogPromoCodeBinding)bind(bindingComponent, view, R.layout.dialog_promo_code);
  }
}
