/*
 * Shows a history of books taken by users: each row has the user's name, labelled taken-on and
 * returned-on dates, and an image loaded with Glide. The adapter keeps the list reference it is
 * given; onDataSetChanged swaps that reference and redraws every row, and onBindViewHolder passes
 * the entry at each position to the holder's bind.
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
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.MyViewHolder> {
    private List<LibrarianDueBooksResponse> data=new ArrayList<>();
    public StudentListAdapter(List<LibrarianDueBooksResponse> data) {

        // The list is kept by reference, so the caller's later changes to it appear on the next
        // redraw.
        this.data = data;
    }
    /**
     * Replaces the reference without copying and redraws all rows, since there is no finer-grained
     * change notice.
     */
    public void onDataSetChanged(List<LibrarianDueBooksResponse> list){
        this.data = list;
        notifyDataSetChanged();
    }
    @Override
    public StudentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_student_view,parent,false);
        return new StudentListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentListAdapter.MyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName, tvTakenOn, tvReturnedOn;
        ImageView imgStudent;
        Context mContext;
        public MyViewHolder(final View itemView) {
            super(itemView);
            // The row's context is kept for looking up the label strings used in bind.
            mContext = itemView.getContext();
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvTakenOn = itemView.findViewById(R.id.tvTakenOn);
            tvReturnedOn = itemView.findViewById(R.id.tvReturnedOn);
            imgStudent = itemView.findViewById(R.id.imgStudent);
        }

        public void bind(LibrarianDueBooksResponse dueBooksResponse){
            tvUserName.setText(dueBooksResponse.getC_user_name());
            // Rows read "label : date"; a null date prints as "null", since String.format renders
            // a null %s argument that way.
            tvTakenOn.setText(String.format("%s : %s",
                    mContext.getString(R.string.taken_on),
                    dueBooksResponse.getC_issued_date()));

            tvReturnedOn.setText(String.format("%s : %s",
                    mContext.getString(R.string.returned_on),
                    dueBooksResponse.getC_return_date()));

            // The image view is filled from the entry's book cover, with the profile placeholder
            // shown until it loads, a 70%-size thumbnail shown first, and both images cached on
            // disk.
            Glide.with(imgStudent.getContext())
                    .load(dueBooksResponse.getC_book_cover())
                    .thumbnail(0.7f)
                    .apply(new RequestOptions().
                            diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(imgStudent.getContext(), R.drawable.ic_profile_pic_placeholder)))
                    .into(imgStudent);
        }
    }
}
