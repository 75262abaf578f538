// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie (or ring, with a hole) drawn as coloured slices,
// each with its value and label, and the centre text in the hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    /**
     * Stored only: touch never rotates this pie, unlike the library's drag rotation.
     */
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) total += Math.abs(e.getValue());
        return total;
    }

    private RectF circle() {
        float size = Math.min(getWidth(), getHeight()) - dp(8f);
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getValues();
        float total = total(entries);
        RectF box = circle();
        float radius = box.width() / 2f;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        // Highlighted slices are drawn like the others, not shifted out as the library draws them.
        for (int i = 0; i < entries.size() && total > 0f; i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            // Slice space is taken off each slice's sweep as degrees here, whereas the library's
            // slice space is a distance between slices.
            canvas.drawArc(box, angle, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * holeRadius / 100f, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
        for (int i = 0; i < entries.size() && total > 0f; i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = box.centerX() + (float) Math.cos(middle) * labelRadius;
            float y = box.centerY() + (float) Math.sin(middle) * labelRadius;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                paint.setColor(data.getValueTextColor());
                paint.setTypeface(data.getValueTypeface());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler), x, y, paint);
            }
            if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                paint.setColor(entryLabelColor);
                paint.setTypeface(entryLabelTypeface);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(dp(centerTextSize));
            // The centre text is split only at line breaks and is not wrapped to fit the hole,
            // unlike the library, which lays it out within the hole.
            String[] lines = centerText.toString().split("\n");
            float y = box.centerY() - (lines.length - 1) * paint.getTextSize() / 2f;
            for (String line : lines) {
                canvas.drawText(line.trim(), box.centerX(), y, paint);
                y += paint.getTextSize();
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        List<PieEntry> entries = data.getDataSet().getValues();
        float total = total(entries);
        RectF box = circle();
        float dx = x - box.centerX();
        float dy = y - box.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = box.width() / 2f;
        if (total <= 0f || distance > radius || (drawHole && distance < radius * holeRadius / 100f)) return null;
        float touched = (float) Math.toDegrees(Math.atan2(dy, dx));
        float from = ((touched - rotationAngle) % 360f + 360f) % 360f;
        float angle = 0f;
        for (int i = 0; i < entries.size(); i++) {
            angle += Math.abs(entries.get(i).getValue()) / total * 360f;
            if (from <= angle) return new Highlight(i, entries.get(i).getValue(), 0);
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        return data.getDataSet().getValues().get((int) h.getX());
    }
}
