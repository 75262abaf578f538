/*
 * Lists document entries from a JSONArray, one row per entry with its label and an action word.
 * Each entry is converted to an AdmissionUserDocsModel with Gson, both when it is bound and when
 * its action text is tapped, and the tapped model goes to the contract set through setContract.
 * refresh and clear swap the array reference and notify the view.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissionUserDocsModel;
import com.selrovik.creatrix.admission.presenter.AdmissionUserDocsContract;
import com.selrovik.creatrix.admission.view.AdmissionUserDocs;
import com.selrovik.creatrix.support.apputility.JSONHandler;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdmissionUserDocsAdapter extends RecyclerView.Adapter<AdmissionUserDocsAdapter.ListViewHolder> {

    private JSONArray array;
    private AdmissionUserDocsContract viewContract;

    public AdmissionUserDocsAdapter(JSONArray array) {
        this.array = array;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admission_user_docs_list_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        JSONObject obj = JSONHandler.getJSONObjectFromJSONArray(array, position);
        // If there is no entry at this index, the holder is left unchanged and still shows
        // whatever a previous bind put there.
        if(obj != null) {
            Gson gson = new Gson();
            AdmissionUserDocsModel model =
                    gson.fromJson(obj.toString(), AdmissionUserDocsModel.class);

            // The action word depends only on whether the model's value list has entries: zero
            // gives Upload, and one or more gives View.
            if (model.getValue().size() == 0) {
                holder.viewDoc.setText("Upload");
            } else {
                holder.viewDoc.setText("View");
            }

            holder.title.setText(model.getLabel());
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public void clear() {
        array = new JSONArray();
        notifyDataSetChanged();
    }

    public void refresh(JSONArray array) {
        this.array = array;
        notifyDataSetChanged();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView viewDoc;
        private TextView title;

        ListViewHolder(View view) {
            super(view);

            viewDoc = view.findViewById(R.id.viewDoc);
            title = view.findViewById(R.id.title);

            viewDoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilds the model from the JSON at the current adapter position when the
                    // tap happens. The click therefore reflects the array after any refresh, not
                    // the object seen at bind time.
                    JSONObject obj = JSONHandler
                            .getJSONObjectFromJSONArray(array, getAdapterPosition());
                    Gson gson = new Gson();
                    AdmissionUserDocsModel model =
                            gson.fromJson(obj.toString(), AdmissionUserDocsModel.class);
                    viewContract.onClickAdmissionUserItem(model);
                }
            });
        }
    }

    /**
     * Accepts the AdmissionUserDocs view itself. It is stored in a field of the contract type, so
     * that view class must implement AdmissionUserDocsContract.
     */
    public void setContract(AdmissionUserDocs viewContract) {
        this.viewContract = viewContract;
    }
}
