/*
 * Shows a reader's borrowed books as swipeable rows, each with title, author, optional rating
 * badge, cover, days left or days overdue, dates and copy availability. Swiping from the right
 * reveals renew and return actions; tapping one closes the swipe and opens an inline form, with at
 * most one form showing at a time. The confirm buttons report the row's adapter position to the
 * BookResponseListener, and the return button also sends the fine type, amount and comments. The
 * adapter keeps the list reference it is given and redraws every row when it is replaced.
 */
package com.selrovik.creatrix.library.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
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

public class StudentBookAdapter extends RecyclerSwipeAdapter<StudentBookAdapter.MyViewHolder> {
    private List<LibraryBookModel> bookList = new ArrayList<>();
    private BookResponseListener listener;
/**
 * The list is stored by reference, not copied, so later changes to it by the caller show up on the
 * next redraw.
 */
public StudentBookAdapter(List<LibraryBookModel> bookList, BookResponseListener listener){
this.bookList = bookList;
this.listener = listener;
}

    @Override
    public StudentBookAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_swipe_row,parent,false);
    return new StudentBookAdapter.MyViewHolder(view);
}

    @Override
    public void onBindViewHolder(StudentBookAdapter.MyViewHolder holder, int position) {
        holder.bind(bookList.get(position));
        // Hands the row to the swipe library's item manager so it can track the open or closed
        // state of this position's swipe layout.
        mItemManger.bindView(holder.itemView,position);
}

    /**
     * Swaps in the new list reference and redraws every row, which rebinds and resets every form.
     */
    public void OnDataSetChanged(List<LibraryBookModel> list){
    this.bookList = list;
    notifyDataSetChanged();
}

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    /**
     * Must match the SwipeLayout id in book_swipe_row that the holder looks up, or the library
     * cannot find each row's swipe layout.
     */
    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvReturn, tvRenew, tvDueDate, tvTakenDate, tvBookTitle, tvBookAuthor, tvRating,
                tvDateRemainingLabel, tvDateRemaining, tvAvailability, tvNextDueDate,tvFineType;

        ImageView ivBookThumbnail;

        SwipeLayout swipeLayout;
        SwipeLayout.SwipeListener swipeListener;

        LinearLayout llRatingBadge, llReturnLayout, llRenewalLayout;
        /**
         * Taken from the row view and reused for string lookups, Glide loading and the popup menu.
         */
        private Context mContext;

        EditText etComments, etFineAmount;
        Button btnCancel, btnRenewCancel,btnReturn, btnRenew;

        public MyViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            tvReturn = itemView.findViewById(R.id.tvReturn);
            tvRenew = itemView.findViewById(R.id.tvRenew);

            tvBookAuthor = itemView.findViewById(R.id.tvBookAuthor);
            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvDateRemainingLabel = itemView.findViewById(R.id.tvDateRemainingLabel);
            tvDateRemaining = itemView.findViewById(R.id.tvDateRemaining);

            tvDueDate = itemView.findViewById(R.id.tvDueDate);
            tvNextDueDate = itemView.findViewById(R.id.tvNextDueDate);
            tvTakenDate = itemView.findViewById(R.id.tvTakenDate);
            ivBookThumbnail = itemView.findViewById(R.id.ivBookThumbnail);

            llRatingBadge = itemView.findViewById(R.id.llRatingBadge);

            llReturnLayout = itemView.findViewById(R.id.llReturnLayout);
            llRenewalLayout = itemView.findViewById(R.id.llRenewalLayout);

            etComments = itemView.findViewById(R.id.etComments);
            etFineAmount = itemView.findViewById(R.id.etFineAmount);
            tvFineType = itemView.findViewById(R.id.tvFineType);
            tvAvailability = itemView.findViewById(R.id.tvAvailability);

            btnCancel = itemView.findViewById(R.id.btnCancel);
            btnReturn = itemView.findViewById(R.id.btnReturn);

            btnRenewCancel = itemView.findViewById(R.id.btnRenewCancel);
            btnRenew = itemView.findViewById(R.id.btnRenew);

            mContext = itemView.getContext();

        }

        /**
         * Rows are recycled, so bind rewrites every field, hides both forms and clears their
         * inputs, and it reassigns the click listeners so they act on the current row.
         */
        public void bind(LibraryBookModel bookModel) {
            tvBookTitle.setText(bookModel.getName());
            tvBookAuthor.setText(bookModel.getC_author());
            if(TextUtils.isEmpty(bookModel.getC_catalog_rating())){
                llRatingBadge.setVisibility(View.GONE);
            }else{
                tvRating.setText(bookModel.getC_catalog_rating());
                llRatingBadge.setVisibility(View.VISIBLE);
            }

            // Glide first shows a 70%-size thumbnail, then the full cover, keeping the placeholder
            // until either loads and caching both the source and resized images on disk.
            Glide.with(mContext)
                    .load(bookModel.getC_book_cover())
                    .thumbnail(0.7f)
                    .apply(new RequestOptions().
                            diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(mContext, R.drawable.the_last_wild)))
                    .into(ivBookThumbnail);
            // A zero overdue count means the book is not overdue, so the days until due are shown
            // instead; e.g. overdue 0, due 5 shows the date-remaining label and "5", while overdue
            // 3 shows the over-due label and "3".
            if(bookModel.getC_overdue_day() == 0){
                tvDateRemainingLabel.setText(R.string.date_remaining);
                tvDateRemaining.setText(String.format(Locale.getDefault(),"%d",bookModel.getC_due_day()));
            }else{
                tvDateRemainingLabel.setText(R.string.over_due);
                tvDateRemaining.setText(String.format(Locale.getDefault(),"%d",bookModel.getC_overdue_day()));
            }
            tvTakenDate.setText(String.format("%s %s", mContext.getString(R.string.taken_on),bookModel.getC_issued_date()));
            tvDueDate.setText(String.format("%s %s",mContext.getString(R.string.due_on),bookModel.getC_due_date()));
            // Unlike the due-date line above, this field shows the raw due date with no label.
            tvNextDueDate.setText(bookModel.getC_due_date());
            // Missing counts fall back to "0"; e.g. available null and total "4" shows the
            // availability label followed by "0/4".
            String availability = bookModel.getC_available()!=null ? bookModel.getC_available() : "0";
            String total = bookModel.getC_total()!=null ? bookModel.getC_total() : "0";
            String availabilityStr = mContext.getString(R.string.availability) + " "+ availability
                    + "/" + total;
            tvAvailability.setText(availabilityStr);
            tvAvailability.setTypeface(null, Typeface.NORMAL);

            // Both forms start hidden and empty on every bind, so a form left open on a recycled
            // row does not reappear on another book.
            llReturnLayout.setVisibility(View.GONE);
            llRenewalLayout.setVisibility(View.GONE);
            etFineAmount.setText("");
            etComments.setText("");

            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // The bottom_wrapper action panel is pulled out from the right edge beside the surface
            // rather than lying beneath it.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.bottom_wrapper));
            // The listener is created and added only once per holder, so repeated binds do not
            // stack listeners on the same SwipeLayout; each of its callbacks is empty.
            if (swipeListener == null) {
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
            }
            // Setting any click listener, even an empty one, makes the surface clickable, so taps
            // on the row surface are consumed there.
            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The fine type is chosen from a popup menu, and the chosen title becomes the text
            // that the return button later reads.
            tvFineType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(tvFineType);
                }
            });

            // The swipe closes first, then the return form is hidden before the renewal form is
            // shown, keeping at most one form visible.
            tvRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close();

                    if(llReturnLayout.getVisibility() == View.VISIBLE){
                        llReturnLayout.setVisibility(View.GONE);
                    }

                    llRenewalLayout.setVisibility(View.VISIBLE);
                }
            });

            tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close();

                    if(llRenewalLayout.getVisibility() == View.VISIBLE){
                        llRenewalLayout.setVisibility(View.GONE);
                    }

                    llReturnLayout.setVisibility(View.VISIBLE);
                }
            });

            // Cancel only hides its form; the typed values stay until the next bind clears them.
            btnRenewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(llRenewalLayout.getVisibility() == View.VISIBLE){
                        llRenewalLayout.setVisibility(View.GONE);
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(llReturnLayout.getVisibility() == View.VISIBLE){
                        llReturnLayout.setVisibility(View.GONE);
                    }
                }
            });

            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or not
            // yet laid out, and that value is passed on unchanged.
            btnRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRenewal(getAdapterPosition());
                }
            });

            // The values are sent as raw text with no parsing, so an empty fine amount reaches the
            // listener as "".
            btnReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReturn(tvFineType.getText().toString(),
                            etFineAmount.getText().toString(),
                            etComments.getText().toString(),
                            getAdapterPosition());
                }
            });
        }

        /**
         * A new popup anchored to the fine-type view is built on each tap.
         */
        private void showPopupMenu(TextView tvFineType) {
            PopupMenu popup = new PopupMenu(mContext, tvFineType);
            popup.inflate(R.menu.menu_fine_type);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    tvFineType.setText(item.getTitle());
                    // Returning false reports the click as not handled to the menu framework; the
                    // chosen title is already copied into the view.
                    return false;
                }
            });
            popup.show();
        }
    }

}
