package com.selrovik.creatrix.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows its first lines (android:maxLines, 3 when not set) and expands to the whole
 * text and back with a height animation. isExpanded() gives the state reached when the animation
 * ends, so right after toggle() it still gives the state before it.
 */
public class CreatrixExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;
    private static final long ANIMATION_DURATION = 300;

    private final int collapsedMaxLines;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean expanded;
    private boolean animating;

    public CreatrixExpandableTextView(Context context) {
        this(context, null);
    }

    public CreatrixExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CreatrixExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        collapsedMaxLines = (maxLines > 0 && maxLines != Integer.MAX_VALUE) ? maxLines : DEFAULT_COLLAPSED_LINES;
        setMaxLines(collapsedMaxLines);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Expands a collapsed view and collapses an expanded one; ignored while animating.
     */
    public void toggle() {
        if (animating) {
            return;
        }
        final boolean expanding = !expanded;
        final int startHeight = getHeight();
        setMaxLines(expanding ? Integer.MAX_VALUE : collapsedMaxLines);
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int endHeight = getMeasuredHeight();
        // the whole text stays laid out while the view shrinks
        setMaxLines(Integer.MAX_VALUE);

        animating = true;
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setInterpolator(interpolator);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = expanding;
                animating = false;
                setMaxLines(expanding ? Integer.MAX_VALUE : collapsedMaxLines);
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
            }
        });
        animator.start();
    }
}
