/*
 * Holds a category header row in an expandable list, shows the category name, and keeps taps on
 * the row from expanding or collapsing its children.
 */
package com.selrovik.creatrix.library.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class BookHeaderViewHolder extends ParentViewHolder {

    TextView tvBookCategory, tvSeeAll;

    public BookHeaderViewHolder(View itemView) {
        super(itemView);

        tvBookCategory = itemView.findViewById(R.id.tvBookCategory);
        tvSeeAll = itemView.findViewById(R.id.tvSeeAll);

        tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Only the category name is bound; tvSeeAll keeps its layout text.
     */
    public void bind(BookCategory category){
        tvBookCategory.setText(category.getCategory());
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }
}
