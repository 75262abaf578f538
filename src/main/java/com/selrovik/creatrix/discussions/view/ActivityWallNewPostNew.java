/*
 * Screen for writing a discussion wall post made of status text, photos from the camera or
 * gallery, and a privacy or group target, which it then sends through
 * ActivityWallNewPostPresenter. onCreate reads an optional course id, sets a default "public"
 * target, binds views, builds the presenter and asks it for a group list, which the presenter
 * callbacks add to privacy_list. The camera and gallery both go through one permission check and
 * startActivityForResult, and onActivityResult appends image paths to selectedImages, the list the
 * thumbnail adapter displays. The shared field type records the post kind and is read by the
 * picker guards and by getStatusType. The post menu item checks the input, builds a
 * PostDiscussionsStatusRequest with multipart image parts and shows a loading dialog, and
 * onPostSuccess closes the screen with RESULT_OK.
 */
package com.selrovik.creatrix.discussions.view;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.adapter.AddPostListAdapter;
import com.selrovik.creatrix.discussions.adapter.ImageRecycleListAdapter;
import com.selrovik.creatrix.discussions.adapter.PrivacyListAdapter;
import com.selrovik.creatrix.discussions.model.AddPostItem;
import com.selrovik.creatrix.discussions.model.PostDiscussionsStatusRequest;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallShareRecepient;
import com.selrovik.creatrix.discussions.presenter.ActivityWallNewPostContract;
import com.selrovik.creatrix.discussions.presenter.ActivityWallNewPostPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.FilePathPresenter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.RecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityWallNewPostNew extends BaseActivity implements  ActivityWallNewPostContract {

    /**
     * Request codes for startActivityForResult and requestPermissions. onActivityResult and
     * onRequestPermissionsResult branch on them, so the two activity codes must stay distinct.
     */
    private static final int PICK_IMAGE_MULTIPLE = 3;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_CODE = 2;
    private static final int REFRESH_FLAG = 456;
    private EditText status_et;
    private Toolbar appbar;
    private ImageRecycleListAdapter selectedImageAdapter;
    private PreferenceManager preferenceManager;
    private LinearLayout camera_view,gallery_view,privacy_view;
    private ImageView profileImageView;
    private RecyclerView imageGridView;
    /**
     * MediaStore row created by openCamera, which the camera app writes into. It is saved in
     * onSaveInstanceState and restored in onCreate, so the path survives if this activity is
     * recreated while the camera is in front.
     */
    private Uri imageUri = null;
    /**
     * Tells onRequestPermissionsResult which picker to reopen after a grant: true for the gallery,
     * false for the camera.
     */
    private boolean pendingGallery = false;
    /**
     * Post kind code: 0 text, 1 camera image, 2 gallery image, 3 video, 4 link. getStatusType
     * turns it into the request's type string.
     */
    private int type = 0;//normal
    /**
     * This same list instance is passed to ImageRecycleListAdapter, so items added here appear
     * after notifyDataSetChanged. Reassigning the field would detach it from the adapter.
     */
    private List<WallImage> selectedImages=new ArrayList<>();
    /**
     * Filled by onGroupSuccess and onCourseGroupSuccess through addAll. openBottomSheet builds its
     * list from it, and a tap picks an entry by position.
     */
    private ArrayList<WallShareRecepient> privacy_list =new ArrayList<>();
    private Spinner privacy_spinner;
    /**
     * Its id is sent as the request's postID and its name is shown in privacy_tv. onCreate sets a
     * default, and the group callbacks or the privacy sheet replace it.
     */
    private WallShareRecepient selected_Privacy;
    private TextView privacy_tv;
    private Dialog loadingDialog;
    private MenuItem post_btn;
    private ActivityWallNewPostPresenter newPostPresenter;
    /**
     * Course id from the launching intent. A non-empty value makes setViewControls fetch the
     * course group list instead of the general one.
     */
    private String c_courseId = null;
    private List<String> status_urls=new ArrayList<>();
    private TextView tv_user_name,tv_add_post;

    /**
     * Splits the input on runs of whitespace and keeps each token whose whole text matches
     * Patterns.WEB_URL, in order. For "see example.com now" the result is ["example.com"]. Leading
     * whitespace yields an empty first token, which does not match, and a null input throws from
     * split.
     */
    public static List<String> extractUrls(String input)
    {
        List<String> result = new ArrayList<String>();

        String[] words = input.split("\\s+");
        for (String word : words)
        {

            if (Patterns.WEB_URL.matcher(word).matches())
            {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * Setup order matters here. Views are bound before anything touches them, preferenceManager
     * exists before initToolbar and setViewControls read it, and the presenter exists before
     * setViewControls calls fetchGroupList on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_new_post_new);
        if (savedInstanceState != null) {
            // Restores the camera output Uri so a capture result that arrives after recreation
            // still resolves to a path.
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            parseIntent(Objects.requireNonNull(extras));
        }
        // Default target used until a group list arrives or none arrives: id "public", and as name
        // the word after the first space of privacy_string. For "f0ac Public", split gives two
        // tokens and temp[1] is "Public".
        selected_Privacy = new WallShareRecepient();
        String privacy_string = "f0ac Public";
        selected_Privacy.setId("public");
        String[] temp = privacy_string.split(" ");
        if (temp.length > 0){
            selected_Privacy.setName(temp[1]);
        }

        initViews();
        preferenceManager = new PreferenceManager(this);

        HashMap<String, String> userCredentials = new HashMap<>();
        userCredentials.put("user", preferenceManager.getUID());
        userCredentials.put("token", preferenceManager.getACCESSTOKEN());

        newPostPresenter = new ActivityWallNewPostPresenter(this, preferenceManager);
        tv_user_name.setText(preferenceManager.getFIRSTNAME());
        // initToolbar only styles the toolbar. setViewControls then installs it with
        // setSupportActionBar, and that must happen before the getSupportActionBar block below can
        // configure it.
        initToolbar(appbar);
        setViewControls();
        initGridView();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.create_post));
        }
    }

    /**
     * Styles the toolbar from the stored theme name. "white" gets a white background and the white
     * action bar style. Any other theme gets the blue style with a gradient background: the pink
     * or purple gradient for those names, the default gradient otherwise.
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
    }

    private void parseIntent(Bundle extras) {
        // Returns null when the extra is absent, which setViewControls treats the same as an empty
        // id.
        c_courseId = extras.getString("1@1_aw_c_courseid",null);
    }

    private void initViews() {
        appbar = findViewById(R.id.appbar);
        status_et = findViewById(R.id.status_et);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_add_post = findViewById(R.id.tv_add_post);
        camera_view = findViewById(R.id.camera_view);
        profileImageView = findViewById(R.id.profileImage);
        imageGridView = findViewById(R.id.imageGridView);
        gallery_view = findViewById(R.id.gallery_view);
        privacy_view = findViewById(R.id.privacy_view);
        privacy_tv=findViewById(R.id.privacy_tv);

    }

    private LinearLayoutManager lLayout;
    /**
     * Shows selected images as a horizontal strip. The adapter shares the selectedImages list, so
     * onActivityResult only needs to add to it and notify.
     */
    private void initGridView() {

        lLayout = new LinearLayoutManager(ActivityWallNewPostNew.this, RecyclerView.HORIZONTAL, false);
        selectedImageAdapter = new ImageRecycleListAdapter(selectedImages,this);
        imageGridView.setHasFixedSize(true);
        imageGridView.setLayoutManager(lLayout);
        imageGridView.setAdapter(selectedImageAdapter);
    }

    /**
     * Every branch clears the camera and gallery backgrounds in the same way, so the branches
     * differ only in the stored type. Any code outside 1 to 4 stores 0; for example,
     * setPostType(7) leaves type at 0 (text).
     */
    void setPostType(int typeID){
        switch (typeID) {
            case 1://camera image
                type = typeID;
                camera_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                break;
            case 2://gallery image
                type = typeID;
                camera_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                break;
            case 3: //video
                type = typeID;
                camera_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                break;

            case 4://link
                type = typeID;
                camera_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                break;
            default://text
                type = 0;
                camera_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                break;
        }
    }
    /**
     * Installs the toolbar as the action bar and wires the privacy row, the add-post label and the
     * camera and gallery buttons. It loads the profile picture and finally starts the group list
     * fetch whose results fill privacy_list.
     */
    private void setViewControls() {
        setSupportActionBar(appbar);

        privacy_view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                openBottomSheet();
            }
        });

        tv_add_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBottomSheetAddPost();
            }
        });

        String profileUrl = preferenceManager.getPROFILEIMAGEURL();
        if (profileUrl != null) {
            // Loads a half-size thumbnail first, then the full circle-cropped image, with a
            // placeholder while loading. Both listener methods return false, so Glide still
            // performs its normal handling of the target.
            Glide.with(this).load(profileUrl)
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().placeholder(R.drawable.vd_gallery).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(profileImageView);
        }

        camera_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraView();
            }
        });

        gallery_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGalleryView();
            }
        });

        // A non-empty course id requests that course's groups. Otherwise the general list is
        // fetched.
        if (c_courseId != null && !c_courseId.equalsIgnoreCase("")) {
            newPostPresenter.fetchGroupList(c_courseId);
        } else {
            newPostPresenter.fetchGroupList();
        }
    }

    /**
     * Allows posting when there is any text or at least one image. Text is checked only by length,
     * so whitespace-only text such as "  " also counts.
     */
    private boolean checkCanPost(){
        boolean can_post = false;

        String status = status_et.getText().toString();
        if (status.length() !=0 || !status.isEmpty() || selectedImages.size()>0){
            can_post = true;
        }
        return can_post;
    }

    /**
     * Guards the camera button. When type is already 1 and images exist, it opens the camera again
     * and shows the clear-images toast; the inner check always passes because type is 1 there.
     * When type is 1 with no images, nothing happens. For any other type, a status containing a
     * URL together with a non-zero type shows a message naming that type instead of opening the
     * camera.
     */
    private void setCameraView() {
        String msg;
        String status = status_et.getText().toString();
        if (type == 1) {
            if (selectedImages.size() != 0) {
                String clearImagesMessage = getString(R.string.tctt_status_clear_all_images);
                int url_count = extractUrls(status).size();
                if (url_count == 0 || type == 1) {
                    openCamera();
                }
                Toast.makeText(this, clearImagesMessage, Toast.LENGTH_SHORT).show();
            }
        }else{
            int url_count = extractUrls(status).size();
            if (url_count != 0 && type != 0){
                String status_type = getStatusType(type);
                // Message is built from the two strings around the type name. With type 2 the
                // middle part is "image".
                msg = getString(R.string.att_image)+status_type+getString(R.string.is_ns);
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }else{
                openCamera();
            }
        }
    }

    /**
     * Same guard as setCameraView, but for the gallery button and type 2. When type is 2 and
     * images exist, it reopens the gallery and shows the clear-images toast, and when type is 2
     * with none, it does nothing.
     */
    private void setGalleryView() {
        String msg;
        String status = status_et.getText().toString();
        if (type == 2) {
            if (selectedImages.size() != 0) {
                String clearImagesMessage = getString(R.string.tctt_status_clear_all_images);
                int url_count = extractUrls(status).size();
                if (url_count == 0 || type == 2) {
                    openGallery();
                }
                Toast.makeText(this, clearImagesMessage, Toast.LENGTH_SHORT).show();
            }
        }else{
            int url_count = extractUrls(status).size();
            if (url_count != 0 && type != 0){
                String status_type = getStatusType(type);

                msg = getString(R.string.att_image)+status_type+getString(R.string.is_ns);
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }else{
                openGallery();
            }

        }
    }

    /**
     * Chooses the status field's colours from the id of the tapped view. The grey id restores
     * black text on a transparent background, each other listed id sets white text on its own
     * colour, and an unlisted id changes nothing.
     */
    public void statusColorPicker(View v) {
        int id = v.getId();
        if (id == R.id.green_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.white));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.status_green));
        }
        if (id == R.id.grey_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.black));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), android.R.color.transparent));
        }

        if (id == R.id.black_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.white));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.status_violet));
        }
        if (id == R.id.blue_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.white));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.status_dblue));
        }
        if (id == R.id.blue_light_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.white));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.status_lblue));
        }
        if (id == R.id.orange_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.white));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.status_orange));
        }
        if (id == R.id.purple_imageView) {
            status_et.setTextColor(getResources().getColor(android.R.color.white));
            status_et.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.status_purple));
        }
    }

    /**
     * The event is dispatched first so the touch is handled normally, and the keyboard check runs
     * afterwards. Focus is read before dispatch, so the check only runs when an EditText held
     * focus as the touch arrived.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (view instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            // Converts the raw screen point into the coordinate space of w's parent so it can be
            // compared with getLeft/getRight. For example, a field at screen x 100 with left 20
            // and a touch at raw x 50 gives x = 50 + 20 - 100 = -30, which is left of 20 and so
            // counts as outside.
            w.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // hide the keyboard when the touch ends outside the focused field
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * Tints the icon of the menu's first item to suit the theme, so the menu resource must contain
     * at least one item. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_post_menu, menu);
        MenuItem item = menu.getItem(0);
        if (preferenceManager.getTheme().toLowerCase().equals("white"))
            item.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        else
            item.getIcon().setTint(getResources().getColor(R.color.white));
        return true;
    }

    /**
     * With both permissions granted, it inserts an empty MediaStore image row, titled with the
     * current time and described with the app name, and passes its Uri as EXTRA_OUTPUT so the
     * camera writes the full image there. The Uri is kept in imageUri for onActivityResult.
     * Without permission, it records that the camera should reopen once access is granted.
     */
    private void openCamera() {
        // ACTION_IMAGE_CAPTURE
        if (checkPermission()) {
            Date currentTime = new Date();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, currentTime.toString());
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent imgCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imgCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            imgCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(imgCaptureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            pendingGallery = false;
            requestPermission();
        }
    }

    /**
     * Opens a chooser for any image type with multiple selection allowed. The result comes back
     * either as a single getData Uri or as ClipData. It needs the same camera and storage
     * permissions as openCamera and records a gallery retry when they are missing.
     */
    private void openGallery() {

        if (checkPermission()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
        } else {
            pendingGallery = true;
            requestPermission();
        }
    }

    /**
     * Handles both picker results. A successful capture sets type 1, shows the strip and adds the
     * image saved at imageUri. A successful gallery pick sets type 2 and adds each chosen file of
     * less than 10 MB. A cancelled pick shows a toast and calls setPostType(type), which
     * re-applies the current type whether or not images exist.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                setPostType(1);
                if(imageGridView.getVisibility() == View.GONE){
                    imageGridView.setVisibility(View.VISIBLE);
                }

                // Turns the MediaStore Uri filled by the camera into a file path. The new
                // WallImage holds that path with an empty first argument.
                String path = FilePathPresenter.getPath(this, imageUri);
                Toast.makeText(this, path, Toast.LENGTH_SHORT).show();
                selectedImages.add(new WallImage("",path));
                selectedImageAdapter.notifyDataSetChanged();

            } else if(resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.error_no_picture_taken), Toast.LENGTH_SHORT).show();
                if (selectedImages.size() <=0) {
                    setPostType(type);
                }else{
                    setPostType(type);
                }
            }else {
                Toast.makeText(this, getString(R.string.error_no_picture_taken), Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == PICK_IMAGE_MULTIPLE) {

            if (resultCode == RESULT_OK) {

                setPostType(2);

                // A single chosen image arrives in getData. When several are chosen, getData is
                // null and the Uris are in getClipData instead.
                if (data.getData() != null) {

                    if(imageGridView.getVisibility() == View.GONE){
                        imageGridView.setVisibility(View.VISIBLE);
                    }
                      String path = FilePathPresenter.getPath(this, data.getData());
                        String fileSize = calculateFileSize(path);
                        Log.e("Image Size : ", fileSize);

                        // A file of 10 MB or more shows the limit dialog and returns before it is
                        // added, although type has already been set to 2 above.
                        if (Double.parseDouble(fileSize) >= 10){
                            showFileSizeLimitAlertDialog();
                            return;
                        }
                    Toast.makeText(this, path, Toast.LENGTH_SHORT).show();
                    selectedImages.add(new WallImage("",path));
                    selectedImageAdapter.notifyDataSetChanged();


                } else {
                   if(imageGridView.getVisibility() == View.GONE){
                       imageGridView.setVisibility(View.VISIBLE);
                   }
                    ClipData clipData = data.getClipData();
                    List<Uri> imageUri = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri URI = clipData.getItemAt(i).getUri();
                        String path = FilePathPresenter.getPath(this, URI);
                        // In multi-select, each oversized file is skipped with its own dialog
                        // while the rest are still added. The adapter is notified once after the
                        // loop.
                        if (Double.parseDouble(calculateFileSize(path)) >= 10){
                            showFileSizeLimitAlertDialog();
                            continue;
                        }

                        Toast.makeText(this, path, Toast.LENGTH_SHORT).show();
                        selectedImages.add(new WallImage("",path));

                    }
                    selectedImageAdapter.notifyDataSetChanged();
                }
            } else if(resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.error_no_image_selected), Toast.LENGTH_SHORT).show();
                if (selectedImages.size() <=0) {
                    setPostType(type);
                }else{
                    setPostType(type);
                }
            } else {
                Toast.makeText(this, getString(R.string.error_no_image_selected), Toast.LENGTH_SHORT).show();
                if (selectedImages.size() <=0) {
                    setPostType(type);
                }else{
                    setPostType(type);
                }
            }
        }
    }

    /**
     * Returns the size in megabytes as a string. The first division is on longs, so whole
     * kilobytes are truncated before the float division. For example, 15,728,640 bytes gives 15360
     * KB and then "15.0", while 10,485,759 bytes gives 10239 KB, about 9.999 MB, and passes the 10
     * MB check. A missing file has length 0 and gives "0.0".
     */
    public String calculateFileSize(String image_file) {
        File file = new File(image_file);
        long size = file.length(); /* Get length of file in bytes */

        return Float.toString(size / 1024 / 1024.0f);

    }

    /**
     * Simple alert titled with the app label. OK only dismisses it, so the pick flow carries on
     * without the rejected file.
     */
    private void showFileSizeLimitAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWallNewPostNew.this, R.style.AlertDialogCustom);
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.setMessage(getString(R.string.file_size_5mb));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Check Camera and Storage Permissions
     */
    private boolean checkPermission() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. The camera and the gallery both
        // use this one check.
        int camera = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        int writeExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return camera == PackageManager.PERMISSION_GRANTED &&
                writeExternalStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request Camera and Storage Permissions
     */
    private void requestPermission() {
        // Requests both permissions together. The answer arrives in onRequestPermissionsResult
        // under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , PERMISSION_REQUEST_CODE);
    }

    /**
     * Handle the Camera and Storage Permission result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty grantResults array does nothing. When both results are granted, the picker
        // recorded in pendingGallery is reopened. Because both must be granted, the index read for
        // each permission does not change the outcome. Otherwise a toast is shown, and on API 23
        // and above a rationale dialog may offer to ask again.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean camera = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeExternalStorage && camera) {
                        if (pendingGallery) {
                            openGallery();
                        } else {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.error_camera_permission), Toast.LENGTH_SHORT).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The rationale dialog appears only when the system says an
                            // explanation should be shown for CAMERA. Its OK requests both
                            // permissions again with the same code, so the answer comes back
                            // through this method.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                showMessageOKCancel(getString(R.string.message_permission),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                    Manifest.permission.CAMERA
                                                            },
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                    break;
                }
        }
    }

    /**
     * Positive button runs the given listener. The negative button has no listener and just closes
     * the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(ActivityWallNewPostNew.this, R.style.AlertDialogCustom).setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), onClickListener)
                .setNegativeButton(getString(android.R.string.cancel), null)
                .create()
                .show();
    }

    /**
     * Home closes the screen. The post item first needs text or an image. For types 3 and 4, it
     * also needs at least one URL in the status. Every call still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_post) {
            if (checkCanPost()){
                String status = status_et.getText().toString();

                List<String> status_urls = extractUrls(status);
                String type_str = getStatusType(type);
                // Types other than 3 and 4 are posted with an empty reference link. For 3 and 4,
                // an empty URL list falls to the error toast below.
                if((type != 3 && type !=4) || status_urls.size() > 0){
                    if(type == 3 || type == 4){ //the first url of the status is used as reference
                        for (String link : status_urls){
                            AppLog.info("Test",link);
                        }
                        updateStatus(status_urls.get(0));
                    }else{
                        updateStatus("");
                    }

                }else{
                    Toast.makeText(this, getString(R.string.error_data_no_option_choosed), Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, getString(R.string.error_data_no_option_choosed), Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the loading dialog before sending, because onPostSuccess and hideProgress both dismiss
     * loadingDialog, which is null until showUpdatingStatus first runs. The request carries the
     * privacy id, the reference link, the type string from getStatusType, the current text and one
     * multipart part per selected image.
     */
    private void updateStatus(String link) {
        showUpdatingStatus();
        if (!link.isEmpty() && !link.startsWith("http://") && !link.startsWith("https://"))
            link = "http://" + link;
        ArrayList<MultipartBody.Part> partsArray = preparePartFiles(selectedImages);
        String status_text = status_et.getText().toString();
        String post_type = getStatusType(type);
        PostDiscussionsStatusRequest request = new PostDiscussionsStatusRequest();
        request.setDiscussions_postID(selected_Privacy.getId());
        request.setDiscussions_postReferenceUrl(link);
        request.setDiscussions_postType(post_type);
        request.setDiscussions_statusText(status_text);
        request.setDiscussions_postimages(partsArray);

        newPostPresenter.updatePost(request);
    }

    private ArrayList<MultipartBody.Part> preparePartFiles(List<WallImage> selectedImages) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // Any count other than one goes through the loop. Three images give three parts all named
        // "discussions[postimages][]", and no images give an empty list.
        if (selectedImages.size() == 1) {
            /**
             * A single image is sent under the plain field name
             */
            parts.add(prepareFilePart("discussions[postimages]", selectedImages.get(0).getUrl()));
            AppLog.info("Upload","Upload Pic Check !!");
        }else {
            /**
             * If we're sending multiple values to upload image then we need to append [] symbols
             */
            for (WallImage attachment : selectedImages) {
                parts.add(prepareFilePart("discussions[postimages][]",attachment.getUrl()));
            }
        }

        return parts;
    }

    /**
     * Reads the file at the stored path and uses its name as the upload filename. The content type
     * comes from NewFileUtils.getMimeType.
     */
    private MultipartBody.Part prepareFilePart(String partName, String Url) {

        File mFile = new File(Url);
        RequestBody mRequestFile = RequestBody.create(MediaType.parse(NewFileUtils.getMimeType(mFile)), mFile);
        return MultipartBody.Part.createFormData(partName, mFile.getName(), mRequestFile);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onNetworkConnected() { }

    @Override
    public void onNetworkDisconnected() { }

    @Override
    public void onSetActions() {}

    @Override
    public void onSetPageTemplate(String url) {}

    @Override
    public void onHideView() {
        setPostType(0);
        if(imageGridView.getVisibility() == View.VISIBLE){
            imageGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickDelete(int lastPosition) {}

    @Override
    public void onSetListItemTemplate(String postListItemRestUrl) {}

    @Override
    public void loadPageHeader(String pageHeader) {}

    /**
     * Prepare file part, named after the file's mime type
     */
    private MultipartBody.Part prepareFilePart(String fullPath) {
        // Uses the type from FilePathPresenter as the form field name. The body's content type
        // comes from the ContentResolver's type for the file Uri.
        String mimeType = FilePathPresenter.getMimeType(this,fullPath);

        File mFile = new File(fullPath);
        Uri fileUri = Uri.fromFile(mFile);
        RequestBody mRequestFile = RequestBody.create(
                MediaType.parse(getContentResolver().getType(fileUri)), mFile);
        return MultipartBody.Part.createFormData(mimeType, mFile.getName(), mRequestFile);
    }

    /**
     * Creates a new full-width dialog pinned to the bottom and replaces loadingDialog with it.
     * Back can cancel it, but a touch outside cannot.
     */
    public void showUpdatingStatus() {
        View view = getLayoutInflater().inflate(R.layout.cl_bottom_loading, null);


        loadingDialog = new Dialog(this, R.style.MaterialDialogSheet);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Builds a new privacy sheet on each call. Inside this method the local RecyclerView named
     * privacy_view hides the LinearLayout field of the same name. With an empty privacy_list no
     * adapter is set, so the sheet shows no rows.
     */
    public void openBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.cl_bottom_privacy, null);

        RecyclerView privacy_view = view.findViewById(R.id.privacy_listView);
        privacy_view.setHasFixedSize(true);
        privacy_view.setLayoutManager(new LinearLayoutManager(this));

        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        if(privacy_list.size() > 0){
            // The adapter receives the current selection id and the theme name.
            PrivacyListAdapter privacyListAdapter = new PrivacyListAdapter(selected_Privacy.getId(),privacy_list,preferenceManager.getTheme());
            privacy_view.setAdapter(privacyListAdapter);
            privacyListAdapter.notifyDataSetChanged();
        }

        privacy_view.addOnItemTouchListener(new RecyclerItemClickListener(this, privacy_view, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap replaces the selection with the entry at that position, updates the label
                // and closes the sheet.
                selected_Privacy=privacy_list.get(position);
                privacy_tv.setText(selected_Privacy.getName());
                mBottomSheetDialog.dismiss();

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        mBottomSheetDialog.show();
    }


    /**
     * Offers two fixed choices whose type ids, 1 for camera and 2 for gallery, route to the same
     * guarded handlers as the camera and gallery buttons. The sheet closes after any tap.
     */
    public void openBottomSheetAddPost() {
        View view = getLayoutInflater().inflate(R.layout.cl_bottom_add_post, null);

        RecyclerView add_post_view = view.findViewById(R.id.rv_add_post);
        add_post_view.setHasFixedSize(true);
        add_post_view.setLayoutManager(new LinearLayoutManager(this));

        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        final List<AddPostItem> addPostList = new ArrayList<>();
        addPostList.add(new AddPostItem(getString(R.string.camera),R.drawable.vd_ncamera_app_icon,1));
        addPostList.add(new AddPostItem(getString(R.string.gallery),R.drawable.vd_galleryn_app_icon,2));

        AddPostListAdapter postListAdapter = new AddPostListAdapter(this);
        add_post_view.setAdapter(postListAdapter);
        postListAdapter.setAddPostList(addPostList);

        add_post_view.addOnItemTouchListener(new RecyclerItemClickListener(this, add_post_view, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int typeId = addPostList.get(position).getTypeId();
                switch (typeId){
                    case 1:
                        setCameraView();
                        break;
                    case 2:
                        setGalleryView();
                        break;
                }
                mBottomSheetDialog.dismiss();

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        mBottomSheetDialog.show();
    }

    /**
     * Privacy group list response
     *
     * @param groupList group list
     */
    @Override
    public void onGroupSuccess(ArrayList<WallShareRecepient> groupList) {
        // An empty list keeps the default "public" target. A non-empty list makes the privacy row
        // visible, selects the first group and appends the groups to privacy_list, so a second
        // callback adds to the list already there.
        if (groupList.size() > 0){
            if (privacy_view.getVisibility() == View.INVISIBLE){
                privacy_view.setVisibility(View.VISIBLE);
            }
            selected_Privacy = groupList.get(0);
            privacy_tv.setText(selected_Privacy.getName());
            privacy_list.addAll(groupList);
        }
    }

    /**
     * Post update succeeded
     */
    @Override
    public void onPostSuccess() {
        // Dismisses the dialog opened by updateStatus, then reports RESULT_OK and closes the
        // screen.
        loadingDialog.dismiss();
        setResult(RESULT_OK, new Intent());
        finish();
    }
    /**
     * Works like onGroupSuccess but selects the last group. With no groups it hides the privacy
     * row and shows a dialog whose only button closes the screen.
     */
    @Override
    public void onCourseGroupSuccess(ArrayList<WallShareRecepient> groupList) {
        if (groupList.size() > 0){
            if (privacy_view.getVisibility() == View.INVISIBLE){
                privacy_view.setVisibility(View.VISIBLE);
            }
            selected_Privacy = groupList.get(groupList.size()-1);
            privacy_tv.setText(selected_Privacy.getName());
            privacy_list.addAll(groupList);
        }else {
            showContactToAdmin();
            if (privacy_view.getVisibility() == View.VISIBLE){
                privacy_view.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public void showMessage(int value) {

    }

    @Override
    public void showMessage(String value) {
        // Shows presenter text in a short toast.
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Needs showUpdatingStatus to have run first, because loadingDialog is null until then.
        loadingDialog.dismiss();
    }

    @Override
    public void showEmptyData() {

    }

    /**
     * The dialog cannot be cancelled, so the Ok button, which finishes the activity, is the only
     * way out of it.
     */
    private void showContactToAdmin() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.setMessage("Please contact admin to select a course to post a message.");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }

    /**
     * Maps the post kind code to the request's type string. Codes 1 and 2 both give "image", and
     * any unknown code gives an empty string; for example, 2 maps to "image".
     */
    public String getStatusType(int type){
        String type_string;
        switch (type) {
            case 0:
                type_string = "text";
                break;
            case 1:
            case 2:
                type_string = "image";
                break;
            case 3:
                type_string = "video";
                break;
            case 4:
                type_string = "link";
                break;
                default:
                    type_string = "";
                break;

        }
        return type_string;
    }

}
