package com.selrovik.drawview.dictionaries;

import android.graphics.Paint;
import android.graphics.Path;

import com.selrovik.drawview.enums.DrawingMode;
import com.selrovik.drawview.enums.DrawingTool;

/** One move on a DrawView: its paint, tool and mode, where it starts and ends, its pen path or its text. */
public class DrawMove {
    public final Paint paint;
    public final DrawingTool tool;
    public final DrawingMode mode;
    public final float startX;
    public final float startY;
    public float endX;
    public float endY;
    public final Path path = new Path();
    public String text;

    public DrawMove(Paint paint, DrawingTool tool, DrawingMode mode, float x, float y) {
        this.paint = paint;
        this.tool = tool;
        this.mode = mode;
        this.startX = this.endX = x;
        this.startY = this.endY = y;
        path.moveTo(x, y);
    }
}
