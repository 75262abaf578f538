/*
 * Feeds a list of DirectoryStudent records into a RecyclerView, one row per record showing the
 * name, the department name and a circular photo loaded by Glide. Row taps are passed to the
 * StudentDirectoryContract as an adapter position, so the receiver has to look the record up in
 * this adapter's current list, for example with getItem. The constructor stores one list object as
 * both the shown list and the backup. clear, refresh and addList edit that object in place under
 * the adapter's monitor. Filtering goes through ItemFilter: performFiltering builds a result list,
 * and publishResults makes that list the shown one.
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
import com.selrovik.creatrix.directory.model.DirectoryStudent;
import com.selrovik.creatrix.directory.presenter.StudentDirectoryContract;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StudentDirectoryAdapter extends RecyclerView.Adapter<StudentDirectoryAdapter.ListViewHolder> implements Filterable {

    private List<DirectoryStudent> array;
    private List<DirectoryStudent> backUp;
    private String filterString;
    private SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
    private boolean isExtraChar;
    private String searchKey;
    private ItemFilter mFilter = new ItemFilter();
    private SparseBooleanArray mCollapsedStatus = null;
    private JSONObject singleObj;
    private final StudentDirectoryContract viewcontract;


    /**
     * array and backUp start as the same list object, not a copy. Edits made through clear,
     * refresh or addList therefore show through backUp too, until updateAll or publishResults
     * points array at a different list.
     */
    public StudentDirectoryAdapter(List<DirectoryStudent> array, StudentDirectoryContract viewcontract) {
        this.array = array;
        this.backUp = array;
        this.mCollapsedStatus = new SparseBooleanArray();
        this.viewcontract = viewcontract;
    }

    @Override
    public StudentDirectoryAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_dir_list_item, parent, false);
        StudentDirectoryAdapter.ListViewHolder vh = new StudentDirectoryAdapter.ListViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(StudentDirectoryAdapter.ListViewHolder holder, int position) {

        // Each bind reads from whatever list array refers to at that moment, which after a filter
        // pass is the published result list rather than the list given to the constructor.
        holder.name.setText(array.get(position).getName());
        holder.role.setText(array.get(position).getC_department_name());

        // Glide keeps both original and transformed images on disk (DiskCacheStrategy.ALL). It
        // first shows a thumbnail at 70% of full size, and shows the vd_gallery drawable until the
        // load completes.
        Glide.with(holder.sts_img.getContext())
                .load(array.get(position).getC_user_image())
                .thumbnail(0.7f)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(holder.sts_img.getContext(), R.drawable.vd_gallery)))
                .into(holder.sts_img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * isExtraChar decides which list performFiltering scans: true scans the list currently shown,
     * false scans backUp.
     */
    public void setSearchKey(String searchKey, boolean isExtraChar) {
        this.searchKey = searchKey;
        this.isExtraChar = isExtraChar;
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView name, role;
        private CircleImageView sts_img;

        public ListViewHolder(View itemView) {
            super(itemView);
            sts_img= itemView.findViewById(R.id.sts_img);
            name = itemView.findViewById(R.id.name);
            role= itemView.findViewById(R.id.role);
        }



    }


    public void clear() {
        // The lock on the adapter keeps these edits from overlapping performFiltering, which
        // iterates the same lists inside a block synchronized on this adapter. The change
        // notification is sent only after the lock is released.
        synchronized (this) {
            array.clear();
        }
        notifyDataSetChanged();
    }

    public void refresh(List<DirectoryStudent> directory) {

        synchronized (this) {
            // Clearing and then adding keeps the same list object, so any other holder of that
            // reference sees the new contents; this includes backUp while it still shares it.
            array.clear();
            array.addAll(directory);
        }
        notifyDataSetChanged();
    }

    public void addList(List<DirectoryStudent> directory) {
        synchronized (this) {
            array.addAll(directory);
        }
        notifyDataSetChanged();
    }

    public void updateAll(){
        // Resets the filter text and makes array a fresh copy of backUp, so later in-place edits
        // no longer reach backUp. No change notification is sent here, so the caller must notify
        // the RecyclerView itself.
        filterString = "";
        array = new ArrayList<>();
        array.addAll(backUp);
    }

    public String getTextToShowInBubble(int position) {
        // Returns the first character of the name at position, e.g. "Asha" gives "A"; an empty
        // name throws StringIndexOutOfBoundsException.
        return Character.toString(array.get(position).getName().charAt(0));
    }

    public DirectoryStudent getItem(int position) {
        return array.get(position);
    }
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            List<DirectoryStudent> filterList=new ArrayList<>();
            // The constraint is lowercased and kept in the adapter-wide filterString field, which
            // updateAll resets to an empty string.
            filterString = constraint.toString().toLowerCase();
            synchronized (StudentDirectoryAdapter.this) {
            // With isExtraChar set, the scan covers the list currently shown; otherwise it starts
            // from backUp.
            if (isExtraChar) {
                for (DirectoryStudent obj : array) {

                    String name=obj.getName();


                }
            }else{

                for (DirectoryStudent obj : backUp) {

                    String name=obj.getName();

                }
            }
            }
            results.values = filterList;
            results.count = filterList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // array ends up as the result list object itself, so after the first filter pass the
            // shown list and backUp no longer share a reference.
            array = new ArrayList<>();
            array = (List<DirectoryStudent>) results.values;
            notifyDataSetChanged();

        }

    }
}
