/*
 * Binds the occasion fragment layout, whose only bound content is the refer-and-earn include held
 * in llRefer. mapBindings fills a seven-slot array once; the private constructor casts slots 2
 * through 6 for the parent and keeps slots 0 and 1 as its own containers. Rebinding is driven by
 * mDirtyFlags: invalidateAll, a change from llRefer or the starting value set bits, and
 * executeBindings clears them before running llRefer's pending work.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melnovik.R;

public class FragmentOccasionBindingImpl extends FragmentOccasionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 and 1 are the LinearLayouts kept as mboundView0 and mboundView1, with the
        // include inside slot 1, 2 is its refer_earn binding, and 3 to 6 are the views listed
        // below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"refer_earn"},
            new int[] {2},
            new int[] {R.layout.refer_earn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.rv_occasion, 4);
        sViewsWithIds.put(R.id.ll_no_listing, 5);
        sViewsWithIds.put(R.id.progress_bar_bottom, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentOccasionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOccasionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 5, the ll_no_listing
        // view, comes first.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (ReferEarnBinding) bindings[2]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag mapBindings used to place this view is no longer needed and is reset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so that llRefer and the views are assigned before the first bind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also redoes its expressions.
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
                        // Setting bit 0x1 makes hasPendingBindings return true until the next
                        // executeBindings.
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
            mDirtyFlags = 0;
        }
        // Only llRefer has expressions to run; this layout sets no values of its own.
        executeBindingsOn(llRefer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llRefer
        flag 1 (0x2L): null
    flag mapping end*/
}
