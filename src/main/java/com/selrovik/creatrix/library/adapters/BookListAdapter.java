/*
 * Shows a list of library book records as rows with a cover image, the book name, and issued and
 * return dates. The list passed in is held by reference and indexed directly on each bind, so its
 * size sets the row count. Replacing it through the refresh method rebuilds every row.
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
import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.MyViewHolder> {

    /**
     * Overwritten by the constructor argument, and every row reads whatever list this holds, so it
     * must be non-null before the first layout.
     */
    private List<LibraryBookModel> books = new ArrayList<>();

    public BookListAdapter(List<LibraryBookModel> data) {
        this.books = data;
    }

    /**
     * Swaps in the new list and redraws every row, because no per-item change information is kept;
     * use it after any change in size or order.
     */
    public void OnDataSetChangedBookListAdapter(List<LibraryBookModel> myData) {
        this.books = myData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_book_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(books.get(position));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        Context mContext;
        TextView tvBookName, tvTakenOn, tvReturnedOn;
        ImageView imgBookCover;

        public MyViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvBookName = itemView.findViewById(R.id.tvBookName);
            tvTakenOn = itemView.findViewById(R.id.tvTakenOn);
            tvReturnedOn = itemView.findViewById(R.id.tvReturnedOn);
            imgBookCover = itemView.findViewById(R.id.imgBookCover);
        }

        public void bind(LibraryBookModel responseModel) {
            // Glide shows the placeholder first, then a copy at 70% of the target size, then the
            // full cover; ALL caches both the source and the resized image on disk.
            Glide.with(imgBookCover.getContext())
                    .load(responseModel.getC_book_cover())
                    .thumbnail(0.7f)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(imgBookCover.getContext(), R.drawable.the_last_wild))
                    )
                    .into(imgBookCover);

            tvBookName.setText(responseModel.getName());
            // Label and value are joined by " : ", so a label L and an issued date D show as "L :
            // D", and a null date prints as the text null.
            tvTakenOn.setText(String.format("%s : %s", mContext.getString(R.string.taken_on), responseModel.getC_issued_date()));
            tvReturnedOn.setText(String.format("%s : %s", mContext.getString(R.string.returned_on), responseModel.getC_return_date()));

        }
    }
}
