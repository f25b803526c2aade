/*
 * Declares the typed view fields for the social sign-in button layout and the static ways to get a
 * binding for it. Every inflate and bind overload ends in the data-binding library, which creates
 * the concrete binding for R.layout.social_button_layout and returns it here by cast. Overloads
 * without a component argument supply DataBindingUtil's default component, which may be null. Both
 * button fields are final and are set once by the subclass constructor.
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

import com.melnovik.R;

/**
 * Binding for social_button_layout: the Facebook and Google sign-in buttons.
 */
public abstract class SocialButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFb;

  @NonNull
  public final Button btnGoogle;

  protected SocialButtonLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnFb, Button btnGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFb = btnFb;
    this.btnGoogle = btnGoogle;
  }

  @NonNull
  public static SocialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the root supplies layout parameters, and attachToRoot decides whether
    // the layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SocialButtonLayoutBinding)DataBindingUtil.<SocialButtonLayoutBinding>inflate(inflater, R.layout.social_button_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SocialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a view
    // hierarchy itself.
    return (SocialButtonLayoutBinding)DataBindingUtil.<SocialButtonLayoutBinding>inflate(inflater, R.layout.social_button_layout, null, false, bindingComponent);
  }

  public static SocialButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated social_button_layout layout.
   */
  public static SocialButtonLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SocialButtonLayoutBinding)bind(bindingComponent, view, R.layout.social_button_layout);
  }
}
