// Stand-in for the SlideUp library (com.mancj.slideup), which is not served: a panel view that
// slides in from one edge and back out, with a listener and a start state. Only the members
// BookedEventDetailsActivity uses.
package com.mancj.slideup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.List;

public class SlideUp {

    private static final String TAG = "SlideUp";

    /**
     * Where the panel rests: shown in place, or slid out of sight behind its start edge.
     */
    public enum State {
        HIDDEN, SHOWED
    }

    /**
     * Listeners of a panel.
     */
    public interface Listener {

        /**
         * Told how far the panel is slid out (100 = hidden, 0 = shown) and when it shows or hides.
         */
        interface Events extends Listener {
            void onSlide(float percent);

            void onVisibilityChanged(int visibility);
        }
    }

    private final View mView;
    private final List<Listener> mListeners;
    private final int mStartGravity;
    private final boolean mLoggingEnabled;
    private final long mAutoSlideDuration;
    private State mState;
    private ValueAnimator mAnimator;

    SlideUp(SlideUpBuilder builder) {
        mView = builder.mView;
        mListeners = builder.mListeners;
        mStartGravity = builder.mStartGravity;
        mLoggingEnabled = builder.mLoggingEnabled;
        mAutoSlideDuration = builder.mAutoSlideDuration;
        mState = builder.mStartState;
        if (mState == State.HIDDEN) {
            mView.setVisibility(View.GONE);
            mView.post(new Runnable() {
                @Override
                public void run() {
                    if (mState == State.HIDDEN) {
                        mView.setTranslationY(hiddenTranslation());
                    }
                }
            });
        } else {
            mView.setVisibility(View.VISIBLE);
            mView.setTranslationY(0);
        }
    }

    /**
     * Slides the panel into place.
     */
    public void show() {
        mState = State.SHOWED;
        mView.setVisibility(View.VISIBLE);
        notifyVisibility(View.VISIBLE);
        animateTo(0f, null);
    }

    /**
     * Slides the panel out behind its start edge, then hides it.
     */
    public void hide() {
        mState = State.HIDDEN;
        animateTo(hiddenTranslation(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mState == State.HIDDEN) {
                    mView.setVisibility(View.GONE);
                    notifyVisibility(View.GONE);
                }
            }
        });
    }

    private float hiddenTranslation() {
        int height = mView.getHeight();
        return mStartGravity == Gravity.TOP ? -height : height;
    }

    private void animateTo(final float target, Animator.AnimatorListener endListener) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mView.getTranslationY(), target);
        mAnimator.setDuration(mAutoSlideDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mView.setTranslationY(value);
                int height = mView.getHeight();
                float percent = height == 0 ? (target == 0f ? 0f : 100f) : Math.abs(value) * 100f / height;
                notifySlide(percent);
            }
        });
        if (endListener != null) {
            mAnimator.addListener(endListener);
        }
        log("slide to " + target);
        mAnimator.start();
    }

    private void notifySlide(float percent) {
        for (Listener listener : mListeners) {
            if (listener instanceof Listener.Events) {
                ((Listener.Events) listener).onSlide(percent);
            }
        }
    }

    private void notifyVisibility(int visibility) {
        log("visibility " + visibility);
        for (Listener listener : mListeners) {
            if (listener instanceof Listener.Events) {
                ((Listener.Events) listener).onVisibilityChanged(visibility);
            }
        }
    }

    private void log(String message) {
        if (mLoggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
