/*
 * Holds typed references to the views of the activity_filter layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory ends
 * in DataBindingUtil.inflate or the inherited bind, carrying the layout id, and the concrete
 * subclass hands every view to the protected constructor. The fields are final, so once
 * construction ends callers read them directly instead of searching the tree. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnFree;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnHighToLow;

  @NonNull
  public final Button btnLowToHigh;

  @NonNull
  public final Button btnPopular;

  /**
   * Unlike the other btn fields this is an ImageView, so Button-only calls will not compile
   * against it.
   */
  @NonNull
  public final ImageView btnSlideDown;

  @NonNull
  public final Button btnThisMonth;

  @NonNull
  public final Button btnThisWeek;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final Button btnTomorrow;

  @NonNull
  public final LinearLayout container;

  protected ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAll, Button btnApply, Button btnFree, Button btnFromDate,
      Button btnHighToLow, Button btnLowToHigh, Button btnPopular, ImageView btnSlideDown,
      Button btnThisMonth, Button btnThisWeek, Button btnToDate, Button btnToday,
      Button btnTomorrow, LinearLayout container) {
    // _localFieldCount sizes the base class's table of watched fields; the filter subclass passes
    // 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnApply = btnApply;
    this.btnFree = btnFree;
    this.btnFromDate = btnFromDate;
    this.btnHighToLow = btnHighToLow;
    this.btnLowToHigh = btnLowToHigh;
    this.btnPopular = btnPopular;
    this.btnSlideDown = btnSlideDown;
    this.btnThisMonth = btnThisMonth;
    this.btnThisWeek = btnThisWeek;
    this.btnToDate = btnToDate;
    this.btnToday = btnToday;
    this.btnTomorrow = btnTomorrow;
    this.container = container;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflater only borrows root's layout params; with true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFilterBinding)DataBindingUtil.<ActivityFilterBinding>inflate(inflater, com.melnovik.R.layout.activity_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attach false returns the root detached and without parent layout params.
    return (ActivityFilterBinding)DataBindingUtil.<ActivityFilterBinding>inflate(inflater, com.melnovik.R.layout.activity_filter, null, false, bindingComponent);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited static bind reuses a binding already stored on the view, or builds one for
    // activity_filter.
    return (ActivityFilterBinding)bind(bindingComponent, view, com.melnovik.R.layout.activity_filter);
  }
}
