package com.selrovik.drawview.enums;

/** What a touch on DrawView does: draw with the tool, place a text, or erase. */
public enum DrawingMode {
    DRAW, TEXT, ERASER
}
