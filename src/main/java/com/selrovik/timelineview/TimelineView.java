/*
 * Draws one row of a vertical timeline: a marker centred horizontally, a line from the top edge
 * down to just above it, and one from just below it to the bottom edge. getTimeLineViewType gives
 * a row's kind from its position, and initLine turns that kind into which lines show; the line
 * color setters reapply a kind too. onMeasure asks for markerSize plus padding, and onDraw clamps
 * the marker to the view's smaller side. Setters redraw through invalidate, except setMarkerSize,
 * which calls requestLayout.
 */
package com.selrovik.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's timeline column (the schedule's rows): a marker with a line above it to the previous row and a line
 * below it to the next one. The first row has no line above, the last none below, a lone row neither.
 */
public class TimelineView extends View {

    /**
     * Kinds read by initLine: NORMAL draws both lines, START only the lower one, END only the
     * upper one, ONLY_ONE neither.
     */
    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLY_ONE = 3;
    /**
     * Only this lineStyle value dashes the lines; any other value draws them solid.
     */
    private static final int LINE_STYLE_DASHED = 1;

    private Drawable marker;
    /**
     * Wanted marker side in pixels, used by onMeasure; onDraw shrinks it to fit the view.
     */
    private int markerSize = 48;
    private int markerColor;
    private boolean markerInCenter = true;
    private int linePadding;
    private int lineWidth = 4;
    /**
     * These and markerColor start at 0, fully transparent as ARGB, so nothing shows in that color
     * until one is set.
     */
    private int startLineColor;
    private int endLineColor;
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;
    private int lineStyle;
    private int lineStyleDashLength = 8;
    private int lineStyleDashGap = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The row's kind by its place in a list of total rows. */
    public static int getTimeLineViewType(int position, int total) {
        // The total check comes first, so a lone row at position 0 is ONLY_ONE, not START; with
        // total 3, positions 0, 1 and 2 give START, NORMAL and END.
        if (total == 1) return ONLY_ONE;
        if (position == 0) return START;
        if (position == total - 1) return END;
        return NORMAL;
    }

    /** Which lines the row draws, by its kind. */
    public void initLine(int viewType) {
        drawStartLine = viewType == NORMAL || viewType == END;
        drawEndLine = viewType == NORMAL || viewType == START;
        invalidate();
    }

    public void setMarker(Drawable marker, int color) {
        // mutate keeps the color filter off other drawables loaded from the same resource;
        // setMarkerColor then applies the filter and redraws.
        this.marker = marker == null ? null : marker.mutate();
        setMarkerColor(color);
    }

    public void setLinePadding(int padding) {
        linePadding = padding;
        invalidate();
    }

    public void setLineWidth(int width) {
        lineWidth = width;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        initLine(viewType);
    }

    public int getMarkerSize() {
        return markerSize;
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        requestLayout();
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
        // SRC_IN keeps the drawable's alpha shape and paints its pixels in markerColor.
        if (marker != null) marker.setColorFilter(markerColor, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    public boolean isMarkerInCenter() {
        return markerInCenter;
    }

    public void setMarkerInCenter(boolean markerInCenter) {
        this.markerInCenter = markerInCenter;
        invalidate();
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    public int getLineStyleDashLength() {
        return lineStyleDashLength;
    }

    public void setLineStyleDashLength(int lineStyleDashLength) {
        this.lineStyleDashLength = lineStyleDashLength;
        invalidate();
    }

    public int getLineStyleDashGap() {
        return lineStyleDashGap;
    }

    public void setLineStyleDashGap(int lineStyleDashGap) {
        this.lineStyleDashGap = lineStyleDashGap;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = markerSize + getPaddingLeft() + getPaddingRight();
        int height = markerSize + getPaddingTop() + getPaddingBottom();
        // With markerSize 48 and 8 px padding on each side, both directions want 64; resolveSize
        // gives an EXACTLY spec's size instead and caps the value at an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 40 by 120 view clamps a 48 marker to 40, at left 0 and, when markerInCenter, top 40;
        // padding doesn't shift left.
        int size = Math.min(markerSize, Math.min(getWidth(), getHeight()));
        int left = (getWidth() - size) / 2;
        int top = markerInCenter ? (getHeight() - size) / 2 : getPaddingTop();
        float x = getWidth() / 2f;
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(lineStyle == LINE_STYLE_DASHED
                ? new DashPathEffect(new float[]{lineStyleDashLength, lineStyleDashGap}, 0) : null);
        if (drawStartLine) {
            paint.setColor(startLineColor);
            // In that 120 px example with linePadding 4, the upper line runs from 0 to 36 and the
            // lower one from 84 to 120.
            canvas.drawLine(x, 0, x, top - linePadding, paint);
        }
        if (drawEndLine) {
            paint.setColor(endLineColor);
            canvas.drawLine(x, top + size + linePadding, x, getHeight(), paint);
        }
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        } else {
            // Fill and no dash, or the circle would be an outlined, dashed ring.
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(markerColor);
            canvas.drawCircle(x, top + size / 2f, size / 2f, paint);
        }
    }
}
