/*
 * Binds one search-result catalog entry into a list row, showing its name and author and resetting
 * the rating bar to zero.
 */
package com.selrovik.creatrix.library.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.LibrarySearchRCatalog;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericViewHolder;

public class SearchViewHoder extends GenericViewHolder {
    private TextView tv_book_name,tv_author_name;
    private RatingBar ratingBar_book;
    public SearchViewHoder(View itemView) {
        super(itemView);

        tv_book_name=itemView.findViewById(R.id.tv_book_name);
        tv_author_name=itemView.findViewById(R.id.tv_author_name);
        ratingBar_book=itemView.findViewById(R.id.ratingBar_book);

    }

    @Override
    public void bindData(Object data) {
        // The cast throws ClassCastException if the adapter hands over any object that is not a
        // LibrarySearchRCatalog.
        LibrarySearchRCatalog catalog = (LibrarySearchRCatalog) data;
        // A null or empty name becomes "", so a recycled row always gets its text overwritten.
        tv_book_name.setText(catalog.getName()==null||catalog.getName().length()==0?"":catalog.getName());
        tv_author_name.setText(catalog.getC_author()==null||catalog.getC_author().length()==0?"":catalog.getC_author());
        // The rating is forced to zero on every bind, so no rating carries over from a recycled
        // row.
        ratingBar_book.setRating(0);
    }
}
