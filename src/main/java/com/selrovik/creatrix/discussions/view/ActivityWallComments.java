/*
 * Shows one wall post in full with its like history and comment list, and lets the user like,
 * unlike or delete the post and add, delete, like or unlike comments. onCreate reads the post from
 * the launching intent, binds the header through initViews and the bind method that matches the
 * post type, then fires the refresh listener, which asks ActivityWallCommentsPresenter for the
 * like and comment lists. Each user action builds a request object and hands it to the presenter,
 * whose answers come back through the contract callbacks; updateCommentsData and
 * updatelikeUnlikePost reload the lists, and deletePost closes the screen. current_wallitem is
 * read by the click listeners, postComment and deletePost, so it must be set before any of them
 * runs.
 */
package com.selrovik.creatrix.discussions.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.adapter.CommentListAdapter;
import com.selrovik.creatrix.discussions.adapter.CommentListener;
import com.selrovik.creatrix.discussions.adapter.ImageMultiCollageAdapter;
import com.selrovik.creatrix.discussions.adapter.YouTubeHelper;
import com.selrovik.creatrix.discussions.model.CommentsData;
import com.selrovik.creatrix.discussions.model.CommentsResponse;
import com.selrovik.creatrix.discussions.model.DeleteCommentDiscussionData;
import com.selrovik.creatrix.discussions.model.DeleteCommentRequest;
import com.selrovik.creatrix.discussions.model.DeletePostDiscussionData;
import com.selrovik.creatrix.discussions.model.DeletePostRequest;
import com.selrovik.creatrix.discussions.model.LikeDiscussionsRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.discussions.model.LikesData;
import com.selrovik.creatrix.discussions.model.MultiImage;
import com.selrovik.creatrix.discussions.model.PostCommentDiscussionData;
import com.selrovik.creatrix.discussions.model.PostCommentRequest;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallItem;
import com.selrovik.creatrix.discussions.presenter.ActivityWallCommentsContract;
import com.selrovik.creatrix.discussions.presenter.ActivityWallCommentsPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;
import com.selrovik.creatrix.support.ui.MultiImageView.AsymmetricRecyclerView;
import com.selrovik.creatrix.support.ui.MultiImageView.AsymmetricRecyclerViewAdapter;
import com.selrovik.creatrix.support.ui.MultiImageView.SpacesItemDecoration;
import com.selrovik.creatrix.support.ui.RecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telrator.linkpreview.GetLinkPreviewListener;
import com.telrator.linkpreview.LinkPreview;
import com.telrator.linkpreview.LinkUtil;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both as the presenter's view (ActivityWallCommentsContract) and as the comment adapter's
 * CommentListener, so row actions in the list come back here as onClickDelete, onLikeComment and
 * onUnLikeComment.
 */
public class ActivityWallComments extends BaseActivity implements ActivityWallCommentsContract, CommentListener {
    private ActivityWallCommentsPresenter commentPresenter;
    private RelativeLayout attachment_view;
    private LinearLayout like_view;
    private ImageView delete_imageView, like_imageView, comment_imageView;
    private AsymmetricRecyclerView multiImageView;
    private CircleImageView profile_imageView;
    private TextView tv_user_name, tv_timeStamp, text_status_tv, tv_link_title, tv_link_description;
    private TextView likesCountText, commentsCountText, tv_likes_history;
    private LinearLayout master_view;
    private LinearLayout comment_view;
    private CardView main_Card_view;

    private CardView link_view_ll;
    private ImageView iview_link_pic;
    /**
     * Values of WallItem.getType() that initViews switches on; a type matching none of these cases
     * is laid out and bound as a text post.
     */
    private final String IMAGE_FEED = "image", TEXT_FEED = "status", YOUTUBE_FEED = "youtube",
            LINK_FEED = "link", VIDEO_FEED = "video";


    /**
     * Kept as a field so the presenter callbacks can run the same load a swipe does by calling
     * onRefresh directly.
     */
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private LinearLayout noData;
    SwipeRefreshLayout swipeRefreshLayout;
    private TextView emptyMessage;
    private String firstCommentHint, invalid_url, check_and_retry, no_items_found;

    public CommentListAdapter commentListAdapter;

    /**
     * Post shown on this screen, taken from the "clicked_wallItem" extra; its id is used for
     * loading, liking, commenting and deleting.
     */
    private WallItem current_wallitem;

    private PreferenceManager preferenceManager;
    /**
     * List first given to the adapter; updateCommentList re-points this field at each new response
     * list.
     */
    public ArrayList<CommentsData> commentListdata = new ArrayList<>();

    RecyclerView commentListView;

    private EditText et_comment;
    private CircleImageView post_comment_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.Theme_BLUE_Trans);
        setContentView(R.layout.activity_wall_comment);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // Loaded before initViews runs, because bindLinkStatus may write this text when a link
        // cannot be previewed.
        invalid_url     = getString(R.string.invalid_url);
        main_Card_view  = findViewById(R.id.mainCard);
        et_comment      = findViewById(R.id.et_comment);
        post_comment_btn= findViewById(R.id.post_comment_btn);
        commentListView = findViewById(R.id.rvCommentList);
        commentListView.setLayoutManager( new LinearLayoutManager(getApplicationContext()));
        commentListView.addItemDecoration(new DecoratorSpacing(0, 5, 0, 5));
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        commentListView.setHasFixedSize(true);
        commentListAdapter = new CommentListAdapter(commentListdata, this);
        commentListView.setAdapter(commentListAdapter);

        firstCommentHint            = getString(R.string.first_to_comment);
        tv_likes_history            = findViewById(R.id.tv_likes_history);

        swipeRefreshLayout          = findViewById(R.id.loadmore);
        noData                      = findViewById(R.id.noData);
        emptyMessage                = findViewById(R.id.emptyMessage);
        check_and_retry             = getString(R.string.check_and_retry);
        no_items_found              = getString(R.string.no_items_found);

        // Setting a listener makes the card clickable, so taps on it are consumed by the card; the
        // handler itself does nothing.
        main_Card_view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

         preferenceManager = new PreferenceManager(this);
        HashMap<String, String> querys = new HashMap<>();
        querys.put("user", preferenceManager.getUID());
        querys.put("token", preferenceManager.getACCESSTOKEN());
        // If the extras are missing or hold no WallItem, the exception is caught, a toast and a
        // log entry report it, and the header views are left unbound.
        try {
            current_wallitem = (WallItem) getIntent().getExtras().getSerializable("clicked_wallItem");
            initViews(current_wallitem);
        }catch (Exception e){
            Toast.makeText(this,getString(R.string.error_data_pass) + e.getMessage(),Toast.LENGTH_SHORT).show();
            AppLog.info("Comment_Error Data Pass",e.getMessage());
        }

        // Created after the header is bound but before the first refresh below, which needs the
        // presenter to start loading.
        commentPresenter = new ActivityWallCommentsPresenter(this,preferenceManager);

        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is only started when a network is available; otherwise
                // onNetworkDisconnected runs, which does nothing in this class, so an offline
                // refresh shows no feedback.
                if(AppUtils.isNetworkAvailable(getApplicationContext())) {
                    swipeRefreshLayout.setRefreshing(true);
                    commentPresenter.getlikeCommentList(current_wallitem.getId());
                }else{
                    onNetworkDisconnected();
                }
        }

        };

        swipeRefreshLayout.setOnRefreshListener(refresher);
        // Starts the first load right away instead of waiting for the user to swipe.
        refresher.onRefresh();

        post_comment_btn.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                       // Only non-empty text is sent; the field is cleared at once, and
                       // updateCommentList clears it again when the new list arrives. Text made
                       // only of spaces still counts as non-empty here.
                       if(!et_comment.getText().toString().isEmpty() && et_comment.getText().toString().length() != 0){
                            postComment(et_comment.getText().toString());
                            et_comment.setText("");
                        }
                    }
                }
        );


    }

    /**
     * Hides the soft keyboard when a touch ends outside the EditText that has focus, while still
     * passing every event on through super so normal handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch to know whether an EditText was focused when the touch
        // began; it is read again afterwards because the touch may have moved focus.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Turns the raw screen point into the view's parent coordinates: the offset inside the
            // view (raw minus on-screen origin) plus its left or top. For a view at screen x 100
            // with left 20 and right 220, a touch at raw x 350 gives 350 + 20 - 100 = 270, which
            // is past 220 and so counts as outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {

                InputMethodManager imm = (InputMethodManager)getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * Looks up the header widgets, reveals the attachment area that fits the post type, then binds
     * the data. The lookup has to come before binding, because the image and link views are only
     * found in their own case and stay null for other types.
     */
    private void initViews(WallItem current_wallitem) {
        profile_imageView   = findViewById(R.id.profile_imageView);
        tv_user_name        = findViewById(R.id.tv_user_name);
        tv_timeStamp        = findViewById(R.id.tv_timeStamp);
        text_status_tv      = findViewById(R.id.text_status_tv);
        likesCountText      = findViewById(R.id.like_count_tv);
        commentsCountText   = findViewById(R.id.comment_count_tv);
        like_view           = findViewById(R.id.like_view);
        comment_view        = findViewById(R.id.comment_view);
        like_imageView      = findViewById(R.id.like_icon_iv);
        delete_imageView    = findViewById(R.id.delete_imageView);
        comment_imageView   = findViewById(R.id.comment_icon_iv);



        // Maps the type string to a layout variant: 0 text, 1 image, 2 link, 3 video; unknown
        // types stay at 0 and no attachment is shown.
        int interfaceview = 0;

        switch (current_wallitem.getType()){
            case TEXT_FEED : interfaceview = 0 ;
                break;
            case IMAGE_FEED : interfaceview = 1 ;
                break;
            case LINK_FEED: interfaceview = 2;
                break;
            case VIDEO_FEED: interfaceview = 3;
                break;
            default:
                break;
        }

        switch(interfaceview){
            case 0:
                break;
            case 1:
                multiImageView      = findViewById(R.id.multiImageView);
                attachment_view     = findViewById(R.id.attachment_view);
                attachment_view.setVisibility(View.VISIBLE);
                multiImageView.setVisibility(View.VISIBLE);

                attachment_view.setOnClickListener(
                            new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    AppLog.info("Click_LView","Image Click");
                                    Intent imageview = new Intent(getApplicationContext(),ActivityWallImageViewer.class);;
                                    Bundle bundle = new Bundle();
                                    // Passes the whole image list to the viewer; unlike
                                    // onClickImageView, no position extra is added.
                                    bundle.putSerializable("clicked_wallItem_images",current_wallitem.getImage());
                                    imageview.putExtras(bundle);
                                    startActivity(imageview);
                                }
                            }
                    );
                break;
            // Link and video posts share the same link preview card.
            case 2:
            case 3:
                tv_link_title         = findViewById(R.id.tv_link_title);
                tv_link_description   = findViewById(R.id.tv_link_description);
                iview_link_pic        = findViewById(R.id.iview_link_pic);
                link_view_ll          = findViewById(R.id.link_view_ll);
                attachment_view       = findViewById(R.id.attachment_view);
                attachment_view.setVisibility(View.VISIBLE);
                link_view_ll.setVisibility(View.VISIBLE);



                link_view_ll.setOnClickListener(

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String url  = current_wallitem.getLink();
                                if (url == null) return;
                                if (!url.startsWith("http://") && !url.startsWith("https://"))
                                    url = "http://" + url;

                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(browserIntent);

                            }
                        }
                );
                break;
        }

        // Video posts go through the same binding as links, and unknown types fall back to text
        // binding, matching the layout choice above.
        switch (current_wallitem.getType()){
            case TEXT_FEED: bindTextStatus(current_wallitem); break;
            case IMAGE_FEED: bindImageStatus(current_wallitem); break;
            case LINK_FEED: bindLinkStatus(current_wallitem); break;
            case VIDEO_FEED: bindLinkStatus(current_wallitem); break;
            default:
                bindTextStatus(current_wallitem);
                break;
        }


        // The same WallItem object is passed in each time, so the like state that onLikeViewTouch
        // flips carries over to the next tap.
        like_view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLikeViewTouch(current_wallitem);
                    }
                }
        );

        // The delete icon is only made visible for the author's own post by the bind methods, so
        // this listener can only be reached on the user's own posts.
        delete_imageView.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        onClickDeletePost(current_wallitem.getId());
                    }
                }
        );
    }

    /**
     * Fills the header for a text post. The profile picture comes from getProfileImageUrl here,
     * while the image and link binders use getFrom().getC_user_image().
     */
    void bindTextStatus(WallItem wallItem){

        // Glide shows the placeholder first, loads a 0.7-size thumbnail before the full image,
        // fades in over 1000 ms and caches both source and resized results on disk.
        Glide.with(getApplicationContext())
                .load(wallItem.getProfileImageUrl())
                .thumbnail(0.7f)
                .transition(DrawableTransitionOptions
                        .withCrossFade(1000))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ContextCompat.getDrawable(getApplicationContext(),R.drawable.vd_gallery)))
                .into(profile_imageView);
        tv_user_name.setText(wallItem.getFrom().getName());
        text_status_tv.setText(wallItem.getMessage());
        // The stored creation time is parsed to milliseconds, then formatted in the time zone
        // saved in preferences.
        tv_timeStamp.setText(DateManager.getUIDate(DateManager.dateStringToLong(wallItem.getCreated()), preferenceManager.getTIMEZONE()));

        // Zero counts are hidden instead of showing "0".
        likesCountText.setVisibility(wallItem.getLikesCount() == 0? View.GONE:View.VISIBLE);
        commentsCountText.setVisibility(wallItem.getCommentsCount() == 0? View.GONE:View.VISIBLE);

        // A count of 1 uses the singular string and anything else the plural, e.g. 5 gives "5"
        // followed by the likes string; 0 never shows because of the visibility rule above.
        likesCountText.setText(String.format("%d%s", wallItem.getLikesCount(),wallItem.getLikesCount() <= 1?profile_imageView.getContext().getString(R.string.like):profile_imageView.getContext().getString(R.string.likes)));

        commentsCountText.setText(wallItem.getCommentsCount() + (wallItem.getCommentsCount() <= 1? profile_imageView.getContext().getString(R.string.comment):profile_imageView.getContext().getString(R.string.comments)));

        like_imageView.setImageResource(wallItem.isLike() ? R.drawable.vd_liked : R.drawable.vd_like);

        // The delete icon appears only when the author id matches the signed-in user id, compared
        // without regard to case.
        if(wallItem.getFrom().getId().equalsIgnoreCase(preferenceManager.getUID())){
            delete_imageView.setVisibility(View.VISIBLE);
        }else{
            delete_imageView.setVisibility(View.GONE);
        }





    }

    /**
     * Fills the header for an image post and builds the image collage, whose column count and tile
     * sizes depend on how many images there are.
     */
    void bindImageStatus(final WallItem wallItem){

        Glide.with(getApplicationContext())
                .load(wallItem.getFrom().getC_user_image())
                .thumbnail(0.7f)
                .transition(DrawableTransitionOptions
                        .withCrossFade(1000))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ContextCompat.getDrawable(getApplicationContext(),R.drawable.vd_gallery)))
                .into(profile_imageView);

        tv_user_name.setText(wallItem.getFrom().getName());
        text_status_tv.setText(wallItem.getMessage());
        tv_timeStamp.setText(DateManager.getUIDate(DateManager.dateStringToLong(wallItem.getCreated()), preferenceManager.getTIMEZONE()));
        likesCountText.setVisibility(wallItem.getLikesCount() == 0? View.GONE:View.VISIBLE);
        commentsCountText.setVisibility(wallItem.getCommentsCount() == 0? View.GONE:View.VISIBLE);
        likesCountText.setText(String.format("%d%s", wallItem.getLikesCount(),getString(wallItem.getLikesCount() <= 1?R.string.like:R.string.likes)));
        commentsCountText.setText(wallItem.getCommentsCount() + getString(wallItem.getCommentsCount() <= 1? R.string.comment:R.string.comments));

        final ArrayList data = wallItem.getImage();
        Integer images = data.size();

        // Two columns for up to two images and three columns for three or more; for example 1 or 2
        // images give 2 columns, and 4 images give 3.
        int columns = 2;
        if(images > 1 && images != 2 ){
            columns = 3;
        }

        multiImageView.setRequestedColumnCount(columns);
        // The collage adapter is wrapped in AsymmetricRecyclerViewAdapter, which is what the
        // AsymmetricRecyclerView takes as its adapter.
        ImageMultiCollageAdapter adapter = new ImageMultiCollageAdapter(prepareMultiImageUtills(data));
        multiImageView.setDebugging(false);
        multiImageView.setRequestedHorizontalSpacing(AppUtils.dpToPx(getApplicationContext(),3));
        multiImageView.addItemDecoration(new SpacesItemDecoration(3));

        multiImageView.setAdapter(new AsymmetricRecyclerViewAdapter<>(getApplicationContext(), multiImageView, adapter));
        multiImageView.setHasFixedSize(true);

        // A tap on a tile opens the image viewer at that tile's position; the list is logged as
        // JSON first.
        multiImageView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), multiImageView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                AppLog.info("data",new Gson().toJson(data));
                onClickImageView(wallItem.getImage(),position);
            }
            @Override public void onLongItemClick(View view, int position) {
            }
        }));

        like_imageView.setImageResource(wallItem.isLike() ? R.drawable.vd_liked : R.drawable.vd_like);



        like_imageView.setImageResource(wallItem.isLike() ? R.drawable.vd_liked : R.drawable.vd_like);

        if(wallItem.getFrom().getId().equalsIgnoreCase(preferenceManager.getUID())){
            delete_imageView.setVisibility(View.VISIBLE);
        }else{
            delete_imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header for link and video posts and loads a preview image, title and description
     * for the link, either from a fixed image for bare YouTube addresses or from LinkUtil's
     * preview.
     */
    void bindLinkStatus(WallItem wallItem){

        Context context = getApplicationContext();


        Glide.with(context)
                .load(wallItem.getFrom().getC_user_image())
                .thumbnail(0.7f)
                .transition(DrawableTransitionOptions
                        .withCrossFade(1000))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.vd_gallery)))
                .into(profile_imageView);

        tv_user_name.setText(wallItem.getFrom().getName());
        text_status_tv.setText(wallItem.getMessage());
        tv_timeStamp.setText(DateManager.getUIDate(DateManager.dateStringToLong(wallItem.getCreated()), preferenceManager.getTIMEZONE()));

        likesCountText.setVisibility(wallItem.getLikesCount() == 0? View.GONE:View.VISIBLE);
        commentsCountText.setVisibility(wallItem.getCommentsCount() == 0? View.GONE:View.VISIBLE);

        likesCountText.setText(String.format("%d%s", wallItem.getLikesCount(),getString(wallItem.getLikesCount() <= 1?R.string.like:R.string.likes)));
        commentsCountText.setText(wallItem.getCommentsCount()+getString(wallItem.getCommentsCount() <= 1? R.string.comment:R.string.comments));

        like_imageView.setImageResource(wallItem.isLike() ? R.drawable.vd_liked : R.drawable.vd_like);

        // A post with no message hides the message line so the link card sits right under the
        // header.
        if(wallItem.getMessage() == null){
            text_status_tv.setVisibility(View.GONE);
        }

        String url = wallItem.getLink();
        if (url == null) url = "";

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;


        // Only the bare YouTube home addresses listed in checkYoutubeUrl take this branch; the
        // fixed image address is shown, and the raw link is used as the title.
        if(checkYoutubeUrl(url)){
            Glide.with(context)
                    .load("https://goo.gl/TPs3mj")
                    .transition(DrawableTransitionOptions
                            .withCrossFade(1000))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(iview_link_pic);
            tv_link_description.setText(wallItem.getDescription());
            tv_link_title.setText(wallItem.getLink());
        }else{

            try {
                // If validateURL returns false, nothing is set and the preview views keep their
                // layout defaults; if it throws, the catch below shows the invalid-URL text.
                if (LinkUtil.getInstance().validateURL(url)) {
                    // A final copy is needed because url is reassigned above and the anonymous
                    // listener can only capture a final variable.
                    final String finalUrl = url;
                    LinkUtil.getInstance().getLinkPreview(context,url, new GetLinkPreviewListener() {
                        @Override public void onSuccess(final LinkPreview linkPreview) {

                            // Views may only be changed on the main thread, so the preview result
                            // is posted to a main-looper Handler before any view is touched.
                            Handler uiHandler = new Handler(Looper.getMainLooper());

                            uiHandler.post(new Runnable() {
                                @Override
                                public void run(){

                                    // When the preview has no image, the code tries to read a
                                    // YouTube video id from the link and loads that video's
                                    // default thumbnail from img.youtube.com; without an id it
                                    // only logs.
                                    if (linkPreview.getImageFile() == null) {
                                        AppLog.info("LinkLogIF", "In null");
                                        String videoId = new YouTubeHelper().extractVideoIdFromUrl(finalUrl);
                                        if (videoId != null) {
                                            AppLog.info("LinkLogIF_Youtube", "ID : " + videoId);
                                            String URL  = "https://img.youtube.com/vi/"+videoId+"/default.jpg";
                                            AppLog.info("Youtube_Image_Path", "URL : " + URL);
                                            Glide.with(context)
                                                    .load(URL)
                                                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                                                    .apply(new RequestOptions()
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                                                    .into(iview_link_pic);
                                        } else {
                                            AppLog.info("LinkLogElse", "In null Youtube");
                                        }
                                    } else {
                                        AppLog.info("LinkLogElse", linkPreview.getImageFile().toString());
                                        Glide.with(context)
                                                .load(linkPreview.getImageFile())
                                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                                .apply(new RequestOptions()
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                                .into(iview_link_pic);
                                    }

                                    tv_link_description.setText(linkPreview.getDescription());
                                    tv_link_title.setText(linkPreview.getTitle());
                                }
                            });

                        }

                        @Override
                        public void onFailed(Exception e) {
                            tv_link_description.setText(invalid_url);
                            tv_link_title.setText(invalid_url);
                        }
                    });
                }
            } catch (URISyntaxException | MalformedURLException e) {
                e.printStackTrace();
                tv_link_description.setText(invalid_url);
                tv_link_title.setText(invalid_url);
            }

        }


        // Same author check as the other binders: only the signed-in user's own post shows the
        // delete icon.
        if(wallItem.getFrom().getId().equalsIgnoreCase(preferenceManager.getUID())){
            delete_imageView.setVisibility(View.VISIBLE);
        }else{
            delete_imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the like state on the spot, updating the icon and the WallItem before the server
     * answers, and sends a like or unlike request for the post id. Liking swaps in an animated
     * drawable and starts it, which is why the drawable is cast to Animatable; unliking just sets
     * the plain icon.
     */
    void onLikeViewTouch(WallItem wallItem ){
            if(wallItem.isLike()){
                like_imageView.setImageResource(R.drawable.vd_like);
                LikeUnLikeRequest unLike = new LikeUnLikeRequest();
                LikeDiscussionsRequest likeDiscussionsRequest = new LikeDiscussionsRequest();
                    likeDiscussionsRequest.setPostID(wallItem.getId());
                unLike.setDiscussions(likeDiscussionsRequest);
                commentPresenter.UnlikePosts(unLike);
                wallItem.setLike(false);
            }else{
                wallItem.setLike(true);
                LikeUnLikeRequest likeRequest = new LikeUnLikeRequest();
                LikeDiscussionsRequest likeDiscussionsRequest = new LikeDiscussionsRequest();
                likeDiscussionsRequest.setPostID(wallItem.getId());
                likeRequest.setDiscussions(likeDiscussionsRequest);
                commentPresenter.likePosts(likeRequest);
                like_imageView.setImageResource(R.drawable.avd_anim_like);
                ((Animatable)like_imageView.getDrawable()).start();
            }
    }

    /**
     * Turns the post's images into collage entries. The first two MultiImage arguments are (2, 1)
     * for a single image, (1, 1) for each of two images, and with three or more (2, 2) for the
     * first and (1, 1) for the rest; the third argument is the image index. For example, 4 images
     * give (2, 2, 0), (1, 1, 1), (1, 1, 2), (1, 1, 3).
     */
    private List<MultiImage> prepareMultiImageUtills(ArrayList<WallImage> imageUrls) {
        List<MultiImage> imageUtils = new ArrayList<>();
        final int imageUrlsSize = imageUrls.size();

        for (int i = 0; i < imageUrlsSize; i++) {
            if(imageUrlsSize == 1){
                imageUtils.add(new MultiImage(2, 1, 0 + i, imageUrls.get(i).getUrl(),imageUrls.get(i).getCaption()));
            }else if(imageUrlsSize == 2){
                imageUtils.add(new MultiImage(1, 1, 0 + i, imageUrls.get(i).getUrl(),imageUrls.get(i).getCaption()));
            }else{
                if (i == 0) {
                    imageUtils.add(new MultiImage(2, 2, 0 + i, imageUrls.get(i).getUrl(),imageUrls.get(i).getCaption()));
                } else {
                    imageUtils.add(new MultiImage(1, 1, 0 + i, imageUrls.get(i).getUrl(),imageUrls.get(i).getCaption()));
                }
            }

        }

        return imageUtils;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen; the
        // event is still passed to super.
        if (item.getItemId() == android.R.id.home){
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Matches only the eight listed home addresses exactly, ignoring case; any path or query, such
     * as a watch link, returns false and goes through the link preview path.
     */
    public boolean checkYoutubeUrl(String youtubeUrl){
        return (
                youtubeUrl.equalsIgnoreCase("http://www.youtube.com") || youtubeUrl.equalsIgnoreCase("https://www.youtube.com") ||
                youtubeUrl.equalsIgnoreCase("https://www.youtu.be") || youtubeUrl.equalsIgnoreCase("http://www.youtu.be") ||
                youtubeUrl.equalsIgnoreCase("http://youtube.com") || youtubeUrl.equalsIgnoreCase("https://youtube.com") ||
                youtubeUrl.equalsIgnoreCase("https://youtu.be") || youtubeUrl.equalsIgnoreCase("http://youtu.be"));
    }

    /**
     * Opens the image viewer with the tapped position and the full image list under the keys the
     * viewer reads.
     */
    public void onClickImageView(ArrayList<WallImage> objectList, int position){
        Intent mainIntent = new Intent(ActivityWallComments.this, ActivityWallImageViewer.class);
        Bundle bundle = new Bundle();
        bundle.putInt("clicked_wallItem_position", position);
        bundle.putSerializable("clicked_wallItem_images", objectList);
        mainIntent.putExtras(bundle);
        startActivity(mainIntent);
    }

    /**
     * Wraps the post id in the request shape the presenter expects; on success the contract's
     * deletePost callback closes this screen.
     */
    public void onClickDeletePost(String postID){
        DeletePostDiscussionData discussionData = new DeletePostDiscussionData();
        discussionData.setPostID(postID);
        DeletePostRequest deletePostRequest = new DeletePostRequest();
            deletePostRequest.setDiscussions(discussionData);
        commentPresenter.deletePost(deletePostRequest);

    }

    /**
     * Sends the comment for the current post; the reply reaches this class through
     * updateCommentsData, which reloads the list.
     */
    private void postComment(String message) {
        PostCommentDiscussionData commentDiscussionData = new PostCommentDiscussionData();
            commentDiscussionData.setComment(message);
            commentDiscussionData.setPostID(current_wallitem.getId());
        PostCommentRequest postCommentRequest = new PostCommentRequest();
            postCommentRequest.setDiscussions(commentDiscussionData);
        commentPresenter.addComment(postCommentRequest);
    }


    @Override
    public void updateCommentList(CommentsResponse cData) {
        ArrayList<LikesData> like_history = cData.getDiscussions().getLikes().getData();
        ArrayList<CommentsData> comments  = cData.getDiscussions().getComments().getData();

        et_comment.setText("");

        if(comments.size() == 0){
            showEmptyData();
        }
        commentListView.scrollToPosition(0);

        int likeCount = like_history.size();
        int commentCount = comments.size();
        String likeCountView = "";

        if(likeCount > 0){
            if(tv_likes_history.getVisibility() == View.GONE){
                tv_likes_history.setVisibility(View.VISIBLE);
            }

            // One like gives "name" plus the like_this text; for 3 likes the first name is
            // followed by the "and" text, 2 and the people_lik_this text.
            if(likeCount == 1){
                likeCountView = like_history.get(0).getName() + getString(R.string.like_this);
            }else if(likeCount > 1){
                int remainderCount = likeCount - 1;
                if(remainderCount < 0){remainderCount = 0;}
                likeCountView = like_history.get(0).getName() + getString(R.string.and) + (remainderCount) + getString(R.string.people_lik_this);
            }

        }else{
            tv_likes_history.setVisibility(View.GONE);
        }

        // The field is re-pointed at the response list, which is then handed to the adapter's
        // setDataChanged.
        commentListdata = comments;
        commentListAdapter.setDataChanged(commentListdata);

        commentsCountText.setVisibility(commentCount == 0? View.GONE:View.VISIBLE);

        // The header count is replaced by the size of the loaded list; only counts above 1 use the
        // plural.
        commentsCountText.setText(commentCount + (commentCount > 1? getString(R.string.comments):getString(R.string.comment)));


        tv_likes_history.setText(likeCountView);

    }

    @Override
    public void updateCommentsData() {
        refresher.onRefresh();
    }
    @Override
    public void updatelikeUnlikePost(LikeUnLikeRequest request, LikeUnLikeResponse response) {

        int likesCount = response.getDiscussions().get(0).getLikesCount();

        likesCountText.setVisibility(likesCount<=0?View.GONE:View.VISIBLE);
        likesCountText.setText(String.format("%d%s",likesCount,getString(likesCount == 1 ?R.string.like:R.string.likes)));

        refresher.onRefresh();
    }
    @Override
    public void deletePost(String postID) {
        Toast.makeText(this,getString(R.string.post_deleted), Toast.LENGTH_SHORT).show();
        Intent intent = getIntent();
        intent.putExtra("Deleted_Post_ID",current_wallitem.getId());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClickDelete(String commentId) {
        DeleteCommentDiscussionData discussionData = new DeleteCommentDiscussionData();
        discussionData.setCommentID(commentId);
        DeleteCommentRequest commentRequest = new DeleteCommentRequest();
            commentRequest.setDiscussions(discussionData);
        commentPresenter.deleteComment(commentRequest);
    }

    @Override
    public void onLikeComment(String commentId) {
        DeleteCommentDiscussionData discussionData = new DeleteCommentDiscussionData();
            discussionData.setCommentID(commentId);
        DeleteCommentRequest commentRequest = new DeleteCommentRequest();
            commentRequest.setDiscussions(discussionData);
        commentPresenter.likeComment(commentRequest);
    }

    @Override
    public void onUnLikeComment(String commentId) {
        DeleteCommentDiscussionData discussionData = new DeleteCommentDiscussionData();
            discussionData.setCommentID(commentId);

        DeleteCommentRequest commentRequest = new DeleteCommentRequest();
            commentRequest.setDiscussions(discussionData);

        commentPresenter.unlikeComment(commentRequest);
    }

     @Override
    public void showProgress() {
         if(noData != null ) noData.setVisibility(View.GONE);
         if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }
    @Override
    public void hideProgress(){
        if(noData != null) noData.setVisibility(View.GONE);
        if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void showEmptyData(){
        if(emptyMessage != null) emptyMessage.setText(firstCommentHint);
        if(noData != null ) noData.setVisibility(View.VISIBLE);
        if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

    }
    /**
     * These contract callbacks are left empty here, so presenter calls to them have no visible
     * effect.
     */
    @Override
    public void onSetPageTemplate(String pageName){

    }
    @Override
    public void loadPageHeader(String pageName){

    }
    @Override
    public void onSetActions(){

    }
    @Override
    public void onSetListItemTemplate(String itemTemplate){

    }
    @Override
    public void onNetworkConnected(){


    }
    @Override
     public void onNetworkDisconnected(){


    }
    @Override
        public void showMessage(int message){

    }
    @Override
        public void showMessage(String message){

    }

    /**
     * This overload without a position does nothing; image taps use the two-argument version
     * above.
     */
    @Override
    public void onClickImageView(ArrayList<WallImage> objectList) {

    }
 }
