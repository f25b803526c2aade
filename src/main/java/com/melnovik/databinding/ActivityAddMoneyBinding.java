/*
 * Declares typed handles for the views of the add-money screen layout, plus static factories that
 * create or attach this binding. Every inflate and bind overload resolves to `DataBindingUtil` or
 * the base-class bind using `R.layout.activity_add_money`; the overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()`. A concrete subclass gathers the views and hands them to
 * the protected constructor, which stores them in final fields and registers the included toolbar
 * binding.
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
import android.widget.EditText;
import android.widget.TextView;

import com.melnovik.R;

public abstract class ActivityAddMoneyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddMoney;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final CustomToolbarBinding toolbar;
    @NonNull
    public final TextView tvRs100;
    @NonNull
    public final TextView tvRs1000;
    @NonNull
    public final TextView tvRs500;
    /**
     * Subclasses must pass the views in this exact parameter order; the three `TextView` arguments
     * share a type, so swapping them still compiles but binds the wrong amount labels.
     */
    protected ActivityAddMoneyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnAddMoney, EditText etAmount, CustomToolbarBinding toolbar, TextView tvRs100,
        TextView tvRs1000, TextView tvRs500) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddMoney = btnAddMoney;
        this.etAmount = etAmount;
        this.toolbar = toolbar;
        // Registers the included toolbar binding as contained by this one, tying the child to its
        // parent binding.
        setContainedBinding(this.toolbar);
        this.tvRs100 = tvRs100;
        this.tvRs1000 = tvRs1000;
        this.tvRs500 = tvRs500;
    }
    @NonNull
    public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to `root` only when `attachToRoot` is true; otherwise `root` only supplies
        // layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_money, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the inflated view is returned detached and gets no
        // layout parameters from any container.
        return (ActivityAddMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_money, null, false, component);
    }
    public static ActivityAddMoneyBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to the base-class bind with this layout id and casts the result to the
        // add-money binding type.
        return (ActivityAddMoneyBinding)bind(component, view, R.layout.activity_add_money);
    }
}
