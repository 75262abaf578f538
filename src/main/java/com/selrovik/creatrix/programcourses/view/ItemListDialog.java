/*
 * Bottom sheet that lists the lesson plan details of one course and opens an edit dialog for the
 * row the user taps. newInstance packs the course name, the section id and the detail list,
 * serialized to JSON with Gson, into the fragment arguments. onViewCreated reads them back, shows
 * the name and fills the list, with this fragment as the row click listener. The fragment must be
 * created through newInstance, since onViewCreated reads the arguments without a null check.
 */
package com.selrovik.creatrix.programcourses.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.adapters.LessonPlanDetailsAdapter;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class ItemListDialog extends BottomSheetDialogFragment implements LessonPlanDetailsAdapter.LessonPlanDetailsListener {

    private static final String TAG = ItemListDialog.class.getSimpleName();

    private static final String ARG_COURSE_NAME = "course_name";
    private static final String ARG_LESSON_PLAN = "lesson_plan_detail";
    private static final String ARG_COURSE_SEC_ID = "c_course_section_id";

    private String c_course_section_id;
    private List<LessonPlanDetail> lessonPlanDetails;


    /**
     * Storing the list as a JSON string keeps the arguments to plain strings, which stay with the
     * fragment when it is recreated and yield a fresh copy in onViewCreated.
     */
    public static ItemListDialog newInstance(String courseName, List<LessonPlanDetail> lessonPlanDetails, String c_course_section_id) {
        final ItemListDialog fragment = new ItemListDialog();
        final Bundle args = new Bundle();
        args.putString(ARG_COURSE_NAME, courseName);
        args.putString(ARG_LESSON_PLAN, new Gson().toJson(lessonPlanDetails));
        args.putString(ARG_COURSE_SEC_ID, c_course_section_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle mARG = getArguments();

        ImageView imgClose = view.findViewById(R.id.imgClose);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemListDialog.this.dismiss();
            }
        });

        TextView tvCourseName = view.findViewById(R.id.tvCourseName);

        c_course_section_id = mARG.getString(ARG_COURSE_SEC_ID);
        tvCourseName.setText(mARG.getString(ARG_COURSE_NAME)); //get Course Name
        // Gson rebuilds an array, and Arrays.asList wraps it in a fixed-size list whose order
        // matches the adapter positions that onClick receives.
        lessonPlanDetails = Arrays.asList(new Gson().fromJson(mARG.getString(ARG_LESSON_PLAN), LessonPlanDetail[].class));

        final RecyclerView recyclerView =
                view.findViewById(R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LessonPlanDetailsAdapter(lessonPlanDetails, this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(int position) {

        // position indexes the same list given to the adapter. The chosen detail is serialized
        // again and passed with the section id to ItemUpdateDialog, which is shown through this
        // fragment's fragment manager.
        LessonPlanDetail lessonPlanDetail = lessonPlanDetails.get(position);
        String lessonPlanDetailJson = new Gson().toJson(lessonPlanDetail);
        ItemUpdateDialog.newInstance(c_course_section_id, lessonPlanDetailJson).show(getFragmentManager(), "Dialogue");
    }

    @Override
    public void onPause() {
        AppLog.info(TAG, "onPause");

        super.onPause();
    }
}
