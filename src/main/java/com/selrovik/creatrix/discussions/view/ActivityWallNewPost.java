/*
 * Builds and sends a new discussion post made of status text, with optional images from the camera
 * or gallery, or marked as a video or link post, sent to a chosen audience. onCreate reads an
 * optional course id from the intent, sets a public default audience, binds views, wires the click
 * handlers and asks the presenter for the audience list, which arrives through onGroupSuccess or
 * onCourseGroupSuccess and fills privacy_list. The int field type is shared state: every attach
 * handler checks it, setPostType changes it, and getStatusType turns it into the post type string
 * that is sent. Posting runs onOptionsItemSelected, then checkCanPost, then updateStatus, then the
 * presenter's updatePost, and onPostSuccess closes the screen with RESULT_OK.
 */
package com.selrovik.creatrix.discussions.view;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.adapter.ImageRecycleListAdapter;
import com.selrovik.creatrix.discussions.adapter.PrivacyListAdapter;
import com.selrovik.creatrix.discussions.model.PostDiscussionsStatusRequest;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallShareRecepient;
import com.selrovik.creatrix.discussions.presenter.ActivityWallNewPostContract;
import com.selrovik.creatrix.discussions.presenter.ActivityWallNewPostPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.FilePathPresenter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The type Discussions post activity.
 */
public class ActivityWallNewPost extends AppCompatActivity implements ActivityWallNewPostContract {


    private Toolbar appbar;
    private EditText status_et;
    private TextView tv_user_name;
    private TextView tv_add_post;
    private LinearLayout camera_view;
    private LinearLayout video_view;
    private LinearLayout gallery_view;
    private LinearLayout link_view;
    private LinearLayout privacy_view;
    private TextView privacy_tv;
    private ImageView profileImageView;
    private RecyclerView imageGridView;
    private GridLayoutManager lLayout;
    private ImageRecycleListAdapter selectedImageAdapter;
    private Spinner privacy_spinner;
    private TextView tv_link_title;
    private CardView link_card_view_ll;
    private ImageView link_fav_image;
    private TextView tv_link_description;
    /**
     * Request codes used with startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult branch on these values, so each must stay distinct from the
     * others.
     */
    private static final int PICK_IMAGE_MULTIPLE = 3;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    /**
     * Content URI of the MediaStore row that openCamera creates; the camera app writes the photo
     * there, and onActivityResult later turns it into a file path, so it must still hold the value
     * when the result arrives.
     */
    private Uri imageUri = null;
    private boolean pendingGallery = false;
    private static final int PERMISSION_REQUEST_CODE = 2;
    private static final int REFRESH_FLAG = 456;
    /**
     * Post kind: 0 text, 1 camera image, 2 gallery image, 3 video, 4 link, matching getStatusType;
     * it decides which attach buttons are allowed and which type string is sent.
     */
    private int type =0;
    private PreferenceManager preferenceManager;
    private MenuItem post_btn;
    private LinearLayout master_ll;
    private LinearLayout colorChooser_View;
    /**
     * Paths of the attached images; handed to the grid adapter in initGridView and turned into
     * multipart parts by preparePartFiles when posting.
     */
    private List<WallImage> selectedImages = new ArrayList<>();
    /**
     * Audience choices from the presenter callbacks; they append with addAll, so the list grows if
     * a fetch callback runs more than once.
     */
    private ArrayList<WallShareRecepient> privacy_list = new ArrayList<>();
    /**
     * Audience whose id goes into the request's post id field; it starts as public in onCreate and
     * is replaced by fetch results or by a pick in the bottom sheet.
     */
    private WallShareRecepient selected_Privacy;
    private ActivityWallNewPostPresenter newPostPresenter;
    /**
     * Created by showUpdatingStatus and dismissed in onPostSuccess, so onPostSuccess depends on
     * updateStatus having run first.
     */
    private Dialog loadingDialog;
    /**
     * Optional course id taken from the launch intent; when it is non-empty, the course-scoped
     * audience fetch is used instead of the general one.
     */
    private String c_courseId = null;


    /**
     * Extract urls list.
     *
     * @param input the input
     * @return the list
     */
    public static List<String> extractUrls(String input)
    {
        // Create a list to store all URLs
        List<String> result = new ArrayList<String>();

        // given string contains several tokens separated by spaces
        String[] arrOfStr = input.split("\\s+");

        // check every token for valid URL, if yes, just add it to list
        for (String s : arrOfStr) {
            // Each token must match the platform web URL pattern as a whole. Splitting on runs of
            // whitespace turns "visit example.com now" into three tokens, and only example.com is
            // kept; characters stuck to a URL become part of its token and can stop it matching.
            Pattern p = Patterns.WEB_URL;
            Matcher m = p.matcher(s);
            if (m.matches())
            {
                result.add(s);
            }
        }

        // Empty when no token matches; callers only use the size to decide whether the status
        // holds a link, except onOptionsItemSelected, which also takes the first entry.
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_new_post);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        // Extras are optional; without them c_courseId stays null and the general audience list is
        // fetched.
        if (getIntent() != null && getIntent().getExtras() != null) {

            parseIntent(Objects.requireNonNull(getIntent().getExtras()));
        }
        // Default audience set before the server list arrives, so a post made before the fetch
        // returns still carries an id.
        selected_Privacy = new WallShareRecepient();
        selected_Privacy.setId("public");
        final String icon = "\uf0ac";
        // The display text is built as icon, space, label and then split on the space, so index 1
        // is the label "Public" and becomes the default name.
        String share_with = icon + " " + "Public";
        final String[] shareWithParts = share_with.split(" ");
        if (shareWithParts.length > 0)
            selected_Privacy.setName(shareWithParts[1]);
        // initViews must run before setViewControls and initGridView, which use the bound views;
        // preferenceManager must be set before setViewControls reads the profile image URL and
        // before the presenter is built.
        initViews();
        preferenceManager = new PreferenceManager(this);
        HashMap<String, String> header = new HashMap<>();
        header.put("user",preferenceManager.getUID());
        header.put("token",preferenceManager.getACCESSTOKEN());
        newPostPresenter = new ActivityWallNewPostPresenter(this,preferenceManager);
        // The user name label shows the stored first name.
        tv_user_name.setText(preferenceManager.getFIRSTNAME());

        // setViewControls installs the toolbar as the action bar, so the getSupportActionBar check
        // below only finds one after this call.
        setViewControls();
        initGridView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

    }

    private void parseIntent(Bundle extras) {
        // The odd key is used as it stands; a missing key leaves the id null.
        c_courseId = extras.getString("1@1_aw_c_courseid",null);

    }
    /**
     * Init views.
     */
    private void initViews() {
        appbar = findViewById(R.id.appbar);
        status_et = findViewById(R.id.status_et);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_add_post = findViewById(R.id.tv_add_post);
        camera_view = findViewById(R.id.camera_view);
        profileImageView = findViewById(R.id.profileImage);
        video_view = findViewById(R.id.video_view);
        link_view = findViewById(R.id.link_view);
        imageGridView = findViewById(R.id.imageGridView);
        master_ll = findViewById(R.id.colorChooser_View);
        gallery_view = findViewById(R.id.gallery_view);
        link_fav_image = findViewById(R.id.link_fav_image);
        link_card_view_ll = findViewById(R.id.link_card_view_ll);
        tv_link_title = findViewById(R.id.tv_link_title);
        tv_link_description = findViewById(R.id.tv_link_description);
        privacy_view = findViewById(R.id.privacy_view);
        privacy_tv = findViewById(R.id.privacy_tv);
    }

    private void initGridView() {
        // Three columns; setHasFixedSize tells the RecyclerView that changes to its items don't
        // change its own size.
        lLayout = new GridLayoutManager(this, 3);
        selectedImageAdapter = new ImageRecycleListAdapter(selectedImages, this);
        imageGridView.setHasFixedSize(true);
        imageGridView.setLayoutManager(lLayout);
        imageGridView.setAdapter(selectedImageAdapter);

    }

    /**
     * Sets post type.
     *
     * @param type the type
     */
    void setPostType(int type) {
        // Every branch clears all four attach-button backgrounds, so a call only records the kind
        // and resets the highlights; any value outside 1 to 4 falls back to 0, a text post.
        switch (type){
            case 1: this.type = type;
                camera_view.setBackgroundResource(0);
                link_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                video_view.setBackgroundResource(0);
                break;
            case 2: this.type = type;
                camera_view.setBackgroundResource(0);
                link_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                video_view.setBackgroundResource(0);
                break;
            case 3: this.type = type;
                camera_view.setBackgroundResource(0);
                video_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                link_view.setBackgroundResource(0);

                break;
            case 4:  this.type = type;
            camera_view.setBackgroundResource(0);
            video_view.setBackgroundResource(0);
            gallery_view.setBackgroundResource(0);
            link_view.setBackgroundResource(0);

                break;
            default:
                this.type = 0;
                camera_view.setBackgroundResource(0);
                video_view.setBackgroundResource(0);
                gallery_view.setBackgroundResource(0);
                link_view.setBackgroundResource(0);


        }

    }

    private void setViewControls() {
        // Must come before onCreate's getSupportActionBar check, which enables the Up arrow.
        setSupportActionBar(appbar);
        /*---------------------------------Loading Default Privacy (Bottom Sheet)------------------------------------*/
        privacy_view.setOnClickListener((v)->{
            // Each tap opens a freshly built audience sheet.
            openBottomSheet();
        });
        // The profile image is loaded only when a URL is stored; otherwise the view keeps its
        // layout image.
        String default_profileImageUrl = preferenceManager.getPROFILEIMAGEURL();
        if(default_profileImageUrl!=null) {
            // thumbnail(0.5F) shows a half-size version first, and the image is cropped to a
            // circle. Both listener callbacks return false, so Glide still sets the placeholder or
            // the loaded image on the target itself.
            Glide
                    .with(this)
                    .load(default_profileImageUrl)
                    .thumbnail(0.5F)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.vd_gallery)
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))


                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object
                                model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object
                                model, Target<Drawable> target, DataSource dataSource, boolean
                                                               isFirstResource) {
                            return false;
                        }

                    })
                    .into(profileImageView);

        }
        /*---------------------------------Camera View------------------------------------*/

        camera_view.setOnClickListener((v)->{
            String sts = status_et.getText().toString();
            // In an existing camera post, more shots are taken only while at least one image is
            // already attached.
            if(type == 1){
                if(selectedImages.size()!=0 ) {
                    if (extractUrls(sts).size() ==0 || type ==1)
                        openCamera();
                    Toast.makeText(this,getString(R.string.tctt_status_clear_all_images),Toast.LENGTH_SHORT).show();


                }


            }else {
                // Blocks only when some kind is set and the text already holds a URL. For example,
                // type 4 with "example.com" in the text shows the message built from
                // getStatusType(4), "link", while type 3 with plain text goes on to the camera.
                if (extractUrls(sts).size() != 0 && type != 0) {
                    String status_type =getStatusType(type);
                    Toast.makeText(ActivityWallNewPost.this,getString(R.string.att_image) +status_type +getString(R.string.is_ns),Toast.LENGTH_SHORT).show();

                } else {
                    openCamera();
                }
            }
        });
 /*---------------------------------Video View------------------------------------*/

        video_view.setOnClickListener((v)->{
            // Tapping video again toggles back to a text post; it is refused while images are
            // attached (kinds 1 or 2), and otherwise the kind becomes 3.
            if(type == 3){

               setPostType(0);
            }else{
                if (type == 1 || type==2) {
                    Toast.makeText(ActivityWallNewPost.this,getString(R.string.att_image_to_link_ns),Toast.LENGTH_SHORT).show();
                } else {
                    setPostType(3);

                }
            }
        });
        /*---------------------------------Link View------------------------------------*/
        link_view.setOnClickListener((v)->{
            // Same toggle as video, for kind 4: tap again to clear it, refused while images are
            // attached.
            if(type == 4){

                setPostType(0);
            }else{
                if (type == 1 || type==2) {
                    Toast.makeText(ActivityWallNewPost.this,getString(R.string.att_image_to_video_ns),Toast.LENGTH_SHORT).show();
                } else {
                    setPostType(4);

                }
            }


        });
 /*---------------------------------Gallery View------------------------------------*/


            gallery_view.setOnClickListener((v)->{
                String sts = status_et.getText().toString();
                // Mirrors the camera handler with kind 2: more picks are allowed only while images
                // are already attached.
                if(type == 2){
                    if(selectedImages.size()!=0 ) {
                        if (extractUrls(sts).size() ==0 || type ==2)
                            openGallery();

                        Toast.makeText(this,getString(R.string.tctt_status_clear_all_images),Toast.LENGTH_SHORT).show();


                    }


                }else {
                    // Same check as the camera button; type 3 with a URL in the text shows the
                    // message with "video", while plain text opens the picker.
                    if (extractUrls(sts).size() != 0 && type != 0) {
                        String status_type =getStatusType(type);
                        Toast.makeText(ActivityWallNewPost.this,getString(R.string.att_image) +status_type +getString(R.string.is_ns),Toast.LENGTH_SHORT).show();

                    } else {
                        openGallery();

                    }

                }



        });
            // The course-scoped list is used when a non-empty course id came with the intent; the
            // results arrive through one of the group callbacks below.
            if(c_courseId!=null && !c_courseId.equalsIgnoreCase("")){
            newPostPresenter.fetchGroupList(c_courseId);
            }else{
                newPostPresenter.fetchGroupList();
            }





    }



    private boolean checkCanPost(){
        String status = status_et.getText().toString();
        // True when the status has any text at all or at least one image is attached; text made
        // only of spaces counts as content.
        return status.length() != 0 || !status.isEmpty() || selectedImages.size() > 0;

    }
    /**
     * Status color picker.
     *
     * @param v the v
     */
    public void statusColorPicker(View v){
        // Each swatch id sets a matching text and background color, and grey resets to black text
        // on a transparent background; any other id changes nothing.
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
     * Dismiss keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch, so the keyboard check only runs when an EditText was
        // focused as the touch began.
        View view = getCurrentFocus();
        // The event is always dispatched first; hiding the keyboard is only a side effect, and the
        // return value is always super's.
        boolean ret = super.dispatchTouchEvent(ev);
        if (view instanceof EditText) {
            // Bounds are taken from whichever view holds focus after dispatch.
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Turns screen coordinates into the field's parent frame: rawX minus the field's
            // screen x is the offset inside the field, and adding getLeft shifts it so it can be
            // compared with left, right, top and bottom. For example, with the field at screen x
            // 100, left 20 and a tap at rawX 90, x = 90 + 20 - 100 = 10, which is below 20 and so
            // outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            // The keyboard is hidden only on finger-up outside the field's bounds, so drags that
            // end inside the field keep it open.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
                    .getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
        return ret;
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_post_menu, menu);


        // Returning true makes the inflated post menu show.
        return true;
    }

    private void openCamera() {
        // Camera and storage must both be granted, or the system prompt is shown instead.
        boolean result = checkPermission();

        if (result) {
            // A MediaStore row is inserted first so the camera app has a content URI to write the
            // full-size photo to; the current time is used as the title.
            Date date = new Date();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, date.toString());
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));

            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

            // The result comes back in onActivityResult under CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE,
            // where imageUri is read.
            startActivityForResult(cameraIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

        } else {
            // onRequestPermissionsResult opens the camera when both permissions are then granted.
            pendingGallery = false;
            requestPermission();
        }
    }

    private void openGallery() {
        boolean result = checkPermission();
        if (result) {
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), PICK_IMAGE_MULTIPLE);
        } else {
            // Uses the same permission request code as openCamera; the grant opens the gallery.
            pendingGallery = true;
            requestPermission();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        /*
         * CAPTURE_IMAGE
         * */
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful capture makes this a kind 1 post before the image is added; the
                // grid is shown again in case onHideView hid it.
                setPostType(1);
                if (imageGridView.getVisibility() == View.GONE) {
                    imageGridView.setVisibility(View.VISIBLE);
                }
                // Turns the MediaStore URI saved by openCamera into a filesystem path, which
                // prepareFilePart later opens as a File when posting.
                String imagePath = FilePathPresenter.getPath(this, imageUri);
                Toast.makeText(this, imagePath, Toast.LENGTH_SHORT).show();
                selectedImages.add(new WallImage("",imagePath));
                // The grid is refreshed after each added shot.
                selectedImageAdapter.notifyDataSetChanged();


            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this,  getString(R.string.error_no_picture_taken), Toast.LENGTH_SHORT).show();
                if (selectedImages.size() > 0) {
                    // Either branch keeps the current kind and only resets the button highlights.
                    setPostType(type);


                } else {

                    setPostType(type);
                }

            } else {
                Toast.makeText(this, getString(R.string.error_no_picture_taken), Toast.LENGTH_SHORT).show();
            }

        }

        /*
         * PICK IMAGE
         * */
        if (requestCode == PICK_IMAGE_MULTIPLE) {

            if (resultCode == RESULT_OK) {
                // A successful pick makes this a kind 2 post.
                setPostType(2);


                // A single pick arrives as getData; with several picks getData is null and the
                // URIs are in the ClipData.
                if (data.getData() != null) {
                    if (imageGridView.getVisibility() == View.GONE) {
                        imageGridView.setVisibility(View.VISIBLE);
                    }
                    String imagePath = FilePathPresenter.getPath(this, data.getData());

                    Toast.makeText(this, imagePath, Toast.LENGTH_SHORT).show();
                    selectedImages.add(new WallImage("",imagePath));
                    selectedImageAdapter.notifyDataSetChanged();


                } else {
                    if (imageGridView.getVisibility() == View.GONE) {
                        imageGridView.setVisibility(View.VISIBLE);

                    }
                    ClipData clipdata = data.getClipData();
                    List<Uri> mArrayUri = new ArrayList<Uri>();
                    // Each picked URI is turned into a path and appended; the grid is refreshed
                    // once after the loop rather than once per item.
                    for (int i = 0; i < clipdata.getItemCount(); i++) {

                        String imagePath = FilePathPresenter.getPath(this, clipdata.getItemAt(i).getUri());
                        Toast.makeText(this, imagePath, Toast.LENGTH_SHORT).show();
                        selectedImages.add(new WallImage("",imagePath));

                    }
                    selectedImageAdapter.notifyDataSetChanged();


                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.error_no_image_selected), Toast.LENGTH_SHORT).show();
                if (selectedImages.size() > 0) {
                    // As with the camera, the current kind is kept and only the highlights reset,
                    // whatever the result code.
                    setPostType(type);
                } else {

                    setPostType(type);
                }

            } else {
                Toast.makeText(this, getString(R.string.error_no_image_selected), Toast.LENGTH_SHORT).show();
                if (selectedImages.size() > 0) {
                    setPostType(type);
                } else {
                    setPostType(type);
                }

            }
        }
    }


    private boolean checkPermission() {
        // Both camera and storage grants are required, for gallery picks as well as camera shots.
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermission() {
        // The order matters: onRequestPermissionsResult reads index 0 as camera and index 1 as
        // storage.
        ActivityCompat.requestPermissions(ActivityWallNewPost.this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // Both permissions must be granted before the camera (or the gallery that
                    // asked) opens; any refusal shows a toast.
                    boolean storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (storageAccepted && cameraAccepted) {
                        if (pendingGallery) {
                            openGallery();
                        } else {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.error_camera_permission), Toast.LENGTH_SHORT).show();

                        // The rationale dialog appears only on API 23 and up, and only when the
                        // system says a camera rationale may be shown; OK asks for both
                        // permissions again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                showMessageOKCancel(getString(R.string.message_permission),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Storage is listed first here, but since both
                                                    // results must be granted, the swapped order gives
                                                    // the same outcome.
                                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });

                            }
                        }
                    }
                }
                break;
        }
    }
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), okListener)
                .setNegativeButton(getString(android.R.string.cancel), null)
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without setting a result, unlike onBackPressed, which sets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_post) {
            if(checkCanPost()) {
                String url = "";
                List<String> urls_list=extractUrls(status_et.getText().toString());
                String status_type = getStatusType(type);
                // Video and link posts must have a URL in the text; without one a message is shown
                // and nothing is sent.
                if ((type == 3 || type == 4)) {

                    if (urls_list.size() > 0) {
                    } else {
                        Toast.makeText(this,getString(R.string.error_data_no_option_choosed),Toast.LENGTH_SHORT).show();
                        return super.onOptionsItemSelected(item);
                    }


                }
                if (type == 3 || type == 4 ){
                    for(String temp :urls_list){
                        AppLog.info("Test",temp);

                    }
                    // Only the first URL becomes the reference URL; "a.com and b.org" sends a.com,
                    // and the loop above only logs them all.
                    url = urls_list.get(0);
                    updateStatus(url);

                }else {
                    updateStatus("");
                }

            }else{
                Toast.makeText(this,getString(R.string.error_data_no_option_choosed),Toast.LENGTH_SHORT).show();
            }

        }
        // Falls through to super for every item, including after a post is sent.
        return super.onOptionsItemSelected(item);
    }
    private void updateStatus(String url){

        // The loading sheet is shown before the request is built, so onPostSuccess has a dialog to
        // dismiss.
        showUpdatingStatus();
        String m_url =  (url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) ? url :"http://"+url;
        String m_newStatusType="";
        // File parts are built here, on the calling thread, from selectedImages; a text-only post
        // has no images and gets an empty list.
        ArrayList<MultipartBody.Part> images_list = preparePartFiles(selectedImages);
        String m_status = status_et.getText().toString();
        m_newStatusType = getStatusType(type);

        PostDiscussionsStatusRequest updatedRequest = new PostDiscussionsStatusRequest();
        // The chosen audience's id goes into the request's post id field.
        updatedRequest.setDiscussions_postID(selected_Privacy.getId());
        updatedRequest.setDiscussions_postReferenceUrl(m_url);
        updatedRequest.setDiscussions_postType(m_newStatusType);
        updatedRequest.setDiscussions_statusText(m_status);
        updatedRequest.setDiscussions_postimages(images_list);
        // The presenter sends the request; on success it calls back onPostSuccess.
        newPostPresenter.updatePost(updatedRequest);


    }

    /**
     * Prepare part files array list.
     *
     * @param selectedImages the selected images
     * @return the array list
     */
    private ArrayList<MultipartBody.Part> preparePartFiles(List<WallImage> selectedImages) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Exactly one image uses the plain field name, while two or more use the array form ending
        // in []; no images yields no parts, since the loop runs zero times.
        if(selectedImages.size()==1){
            parts.add(prepareFilePart("discussions[postimages]", selectedImages.get(0).getUrl()));
            AppLog.info("Upload", "Upload Pic Check !!");
        }else{
            for(WallImage item : selectedImages){
                parts.add(prepareFilePart("discussions[postimages][]", item.getUrl()));

            }

        }

        return parts;
    }
    private MultipartBody.Part prepareFilePart(String partName, String imgPath) {
        // The media type comes from NewFileUtils.getMimeType for the file, and the form file name
        // is the file's own name without its folders.
        File file = new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(NewFileUtils.getMimeType(file)),
                file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    /**
     * On resume.
     */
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
        // An explicit RESULT_CANCELED lets the caller tell a back-out from a successful post,
        // which returns RESULT_OK.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    private MultipartBody.Part prepareFilePart(String imgPath) {
        // This overload uses the MIME type string as the form field name and takes the body's
        // media type from the content resolver for a file URI.
        String fileType = FilePathPresenter.getMimeType(this,imgPath);
        File file = new File(imgPath);
        Uri fileUri = Uri.fromFile(file);
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)),
                file);


        return MultipartBody.Part.createFormData(fileType, file.getName(), requestFile);
    }

    /**
     * Show updating status.
     */
    public void showUpdatingStatus() {
        View view1 = getLayoutInflater().inflate(R.layout.cl_bottom_loading, null);
        // Full-width sheet anchored at the bottom of the screen.
        loadingDialog = new Dialog(this, R.style.MaterialDialogSheet);
        loadingDialog.setContentView(view1);
        // Back can dismiss the loading sheet, but taps outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Open bottom sheet.
     */
    public void openBottomSheet() {

        // Layout and list are inflated fresh on every call, so the touch listener added below
        // never piles up on one view.
        View view = getLayoutInflater().inflate(R.layout.cl_bottom_privacy, null);
        RecyclerView privacy_list_view = view.findViewById(R.id.privacy_listView);
        privacy_list_view.setHasFixedSize(true);
        privacy_list_view.setLayoutManager(new LinearLayoutManager(this));
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        // The adapter is attached only once audiences have arrived; with an empty list the sheet
        // opens with no rows.
        if(privacy_list.size()>0) {

            // The adapter receives the current selection's id, the list and the stored theme.
            PrivacyListAdapter item_sheetAdapter = new PrivacyListAdapter(selected_Privacy.getId() ,privacy_list,preferenceManager.getTheme());
            privacy_list_view.setAdapter(item_sheetAdapter);
            item_sheetAdapter.notifyDataSetChanged();
        }
        privacy_list_view.addOnItemTouchListener(new RecyclerItemClickListener(this, privacy_list_view ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // The position indexes privacy_list directly, so the adapter must show items in
                // the same order; the pick updates the label and closes the sheet.
                selected_Privacy = privacy_list.get(position);
                privacy_tv.setText(selected_Privacy.getName());
                mBottomSheetDialog.dismiss();
            }

            @Override public void onLongItemClick(View view, int position) {

            }
        })
        );
        mBottomSheetDialog.show();

    }

    /**
     * These contract callbacks have empty bodies, so calls to them change nothing on this screen,
     * except hideProgress and showMessage(String), which a failed post calls to close the loading
     * sheet and show the error.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }



    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {

    }



    @Override
    public void onSetPageTemplate(String templateHTML) {

    }

    @Override
    public void loadPageHeader(String header) {

    }

    @Override
    public void onHideView() {
        // Resets to a text post and hides the grid; selectedImages is not cleared here, so later
        // attachments are added to the old entries.
        setPostType(0);
        if(imageGridView.getVisibility()==View.VISIBLE){
            imageGridView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onGroupSuccess(ArrayList<WallShareRecepient> privacyList) {
        if(privacyList.size()>0){
            // The row is shown only if it was INVISIBLE; a GONE row stays as it is.
            if(privacy_view.getVisibility()==View.INVISIBLE){
                privacy_view.setVisibility(View.VISIBLE);
            }
            // The first entry becomes the current audience and its name is shown; the entries are
            // then added after any already in the list.
            this.selected_Privacy = privacyList.get(0);
            privacy_tv.setText(this.selected_Privacy.getName());
            privacy_list.addAll(privacyList);
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetListItemTemplate(String templateHTML) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onClickDelete(int position) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onPostSuccess() {

                // Relies on loadingDialog created by showUpdatingStatus during updateStatus;
                // RESULT_OK tells the caller that a post was made.
                loadingDialog.dismiss();
                setResult(RESULT_OK, new Intent());
                finish();

    }


    @Override
    public void onCourseGroupSuccess(ArrayList<WallShareRecepient> privacyList) {
        if(privacyList.size()>0){
            if(privacy_view.getVisibility()==View.INVISIBLE){
                privacy_view.setVisibility(View.VISIBLE);
            }
            // The course flow defaults to the last entry rather than the first; with three groups,
            // index 2 is selected.
            this.selected_Privacy = privacyList.get(privacyList.size()-1);
            privacy_tv.setText(this.selected_Privacy.getName());
            privacy_list.addAll(privacyList);

        }else{
            // With no groups, a dialog the user can't cancel explains the problem and its only
            // button closes the screen, and the audience row is hidden.
            showContactToAdmin();
            if(privacy_view.getVisibility()==View.VISIBLE){
                privacy_view.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void showContactToAdmin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
        // The title is the app's own label from the package manager.
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.setMessage("Please contact admin to select a course to post a message.");
        // Not cancelable, so the only way out is the Ok button, which finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }


    public  String getStatusType(int status_type){
        String type ="";
        // Camera and gallery kinds both give "image"; an unknown kind gives an empty string. The
        // same strings are also used in the blocking toasts.
        switch (status_type){
            case 0:
                type = "text";
                break;
            case 1:
                type = "image";
                break;
            case 2:
                type = "image";
                break;
            case 3:
                type = "video";
                break;
            case 4:
                type = "link";
                break;
            default:
                type = "";
                break;
        }
        return  type;

    }
}
