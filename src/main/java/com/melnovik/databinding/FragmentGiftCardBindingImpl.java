/*
 * Concrete binding for the gift-card layout. The static tables say that the view in slot 1
 * contains the refer_earn include, stored in slot 2, and that three views found by id go to slots
 * 3 to 5. mapBindings fills a six-slot array, which the private constructor casts into the
 * superclass fields. The layout declares no variables, so the only binding work is keeping the
 * included llRefer in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on it. mDirtyFlags uses bit 0 for a change in llRefer and bit 1
 * for full invalidation.
 */
package com.melnovik.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class FragmentGiftCardBindingImpl extends FragmentGiftCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root (svParent), 1 the container of the include, 2 the included
        // binding, and 3 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"refer_earn"},
            new int[] {2},
            new int[] {R.layout.refer_earn});
        // Maps each view id to its slot, so mapBindings can place these views by their id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_listing, 3);
        sViewsWithIds.put(R.id.rv_gift_card, 4);
        sViewsWithIds.put(R.id.progress_bar_bottom, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentGiftCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGiftCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Local field 0 is llRefer, whose changes come back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.melnovik.databinding.ReferEarnBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are stored.
        this.mboundView1.setTag(null);
        this.svParent.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pending-bindings pass runs and the include is
        // invalidated too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1 alone. Bit 0 is not needed, since
                // the include is invalidated directly below.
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
        // Even with no own dirty bits, a rebind still pending in the include counts as pending
        // here.
        if (llRefer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llRefer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (llRefer) is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlRefer((com.melnovik.databinding.ReferEarnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlRefer(com.melnovik.databinding.ReferEarnBinding LlRefer, int fieldId) {
        // fieldId 0 stands for a change to the whole included binding. Returning true tells the
        // base class to schedule a rebind; other field ids return false.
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits that the next pass picks up.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass, so one executePendingBindings here
        // also refreshes llRefer.
        executeBindingsOn(llRefer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llRefer
        flag 1 (0x2L): null
    flag mapping end*/
}
