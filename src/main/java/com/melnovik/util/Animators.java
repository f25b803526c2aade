/*
 * Builds looping ValueAnimators that drive determinate ProgressBars. The primary builder counts an
 * int from 0 to 150 and pushes each value into every bar's progress. The second builder reuses
 * that animator and adds a listener for secondary progress, so both listeners run on each frame.
 * Callers must call start(), and the animation never ends on its own, so it runs until cancel().
 */
package com.melnovik.util;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class Animators {

    private Animators() {
    }

    public static ValueAnimator makeDeterminateCircularPrimaryProgressAnimator(final ProgressBar[]
                                                                                       progressBars) {
        // The run is linear over 6000 ms, so the value rises by 25 per second and is 75 at 3000
        // ms. With the default restart repeat mode it drops back to 0 at the end of each cycle.
        ValueAnimator anim = ValueAnimator.ofInt(0, 150);
        TimeInterpolator interpolator = new LinearInterpolator();
        anim.setDuration(6000l);
        anim.setInterpolator(interpolator);
        anim.setRepeatCount(ValueAnimator.INFINITE);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every bar in the array gets the same value, and an empty array leaves the
                // listener with nothing to do.
                int value = (int) animation.getAnimatedValue();
                for (ProgressBar progressBar: progressBars){
                    progressBar.setProgress(value);
                }
            }
        });

        return anim;
    }

    public static ValueAnimator makeDeterminateCircularPrimaryAndSecondaryProgressAnimator(final
    ProgressBar[] progressBars) {
        ValueAnimator anim = makeDeterminateCircularPrimaryProgressAnimator(progressBars);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                // Update secondary progress at 1.25x the rate of the primary progress
                int secondaryProgress = Math.round(value * 1.25f);
                // For example, value 75 gives round(93.75) = 94, and the top value 150 gives
                // round(187.5) = 188. Secondary progress therefore stays ahead of primary
                // everywhere except at 0.
                for (ProgressBar progressBar: progressBars){
                    progressBar.setSecondaryProgress(secondaryProgress);
                }
            }
        });

        return anim;
    }
}
