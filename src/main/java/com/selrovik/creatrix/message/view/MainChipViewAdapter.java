/*
 * Chip adapter that gives every chip the chip_close layout on a light gray background, with zero
 * for the background resource and the selected color. The isMore flag is fixed when the adapter is
 * built and shows or hides the close button on all of its chips alike.
 */
package com.selrovik.creatrix.message.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrovik.creatrix.R;
import com.plumillonforge.android.chipview.ChipViewAdapter;

public class MainChipViewAdapter extends ChipViewAdapter {

    /**
     * One value for the whole adapter, not a per-chip setting.
     */
    private boolean isMore;

    public MainChipViewAdapter(Context context, boolean isMore) {
        super(context);
        this.isMore = isMore;
    }

    @Override
    public int getLayoutRes(int position) {
        Tag tag = (Tag) getChip(position);
        return R.layout.chip_close;
    }

    @Override
    public int getBackgroundColor(int position) {
        Tag tag = (Tag) getChip(position);
        return getColor(R.color.lightgray);
    }

    @Override
    public int getBackgroundRes(int position) {
        return 0;
    }

    @Override
    public int getBackgroundColorSelected(int position) {
        return 0;
    }

    @Override
    public void onLayout(View view, int position) {
        // The chip is fetched but not used; visibility depends only on the adapter-wide flag.
        Tag tag = (Tag) getChip(position);
        // The close button is hidden for "more" chips
        if (isMore)
            ((ImageView) view.findViewById(android.R.id.closeButton)).setVisibility(View.GONE);
        else
            ((ImageView) view.findViewById(android.R.id.closeButton)).setVisibility(View.VISIBLE);
    }
}
