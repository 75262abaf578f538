/*
 * Displays catalog books either as grid cells or as cards inside a category row, and reports taps
 * with both the category position and the book's own position. The parentPosition given at
 * construction picks the layout and is repeated in every click callback, so one listener can tell
 * nested lists apart. Each bind fills in the title, author, availability or e-book text, rating
 * badge, cover and favourite icon. Clicks on the thumbnail, details block and bottom area go to
 * the book callback, and clicks on the heart icon go to the favourite callback.
 */
package com.selrovik.creatrix.library.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BookItemViewHolder> {

    private List<BookModel> data = new ArrayList<>();
    private BookItemClickListener listener;
    /**
     * Category index of the enclosing row, or -1 for the standalone grid; it is passed unchanged
     * to the listener.
     */
    private int parentPosition;

    public BooksAdapter(List<BookModel> data, BookItemClickListener listener, int parentPosition) {
        this.data = data;
        this.listener = listener;
        this.parentPosition = parentPosition;
    }

    @Override
    public BookItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // -1 selects the grid layout; any other value, such as a category index of 0 or more,
        // selects the card layout.
        if (parentPosition == -1)
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_grid_item, parent, false);
        else
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item_card, parent, false);

        return new BookItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BookItemViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the whole list and redraws all items; the held list is the caller's own object, not
     * a copy.
     */
    public void myDataChanged(List<BookModel> myData) {
        this.data = myData;
        notifyDataSetChanged();
    }


    public class BookItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context mContext;
        TextView tvBookAuthor, tvBookTitle, tvAvailability, tvRating;
        ImageView ivBookThumbnail, ivFavorite;
        LinearLayout llBookType, llRatingBadge, llBottomView, llBookDetails;


        public BookItemViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvBookAuthor = itemView.findViewById(R.id.tvBookAuthor);
            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvAvailability = itemView.findViewById(R.id.tvAvailability);
            tvRating = itemView.findViewById(R.id.tvRating);
            ivBookThumbnail = itemView.findViewById(R.id.ivBookThumbnail);
            ivFavorite = itemView.findViewById(R.id.imgFavorite);
            llBookType = itemView.findViewById(R.id.llBookType);
            llRatingBadge = itemView.findViewById(R.id.llRatingBadge);
            llBottomView = itemView.findViewById(R.id.llBottomView);
            llBookDetails = itemView.findViewById(R.id.llBookDetails);
        }

        public void bind(BookModel model) {
            // A null entry returns early and leaves the recycled views showing whatever the
            // previous book put there.
            if (model == null) return;

            tvBookTitle.setText(model.getName());
            tvBookAuthor.setText(model.getC_author());

            String ebook = mContext.getString(R.string.read_ebook);

            // The type strip is hidden only for access type 1 and shown for every other value,
            // including 2.
            llBookType.setVisibility(model.getC_item_access_type() == 1 ? View.GONE : View.VISIBLE);

            // Access type 2 is an e-book
            if (model.getC_item_access_type() == 2) {
                tvAvailability.setText(ebook);
                tvAvailability.setTypeface(null, Typeface.BOLD);
            } else {
                // Other items show stock as available over total; 3 available of 5 gives the
                // availability label followed by " 3/5".
                String availabilityText = mContext.getString(R.string.availability) + " " + model.getC_available() + "/" + model.getC_total();
                tvAvailability.setText(availabilityText);
                // Normal weight is set again because a recycled view may still be bold from an
                // e-book row.
                tvAvailability.setTypeface(null, Typeface.NORMAL);
            }
            tvRating.setText(String.format("%s", model.getC_catalog_rating()));
            // A rating of 0 counts as unrated, so the badge is hidden even though its text was
            // already set.
            llRatingBadge.setVisibility((model.getC_catalog_rating() != 0) ? View.VISIBLE : View.GONE);
            Glide.with(mContext)
                    .load(model.getC_book_cover())
                    .thumbnail(0.7f)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(mContext, R.drawable.the_last_wild))
                    ).into(ivBookThumbnail);

            // Both branches set an image, so a recycled row never keeps the previous book's heart
            // state.
            ivFavorite.setImageResource(model.isFavorite() ? R.drawable.ic_action_like : R.drawable.ic_action_like_outline);

            //Set Click handler
            ivBookThumbnail.setOnClickListener(this);
            ivFavorite.setOnClickListener(this);
            llBottomView.setOnClickListener(this);
            llBookDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder itself listens on all four views, so the click is sorted by view id.
            switch (v.getId()) {
                case R.id.imgFavorite:
                    // getAdapterPosition gives the book's current index in this adapter, and can
                    // be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onFavoriteClick(parentPosition, getAdapterPosition());
                    break;
                case R.id.ivBookThumbnail:
                case R.id.llBottomView:
                case R.id.llBookDetails:
                    // The thumbnail, bottom bar and details block all count as opening the book.
                    listener.onBookClick(parentPosition, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * LibraryHomeAdapter's row holder implements this and forwards both calls to its own listener.
     */
    public interface BookItemClickListener {
        void onFavoriteClick(int parentPosition, int childPosition);

        void onBookClick(int parentPosition, int childPosition);
    }
}
