/*
 * Exposes the four named views of activity_night_life_filter as final fields and provides static
 * factories that inflate the layout or bind to a root that already exists. Overloads without a
 * DataBindingComponent delegate to the ones that take one, passing DataBindingUtil's default
 * component, and the concrete subclass supplies the views through the protected constructor.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnovik.R;

/**
 * Abstract binding for activity_night_life_filter: the dialog-like container with the filter
 * grid, a close image and the apply button.
 */
public abstract class ActivityNightLifeFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Takes the views in the order the concrete subclass passes them; _localFieldCount goes to the
   * superclass unchanged, and the subclass passes 0.
   */
  protected ActivityNightLifeFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, LinearLayout container, ImageView ivClose,
      RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.container = container;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
  }

  @NonNull
  public static ActivityNightLifeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNightLifeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the fixed filter layout; the cast holds because DataBindingUtil creates the binding
    // class registered for that layout id.
    return (ActivityNightLifeFilterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_night_life_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNightLifeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNightLifeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, leaving the caller to
    // attach the returned root.
    return (ActivityNightLifeFilterBinding)DataBindingUtil.<ActivityNightLifeFilterBinding>inflate(inflater, R.layout.activity_night_life_filter, null, false, bindingComponent);
  }

  public static ActivityNightLifeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_night_life_filter layout.
   */
  public static ActivityNightLifeFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a root that is already inflated instead of inflating one; the layout id ties the
    // lookup to this layout.
    return (ActivityNightLifeFilterBinding)bind(bindingComponent, view, R.layout.activity_night_life_filter);
  }
}
