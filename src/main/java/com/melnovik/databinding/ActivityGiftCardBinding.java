/*
 * Holds the gift card screen's views (a tab strip, a pager and the included toolbar's own binding)
 * as public final fields, and creates instances through inflate and bind. Each inflate overload
 * either fills in the default component or inflates without a parent, and all of them reach
 * DataBindingUtil.inflate with R.layout.activity_gift_card. The bind overloads pass the same
 * layout id to the superclass bind. The concrete subclass supplies the mapped views and the local
 * field count to the protected constructor.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;

/**
 * Abstract binding for activity_gift_card: the gift/discount card tabs, their pager and the
 * included toolbar as a nested binding.
 */
public abstract class ActivityGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPagerTab;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityGiftCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, CustomToolbarBinding toolbar,
      ViewPager viewPagerTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are run
    // through this binding rather than on their own.
    setContainedBinding(this.toolbar);
    this.viewPagerTab = viewPagerTab;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGiftCardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gift_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root is not attached and gets no layout
    // params from a parent, so the caller must add getRoot() to its own view tree.
    return (ActivityGiftCardBinding)DataBindingUtil.<ActivityGiftCardBinding>inflate(inflater, R.layout.activity_gift_card, null, false, bindingComponent);
  }

  public static ActivityGiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_gift_card layout.
   */
  public static ActivityGiftCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view whose binding was made for activity_gift_card.
    return (ActivityGiftCardBinding)bind(bindingComponent, view, R.layout.activity_gift_card);
  }
}
