/*
 * Lists students in sticky-header sections through the SectioningAdapter base. Every Section has
 * one header showing its title, and no section has a footer. setPeople replaces the whole section
 * list and tells the base to re-read it. The count methods and both bind methods then index into
 * that list by section and item index. Each item row shows a circular avatar loaded with Glide,
 * the student's name and the student's enrollment number.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttnViewStudent;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A {@link SectioningAdapter} for displaying people given to it in {@link AttnViewStudentsAdapter#setPeople(ArrayList)} in sections,
 * each with a header title.
 */
public class AttnViewStudentsAdapter extends SectioningAdapter {

    private static final boolean USE_DEBUG_APPEARANCE=false;
    private final Locale locale;
    /**
     * Starts empty, so every count method returns zero until setPeople supplies data.
     */
    private ArrayList<Section> sections;

    public AttnViewStudentsAdapter(){
        this.locale = Locale.getDefault();
        this.sections = new ArrayList<>();
    }


    /**
     * Stores the caller's list itself, not a copy, then notifies the base so every section and
     * item is counted and bound again.
     */
    public void setPeople(ArrayList<Section> sections){
        this.sections = sections;
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Section's constructor creates people, so a fresh section reports 0 items; a section
        // whose people was set to null would throw here.
        return sections.get(sectionIndex).people.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, and that header is the only place header_title is shown.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Loads item layouts.
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list adds the row view to the parent itself.
        final View v = inflater.inflate(R.layout.atten_status_list_item, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Loads header layouts.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.attn_status_list_item_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        final Section s = sections.get(sectionIndex);
        final ItemViewHolder holder = (ItemViewHolder)viewHolder;
        final AttnViewStudent person = s.people.get(itemIndex);


        // Loads the avatar as a Bitmap, center-cropped to the view. The overridden setResource
        // wraps it in a RoundedBitmapDrawable set to circular, so the picture shows as a circle
        // rather than as the square bitmap.
        Glide.with(holder.sts_img.getContext())
                .asBitmap()
                .load(person.getC_user_image())
                .apply(new RequestOptions().centerCrop())
                .into(new BitmapImageViewTarget(holder.sts_img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(holder.sts_img.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.sts_img.setImageDrawable(circularBitmapDrawable);
                    }
                });


        holder.att_name.setText(person.getName());
        // Unlike the faculty adapter, the id view shows this student's own enrollment number.
        holder.att_id.setText(person.getC_enrollment_no());
    }


    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        final HeaderViewHolder holder = (HeaderViewHolder)viewHolder;
        final Section s = sections.get(sectionIndex);

        // The header view shows the section's title as stored; a null title is passed to setText
        // unchanged.
        holder.titleTextView.setText(s.header_title);
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        private final ImageView sts_img;
        private final TextView att_name;
        private final TextView att_id;
        private final TextView expandable_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            sts_img=itemView.findViewById(R.id.sts_img);
            att_name=itemView.findViewById(R.id.att_name);
            att_id=itemView.findViewById(R.id.att_id);
            expandable_text=itemView.findViewById(R.id.expandable_text);
        }
    }
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
        }
    }

    /**
     * Upper-cases only the first character, using the locale captured at construction, and keeps
     * the rest as is, so "ravi kumar" becomes "Ravi kumar". Null or empty input gives an empty
     * string.
     */
    private String capitalize(final String line) {
        if (line!=null && line.length()>0) {
            return line.substring(0, 1).toUpperCase(locale) + line.substring(1);
        }
        return "";
    }

    /**
     * Builds a string of n spaces by appending one at a time; zero or a negative n gives an empty
     * string.
     */
    private String pad(int n) {
        StringBuilder sb = new StringBuilder();
        while (n>0) {
            sb.append(' ');
            n--;
        }
        return sb.toString();
    }


    /**
     * Class to house data needed for sections and the items inside them.
     */
    public static class Section {
        /**
         * Students of this section in display order; the item index passed to the bind methods
         * points into this list.
         */
        public List<AttnViewStudent> people;
        public String header_title;

        public Section() {
            people = new ArrayList<>();
        }
    }
}
