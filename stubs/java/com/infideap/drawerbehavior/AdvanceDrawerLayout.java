// Stand-in for drawer-behavior's AdvanceDrawerLayout (not served from Maven Central): a DrawerLayout that shrinks and lifts its content while a drawer opens.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.Map;

public class AdvanceDrawerLayout extends DrawerLayout {
    private final Map<Integer, float[]> settings = new HashMap<>(); // gravity -> {scale, elevation, radius}
    private float contrastThreshold;

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float offset) {
                float[] s = settings.get(((LayoutParams) drawerView.getLayoutParams()).gravity);
                View content = getChildAt(0);
                if (s == null || content == null || content == drawerView) return;
                float scale = 1f - (1f - s[0]) * offset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                content.setElevation(s[1] * offset);
            }
        });
    }

    private float[] of(int gravity) {
        return settings.computeIfAbsent(gravity, g -> new float[]{1f, 0f, 0f});
    }

    public void setViewScale(int gravity, float scale) {
        of(gravity)[0] = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        of(gravity)[1] = elevation;
    }

    /**
     * The radius is stored but never drawn here, while the library rounds the corners of the
     * content.
     */
    public void setRadius(int gravity, float radius) {
        of(gravity)[2] = radius;
    }

    public void setViewScrimColor(int gravity, int color) {
        setScrimColor(color);
    }

    public void setContrastThreshold(float contrastThreshold) {
        this.contrastThreshold = contrastThreshold;
    }
}
