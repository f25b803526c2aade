/*
 * Exposes a ViewPager, three RecyclerViews, the llEventList LinearLayout and two bindings of the
 * same included refer_earn layout, and provides factories for fragment_explore. Every inflate
 * overload sends R.layout.fragment_explore through DataBindingUtil.inflate, and every bind
 * overload sends it through ViewDataBinding's bind. The DataBindingComponent defaults to the
 * app-wide one. Both included bindings are registered with this binding as their container.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnovik.R;

/**
 * Binding for fragment_explore: banner pager, category lists, home sections and two refer_earn
 * banners.
 */
public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEventList;

  /**
   * The first of the two refer_earn includes. It is a separate binding object from llRefer1, even
   * though both come from the same layout.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  /**
   * The second refer_earn include. Its views are distinct from llRefer's.
   */
  @NonNull
  public final ReferEarnBinding llRefer1;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView rvEventList1;

  @NonNull
  public final RecyclerView rvEventList2;

  @NonNull
  public final RecyclerView rvEvents;

  protected FragmentExploreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEventList, ReferEarnBinding llRefer,
      ReferEarnBinding llRefer1, ViewPager pager, RecyclerView rvEventList1,
      RecyclerView rvEventList2, RecyclerView rvEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEventList = llEventList;
    this.llRefer = llRefer;
    setContainedBinding(this.llRefer);
    this.llRefer1 = llRefer1;
    // Both includes need their own container registration. If one were left out, that banner's
    // rebind requests would not be routed through this binding.
    setContainedBinding(this.llRefer1);
    this.pager = pager;
    this.rvEventList1 = rvEventList1;
    this.rvEventList2 = rvEventList2;
    this.rvEvents = rvEvents;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root, which uses the layout
    // parameters declared in fragment_explore.
    return DataBindingUtil.<FragmentExploreBinding>inflate(inflater, R.layout.fragment_explore, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller adds the returned root to a container itself.
    return DataBindingUtil.<FragmentExploreBinding>inflate(inflater, R.layout.fragment_explore, null, false, bindingComponent);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExploreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_explore.
    return (FragmentExploreBinding)bind(bindingComponent, view, R.layout.fragment_explore);
  }
}
