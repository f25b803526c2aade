/*
 * Builds the deal-detail binding from a five-slot array that mapBindings fills in one pass: the
 * root, the included toolbar binding, the empty-state container, the recycler and the bottom
 * progress bar. No variables are bound, so the dirty flags track only full invalidation (0x2) and
 * toolbar changes (0x1). Each rebind clears those flags under the object lock and runs the
 * toolbar's pending bindings. Invalidation, pending checks and the lifecycle owner are all passed
 * on to the toolbar.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public class ActivityDealDetailBindingImpl extends ActivityDealDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots; the root in slot 0 includes the custom_toolbar layout, whose binding fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"custom_toolbar"},
                new int[]{1}, new int[]{R.layout.custom_toolbar});
        // Id-to-slot table for the views without expressions, numbered 2 to 4 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_listing, 2);
        sViewsWithIds.put(R.id.rv_deal_detail, 3);
        sViewsWithIds.put(R.id.progress_bar_bottom, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDealDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDealDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so the indices do not run in sequence:
        // llParent-like llNoListing reads slot 2, progressBarBottom reads slot 4 and rvDealDetail
        // reads slot 3.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[3]
                , (CustomToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Needed because executeBindings only runs the toolbar's existing pending work.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar alone also makes this binding report pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar then observes the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar, the one observed field declared to the parent
                // constructor.
                return onChangeToolbar((CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CustomToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
            }
            // True asks the base class to schedule a rebind for the newly set 0x1 bit.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a change that arrives during the rebind from being
            // lost.
            mDirtyFlags = 0;
        }
        // The screen binds nothing itself; this brings the included toolbar up to date.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
