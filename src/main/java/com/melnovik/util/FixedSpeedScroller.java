package com.melnovik.util;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for a ViewPager (set by CommonUtils.setViewPagerScrollSpeed) that makes every page
 * change take the same, slower time, whatever duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    private static final int DURATION = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
