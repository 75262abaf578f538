/*
 * Shows one assignment to a student and lets them upload a single answer file for it. onCreate
 * reads the assignment as JSON from the "selected_assignment" intent extra into selectedModel, and
 * initItems fills every view from it. initItems also decides from the publish flag, end date and
 * submission type whether the upload button appears. Attaching a file runs through a storage
 * permission check, the system file picker and onActivityResult, which checks the extension and
 * size before adding the Uri to filePaths. filePaths is shared with AttachmentsAdapterNew and
 * drives which of upload or submit is visible. Submitting turns the first Uri into a multipart
 * part for the presenter, which calls back showProgress, hideProgress, showSuccess or
 * submitIntentCall; the last of these returns RESULT_OK and closes the screen.
 */
package com.selrovik.creatrix.assignment.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.adapter.OutcomeAdapter;
import com.selrovik.creatrix.assignment.model.AssignmentNModel;
import com.selrovik.creatrix.assignment.model.CourseOutcomeResponse;
import com.selrovik.creatrix.assessment.model.FileUpdateResponse;
import com.selrovik.creatrix.assignment.model.StudentDetailsModel;
import com.selrovik.creatrix.assignment.presenter.AssignmentStudentSubmitContract;
import com.selrovik.creatrix.assignment.presenter.AssignmentStudentSubmitPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.AttachmentsAdapterNew;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view through AssignmentStudentSubmitContract and as the attachment
 * list's listener, so removals in the list come back through onRemoveAttachment.
 */
public class AssignmentStudentSubmit extends BaseActivity implements AssignmentStudentSubmitContract, AttachmentsAdapterNew.AttachmentListener {

    private static final String ARG_ASSIGNMENT = "assignment";
    /**
     * The same request code is used for the permission request and for the file picker result, so
     * both onRequestPermissionsResult and onActivityResult switch on this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 101;
    /**
     * These MIME constants serve two uses: attachFiles turns allowed extensions into picker
     * filters, and openDocument uses them to choose which files get a viewer URL. TXT_MIME_TYPE
     * has no case in openDocument, so text files open with their plain path.
     */
    public static final String PDF_MIME_TYPE = "application/pdf";
    public static final String WORD_MIME_TYPE = "application/msword";
    public static final String WORDX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String XCEL_MIME_TYPE = "application/vnd.ms-excel";
    public static final String XCELX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String TXT_MIME_TYPE = "text/plain";
    /**
     * Used for the app settings screen; onActivityResult has no case for this code, so returning
     * from settings changes nothing here.
     */
    private static final int REQUEST_APP_SETTINGS = 168;
    private TextView assignmentName, courseName, programName, expiryDate, marksHeader, outcomeTypeHeader, dstatus, uploadextn, maximumMarks, submissionDate,
            questionFileName, scores, submissionFileName;
    private ImageView ivView, ivFileType, attachmentIcon, ivSubmissionFileType, questionTypeIcon;
    private ImageView upload, submit;
    private AssignmentStudentSubmitPresenter presenter;
    private ProgressDialog dialog;
    private OutcomeAdapter dataAdapter;
    private TextView passMarks, questionArea;
    private RelativeLayout documentLayout, documentSubmissionLayout;
    private LinearLayout outcomeLayout;
    private RecyclerView rubricsDetails;
    private static final String TAG = AssignmentStudentSubmit.class.getSimpleName();
    /**
     * Only one of examData and courseData is filled, depending on the outcome type; the other
     * stays null and is passed to OutcomeAdapter as it is.
     */
    private String[] examData;
    private CourseOutcomeResponse[] courseData;
    /**
     * Holds the last path segment of the submitted file, passed to the reader as the display name.
     */
    private String submittedFileName;
    private PreferenceManager manager;
    private RecyclerView rvAttachments;
    private AttachmentsAdapterNew mAdapter;
    /**
     * Stays null when the intent has no "selected_assignment" extra; in that case initItems binds
     * the views but sets no data and no click listeners.
     */
    private AssignmentNModel selectedModel;
    /**
     * In practice this holds zero or one Uri: attachFiles refuses to pick when it holds one, and
     * upload is hidden once a file is added.
     */
    private List<Uri> filePaths = new ArrayList<Uri>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_student_submit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the thread policy with one that permits everything, so disk or network work on
        // the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The model has to be parsed before initItems runs, because initItems reads selectedModel.
        String model = getIntent().getStringExtra("selected_assignment");
        if (model != null) {
            Gson gson = new Gson();
            selectedModel = gson.fromJson(model, AssignmentNModel.class);
        }
        initItems();
    }

    private void initItems() {
        rubricsDetails = findViewById(R.id.rubricsdetails);
        programName = findViewById(R.id.programname);
        courseName = findViewById(R.id.coursename);
        expiryDate = findViewById(R.id.expirydate);
        dstatus = findViewById(R.id.status);
        ivView = findViewById(R.id.iv_view);
        ivFileType = findViewById(R.id.iv_file_type);
        ivSubmissionFileType = findViewById(R.id.iv_submission_file_type);
        scores = findViewById(R.id.score);
        outcomeLayout = findViewById(R.id.outcomelayout);
        assignmentName = findViewById(R.id.assignmentname);
        maximumMarks = findViewById(R.id.max_marks);
        passMarks = findViewById(R.id.pass_marks);
        documentLayout = findViewById(R.id.document_layout);
        questionTypeIcon = findViewById(R.id.attachmentIc);
        questionArea = findViewById(R.id.input_area);
        submissionFileName = findViewById(R.id.assignmenttitle);
        submissionDate = findViewById(R.id.lastupdated);
        attachmentIcon = findViewById(R.id.download_icon);
        documentSubmissionLayout = findViewById(R.id.document_submission_layout);
        uploadextn = findViewById(R.id.uploadextn);
        outcomeTypeHeader = findViewById(R.id.outcome_header);
        marksHeader = findViewById(R.id.mark_header);
        submit = findViewById(R.id.iv_submit);
        upload = findViewById(R.id.iv_upload);
        questionFileName = findViewById(R.id.docName);
        rvAttachments = findViewById(R.id.rvAttachments);
        // Must run before the date code further down, which reads the timezone from manager;
        // manager is only created inside initPresenter.
        initPresenter();
        if (selectedModel != null) {
            upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachFiles();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateAssignment();
                }
            });
            programName.setText(selectedModel.getC_program_id());
            courseName.setText(selectedModel.getC_course_id());
            // The adapter gets the same list instance that onActivityResult and onRemoveAttachment
            // change later.
            mAdapter = new AttachmentsAdapterNew(this, filePaths, this);
            rvAttachments.setLayoutManager(new LinearLayoutManager(this));
            rvAttachments.setAdapter(mAdapter);
            assignmentName.setText(selectedModel.getName());
            // Builds a label from the allowed extensions, for example ["pdf","docx"] gives
            // "pdf,docx,", which after trimming the last comma becomes "File Upload (pdf,docx)".
            // An empty array leaves extn empty, so the label is not changed.
            if (selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns() != null) {
                String extn = "";
                for (String exten : selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns()) {
                    extn = extn + exten + ",";
                    AppLog.info("EXTN", extn);
                }
                if (extn.length() > 0) {
                    extn = "File Upload" + " " + "(" + extn.substring(0, extn.length() - 1) + ")";
                    uploadextn.setText(extn);
                }
            }
            // A "Text entry" question (matched ignoring case) is shown as rendered HTML in
            // questionArea; any other value is treated as a document question and shows the
            // document row instead.
            if (selectedModel.getC_evaluate_by().equalsIgnoreCase("Text entry")) {
                questionArea.setVisibility(View.VISIBLE);
                documentLayout.setVisibility(View.GONE);
                questionArea.setText(Html.fromHtml(selectedModel.getC_evaltype_text()));
                questionTypeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vd_text_ques));
            } else {
                questionArea.setVisibility(View.GONE);
                documentLayout.setVisibility(View.VISIBLE);
                questionTypeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_attachment_enable));
                if (selectedModel.getC_evaltype_document() != null) {
                    String fileUrl = selectedModel.getC_evaltype_document();
                    if (fileUrl != null) {
                        // Backslashes are removed and the text after the last '/' is shown as the
                        // file name, for example "files\/q1.pdf" becomes "files/q1.pdf" and then
                        // "q1.pdf".
                        String convertedUrl = fileUrl.replace("\\", "");
                        String[] urlArray = convertedUrl.split("/");
                        String fileName = urlArray[urlArray.length - 1];
                        AppLog.info("File", selectedModel.getC_evaltype_document());
                        questionFileName.setText(fileName);
                        // Splits on a literal dot and takes the last piece as the extension; a
                        // name with no dot yields the whole name, which falls through to the text
                        // icon. The length check covers a name made only of dots, which splits to
                        // an empty array.
                        String[] extensionArray = fileName.split("\\.");
                        if (extensionArray.length != 0) {
                            String extension = extensionArray[extensionArray.length - 1];
                            if (extension.equalsIgnoreCase("pdf")) {
                                ivFileType.setImageResource(R.drawable.ic_pdf);
                            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
                                ivFileType.setImageResource(R.drawable.ic_doc);
                            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                                ivFileType.setImageResource(R.drawable.ic_excel);
                            } else {
                                ivFileType.setImageResource(R.drawable.ic_text);
                            }
                        }
                    }
                } else {
                    // Hiding ivView also marks "no document", because the row's click listener
                    // below checks ivView's visibility before doing anything.
                    questionFileName.setText("No file found");
                    ivView.setVisibility(View.GONE);
                    ivFileType.setVisibility(View.GONE);
                }
                documentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses ivView's visibility as the flag for whether a question document
                        // exists, so taps are ignored when it was hidden above.
                        if (ivView.getVisibility() == View.GONE) return;
                        if (selectedModel.getC_evaltype_document() != null) {
                            Intent intent = new Intent(AssignmentStudentSubmit.this, AssignmentFileReader.class);

                            String fileUrl = selectedModel.getC_evaltype_document();
                            if (fileUrl != null) {
                                openDocument(fileUrl, questionFileName.getText().toString());
                            } else {
                                showMessage("Nothing to show");
                            }
                        }
                    }
                });
            }
            // The end date string is parsed with DateManager.convert_date and formatted in the
            // timezone stored in preferences.
            expiryDate.setText(DateManager.getUIDateWithTime(DateManager.convert_date(selectedModel.getC_test_end_date_time()), manager.getTIMEZONE()));
            String status = "";
            if (selectedModel.getC_student_details() != null) {
                StudentDetailsModel sm = selectedModel.getC_student_details();
                String score = "";
                // The marks string must be plain integer text, since Integer.parseInt throws
                // NumberFormatException otherwise; "18" gives "Score - 18".
                if (sm.getC_marks_obtained() != null) {
                    score = "Score - " + Integer.parseInt(sm.getC_marks_obtained());
                } else score = "Score - NA";
                scores.setText(score);
            }

            // Status rules: a publish value of "1" hides both buttons and shows "Published".
            // Otherwise, when dateIsForecomming returns false, the student can still act and the
            // status is "Submit" if not completed or "Update" if completed. When it returns true,
            // the buttons are hidden and the status is "Expired".
            if (selectedModel.getC_publish().equalsIgnoreCase("1")) {
                hideButton();
                status = "Published";
            } else {
                boolean isExpired = DateManager.dateIsForecomming(DateManager.dateStringToDate(selectedModel.getC_test_end_date_time()), new Date(System.currentTimeMillis()));
                if (!isExpired) {
                    // Assignments submitted by "External link" cannot take a file here, so their
                    // buttons stay hidden even before the end date.
                    if (selectedModel.getC_submission_type().equalsIgnoreCase("External link")) {
                        hideButton();
                    } else {
                        // Only upload becomes visible here; submit appears after a file passes the
                        // checks in onActivityResult.
                        showButton();
                    }
                    if (selectedModel.getC_completed() == 0)
                        status = "Submit";
                    else
                        status = "Update";
                } else {
                    hideButton();
                    status = "Expired";
                }
            }
            // Three fallbacks show the same "No files uploaded yet" state: no student details, no
            // file record, or an empty file path or last-updated value.
            if (selectedModel.getC_student_details() != null) {
                if (selectedModel.getC_student_details().getC_files() != null) {
                    FileUpdateResponse fileData = selectedModel.getC_student_details().getC_files();
                    // An earlier upload is shown only when both the file path and its last-updated
                    // time are present and non-empty.
                    if (fileData.getFile() != null && fileData.getLastUpdated() != null &&
                            !fileData.getFile().isEmpty() && !fileData.getLastUpdated().isEmpty()) {
                        submissionDate.setText(DateManager.getUIDateWithTime(DateManager.convert_date(fileData.getLastUpdated()), manager.getTIMEZONE()));
                        String fileName = "-";
                        if (fileData.getFile() != null) {
                            // Takes the last '/' segment as the name, for example
                            // "uploads/7/answer.pdf" gives "answer.pdf", and keeps it in submittedFileName
                            // for the reader's title.
                            String[] array = fileData.getFile().split("/");
                            if (array.length > 0) {
                                fileName = array[array.length - 1];
                                submittedFileName = fileName;
                            }
                            // The listener is attached only when a submitted file exists, and it
                            // opens the full stored path while showing the short name. The
                            // attachmentIcon visibility check keeps taps from doing anything in
                            // the states where the icon is hidden.
                            documentSubmissionLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (attachmentIcon.getVisibility() == View.GONE) return;
                                    openDocument(fileData.getFile(), submittedFileName);
                                }
                            });
                        }
                        submissionFileName.setText(fileName);
                        String[] extensionArray = fileName.split("\\.");
                        if (extensionArray.length != 0) {
                            String extension = extensionArray[extensionArray.length - 1];
                            if (extension.equalsIgnoreCase("pdf")) {
                                ivSubmissionFileType.setImageResource(R.drawable.ic_pdf);
                            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
                                ivSubmissionFileType.setImageResource(R.drawable.ic_doc);
                            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                                ivSubmissionFileType.setImageResource(R.drawable.ic_excel);
                            } else {
                                ivSubmissionFileType.setImageResource(R.drawable.ic_text);
                            }
                        }
                    } else {
                        attachmentIcon.setVisibility(View.GONE);
                        submissionDate.setVisibility(View.GONE);
                        ivSubmissionFileType.setVisibility(View.GONE);
                        submissionFileName.setText("No files uploaded yet");
                    }
                } else {
                    attachmentIcon.setVisibility(View.GONE);
                    submissionDate.setVisibility(View.GONE);
                    ivSubmissionFileType.setVisibility(View.GONE);
                    submissionFileName.setText("No files uploaded yet");
                }
            } else {
                attachmentIcon.setVisibility(View.GONE);
                submissionDate.setVisibility(View.GONE);
                ivSubmissionFileType.setVisibility(View.GONE);
                submissionFileName.setText("No files uploaded yet");
            }
            dstatus.setText(status);
            maximumMarks.setText(selectedModel.getC_max_marks());
            passMarks.setText(selectedModel.getC_pass_min_mark());
            // "Rubrics" (ignoring case) shows exam outcome strings in adapter mode 0 with an empty
            // marks header; any other value, including null, shows course outcomes in mode 1. When
            // the chosen array is empty, dataAdapter stays null and the section is hidden.
            if (selectedModel.getC_outcome_type() != null && selectedModel.getC_outcome_type().equalsIgnoreCase("Rubrics")) {
                outcomeTypeHeader.setText("Exam Outcome");
                marksHeader.setText("");
                examData = selectedModel.getC_exam_outcome();
                if (examData != null && examData.length > 0) {
                    dataAdapter = new OutcomeAdapter(courseData, 0, examData);
                    outcomeLayout.setVisibility(View.VISIBLE);
                    rubricsDetails.setVisibility(View.VISIBLE);
                } else {
                    outcomeLayout.setVisibility(View.GONE);
                    rubricsDetails.setVisibility(View.GONE);
                }
            } else {
                outcomeTypeHeader.setText("Course Outcome");
                marksHeader.setText("Marks");
                courseData = selectedModel.getC_course_outcome();
                if (courseData != null && courseData.length > 0) {
                    dataAdapter = new OutcomeAdapter(courseData, 1, examData);
                    outcomeLayout.setVisibility(View.VISIBLE);
                    rubricsDetails.setVisibility(View.VISIBLE);
                } else {
                    outcomeLayout.setVisibility(View.GONE);
                    rubricsDetails.setVisibility(View.GONE);
                }
            }
            // The layout manager and adapter are set in every case, so the list gets a null
            // adapter when no outcomes exist.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rubricsDetails.setLayoutManager(layoutManager);
            rubricsDetails.setAdapter(dataAdapter);
        }
    }

    /**
     * Creates the PreferenceManager that the rest of the screen relies on for the user id and
     * timezone, and hands it to the presenter with this activity as its view.
     */
    private void initPresenter() {
        manager = new PreferenceManager(this);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentStudentSubmitPresenter(this, manager);
    }

    /**
     * Gets the MIME type from the path; a null type becomes "" because a switch on a null String
     * throws NullPointerException. PDF, Word and Excel paths have backslashes removed and are
     * wrapped in an embedded online viewer query, for example "files/a.pdf" becomes the viewer
     * prefix followed by "files/a.pdf". Any other type is passed unchanged to
     * AssignmentFileReader, together with displayName as the display name.
     */
    public void openDocument(String fileUrl, String displayName) {
        String url = fileUrl;
        String mime = AppUtils.getMimeType(url);
        if (mime == null) mime = "";
        AppLog.info(TAG, url);
        AppLog.info(TAG, displayName);
        switch (mime) {
            case PDF_MIME_TYPE:
                url = url.replace("\\", "");
                url = "http://docs.google.com/gview?embedded=true&url=" + url;
                AppLog.info(TAG, url);
                break;
            case WORDX_MIME_TYPE:
                url = url.replace("\\", "");
                url = "http://docs.google.com/gview?embedded=true&url=" + url;
                AppLog.info(TAG, url);
                break;
            case WORD_MIME_TYPE:
                url = url.replace("\\", "");
                url = "http://docs.google.com/gview?embedded=true&url=" + url;
                AppLog.info(TAG, url);
                break;
            case XCEL_MIME_TYPE:
                url = url.replace("\\", "");
                url = "http://docs.google.com/gview?embedded=true&url=" + url;
                AppLog.info(TAG, url);
                break;
            case XCELX_MIME_TYPE:
                url = url.replace("\\", "");
                url = "http://docs.google.com/gview?embedded=true&url=" + url;
                AppLog.info(TAG, url);
                break;
            default:
                break;
        }
        // Only empty input can reach the toast, because every wrapped URL has a non-empty prefix.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, AssignmentFileReader.class);
            intent.putExtra("filePath", url);
            intent.putExtra("fileName", displayName);

            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*uploads the attached file for the assignment*/
    private void updateAssignment() {
        // Only the first Uri is sent, under the form field "assignment[c_assignment_file]", along
        // with the assignment id and the user id from preferences. With nothing attached, the
        // student only sees a message.
        if (!filePaths.isEmpty()) {
            Uri uri = filePaths.get(0); // Send the first file
            MultipartBody.Part studentFile = prepareFilePart("assignment[c_assignment_file]", uri);

            String uid = manager.getUID();

            presenter.updateAssignment(selectedModel.getId(), uid, studentFile);
        } else {
            showMessage("Please select files to upload");
        }
    }

    /**
     * Resolves the Uri to a File through NewFileUtils and sends it with the media type the content
     * resolver reports for the Uri. The multipart file name is taken from the resolved File, not
     * from the Uri.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        File file = NewFileUtils.getFile(this, fileUri);
        String type = getContentResolver().getType(fileUri);
        RequestBody requestFile = RequestBody.create(type != null ? MediaType.parse(type) : null, file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * When the permission is missing and was refused before (so a rationale should be shown), the
     * student is sent to app settings; otherwise the permission is requested. The grant comes back
     * through onRequestPermissionsResult, which calls this method again.
     */
    private void attachFiles() {

        AppLog.info(TAG, "attachFiles");
        // we have to check for permission to read from external storage
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AppLog.info(TAG, "attachFiles If");
            //check if the user has denied the permission before
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, R.string.some_permission_denied, Toast.LENGTH_SHORT).show();
                goToSettings();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_STORAGE);
            }
        } else {
            // All good!
            if (filePaths != null && filePaths.size() != 1) {
                AppLog.info(TAG, "attachFiles Else");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                List<String> mime_list = new ArrayList<>();
                // Maps each allowed extension to its MIME type and ignores extensions it does not
                // know; for example ["pdf","ppt"] offers only PDF. When nothing maps, all six
                // supported types are offered.
                if (selectedModel != null && selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns() != null
                        && selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns().length > 0) {
                    for (String extn : selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns()) {
                        if (extn.equalsIgnoreCase("pdf")) {
                            mime_list.add(PDF_MIME_TYPE);
                        } else if (extn.equalsIgnoreCase("doc")) {
                            mime_list.add(WORD_MIME_TYPE);
                        } else if (extn.equalsIgnoreCase("docx")) {
                            mime_list.add(WORDX_MIME_TYPE);
                        } else if (extn.equalsIgnoreCase("xls")) {
                            mime_list.add(XCEL_MIME_TYPE);
                        } else if (extn.equalsIgnoreCase("xlsx")) {
                            mime_list.add(XCELX_MIME_TYPE);
                        } else if (extn.equalsIgnoreCase("txt")) {
                            mime_list.add(TXT_MIME_TYPE);
                        }
                    }
                }
                if (mime_list.size() == 0) {
                    mime_list.add(PDF_MIME_TYPE);
                    mime_list.add(WORD_MIME_TYPE);
                    mime_list.add(XCEL_MIME_TYPE);
                    mime_list.add(TXT_MIME_TYPE);
                    mime_list.add(WORDX_MIME_TYPE);
                    mime_list.add(XCELX_MIME_TYPE);
                }
                String[] mimetypesArray = new String[mime_list.size()];
                int c = 0;
                for (String mime : mime_list) {
                    mimetypesArray[c] = mime;
                    c++;
                    AppLog.info("MIME", mime);
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypesArray);
                // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream,
                // which prepareFilePart later needs.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent chooserIntent = Intent.createChooser(intent, getString(R.string.choose_a_file));
                try {
                    // The result comes back to onActivityResult under the same code 101 that it
                    // handles.
                    startActivityForResult(chooserIntent, MY_PERMISSIONS_REQUEST_READ_STORAGE);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, R.string.install_file_manager, Toast.LENGTH_SHORT).show();
                }
            } else {
                showMessage("Only one file can be attached");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    attachFiles();
                } else {
                    Toast.makeText(this, R.string.some_permission_denied, Toast.LENGTH_SHORT).show();
                    goToSettings();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void goToSettings() {
        // Opens this app's details page in system settings, identified by a "package:" URI built
        // from the package name.
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));

        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(myAppSettings, REQUEST_APP_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with data are handled; a picker closed without a choice gives no
        // data, so nothing changes.
        if (data != null) {
            switch (requestCode) {
                case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                    Uri uri = data.getData();
                    // Resolves the picked Uri to a file path; an empty path is rejected with the
                    // same "cannot attach" toast as a wrong type.
                    String mFilePath = NewFileUtils.getPath(this, uri);
                    // Get the File path from the Uri
                    if (!TextUtils.isEmpty(mFilePath)) {
                        // The extension is the text after the last dot, for example
                        // "/storage/x/report.final.docx" gives "docx"; a path without a dot yields
                        // the whole path, which fails checkExtensions.
                        String[] file_extn = mFilePath.split("\\.");
                        if (file_extn.length != 0) {
                            String extn = file_extn[file_extn.length - 1];
                            boolean isAcceptable = checkExtensions(extn);
                            if (isAcceptable) {
                                File f = new File(mFilePath);
                                // Integer division gives whole MiB, and only 0 or 1 passes:
                                // 2,000,000 bytes / 1,048,576 = 1 is accepted, while 2,097,152
                                // bytes gives 2 and is rejected.
                                long file_size = (f.length()) / (1024 * 1024);
                                if (file_size < 2) {
                                    // After the file is added, upload is swapped for submit;
                                    // onRemoveAttachment reverses this.
                                    filePaths.add(uri);
                                    mAdapter.MyDataChanged(filePaths);
                                    upload.setVisibility(View.GONE);
                                    submit.setVisibility(View.VISIBLE);
                                } else {
                                    showFileSizeAlertDialog();
                                }
                            } else {
                                Toast.makeText(this, getString(R.string.file_type_can_not_attach), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.file_type_can_not_attach), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.file_type_can_not_attach), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * A case-insensitive match against the allowed extensions, for example "PDF" matches "pdf". It
     * needs selectedModel, which is non-null here because the upload listener is set only when the
     * model exists.
     */
    private boolean checkExtensions(String extension) {
        boolean flag = false;
        // no list: the picker offered every supported type, so the picked file is taken
        if (selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns() == null)
            return true;
        for (String exten : selectedModel.getC_asgnmnt_atchmnt_allwd_extnsns()) {
            if (exten.equalsIgnoreCase(extension)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Tells the student about the 2 MB limit, with the app's label as the dialog title.
     */
    private void showFileSizeAlertDialog() {
        AlertDialog.Builder alertDialog = new
                AlertDialog.Builder(this, R.style.AlertDialogCustom);
        alertDialog.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        alertDialog.setMessage(getString(R.string.can_upload_upto_2mb));
        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onAttachmentView(int position) {

    }

    /**
     * Removes the Uri at the given position from the shared list and restores upload in place of
     * submit, reversing what onActivityResult did on attach.
     */
    @Override
    public void onRemoveAttachment(int position) {
        filePaths.remove(position);
        mAdapter.MyDataChanged(filePaths);
        upload.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
    }

    /**
     * Contract callbacks that this screen leaves empty.
     */
    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String listItemTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    /**
     * Shows only the message; the screen stays open.
     */
    @Override
    public void showSuccess(String msg) {
        showMessage(msg);
    }

    /**
     * Returns RESULT_OK with the intent this activity was started with, so the caller gets its
     * "selected_assignment" extra back, then closes the screen.
     */
    @Override
    public void submitIntentCall(String msg) {
        showMessage(msg);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Used for published, expired and external-link assignments, where no upload is possible.
     */
    public void hideButton() {
        upload.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
    }

    /**
     * Shows upload only; submit stays hidden until a file is attached.
     */
    public void showButton() {
        upload.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // The dialog is created on first use and reused for later requests.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only a dialog that exists and is showing, so it is safe to call before
        // showProgress or twice in a row.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Contract callbacks that this screen leaves empty; text messages go through the String
     * overload below.
     */
    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearEditText() {

    }

    @Override
    public void loadPageHeader(String startDate) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showCommentProgress() {

    }

    @Override
    public void hideCommentProgress() {

    }
}
