/*
 * Builds the fragment_explore binding. It finds the NestedScrollView root, an inner LinearLayout,
 * two refer_earn bindings and five views by id. The binding keeps both included bindings in step
 * by forwarding invalidation, pending checks, the lifecycle owner and binding passes to each of
 * them. Each included binding has its own local field and its own dirty bit, and bit 0x4 marks a
 * full invalidation. A binding pass clears all bits, then flushes llRefer and then llRefer1.
 */
package com.melnovik.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. setIncludes(1, …) puts both refer_earn includes inside the
        // LinearLayout at slot 1, in layout order, at slots 2 and 3. Slot 2 becomes llRefer and
        // slot 3 becomes llRefer1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"refer_earn", "refer_earn"},
            new int[] {2, 3},
            new int[] {R.layout.refer_earn, R.layout.refer_earn});
        // The views with ids take slots 4 to 8. The highest, 8, is why mapBindings is given a size
        // of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.ll_event_list, 5);
        sViewsWithIds.put(R.id.rv_event_list1, 6);
        sViewsWithIds.put(R.id.rv_event_list2, 7);
        sViewsWithIds.put(R.id.rv_events, 8);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one observed slot for each included binding.
        // bindings[2] and bindings[3] hold ReferEarnBinding objects, not views.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.melnovik.databinding.ReferEarnBinding) bindings[2]
            , (com.melnovik.databinding.ReferEarnBinding) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            );
        // Neither the root nor slot 1 has a field in the abstract type. They are kept here so that
        // their marker tags can be cleared.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit is 0x4 here because bits 0x1 and 0x2 are already taken
                // by llRefer1 and llRefer.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated, so each one refreshes on the next pass.
        llRefer.invalidateAll();
        llRefer1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work makes this binding report pending work.
        if (llRefer.hasPendingBindings()) {
            return true;
        }
        if (llRefer1.hasPendingBindings()) {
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
        // Both included bindings get the same lifecycle owner as this one.
        llRefer.setLifecycleOwner(lifecycleOwner);
        llRefer1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids do not follow slot order. Id 0 is llRefer1 with bit 0x1, and id 1 is
        // llRefer with bit 0x2. Swapping the cases would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLlRefer1((com.melnovik.databinding.ReferEarnBinding) object, fieldId);
            case 1 :
                return onChangeLlRefer((com.melnovik.databinding.ReferEarnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlRefer1(com.melnovik.databinding.ReferEarnBinding LlRefer1, int fieldId) {
        // For example, a change to llRefer1 with field id 0 turns a pending 0x4 into 0x5. Other
        // field ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlRefer(com.melnovik.databinding.ReferEarnBinding LlRefer, int fieldId) {
        // For example, flags of 0x1 become 0x3 when llRefer also reports a change with field id 0.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes each included binding's pending bindings as part of this pass, llRefer first and
        // then llRefer1.
        executeBindingsOn(llRefer);
        executeBindingsOn(llRefer1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llRefer1
        flag 1 (0x2L): llRefer
        flag 2 (0x4L): null
    flag mapping end*/
}
