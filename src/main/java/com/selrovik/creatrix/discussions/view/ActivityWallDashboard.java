/*
 * Shows a discussion wall, for one course or for the user generally, as a list of posts, and
 * passes user actions on those posts to a presenter, which calls back into the view methods here
 * with results. A boolean argument picks one of two modes: a full screen with pull-to-refresh, or
 * a compact widget layout with a "view latest" button that loads at once. Fetched posts are kept
 * in the data list and mirrored into the adapter. Results from likes, deletes, the comment dialog
 * and the new-post screen find their post in that list, by id or by the stored position, and
 * update the adapter in place. Presenter callbacks depend on the views and presenter that
 * onCreateView sets up, and list edits after the first load need the adapter that updateWallList
 * builds.
 */
package com.selrovik.creatrix.discussions.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.adapter.ActivityWallAdapterAPIV1;
import com.selrovik.creatrix.discussions.adapter.WallListener;
import com.selrovik.creatrix.discussions.model.ActivityWallResponse;
import com.selrovik.creatrix.discussions.model.DeletePostDiscussionData;
import com.selrovik.creatrix.discussions.model.DeletePostRequest;
import com.selrovik.creatrix.discussions.model.LikeDiscussionsRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallItem;
import com.selrovik.creatrix.discussions.presenter.ActivityWallDashboardContract;
import com.selrovik.creatrix.discussions.presenter.ActivityWallDashboardPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ActivityWallDashboard extends Fragment implements ActivityWallDashboardContract, WallListener, DialogWallComments.FragmentDialogDismiss {

    /**
     * Key under which a clicked post is passed in the comment dialog's arguments.
     */
    public static String BUNDLE_FOR_COMMENT = "clicked_wallItem";
    private static final String ARG_PARAM1 = "SwipeRefresh_State";
    /**
     * Request code for results that report a deleted post; onActivityResult handles it by removing
     * that post from the list.
     */
    private static final int DELETE_FLAG = 445;
    /**
     * Request code used when opening the new-post screen; an OK result reloads the wall.
     */
    private static final int REFRESH_FLAG = 456;
    private final String TAG = ActivityWallDashboard.class.getSimpleName();
    private final String TAG_FRAGMENT_COMMENT = "fragment_comment";
    private RecyclerView rvList;
    private ActivityWallAdapterAPIV1 adapter;
    /**
     * Posts as shown, in adapter order; the delete, like and dialog callbacks rely on indexes here
     * matching the adapter's.
     */
    private ArrayList<WallItem> data = new ArrayList<>();
    private ActivityWallDashboardPresenter wallPresenter;
    private TextView tvStatusLabel;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private LinearLayout retryLayout;
    private LinearLayout noData;
    private TextView emptyMessage;
    private String check_and_retry;
    private String no_items_found;
    private LinearLayout new_status_view;
    private ImageView mainProfileView;
    private PreferenceManager pref;
    private Button btn_view_latest;
    private FloatingActionButton fab;
    private EndlessRecyclerViewScrollListener scrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String lastpostmodifiedtime;
    private int lastPos = 0;
    /**
     * Index of the post whose comment dialog is open, so onDialogDismiss knows which row to
     * replace.
     */
    private int position;
    /**
     * True selects the pull-to-refresh layout and refresher; false selects the widget layout,
     * where swipeRefreshLayout and refresher stay null.
     */
    private Boolean isAvailable = false;
    private SwipeRefreshLayout loadmore_parent;
    /**
     * Course whose wall is shown; the load paths treat null, and most also treat empty, as a wall
     * with no course filter.
     */
    private String c_courseId = null;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param SwipeRefreshState SwipeRefreshState.
     * @return A new instance of fragment ActivityWallDashboard.
     */
    public static ActivityWallDashboard newInstance(boolean SwipeRefreshState, String c_courseId) {
        ActivityWallDashboard fragment = new ActivityWallDashboard();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, SwipeRefreshState);
        // The same key is read back in onCreate and passed on to the new-post screen, so all three
        // places must use it unchanged.
        args.putString("1@1_aw_c_courseid", c_courseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves the course id out of the arguments, so onCreate reads null and onCreateView falls
     * back to the course in the local context.
     */
    public static ActivityWallDashboard newInstance(boolean SwipeRefreshState) {
        ActivityWallDashboard fragment = new ActivityWallDashboard();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, SwipeRefreshState);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityWallDashboard() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The default of true applies only when arguments exist but lack this key; with no
            // arguments at all the field keeps false and the widget layout is used.
            isAvailable = getArguments().getBoolean(ARG_PARAM1, true);
            c_courseId = getArguments().getString("1@1_aw_c_courseid", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // When no course id was passed, the current course from the shared local context is used
        // instead.
        if (c_courseId == null)
            c_courseId = CreatrixCampusLocalContext.getInstance().getCourseID();
        AppLog.info(TAG, "getCourseID : " + c_courseId);
        if (isAvailable) {
            view = inflater.inflate(R.layout.fragment_activity_wall, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_activity_wall_widget, container, false);
        }
        rvList = view.findViewById(R.id.rvList);

        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refresher exists only in pull-to-refresh mode, so tapping the empty icon does
                // nothing in the widget layout.
                if (isAvailable) {
                    refresher.onRefresh();
                }
            }
        });
        new_status_view = view.findViewById(R.id.new_status_view);
        noData = view.findViewById(R.id.noData);
        emptyMessage = view.findViewById(R.id.emptyMessage);
        mainProfileView = view.findViewById(R.id.mainProfileView);
        tvStatusLabel = view.findViewById(R.id.tv_status_label);
        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);
        fab = view.findViewById(R.id.fab);

        pref = new PreferenceManager(getContext());
        String prof_img_url = pref.getPROFILEIMAGEURL();
        if (prof_img_url != null) {
            // Loads the stored profile picture into the avatar as a circle, showing a half-size
            // thumbnail first and the gallery placeholder until it arrives; both listener methods
            // return false, so Glide still applies its own placeholder, error and result handling.
            Glide.with(getContext()).load(prof_img_url).thumbnail(0.5f)
                    .apply(new RequestOptions().placeholder(R.drawable.vd_gallery).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(mainProfileView);
        }

            // Opening the new-post screen for a result lets onActivityResult reload the wall once
            // a post is made; the course id goes along so the new post targets the same course.
            new_status_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNetworkAvailable()) {
                        Intent update_status = new Intent(getActivity(), ActivityWallNewPost.class);
                        update_status.putExtra("1@1_aw_c_courseid", c_courseId);
                        startActivityForResult(update_status, REFRESH_FLAG);
                    } else {
                        showMessage(R.string.no_internet_instruction);
                    }
                }
            });


        AppLog.info("CALENDAR ADAPTER", "CALENDAR ADAPTER");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        rvList.setClipChildren(false);
        rvList.setClipToPadding(false);
        rvList.addItemDecoration(new DecoratorSpacing(5, 0, 5, 0));
        // This second PreferenceManager is the one handed to the presenter; updateWallList reads
        // the timezone from the field assigned earlier.
        PreferenceManager pref = new PreferenceManager(getContext());

        HashMap<String, String> user = new HashMap<>();
        user.put("user", pref.getUID());
        user.put("token", pref.getACCESSTOKEN());


        String theme = pref.getTheme();

        // Theme names match without regard to case; any other value uses the default primary
        // colour.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            tvStatusLabel.setTextColor(getResources().getColor(R.color.primaryColorWhite));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            tvStatusLabel.setTextColor(getResources().getColor(R.color.primaryColorPink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            tvStatusLabel.setTextColor(getResources().getColor(R.color.primaryColorPurple));
        } else {
            tvStatusLabel.setTextColor(getResources().getColor(R.color.primaryColor));
        }


        // The presenter must exist before handleSwipeRefreshLayout runs, because in widget mode
        // that method loads posts straight away.
        wallPresenter = new ActivityWallDashboardPresenter(this, pref);

        handleSwipeRefreshLayout(view, isAvailable);

        // Load-more runs only while c_courseId is null; it passes the adapter's last item
        // timestamp with the "old" flag, so paging is keyed on time and the page and count
        // arguments go unused.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Triggered only when new data needs to be appended to the list
                if (c_courseId == null) {
                    wallPresenter.loadMorePosts("old", adapter.getlastItemTimeStamp());
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        rvList.addOnScrollListener(scrollListener);

        // Must come after scrollListener is assigned, because onRefresh calls resetLoader on it.
        if (isAvailable)
            refresher.onRefresh();

        return view;
    }

    /**
     * In refresh mode, sets the spinner colours and a refresher that checks the network, restarts
     * the endless-scroll state and loads either all posts or the course's posts. In widget mode,
     * the button repeats the same load choice and a first load starts at once, with no network
     * check or spinner.
     */
    private void handleSwipeRefreshLayout(View view, Boolean isAvailable) {
        if (isAvailable) {
            swipeRefreshLayout = view.findViewById(R.id.loadmore);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            refresher = new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // requireNonNull throws if the fragment is no longer attached to a context.
                    if (AppUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                        swipeRefreshLayout.setRefreshing(true);
                        // Resetting lets load-more fire again after a full reload replaces the
                        // list.
                        scrollListener.resetLoader();
                        // An empty course id is treated the same as null.
                        if (c_courseId == null || c_courseId.equalsIgnoreCase("")) {
                            wallPresenter.loadPosts();
                        } else
                            wallPresenter.loadPosts(c_courseId);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        showMessage(R.string.no_internet_instruction);
                    }
                }
            };
            swipeRefreshLayout.setOnRefreshListener(refresher);
        } else {
            btn_view_latest = view.findViewById(R.id.btn_view_latest);
            btn_view_latest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (c_courseId == null || c_courseId.equalsIgnoreCase("")) {
                        wallPresenter.loadPosts();
                    } else
                        wallPresenter.loadPosts(c_courseId);
                }
            });

            if (c_courseId == null || c_courseId.equalsIgnoreCase("")) {
                wallPresenter.loadPosts();
            } else
                wallPresenter.loadPosts(c_courseId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Needs an attached activity; requireNonNull throws otherwise.
        return AppUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void onNetworkConnected() {
        // Only refresh mode reloads on reconnect, since the widget has no refresher.
        if (isAvailable)
            refresher.onRefresh();
    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showProgress() {
        // Both showProgress and hideProgress hide the empty-state view; the spinner is driven only
        // in refresh mode.
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (swipeRefreshLayout != null && isAvailable)
            swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void hideProgress() {
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (swipeRefreshLayout != null && isAvailable)
            swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showMessage(String message) {
        if (message != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resource_id) {
        // A resource id of 0 is ignored, so callers can pass 0 for no message.
        if (resource_id != 0)
            Toast.makeText(getContext(), getString(resource_id), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        // Shows the "no items" text with the empty-state view and stops the spinner in refresh
        // mode.
        if (emptyMessage != null)
            emptyMessage.setText(no_items_found);
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null && isAvailable)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadPageHeader(String pageHeader) {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String listItemTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    void onClickRetry() {

    }


    @Override
    public void updateWallList(ActivityWallResponse activityWallResponse) {
        // Replaces the whole list and builds a new adapter on each call, so pages added earlier by
        // appendWallList are dropped; if the response has no discussions part, the exception is
        // printed and the previous list stays shown.
        try {
            lastpostmodifiedtime = activityWallResponse.getDiscussions().getLastPostModifiedTime();
            data = activityWallResponse.getDiscussions().getFeeds();
            adapter = new ActivityWallAdapterAPIV1(this, data, pref.getTIMEZONE());
            rvList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onClickLike(WallItem wallItem) {
        LikeUnLikeRequest likeRequest = new LikeUnLikeRequest();
        LikeDiscussionsRequest discussionsRequest = new LikeDiscussionsRequest();
        // The same post id is what updatelikeUnlikePost matches on when the request comes back
        // with its response.
        discussionsRequest.setPostID(wallItem.getId());
        likeRequest.setDiscussions(discussionsRequest);
        wallPresenter.likePosts(likeRequest);
    }

    @Override
    public void onClickUnLike(WallItem wallItem) {
        LikeUnLikeRequest likeRequest = new LikeUnLikeRequest();
        LikeDiscussionsRequest discussionsRequest = new LikeDiscussionsRequest();
        // Same request shape as a like, sent through the unlike call instead.
        discussionsRequest.setPostID(wallItem.getId());
        likeRequest.setDiscussions(discussionsRequest);
        wallPresenter.UnlikePosts(likeRequest);
    }

    @Override
    public void onClickImageView(ArrayList<WallImage> image, int clicked_position) {
        // The image list and clicked index go to the image viewer, which opens its pager at that
        // index.
        Intent imageviewer = new Intent(getActivity(), ActivityWallImageViewer.class);
        Bundle bundle = new Bundle();
        bundle.putInt("clicked_wallItem_position", clicked_position);
        bundle.putSerializable("clicked_wallItem_images", image);

        imageviewer.putExtras(bundle);
        getActivity().startActivity(imageviewer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the first post whose id matches the returned id, ignoring case, and passes its
        // index to the adapter; stopping at the first match keeps the loop from running over the
        // shifted list.
        if (requestCode == DELETE_FLAG && resultCode == Activity.RESULT_OK) {

            // data here is the result intent, which shadows the field; the post list is reached as
            // this.data.
            String delete_post_id = data.getStringExtra("Deleted_Post_ID");
            for (int i = 0; i < this.data.size(); i++) {
                if (delete_post_id.equalsIgnoreCase(this.data.get(i).getId())) {
                    this.data.remove(i);
                    adapter.onDataDeleted(this.data, i);
                    break;
                }
            }
        }
        // A new post was saved: in refresh mode the refresher reloads, and in widget mode the
        // presenter is called directly.
        if (requestCode == REFRESH_FLAG && resultCode == Activity.RESULT_OK) {
            if (isAvailable)
                refresher.onRefresh();
            else {
                if (c_courseId != null)
                    wallPresenter.loadPosts(c_courseId);
                else
                    wallPresenter.loadPosts();
            }
        }
    }

    @Override
    public void onClickComment(WallItem wallItem) {

    }

    @Override
    public void onClickComment(WallItem wallItem, int clicked_position) {
        // Opens the comment dialog for one post, first removing any dialog already shown under the
        // same tag so only one is on screen; the back stack entry lets Back close it. The clicked
        // index is saved for onDialogDismiss.
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_FOR_COMMENT, wallItem);
        position = clicked_position;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(TAG_FRAGMENT_COMMENT);
        if (prev != null) {
            ft.remove(prev);
        }
        DialogWallComments comment = new DialogWallComments();
        comment.setArguments(bundle);
        ft.addToBackStack(null);
        comment.show(ft, TAG_FRAGMENT_COMMENT);
        // onDialogDismiss then writes the dialog's edited post back into the list.
        comment.setDialogDismiss(this);
    }

    @Override
    public void onClickContentImage(WallItem wallItem) {
        //Empty Method
    }

    @Override
    public void onClickCount(String postId) {
        //Empty Method
    }

    @Override
    public void onClickDelete(String postID) {
        // Only builds and sends the request; the post leaves the list in deletePost.
        DeletePostDiscussionData deletePostDiscussionData = new DeletePostDiscussionData();
        deletePostDiscussionData.setPostID(postID);
        DeletePostRequest request = new DeletePostRequest();
        request.setDiscussions(deletePostDiscussionData);
        wallPresenter.deletePost(request);

    }

    @Override
    public void onClickMyGalley(WallItem wallItem) {

    }


    @Override
    public void updatelikeUnlikePost(LikeUnLikeRequest request, LikeUnLikeResponse response) {
        // Every post whose id matches, ignoring case, gets the likes count from the first entry of
        // the response, and there is no break, so duplicate ids are all updated. Example: a like
        // on post "a1" whose response holds count 5 sets 5 on each "a1" row and redraws each one.
        String postId = request.getDiscussions().getPostID();
        for (int i = 0; i < data.size(); i++) {
            if (postId.equalsIgnoreCase(data.get(i).getId())) {
                data.get(i).setLikesCount(response.getDiscussions().get(0).getLikesCount());
                adapter.onDataChanged(data, i);

            }
        }
    }

    @Override
    public void deletePost(String postId) {
        // Removes only the first match; after remove(i) later items shift down by one, and the
        // break stops the loop before it steps past them.
        for (int i = 0; i < data.size(); i++) {
            if (postId.equalsIgnoreCase(data.get(i).getId())) {
                data.remove(i);
                adapter.onDataDeleted(data, i);
                break;
            }
        }
    }

    @Override
    public void appendWallList(ActivityWallResponse activityWallResponse) {

        // Adds a further page after the current posts; an empty page only updates the stored
        // last-modified time, and an error is printed without touching the list.
        try {
            lastpostmodifiedtime = activityWallResponse.getDiscussions().getLastPostModifiedTime();
            if (activityWallResponse.getDiscussions().getFeeds().size() > 0) {
                data.addAll(activityWallResponse.getDiscussions().getFeeds());
                adapter.setnotifyDataSetChanged(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDialogDismiss(WallItem wallItem) {
        // Relies on position from onClickComment still pointing at the same post; if the list
        // changed while the dialog was open, a different row is replaced.
        data.set(position, wallItem);
        adapter.notifyItemChanged(position);
    }

}
