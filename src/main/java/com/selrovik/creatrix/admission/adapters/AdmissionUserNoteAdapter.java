/*
 * Shows note entries from a JSONArray as RecyclerView rows: the comment as the title, the author
 * name on the left and a reformatted date on the right. Each bind reads c_comment, c_user_name and
 * c_date from its entry. refresh and clear replace the array reference and notify the view.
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

public class AdmissionUserNoteAdapter extends RecyclerView.Adapter<AdmissionUserNoteAdapter.ListViewHolder> {

    private JSONArray array;
    /**
     * Output pattern for the right-hand date: day, short month name, year and a 12-hour time with
     * AM/PM, using the default locale.
     */
    private SimpleDateFormat timeFormatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");

    public AdmissionUserNoteAdapter(JSONArray array) {
        this.array = array;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admission_notes_list_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        JSONObject obj = JSONHandler.getJSONObjectFromJSONArray(array, position);
        String notes = JSONHandler.getStringFromJSONObject(obj, "c_comment");
        String user = JSONHandler.getStringFromJSONObject(obj, "c_user_name");
        String date = JSONHandler.getStringFromJSONObject(obj, "c_date");

        holder.notesTitle.setText(notes);
        holder.notesLeft.setText(user);
        Date dateObj = null;
        // Parsing and formatting share the try block. A date that fails FINAL_DATE_FORMAT
        // therefore clears the right-hand text rather than leaving a recycled row's old date.
        try {
            dateObj = NetDateTimeAdapter.FINAL_DATE_FORMAT.parse(date);
            holder.notesRight.setText(timeFormatter.format(dateObj));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.notesRight.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView notesTitle, notesLeft, notesRight;

        ListViewHolder(View v) {
            super(v);
            notesTitle = v.findViewById(R.id.notesTitle);
            notesLeft = v.findViewById(R.id.notesLeft);
            notesRight = v.findViewById(R.id.notesRight);
        }
    }

    public void clear() {
        array = new JSONArray();
        notifyDataSetChanged();
    }

    public void refresh(JSONArray array) {
        this.array = array;
        notifyDataSetChanged();
    }
}
