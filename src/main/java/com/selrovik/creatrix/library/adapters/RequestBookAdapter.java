/*
 * Lists book requests as swipeable rows, each with a cover, title, author, rating, availability,
 * issue and due dates, and either days left or days overdue. Dragging a row from its right edge
 * pulls out a hidden panel. Tapping reject or approve closes the row and reports its position to
 * the BookRequestListener. The swipe base adapter tracks open rows through mItemManger, which
 * needs each row bound with its position and the SwipeLayout's view id.
 */
package com.selrovik.creatrix.library.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RequestBookAdapter extends RecyclerSwipeAdapter<RequestBookAdapter.MyViewHolder> {

    private List<LibraryBookModel> bookList = new ArrayList<>();
    private BookRequestListener listener;

    public RequestBookAdapter(List<LibraryBookModel> data, BookRequestListener listener) {
        this.bookList = data;
        this.listener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_request_swipe_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bind(bookList.get(position));
        // Registers this row with the swipe item manager under its position, so the open or closed
        // state follows the position rather than the recycled view.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;
        TextView tvReject, tvApprove, tvBookAuthor, tvBookTitle, tvRating, tvDateRemainingLabel, tvDateRemaining, tvDueDate, tvTakenDate;
        ImageView ivBookThumbnail;
        LinearLayout llRatingBadge;
        TextView tvAvailability;

        private Context mContext;
        private SwipeLayout.SwipeListener swipeListener;

        public MyViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            tvReject = itemView.findViewById(R.id.tvReject);
            tvApprove = itemView.findViewById(R.id.tvApprove);
            tvBookAuthor = itemView.findViewById(R.id.tvBookAuthor);
            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvDateRemainingLabel = itemView.findViewById(R.id.tvDateRemainingLabel);
            tvDateRemaining = itemView.findViewById(R.id.tvDateRemaining);
            tvDueDate = itemView.findViewById(R.id.tvDueDate);
            tvTakenDate = itemView.findViewById(R.id.tvTakenDate);
            ivBookThumbnail = itemView.findViewById(R.id.ivBookThumbnail);
            llRatingBadge = itemView.findViewById(R.id.llRatingBadge);
            tvAvailability = itemView.findViewById(R.id.tvAvailability);
            mContext = itemView.getContext();
        }

        public void bind(final LibraryBookModel bookModel) {
            tvBookTitle.setText(bookModel.getName());
            tvBookAuthor.setText(bookModel.getC_author());
            tvRating.setText(bookModel.getC_catalog_rating());
            // Here the rating is text: a null or empty value hides the badge, and any other text,
            // even "0", shows it.
            llRatingBadge.setVisibility(TextUtils.isEmpty(bookModel.getC_catalog_rating()) ? View.GONE : View.VISIBLE);
            Glide.with(mContext)
                    .load(bookModel.getC_book_cover())
                    .thumbnail(0.7f)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(mContext, R.drawable.the_last_wild))
                    ).into(ivBookThumbnail);

            // Overdue 0 means the book is not late, so the due-day count is shown. Overdue 0 with
            // due 4 shows the date_remaining label with 4; overdue 2 shows the over_due label with
            // 2 whatever the due count is.
            if (bookModel.getC_overdue_day() == 0) {
                tvDateRemainingLabel.setText(R.string.date_remaining);
                // Formatting with Locale.getDefault() uses the device locale's digits.
                tvDateRemaining.setText(String.format(Locale.getDefault(), "%d", bookModel.getC_due_day()));
            } else {
                tvDateRemainingLabel.setText(R.string.over_due);
                tvDateRemaining.setText(String.format(Locale.getDefault(), "%d", bookModel.getC_overdue_day()));
            }

            // The taken and due lines use a single space between label and date.
            tvTakenDate.setText(String.format("%s %s", mContext.getString(R.string.taken_on), bookModel.getC_issued_date()));
            tvDueDate.setText(String.format("%s %s", mContext.getString(R.string.due_on), bookModel.getC_due_date()));

            String availabilityText = mContext.getString(R.string.availability) + " " + bookModel.getC_available() + "/" + bookModel.getC_total();
            tvAvailability.setText(availabilityText);
            // Weight is reset on every bind because the view may be recycled.
            tvAvailability.setTypeface(null, Typeface.NORMAL);

            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Attaches bottom_wrapper as the panel revealed by a drag from the right edge; PullOut
            // slides it in beside the surface.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.bottom_wrapper));

            // The previous bind's listener is removed before the new one is added, so listeners
            // don't pile up on a recycled row.
            swipeLayout.removeSwipeListener(swipeListener);
            swipeListener = new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            };
            swipeLayout.addSwipeListener(swipeListener);

            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            tvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing first returns the row to its resting state before the listener is
                    // told.
                    swipeLayout.close();
                    // The position is read at tap time, so it reflects moves since the bind, and
                    // it can be RecyclerView.NO_POSITION during removal.
                    listener.onReject(getAdapterPosition());
                }
            });
            tvApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close();
                    listener.onAccept(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Swaps the list and redraws all rows; this method does not close rows that are open.
     */
    public void OnDataSetChanged(List<LibraryBookModel> myData) {
        this.bookList = myData;
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, which the item manager uses to find the layout
        // inside each row view.
        return R.id.swipe;
    }
}
