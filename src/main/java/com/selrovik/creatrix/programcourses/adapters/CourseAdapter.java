/*
 * Shows courses as rows of name and code, slides each row in as it is bound and reports taps to a
 * CourseMenuListener. The caller supplies the list and listener up front and can later swap the
 * list with onDataSetChanged, which redraws every row. Each row holder is an inner class, so its
 * click handlers read the adapter's listener. An options icon opens a popup menu whose grade entry
 * is hidden for the student role. Row taps and menu choices are passed on as adapter positions,
 * not as CourseInfo objects.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.CourseInfo;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {

    private List<CourseInfo> courses = new ArrayList<>();
    private CourseMenuListener listener;
    /**
     * Position of the most recently bound row; it starts at -1 so the first bind counts as moving
     * down.
     */
    private int lastPosition = -1;

    public CourseAdapter(List<CourseInfo> courses, CourseMenuListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference rather than copying it, then asks for a full rebind;
     * lastPosition is left as it was.
     */
    public void onDataSetChanged(List<CourseInfo> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.courses_child_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(courses.get(position));
        setAnimation(holder.itemView, position);
    }
    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        // Stops any running slide so a view that leaves the screen mid-animation is not recycled
        // while still moving.
        holder.clearAnimation();
    }

    /**
     * Picks the slide direction from this bind's position relative to the previous one: after
     * binding 5, binding 6 slides in from the bottom while binding 3 slides in from the top;
     * rebinding 5 also takes the top branch because the test is strictly greater.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils
                    .loadAnimation(viewToAnimate.getContext(), R.anim.rv_item_slide_from_bottom);
            viewToAnimate.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils
                    .loadAnimation(viewToAnimate.getContext(), R.anim.rv_item_slide_from_top);
            viewToAnimate.startAnimation(animation);
        }
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

   public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCourse, tvTopic,tvSemester;
        private ImageView imgShowOptions;
        private Context mContext;

        public MyViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvCourse = itemView.findViewById(R.id.tvCourse);
            tvTopic = itemView.findViewById(R.id.tvTopic);
            tvSemester = itemView.findViewById(R.id.tvSemester);
            imgShowOptions = itemView.findViewById(R.id.imgShowOptions);
            // The semester label is hidden once per holder, since this list binds only name and
            // code.
            tvSemester.setVisibility(View.GONE);
            imgShowOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopUpOption();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's current adapter position rather than the course, so the
                    // receiver has to map it back to a list entry.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        private void showPopUpOption() {
            PopupMenu popup = new PopupMenu(mContext, imgShowOptions);
            popup.inflate(R.menu.course_option_menu);
            // The role is read from preferences each time the menu opens, and the comparison
            // ignores case.
            String userType = new PreferenceManager(mContext).getROLE();
            if (userType.equalsIgnoreCase("student")) {
                popup.getMenu().findItem(R.id.mc_grade).setVisible(false);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    listener.onMenuClick(menuItem.getItemId(), getAdapterPosition());
                    // Returning false reports the click as not handled by this listener.
                    return false;
                }
            });
            popup.show();
        }

        public void bind(CourseInfo course) {
            tvCourse.setText(course.getName());
            tvTopic.setText(course.getC_code());
        }

        public void clearAnimation() {
            this.itemView.clearAnimation();
        }
    }
}
