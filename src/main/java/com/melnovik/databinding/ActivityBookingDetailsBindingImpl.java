/*
 * Concrete booking-details binding: it locates the layout's views in one pass over the inflated
 * tree and hands them to the abstract superclass. It forwards invalidation, pending-binding
 * checks, the lifecycle owner and execution to the two included bindings, toolbar and llRefer. The
 * static tables tell mapBindings where each view lands in a 48-slot array: slots 0 and 1 are the
 * LinearLayouts kept in mboundView0 and mboundView1, slots 2 and 3 hold the included bindings, and
 * slots 4 to 47 hold views found by id. Shared state is mDirtyFlags, a bit set guarded by
 * synchronized(this); invalidateAll and onFieldChange set bits, and executeBindings reads and
 * clears them.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class ActivityBookingDetailsBindingImpl extends ActivityBookingDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The view in slot 1 contains the refer_earn include, whose binding goes to slot 3. The
        // slot 0 view contains the custom_toolbar include, which is bound into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"refer_earn"},
            new int[] {3},
            new int[] {R.layout.refer_earn});
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {2},
            new int[] {R.layout.custom_toolbar});
        // Keys are view ids and values are slot numbers. For example, R.id.btn_minus maps to 9, so
        // mapBindings puts that ImageView at bindings[9], and the private constructor casts it and
        // passes it as btnMinus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 4);
        sViewsWithIds.put(R.id.tv_ticket_name, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_adult_button, 8);
        sViewsWithIds.put(R.id.btn_minus, 9);
        sViewsWithIds.put(R.id.btn_number, 10);
        sViewsWithIds.put(R.id.btn_plus, 11);
        sViewsWithIds.put(R.id.ll_ticket_type, 12);
        sViewsWithIds.put(R.id.tv_ticket_type, 13);
        sViewsWithIds.put(R.id.tv_qty, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
        sViewsWithIds.put(R.id.recycler_ticket_items, 16);
        sViewsWithIds.put(R.id.tv_total, 17);
        sViewsWithIds.put(R.id.view_wallet_deduction, 18);
        sViewsWithIds.put(R.id.ll_wallet_deduction, 19);
        sViewsWithIds.put(R.id.tv_wallet_deduction, 20);
        sViewsWithIds.put(R.id.ll_gst, 21);
        sViewsWithIds.put(R.id.tv_gst_rate, 22);
        sViewsWithIds.put(R.id.tv_gst, 23);
        sViewsWithIds.put(R.id.ll_internet_handling, 24);
        sViewsWithIds.put(R.id.tv_internet_handling_rate, 25);
        sViewsWithIds.put(R.id.tv_internet_handling, 26);
        sViewsWithIds.put(R.id.tv_grand_total, 27);
        sViewsWithIds.put(R.id.cb_promo, 28);
        sViewsWithIds.put(R.id.tv_desc, 29);
        sViewsWithIds.put(R.id.cb_deal, 30);
        sViewsWithIds.put(R.id.ll_promo, 31);
        sViewsWithIds.put(R.id.tv_promo, 32);
        sViewsWithIds.put(R.id.tv_name, 33);
        sViewsWithIds.put(R.id.v_name, 34);
        sViewsWithIds.put(R.id.el_name, 35);
        sViewsWithIds.put(R.id.et_name, 36);
        sViewsWithIds.put(R.id.tv_email, 37);
        sViewsWithIds.put(R.id.v_email, 38);
        sViewsWithIds.put(R.id.el_email, 39);
        sViewsWithIds.put(R.id.et_email, 40);
        sViewsWithIds.put(R.id.tv_mobile, 41);
        sViewsWithIds.put(R.id.v_mobile, 42);
        sViewsWithIds.put(R.id.el_mobile, 43);
        sViewsWithIds.put(R.id.et_mobile, 44);
        sViewsWithIds.put(R.id.tv_promotional_applied, 45);
        sViewsWithIds.put(R.id.tv_low_promo_balance, 46);
        sViewsWithIds.put(R.id.btn_proceed, 47);
    }
    /**
     * These container views are kept only here, not exposed as superclass fields, and their tags
     * are cleared once mapping is done.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBookingDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, because the superclass
        // call must come first and needs the array's contents as its arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityBookingDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange. Each
        // cast follows the superclass parameter order, so reordering either list shifts views into
        // the wrong fields or fails a cast.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[47]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[28]
            , (android.support.design.widget.TextInputLayout) bindings[39]
            , (android.support.design.widget.TextInputLayout) bindings[43]
            , (android.support.design.widget.TextInputLayout) bindings[35]
            , (android.support.design.widget.TextInputEditText) bindings[40]
            , (android.support.design.widget.TextInputEditText) bindings[44]
            , (android.support.design.widget.TextInputEditText) bindings[36]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (com.melnovik.databinding.ReferEarnBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.melnovik.databinding.CustomToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these containers by their tags; clearing the tags afterwards leaves
        // them free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on the root lets a later DataBindingUtil bind on the same view
        // return this instance instead of mapping again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it overwrites the
        // flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, meaning everything is dirty. Assigning
                // rather than OR-ing drops the per-child bits, since a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own views are refreshed on the next pass
        // rather than only this binding's flags.
        toolbar.invalidateAll();
        llRefer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child in turn; any single
            // dirty source is enough to report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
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
        // Each included binding gets the same owner, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        llRefer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object: 0 is llRefer and 1 is toolbar. Any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlRefer((com.melnovik.databinding.ReferEarnBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.melnovik.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlRefer(com.melnovik.databinding.ReferEarnBinding LlRefer, int fieldId) {
        // fieldId 0 means the whole child binding changed rather than one property. Only then is
        // bit 0x1 set and true returned to request a rebind; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.melnovik.databinding.CustomToolbarBinding Toolbar, int fieldId) {
        // Same rule as onChangeLlRefer, but the change is recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so bits set by changes that arrive
        // during execution survive for the next pass. Bit 0 tracks llRefer, bit 1 toolbar, and bit
        // 2 a full invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here is bound directly, so execution only runs the pending bindings of toolbar
        // and then llRefer.
        executeBindingsOn(toolbar);
        executeBindingsOn(llRefer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llRefer
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
