/*
 * Exposes the banner image and banner text of one custom_carousel page as final fields, with
 * factories that inflate that layout or bind a root already inflated from it. The short overloads
 * add DataBindingUtil's default component and call the full ones. Those end with
 * R.layout.custom_carousel, and the concrete subclass fills the fields through the protected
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for custom_carousel: one page of the login screen carousel.
 */
public abstract class CustomCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvBanner;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected CustomCarouselBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, TextView tvBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.tvBanner = tvBanner;
  }

  @NonNull
  public static CustomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params; with attachToRoot true, the page is also added to root.
    return DataBindingUtil.<CustomCarouselBinding>inflate(inflater, R.layout.custom_carousel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the page root has no layout params until a container adds it.
    return DataBindingUtil.<CustomCarouselBinding>inflate(inflater, R.layout.custom_carousel, null, false, bindingComponent);
  }

  public static CustomCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomCarouselBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view is a custom_carousel root, so the binding found for it is this
    // type.
    return (CustomCarouselBinding)bind(bindingComponent, view, R.layout.custom_carousel);
  }
}
