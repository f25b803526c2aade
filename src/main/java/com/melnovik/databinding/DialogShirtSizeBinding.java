/*
 * Gives final handles on the S, M, L, XL and XXL choices of the shirt size dialog, and the ways to
 * inflate or bind R.layout.dialog_shirt_size. Inflate overloads without a component add
 * DataBindingUtil's default component and forward to the ones that call DataBindingUtil.inflate.
 * The bind overloads use ViewDataBinding.bind with the same id. A subclass finds the five views
 * and sets them once through the protected constructor.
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
 * Binding for dialog_shirt_size: the five T-shirt size choices.
 */
public abstract class DialogShirtSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvXl;

  @NonNull
  public final TextView tvXxl;

  /**
   * Parameters run in field-name order, tvL, tvM, tvS, tvXl, tvXxl, not by size. A subclass must
   * pass the views in that order or the sizes end up in the wrong fields.
   */
  protected DialogShirtSizeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvL, TextView tvM, TextView tvS, TextView tvXl, TextView tvXxl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvL = tvL;
    this.tvM = tvM;
    this.tvS = tvS;
    this.tvXl = tvXl;
    this.tvXxl = tvXxl;
  }

  @NonNull
  public static DialogShirtSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so parent handling matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShirtSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true with a non-null root adds the view to root. The cast fails with
    // ClassCastException unless the layout yields a DialogShirtSizeBinding.
    return (DialogShirtSizeBinding)DataBindingUtil.<DialogShirtSizeBinding>inflate(inflater, R.layout.dialog_shirt_size, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogShirtSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShirtSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the root comes back unattached, and the caller must add
    // binding.getRoot().
    return (DialogShirtSizeBinding)DataBindingUtil.<DialogShirtSizeBinding>inflate(inflater, R.layout.dialog_shirt_size, null, false, bindingComponent);
  }

  public static DialogShirtSizeBinding bind(@NonNull View view) {
    // Passes the default component along as it is, null if none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_shirt_size layout.
   */
  public static DialogShirtSizeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout. A binding of another class makes the cast throw
    // ClassCastException.
    return (DialogShirtSizeBinding)bind(bindingComponent, view, R.layout.dialog_shirt_size);
  }
}
