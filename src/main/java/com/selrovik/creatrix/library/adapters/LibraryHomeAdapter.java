/*
 * Builds the library home screen as a vertical list of categories, each with a title, a see-all
 * link and its own horizontal list of books. Each row's holder creates a BooksAdapter for its
 * category, passes the row position as the parent position, and acts as that adapter's click
 * listener. A book tap therefore arrives as (category position, book position) and is forwarded to
 * the single CategoryClickListener. The see-all link reports only the category position.
 */
package com.selrovik.creatrix.library.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;

import java.util.ArrayList;
import java.util.List;

public class LibraryHomeAdapter extends RecyclerView.Adapter<LibraryHomeAdapter.MyViewHolder> {

    private List<BookCategory> parentList = new ArrayList<>();
    private CategoryClickListener listener;
    private Context mContext;

    public LibraryHomeAdapter(List<BookCategory> data, CategoryClickListener listener, Context mContext) {
        this.parentList = data;
        this.listener = listener;
        this.mContext = mContext;
    }

    public void onMyDataChanged(List<BookCategory> myData) {
        this.parentList = myData;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but rebinds only one row; after a favourite toggle in category 2, only
     * that row is redrawn, so the new list must keep the other rows at the same positions.
     */
    public void notifyDataItemChanged(List<BookCategory> myData, int position) {
        this.parentList = myData;
        notifyItemChanged(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_header_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bind(parentList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements BooksAdapter.BookItemClickListener {
        TextView tvBookCategory, tvSeeAll;
        RecyclerView rvBooks;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvBookCategory = itemView.findViewById(R.id.tvBookCategory);
            tvSeeAll = itemView.findViewById(R.id.tvSeeAll);
            rvBooks = itemView.findViewById(R.id.rvBooks);

            tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeeMore(getAdapterPosition());
                }
            });
        }

        public void bind(BookCategory parentModel, final int position) {
            tvBookCategory.setText(parentModel.getCategory());

            // A new layout manager and adapter are made on every bind because a recycled row may
            // have shown another category.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvBooks.setLayoutManager(layoutManager);
            // The row position is the parent position and is never -1 here, so BooksAdapter uses
            // the card layout.
            BooksAdapter booksAdapter = new BooksAdapter(parentModel.getData(), this, position);
            rvBooks.setAdapter(booksAdapter);
        }

        @Override
        public void onFavoriteClick(int parentPosition, int childPosition) {
            // Child clicks pass straight through with the parent position recorded when this row
            // was bound.
            listener.onFavoriteClick(parentPosition, childPosition);
        }

        @Override
        public void onBookClick(int parentPosition, int childPosition) {
            listener.onBookClick(parentPosition, childPosition);
        }
    }

    public interface CategoryClickListener {
        void onSeeMore(int parentPosition);

        void onFavoriteClick(int parentPosition, int bookPosition);

        void onBookClick(int parentPosition, int bookPosition);
    }
}
