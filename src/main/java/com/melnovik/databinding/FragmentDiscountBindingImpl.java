/*
 * Builds the fragment_discount binding by finding the root LinearLayout, the included refer_earn
 * binding and three views by id. It forwards invalidation, pending checks, the lifecycle owner and
 * each binding pass to the included binding llRefer. A change reported by llRefer sets bit 0x1 in
 * mDirtyFlags, and a full invalidation sets bit 0x2. A binding pass clears both bits and then
 * flushes llRefer.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class FragmentDiscountBindingImpl extends FragmentDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the refer_earn binding and 2 to 4 are the
        // views with ids. IncludedLayouts(5) must equal the array size that the constructor passes
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"refer_earn"},
            new int[] {1},
            new int[] {R.layout.refer_earn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_discount_card, 2);
        sViewsWithIds.put(R.id.ll_no_listing, 3);
        sViewsWithIds.put(R.id.progress_bar_bottom, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the abstract constructor, not the slot order. For example,
        // ll_no_listing is slot 3, so bindings[3] is cast to LinearLayout and becomes llNoListing,
        // while bindings[1] is cast to ReferEarnBinding because slot 1 holds the include.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.melnovik.databinding.ReferEarnBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // The root has no field in the abstract type, so it is kept here while its marker tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, then invalidates llRefer, so both
                // bindings have work pending for the next pass.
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
        // Reports pending work while llRefer still has any, even if this binding's own flags are
        // 0.
        if (llRefer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        llRefer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlRefer((com.melnovik.databinding.ReferEarnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlRefer(com.melnovik.databinding.ReferEarnBinding LlRefer, int fieldId) {
        // For example, a pending full invalidation gives 0x2. A change to llRefer with field id 0
        // then ORs in 0x1 to give 0x3, and executeBindings resets the flags to 0. Any other field
        // id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Flushes llRefer's own pending bindings as part of this pass.
        executeBindingsOn(llRefer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llRefer
        flag 1 (0x2L): null
    flag mapping end*/
}
