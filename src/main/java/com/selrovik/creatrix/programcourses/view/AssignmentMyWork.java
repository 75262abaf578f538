/*
 * Shows a student's own work on one assignment: the due date, a submission status, the picked
 * attachments and a comments dialog. The assignment arrives as JSON in the fragment arguments.
 * onCreateView wires the views, builds the presenter, fetches comments and draws the status
 * through loadData. A picked file passes a storage-permission check, a system chooser and a size
 * check before its Uri joins filePaths, a list the attachments adapter shares. Submitting sends
 * the first picked file as a multipart part through the presenter, whose callbacks update this
 * view and redraw the status.
 */
package com.selrovik.creatrix.programcourses.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.AttachmentsAdapter;
import com.selrovik.creatrix.programcourses.adapters.CommentsDialogue;
import com.selrovik.creatrix.programcourses.adapters.CommentsListAdapter;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.programcourses.presenter.AssignmentMyWorkContract;
import com.selrovik.creatrix.programcourses.presenter.AssignmentMyWorkPresenter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the attachments adapter's listener, the presenter's view and the comments dialog's
 * callback target, so all three report back to this one fragment.
 */
public class AssignmentMyWork extends Fragment implements AttachmentsAdapter.AttachmentListener, AssignmentMyWorkContract, CommentsDialogue.CommentsDialogueCallBacks {

    /**
     * Bundle key under which newInstance stores the assignment as JSON and onCreateView reads it
     * back.
     */
    private static final String ARG_ASSIGNMENT = "assignment";
    /**
     * Used both as the permission request code and as the request code of the file chooser, so
     * onRequestPermissionsResult and onActivityResult each match on this one value.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 101;
    private Context mContext;
    private ProgressDialog dialog;
    /**
     * Uris of the files the user picked. The same list instance is given to AttachmentsAdapter and
     * passed again through MyDataChanged after every add or remove.
     */
    private List<Uri> filePaths = new ArrayList<>();
    private AttachmentsAdapter mAdapter;
    private PreferenceManager manager;
    private Assignment assignment;

    private TextView tvDueDate, tvAssignmentStatus, tv_forthcomming;
    private LinearLayout llAddAttachment, llBottomView, ll_not_forthcomming;
    private RecyclerView rvAttachments;
    private ImageView imgSend;
    private TextView etComments;
    private Button btnUpdateStatus;

    private CommentsDialogue commentsDialogue;
    private CommentsListAdapter commentsListAdapter;
    private AssignmentMyWorkPresenter presenter;
    private String TAG = AssignmentMyWork.class.getSimpleName();
    /**
     * Request code for the app-settings screen opened by goToSettings; onActivityResult has no
     * case for it, so coming back from settings triggers nothing further.
     */
    private static final int REQUEST_APP_SETTINGS = 168;


    public AssignmentMyWork() {
        // Required empty public constructor
    }

    /**
     * Serializes the assignment with Gson into the argument bundle, because arguments survive when
     * the system re-creates the fragment through the empty constructor and plain fields do not.
     */
    public static AssignmentMyWork newInstance(Assignment assignment) {
        AssignmentMyWork fragment = new AssignmentMyWork();
        Bundle args = new Bundle();
        args.putString(ARG_ASSIGNMENT, new Gson().toJson(assignment));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters. manager must exist before initControls reads its timezone, initControls must
     * create commentsListAdapter before initPresenter sets its user id, and loadData needs the
     * status views, button and adapter that initControls looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_work, container, false);
        mContext = getActivity();

        Bundle bundle = getArguments();
        // Rebuilds the assignment from the JSON written by newInstance.
        assignment = new Gson().fromJson(bundle.getString(ARG_ASSIGNMENT), Assignment.class);
        dialog = new ProgressDialog(mContext);
        tv_forthcomming = rootView.findViewById(R.id.tv_forthcomming);
        ll_not_forthcomming = rootView.findViewById(R.id.ll_not_forthcomming);
        manager = new PreferenceManager(mContext);
        initControls(rootView);
        initPresenter();
        loadData();
        return rootView;
    }

    /**
     * Picks what the status area shows from the submitted files and from
     * DateManager.dateIsForecomming on the end date against now. With files present, the status
     * reads done; the button is hidden when that call returns true, and otherwise it shows
     * re-submit. With no files, a true result shows only the forthcoming text; otherwise the
     * status reads no due and the button reads submit.
     */
    private void loadData() {
        // A missing end date stops here with a toast, before any view is changed.
        if (assignment.getC_test_end_date_time() == null) {
            Toast.makeText(mContext, "Error Contact Admin", Toast.LENGTH_SHORT).show();
            return;
        }
        if (assignment != null) {
            if (assignment.getC_files() != null) {
                if (assignment.getC_files().size() > 0) {
                    tv_forthcomming.setVisibility(View.INVISIBLE);
                    ll_not_forthcomming.setVisibility(View.VISIBLE);
                    tvAssignmentStatus.setText(R.string.done);
                    if (DateManager.dateIsForecomming(DateManager.dateStringToDate(assignment.getC_test_end_date_time()), new Date(System.currentTimeMillis()))) {
                        btnUpdateStatus.setVisibility(View.INVISIBLE);
                    } else {
                        btnUpdateStatus.setVisibility(View.VISIBLE);
                        btnUpdateStatus.setText(R.string.re_submit);
                    }
                } else {
                    if (DateManager.dateIsForecomming(DateManager.dateStringToDate(assignment.getC_test_end_date_time()), new Date(System.currentTimeMillis()))) {
                        tv_forthcomming.setVisibility(View.VISIBLE);
                        ll_not_forthcomming.setVisibility(View.INVISIBLE);
                    } else {
                        if (assignment.getC_files().size() == 0) {
                            tv_forthcomming.setVisibility(View.INVISIBLE);
                            ll_not_forthcomming.setVisibility(View.VISIBLE);
                            tvAssignmentStatus.setText(R.string.no_due);
                            btnUpdateStatus.setText(R.string.submit);
                        } else {
                            tv_forthcomming.setVisibility(View.INVISIBLE);
                            ll_not_forthcomming.setVisibility(View.VISIBLE);
                            tvAssignmentStatus.setText(R.string.done);
                            btnUpdateStatus.setText(R.string.re_submit);
                        }
                    }
                }
            }

            // Runs for every non-null assignment, even when c_files is null. The due date is
            // formatted in the stored user timezone, and the server-side files go to the
            // attachments adapter.
            tvDueDate.setText(String.format(getString(R.string.due_on) + ": %s", DateManager.getUIDate(assignment.getC_test_end_date_time(), manager.getTIMEZONE())));
            mAdapter.setAPIFiles(assignment.getC_files());
        }
    }

    /**
     * Creates the presenter with this fragment as its view and at once requests the assignment's
     * comments for the current user; the comments adapter gets the same user id.
     */
    private void initPresenter() {
        Map<String, String> map = new HashMap<>();
        map.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentMyWorkPresenter(this, manager);
        presenter.getComments(assignment.getId(), manager.getUID());
        commentsListAdapter.setUserID(manager.getUID());
    }


    /**
     * Looks up the views and attaches the click handlers: the status button submits, the add row
     * starts file picking, and the bottom row opens the comments dialog. The dialog is built after
     * its click listener is set, which works because a click can only arrive later.
     */
    private void initControls(View rootView) {
        tvAssignmentStatus = rootView.findViewById(R.id.tvAssignmentStatus);
        btnUpdateStatus = rootView.findViewById(R.id.btnUpdateStatus);
        tvDueDate = rootView.findViewById(R.id.tvDueDate);
        llAddAttachment = rootView.findViewById(R.id.llAddAttachment);
        llBottomView = rootView.findViewById(R.id.llBottomView);
        etComments = rootView.findViewById(R.id.etComments);
        rvAttachments = rootView.findViewById(R.id.rvAttachments);
        imgSend = rootView.findViewById(R.id.imgSend);

        btnUpdateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAssignment();
            }
        });

        llAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachFiles();
            }
        });

        // The adapter receives filePaths itself and calls back into this fragment to remove or
        // view an attachment.
        mAdapter = new AttachmentsAdapter(filePaths, this);
        rvAttachments.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAttachments.setAdapter(mAdapter);


        llBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsDialogue.show(getFragmentManager(), "StudentView");
            }
        });
        commentsDialogue = new CommentsDialogue();
        commentsDialogue.setListener(this);
        commentsListAdapter = new CommentsListAdapter(manager.getTIMEZONE());

    }

    /**
     * Does nothing when no file was picked. Otherwise only filePaths.get(0) is wrapped and sent,
     * so with three picked files the second and third are not uploaded.
     */
    private void updateAssignment() {
        if (!filePaths.isEmpty()) {
            MultipartBody.Part file = prepareFilePart("assignment[c_assignment_file]", filePaths.get(0));
            // update the file part and submit
            presenter.updateAssignment(assignment.getId(), file);
        }
    }

    /**
     * Resolves the Uri to a File through NewFileUtils and asks the content resolver for its MIME
     * type, passing null as the media type when the resolver returns none. The part is sent under
     * the given form field name and uses the file's own name as its filename.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        // use the FileUtils to get the actual file by uri
        File file = NewFileUtils.getFile(mContext, fileUri);

        // create RequestBody instance from file
        String type = getActivity().getContentResolver().getType(fileUri);
        RequestBody requestFile = RequestBody.create(
                type != null ? MediaType.parse(type) : null,
                file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    /**
     * Without read-storage permission, a case where Android asks for a rationale (the user refused
     * before) gives a toast and opens the app settings; any other case shows the system permission
     * prompt. With permission, a chooser for any openable content starts, and if no app can handle
     * it a toast asks the user to install a file manager.
     */
    private void attachFiles() {
        AppLog.info(TAG, "attachFiles");

        int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            AppLog.info(TAG, "attachFiles If");
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(mContext, R.string.some_permission_denied, Toast.LENGTH_SHORT).show();
                //Open the specific App Info page:
                goToSettings();

            } else {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_STORAGE);
            }
        } else {
            AppLog.info(TAG, "attachFiles Else");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(intent, getString(R.string.choose_a_file));
            try {
                startActivityForResult(chooser, MY_PERMISSIONS_REQUEST_READ_STORAGE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, R.string.install_file_manager, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * A grant calls attachFiles again, which now passes the permission check and opens the
     * chooser. A denial, or an empty result array from a cancelled prompt, gives a toast and opens
     * settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    attachFiles();

                } else {
                    Toast.makeText(mContext, R.string.some_permission_denied, Toast.LENGTH_SHORT).show();
                    //Open the specific App Info page:
                    goToSettings();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void goToSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as a cancelled chooser returns, ends the method at once.
        if (data == null)
            return;
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                // Get the Uri of the selected file
                Uri uri = data.getData();
                // Get the path
                String path = NewFileUtils.getPath(mContext, uri);
                // When NewFileUtils yields no path, the file is not added and a toast says it
                // cannot be attached.
                if (!TextUtils.isEmpty(path)) {
                    File selectedFile = new File(path);
                    // if size of the file is more than 2 mb
                    long fileSizeInMb = selectedFile.length() / (1024 * 1024);
                    // Integer division floors the size to whole MiB, so a file is kept only when
                    // it is under 2 MiB. For example, 2,097,151 bytes gives 1 and is added, while
                    // 2,097,152 bytes gives 2 and shows the size alert.
                    if (fileSizeInMb < 2) {
                        filePaths.add(uri);
                        mAdapter.MyDataChanged(filePaths);
                    } else {
                        showFileSizeAlertDialog();
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.file_type_can_not_attach), Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    private void showFileSizeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
        // Uses the app's label from the package manager as the alert title.
        builder.setTitle(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString());
        builder.setMessage(getString(R.string.can_upload_upto_2mb));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * position is an index into filePaths, in the order the adapter shows them. The list shrinks
     * in place and the adapter is refreshed with it.
     */
    @Override
    public void onRemoveAttachment(int position) {
        filePaths.remove(position);
        mAdapter.MyDataChanged(filePaths);
    }

    @Override
    public void onAttachmentView(int position) {

    }

    /**
     * The presenter calls this after a submission succeeds. It stamps lastUpdated with the current
     * time in server format and the user's timezone, then redraws through loadData.
     */
    @Override
    public void showSuccess(String message) {
        showMessage(message);
        assignment.setLastUpdated(DateManager.msToServerDateFormat(System.currentTimeMillis(), manager.getTIMEZONE()));
        loadData();
    }

    @Override
    public void hideCommentProgress() {
        commentsDialogue.hideProgress();
    }

    @Override
    public void showComments(List<Comment> commentsList) {
        // Puts the fetched comments into the adapter, then hands that adapter to the dialog for
        // display.
        commentsListAdapter.setmComments(commentsList);
        commentsDialogue.setAdapter(commentsListAdapter);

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
    public void onNetworkDisconnected() {

    }

    @Override
    public void loadPageHeader(String updatePageHeader) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onSetPageTemplate(String resourceForPageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String resourceForCourseList) {

    }

    @Override
    public void showProgress() {
        // Builds a dialog if none exists, then shows the wait message.
        if (dialog == null)
            dialog = new ProgressDialog(mContext);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();

    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog only while it is showing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void setOnRefreshListener() {
        // A refresh from the comments dialog fetches the comments for this assignment and user
        // again.
        presenter.getComments(assignment.getId(), manager.getUID());
    }

    @Override
    public void actionMade(String comment) {
        // The comments dialog calls this with the entered text, and the presenter posts it for
        // this assignment and user.
        presenter.updateComments(assignment.getId(), manager.getUID(), comment);

    }
}
