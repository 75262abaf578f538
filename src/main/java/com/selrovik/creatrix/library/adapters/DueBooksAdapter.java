/*
 * Lists books that are due back; each row shows a numbered book title and the borrower's name. A
 * tap on any row reports its current adapter position to a shared click listener. The list is held
 * by reference and replaced whole when refreshed.
 */
package com.selrovik.creatrix.library.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class DueBooksAdapter extends RecyclerView.Adapter<DueBooksAdapter.MyViewHolder> {

    private List<LibrarianDueBooksResponse> books = new ArrayList<>();
    private RecyclerViewClickListener listener;

    public DueBooksAdapter(List<LibrarianDueBooksResponse> data, RecyclerViewClickListener listener) {
        this.books = data;
        this.listener = listener;
    }

    public void onDataChanged(List<LibrarianDueBooksResponse> bData) {
        this.books = bData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.librarian_due_book_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(books.get(position), position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvBookTitle, tvStudentName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvStudentName = itemView.findViewById(R.id.tvStudentName);

            // The handler is set once per holder and reads the position at tap time, so it stays
            // correct after the holder is recycled for another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(LibrarianDueBooksResponse model, int index) {
            // Numbering is one-based from the bound position, so the row at position 0 shows "1. "
            // before the title.
            tvBookTitle.setText(String.format("%d. %s", (index + 1), model.getName()));
            tvStudentName.setText(model.getC_user_name());
        }
    }
}
