/*
 * Connects the content search screen's inflated views to its binding. A static table maps the root
 * view, one included action-bar layout, a recycler and a no-result text into four slots, and the
 * constructor hands those slots to the parent class's fields. No variables are bound, so the only
 * state is a dirty-flag word shared by invalidateAll, onChangeToolbar, hasPendingBindings and
 * executeBindings under this object's lock.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

public class ActivityContentSearchBindingImpl extends ActivityContentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all; setIncludes says the view in slot 0 contains the
        // content_search_actionbar layout, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_search_actionbar"},
                new int[]{1}, new int[]{R.layout.content_search_actionbar});
        // Views that have ids but no expressions, keyed by resource id to their slot: the recycler
        // goes to 2 and the no-result text to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_content_search, 2);
        sViewsWithIds.put(R.id.tv_no_result, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityContentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a four-element array from the two static tables;
        // the private constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityContentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included toolbar binding,
        // which is what onFieldChange switches on.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ContentSearchActionbarBinding) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first rebind also brings the included toolbar up to
        // date.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any 0x1 bit from a toolbar change, since a full
            // rebind covers it.
            mDirtyFlags = 0x2L;
        }
        // executeBindings only runs the toolbar's pending work, so the toolbar must be invalidated
        // here too or it would not rebind from scratch.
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
        // Work may be pending only inside the included toolbar, so its state counts as well.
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
        // Forwarding keeps the included toolbar observing the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, so any other id falls through to false and
                // asks for no rebind.
                return onChangeToolbar((ContentSearchActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ContentSearchActionbarBinding Toolbar, int fieldId) {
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
            // Reading and zeroing in one locked step means a change that arrives mid-rebind sets
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This screen has no expressions of its own; the only work is running the included
        // toolbar's pending bindings at once.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
