/*
 * Concrete binding for the payment-method layout; its only ongoing work is keeping the included
 * toolbar binding in step with this one. The public constructor walks the root view with
 * mapBindings to fill a slot array. The private constructor casts those slots into the superclass
 * fields, tags the root and flags a full rebind. onFieldChange sets dirty bits when the toolbar
 * changes. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * forward to the toolbar binding, and mDirtyFlags, guarded by this object's lock, is the state
 * they share.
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
public class ActivityPaymentMethodBindingImpl extends ActivityPaymentMethodBinding {

    /**
     * Records where the include sits: the view in slot 0, the root, contains the custom_toolbar
     * include, and that include's binding goes in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot numbers in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: 0 is the root, 1 is the toolbar binding, and 2 to 9 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The name, slot and layout-id arrays run in parallel, one entry each, for the single
        // include.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        // For example, iv_check_paytm lands in slot 4, which the private constructor passes on as
        // ivCheckPaytm.
        sViewsWithIds.put(R.id.paytm_frame, 2);
        sViewsWithIds.put(R.id.iv_paytm, 3);
        sViewsWithIds.put(R.id.iv_check_paytm, 4);
        sViewsWithIds.put(R.id.iv_razorpay, 5);
        sViewsWithIds.put(R.id.iv_check_razorpay, 6);
        sViewsWithIds.put(R.id.iv_payumoney, 7);
        sViewsWithIds.put(R.id.iv_check_payumoney, 8);
        sViewsWithIds.put(R.id.btn_proceed, 9);
    }
    /**
     * The root LinearLayout, taken from slot 0; it is not in sViewsWithIds, so it has no public
     * field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentMethodBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds and fills the 10-slot array before the private constructor runs,
        // because Java allows no statement ahead of this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentMethodBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the toolbar; the arguments follow the superclass parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.melnovik.databinding.CustomToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root; setRootTag then
        // stores this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, since it reaches the toolbar; it starts the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: a full invalidation is the 0x2 bit alone and drops
                // any pending toolbar bit. When the constructor calls this, it also replaces the
                // field's initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so it rebinds even if its own flags were clean.
        toolbar.invalidateAll();
        // Schedules a pass instead of running executeBindings inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the toolbar is asked outside
            // it, so a pending toolbar change counts even when this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and stores nothing, because this binding has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the single field the constructor count registers; any
        // other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.melnovik.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.melnovik.databinding.CustomToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id of the toolbar
        // returns false and leaves the flags unchanged.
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
            // Reading and clearing happen in one locked step, so a flag set while the pass runs
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the whole pass consists of running the
        // toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
