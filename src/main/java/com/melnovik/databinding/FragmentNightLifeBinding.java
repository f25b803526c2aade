/*
 * Holds typed references to the views of the fragment_night_life layout. llRefer is a binding for
 * an included layout, which the constructor registers as a child. Compared with
 * FragmentGiftCardBinding, it adds a floating action button and a NestedScrollView, and its
 * svParent is a SwipeRefreshLayout instead of a LinearLayout. The inflate overloads build the
 * binding from fragment_night_life through DataBindingUtil, and the bind overloads wrap a root
 * already inflated from it. Those without a DataBindingComponent use the default component.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public abstract class FragmentNightLifeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final LinearLayout llNoListing;

  /**
   * Nested binding of an included layout, reached as a binding object rather than a view.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView rvNightLife;

  /**
   * Same field name as in FragmentGiftCardBinding but a different type, so code written against
   * one binding's svParent does not compile against the other.
   */
  @NonNull
  public final SwipeRefreshLayout svParent;

  /**
   * Every parameter after _localFieldCount has a distinct type, so a subclass that passes views
   * out of order fails to compile rather than storing the wrong view.
   */
  protected FragmentNightLifeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabFilter, LinearLayout llNoListing,
      ReferEarnBinding llRefer, NestedScrollView nsvMain, ProgressBar progressBarBottom,
      RecyclerView rvNightLife, SwipeRefreshLayout svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilter = fabFilter;
    this.llNoListing = llNoListing;
    this.llRefer = llRefer;
    // Registered right after assignment so the parent's rebind and lifecycle handling reach the
    // include.
    setContainedBinding(this.llRefer);
    this.nsvMain = nsvMain;
    this.progressBarBottom = progressBarBottom;
    this.rvNightLife = rvNightLife;
    this.svParent = svParent;
  }

  @NonNull
  public static FragmentNightLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNightLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates fragment_night_life by its layout id. With attachToRoot false, root only lends
    // layout parameters.
    return DataBindingUtil.<FragmentNightLifeBinding>inflate(inflater, R.layout.fragment_night_life, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNightLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNightLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the root view gets no layout parameters from a container.
    return DataBindingUtil.<FragmentNightLifeBinding>inflate(inflater, R.layout.fragment_night_life, null, false, bindingComponent);
  }

  public static FragmentNightLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNightLifeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout's id and casts the result, so view must
    // be a root inflated from fragment_night_life.
    return (FragmentNightLifeBinding)bind(bindingComponent, view, R.layout.fragment_night_life);
  }
}
