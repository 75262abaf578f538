/*
 * Binds a list of returned books to rows that show the title, author, publisher, taken and
 * returned dates, the user's own rating, the catalog rating and the cover. A tap anywhere on a row
 * goes to the shared BookDueAdapter.BookItemClickListener as onBookClick with isDue false. The
 * list is replaced through MyDataSetChanged.
 */
package com.selrovik.creatrix.library.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.BookModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryAdapter extends RecyclerView.Adapter<BookHistoryAdapter.MyViewHolder> {

    /**
     * Held by reference; MyDataSetChanged swaps it, and getItemCount needs it to be non-null.
     */
    private List<BookModel> books = new ArrayList<>();
    private BookDueAdapter.BookItemClickListener listener;

    public BookHistoryAdapter(List<BookModel> books, BookDueAdapter.BookItemClickListener listener){
        this.books = books;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.library_historybook_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Passes the row's own context for string resources and Glide.
        holder.bind(books.get(position), holder.itemView.getContext());
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Swaps the list and redraws all rows.
     */
    public void MyDataSetChanged(List<BookModel> books){
        this.books = books;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvBookTitle, tvAuthor, tvPublisher, tvTakenDate, tvDueDate, tvYourRating, tvRating;
        ImageView imgBookCover;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvAuthor = itemView.findViewById(R.id.tvAuthor);
            tvPublisher = itemView.findViewById(R.id.tvPublisher);
            tvTakenDate = itemView.findViewById(R.id.tvTakenDate);
            tvDueDate = itemView.findViewById(R.id.tvDueDate);
            tvYourRating = itemView.findViewById(R.id.tvYourRating);
            imgBookCover = itemView.findViewById(R.id.imgBookCover);
            tvRating = itemView.findViewById(R.id.tvRating);

            // The whole row is one click target; isDue false marks the click as coming from
            // history.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookClick(getAdapterPosition(), false);
                }
            });
        }

        /**
         * Unlike BookDueAdapter.bind, there is no null check, so the model must be non-null.
         */
        public void bind(BookModel model, Context context){
            tvBookTitle.setText(model.getName());
            tvAuthor.setText(model.getC_author());
            tvPublisher.setText(model.getC_publisher());
            tvTakenDate.setText(String.format("%s : %s",context.getString(R.string.taken_on), model.getC_issued_date()));
            tvDueDate.setText(String.format("%s : %s", context.getString(R.string.returned_on), model.getC_return_date()));
            // %d needs an integral value at runtime; for a rating of 4 the row reads the
            // your_ratings string followed by "4".
            tvYourRating.setText(String.format("%s %d", context.getString(R.string.your_ratings), model.getC_user_rating()));
            // The catalog rating is always shown here, even when it is 0.
            tvRating.setText(String.format("%s", model.getC_catalog_rating()));

            // Same Glide setup as the due list: a 0.7 preview first, full disk caching and the
            // placeholder cover.
            Glide.with(context).load(model.getC_book_cover()).thumbnail(0.7f)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.the_last_wild)))
                    .into(imgBookCover);
        }
    }
}
