/*
 * Declares typed fields for the toolbar layout's five id'd views, plus the static factories that
 * produce a binding for it. Each inflate and bind overload passes R.layout.toolbar to the
 * data-binding library, which creates the concrete binding, and the result is cast to this type.
 * Overloads without a component argument use DataBindingUtil's default component, which may be
 * null.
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
 * Abstract binding for toolbar, the home screen's toolbar: drawer icon, the title bar (title
 * image and title text) and the search icon.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The view arguments must arrive in this order, because the subclass reads them from fixed slots
   * of its bindings array.
   */
  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMenu, ImageView ivSearch, ImageView ivTitleImage,
      LinearLayout llTitleBar, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.ivTitleImage = ivTitleImage;
    this.llTitleBar = llTitleBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the toolbar is also added to root. With false, root, if any, only
    // supplies layout parameters.
    return (ToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the returned root is unattached and gets no layout parameters from a parent.
    return (ToolbarBinding)DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, null, false, bindingComponent);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated toolbar layout.
   */
  public static ToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarBinding)bind(bindingComponent, view, R.layout.toolbar);
  }
}
