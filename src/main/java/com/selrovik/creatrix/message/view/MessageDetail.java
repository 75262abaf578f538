/*
 * Shows one message conversation. The message arrives as JSON in the launching intent: it supplies
 * the subject, is marked read and saved through MessageDetailPresenter, and its conversation id
 * drives a fetch whose results come back through showMessage. The toolbar menu deletes the
 * conversation after confirmation, which broadcasts refresh_messages and closes the screen on
 * success, or opens MessageCompose to reply; list rows reply, forward or open attachments.
 * Attachments are viewed from the app cache and fetched by the presenter when missing, or saved to
 * the public Downloads folder through DownloadManager once storage permission is granted.
 */
package com.selrovik.creatrix.message.view;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.adapters.MessageConversationAdapter;
import com.selrovik.creatrix.message.model.MessageDeleteResponse;
import com.selrovik.creatrix.message.model.MessageDetailRequest;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.presenter.MessageDetailContract;
import com.selrovik.creatrix.message.presenter.MessageDetailPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.WebViewFileReader;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.AlertDialogBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageDetail extends BaseActivity implements MessageDetailContract, MessageConversationAdapter.MessageConversationAdapterListener {

    private String TAG = MessageDetail.class.getSimpleName();

    private TextView subject;

    private Toolbar toolBar;
    private MessageConversationAdapter mAdapter;
    /**
     * Replaced wholesale in showMessage; onReply and onForward index into it, so it must match the
     * adapter's positions.
     */
    private List<MessagesModel> messages = new ArrayList<>();
    private ProgressDialog progressDialog;
    private MessageDetailPresenter messagesDetailPresenter;
    private PreferenceManager preferenceManager;
    private MessagesModel messageData;
    /**
     * Kept so that the permission result can retry the same download.
     */
    private String fileName = "";
    /**
     * Matched in onRequestPermissionsResult to recognise the storage request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        if (getIntent() != null) {
            // The msgId extra holds a whole MessagesModel serialized as JSON, not an id;
            // messageData is dereferenced further down, so it must be set here.
            String msg = getIntent().getStringExtra("msgId");
            if (!msg.isEmpty())
                messageData = new Gson().fromJson(msg, MessagesModel.class);
        }
        setContentView(R.layout.message_detail);
        // Read up front so it is ready for the offline branch.
        final String messageCheckAndRetry = getString(R.string.check_and_retry);

        toolBar = findViewById(R.id.toolBar);
        subject = findViewById(R.id.subject);
        RecyclerView recyclerView = findViewById(R.id.rvMessageDetail);

        preferenceManager = new PreferenceManager(this);

        initToolbar(toolBar);

        // The adapter starts with the empty field list; showMessage later replaces the field and
        // passes the new list to updateMessages.
        mAdapter = new MessageConversationAdapter(MessageDetail.this, messages, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MessageDetail.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(MessageDetail.this, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        messagesDetailPresenter = new MessageDetailPresenter(this, preferenceManager);

        MessageDetailRequest request = new MessageDetailRequest();

        // The detail request carries only the conversation id, copied into a fresh model.
        MessagesModel messagesModel = new MessagesModel();
        messagesModel.setConversation_id(messageData.getConversation_id());
        request.setMessage(messagesModel);

        updateUI(messageData);

        // The message is marked read and handed to the presenter before the network fetch, so this
        // happens even when offline.
        messageData.setIsread();

        messagesDetailPresenter.updateMessageModel(messageData);

        // Without a network, only the retry message is shown and no fetch is made.
        if (AppUtils.isNetworkAvailable(this))
            messagesDetailPresenter.getMessageDetails(request);
        else
            showMessage(messageCheckAndRetry);

    }

    /**
     * A white theme gives a white background and the white action bar style; any other theme uses
     * the blue style with a pink, purple or default gradient. The names are compared ignoring
     * case.
     */
    private void initToolbar(Toolbar toolbar) {
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
        } else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (theme.toLowerCase().equalsIgnoreCase("pink"))
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));

            else if (theme.toLowerCase().equalsIgnoreCase("purple"))
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));

            else
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));

        }

        setSupportActionBar(toolbar);
        // The title is blanked because the subject TextView serves as the heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void updateUI(MessagesModel messagesModel) {
        // A null or empty subject leaves the view's text unchanged. Otherwise newlines are removed
        // and the ends trimmed, so "Hi\nthere " becomes "Hithere".
        if (!TextUtils.isEmpty(messagesModel.getSubject())) {
            subject.setText(messagesModel.getSubject().replaceAll("\n", "").trim());
        }
    }

    private void setUpActionBar() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_message_detail, menu);
        // The first menu item is taken as the reply icon and tinted to match the theme.
        MenuItem reply = menu.getItem(0);
        if (preferenceManager.getTheme().toLowerCase().equals("white"))
            reply.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        else
            reply.getIcon().setTint(getResources().getColor(R.color.white));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.delete:
                onClickDelete();
                break;
            case R.id.reply:
                onClickReply();
                break;
            default:
                break;
        }
        // The superclass still sees every item after this handling.
        return super.onOptionsItemSelected(item);
    }


    void onClickReply() {
        Intent intent = new Intent(getApplicationContext(), MessageCompose.class);
        // The message's msg_id is sent to the compose screen under the key conversationId.
        intent.putExtra("conversationId", messageData.getMsg_id());

        startActivity(intent);
    }

    private void onClickDelete() {
        // Only a confirmation deletes; the error callback does nothing, so cancelling leaves the
        // message.
        AlertDialogBuilder.build(this, getString(R.string.delete), getResources().getString(R.string.deletemsg), new AlertDialogBuilder.Callbacks() {
            @Override
            public void successCallback() {
                messagesDetailPresenter.deleteMessage(messageData.getConversation_id());
            }

            @Override
            public void errorCallback() {

            }
        });
    }

    @Override
    public void loadPageHeader(String s) { // Not used

    }

    @Override
    public void onSetPageTemplate(String s) {

    }

    @Override
    public void onSetListItemTemplate(String s) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void showProgress() {
        // The dialog is built once, made non-cancelable and reused by every later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismissing only when the dialog is showing makes extra hideProgress calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        // Null or empty texts show no toast.
        if (!TextUtils.isEmpty(message))
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showMessage(List<MessagesModel> messagesModelList) {
        // Colors are set on each model before the list is stored, so every row carries a color
        // derived from its sender.
        addRandomColors(messagesModelList);
        messages = messagesModelList;
        mAdapter.updateMessages(messagesModelList);
    }

    @Override
    public void onSuccess(MessageDeleteResponse message) {

        Toast.makeText(this, message.getMessage(), Toast.LENGTH_LONG).show();
        // The local refresh_messages broadcast lets other screens reload their lists before this
        // one closes.
        Intent intent = new Intent("refresh_messages");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void showEmptyData() {

    }


    @Override
    public void onReply(int position) {
        // The position must be a valid index into messages, which showMessage keeps in step with
        // the adapter.
        moveToMessageComposeActivity(messages.get(position), MessageCompose.REPLY);
    }

    /**
     * The whole model goes to the compose screen as JSON under msg, with REPLY or FORWARD under
     * msgType.
     */
    private void moveToMessageComposeActivity(MessagesModel messagesModel, int redirectType) {
        Intent intent = new Intent(getApplicationContext(), MessageCompose.class);
        String json = new Gson().toJson(messagesModel);
        intent.putExtra("msg", json);
        intent.putExtra("msgType", redirectType);
        startActivity(intent);
    }

    @Override
    public void onForward(int position) {
        moveToMessageComposeActivity(messages.get(position), MessageCompose.FORWARD);
    }

    @Override
    public void onAttachmentView(String attachmentUrl) {
        checkFile(attachmentUrl);

    }

    @Override
    public void onAttachmentDownload(String fileName) {
        // Stored first, so a permission grant arriving later can download the same name.
        this.fileName = fileName;
        if (checkPermission()) {
            downloadFile(fileName);
        } else {
            requestPermission();
        }

    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is requested, so grantResults[0] alone decides; empty results, as
        // when the request is interrupted, are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            boolean storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (storage) {
                onAttachmentDownload(fileName);
            } else {
                Toast.makeText(this, getString(R.string.error_storage_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads from the server URL into the public Downloads folder under the attachment name.
     * enqueue only queues the job, so the toast appears before the download runs.
     */
    private void downloadFile(String attachmentName) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getFileUrl(attachmentName)));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, attachmentName);
        downloadManager.enqueue(request);
        Toast.makeText(this, "File downloaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * The name is the text after mailbox_attachments/, so
     * ".../uploads/mailbox_attachments/report.pdf" gives "report.pdf". A cached copy is opened at
     * once; otherwise the presenter downloads it and the result comes back through
     * onAttachmentDownloaded.
     */
    private void checkFile(String attachmentUrl) {
        String location = attachmentUrl;
        if (TextUtils.isEmpty(location)) {
            Toast.makeText(this, "Invalid File!", Toast.LENGTH_SHORT).show();
            return;
        }
        String attachmentName = location.split("mailbox_attachments/")[1];
        if (!TextUtils.isEmpty(attachmentName)) {
            File cacheDir = new File(getCacheDir().getAbsolutePath());
            File file = new File(cacheDir, attachmentName);
            // Rejects names such as "../x" whose resolved path falls outside the cache directory.
            if (!isInsideDirectory(cacheDir, file)) {
                Toast.makeText(this, "Invalid File!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!file.exists()) {
                try {
                    messagesDetailPresenter.downloadAttachment(this, location, attachmentName);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to download file!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            viewFile(file);
        }
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. The trailing separator keeps
     * a sibling such as /data/cache2/f from matching /data/cache, and an unresolvable path counts
     * as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onAttachmentDownloaded(File file) {
        if (!file.exists()) {
            Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show();
            return;
        }
        viewFile(file);
    }

    /**
     * Opens the file with any viewer app through a content URI from the packageName.provider
     * FileProvider, granting read access. A missing app or any other failure shows the
     * unsupported-type dialog.
     */
    private void viewFile(File file) {
        Uri fileUri = Uri.fromFile(file);
        AppLog.info("Attachments", fileUri.toString());
        try {
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            Uri outputFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", NewFileUtils.getFile(getApplicationContext(), fileUri));
            pdfIntent.setData(outputFileUri);
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            showAlertDialog();
            e.printStackTrace();
        } catch (Exception e) {
            showAlertDialog();
            e.printStackTrace();
        }
    }

    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        // The dialog is titled with the app's own label.
        builder.setTitle(this.getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.setMessage(getString(R.string.file_type_is_not_supported));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Joins the stored base URL with the attachment folder: base B and name a.pdf give
     * B/uploads/mailbox_attachments/a.pdf.
     */
    private String getFileUrl(String name) {
        PreferenceManager prefManager = new PreferenceManager(this);
        return prefManager.getBaseUrl() + "/uploads/mailbox_attachments/" + name;
    }


    private void addRandomColors(List<MessagesModel> messagesModelList) {
        for (MessagesModel messagesModel : messagesModelList) {
            messagesModel.setColor(AppUtils.calculateColorBase(messagesModel.getSender()));
        }
    }

    /**
     * A null MIME type becomes "" because switching on a null string throws NullPointerException.
     * The listed PDF and office types are wrapped in the embedded online viewer URL with
     * backslashes removed, falling through to default; other types are passed as they are. A
     * non-empty path opens WebViewFileReader, and an empty one shows file not found.
     */
    public void openDocument(String filePath, String documentName) {
        String type = AppUtils.getMimeType(filePath);
        if (type == null)
            type = "";
        AppLog.info(TAG, type);
        switch (type) {
            case "application/pdf":
            case "application/msword":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
            case "application/vnd.ms-excel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
            case "application/vnd.ms-powerpoint":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
            case "application/vnd.oasis.opendocument.text":
            case "application/vnd.oasis.opendocument.spreadsheet":
                filePath = "http://docs.google.com/gview?embedded=true&url=" + filePath.replace("\\", "");
                AppLog.info(TAG, filePath);
            default:
                break;
        }

        if (!TextUtils.isEmpty(filePath)) {
            Intent fileReaderIntent = new Intent(this, WebViewFileReader.class);
            fileReaderIntent.putExtra("filePath", filePath);
            fileReaderIntent.putExtra("fileName", documentName);
            startActivity(fileReaderIntent);
        } else {
            Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
        }


    }
}
