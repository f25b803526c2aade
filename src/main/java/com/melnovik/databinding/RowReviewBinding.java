/*
 * Holds direct references to the six views of a review row and offers static factories that either
 * inflate R.layout.row_review or attach to an existing root. Each overload without a component
 * fills in DataBindingUtil's default component and delegates to its sibling. The overloads that
 * take a component do the actual inflating or binding. A subclass builds the instance and passes
 * the found views to the protected constructor.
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for row_review: one review with user, time and rating.
 */
public abstract class RowReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the six views are stored exactly as
   * passed.
   */
  protected RowReviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUser, RatingBar ratingBar, TextView tvReview, TextView tvTime, TextView tvUser, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.ratingBar = ratingBar;
    this.tvReview = tvReview;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.view = view;
  }

  @NonNull
  public static RowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this form and the four-argument form behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent supplies only layout parameters and the row is not added
    // to it.
    return (RowReviewBinding)DataBindingUtil.<RowReviewBinding>inflate(inflater, R.layout.row_review, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the root receives no parent layout parameters.
    return (RowReviewBinding)DataBindingUtil.<RowReviewBinding>inflate(inflater, R.layout.row_review, null, false, bindingComponent);
  }

  public static RowReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated row_review layout.
   */
  public static RowReviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for the given root by layout id and casts it to this type.
    return (RowReviewBinding)bind(bindingComponent, view, R.layout.row_review);
  }
}
