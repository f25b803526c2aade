/*
 * Exposes the refer_earn views: llParent, which the concrete constructor takes from the root slot,
 * and tvKnowMore. Construction goes through the static inflate and bind overloads. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the full form.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for refer_earn: the refer-and-earn card, hidden until a list has loaded.
 */
public abstract class ReferEarnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvKnowMore;

  /**
   * The fields are final and set once from the views passed in.
   */
  protected ReferEarnBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, TextView tvKnowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.tvKnowMore = tvKnowMore;
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.refer_earn; attachToRoot true adds the view to root, while false uses root
    // only for layout params.
    return (ReferEarnBinding)DataBindingUtil.<ReferEarnBinding>inflate(inflater, R.layout.refer_earn, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the view is inflated detached and without container layout params.
    return (ReferEarnBinding)DataBindingUtil.<ReferEarnBinding>inflate(inflater, R.layout.refer_earn, null, false, bindingComponent);
  }

  public static ReferEarnBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated refer_earn layout.
   */
  public static ReferEarnBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ReferEarnBinding)bind(bindingComponent, view, R.layout.refer_earn);
  }
}
