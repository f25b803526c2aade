/*
 * Turns an inflated home view tree into a binding and keeps the included app_bar_home binding in
 * step with it. The public constructor maps the tree into three slots, and the private one passes
 * them to the superclass and schedules the first rebind. invalidateAll sets dirty bit 0x2, an app
 * bar change ORs in 0x1, and executeBindings clears the bits under the lock and then runs the app
 * bar's pending bindings.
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
 * Concrete binding with no variables; it only keeps the included app_bar_home binding current.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root DrawerLayout (it has an id, so it is also the drawerLayout
        // field), 1 is the app_bar_home binding and 2 is the drawer panel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include directly under the root in slot 0, tagged app_bar_home, becomes the binding
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_home"},
            new int[] {1},
            new int[] {R.layout.app_bar_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 2);
    }

    public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the app bar; the arguments follow the superclass order of app
        // bar, drawer, then menu container.
        super(bindingComponent, root, 1
            , (com.melnovik.databinding.AppBarHomeBinding) bindings[1]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // No separate root field is kept, so the root's mapping tag is cleared through
        // drawerLayout.
        this.drawerLayout.setTag(null);
        // Lets a later bind on the root view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned rather than ORed, so the initial all-ones value drops to 0x2.
                mDirtyFlags = 0x2L;
        }
        appBarHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending app bar counts as pending here, even when this binding's own flags are 0.
        if (appBarHome.hasPendingBindings()) {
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
        appBarHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarHome((com.melnovik.databinding.AppBarHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarHome(com.melnovik.databinding.AppBarHomeBinding AppBarHome, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids return false, so no rebind
        // follows.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarHome
        flag 1 (0x2L): null
    flag mapping end*/
}
