/*
 * Concrete add-money binding that locates its views and keeps the included toolbar binding in step
 * with its own refresh cycle. Two static tables describe the layout: one for the single included
 * toolbar and one for views that carry ids. `mapBindings` uses them to fill a seven-slot array,
 * and the private constructor unpacks that array into the superclass fields. A `long` of dirty
 * flags, guarded by `synchronized(this)`, records a toolbar change (bit 0) or a full refresh (bit
 * 1). No variables are bound, so `executeBindings` only runs the toolbar's pending bindings.
 */
package com.melnovik.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovik.R;

public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the toolbar include at 1, and the five id'd views at 2 to 6;
        // this count must match the 7 passed to `mapBindings`.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the root (index 0), is tagged "custom_toolbar", lands in slot 1
        // and uses layout `custom_toolbar`.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // Maps each view id to its slot in the bindings array, for example `R.id.btn_add_money` to
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 2);
        sViewsWithIds.put(R.id.tv_rs_100, 3);
        sViewsWithIds.put(R.id.tv_rs_500, 4);
        sViewsWithIds.put(R.id.tv_rs_1000, 5);
        sViewsWithIds.put(R.id.btn_add_money, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddMoneyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the observed toolbar (local field id 0). The slots are picked to
        // fit the superclass parameter order, so `tvRs1000` comes from slot 5 and `tvRs500` from
        // slot 4.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.melnovik.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root layout's tag, then `setRootTag` records this binding on the root view.
        setRootTag(root);
        // Schedules the first binding pass, which replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending toolbar bit is replaced by the
                // full-refresh bit. The toolbar is invalidated as well, so the next pass redraws
                // both.
                mDirtyFlags = 0x2L;
        }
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
        // Checked outside the lock because the toolbar binding tracks its own pending state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding gets the same lifecycle owner as the
        // parent.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.melnovik.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CustomToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0 dirty and returns true; other field ids are ignored and
            // return false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock so a change arriving during the pass
            // sets a fresh bit; the copied value is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set so the binding reports pending work until the constructor's
     * `invalidateAll` sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
