/*
 * Offers one final, typed reference per identified view of the activity_event_detail layout, plus
 * static factories that inflate or bind that layout. Each factory ends in DataBindingUtil.inflate
 * or ViewDataBinding.bind with the layout id and casts the result, so the class registered for
 * that id must extend this one. The protected constructor only stores views its subclass has
 * already found. No observed data and no nested binding are held.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;
import com.wefika.flowlayout.FlowLayout;

import com.melnovik.R;

/**
 * Typed references to the views of activity_event_detail. It has no variables or included
 * bindings; the toolbar is found by id in the activity.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final Button btnCreateReview;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMobile;

  /**
   * An ExpandableTextView from at.blogc.android.views, not a platform EditText.
   */
  @NonNull
  public final ExpandableTextView etvDescription;

  @NonNull
  public final FloatingActionButton fabShare;

  /**
   * A FlowLayout from com.wefika.flowlayout rather than a platform container.
   */
  @NonNull
  public final FlowLayout flArtist;

  @NonNull
  public final ImageView ivEventImg;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llArtist;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final TextView ratingPerTotal;

  @NonNull
  public final RecyclerView recyclerReviews;

  @NonNull
  public final RelativeLayout rvImage;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBeTheFirst;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescLink;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsLink;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideosLink;

  @NonNull
  public final TextView tvViewReview;

  /**
   * Kept as a plain View, so callers need a cast for anything widget-specific.
   */
  @NonNull
  public final View viewTime;

  /**
   * Parameters run in alphabetical order of field name, not layout order. Many share a type, so
   * swapping two of them would still compile; the subclass must pass each slot at exactly its
   * position.
   */
  protected ActivityEventDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnBookNow, Button btnCreateReview,
      Button btnSend, EditText etMobile, ExpandableTextView etvDescription,
      FloatingActionButton fabShare, FlowLayout flArtist, ImageView ivEventImg, ImageView ivToggle,
      LinearLayout llArtist, LinearLayout llDesc, LinearLayout llDirection, LinearLayout llParent,
      LinearLayout llTerms, LinearLayout llTicket, LinearLayout llVideos, TextView ratingPerTotal,
      RecyclerView recyclerReviews, RelativeLayout rvImage, NestedScrollView svParent,
      CollapsingToolbarLayout toolbarLayout, TextView tvAddress, TextView tvAmount,
      TextView tvBeTheFirst, TextView tvDate, TextView tvDescLink, TextView tvLocation,
      TextView tvReviewCount, TextView tvTerms, TextView tvTermsLink, TextView tvTime,
      TextView tvTitle, TextView tvVideosLink, TextView tvViewReview, View viewTime) {
    // Passes the count on; the subclass gives 0 since nothing is observed. No setContainedBinding
    // call follows, because no nested binding exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBookNow = btnBookNow;
    this.btnCreateReview = btnCreateReview;
    this.btnSend = btnSend;
    this.etMobile = etMobile;
    this.etvDescription = etvDescription;
    this.fabShare = fabShare;
    this.flArtist = flArtist;
    this.ivEventImg = ivEventImg;
    this.ivToggle = ivToggle;
    this.llArtist = llArtist;
    this.llDesc = llDesc;
    this.llDirection = llDirection;
    this.llParent = llParent;
    this.llTerms = llTerms;
    this.llTicket = llTicket;
    this.llVideos = llVideos;
    this.ratingPerTotal = ratingPerTotal;
    this.recyclerReviews = recyclerReviews;
    this.rvImage = rvImage;
    this.svParent = svParent;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvBeTheFirst = tvBeTheFirst;
    this.tvDate = tvDate;
    this.tvDescLink = tvDescLink;
    this.tvLocation = tvLocation;
    this.tvReviewCount = tvReviewCount;
    this.tvTerms = tvTerms;
    this.tvTermsLink = tvTermsLink;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideosLink = tvVideosLink;
    this.tvViewReview = tvViewReview;
    this.viewTime = viewTime;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflater builds the views, and DataBindingUtil creates the binding registered for the
    // layout id; attachToRoot has no effect when root is null.
    return (ActivityEventDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_event_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form with the default component, so the result is never
    // attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the views detached and skip the layout parameters of the
    // layout's root element.
    return (ActivityEventDetailBinding)DataBindingUtil.<ActivityEventDetailBinding>inflate(inflater, R.layout.activity_event_detail, null, false, bindingComponent);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_event_detail layout.
   */
  public static ActivityEventDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which concrete class to build over the view tree; the
    // cast holds only if that class extends this one.
    return (ActivityEventDetailBinding)bind(bindingComponent, view, R.layout.activity_event_detail);
  }
}
