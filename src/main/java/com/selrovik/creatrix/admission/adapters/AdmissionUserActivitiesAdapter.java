/*
 * Shows a JSONArray of activity records as RecyclerView rows, with one status line and one line
 * naming who did it and when for each entry. Each bind reads c_status, c_activity_by and c_date
 * from the entry and reformats the date for display. refreshList and clear replace the array
 * reference rather than editing the array.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.JSONHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdmissionUserActivitiesAdapter extends RecyclerView.Adapter<AdmissionUserActivitiesAdapter.CAViewHolder> {

    private JSONArray data = new JSONArray();
    private int template;
    /**
     * Display pattern: two-digit day, short month name, four-digit year and a 12-hour time with an
     * AM/PM marker, using the default locale.
     */
    private SimpleDateFormat timeFormatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");

    public AdmissionUserActivitiesAdapter(JSONArray data) {
        this.data = data;
        template = R.layout.admission_activities_list_item;
    }

    public void refreshList(JSONArray data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public CAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new CAViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CAViewHolder holder, int position) {
        JSONObject obj = JSONHandler.getJSONObjectFromJSONArray(data, position);
        String status = JSONHandler.getStringFromJSONObject(obj, "c_status");
        String by = JSONHandler.getStringFromJSONObject(obj, "c_activity_by");
        String date = JSONHandler.getStringFromJSONObject(obj, "c_date");

        holder.actiTitle.setText(status);
        Date dateObj = null;
        try {
            // When the stored date does not match FINAL_DATE_FORMAT, the exception is only logged
            // and dateObj stays null. The next line then shows the raw c_date string instead of
            // the reformatted one.
            dateObj = NetDateTimeAdapter.FINAL_DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.actiSubTitle.setText("by " + by + " on " + (dateObj != null ? timeFormatter.format(dateObj) : date));
    }

    @Override
    public int getItemCount() {
        return data.length();
    }

    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    public class CAViewHolder extends RecyclerView.ViewHolder {
        TextView actiTitle;
        TextView actiSubTitle;

        public CAViewHolder(View itemView) {
            super(itemView);
            actiTitle = itemView.findViewById(R.id.actiTitle);
            actiSubTitle = itemView.findViewById(R.id.actiSubTitle);
        }
    }

    public void clear() {
        data = new JSONArray();
        notifyDataSetChanged();
    }
}
