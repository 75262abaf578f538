/*
 * Lists faculty members as rows of name and email and hands the tapped member to a Callbacks
 * receiver. The adapter starts with an empty list. It shows data only after setDataChanged
 * replaces the list reference and triggers a full redraw.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.LMS_Faculty;

import java.util.ArrayList;
import java.util.List;

public class FacultyListAdapter extends RecyclerView.Adapter<FacultyListAdapter.ViewHodler> {

    private List<LMS_Faculty> re_formed_faculty = new ArrayList<>();
    /**
     * Optional tap receiver; while it is null, row taps do nothing.
     */
    private Callbacks callbacks;

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cl_item_faculty, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, int position) {
        hodler.bindData(re_formed_faculty.get(position));
    }

    @Override
    public int getItemCount() {
        return re_formed_faculty.size();
    }

    public void setDataChanged(List<LMS_Faculty> re_formed_faculty) {
        this.re_formed_faculty = re_formed_faculty;
        notifyDataSetChanged();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        private ImageView iv_faculty_pic;
        private TextView tv_faculty_name;
        private TextView tv_faculty_email;


        public ViewHodler(View itemView) {
            super(itemView);
            iv_faculty_pic = itemView.findViewById(R.id.iv_faculty_pic);
            tv_faculty_name = itemView.findViewById(R.id.tv_faculty_name);
            tv_faculty_email = itemView.findViewById(R.id.tv_faculty_email);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callbacks != null) {
                        // Looks the member up in whatever list is current at tap time, using the
                        // holder's present position rather than the one it was bound at.
                        callbacks.onClick(re_formed_faculty.get(getAdapterPosition()));
                    }
                }
            });
        }

        public void bindData(LMS_Faculty faculty) {
            tv_faculty_email.setText(faculty.getC_email());
            tv_faculty_name.setText(faculty.getName());
        }
    }
    /**
     * Receives the whole faculty object for a tapped row, not its position.
     */
    public interface Callbacks {
        void onClick(LMS_Faculty faculty_details);
    }
}
