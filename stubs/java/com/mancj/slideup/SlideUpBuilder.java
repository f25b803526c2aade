// Stand-in for the SlideUp library (com.mancj.slideup), which is not served: builds a SlideUp
// for a panel view. Only the members BookedEventDetailsActivity uses.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideUpBuilder {

    final View mView;
    final List<SlideUp.Listener> mListeners = new ArrayList<>();
    int mStartGravity = Gravity.BOTTOM;
    boolean mLoggingEnabled;
    long mAutoSlideDuration = 300;
    SlideUp.State mStartState = SlideUp.State.HIDDEN;

    public SlideUpBuilder(View view) {
        mView = view;
    }

    public SlideUpBuilder withListeners(SlideUp.Listener... listeners) {
        mListeners.addAll(Arrays.asList(listeners));
        return this;
    }

    /**
     * The edge the panel slides in from and back out to: Gravity.TOP or Gravity.BOTTOM.
     */
    public SlideUpBuilder withStartGravity(int gravity) {
        mStartGravity = gravity;
        return this;
    }

    public SlideUpBuilder withLoggingEnabled(boolean enabled) {
        mLoggingEnabled = enabled;
        return this;
    }

    /**
     * Duration of show() and hide(), in milliseconds.
     */
    public SlideUpBuilder withAutoSlideDuration(int duration) {
        mAutoSlideDuration = duration;
        return this;
    }

    public SlideUpBuilder withStartState(SlideUp.State state) {
        mStartState = state;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
