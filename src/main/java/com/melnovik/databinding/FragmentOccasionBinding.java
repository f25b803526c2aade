/*
 * Declares the views of the occasion fragment layout as public final fields and offers static
 * factories that inflate or bind R.layout.fragment_occasion. A subclass hands in views it has
 * already mapped through the protected constructor, which also registers llRefer so changes inside
 * the refer-and-earn include reach this binding. Overloads without a component fill in the default
 * DataBindingComponent and delegate to a fuller form.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public abstract class FragmentOccasionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNoListing;
    @NonNull
    public final ReferEarnBinding llRefer;
    @NonNull
    public final ProgressBar progressBarBottom;
    @NonNull
    public final RecyclerView rvOccasion;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    protected FragmentOccasionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNoListing
        , ReferEarnBinding llRefer
        , ProgressBar progressBarBottom
        , RecyclerView rvOccasion
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoListing = llNoListing;
        this.llRefer = llRefer;
        // Registers the included binding as an observed local field, so its change notices come
        // back through the subclass's onFieldChange.
        setContainedBinding(this.llRefer);
        this.progressBarBottom = progressBarBottom;
        this.rvOccasion = rvOccasion;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static FragmentOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<FragmentOccasionBinding>inflate(inflater, R.layout.fragment_occasion, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOccasionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the view is neither attached nor given layout parameters from a
        // container.
        return DataBindingUtil.<FragmentOccasionBinding>inflate(inflater, R.layout.fragment_occasion, null, false, component);
    }
    public static FragmentOccasionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOccasionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view tree instead of inflating one; the layout id tells the library
        // which binding to build.
        return (FragmentOccasionBinding)bind(component, view, R.layout.fragment_occasion);
    }
}
