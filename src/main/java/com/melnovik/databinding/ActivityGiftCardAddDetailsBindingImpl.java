/*
 * Takes an inflated LinearLayout tree and fills a 34-slot array through mapBindings, using
 * sIncludes and sViewsWithIds. It passes those slots to the superclass as typed views plus a
 * CustomToolbarBinding. Rebinding runs through one dirty-flag long guarded by this object's lock.
 * invalidateAll sets the full-rebind bit and also invalidates the toolbar, and onFieldChange sets
 * the toolbar bit when the toolbar reports a change. executeBindings clears both bits and then
 * runs the toolbar's pending bindings, and hasPendingBindings consults both this object and the
 * toolbar.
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
public class ActivityGiftCardAddDetailsBindingImpl extends ActivityGiftCardAddDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots: 0 is the root, 1 is the toolbar binding, and 2 to 33 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include is a child of the root and is bound from the custom_toolbar layout as its
        // own binding object.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // For example, btn_proceed gets slot 33 and is passed first to the superclass as Button,
        // while tv_total_amount, slot 21, is passed last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.iv_gift_card, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_discount, 5);
        sViewsWithIds.put(R.id.ll_gift_card, 6);
        sViewsWithIds.put(R.id.tv_gift_card_name, 7);
        sViewsWithIds.put(R.id.ll_combo, 8);
        sViewsWithIds.put(R.id.tv_partner_name, 9);
        sViewsWithIds.put(R.id.tv_partner_amount, 10);
        sViewsWithIds.put(R.id.tv_melnovik_name, 11);
        sViewsWithIds.put(R.id.tv_melnovik_amount, 12);
        sViewsWithIds.put(R.id.tv_gift_card_amount, 13);
        sViewsWithIds.put(R.id.tv_gift_val, 14);
        sViewsWithIds.put(R.id.rv_gift_card_value, 15);
        sViewsWithIds.put(R.id.iv_minus, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.iv_plus, 18);
        sViewsWithIds.put(R.id.tv_discount_per, 19);
        sViewsWithIds.put(R.id.tv_discount_amount, 20);
        sViewsWithIds.put(R.id.tv_total_amount, 21);
        sViewsWithIds.put(R.id.et_sender_name, 22);
        sViewsWithIds.put(R.id.et_receiver_name, 23);
        sViewsWithIds.put(R.id.et_mobile, 24);
        sViewsWithIds.put(R.id.iv_pick_contact, 25);
        sViewsWithIds.put(R.id.et_email, 26);
        sViewsWithIds.put(R.id.et_date, 27);
        sViewsWithIds.put(R.id.iv_date, 28);
        sViewsWithIds.put(R.id.et_message, 29);
        sViewsWithIds.put(R.id.tv_msg_count, 30);
        sViewsWithIds.put(R.id.tv_terms, 31);
        sViewsWithIds.put(R.id.tv_need_help, 32);
        sViewsWithIds.put(R.id.btn_proceed, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGiftCardAddDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 must stay one past the highest slot, 33, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * If the view at any id has a type that differs from its cast, the constructor throws
     * ClassCastException.
     */
    private ActivityGiftCardAddDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the toolbar; the arguments follow the superclass parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[33]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.melnovik.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it to fill slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding for it returns this
        // object.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, invalidates the toolbar and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending toolbar bit, which the full rebind makes
                // redundant.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's own flags are separate and need their own invalidate.
        toolbar.invalidateAll();
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; pending toolbar work counts because this pass is
        // what runs it.
        if (toolbar.hasPendingBindings()) {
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
        // The nested binding gets the same owner, so any lifecycle-aware data it observes follows
        // this binding's owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, matching the count of 1 in the constructor; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.melnovik.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.melnovik.databinding.CustomToolbarBinding Toolbar, int fieldId) {
        // Id 0 stands for a change to the whole toolbar binding: it sets bit 0x1, and returning
        // true requests a rebind. Specific property ids are ignored.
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
            // Reading and zeroing under one lock means a change reported during the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending toolbar bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
