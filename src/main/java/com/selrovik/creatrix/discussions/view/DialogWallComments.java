/*
 * Shows the comments and likes of one wall post in a full-screen dialog, where the user can like
 * or unlike the post, add comments, and like, unlike or delete single comments. The post arrives
 * as a serialized WallItem in the arguments in onCreate. onCreateView builds the presenter, and
 * onActivityCreated then binds the views, applies theme colours and starts the first load through
 * the refresh listener. Each request goes to DialogWallCommentsPresenter, and the contract methods
 * below (updateCommentList, updatelikeUnlikePost, updateCommentsData) update the views and
 * currentWallItem. currentWallItem is shared state that the like toggle and these handlers change,
 * and it is handed to the dismiss listener when the view is destroyed.
 */
package com.selrovik.creatrix.discussions.view;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.adapter.CommentListAdapter;
import com.selrovik.creatrix.discussions.adapter.CommentListener;
import com.selrovik.creatrix.discussions.model.CommentsData;
import com.selrovik.creatrix.discussions.model.CommentsResponse;
import com.selrovik.creatrix.discussions.model.DeleteCommentDiscussionData;
import com.selrovik.creatrix.discussions.model.DeleteCommentRequest;
import com.selrovik.creatrix.discussions.model.LikeDiscussionsRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.discussions.model.LikesData;
import com.selrovik.creatrix.discussions.model.PostCommentDiscussionData;
import com.selrovik.creatrix.discussions.model.PostCommentRequest;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallItem;
import com.selrovik.creatrix.discussions.presenter.DialogWallCommentsContract;
import com.selrovik.creatrix.discussions.presenter.DialogWallCommentsPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;

import java.util.ArrayList;

/**
 * Acts both as the presenter's view contract and as the adapter's CommentListener, so row actions
 * and network results both arrive here.
 */
public class DialogWallComments extends DialogFragment implements DialogWallCommentsContract, CommentListener {

    SwipeRefreshLayout swipeRefreshLayout;
    SwipeRefreshLayout.OnRefreshListener refresher;
    RecyclerView commentListView;
    public   CommentListAdapter commentListAdapter;
    /**
     * Starts as an empty list for the adapter; updateCommentList later points this field at the
     * response's own list after reversing it.
     */
    public ArrayList<CommentsData> commentListdata = new ArrayList<>();
    private LinearLayout noData;
    private TextView emptyMessage;
    private String firstCommentHint;
    private ImageView like, liked;
    private EditText editText;
    private CircleImageView imageButton;
    private TextView numOfLikes;
    private DialogWallCommentsPresenter commentPresenter;
    /**
     * Read once in onCreate and then changed in place by the like toggle, like responses and
     * comment loads, so the object given to the dismiss listener holds the latest like flag and
     * counts.
     */
    WallItem currentWallItem ;
    /**
     * Optional; set through setDialogDismiss and notified only when it is non-null.
     */
    private FragmentDialogDismiss dialogDismiss;
    private PreferenceManager preferenceManager;

    public interface FragmentDialogDismiss {
        void onDialogDismiss(WallItem currentWallItem);
    }

    public DialogWallComments() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Uses the key defined by ActivityWallDashboard; the stored value must be a WallItem
            // or the cast throws ClassCastException.
            currentWallItem= (WallItem) getArguments().getSerializable(ActivityWallDashboard.BUNDLE_FOR_COMMENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title bar whose window is stretched to match the parent in both
        // directions, so the sheet fills the screen over the custom background drawable.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getDecorView().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_background));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the framework attaches the returned view to the dialog
        // itself.
        View v = View.inflate(getContext(), R.layout.fragment_wall_dialog_comments, null);
        // ADJUST_PAN moves the window up rather than resizing it, which keeps the comment field
        // visible above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        preferenceManager=new PreferenceManager(getContext());
        // The presenter and preference manager are created here because onActivityCreated, which
        // runs later, depends on both.
        commentPresenter=new DialogWallCommentsPresenter(this,preferenceManager);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both guards skip the animation style when no dialog or window exists, for example when
        // the fragment is shown embedded rather than as a dialog.
        if (getDialog() == null) {
            return;
        }
        if (getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first: every view field used below stays null until initViews assigns it.
        initViews(getView());
        String currentTheme=preferenceManager.getTheme();
        // Matching ignores case, so "Pink" picks the pink branch; any theme name other than white,
        // pink or purple falls through to the default blue tint and send icon.
        if(currentTheme.toLowerCase().equalsIgnoreCase("white"))
        {
            like.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
            liked.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.vd_send_white));
        } else if(currentTheme.toLowerCase().equalsIgnoreCase("pink"))
        {
            like.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPink)));
            liked.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPink)));
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.vd_send_pink));
        }
        else if(currentTheme.toLowerCase().equalsIgnoreCase("purple"))
        {
            like.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPurple)));
            liked.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPurple)));
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.vd_send_purple));
        }else{
            like.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
            liked.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.vd_send_blue));
        }

        // A post that is already liked plays the animated like drawable; the cast relies on
        // avd_anim_like inflating to an Animatable.
        if(currentWallItem.isLike()){
            like.setImageResource(R.drawable.avd_anim_like);
            Animatable animatable = (Animatable) like.getDrawable();
            animatable.start();
        }else {
            like.setImageResource(R.drawable.vd_like);
        }
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and icon change at once, before the server responds; the visible count
                // changes only when updatelikeUnlikePost receives the new total.
                if(currentWallItem.isLike()){
                    like.setImageResource(R.drawable.vd_like);
                    currentWallItem.setLike(false);
                    unlikeCurrentPost(currentWallItem);
                }else {
                    currentWallItem.setLike(true);
                    like.setImageResource(R.drawable.avd_anim_like);
                    Animatable animatable = (Animatable) like.getDrawable();
                    animatable.start();
                    likeCurrentPost(currentWallItem);
                }
            }
        });
        setLikesCount();
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends nothing, but text made only of spaces still passes and is
                // posted.
                if (!editText.getText().toString().isEmpty() && editText.getText().toString().length() != 0) {
                    postComment(editText.getText().toString());
                }

            }
        });
        commentListView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentListView.addItemDecoration(new DecoratorSpacing(0,5,0,5));
        commentListView.setHasFixedSize(true);
        // Passing this as the listener routes the row callbacks (onClickDelete, onLikeComment,
        // onUnLikeComment) back to this fragment.
        commentListAdapter = new CommentListAdapter(commentListdata, this);
        commentListView.setAdapter(commentListAdapter);


        // A single listener serves pull-to-refresh, the first load and every reload after a
        // change; with no network it calls onNetworkDisconnected, which does nothing here, so the
        // spinner is not shown.
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    swipeRefreshLayout.setRefreshing(true);
                    commentPresenter.getlikeCommentList(currentWallItem.getId());
                } else {
                    onNetworkDisconnected();
                }
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refresher);

        // Calling the listener directly performs the first fetch without the user pulling.
        refresher.onRefresh();

    }

    private void initViews(View v) {
        swipeRefreshLayout=v.findViewById(R.id.loadmore);
        noData =  v.findViewById(R.id. noData);
        emptyMessage=v.findViewById(R.id. emptyMessage);
        firstCommentHint=getString(R.string.first_to_comment);
        like =v.findViewById(R.id.like);
        liked= v.findViewById(R.id.liked);
        numOfLikes=v.findViewById(R.id.num_of_likes);
        editText=  v.findViewById(R.id.comment_ET);
        imageButton=  v.findViewById(R.id.Button01);
        commentListView=  v.findViewById(R.id.recycler_view);
    }

    /**
     * The like badge is hidden when the count is zero and otherwise shows the number; because it
     * uses getView(), it may only be called while the view exists.
     */
    private void setLikesCount() {
        if(currentWallItem.getLikesCount()==0){
            getView().findViewById(R.id.relative_top_left).setVisibility(View.GONE);
        }else {
            getView().findViewById(R.id.relative_top_left).setVisibility(View.VISIBLE);

            numOfLikes.setText(""+currentWallItem.getLikesCount());
        }
    }

    /**
     * The request nests a LikeDiscussionsRequest that carries only the post id inside a
     * LikeUnLikeRequest; unlikeCurrentPost builds the same shape for the opposite call.
     */
    private void likeCurrentPost(WallItem wallItem) {
        LikeUnLikeRequest request=new LikeUnLikeRequest();
        LikeDiscussionsRequest likeDiscussionsRequest=new LikeDiscussionsRequest();
        likeDiscussionsRequest.setPostID(wallItem.getId());
        request.setDiscussions(likeDiscussionsRequest);
        commentPresenter.likePosts(request);

    }

    private void unlikeCurrentPost(WallItem wallItem) {
        LikeUnLikeRequest request=new LikeUnLikeRequest();
        LikeDiscussionsRequest likeDiscussionsRequest=new LikeDiscussionsRequest();
        likeDiscussionsRequest.setPostID(wallItem.getId());
        request.setDiscussions(likeDiscussionsRequest);
        commentPresenter.UnlikePosts(request);
    }


    /**
     * Wraps the comment text and the current post id; the input field is cleared only after the
     * list reloads, in updateCommentList.
     */
    private void postComment(String comment) {
        PostCommentDiscussionData postCommentDiscussionData=new PostCommentDiscussionData();
        postCommentDiscussionData.setComment(comment);
        postCommentDiscussionData.setPostID(currentWallItem.getId());

        PostCommentRequest postCommentRequest=new PostCommentRequest();
        postCommentRequest.setDiscussions(postCommentDiscussionData);

        commentPresenter.addComment(postCommentRequest);
    }


    /**
     * These contract callbacks are not used by this dialog and have empty bodies.
     */
    @Override
    public void onSetPageTemplate(String templateName) {

    }

    @Override
    public void onClickImageView(ArrayList<WallImage> images) {

    }

    @Override
    public void onSetListItemTemplate(String templateName) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void loadPageHeader(String titile) {

    }

    /**
     * Called with a fresh list of comments and likes for the post; the input field is cleared on
     * every reload, including a plain pull-to-refresh.
     */
    @Override
    public void updateCommentList(CommentsResponse commentsResponse) {
        ArrayList<LikesData> likesData=commentsResponse.getDiscussions().getLikes().getData();
        ArrayList<CommentsData> commentsDataList=commentsResponse.getDiscussions().getComments().getData();

        editText.setText("");
        // An empty comment list shows the "be the first to comment" panel, but the adapter is
        // still updated below so old rows disappear.
        if(commentsDataList.size()==0){
            showEmptyData();
        }

        int size=likesData.size();
        int commentSize=commentsDataList.size();
        if(size>0){
            if(size==1){
                likesData.get(0).getName();
                getString(R.string.like_this);
            }else {
                likesData.get(0).getName();
                getString(R.string.and);
                getString(R.string.people_lik_this);
            }
        }
        // The list is reversed and then scrolled to its last index, so the first comment in the
        // response sits at the bottom in view; with comments [a, b, c] the rows become [c, b, a]
        // and position 2 (a) is shown.
        commentListdata=commentsDataList;
        reverseList(commentListdata);
        commentListAdapter.setDataChanged(commentListdata);
        commentListView.scrollToPosition(commentListdata.size() - 1);
        // Stores the number of comments on the shared item so the dismiss listener receives it.
        currentWallItem.setCommentsCount(commentSize);

    }

    /* Reverses the list in place */
    private void reverseList(ArrayList<CommentsData> commentsDataList) {
        // Two indices move toward each other and swap entries; for size 5 it swaps (0,4) and (1,3)
        // and leaves index 2 alone, and for size 0 or 1 the loop never runs.
        int indexOfLastVisibleItem = commentsDataList.size() - 1;
        for (int j = 0; j < indexOfLastVisibleItem; j++, indexOfLastVisibleItem--) {
            CommentsData comment1 = commentsDataList.get(j);
            CommentsData comment2 = commentsDataList.get(indexOfLastVisibleItem);

            commentsDataList.set(j, comment2);
            commentsDataList.set(indexOfLastVisibleItem, comment1);

        }
    }


    @Override
    public void updateCommentsData() {
        // A comment change reloads the whole list through the same refresh path.
        refresher.onRefresh();
    }

    @Override
    public void updatelikeUnlikePost(LikeUnLikeRequest likeUnLikeRequest, LikeUnLikeResponse likeUnLikeResponse) {

        // The new total is read from the first discussion entry in the response and then also
        // stored on the item; setLikesCount shows or hides the badge, and the list is reloaded.
        int countOfLike =likeUnLikeResponse.getDiscussions().get(0).getLikesCount() ;
        numOfLikes.setText(""+countOfLike);
        currentWallItem.setLikesCount(countOfLike);
        setLikesCount();
        refresher.onRefresh();
    }

    /*After Post is deleted*/
    @Override
    public void deletePost(String postID) {
        // Only shows a short toast; no list or view state changes here.
        Toast.makeText(getContext(), getString(R.string.post_deleted), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the adapter with the id of the comment to delete; the presenter sends the request.
     */
    @Override
    public void onClickDelete(String commentID) {
        DeleteCommentDiscussionData deleteCommentDiscussionData=new DeleteCommentDiscussionData();
        deleteCommentDiscussionData.setCommentID(commentID);
        DeleteCommentRequest request=new DeleteCommentRequest();
        request.setDiscussions(deleteCommentDiscussionData);
        commentPresenter.deleteComment(request);
    }

    @Override
    public void onLikeComment(String CommentId) {
        // Liking and unliking a comment reuse the delete request types, since each needs only the
        // comment id.
        DeleteCommentDiscussionData deleteCommentDiscussionData=new DeleteCommentDiscussionData();
        deleteCommentDiscussionData.setCommentID(CommentId);
        DeleteCommentRequest request=new DeleteCommentRequest();
        request.setDiscussions(deleteCommentDiscussionData);
        commentPresenter.likeComment(request);
    }

    @Override
    public void onUnLikeComment(String CommentId) {
        DeleteCommentDiscussionData deleteCommentDiscussionData=new DeleteCommentDiscussionData();
        deleteCommentDiscussionData.setCommentID(CommentId);
        DeleteCommentRequest request=new DeleteCommentRequest();
        request.setDiscussions(deleteCommentDiscussionData);
        commentPresenter.unlikeComment(request);
    }

    @Override
    public void showProgress() {
        // Null checks let progress calls run before initViews has assigned the views; both show
        // and hide also hide the empty panel.
        if(noData!=null){
            noData.setVisibility(View.GONE);
        }
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if(noData!=null){
            noData.setVisibility(View.GONE);
        }
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Messages and network state changes are ignored by this dialog.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showMessage(int resourceId) {
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void showEmptyData() {
        // Shows the hint string loaded in initViews and stops the spinner, since a load that ends
        // empty never calls hideProgress here.
        if(emptyMessage!=null){
            emptyMessage.setText(firstCommentHint);
        }
        if(noData!=null) {
            noData.setVisibility(View.VISIBLE);
        }
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reports the item, with its updated like flag and counts, each time the view is torn
        // down.
        if (dialogDismiss != null) {
            dialogDismiss.onDialogDismiss(currentWallItem);
        }
    }

    /**
     * Must be called before the dialog goes away for the listener to receive the updated item.
     */
    public void setDialogDismiss(FragmentDialogDismiss ad) {
        dialogDismiss=ad;
    }
}
