package com.melnovik.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared-element enter transition from the filter FAB to the filter dialog: the bounds change as in
 * ChangeBounds (along the caller's path motion), the background goes from the accent colour of the
 * FAB to the dialog's own colour, and the dialog's content fades in over the second half.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MorphFabToDialog extends ChangeBounds {

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (changeBounds == null || endValues == null) {
            return changeBounds;
        }
        return morph(endValues.view, changeBounds, accentColor(endValues.view.getContext()),
                backgroundColor(endValues.view), true);
    }

    /**
     * Plays the bounds change together with a background colour change and a fade of the
     * children, then gives the view its own background back.
     */
    static Animator morph(final View view, Animator changeBounds, int fromColor, int toColor,
                          boolean fadeIn) {
        final Drawable originalBackground = view.getBackground();
        ColorDrawable morphBackground = new ColorDrawable(fromColor);
        view.setBackground(morphBackground);

        List<Animator> animators = new ArrayList<>();
        animators.add(changeBounds);
        animators.add(ObjectAnimator.ofArgb(morphBackground, "color", fromColor, toColor));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            long half = changeBounds.getDuration() > 0 ? changeBounds.getDuration() / 2 : 150;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ObjectAnimator fade = fadeIn
                        ? ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f)
                        : ObjectAnimator.ofFloat(child, View.ALPHA, 1f, 0f);
                fade.setDuration(half);
                if (fadeIn) {
                    child.setAlpha(0f);
                    fade.setStartDelay(half);
                }
                animators.add(fade);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackground(originalBackground);
            }
        });
        return set;
    }

    /**
     * The theme's accent colour, which tints the FAB.
     */
    static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.DKGRAY);
        a.recycle();
        return color;
    }

    /**
     * The view's background colour, white unless it has a plain colour background.
     */
    static int backgroundColor(View view) {
        Drawable background = view.getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE;
    }
}
