/*
 * Fills the create-events binding from a single pass over the inflated layout. Twelve slots hold
 * the root, the included custom toolbar binding and ten views with ids, and the constructor casts
 * each slot to the type its parent field expects. No variables are bound, so the dirty-flag word
 * records only a full invalidation (0x2) or a change reported by the toolbar (0x1).
 * executeBindings clears that word under the object lock and runs the toolbar's pending bindings.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melnovik.R;

public class ActivityCreateEventsBindingImpl extends ActivityCreateEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots; slot 0, the root, includes the custom_toolbar layout, and its binding goes
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"custom_toolbar"},
                new int[]{1}, new int[]{R.layout.custom_toolbar});
        // Slot numbers follow the views' order in the layout, running from ll_parent at 2 to
        // btn_submit at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.sp_role, 6);
        sViewsWithIds.put(R.id.sp_category, 7);
        sViewsWithIds.put(R.id.et_event_date, 8);
        sViewsWithIds.put(R.id.et_message, 9);
        sViewsWithIds.put(R.id.tv_faq, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCreateEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCreateEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnSubmit comes first but is read from bindings[11], and etName comes sixth but is read
        // from bindings[3]. Swapping two indices of the same type would still compile but would
        // wire the wrong field.
        super(bindingComponent, root, 1
                , (Button) bindings[11]
                , (EditText) bindings[4]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[2]
                , (Spinner) bindings[7]
                , (Spinner) bindings[6]
                , (CustomToolbarBinding) bindings[1]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pending rebind also refreshes the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because executeBindings only runs whatever work is
        // already pending there.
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
        // A change inside the toolbar alone still counts as pending work for this screen.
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
        // Keeps the included toolbar on the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the toolbar, is observed; any other id returns false and
                // asks for no rebind.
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
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent change from
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own; the rebind only runs the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
