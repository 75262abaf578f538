/*
 * Shows the "more" tab for one course: five buttons that open the syllabus, assignments,
 * discussion wall, resources and grades for the course. The program and course JSON come in
 * through newInstance as fragment arguments and are read back in onCreate. Views are found in
 * onCreateView, and listeners are attached in onActivityCreated once those views exist. Every
 * button calls moreOnClick. It parses both JSON strings on each click and either starts an
 * activity with both strings attached or shows the wall bottom sheet.
 */
package com.selrovik.creatrix.programcourses.view.CourseDashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.view.AssignmentsList;
import com.selrovik.creatrix.programcourses.view.FacultyCourseGrade;
import com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN.Lms_AW_BottomSheet;
import com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN.Lms_AW_BottomSheetPreenter;
import com.selrovik.creatrix.programcourses.view.ResourcesList;
import com.selrovik.creatrix.programcourses.view.SyllabusList;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;
import com.google.gson.Gson;

/**
 * A simple {@link Fragment} subclass.
 */
public class MoreCompact extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = MoreCompact.class.getSimpleName();
    private String mParam1_Program;
    private String mParam2_Course;
    private Button btn_syllabus;
    private Button btn_assignment;
    private Button btn_discussion;
    private Button btn_resources;
    private Button btn_grades;

    public MoreCompact() {
        // Required empty public constructor
    }


    /**
     * Keeps both JSON strings in the arguments bundle, so they are available again when the system
     * recreates the fragment.
     */
    public static MoreCompact newInstance(String param1, String param2) {
        MoreCompact fragment = new MoreCompact();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        AppLog.info(TAG, "Program :" + param1);
        AppLog.info(TAG, "Courses :" + param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and moreOnClick then shows the
        // under-construction toast.
        if (getArguments() != null) {
            mParam1_Program = getArguments().getString(ARG_PARAM1);
            mParam2_Course = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.hello_blank_fragment);
        // The inflated layout is returned; the TextView created above is never attached to it.
        View view = inflater.inflate(R.layout.course_dashboard_more, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        btn_syllabus = view.findViewById(R.id.btn_syllabus);
        btn_assignment = view.findViewById(R.id.btn_assignment);
        btn_discussion = view.findViewById(R.id.btn_discussion);
        btn_resources = view.findViewById(R.id.btn_resources);
        btn_grades = view.findViewById(R.id.btn_grades);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The buttons were found in onCreateView, which runs before this callback, so they are
        // non-null when listeners are set.
        initControllers();
    }

    private void initControllers() {
        btn_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOnClick(v);
            }
        });
        btn_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOnClick(v);
            }
        });
        btn_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOnClick(v);
            }
        });
        btn_resources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOnClick(v);
            }
        });
        btn_grades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOnClick(v);
            }
        });
    }

    public void moreOnClick(View v) {
        // Both strings are parsed again on every click; Gson returns null for a null or empty
        // string, which takes the toast branch below.
        CourseInfo course = new Gson().fromJson(mParam2_Course, CourseInfo.class);
        ProgramInfo program = new Gson().fromJson(mParam1_Program, ProgramInfo.class);
        if (course == null || program == null) {
            AppLog.info(TAG, "Program :" + mParam1_Program);
            AppLog.info(TAG, "Courses :" + mParam2_Course);
            Toast.makeText(getActivity(), getActivity().getString(R.string.under_construction), Toast.LENGTH_SHORT).show();
            return;
        }
        // The intent stays null for the discussion button and for any id not listed, so no
        // activity is started in those cases.
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.btn_syllabus) {
            intent = new Intent(getActivity(), SyllabusList.class);
        } else if (id == R.id.btn_assignment) {
            intent = new Intent(getActivity(), AssignmentsList.class);
        } else if (id == R.id.btn_discussion) {
            // the course's wall, as the LMS dashboard's Discussions tab opens it
            Lms_AW_BottomSheet wall = Lms_AW_BottomSheet.newInstance();
            // The wall's presenter gets the raw JSON strings, and the course id is stored in the
            // shared local context before the sheet is shown.
            wall.setPresenter(new Lms_AW_BottomSheetPreenter(wall, mParam1_Program, mParam2_Course));
            CreatrixCampusLocalContext.getInstance().setCourseID(course.getId());
            wall.show(getFragmentManager(), wall.getTag());
        } else if (id == R.id.btn_resources) {
            intent = new Intent(getActivity(), ResourcesList.class);
        } else if (id == R.id.btn_grades) {
            intent = new Intent(getActivity(), FacultyCourseGrade.class);
            // Grades also need the program id and course section id taken from the parsed course,
            // on top of the common extras below.
            intent.putExtra("programid", course.getC_program_id());
            intent.putExtra("course_section_id", course.getId());
        }
        if (intent != null) {
            // Every started screen receives the same program and course JSON this fragment was
            // created with.
            intent.putExtra("program", mParam1_Program);
            intent.putExtra("course", mParam2_Course);
            startActivity(intent);
        }
    }
}
