/*
 * Lists a schedule's details as label/value rows with labels tinted by theme name, and turns a row
 * whose field is pharmacy_services_id or c_faculty_id into a spinner when that choice list is
 * non-empty. setDataList supplies the rows, both choice lists and the currently chosen ids. Each
 * spinner gets a placeholder at index 0 and preselects the entry whose id matches. Later picks go
 * through a YES/NO dialog: YES reports the pick to the onPharmacyClick listener, and NO puts the
 * spinner back. Update flags on the adapter let the automatic selection event after binding or
 * reverting pass without a dialog.
 */
package com.selrovik.creatrix.calendar.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.ScheduleDetailData;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyData;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyData;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailAdapter extends RecyclerView.Adapter<ScheduleDetailAdapter.ViewHolder> {

    private List<ScheduleDetailData> list = new ArrayList<>();
    private List<SchedulePharmacyData> pharmacyList = new ArrayList<>();
    private List<ScheduleFacultyData> facultyList = new ArrayList<>();
    /**
     * Matched case-insensitively against white, pink and purple, with any other value taking the
     * default colours. It must not be null, because bindView calls toLowerCase on it.
     */
    private String theme;
    /**
     * False means the next selection event is an automatic one to swallow. These flags sit on the
     * adapter, so all holders share them.
     */
    private boolean isPharmacyUpdate = false;
    private boolean isFacultyUpdate = false;
    /**
     * These ids are compared case-insensitively with choice ids to find the entry to preselect.
     * Null leaves the placeholder selected.
     */
    private String selectedPharmacyServices, selectedFacultyId;

    /**
     * This may be null, and both dialogs check for that before calling it.
     */
    private onPharmacyClick clickListener;

    public ScheduleDetailAdapter(String theme,onPharmacyClick listener) {
        this.clickListener = listener;
        this.theme = theme;
    }

    @Override
    public ScheduleDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_schedule_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleDetailAdapter.ViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given lists themselves and rebinds every row. The update flags are not touched
     * here; they are reset when the spinner rows bind.
     */
    public void setDataList(List<ScheduleDetailData> list, List<SchedulePharmacyData> pharmacyList,String selectedPharmacyServices,List<ScheduleFacultyData> facultyList,String selectedFacultyId) {
        this.list = list;
        this.pharmacyList = pharmacyList;
        this.selectedPharmacyServices = selectedPharmacyServices;
        this.facultyList = facultyList;
        this.selectedFacultyId = selectedFacultyId;
        notifyDataSetChanged();
    }

    public List<ScheduleDetailData> getData() {
        return list;
    }

    /**
     * Positions passed to these callbacks count the placeholder, so 1 is the first entry of the
     * supplied list.
     */
    public interface onPharmacyClick {
        void onPharmacySpinnerSelected(SchedulePharmacyData data,int position);
        void onFacultySpinnerSelected(ScheduleFacultyData data,int position);
    }

    /**
     * Holds one row's widgets and that row's spinner selection state. The update flags it toggles
     * belong to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_label,tv_value;
        private LinearLayout layout_pharmacy;
        private Spinner pharmacyName;
        private LinearLayout layout_faculty;
        private Spinner facultyName;
        /**
         * Index into the spinner items, placeholder included, of the entry last preselected or
         * confirmed. The dropdown highlights it, and NO reverts to it.
         */
        private int selectedPharmacyItem = -1;
        private String selectedPharmacy;
        private int selectedFacultyItem = -1;
        private String selectedFaculty;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_label = itemView.findViewById(R.id.tv_label);
            tv_value = itemView.findViewById(R.id.tv_value);
            layout_pharmacy = itemView.findViewById(R.id.layout_pharmacyname);
            layout_faculty = itemView.findViewById(R.id.layout_facultyname);
            pharmacyName = itemView.findViewById(R.id.pharmacynames);
            facultyName = itemView.findViewById(R.id.facultynames);
        }

        public void bindView(ScheduleDetailData data) {
            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                tv_label.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
            } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                tv_label.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_pink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                tv_label.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_purple));
            } else {
                // Any unrecognised theme, including an empty one, falls back to the primary dark
                // colour.
                tv_label.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            }
            if(data!=null){
                // Spinners are hidden and the plain value shown first, so a recycled holder that
                // once showed a spinner looks like a normal row unless this row needs one.
                layout_pharmacy.setVisibility(View.GONE);
                layout_faculty.setVisibility(View.GONE);
                tv_value.setVisibility(View.VISIBLE);
                // A null label or value shows as empty text.
                tv_label.setText(data.getLabel() != null ? data.getLabel() : "");
                tv_value.setText(data.getValue() != null ? data.getValue() : "");

                // getField must not be null here. With a null or empty list the row keeps its
                // plain value text.
                if(data.getField().equalsIgnoreCase("pharmacy_services_id")){
                    if(pharmacyList != null && pharmacyList.size()>0){
                        // Reset so the selection event caused by installing the new spinner
                        // adapter does not open a dialog.
                        isPharmacyUpdate = false;
                        tv_value.setVisibility(View.GONE);
                        layout_pharmacy.setVisibility(View.VISIBLE);

                        // Placeholder entry shown first in the spinner
                        SchedulePharmacyData pharmacyServices = new SchedulePharmacyData();
                        // The placeholder text comes from this row's label. Its id of 0 means a
                        // selected id of 0 also lands on index 0.
                        pharmacyServices.setName("Select "+data.getLabel());
                        pharmacyServices.setId("0");
                        // The placeholder goes into a copy, so pharmacyList never gains extra
                        // entries across binds.
                        List<SchedulePharmacyData> pharmacyItems = new ArrayList<>(pharmacyList);
                        pharmacyItems.add(0, pharmacyServices);

                        selectedPharmacy = pharmacyItems.get(0).getName();
                        selectedPharmacyItem = 0 ;

                        // The first match wins. For example, with pharmacyList [A id 5, B id 7]
                        // and selected id 7, the items become [placeholder, A, B] and the index
                        // becomes 2; with no match it stays 0.
                        for (int i = 0, l = pharmacyItems.size(); i < l; i++) {
                            SchedulePharmacyData pharmacyData = pharmacyItems.get(i);
                            if (selectedPharmacyServices!=null && pharmacyData.getId().equalsIgnoreCase(selectedPharmacyServices)) {
                                selectedPharmacy = pharmacyData.getName();
                                selectedPharmacyItem = i;
                                break;
                            }
                        }

                        // This runs on every bind, so each bind installs a fresh adapter and
                        // listener on the spinner.
                        showPharmacyNames(itemView.getContext(),pharmacyItems);
                    }else {
                        layout_pharmacy.setVisibility(View.GONE);
                        tv_value.setVisibility(View.VISIBLE);
                    }
                }

                // Mirrors the pharmacy branch using facultyList, selectedFacultyId and the faculty
                // widgets; since a field equals at most one of the two names, only one branch
                // runs.
                if(data.getField().equalsIgnoreCase("c_faculty_id")){
                    if(facultyList != null && facultyList.size()>0){
                        isFacultyUpdate = false;
                        tv_value.setVisibility(View.GONE);
                        layout_faculty.setVisibility(View.VISIBLE);

                        // Placeholder entry shown first in the spinner
                        ScheduleFacultyData facultyPlaceholder = new ScheduleFacultyData();
                        facultyPlaceholder.setName("Select "+data.getLabel());
                        facultyPlaceholder.setId("0");
                        // Copied for the same reason as the pharmacy list, so facultyList never
                        // gains the placeholder.
                        List<ScheduleFacultyData> facultyItems = new ArrayList<>(facultyList);
                        facultyItems.add(0, facultyPlaceholder);

                        selectedFaculty = facultyItems.get(0).getName();
                        selectedFacultyItem= 0 ;

                        // For example, facultyList [X id 3] with selectedFacultyId 3 gives items
                        // [placeholder, X] and selectedFacultyItem 1.
                        for (int i = 0, l = facultyItems.size(); i < l; i++) {
                            ScheduleFacultyData facultyData = facultyItems.get(i);
                            if (selectedFacultyId!=null && facultyData.getId().equalsIgnoreCase(selectedFacultyId)) {
                                selectedFaculty = facultyData.getName();
                                selectedFacultyItem = i;
                                break;
                            }
                        }
                        showFacultyNames(itemView.getContext(),facultyItems);
                    }else {
                        layout_faculty.setVisibility(View.GONE);
                        tv_value.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        private void showPharmacyNames(final Context context, final List<SchedulePharmacyData> pharmacyServicesList ) {

            // Called from bindView, the list always holds at least the placeholder.
            if(pharmacyServicesList!=null && pharmacyServicesList.size()>0) {

                ArrayList<String> servicesList = new ArrayList<>();
                for (SchedulePharmacyData data: pharmacyServicesList) {
                    servicesList.add(data.getName());
                }

                // The spinner shows names only, while the list passed in keeps the full objects,
                // so a position maps back to its data.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_item, servicesList) {
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // convertView is passed as null so every dropdown row is built fresh, and
                        // a highlight set on an earlier row never carries over.
                        View view = super.getDropDownView(position, null, parent);
                        TextView tv = view.findViewById(android.R.id.text1);
                        tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
                        // The preselected or confirmed entry gets the theme's gradient with white
                        // text, and every other entry gets light grey with black text.
                        if (position == selectedPharmacyItem) {
                            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient_white));
                            } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient_pink));
                            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient_purple));
                            } else {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient));
                            }

                            tv.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            view.setBackgroundColor(context.getResources().getColor(R.color.superlightgray));
                            tv.setTextColor(context.getResources().getColor(android.R.color.black));
                        }
                        return view;
                    }
                };
                // The closed spinner uses the simple item layout, while dropdown rows use this
                // layout and are then restyled by getDropDownView.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pharmacyName.setAdapter(adapter);
                // The selection is set before the listener is attached. The first event the
                // listener receives is taken to be this automatic one and is absorbed by
                // showConfirmationAlert.
                pharmacyName.setSelection(selectedPharmacyItem);

                pharmacyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // i indexes the same list that built the names, so the object passed on
                        // matches the picked name.
                        showConfirmationAlert(context,pharmacyServicesList.get(i),i);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }


        }

        void showConfirmationAlert(final Context context, final SchedulePharmacyData data,final int position) {
            // The first selection event comes from the initial setSelection and is ignored
            if (isPharmacyUpdate) {
                // Picking the placeholder does nothing. The spinner stays on it, and
                // selectedPharmacyItem keeps the last confirmed index.
                if (position == 0) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                // The dialog title is the app's own label, read through the package manager.
                builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
                builder.setMessage("Are you sure want to change?");
                String positiveText = "YES";
                builder.setPositiveButton(positiveText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The flag stays true so the next user pick also asks for
                                // confirmation.
                                isPharmacyUpdate = true;
                                selectedPharmacyItem = position;
                                // The spinner already shows the new pick, so this logs the chosen
                                // name.
                                String title = pharmacyName.getSelectedItem().toString();
                                AppLog.info("Selected Pharmacy", title);

                                // position counts the placeholder. For example, choosing B from
                                // [placeholder, A, B] reports 2, although B is index 1 in
                                // pharmacyList.
                                if (clickListener != null)
                                    clickListener.onPharmacySpinnerSelected(data,position);

                                dialog.dismiss();
                            }
                        }
                );

                String negativeText = "NO";
                builder.setNegativeButton(negativeText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing the flag first makes the setSelection below count as
                                // the automatic event, so reverting opens no second dialog. That
                                // event sets the flag back to true.
                                isPharmacyUpdate = false;
                                // For example, with B at 2 confirmed, picking A at 1 and answering
                                // NO moves the spinner back to 2.
                                pharmacyName.setSelection(selectedPharmacyItem);
                                dialog.dismiss();
                            }
                        });

                builder.show();
            } else {
                // Swallows the automatic event and arms the flag so real picks prompt.
                isPharmacyUpdate = true;
            }
        }

        /**
         * Builds the faculty spinner the same way as showPharmacyNames, but highlights
         * selectedFacultyItem and routes picks to the faculty dialog.
         */
        private void showFacultyNames(final Context context, final List<ScheduleFacultyData> facultyItems ) {

            if(facultyItems!=null && facultyItems.size()>0) {

                ArrayList<String> servicesList = new ArrayList<>();
                for (ScheduleFacultyData data: facultyItems) {
                    servicesList.add(data.getName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_item, servicesList) {
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // A null convertView again keeps highlight backgrounds from leaking
                        // between dropdown rows.
                        View view = super.getDropDownView(position, null, parent);
                        TextView tv = view.findViewById(android.R.id.text1);
                        tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
                        if (position == selectedFacultyItem) {
                            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient_white));
                            } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient_pink));
                            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient_purple));
                            } else {
                                view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_gradient));
                            }

                            tv.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            view.setBackgroundColor(context.getResources().getColor(R.color.superlightgray));
                            tv.setTextColor(context.getResources().getColor(android.R.color.black));
                        }
                        return view;
                    }
                };
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                facultyName.setAdapter(adapter);
                // The preselection comes before the listener is attached, and the first reported
                // event is absorbed by showFacultyConfirmationAlert.
                facultyName.setSelection(selectedFacultyItem);

                facultyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        showFacultyConfirmationAlert(context,facultyItems.get(i),i);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }


        }

        void showFacultyConfirmationAlert(final Context context, final ScheduleFacultyData data,final int position) {
            // The first selection event comes from the initial setSelection and is ignored
            if (isFacultyUpdate) {
                // Picking the placeholder is ignored without asking.
                if (position == 0) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
                builder.setMessage("Are you sure want to change?");
                String positiveText = "YES";
                builder.setPositiveButton(positiveText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                isFacultyUpdate = true;
                                // Only a confirmed pick moves the highlight and the revert target.
                                selectedFacultyItem = position;
                                String title = facultyName.getSelectedItem().toString();
                                AppLog.info("Selected Faculty", title);

                                // position counts the placeholder, for example 1 for the first
                                // faculty in facultyList.
                                if (clickListener != null)
                                    clickListener.onFacultySpinnerSelected(data,position);

                                dialog.dismiss();
                            }
                        }
                );

                String negativeText = "NO";
                builder.setNegativeButton(negativeText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cleared so the revert below is swallowed instead of prompting
                                // again.
                                isFacultyUpdate = false;
                                facultyName.setSelection(selectedFacultyItem);
                                dialog.dismiss();
                            }
                        });

                builder.show();
            } else {
                // Absorbs the automatic event from binding or reverting, and arms the next pick to
                // prompt.
                isFacultyUpdate = true;
            }
        }


    }
}
