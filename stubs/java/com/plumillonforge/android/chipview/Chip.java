// Stand-in for ChipView's Chip (ChipView is not served by Maven Central); only the members the app calls.
package com.plumillonforge.android.chipview;

public interface Chip {
    String getText();
}
