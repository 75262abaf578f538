/*
 * Binds a list of borrowed books to cards that show the title, author, optional rating badge,
 * cover image and either days remaining or days overdue. The holder routes taps by view id to a
 * BookItemClickListener, either as a renewal request or as a book click with isDue true.
 * BookHistoryAdapter reuses the same listener interface and passes isDue false. The list is held
 * by reference and swapped through MyDataSetChanged.
 */
package com.selrovik.creatrix.library.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class BookDueAdapter extends RecyclerView.Adapter<BookDueAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size, so it must not be null.
     */
    private List<BookModel> data = new ArrayList<>();
    private BookItemClickListener listener;

    public BookDueAdapter(List<BookModel > data, BookItemClickListener listener){
        this.data = data;
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row, with no per-item diff.
     */
    public void MyDataSetChanged(List<BookModel> data){
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.library_duebook_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * onBookClick's isDue flag is true from this adapter and false from BookHistoryAdapter.
     */
    public interface BookItemClickListener{
        void onBookClick(int position, boolean isDue);
        void onRenewalRequest(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvBookAuthor, tvBookTitle, tvRating, tvDateRemainingLabel, tvDateRemaining, tvDueDate, tvTakenDate;
        Button btnRenewalRequest;
        ImageView ivBookThumbnail;
        LinearLayout llRatingBadge, llDueInfo;
        /**
         * The item view's context is used for Glide loading and string lookups.
         */
        Context mContext;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvBookAuthor = itemView.findViewById(R.id.tvBookAuthor);
            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvDateRemainingLabel = itemView.findViewById(R.id.tvDateRemainingLabel);
            tvDateRemaining = itemView.findViewById(R.id.tvDateRemaining);
            tvDueDate = itemView.findViewById(R.id.tvDueDate);
            tvTakenDate = itemView.findViewById(R.id.tvTakenDate);
            btnRenewalRequest = itemView.findViewById(R.id.btnRenewalRequest);
            ivBookThumbnail = itemView.findViewById(R.id.ivBookThumbnail);
            llRatingBadge = itemView.findViewById(R.id.llRatingBadge);
            llDueInfo = itemView.findViewById(R.id.llDueInfo);
            mContext = itemView.getContext();
            // The three click targets share one handler and are told apart by view id in onClick.
            btnRenewalRequest.setOnClickListener(this);
            ivBookThumbnail.setOnClickListener(this);
            llDueInfo.setOnClickListener(this);

        }

        public void bind(BookModel model){
            // With a null model the row keeps whatever a recycled holder last showed.
            if(model == null){
                return;
            }

            tvBookTitle.setText(model.getName());
            tvBookAuthor.setText(model.getC_author());

            // A rating of exactly 0 hides the badge; any other value is printed with %s, so it
            // appears as the value's string form.
            if (model.getC_catalog_rating() == 0){
                llRatingBadge.setVisibility(View.GONE);
            }else{
                tvRating.setText(String.format("%s", model.getC_catalog_rating()));
                llRatingBadge.setVisibility(View.VISIBLE);
            }

            // Glide first shows a preview at 0.7 of full size, caches both the source and the
            // transformed image on disk, and shows the placeholder until loading ends.
            Glide.with(mContext).load(model.getC_book_cover()).thumbnail(0.7f)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(mContext, R.drawable.the_last_wild)))
                    .into(ivBookThumbnail);

            // An empty or null overdue value means the book is not overdue: the row shows the days
            // remaining and an enabled renewal button. Otherwise it shows the overdue count and a
            // disabled grey button. Both branches set every field, so recycled rows carry no stale
            // state.
            if (TextUtils.isEmpty(model.getC_overdue_day())){
                tvDateRemainingLabel.setText(R.string.library_date_remaining);
                tvDateRemaining.setText(String.format("%s", model.getC_due_day()));
                tvTakenDate.setText(String.format("%s %s", mContext.getString(R.string.taken_on), model.getC_issued_date()));
                btnRenewalRequest.setEnabled(true);
                btnRenewalRequest.setBackgroundColor(ContextCompat.getColor(btnRenewalRequest.getContext(), R.color.library_background));
            }else {
                tvDateRemainingLabel.setText(mContext.getString(R.string.over_due));
                tvDateRemaining.setText(String.format("%s", model.getC_overdue_day()));
                tvTakenDate.setText(String.format("%s %s", mContext.getString(R.string.taken_on), model.getC_issued_date()));
                btnRenewalRequest.setEnabled(false);
                btnRenewalRequest.setBackgroundColor(ContextCompat.getColor(btnRenewalRequest.getContext(), R.color.dark_gray));
            }
            // Set outside the branch because the due date shows in both states.
            tvDueDate.setText(String.format("%s %s", mContext.getString(R.string.due_on), model.getC_due_date()));
        }


        @Override
        public void onClick(View v) {
            // The renewal button goes to onRenewalRequest, and the cover or due-info area goes to
            // onBookClick with isDue true; getAdapterPosition can be NO_POSITION (-1) while a
            // layout change is pending.
            int id = v.getId();

            if (id == R.id.btnRenewalRequest){
                listener.onRenewalRequest(getAdapterPosition());
            }else if (id == R.id.ivBookThumbnail || id == R.id.llBookDetails || id == R.id.llDueInfo){
                listener.onBookClick(getAdapterPosition(), true);
            }
        }
    }
}
