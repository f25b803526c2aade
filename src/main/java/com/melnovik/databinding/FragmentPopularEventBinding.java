/*
 * Declares the views of the popular-event fragment layout as public final fields, including two
 * RecyclerViews, plus static factories that inflate or bind R.layout.fragment_popular_event. The
 * protected constructor receives views a subclass has mapped, stores them and registers llRefer as
 * a contained binding so changes inside the include reach this one. Each overload without a
 * component passes the default DataBindingComponent to a fuller overload.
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

import com.melnovik.R;

public abstract class FragmentPopularEventBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNoListing;
    @NonNull
    public final ReferEarnBinding llRefer;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final RecyclerView rvPopular;
    /**
     * rvCategories and rvPopular share a type, so a subclass that swaps them still compiles but
     * wires each field to the other list.
     */
    protected FragmentPopularEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNoListing
        , ReferEarnBinding llRefer
        , SwipeRefreshLayout refreshLayout
        , RecyclerView rvCategories
        , RecyclerView rvPopular
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoListing = llNoListing;
        this.llRefer = llRefer;
        // Uses this.llRefer, so it has to come after that field is assigned.
        setContainedBinding(this.llRefer);
        this.refreshLayout = refreshLayout;
        this.rvCategories = rvCategories;
        this.rvPopular = rvPopular;
    }
    @NonNull
    public static FragmentPopularEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPopularEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout id ties every factory to fragment_popular_event; attachToRoot decides whether
        // the view is added to root.
        return DataBindingUtil.<FragmentPopularEventBinding>inflate(inflater, R.layout.fragment_popular_event, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPopularEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPopularEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the view is not attached and gets no layout parameters
        // from a container.
        return DataBindingUtil.<FragmentPopularEventBinding>inflate(inflater, R.layout.fragment_popular_event, null, false, component);
    }
    public static FragmentPopularEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPopularEventBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentPopularEventBinding)bind(component, view, R.layout.fragment_popular_event);
    }
}
