/*
 * Holds the twelve id-tagged views of night_life_card as final fields and offers static factories
 * to inflate that layout or bind a view already inflated from it. Overloads that take no
 * DataBindingComponent pass DataBindingUtil's default and forward to the overload that names
 * R.layout.night_life_card, so all paths share one layout id. A concrete subclass finds the views
 * and passes them to the constructor, which only stores them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for night_life_card: one venue card of the night life list.
 */
public abstract class NightLifeCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  /**
   * Arguments are ordered by field name. The four ImageViews and seven TextViews share types, so
   * swapping two of them still compiles but fills the wrong field.
   */
  protected NightLifeCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCard, ImageView ivDistance, ImageView ivLike, ImageView ivLocation, LinearLayout llParent, TextView tvAmount, TextView tvDistance, TextView tvLikeCount, TextView tvLocation, TextView tvMore, TextView tvName, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.ivDistance = ivDistance;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.llParent = llParent;
    this.tvAmount = tvAmount;
    this.tvDistance = tvDistance;
    this.tvLikeCount = tvLikeCount;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @NonNull
  public static NightLifeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root; false only uses root for layout parameters and
    // leaves the card detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NightLifeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NightLifeCardBinding)DataBindingUtil.<NightLifeCardBinding>inflate(inflater, R.layout.night_life_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NightLifeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NightLifeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned root.
    return (NightLifeCardBinding)DataBindingUtil.<NightLifeCardBinding>inflate(inflater, R.layout.night_life_card, null, false, bindingComponent);
  }

  public static NightLifeCardBinding bind(@NonNull View view) {
    // Same as the overload below, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated night_life_card layout.
   */
  public static NightLifeCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the night_life_card layout id so that the binding built for the view matches this
    // type before the cast.
    return (NightLifeCardBinding)bind(bindingComponent, view, R.layout.night_life_card);
  }
}
