/*
 * Holds typed references to the id-bearing views of the app_bar_home layout and to the binding of
 * its included toolbar, and offers static factories that inflate that layout or attach to an
 * already inflated root. The shorter inflate and bind overloads only add DataBindingUtil's default
 * component and then call the full ones. The full ones pass R.layout.app_bar_home to
 * DataBindingUtil or to the inherited bind. The concrete subclass fills the final fields through
 * the protected constructor. No field is reassigned after construction, so callers can keep the
 * references for as long as they keep the binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Abstract binding for app_bar_home: the included home toolbar, the fragment container and the
 * footer with its five tabs (icon and label each).
 */
public abstract class AppBarHomeBinding extends ViewDataBinding {
  /**
   * Each view field is non-null once constructed, because the subclass casts it from a fixed slot
   * of the mapped bindings array; this one comes from slot 2.
   */
  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final ImageView ivTrending;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llTrending;

  /**
   * This is a binding, not a view. Its changes are tracked as this binding's only local field, id
   * 0.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTrending;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * toolbar.
   */
  protected AppBarHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout homeContainer, ImageView ivHome,
      ImageView ivNotification, ImageView ivProfile, ImageView ivSpecial, ImageView ivTrending,
      LinearLayout llFooter, LinearLayout llHome, LinearLayout llNotification,
      LinearLayout llProfile, LinearLayout llSpecial, LinearLayout llTrending,
      ToolbarBinding toolbar, TextView tvHome, TextView tvNotification, TextView tvProfile,
      TextView tvSpecial, TextView tvTrending) {
    // The parent keeps one observer slot per local field, so the count passed here must cover
    // every local field id that onFieldChange handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContainer = homeContainer;
    this.ivHome = ivHome;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.ivSpecial = ivSpecial;
    this.ivTrending = ivTrending;
    this.llFooter = llFooter;
    this.llHome = llHome;
    this.llNotification = llNotification;
    this.llProfile = llProfile;
    this.llSpecial = llSpecial;
    this.llTrending = llTrending;
    this.toolbar = toolbar;
    // Links the included binding to this one, so a rebind the toolbar requests is routed through
    // this binding. It must come after the assignment above, or it would receive null.
    setContainedBinding(this.toolbar);
    this.tvHome = tvHome;
    this.tvNotification = tvNotification;
    this.tvProfile = tvProfile;
    this.tvSpecial = tvSpecial;
    this.tvTrending = tvTrending;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params for the inflated tree; with attachToRoot true, the tree is also
    // added to root, as with LayoutInflater.inflate.
    return (AppBarHomeBinding)DataBindingUtil.inflate(inflater, R.layout.app_bar_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the returned root has no layout params until a container adds
    // it.
    return (AppBarHomeBinding)DataBindingUtil.<AppBarHomeBinding>inflate(inflater, R.layout.app_bar_home, null, false, bindingComponent);
  }

  public static AppBarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated app_bar_home layout.
   */
  public static AppBarHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the inherited lookup keyed by R.layout.app_bar_home. The cast assumes that the binding
    // found for the view belongs to this layout.
    return (AppBarHomeBinding)bind(bindingComponent, view, R.layout.app_bar_home);
  }
}
