/*
 * Declares typed handles for the views of the bar detail screen and static factories that inflate
 * or attach this binding. The views are the header parts (`appBar`, `toolbarLayout`, `toolbar`,
 * `ivBar`), the action buttons and FABs, the content rows, the ticket list and the scroll
 * container. The protected constructor copies each supplied view into a final field. Every inflate
 * and bind overload ends in `DataBindingUtil` or the base-class bind with
 * `R.layout.activity_bar_detail`, and the overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`. Unlike the add-money binding, this one has no included
 * layout, so no child binding is registered.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import com.melnovik.R;

public abstract class ActivityBarDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etMobile;
    /**
     * `ExpandableTextView` comes from the `at.blogc.android.views` library, so this field's expand
     * and collapse behaviour lives in that view class, not in the binding.
     */
    @NonNull
    public final ExpandableTextView etvDescription;
    @NonNull
    public final FloatingActionButton fabLike;
    @NonNull
    public final FloatingActionButton fabLocation;
    @NonNull
    public final ImageView ivBar;
    @NonNull
    public final ImageView ivToggle;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llOffer;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RecyclerView rvTicket;
    @NonNull
    public final NestedScrollView svParent;
    /**
     * A plain support `Toolbar` view held directly. It is not an included binding, so it has no
     * invalidation or lifecycle of its own to forward.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvBarName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvOfferUsage;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvViewReview;
    @NonNull
    public final TextView tvWriteReview;
    /**
     * Parameters follow the field names in alphabetical order. Subclasses must keep that order
     * exactly: five `LinearLayout` and eight `TextView` arguments share types, so a swap compiles
     * but attaches the wrong view to a field.
     */
    protected ActivityBarDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Button btnContinue, Button btnSend, EditText etMobile,
        ExpandableTextView etvDescription, FloatingActionButton fabLike,
        FloatingActionButton fabLocation, ImageView ivBar, ImageView ivToggle,
        LinearLayout llContact, LinearLayout llMore, LinearLayout llOffer, LinearLayout llParent,
        LinearLayout llShare, RecyclerView rvTicket, NestedScrollView svParent, Toolbar toolbar,
        CollapsingToolbarLayout toolbarLayout, TextView tvBarName, TextView tvDesc,
        TextView tvDistance, TextView tvLikeCount, TextView tvLocation, TextView tvOfferUsage,
        TextView tvRating, TextView tvViewReview, TextView tvWriteReview) {
        // `_localFieldCount` goes to the base class to size its table of observed fields before
        // any view is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnContinue = btnContinue;
        this.btnSend = btnSend;
        this.etMobile = etMobile;
        this.etvDescription = etvDescription;
        this.fabLike = fabLike;
        this.fabLocation = fabLocation;
        this.ivBar = ivBar;
        this.ivToggle = ivToggle;
        this.llContact = llContact;
        this.llMore = llMore;
        this.llOffer = llOffer;
        this.llParent = llParent;
        this.llShare = llShare;
        this.rvTicket = rvTicket;
        this.svParent = svParent;
        // Stored without `setContainedBinding`, because it is a view rather than a nested binding.
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvBarName = tvBarName;
        this.tvDesc = tvDesc;
        this.tvDistance = tvDistance;
        this.tvLikeCount = tvLikeCount;
        this.tvLocation = tvLocation;
        this.tvOfferUsage = tvOfferUsage;
        this.tvRating = tvRating;
        this.tvViewReview = tvViewReview;
        this.tvWriteReview = tvWriteReview;
    }
    @NonNull
    public static ActivityBarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With `attachToRoot` false, `root` only supplies layout parameters for the inflated
        // hierarchy.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while `activity_bar_detail` is registered to produce a binding of
        // this type.
        return (ActivityBarDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bar_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and no attachment, giving a detached view hierarchy.
        return (ActivityBarDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bar_detail, null, false, component);
    }
    public static ActivityBarDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBarDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to the base-class bind with this layout id and casts the result; the view must
        // come from `activity_bar_detail` for the cast to hold.
        return (ActivityBarDetailBinding)bind(component, view, R.layout.activity_bar_detail);
    }
}
