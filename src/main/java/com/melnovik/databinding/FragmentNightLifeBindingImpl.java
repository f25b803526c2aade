/*
 * Binds the night-life fragment layout and relays each binding call to the included refer-and-earn
 * binding. The public constructor walks the inflated views once through mapBindings into a
 * nine-slot array, casts the slots and passes them to the parent constructor. No variables are
 * bound here, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * work first on this binding's own state and then on llRefer. A change reported by llRefer arrives
 * through onFieldChange as bit 0x1 and is cleared by the next executeBindings.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public class FragmentNightLifeBindingImpl extends FragmentNightLifeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout that holds the include, receives the refer_earn layout, whose
        // binding mapBindings stores in slot 2; the size 9 covers slots 0 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"refer_earn"},
            new int[] {2},
            new int[] {R.layout.refer_earn});
        // Views found by id take the slot given here, so R.id.fab_filter fills slot 8, which the
        // constructor casts to FloatingActionButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_parent, 3);
        sViewsWithIds.put(R.id.nsv_main, 4);
        sViewsWithIds.put(R.id.rv_night_life, 5);
        sViewsWithIds.put(R.id.ll_no_listing, 6);
        sViewsWithIds.put(R.id.progress_bar_bottom, 7);
        sViewsWithIds.put(R.id.fab_filter, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentNightLifeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNightLifeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: llRefer, registered as field 0 and matched in onFieldChange.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[8]
            , (LinearLayout) bindings[6]
            , (ReferEarnBinding) bindings[2]
            , (NestedScrollView) bindings[4]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the field's starting all-ones value; bit 0x2 maps to no
                // variable and only marks that a rebind is owed.
                mDirtyFlags = 0x2L;
        }
        llRefer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llRefer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llRefer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlRefer((ReferEarnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlRefer(ReferEarnBinding LlRefer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a change in llRefer; returning true lets the base class
                        // queue a rebind, while other field ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change reported during this pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llRefer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llRefer
        flag 1 (0x2L): null
    flag mapping end*/
}
