package com.melnovik.util;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * This Behavior will fix the padding for any Views that have the Behavior set.
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    /*
    * Use the 2 arg constructor for this class to use its functionality through the XML
    */

    private AppBarLayout appBarLayout = null;

    /**
     * Default constructor for the Behavior.
     */
    public FixScrollingFooterBehavior() {
        super();
    }

    /**
     * Required constructor for the Behavior.
     */
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // Keeps the first dependency it sees. That dependency must be an AppBarLayout, or the cast
        // throws.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean returnValue = super.onDependentViewChanged(parent, child, dependency);
        // Example: a scroll range of 168 px with top 0 gives 168 px of padding. When fully
        // collapsed, top is -168, which gives 0.
        int bottomPadding = calculateBottomPadding(appBarLayout);
        boolean isPadded = bottomPadding != child.getPaddingBottom();
        if (isPadded) {
            //Update the bottom padding right away
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), bottomPadding);
            //Force a layout
            child.requestLayout();
        }
        // Returning true tells CoordinatorLayout the child changed, whether through the new
        // padding or through super's offset.
        return isPadded || returnValue;
    }

    /**
     * Runs the update for the padding.
     *
     * @param appBarLayout The AppBarLayout that signaled the change and holds the information
     *                     about the scrollRange and the top of the view.
     * @return Returns an int of the new bottom padding value.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
