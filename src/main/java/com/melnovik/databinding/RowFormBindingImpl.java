/*
 * Concrete binding for row_form. The public constructor walks the view tree once to fill a 13-slot
 * array with the root and twelve views with ids, reorders them into the parent's parameter list,
 * then marks the binding dirty and requests a rebind. No variables or observable fields are bound,
 * so executeBindings only resets the flags while holding this object's lock, the same lock used by
 * invalidateAll and hasPendingBindings.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class RowFormBindingImpl extends RowFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twelve ids take slots 1 to 12 in the order listed, and slot 0 is the root, so
        // mapBindings needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ticket_name, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_dob, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.et_emergency_name, 7);
        sViewsWithIds.put(R.id.et_emergency_mobile, 8);
        sViewsWithIds.put(R.id.tv_t_shirt_size, 9);
        sViewsWithIds.put(R.id.et_coach_name, 10);
        sViewsWithIds.put(R.id.et_organization_name, 11);
        sViewsWithIds.put(R.id.et_team_name, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are remapped to the parent's alphabetical parameters: etCoachName gets slot 10,
        // etDob 3, etEmail 4, etEmergencyMobile 8, etEmergencyName 7, etMobile 5, etName 2,
        // etOrganizationName 11, etTeamName 12, tvGender 6, tvTShirtSize 9 and tvTicketName 1. A
        // wrong index between two EditText slots would still cast cleanly.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout marker tag is removed from the root, then setRootTag records this binding
        // there for lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so an invalidateAll on another
            // thread lands either before the reset, where it is consumed, or after it, where it
            // stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
