package com.torvobex.transportmanager.custom_views.charts;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {

    /** An easing curve; usable wherever Android takes a TimeInterpolator. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Accelerates over the first half and decelerates over the second. */
    public static final EasingFunction EaseInOutQuad = input -> {
        // t is input on a 0 to 2 scale. Example: input 0.25 gives 0.125 and input 0.75 gives
        // 0.875, so the curve is symmetric and runs from 0 to 1.
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }
}
