/*
 * Holds the home screen's views (the DrawerLayout root, the drawer's menu container and the
 * included app_bar_home's own binding) as public final fields, and creates instances through
 * inflate and bind. The inflate overloads fill in the default component or a null parent, and all
 * of them reach DataBindingUtil.inflate with R.layout.activity_home. The bind overloads pass the
 * same layout id to the superclass. The concrete subclass supplies the mapped views and the local
 * field count to the protected constructor.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnovik.R;

/**
 * Abstract binding for activity_home: the root DrawerLayout, the included app_bar_home as a
 * nested binding, and the drawer panel that holds the menu fragment.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarHomeBinding appBarHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout menuContainer;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for
   * app_bar_home.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarHomeBinding appBarHome, DrawerLayout drawerLayout,
      FrameLayout menuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarHome = appBarHome;
    // Makes this binding the container of the app bar binding, so the app bar's rebinds are run
    // through this binding.
    setContainedBinding(this.appBarHome);
    this.drawerLayout = drawerLayout;
    this.menuContainer = menuContainer;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root is neither attached nor given a parent's
    // layout params.
    return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_home layout.
   */
  public static ActivityHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
  }
}
