package com.selrovik.creatrix.support.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selrovik.creatrix.R;

/**
 * <p>An ImageView (AppCompat's, so app:srcCompat works) that shows its image cropped to a circle, with
 * an optional ring around it (profile pictures). Any drawable works, also the ones Glide sets
 * (placeholders, cross-fades): the view draws the image as an ImageView would (center-crop unless
 * android:scaleType says otherwise) through a circular mask, then the ring.</p>
 *
 * <p>XML: app:circleBorderWidth (dimension, default 0: no ring), app:circleBorderColor (default
 * black).</p>
 */
public class CircleImageView extends AppCompatImageView {
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF layerBounds = new RectF();

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_circleBorderWidth, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_circleBorderColor, DEFAULT_BORDER_COLOR);
        boolean scaleTypeGiven = a.hasValue(R.styleable.CircleImageView_android_scaleType);
        a.recycle();

        if (!scaleTypeGiven) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        maskPaint.setColor(Color.BLACK);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * @param borderColor colour of the ring (an ARGB value, not a resource id)
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = getWidth() - left - getPaddingRight();
        int contentHeight = getHeight() - top - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float cx = left + contentWidth / 2f;
        float cy = top + contentHeight / 2f;
        float outerRadius = Math.min(contentWidth, contentHeight) / 2f;
        float imageRadius = outerRadius - borderWidth;

        if (getDrawable() != null && imageRadius > 0) {
            // the circle is drawn in a layer, then the image in a second layer that keeps only what lies
            // over the circle (SRC_IN) when it is merged down
            layerBounds.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius);
            int count = canvas.saveLayer(layerBounds, null);
            canvas.drawCircle(cx, cy, imageRadius, maskPaint);
            canvas.saveLayer(layerBounds, imagePaint);
            super.onDraw(canvas);
            canvas.restoreToCount(count);
        }
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, outerRadius - borderWidth / 2f, borderPaint);
        }
    }
}
