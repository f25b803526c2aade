/*
 * Declares typed handles for the views of the referral screen, plus the static entry points that
 * create a binding for the activity_refer layout or attach one to it. Each inflate and bind
 * overload fills in the default component where none is given and then calls DataBindingUtil or
 * the ViewDataBinding helper with this layout id. That library creates the concrete subclass,
 * whose constructor assigns these final fields once. The constructor also registers the included
 * toolbar binding under this one, so the toolbar rebinds during this binding's passes.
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
 * Abstract binding for activity_refer: referral code and amount, the share targets and the
 * included toolbar.
 */
public abstract class ActivityReferBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llFb;

  @NonNull
  public final LinearLayout llMessenger;

  @NonNull
  public final LinearLayout llMore;

  /**
   * The parent container from slot 2 of the concrete binding, exposed like the other views with
   * ids.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llWhatsapp;

  /**
   * A binding object for the included toolbar layout, not a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvReferAmount;

  @NonNull
  public final TextView tvReferCode;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityReferBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flShare, ImageView ivShare, LinearLayout llContacts,
      LinearLayout llFb, LinearLayout llMessenger, LinearLayout llMore, LinearLayout llParent,
      LinearLayout llWhatsapp, CustomToolbarBinding toolbar, TextView tvReferAmount,
      TextView tvReferCode) {
    // Must run before the final fields are assigned; it stores the root and sizes the local field
    // tracking from the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.flShare = flShare;
    this.ivShare = ivShare;
    this.llContacts = llContacts;
    this.llFb = llFb;
    this.llMessenger = llMessenger;
    this.llMore = llMore;
    this.llParent = llParent;
    this.llWhatsapp = llWhatsapp;
    this.toolbar = toolbar;
    // Reads the field just assigned, so it must follow that line; it makes this binding the
    // toolbar's container. Its position before the two text views has no effect on them.
    setContainedBinding(this.toolbar);
    this.tvReferAmount = tvReferAmount;
    this.tvReferCode = tvReferCode;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the view is not added to root, which
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type; the library builds the
    // concrete subclass.
    return (ActivityReferBinding)DataBindingUtil.inflate(inflater, R.layout.activity_refer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with no attach returns a detached root that the caller must add to a view
    // tree.
    return (ActivityReferBinding)DataBindingUtil.<ActivityReferBinding>inflate(inflater, R.layout.activity_refer, null, false, bindingComponent);
  }

  public static ActivityReferBinding bind(@NonNull View view) {
    // For a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_refer layout.
   */
  public static ActivityReferBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the ViewDataBinding helper, which builds or finds the binding for the view
    // against this layout id.
    return (ActivityReferBinding)bind(bindingComponent, view, R.layout.activity_refer);
  }
}
