/*
 * Shows a bottom sheet listing course sections, lets the user pick one, then reports the pick to
 * the caller and closes. newInstance gives the sheet the caller's contract, and it puts a selection
 * code and the sections (as JSON) into the arguments. onViewCreated decodes the sections back into
 * an array and builds the list. The code chooses the heading and is passed back with the chosen
 * section, so one callback serves both kinds of pick. A sheet the system restores takes its host
 * activity as the contract.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.adapters.CourseSectionAdapter;
import com.selrovik.creatrix.programcourses.model.CourseSection;
import com.selrovik.creatrix.programcourses.presenter.AssignmentCreateContract;
import com.selrovik.creatrix.support.ui.RecyclerItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectFragment extends BottomSheetDialogFragment
{
    private static final String ARG_COURSE_SECTION = "course_section";
    private static final String ARG_CODE = "code";
    /**
     * Read from the arguments: 0 selects the term heading, and any other value selects the section
     * heading.
     */
    private int code;

    private RecyclerView recyclerView;
    private CourseSectionAdapter mAdapter;
    private List<CourseSection> courseSections = new ArrayList<>();
    /**
     * Receives setSelection; it is set by newInstance, or in onAttach to the host activity when
     * the system restores the sheet.
     */
    private AssignmentCreateContract viewContract;
    private Context mContext;

    public SelectFragment()
    {}

    public static SelectFragment newInstance(AssignmentCreateContract contract, List<CourseSection> courseSection, int selectCode) {
        SelectFragment fragment = new SelectFragment();
        fragment.viewContract = contract;
        Bundle args = new Bundle();
        args.putInt(ARG_CODE, selectCode);
        // Serialised to JSON so the list can travel in the Bundle; onViewCreated reverses this as
        // a CourseSection array.
        args.putString(ARG_COURSE_SECTION, new Gson().toJson(courseSection));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (viewContract == null && context instanceof AssignmentCreateContract) {
            viewContract = (AssignmentCreateContract) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mContext = getActivity();
        return inflater.inflate(R.layout.fragment_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        code = bundle.getInt(ARG_CODE);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView courseSecName = view.findViewById(R.id.tvCourseSectionName);
        // For example, code 0 shows the select text followed by the term text, while code 1 or any
        // other value shows the section text instead.
        courseSecName.setText(String.format(getString(R.string.select)+" %s", getString(code == 0?R.string.term:R.string.section)));

        Gson gson = new Gson();
        String courseSectionStr = bundle.getString(ARG_COURSE_SECTION);
        // Arrays.asList gives a fixed-size list backed by the decoded array.
        courseSections = Arrays.asList(gson.fromJson(courseSectionStr, CourseSection[].class));

        initControls(view);
    }

    private void initControls(View view)
    {
        recyclerView = view.findViewById(R.id.rvList);
        recyclerView = view.findViewById(R.id.rvList);
        mAdapter = new CourseSectionAdapter(courseSections);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Taps are caught by a touch listener on the RecyclerView, not through the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped section together with the code from newInstance, then closes
                // the sheet.
                viewContract.setSelection(courseSections.get(position), code);
                dismiss();
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
