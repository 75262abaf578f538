/*
 * Screen where a grader views one student's submission for an assignment and enters a mark, with a
 * comments dialog alongside. The Assignment and Student arrive as JSON extras and Gson parses
 * them. onCreate then builds the views, wires the presenter, runs the PIN gate and fills the
 * fields. The options menu checks the mark against the assignment's maximum before handing it to
 * AssignmentEvaluationPresenter, whose progress, message, success and comment callbacks come back
 * through the AssignmentCreateContract methods here. Attachments live in filePaths, which is
 * shared with AttachmentsAdapter, and the adapter calls back here to view or remove an entry.
 */
package com.selrovik.creatrix.programcourses.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.AttachmentsAdapter;
import com.selrovik.creatrix.programcourses.adapters.CommentsDialogue;
import com.selrovik.creatrix.programcourses.adapters.CommentsListAdapter;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.programcourses.model.CourseSection;
import com.selrovik.creatrix.programcourses.model.FieldValues;
import com.selrovik.creatrix.programcourses.model.Student;
import com.selrovik.creatrix.programcourses.presenter.AssignmentCreateContract;
import com.selrovik.creatrix.programcourses.presenter.AssignmentEvaluationPresenter;
import com.selrovik.creatrix.securitywidget.components.PinLockPreference;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssignmentEvaluation extends BaseActivity implements AttachmentsAdapter.AttachmentListener,
        AssignmentCreateContract, CommentsDialogue.CommentsDialogueCallBacks {

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches on it and
     * calls attachFiles again when the permission is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 101;
    private EditText  etMark;
    private TextView tvUserName, tvAssignmentName, tvCourseName, tvMaxMarks;
    private LinearLayout llMaterialList, llAddAttachment, llBottomView;
    private RecyclerView rvAttachments;
    private ImageView imgSend;
    private EditText etComments;
    /**
     * Attachment URIs shown in rvAttachments. The same list object is given to AttachmentsAdapter
     * and passed to MyDataChanged after each change, and adapter positions index into it.
     */
    private List<Uri> filePaths = new ArrayList<>();
    /**
     * Created in initControls; showProgress rebuilds it only if it is null.
     */
    private ProgressDialog dialog;
    private AssignmentEvaluationPresenter presenter;
    private Assignment assignment;
    private Student student;
    private AttachmentsAdapter mAdapter;
    private PreferenceManager manager;
    private CommentsDialogue commentsDialogue;
    private CommentsListAdapter commentsListAdapter;
    /**
     * Request code for the PIN screen. onActivityResult treats RESULT_OK as unlocked and any other
     * result as a failed check that closes this screen.
     */
    private static final int REQUEST_CODE_SEC_CHECK = 102;
    private PinLockPreference pinLockPreference;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        super.setChildView( LayoutInflater.from( this ).inflate( R.layout.activity_assignment_evaluation, null ) );
        Bundle b = getIntent().getExtras();
        // The caller must supply both extras; a null bundle fails here on getString, and every
        // later step reads the parsed objects.
        assignment = new Gson().fromJson( b.getString( "assignment" ), Assignment.class );
        student = new Gson().fromJson( b.getString( "student" ), Student.class );
        // manager must exist before initControls, which reads its time zone for the comments
        // adapter.
        manager = new PreferenceManager( this );
        // Order matters: initControls creates the adapters, dialog and views that initPresenter
        // and loadData use.
        initControls();
        initPresenter();
        checkAuthentiction();
        // This runs even while the PIN screen is open; after a successful check, onActivityResult
        // calls loadData again.
        loadData( assignment, student );
    }

    /**
     * If PinLockPreference reports this screen as accessible, its entry is extended by 30 through
     * addTime. Otherwise the PIN selection screen starts and the outcome arrives in
     * onActivityResult.
     */
    private void checkAuthentiction() {
        pinLockPreference = new PinLockPreference(this);
        if (pinLockPreference.getIsAccessable("AssignmentEvaluation")) {
            pinLockPreference.addTime("AssignmentEvaluation", 30);
        } else {
            startActivityForResult(new Intent(this, SelectSecurityPinType.class), REQUEST_CODE_SEC_CHECK);
        }
    }

    /**
     * Fills the header fields from the student record. When the student has an attachment string,
     * filePaths is seeded with that single URI. The list is cleared first, so a second call does
     * not duplicate the entry.
     */
    private void loadData( Assignment assignment, Student student ) {
        filePaths.clear();
        if ( !TextUtils.isEmpty( student.getC_attachment() ) ) {
            Uri uri = Uri.parse( student.getC_attachment() );
            filePaths.add( uri );
            mAdapter.MyDataChanged( filePaths );
        }
        tvAssignmentName.setText( student.getC_assignment_name() );
        tvCourseName.setText( student.getC_course_name() );
        // The stored mark goes through stringToInteger and is printed as a whole number, so "7"
        // shows as 7.
        etMark.setText( String.format( "%d", AppUtils.stringToInteger( student.getC_marks_obtained() ) ) );
        // Max marks is shown as stored after a slash, so "50" gives "/ 50".
        tvMaxMarks.setText( String.format( "/ %s", assignment.getC_max_marks() ) );
        tvUserName.setText( student.getC_user_name() );
    }

    private void initControls() {
        getSupportActionBar().setTitle( getString( R.string.assignment ) );
        getSupportActionBar().setHomeAsUpIndicator( R.drawable.ic_clear_black_24dp );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        dialog = new ProgressDialog( AssignmentEvaluation.this );
        etMark = findViewById( R.id.etMark );
        tvUserName = findViewById( R.id.tvUserName );
        tvAssignmentName = findViewById( R.id.tvAssignmentName );
        tvCourseName = findViewById( R.id.tvCourseName );
        tvMaxMarks = findViewById( R.id.tvMaxMarks );
        rvAttachments = findViewById( R.id.rvAttachments );
        llMaterialList = findViewById( R.id.llMaterialList );
        llAddAttachment = findViewById( R.id.llAddAttachment );
        llBottomView = findViewById( R.id.llBottomView );
        mAdapter = new AttachmentsAdapter( filePaths, this );
        rvAttachments.setLayoutManager( new LinearLayoutManager( this ) );
        rvAttachments.setAdapter( mAdapter );
        commentsDialogue = new CommentsDialogue();
        // Comment timestamps are rendered in the user's stored time zone.
        commentsListAdapter = new CommentsListAdapter( manager.getTIMEZONE() );
        llAddAttachment.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                attachFiles();
            }
        } );
        // Tapping the bottom bar opens the comments dialog; showComments fills its list once the
        // presenter returns.
        llBottomView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                commentsDialogue.show( getSupportFragmentManager(), "Comment_Data" );
            }
        } );
    }


    /**
     * Connects the presenter and the comments dialog, then starts the comments fetch for this
     * assignment and student; the result comes back through showComments.
     */
    private void initPresenter() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put( "token", manager.getACCESSTOKEN() );
        presenter = new AssignmentEvaluationPresenter( this, manager );
        commentsListAdapter.setUserID( manager.getUID() );
        commentsDialogue.setListener( this );
        presenter.getComments( assignment.getId(), student.getC_user_id() );
        // Any role other than student, compared ignoring case, hides the add-attachment control.
        if ( !manager.getROLE().equalsIgnoreCase( "student" ) ) {
            llAddAttachment.  setVisibility( View.GONE );
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.mark_update, menu );
        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();
        if ( id == android.R.id.home ) {
            onBackPressed();
        }
        // Update path: an empty field or a mark above the maximum is rejected with a toast, and
        // otherwise the raw text goes to the presenter. For example, mark "55" with max "50" is
        // refused, while "50" is sent.
        if ( id == R.id.update ) {
            String mark = etMark.getText().toString();
            if ( !TextUtils.isEmpty( mark ) ) {
                if ( AppUtils.stringToInteger( mark ) > AppUtils.stringToInteger( assignment.getC_max_marks() ) ) {
                    showMessage( getString( R.string.enter_less_than_max_marks ) );
                } else {
                    presenter.updateScore( student.getC_assignment_id(), student.getC_user_id(), mark );
                }
            } else {
                showMessage( getString( R.string.enter_mark ) );
            }
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onBackPressed() {
        // A canceled result tells the caller no mark was saved; showSuccess sets RESULT_OK
        // instead.
        setResult( RESULT_CANCELED );
        finish();
    }

    /**
     * Without storage permission, this asks for it (unless a rationale is due) and returns; the
     * grant callback then calls this method again. With permission, it opens a chooser for any
     * openable file type.
     */
    private void attachFiles() {
        if ( ContextCompat.checkSelfPermission( this,
                Manifest.permission.READ_EXTERNAL_STORAGE )
                != PackageManager.PERMISSION_GRANTED ) {
            if ( !ActivityCompat.shouldShowRequestPermissionRationale( this,
                    Manifest.permission.READ_EXTERNAL_STORAGE ) ) {
                ActivityCompat.requestPermissions( this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_STORAGE );
            }
        } else {
            Intent intent = new Intent( Intent.ACTION_GET_CONTENT );
            intent.setType( "*/*" );
            intent.addCategory( Intent.CATEGORY_OPENABLE );
            Intent chooser = Intent.createChooser( intent, getString( R.string.choose_a_file ) );
            try {
                // The picked file comes back to onActivityResult under request code 101.
                startActivityForResult( chooser, 101 );
            } catch ( ActivityNotFoundException ex ) {
                // Reached when no app can handle the chooser, so the user is asked to install a
                // file manager.
                Toast.makeText( AssignmentEvaluation.this, R.string.install_file_manager, Toast.LENGTH_SHORT ).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode,
                                            String permissions[],
                                            int[] grantResults ) {
        switch ( requestCode ) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                if ( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    attachFiles();
                }
            break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // A picked file is resolved to a filesystem path; a null or empty path means it cannot be
        // attached and a toast says so.
        if ( data != null && requestCode == 101 ) {
            Uri uri = data.getData();
            String path = NewFileUtils.getPath( this, uri );
            if ( !TextUtils.isEmpty( path ) ) {
                File file = new File( path );
                // Integer division by 1048576 rounds down to whole MiB, so only files under 2 MiB
                // are kept. For example, 2,000,000 bytes gives 1 and is added, while 2,097,152
                // bytes gives 2 and shows the size dialog.
                long fileSizeInMB = file.length() / 1048576;
                if ( fileSizeInMB < 2 ) {
                    filePaths.add( uri );
                    if ( filePaths.size() > 0 ) {
                        llMaterialList.setVisibility( View.VISIBLE );
                    } else {
                        llMaterialList.setVisibility( View.GONE );
                    }
                    mAdapter.MyDataChanged( filePaths );
                } else {
                    showFileSizeAlertDialog();
                }
            } else {
                Toast.makeText( AssignmentEvaluation.this, R.string.file_type_can_not_attach, Toast.LENGTH_SHORT ).show();
            }
        }
        // Handles the PIN screen's result: success renews the access entry and reloads the fields,
        // and any other result shows a toast and closes.
        if (requestCode == REQUEST_CODE_SEC_CHECK) {
            if (resultCode == RESULT_OK) {
                pinLockPreference.addTime("AssignmentEvaluation", 30);
                loadData( assignment, student );
            } else {
                Toast.makeText(this,"Authentication Failed!",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Reads the MediaStore DATA column for the URI. It falls back to uri.getPath() when the query
     * returns no cursor or the column value is null or empty.
     */
    public String getPath( Uri uri ) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query( uri, projection, null, null, null );
        if ( cursor == null ) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndexOrThrow( projection[0] );
        String s = cursor.getString( columnIndex );
        cursor.close();
        if ( s == null || s.isEmpty() ) {
            return uri.getPath();
        }
        return s;
    }

    /**
     * Shows a single-button alert, titled with the app label, telling the user the file is over
     * the size limit.
     */
    private void showFileSizeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this, R.style.AlertDialogCustom );
        builder.setTitle( getApplicationInfo().loadLabel( getPackageManager() ).toString() );
        builder.setMessage( R.string.file_size_2mb );
        builder.setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int which ) {
                dialog.dismiss();
            }
        } );
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onRemoveAttachment( int position ) {
        filePaths.remove( position );
        mAdapter.MyDataChanged( filePaths );
    }

    @Override
    public void onAttachmentView( int position ) {
        String filePath = filePaths.get( position ).toString();
        if ( !TextUtils.isEmpty( filePath ) ) {
            Intent intent = new Intent( this, AssignmentFileReader.class );
            intent.putExtra( "filePath", filePath );
            intent.putExtra( "fileName", student.getC_assignment_name() );
            startActivity( intent );
        } else {
            Toast.makeText( AssignmentEvaluation.this, R.string.file_not_found, Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void showProgress() {
        // dialog is normally set in initControls; this rebuilds it if it is missing.
        if ( dialog == null ) {
            dialog = new ProgressDialog( this );
        }
        dialog.setMessage( getString( R.string.please_wait ) );
        dialog.show();
    }

    @Override
    public void hideProgress() {
        if ( dialog != null && dialog.isShowing() ) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage( String msg ) {
        Toast.makeText( this, msg, Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void showSuccess( String msg ) {
        // After the success message, the screen returns RESULT_OK and closes so the caller can
        // tell the mark was saved.
        showMessage( msg );
        setResult( RESULT_OK );
        finish();
    }

    @Override
    public void updateFieldValues( FieldValues fieldValues ) {

    }

    @Override
    public void setSelection( CourseSection selection, int position ) {

    }

    @Override
    public void showComments( List<Comment> commentList ) {
        // Comments from the presenter go into the list adapter, which is then handed to the
        // dialog.
        commentsListAdapter.setmComments( commentList );
        commentsDialogue.setAdapter( commentsListAdapter );
    }

    @Override
    public void hideCommentProgress() {
        commentsDialogue.hideProgress();
    }

    @Override
    public void clearEditText() {
        commentsDialogue.clearEditText();
    }

    @Override
    public void showCommentProgress() {
        commentsDialogue.showProgress();
    }

    @Override
    public void setOnRefreshListener() {
        // A refresh from the dialog repeats the same fetch that initPresenter started.
        presenter.getComments( assignment.getId(), student.getC_user_id() );
    }

    @Override
    public void actionMade( String message ) {
        // Text submitted in the comments dialog is posted through the presenter for this
        // assignment and student.
        presenter.updateComments( assignment.getId(), student.getC_user_id(), message );
    }
}
