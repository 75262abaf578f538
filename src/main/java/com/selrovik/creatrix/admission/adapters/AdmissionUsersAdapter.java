/*
 * Shows AdmissionUser entries as rows with a name, status text and a progress bar for the status
 * percentage, and lets the list be narrowed by status. Two lists are kept: array is what the rows
 * show, and backUp is the full set that filterWithList and updateAll rebuild array from. Right
 * after construction, both refer to the same list object. refresh replaces both with the new data.
 * Row taps look up the user at the adapter position and go to the contract passed to the
 * constructor.
 */
package com.selrovik.creatrix.admission.adapters;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissionUser;
import com.selrovik.creatrix.admission.presenter.AdmissionUsersListContract;
import com.selrovik.creatrix.support.ui.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdmissionUsersAdapter extends RecyclerView.Adapter<AdmissionUsersAdapter.ListViewHolder> implements Filterable {

    /**
     * The displayed users. getItemCount, binding and click lookups all read this list, so any
     * reassignment must be followed by a notify before the view reads it again.
     */
    private List<AdmissionUser> array;
    private JSONObject singleObj;
    private AdmissionUsersListContract viewContract;
    private SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
    private ItemFilter mFilter = new ItemFilter();
    private String filterString;
    private SparseBooleanArray mCollapsedStatus = null;
    /**
     * Full source for status filtering. At first it is the very list held in array, so clearing
     * array also clears it until refresh or updateAll separates the two.
     */
    private List<AdmissionUser> backUp;

    private final AdmissionUsersListContract viewcontract;

    private String searchKey;
    private boolean isExtraChar;

    public AdmissionUsersAdapter(List<AdmissionUser> array,final AdmissionUsersListContract viewcontract) {
        this.array = array;
        backUp = array;
        mCollapsedStatus = new SparseBooleanArray();
        this.viewcontract = viewcontract;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admission_user_list_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        AdmissionUser admissionUser = array.get(position);

        holder.name.setText(admissionUser.getC_student_name());

        if(!TextUtils.isEmpty(admissionUser.getC_status())) {
            holder.status.setText(admissionUser.getC_status());
        } else {
            holder.status.setText("Status not updated");
        }

        if(admissionUser.getC_status_percentage() != null) {
            // c_status_percentage must be integer text. For example, 75 gives the label 75 % and
            // progress 75; a null value gives 0 % and an empty bar.
            holder.tv_status_val.setText(String.format("%s %%", admissionUser.getC_status_percentage()));
            holder.pb_status.setProgress(Integer.parseInt(admissionUser.getC_status_percentage()));
        } else {
            holder.tv_status_val.setText(String.format("%s %%", "0"));
            holder.pb_status.setProgress(Integer.parseInt("0"));
        }
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView sts_img;
        private TextView name, tv_status_val, status;
        private ProgressBar pb_status;

        ListViewHolder(View v) {
            super(v);
            sts_img = v.findViewById(R.id.sts_img);
            name = v.findViewById(R.id.name);
            tv_status_val = v.findViewById(R.id.tv_status_val);
            pb_status = v.findViewById(R.id.pb_status);
            status = v.findViewById(R.id.status);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    viewcontract.onClickUser(array.get(position));
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public void setSearchKey(String searchKey, boolean isExtraChar) {
        this.searchKey = searchKey;
        this.isExtraChar = isExtraChar;
    }

    public void clear() {
        array.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the old backup first, then takes the argument as the new backup and copies its users
     * into the displayed list, so later filters start from the full new set.
     */
    public void refresh(List<AdmissionUser> array) {
        backUp.clear();
        backUp = array;
        this.array.clear();
        this.array.addAll(array);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the displayed list as a fresh copy of backUp but does not notify, so the rows
     * change only after the caller triggers a notify.
     */
    public void updateAll() {
        filterString = "";
        array = new ArrayList<>();
        array.addAll(backUp);
    }

    public void setViewContract(AdmissionUsersListContract viewContract) {
        this.viewContract = viewContract;
    }

    public void filterWithList(List<String> statusList) {
        // Copied first because array and backUp can be the same object. Without the copy,
        // array.clear() would empty the source being filtered.
        List<AdmissionUser> source = new ArrayList<>(backUp);
        if(statusList.size() > 0) {
            array.clear();
            // Matches are grouped in the order of statusList and compared case-insensitively. For
            // Accepted then Pending, all Accepted users come first and then all Pending users. A
            // status listed twice adds its users twice, and an empty statusList restores every
            // user.
            for (String statusFilter : statusList) {
                for(AdmissionUser user : source) {
                    if(statusFilter.equalsIgnoreCase(user.getC_status())) {
                        array.add(user);
                    }
                }
            }
            notifyDataSetChanged();
        } else {
            array.clear();
            array.addAll(source);
            notifyDataSetChanged();
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            array = new ArrayList<>();
            array = (List<AdmissionUser>)results.values;
            notifyDataSetChanged();
        }
    }
}
