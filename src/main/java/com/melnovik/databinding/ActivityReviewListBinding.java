/*
 * Declares typed handles for the views of the review-list screen, plus the static entry points
 * that create a binding for the activity_review_list layout or attach one to it. Each overload
 * supplies the default component where none is given and calls DataBindingUtil or the
 * ViewDataBinding helper with this layout id. That library constructs the concrete subclass, whose
 * constructor assigns these final fields exactly once. The constructor also registers the included
 * toolbar binding under this one, so it rebinds within this binding's passes.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

/**
 * Abstract binding for activity_review_list: the review list, its empty state and the bottom
 * progress bar, with the included toolbar.
 */
public abstract class ActivityReviewListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoReview;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView rvReview;

  /**
   * A binding object for the included toolbar layout, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityReviewListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoReview, ProgressBar progressBarBottom,
      RecyclerView rvReview, CustomToolbarBinding toolbar) {
    // Stores the root and sets up local field tracking before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoReview = llNoReview;
    this.progressBarBottom = progressBarBottom;
    this.rvReview = rvReview;
    this.toolbar = toolbar;
    // Follows the toolbar assignment because it reads the field; it makes this binding the
    // toolbar's container.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type.
    return (ActivityReviewListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_review_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and no attach give a detached root that the caller must add to a view tree.
    return (ActivityReviewListBinding)DataBindingUtil.<ActivityReviewListBinding>inflate(inflater, R.layout.activity_review_list, null, false, bindingComponent);
  }

  public static ActivityReviewListBinding bind(@NonNull View view) {
    // For a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_review_list layout.
   */
  public static ActivityReviewListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the ViewDataBinding helper, which builds or finds the binding for this layout
    // id.
    return (ActivityReviewListBinding)bind(bindingComponent, view, R.layout.activity_review_list);
  }
}
