// Stand-in for MPAndroidChart (com.github.mikephil.charting): easing curves; charts take them but draw at once.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        return t < 1f ? 0.5f * t * t : -0.5f * ((t - 1f) * (t - 3f) - 1f);
    };

    public enum EasingOption {
        EaseInQuad, EaseOutQuad
    }
}
