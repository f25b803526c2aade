/*
 * Builds the concrete app_bar_home binding by mapping the inflated tree into a 19-slot array and
 * casting each slot to the field the abstract parent expects. The layout declares no variables, so
 * its only ongoing work is keeping the included toolbar binding in step. Invalidation, pending
 * checks, the lifecycle owner and each bind pass are all forwarded to the toolbar. The dirty bits
 * in mDirtyFlags are read and written only inside synchronized(this), and executeBindings clears
 * them before running the toolbar's own bindings.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

/**
 * Concrete binding with no variables; it only keeps the included toolbar binding current.
 */
public class AppBarHomeBindingImpl extends AppBarHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 is the root LinearLayout, 1 is the toolbar binding, and 2 to 18 are the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Declares one include under the root at index 0: tag "toolbar", stored in slot 1,
        // inflated from R.layout.toolbar. Because of this, mapBindings puts a ToolbarBinding in
        // slot 1 rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot, and the constructor must cast that same slot to the
        // matching type. For example, R.id.iv_home goes to slot 5, and bindings[5] is passed as
        // ivHome.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_container, 2);
        sViewsWithIds.put(R.id.ll_footer, 3);
        sViewsWithIds.put(R.id.ll_home, 4);
        sViewsWithIds.put(R.id.iv_home, 5);
        sViewsWithIds.put(R.id.tv_home, 6);
        sViewsWithIds.put(R.id.ll_trending, 7);
        sViewsWithIds.put(R.id.iv_trending, 8);
        sViewsWithIds.put(R.id.tv_trending, 9);
        sViewsWithIds.put(R.id.ll_special, 10);
        sViewsWithIds.put(R.id.iv_special, 11);
        sViewsWithIds.put(R.id.tv_special, 12);
        sViewsWithIds.put(R.id.ll_notification, 13);
        sViewsWithIds.put(R.id.iv_notification, 14);
        sViewsWithIds.put(R.id.tv_notification, 15);
        sViewsWithIds.put(R.id.ll_profile, 16);
        sViewsWithIds.put(R.id.iv_profile, 17);
        sViewsWithIds.put(R.id.tv_profile, 18);
    }
    /**
     * The root LinearLayout from slot 0, kept privately because the parent exposes no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppBarHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree once and hands the array to the private constructor, which needs it both
        // for the super call and for mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AppBarHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 14
        // holds the notification icon and is passed third, right after slot 5.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.melnovik.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root, which the layout uses only to mark bound views.
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on the root, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. It replaces the flags rather than being ORed in,
                // so a pending toolbar bit 0x1L is dropped; that loss is covered because the
                // toolbar is invalidated right after.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here as well, because this binding runs
        // the toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and the result is true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Any other id returns false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.melnovik.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.melnovik.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets the toolbar bit 0x1L and reports a change; the toolbar's other
        // field ids return false.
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
            // Takes a snapshot and clears the flags under the lock. A change flagged during the
            // pass then sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
