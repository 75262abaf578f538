/*
 * Shows an admission applicant's documents as a list and lets the user replace one by picking an
 * image. Tapping a row records it in selectedItem and opens the system document picker, once
 * camera and storage permissions are granted. onActivityResult accepts a picked file only if its
 * provider-reported size is between 1 and 1,999,999 bytes, then has the presenter upload it as a
 * multipart part. onUploadSuccess then sends the returned file id plus the record id to the
 * presenter as form fields. The registration and basic fields must already be set by update()
 * before the picker result or the upload response arrives.
 */
package com.selrovik.creatrix.admission.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.AdmissionUserDocsAdapter;
import com.selrovik.creatrix.admission.model.AdmissDocUploadResponse;
import com.selrovik.creatrix.admission.model.AdmissionUserDocsModel;
import com.selrovik.creatrix.admission.presenter.AdmissionUserDocsContract;
import com.selrovik.creatrix.admission.presenter.AdmissionUserDocsPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.FilePathPresenter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.JSONHandler;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

public class AdmissionUserDocs extends BaseListFragment implements AdmissionUserDocsContract {

    private AdmissionUserDocsAdapter mAdapter;
    /**
     * Applicant object passed to update(); its "module" string is the upload module and the prefix
     * of every form key.
     */
    private JSONObject registration;
    /**
     * Key/value objects from update(); the entry whose "key" is "id" supplies the record id for
     * the update call.
     */
    private JSONArray basic;

    private RecyclerView rvList;
    /**
     * Reset to midnight on each refresh.
     */
    private Calendar daySelected;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private SwipeRefreshLayout loadmore_parent;
    private AdmissionUserDocsPresenter presenter;
    /**
     * The request goes through the host activity, so after the user grants access, tapping the
     * item again re-runs the check and opens the picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    private static final int PICK_IMAGE_MULTIPLE = 3;
    /**
     * Most recently tapped row; its key names both the upload part and the update field, so a
     * later tap replaces the target of any pending upload.
     */
    private AdmissionUserDocsModel selectedItem;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        daySelected = Calendar.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackground(getActivity().getResources().getDrawable(R.drawable.tab_item_bg));
        rvList = view.findViewById(R.id.rvList);
        // The empty-state icon runs the same refresh as a swipe.
        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresher.onRefresh();
            }
        });
        loadmore_parent = view.findViewById(R.id.loadmore_parent);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        rvList.setClipChildren(false);
        rvList.setClipToPadding(false);
        rvList.setHasFixedSize(true);

        // Starts empty; the adapter gets this fragment as its contract so row taps reach
        // onClickAdmissionUserItem.
        mAdapter = new AdmissionUserDocsAdapter(new JSONArray());
        mAdapter.setContract(this);
        rvList.setAdapter(mAdapter);
        // Setup refresh listener which triggers new data loading
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // With no network only a message is shown and the list is kept; otherwise the list is
        // cleared and reloading is delegated to the host activity, which must be an
        // AdmissionUserDetails or the cast throws.
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    mAdapter.clear();
                    loadmore_parent.setRefreshing(true);
                    daySelected.set(Calendar.HOUR_OF_DAY, 0);
                    daySelected.set(Calendar.MINUTE, 0);
                    daySelected.set(Calendar.SECOND, 0);
                    ((AdmissionUserDetails) getActivity()).refresh();
                } else {
                    showMessage(getString(R.string.check_and_retry));
                }
            }
        };
        loadmore_parent.setOnRefreshListener(refresher);
        // The presenter is rebuilt on each view creation with a fresh PreferenceManager.
        initPresenter();
        return view;
    }

    private void initPresenter() {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        presenter = new AdmissionUserDocsPresenter(this, preferenceManager);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void loadPageHeader(String pageTitle) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String path) {

    }

    @Override
    public void onSetListItemTemplate(String path) {

    }

    /**
     * registration and basic are stored even when there are no documents, so uploads still have
     * their module and id; a null or empty array shows the empty state instead of clearing the
     * adapter.
     */
    public void update(JSONObject userInfo, JSONArray userDocs,JSONArray basicInfo) {
        registration = userInfo;
        basic = basicInfo;
        if (userDocs != null && userDocs.length() > 0) {
            hideProgress();
            mAdapter.refresh(userDocs);
        } else {
            showEmptyData();
        }
    }

    @Override
    public void onClickAdmissionUserItem(AdmissionUserDocsModel selectedItem) {
        this.selectedItem = selectedItem;
        openGallery();
    }

    @Override
    public void onUploadSuccess(AdmissDocUploadResponse admissDocUploadResponse) {
        String module = JSONHandler.getStringFromJSONObject(registration, "module");
        HashMap<String, String> data = new HashMap<>();
        data.put(module+"["+selectedItem.getKey()+"]", admissDocUploadResponse.getCatalog().getC_file().getId());
        // Keys match case-insensitively; if several entries say "id", the last one wins, and if
        // none does only the file field is sent.
        for(int i=0;i<basic.length();i++){
            JSONObject object = JSONHandler.getJSONObjectFromJSONArray(basic,i);
            String key = JSONHandler.getStringFromJSONObject(object,"key");
            if(key.equalsIgnoreCase("id")){
                String value = JSONHandler.getStringFromJSONObject(object,"value");
                data.put(module+"[id]",value);

            }
        }
        presenter.documentUpdate(data);


    }

    /**
     * Opens only openable image documents, one at a time, through a chooser; the result comes back
     * to onActivityResult under PICK_IMAGE_MULTIPLE.
     */
    private void openGallery() {
        if (checkPermission()) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Both permissions must be granted; one missing triggers a request for both.
     */
    private boolean checkPermission() {
        int camera = ContextCompat.checkSelfPermission(getContext(), CAMERA);

        int storage = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE);
        return camera == PackageManager.PERMISSION_GRANTED && storage == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Other request codes are ignored, and a cancelled pick is only logged.
        if (requestCode == PICK_IMAGE_MULTIPLE) {
            if (resultCode == RESULT_OK) {
                if (data.getData() != null) {
                    // A size of 0 means the provider gave none, so such files are rejected along
                    // with large ones: 1,500,000 bytes passes, 2,000,000 does not.
                    long size = getFileSize(data.getData());
                    if (size > 0 && size < 2000000) {
                        showMessage("less than 2MB");
                        // The content URI is turned into a filesystem path because the upload part
                        // is built from a File.
                        String filepath = FilePathPresenter.getPath(getContext(), data.getData());
                        String module = JSONHandler.getStringFromJSONObject(registration, "module");

                        presenter.uploadDocs(module, (preparePartFiles(filepath)));
                    } else {
                        showMessage("Size can not be more than 2MB");
                    }
                }

            } else {
                AppLog.info("images", "RESULT_CANCELED");
            }
        }
    }

    /**
     * Wraps the single file in a list; the part name is the item key plus "[]", e.g. "photo[]".
     */
    private ArrayList<MultipartBody.Part> preparePartFiles(String filepath) {
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        MultipartBody.Part file1 = preparePart(selectedItem.getKey()+"[]", filepath);
        files.add(file1);
        return files;
    }

    /**
     * The MIME type comes from the file itself and the file's own name is sent as the form-data
     * filename.
     */
    private MultipartBody.Part preparePart(String partName, String filePath) {
        File file = new File(filePath);
        String mimeType = NewFileUtils.getMimeType(file);
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(mimeType),
                        file
                );
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Reads the size from the provider's OpenableColumns metadata; returns 0 when the cursor is
     * null, has no rows, or the size column is null.
     */
    private long getFileSize(Uri uri) {
        Cursor returnCursor =
                getActivity().getContentResolver().query(uri, null, null, null, null,null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor, get the data,
         * and display it.
         */
        long size = 0;
        if (returnCursor != null) {
            try {
                if (returnCursor.moveToFirst()) {
                    // The display name is only logged.
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    String displayName = returnCursor.getString(nameIndex);
                    Log.i("Display Name:", "Display Name: " + displayName);

                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    if (!returnCursor.isNull(sizeIndex)) {
                        size = returnCursor.getLong(sizeIndex);
                    }
                    Log.i("Size", "Size: " + size);
                }
            } finally {
                // Closing in finally releases the cursor even if a column read throws.
                returnCursor.close();
            }
        }
        return size;
    }

}
