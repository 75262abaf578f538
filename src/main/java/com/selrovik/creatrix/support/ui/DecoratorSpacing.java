/*
 * Adds fixed spacing around each RecyclerView item, applying the four constructor offsets
 * unchanged whatever the item's position.
 */
package com.selrovik.creatrix.support.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DecoratorSpacing extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottm;

    /**
     * <p>To adjust the item spacing</p>
     *
     * @param left
     * @param top
     * @param right
     * @param bottm
     */
    public DecoratorSpacing(int left, int top, int right, int bottm) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottm = bottm;

    }

    /**
     * Offsets are in pixels. For example, DecoratorSpacing(8,0,8,0) gives 8px on each side, and
     * neighbouring items' gaps add up, so columns end up 16px apart.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.top = top;
        outRect.bottom = bottm;
    }
}
