package com.melnovik.util;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;

/**
 * Shared-element return transition from the filter dialog back to the FAB, the reverse of
 * MorphFabToDialog: the bounds shrink along the caller's path motion, the background turns from
 * the dialog's colour to the accent colour and the content fades out.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MorphDialogToFab extends ChangeBounds {

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (changeBounds == null || endValues == null) {
            return changeBounds;
        }
        return MorphFabToDialog.morph(endValues.view, changeBounds,
                MorphFabToDialog.backgroundColor(endValues.view),
                MorphFabToDialog.accentColor(endValues.view.getContext()), false);
    }
}
