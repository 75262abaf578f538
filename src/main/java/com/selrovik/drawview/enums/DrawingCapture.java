package com.selrovik.drawview.enums;

/** What DrawView.createCapture gives back. */
public enum DrawingCapture {
    BITMAP
}
