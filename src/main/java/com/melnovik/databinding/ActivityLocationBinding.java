/*
 * Holds the location screen's views (a search field, a progress bar, two RecyclerViews, four
 * LinearLayouts, a text view and the included toolbar's own binding) as public final fields, and
 * creates instances through inflate and bind. The inflate overloads fill in the default component
 * or a null parent, and all of them reach DataBindingUtil.inflate with R.layout.activity_location.
 * The bind overloads pass the same layout id to the superclass. The concrete subclass supplies all
 * ten fields in parameter order to the protected constructor.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Abstract binding for activity_location: city search, the my-location row and the popular and
 * full city lists, with the included toolbar.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMyLoc;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvMyLocation;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, LinearLayout llLocation, LinearLayout llMyLoc,
      LinearLayout llParent, LinearLayout llPopular, ProgressBar progressBar, RecyclerView rvCities,
      RecyclerView rvLocation, CustomToolbarBinding toolbar, TextView tvMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llLocation = llLocation;
    this.llMyLoc = llMyLoc;
    this.llParent = llParent;
    this.llPopular = llPopular;
    this.progressBar = progressBar;
    this.rvCities = rvCities;
    this.rvLocation = rvLocation;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are run
    // through this one.
    setContainedBinding(this.toolbar);
    this.tvMyLocation = tvMyLocation;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return (ActivityLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root is neither attached nor given layout
    // params, so the caller adds getRoot() itself.
    return (ActivityLocationBinding)DataBindingUtil.<ActivityLocationBinding>inflate(inflater, R.layout.activity_location, null, false, bindingComponent);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_location layout.
   */
  public static ActivityLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view whose binding was made for activity_location.
    return (ActivityLocationBinding)bind(bindingComponent, view, R.layout.activity_location);
  }
}
