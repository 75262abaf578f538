/*
 * Declares one no-argument callback for reporting a tab selection.
 */
package com.selrovik.creatrix.calendar.view;

public interface OnTabSelectedListener {
    public void onTabSelectedListener();
}
