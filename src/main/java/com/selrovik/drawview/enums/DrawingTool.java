package com.selrovik.drawview.enums;

/** The shape a DRAW move makes, in the order the exam screens list them. */
public enum DrawingTool {
    PEN, LINE, ARROW, RECTANGLE, CIRCLE, ELLIPSE
}
