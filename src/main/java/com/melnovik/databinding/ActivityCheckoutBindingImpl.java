/*
 * Builds the checkout binding from an inflated activity_checkout tree and runs its rebind cycle.
 * Static tables tell mapBindings where each view goes in a 42-slot array: slot 0 is the root, slot
 * 1 the included toolbar, and slots 2 to 41 the views with ids. The private constructor then casts
 * each slot to its field. A single long of dirty bits, guarded by synchronizing on this, records
 * pending work. Invalidation, the pending check and execution each also reach into the toolbar
 * binding.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding  {

    /**
     * Records the single include: its layout name, the slot its binding fills and its layout
     * resource, keyed by the slot of the parent view that holds it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 42 must match the count passed to mapBindings and cover the highest slot used,
        // 41 for btn_proceed.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Index 0 is the root view that holds the include. The toolbar binding lands in slot 1,
        // which is why the id table starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // Maps each view id to its slot. An id missing from the inflated tree leaves its slot
        // null, yet the matching field is annotated non-null, so the layout must keep every listed
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.tv_event_name, 3);
        sViewsWithIds.put(R.id.ll_select_ticket, 4);
        sViewsWithIds.put(R.id.iv_minus, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.iv_plus, 7);
        sViewsWithIds.put(R.id.rv_ticket, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.view_wallet_deduction, 10);
        sViewsWithIds.put(R.id.ll_wallet_deduction, 11);
        sViewsWithIds.put(R.id.tv_wallet_deduction, 12);
        sViewsWithIds.put(R.id.ll_promo_deduction, 13);
        sViewsWithIds.put(R.id.tv_promo_deduction, 14);
        sViewsWithIds.put(R.id.view_gst, 15);
        sViewsWithIds.put(R.id.ll_gst, 16);
        sViewsWithIds.put(R.id.tv_gst_rate, 17);
        sViewsWithIds.put(R.id.tv_gst, 18);
        sViewsWithIds.put(R.id.view_internet_handling, 19);
        sViewsWithIds.put(R.id.ll_internet_handling, 20);
        sViewsWithIds.put(R.id.tv_internet_handling_rate, 21);
        sViewsWithIds.put(R.id.tv_internet_handling, 22);
        sViewsWithIds.put(R.id.view_grand_total, 23);
        sViewsWithIds.put(R.id.tv_grand_total, 24);
        sViewsWithIds.put(R.id.cb_promo, 25);
        sViewsWithIds.put(R.id.cb_deal, 26);
        sViewsWithIds.put(R.id.tv_name, 27);
        sViewsWithIds.put(R.id.v_name, 28);
        sViewsWithIds.put(R.id.el_name, 29);
        sViewsWithIds.put(R.id.et_name, 30);
        sViewsWithIds.put(R.id.tv_email, 31);
        sViewsWithIds.put(R.id.v_email, 32);
        sViewsWithIds.put(R.id.el_email, 33);
        sViewsWithIds.put(R.id.et_email, 34);
        sViewsWithIds.put(R.id.tv_mobile, 35);
        sViewsWithIds.put(R.id.v_mobile, 36);
        sViewsWithIds.put(R.id.el_mobile, 37);
        sViewsWithIds.put(R.id.et_mobile, 38);
        sViewsWithIds.put(R.id.tv_promotional_applied, 39);
        sViewsWithIds.put(R.id.tv_low_promo_balance, 40);
        sViewsWithIds.put(R.id.btn_proceed, 41);
    }
    /**
     * Kept private and filled from slot 0 rather than from a listed id.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once, filling a 42-slot array from sIncludes and sViewsWithIds, then
        // hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves id 0 for the toolbar binding, the id onFieldChange
        // switches on. The casts follow the parent constructor's parameter order, not slot order:
        // for example, btnProceed comes first but is read from slot 41.
        super(bindingComponent, root, 1
            , (Button) bindings[41]
            , (CheckBox) bindings[26]
            , (CheckBox) bindings[25]
            , (TextInputLayout) bindings[33]
            , (TextInputLayout) bindings[37]
            , (TextInputLayout) bindings[29]
            , (TextInputEditText) bindings[34]
            , (TextInputEditText) bindings[38]
            , (TextInputEditText) bindings[30]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[8]
            , (CustomToolbarBinding) bindings[1]
            , (TextView) bindings[31]
            , (TextView) bindings[3]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[40]
            , (TextView) bindings[35]
            , (TextView) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[39]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (View) bindings[32]
            , (View) bindings[36]
            , (View) bindings[28]
            , (View) bindings[23]
            , (View) bindings[15]
            , (View) bindings[19]
            , (View) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root, so
        // later bind calls on that view find it, and invalidateAll schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, the bit mapped to no variable, which still makes them non-zero.
     * It then invalidates the toolbar and schedules a rebind. The assignment overwrites any
     * earlier bits rather than ORing into them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here or the toolbar reports its own. The
     * lock covers only the read of mDirtyFlags; the toolbar is queried outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so the toolbar observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of all fields, sets flag 0 and returns true to ask for a rebind.
     * For example, flags of 0x2 left by invalidateAll become 0x3.
     */
    private boolean onChangeToolbar(CustomToolbarBinding Toolbar, int fieldId) {
        // 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, so a change arriving meanwhile sets fresh bits
     * for the next pass. For example, 0x3 is read and reset to 0, after which hasPendingBindings
     * depends only on the toolbar. The pass itself just executes the toolbar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * The layout declares no variables, so any id is accepted and ignored, returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
