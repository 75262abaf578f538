/*
 * Shows a JSONArray of field records in a RecyclerView, one row per array element, with each
 * record's "label" on the first text line and its "value" on the second, formatted according to
 * its "type". onBindViewHolder reads each element by position through JSONHandler, so the row
 * count and the row content come from the same array. refresh swaps in a new array and redraws
 * every row.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.JSONHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdmissionUsersInfoAdapter extends RecyclerView.Adapter<AdmissionUsersInfoAdapter.ListViewHolder> {

    /**
     * Output pattern for date values: two-digit day, short month name, four-digit year, then
     * 12-hour time with an AM/PM marker.
     */
    private SimpleDateFormat timeFormatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
    private JSONArray array;


    public AdmissionUsersInfoAdapter(JSONArray array) {
        this.array = array;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admission_user_info_list_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ListViewHolder holder, int position) {
        // position indexes straight into array, and getItemCount sizes the list from the same
        // array, so every bound position has an element.
        JSONObject jsonObject = JSONHandler.getJSONObjectFromJSONArray(array, position);

        JSONHandler.getStringFromJSONObject(jsonObject, "key");

        final String title = JSONHandler.getStringFromJSONObject(jsonObject, "label");

        final String type = JSONHandler.getStringFromJSONObject(jsonObject, "type");

        holder.text1.setText(title);
        // The value line is capped at five lines so a long value cannot grow a row without limit.
        holder.text2.setMaxLines(5);
        holder.text2.setText("");

        // These types show the value as it is. Matching ignores case, so "VARCHAR" and "varchar"
        // both fall here. A type that is in neither list leaves the value line empty.
        if (type.equalsIgnoreCase("varchar") || type.equalsIgnoreCase("address")
                || type.equalsIgnoreCase("dropdown") || type.equalsIgnoreCase("email")
                || type.equalsIgnoreCase("int")|| type.equalsIgnoreCase("link")
                || type.equalsIgnoreCase("radio") || type.equalsIgnoreCase("phonenumber")
                || type.equalsIgnoreCase("float")) {
            String value = JSONHandler.getStringFromJSONObject(jsonObject, "value");
            // Concatenating with "" turns a null value into the text "null" instead of passing
            // null to setText.
            holder.text2.setText("" + value);
        } else if (type.equalsIgnoreCase("date") || type.equalsIgnoreCase("dateTime")) {
            String value = JSONHandler.getStringFromJSONObject(jsonObject, "value");
            try {
                // The value is parsed with the shared NetDateTimeAdapter.FINAL_DATE_FORMAT and
                // shown again through timeFormatter. On a ParseException the stack trace is
                // printed and text2 stays empty.
                Date date = NetDateTimeAdapter.FINAL_DATE_FORMAT.parse(value);
                holder.text2.setText("" + timeFormatter.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        TextView text1, text2;

        ListViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.actiTitle);
            text2 = itemView.findViewById(R.id.actiSubTitle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Replaces the array reference, so getItemCount reports the new length, and rebinds all rows.
     */
    public void refresh(JSONArray array) {
        AppLog.info("refresh","refresh");
        this.array = array;
        notifyDataSetChanged();
    }
}
