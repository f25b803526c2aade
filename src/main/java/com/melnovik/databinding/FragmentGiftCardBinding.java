/*
 * Gives typed access to the views of the fragment_gift_card layout through five public final
 * fields, one of which, llRefer, is a binding for an included layout rather than a view. Static
 * inflate overloads build an instance by inflating that layout through DataBindingUtil. Bind
 * overloads wrap a view already inflated from it. The overloads without a DataBindingComponent
 * pass the default component, and a subclass fills every field through the protected constructor.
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

public abstract class FragmentGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoListing;

  /**
   * Typed as a nested binding, not a view, so its own views are reached through it.
   */
  @NonNull
  public final ReferEarnBinding llRefer;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView rvGiftCard;

  @NonNull
  public final LinearLayout svParent;

  protected FragmentGiftCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoListing, ReferEarnBinding llRefer,
      ProgressBar progressBarBottom, RecyclerView rvGiftCard, LinearLayout svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoListing = llNoListing;
    this.llRefer = llRefer;
    // Registering llRefer as a child lets the parent's rebind and lifecycle handling reach it. It
    // comes right after the assignment because it is passed the field just set.
    setContainedBinding(this.llRefer);
    this.progressBarBottom = progressBarBottom;
    this.rvGiftCard = rvGiftCard;
    this.svParent = svParent;
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so DataBindingUtil inflates fragment_gift_card and returns its
    // binding. With attachToRoot false, root only supplies layout parameters and the new view is
    // not added to it.
    return DataBindingUtil.<FragmentGiftCardBinding>inflate(inflater, R.layout.fragment_gift_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return DataBindingUtil.<FragmentGiftCardBinding>inflate(inflater, R.layout.fragment_gift_card, null, false, bindingComponent);
  }

  public static FragmentGiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGiftCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result, so
    // view must be a root inflated from fragment_gift_card.
    return (FragmentGiftCardBinding)bind(bindingComponent, view, R.layout.fragment_gift_card);
  }
}
