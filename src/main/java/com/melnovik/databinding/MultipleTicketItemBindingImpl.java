/*
 * Finds the 28 id-tagged views of multiple_ticket_item under its LinearLayout root and passes them
 * to MultipleTicketItemBinding in that class's parameter order. The lookup happens once, in
 * mapBindings. After that only mDirtyFlags changes: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it, each under a lock on this. No data is bound to any view.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class MultipleTicketItemBindingImpl extends MultipleTicketItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the ids in the order listed, from 1 to 28; each ll_ticketN is followed by
        // its tv_ticketN, for example ll_ticket3 at 12 and tv_ticket3 at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ticket, 1);
        sViewsWithIds.put(R.id.tv_ticket_price, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_ticket_date, 4);
        sViewsWithIds.put(R.id.tv_ticket_count, 5);
        sViewsWithIds.put(R.id.iv_down, 6);
        sViewsWithIds.put(R.id.ll_ticket_count, 7);
        sViewsWithIds.put(R.id.ll_ticket1, 8);
        sViewsWithIds.put(R.id.tv_ticket1, 9);
        sViewsWithIds.put(R.id.ll_ticket2, 10);
        sViewsWithIds.put(R.id.tv_ticket2, 11);
        sViewsWithIds.put(R.id.ll_ticket3, 12);
        sViewsWithIds.put(R.id.tv_ticket3, 13);
        sViewsWithIds.put(R.id.ll_ticket4, 14);
        sViewsWithIds.put(R.id.tv_ticket4, 15);
        sViewsWithIds.put(R.id.ll_ticket5, 16);
        sViewsWithIds.put(R.id.tv_ticket5, 17);
        sViewsWithIds.put(R.id.ll_ticket6, 18);
        sViewsWithIds.put(R.id.tv_ticket6, 19);
        sViewsWithIds.put(R.id.ll_ticket7, 20);
        sViewsWithIds.put(R.id.tv_ticket7, 21);
        sViewsWithIds.put(R.id.ll_ticket8, 22);
        sViewsWithIds.put(R.id.tv_ticket8, 23);
        sViewsWithIds.put(R.id.ll_ticket9, 24);
        sViewsWithIds.put(R.id.tv_ticket9, 25);
        sViewsWithIds.put(R.id.ll_ticket10, 26);
        sViewsWithIds.put(R.id.tv_ticket10, 27);
        sViewsWithIds.put(R.id.view, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MultipleTicketItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots cover the root at 0 plus the 28 mapped ids, so the largest index read below
        // is 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private MultipleTicketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not in slot order: llTicket1 comes
        // from 8, llTicket10 from 26 right after it, then llTicket2 from 10. Passing the wrong
        // slot would put a view in the wrong field with no compile error when the types match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which updates no view but clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, since the field starts as
            // all ones and invalidateAll then sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the local field count passed up is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; the snapshot is not used further.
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
