// Stand-in for ChipView's ChipViewAdapter (ChipView is not served by Maven Central); only the members the app calls.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The chips of a chip view and how each one looks. */
public abstract class ChipViewAdapter {
    private final Context context;
    private final List<Chip> chips = new ArrayList<>();

    public ChipViewAdapter(Context context) {
        this.context = context;
    }

    public Chip getChip(int position) {
        return chips.get(position);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public abstract int getLayoutRes(int position);

    public abstract int getBackgroundColor(int position);

    public abstract int getBackgroundColorSelected(int position);

    public abstract int getBackgroundRes(int position);

    public abstract void onLayout(View view, int position);
}
