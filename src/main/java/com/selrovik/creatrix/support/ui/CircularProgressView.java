package com.selrovik.creatrix.support.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.selrovik.creatrix.R;

/**
 * <p>A percentage shown as a ring: a faint full circle (the track) and an arc over it from twelve
 * o'clock, clockwise, as long as the percentage (attendance, lesson-plan completion).</p>
 *
 * <p>XML: app:progressColor (default: the theme's colorAccent), app:progressTrackColor (default a light
 * grey), app:progressStrokeWidth (default 4dp).</p>
 */
public class CircularProgressView extends View {
    private static final float MAX_PROGRESS = 100f;
    private static final long ANIMATION_DURATION = 800;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    /** The percentage drawn now (moves towards the one set while animating). */
    private float shownProgress = 0;
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedValue accent = new TypedValue();
        int defaultProgressColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.parseColor("#1E88E5");
        float defaultStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0);
        int progressColor = a.getColor(R.styleable.CircularProgressView_progressColor, defaultProgressColor);
        int trackColor = a.getColor(R.styleable.CircularProgressView_progressTrackColor, Color.parseColor("#1F000000"));
        float strokeWidth = a.getDimension(R.styleable.CircularProgressView_progressStrokeWidth, defaultStroke);
        a.recycle();

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * @param progress the percentage, 0 to 100 (values outside are clamped)
     * @param animate  true to sweep the arc from where it is to the new value, false to jump there
     */
    public void setProgress(float progress, boolean animate) {
        float target = Math.max(0, Math.min(MAX_PROGRESS, progress));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            shownProgress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(shownProgress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // a recycled row must not keep animating off screen: jump to the end value
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = getWidth() - left - getPaddingRight();
        int contentHeight = getHeight() - top - getPaddingBottom();
        float inset = progressPaint.getStrokeWidth() / 2f;
        float radius = Math.min(contentWidth, contentHeight) / 2f - inset;
        if (radius <= 0) {
            return;
        }
        float cx = left + contentWidth / 2f;
        float cy = top + contentHeight / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawOval(arcBounds, trackPaint);
        if (shownProgress > 0) {
            canvas.drawArc(arcBounds, -90f, 360f * shownProgress / MAX_PROGRESS, false, progressPaint);
        }
    }
}
