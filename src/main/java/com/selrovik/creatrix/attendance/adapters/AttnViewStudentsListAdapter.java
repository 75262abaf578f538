/*
 * Shows a flat list of students with no headers, one row each with a circular avatar, name and
 * enrollment number, using the same row layout as the sectioned student adapter. setData swaps in
 * the caller's list and redraws. onBindViewHolder only picks the student for the position and
 * hands it to the holder's bindView, which does all the view work.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttnViewStudent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.Locale;

public class AttnViewStudentsListAdapter extends RecyclerView.Adapter<AttnViewStudentsListAdapter.ViewHolder>{

    private static final boolean USE_DEBUG_APPEARANCE=false;
    private final Locale locale;
    /**
     * Starts empty, so getItemCount returns zero until setData supplies a list.
     */
    private  ArrayList<AttnViewStudent> _list;
    public AttnViewStudentsListAdapter(){
        this.locale = Locale.getDefault();
        this._list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        final View v = inflater.inflate(R.layout.atten_status_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttnViewStudent student=_list.get(position);
        holder.bindView(student);
    }

    @Override
    public int getItemCount() {
        return _list.size();
    }

    /**
     * Stores the caller's list itself, not a copy, and asks every row to rebind.
     */
    public void setData(ArrayList<AttnViewStudent> list){
        _list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView sts_img;
        private final TextView att_name;
        private final TextView att_id;
        private final TextView expandable_text;

        public ViewHolder(View itemView) {
            super(itemView);
            sts_img=itemView.findViewById(R.id.sts_img);
            att_name=itemView.findViewById(R.id.att_name);
            att_id=itemView.findViewById(R.id.att_id);
            expandable_text=itemView.findViewById(R.id.expandable_text);
        }

        /**
         * Fills every view of the row from one student, so a reused holder shows nothing left over
         * from its previous row.
         */
        public void bindView(AttnViewStudent student){
            // Loads the avatar as a Bitmap, center-cropped to the view. The overridden setResource
            // wraps it in a RoundedBitmapDrawable set to circular, so the picture shows as a
            // circle.
            Glide.with(sts_img.getContext())
                    .asBitmap()
                    .load(student.getC_user_image())
                    .apply(new RequestOptions().centerCrop())
                    .into(new BitmapImageViewTarget(sts_img) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(sts_img.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            sts_img.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            att_name.setText(student.getName());
            att_id.setText(student.getC_enrollment_no());
        }
    }
}
