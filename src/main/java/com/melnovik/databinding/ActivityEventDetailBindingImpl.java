/*
 * Builds the concrete binding for the activity_event_detail layout. mapBindings walks the root
 * with no includes and fills a 37-slot array from the id table, and the private constructor casts
 * each slot to its declared type and hands them to the superclass. No data is bound and no local
 * field is observed. invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear a single dirty bit, and onFieldChange never asks for a rebind.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovik.R;

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    /**
     * Null tells mapBindings there are no included layouts, so every slot holds a view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout; the 36 views with ids take slots 1 to 36.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, app_bar gets slot 1 and is passed first to the superclass as AppBarLayout.
        // btn_book_now gets slot 36 and is passed second as Button.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.rv_image, 3);
        sViewsWithIds.put(R.id.iv_event_img, 4);
        sViewsWithIds.put(R.id.sv_parent, 5);
        sViewsWithIds.put(R.id.ll_parent, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.view_time, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.ll_direction, 11);
        sViewsWithIds.put(R.id.tv_location, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.ll_ticket, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.ll_artist, 16);
        sViewsWithIds.put(R.id.fl_artist, 17);
        sViewsWithIds.put(R.id.tv_desc_link, 18);
        sViewsWithIds.put(R.id.tv_terms_link, 19);
        sViewsWithIds.put(R.id.tv_videos_link, 20);
        sViewsWithIds.put(R.id.ll_desc, 21);
        sViewsWithIds.put(R.id.etv_description, 22);
        sViewsWithIds.put(R.id.iv_toggle, 23);
        sViewsWithIds.put(R.id.ll_terms, 24);
        sViewsWithIds.put(R.id.tv_terms, 25);
        sViewsWithIds.put(R.id.ll_videos, 26);
        sViewsWithIds.put(R.id.et_mobile, 27);
        sViewsWithIds.put(R.id.btn_send, 28);
        sViewsWithIds.put(R.id.tv_review_count, 29);
        sViewsWithIds.put(R.id.rating_per_total, 30);
        sViewsWithIds.put(R.id.tv_be_the_first, 31);
        sViewsWithIds.put(R.id.btn_create_review, 32);
        sViewsWithIds.put(R.id.recycler_reviews, 33);
        sViewsWithIds.put(R.id.tv_view_review, 34);
        sViewsWithIds.put(R.id.fab_share, 35);
        sViewsWithIds.put(R.id.btn_book_now, 36);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root slot 0 plus slots 1 to 36; a new id needs both a table entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the view found at that id has a different type in the
     * layout.
     */
    private ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The arguments follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[27]
            , (at.blogc.android.views.ExpandableTextView) bindings[22]
            , (android.support.design.widget.FloatingActionButton) bindings[35]
            , (com.wefika.flowlayout.FlowLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[5]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag once the root sits in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only state; setting it marks the binding pending until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, and again after each
            // invalidateAll.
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
        // Empty because the constructor counted no local fields, so every report falls through to
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: no view receives a value, so afterwards
            // hasPendingBindings returns false.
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
