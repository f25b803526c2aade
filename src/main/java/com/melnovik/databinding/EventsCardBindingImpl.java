/*
 * Locates the thirteen id-bearing views of events_card plus the root and fills the abstract
 * binding's fields with them. Construction runs mapBindings over the view tree into a 14-slot
 * array, using the indexes in sViewsWithIds, and slot 0 holds the root. The only dirty state is
 * one invalidate-all flag. Because no variables or local fields are declared, a binding pass
 * clears that flag and does nothing else.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class EventsCardBindingImpl extends EventsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so the numbering starts at 1. The highest index, 13, sets the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_event, 1);
        sViewsWithIds.put(R.id.fl_category, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.iv_view, 8);
        sViewsWithIds.put(R.id.tv_view_count, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.tv_interest_count, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.btn_book_now, 13);
    }
    // views

    public EventsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest slot in sViewsWithIds, or mapBindings
        // would have no slot for btn_book_now.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EventsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. For example, btn_book_now maps to 13
        // in sViewsWithIds, so bindings[13] is cast to Button and becomes btnBookNow. If a slot
        // number changes without the matching cast, the result is a ClassCastException or the
        // wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.wefika.flowlayout.FlowLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tag that mapBindings matched on the root, which frees the tag for app
        // use. setRootTag then records this binding on the root so it can be found again from the
        // view.
        this.llParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with flag 0x1, so hasPendingBindings
                // returns true until the next pass runs.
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
        // Takes the same lock as invalidateAll and hasPendingBindings, so a flag raised at the
        // same moment is either cleared here or left for the next pass.
        synchronized(this) {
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
