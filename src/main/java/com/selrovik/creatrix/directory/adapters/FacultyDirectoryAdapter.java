/*
 * Feeds faculty entries to a RecyclerView, showing each person's name, department and a photo that
 * Glide loads with a placeholder; taps are reported to the contract by position. array is the list
 * being shown, and backUp is the list given at construction. clear, refresh and addList change the
 * shown list in place, while updateAll and the filter replace it with a new list. setSearchKey
 * decides which of the two lists the filter walks.
 */
package com.selrovik.creatrix.directory.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.model.DirectoryFaculty;
import com.selrovik.creatrix.directory.presenter.FacultyDirectoryContract;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacultyDirectoryAdapter extends RecyclerView.Adapter<FacultyDirectoryAdapter.ListViewHolder> implements Filterable {

    private List<DirectoryFaculty> array;
    /**
     * Starts as the same list object as array, so clear, refresh and addList also change backUp
     * until updateAll or publishResults assigns a new list to array.
     */
    private List<DirectoryFaculty> backUp;
    private ItemFilter mFilter = new ItemFilter();
    private String filterString;
    private String searchKey;
    private boolean isExtraChar;

    private JSONObject singleObj;
    private SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");

    private final FacultyDirectoryContract viewcontract;

    private SparseBooleanArray mCollapsedStatus = null;


    public FacultyDirectoryAdapter(List<DirectoryFaculty> array,FacultyDirectoryContract viewcontract) {
        this.array = array;
        backUp = array;
        mCollapsedStatus = new SparseBooleanArray();

        this.viewcontract = viewcontract;

    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_dir_list_item, parent, false);
        ListViewHolder viewHolder = new ListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        holder.name.setText(array.get(position).getName());
        holder.role.setText(array.get(position).getC_department_name());
        final String imgUrl = array.get(position).getC_user_image();
        Glide.with(holder.sts_img.getContext()).load(imgUrl)
                .thumbnail(0.7f)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(holder.sts_img.getContext(), R.drawable.vd_gallery)))
                .into(holder.sts_img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, which indexes the list
                // shown at that time.
                viewcontract.setOnItemClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Only stores the values. isExtraChar decides whether performFiltering walks the shown list or
     * backUp.
     */
    public void setSearchKey(String searchKey, boolean isExtraChar){
        this.searchKey = searchKey;
        this.isExtraChar = isExtraChar;
    }

    public void clear() {
        array.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the current list instead of keeping the given list, then redraws all
     * rows.
     */
    public void refresh(List<DirectoryFaculty> array) {
        this.array.clear();
        this.array.addAll(array);
        notifyDataSetChanged();
    }

    /**
     * Resets the filter text and shows a new copy of backUp, so later in-place changes no longer
     * reach backUp. It does not notify the RecyclerView; the caller has to do that.
     */
    public void updateAll() {
        this.filterString = "";
        array = new ArrayList<>();
        array.addAll(backUp);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView sts_img;
        private TextView name, role;


        public ListViewHolder(View itemView) {
            super(itemView);
            sts_img = itemView.findViewById(R.id.sts_img);
            name = itemView.findViewById(R.id.name);
            role = itemView.findViewById(R.id.role);
        }
    }

    private class ItemFilter extends Filter {
        // Walks the list but adds nothing, so the result is always empty
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<DirectoryFaculty> filterl = new ArrayList<>();
            // The constraint is lower-cased and kept in filterString.
            filterString = constraint.toString().toLowerCase();
            if(isExtraChar){
                for(DirectoryFaculty faculty : array){
                    faculty.getName();
                }
            }else {
                for(DirectoryFaculty faculty : backUp){
                    faculty.getName();
                }
            }
            results.values = filterl;
            results.count = filterl.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the filter's result list and redraws every row.
            array = new ArrayList<>();
            array = (List<DirectoryFaculty>)results.values;
            notifyDataSetChanged();
        }
    }

    public String getTextToShowInBubble(int pos)  {
        // Returns the first character of the name at pos as a string: for example "A" for "Anita".
        return Character.toString(array.get(pos).getName().charAt(0));
    }

    public void addList(List<DirectoryFaculty> list)
    {
        // Appends to whichever list is shown at the time, then redraws.
        array.addAll(list);
        notifyDataSetChanged();
    }

    public DirectoryFaculty getItem(int position) {
        return array.get(position);
    }
}
