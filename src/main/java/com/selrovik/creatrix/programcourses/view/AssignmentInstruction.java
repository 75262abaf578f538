/*
 * Fragment that shows an assignment's posting date, due date, name, course value and completed
 * versus incomplete counts. newInstance stores the Assignment as a Gson JSON string in the
 * arguments, and onCreateView parses it back, binds the views and fills them. The attachments list
 * is bound to an adapter over filePaths, with this fragment as its listener.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.AttachmentsAdapter;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AssignmentInstruction extends Fragment implements AttachmentsAdapter.AttachmentListener {

    private TextView tvCreatedDate, tvAssignmentName, tvDueDate, tvCourseName, tvCompletedCount, tvIncompleteCount;
    private RecyclerView rvAttachments;
    private List<Uri> filePaths = new ArrayList<>();
    private Assignment assignment;
    private AttachmentsAdapter mAdapter;
    private PreferenceManager manager;
    private Context mContext;

    /**
     * Create instances through this factory: onCreateView reads the assignment argument, and a
     * missing arguments bundle fails there.
     */
    public static AssignmentInstruction newInstance(Assignment assignment) {
        AssignmentInstruction fragmentFirst = new AssignmentInstruction();
        Bundle args = new Bundle();
        args.putString("assignment", new Gson().toJson( assignment ));
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_assignment_instruction, container, false);
        Bundle bundle = getArguments();
        mContext = getActivity();
        assignment = new Gson().fromJson( bundle.getString("assignment"), Assignment.class );
        initControls( view );
        // loadData needs manager, which initControls creates last.
        loadData( );
        return view;
    }

    private void loadData() {
        if ( assignment != null ) {
            // Dates are converted through DateManager.getUIDate with the stored time zone and
            // appended after the localized label.
            tvCreatedDate.setText( String.format(getString( R.string.assignment_posted_on ) + ": %s", DateManager.getUIDate( assignment.getC_test_start_date_time(), manager.getTIMEZONE() ) ) );
            tvAssignmentName.setText( assignment.getName() );
            tvDueDate.setText( String.format( getString( R.string.due_on ) + ": %s", DateManager.getUIDate( assignment.getC_test_end_date_time(), manager.getTIMEZONE() ) ) );
            tvCourseName.setText( assignment.getC_course_id() );
            // An empty completed value shows as "0".
            tvCompletedCount.setText( TextUtils.isEmpty( assignment.getC_completed() ) ? "0" : assignment.getC_completed() );
            // Incomplete is total minus completed, so total "30" with completed "12" gives 18; an
            // empty total shows "0".
            if ( !TextUtils.isEmpty( assignment.getC_total() ) ) {
                int inCompleteInt = AppUtils.stringToInteger( assignment.getC_total() ) - AppUtils.stringToInteger( assignment.getC_completed() );
                tvIncompleteCount.setText( String.valueOf( inCompleteInt ) );
            } else {
                tvIncompleteCount.setText( "0" );
            }
        }
    }

    private void initControls( View view ) {
        tvCreatedDate = view.findViewById( R.id.tvCreatedDate );
        tvAssignmentName = view.findViewById( R.id.tvAssignmentName );
        tvDueDate = view.findViewById( R.id.tvDueDate );
        tvCourseName = view.findViewById( R.id.tvCourseName );
        tvCompletedCount = view.findViewById( R.id.tvCompletedCount );
        rvAttachments = view.findViewById( R.id.rvAttachments );
        tvIncompleteCount = view.findViewById( R.id.tvIncompleteCount );
        mAdapter = new AttachmentsAdapter( filePaths, this );
        rvAttachments.setLayoutManager( new LinearLayoutManager( getActivity() ) );
        rvAttachments.setAdapter( mAdapter );
        // Built from the activity context captured in onCreateView.
        manager = new PreferenceManager( mContext );
    }

    @Override
    public void onRemoveAttachment( int position ) {

    }

    @Override
    public void onAttachmentView( int position ) {

    }
}
