/*
 * Provides AccelerateDecelerateEasing, one shared InterpolatorEasing built at class load from an
 * Android AccelerateDecelerateInterpolator with the argument 12.
 */
package com.ralnenix.ogkit.ui.compose;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;

import com.ralnenix.ogkit.inbox.InterpolatorEasing;

public abstract class AnimationKt {


    public static final InterpolatorEasing AccelerateDecelerateEasing;

    static {
        final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        AccelerateDecelerateEasing = new InterpolatorEasing(12, interpolator);
        new AnticipateOvershootInterpolator();
    }
}
