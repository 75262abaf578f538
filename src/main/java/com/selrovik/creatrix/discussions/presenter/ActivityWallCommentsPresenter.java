/*
 * Drives the comments screen. Each public method shows progress on the view, sends one request
 * through the activity-wall web service and reports the outcome through
 * ActivityWallCommentsContract. Every call runs on RxJava's IO scheduler and delivers on the
 * Android main thread, so all view callbacks happen on the UI thread. On success the view either
 * gets new data (a comment list or a like result) or is only told to refresh or to drop a post. On
 * failure the view always gets hideProgress and then the error's message. Between calls the
 * presenter keeps only the view and the service built in the constructor.
 */
package com.selrovik.creatrix.discussions.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.discussions.API.ActivitywallWebService;
import com.selrovik.creatrix.discussions.model.CommentsResponse;
import com.selrovik.creatrix.discussions.model.DeleteCommentRequest;
import com.selrovik.creatrix.discussions.model.DeletePostRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.discussions.model.PostCommentRequest;
import com.selrovik.creatrix.discussions.model.RemoveCommentResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityWallCommentsPresenter {

    /**
     * View that receives every callback. It is set once in the constructor and used only from the
     * main thread.
     */
    private ActivityWallCommentsContract contract;
    /**
     * Service proxy built from the stored preferences. Every request from this presenter goes
     * through it.
     */
    private final ActivitywallWebService mHttp;
    public ActivityWallCommentsPresenter(ActivityWallCommentsContract viewContract,
                                         PreferenceManager pref) {
        // The endpoint is used only to create the service and is not kept.
        CreatrixEndPoint mEdp = new CreatrixEndPoint(pref);
        mHttp = mEdp.getPostService(ActivitywallWebService.class);
        this.contract = viewContract;
    }

    /**
     * Loads the comments for the given post ID and replaces the view's list with the response.
     * showProgress runs on the caller's thread before the request starts, and onNext or onError
     * hides the progress.
     */
    public void getlikeCommentList(String pstid) {

        contract.showProgress();
        // subscribeOn moves the network call onto the IO pool. observeOn brings the result back to
        // the main thread so the view can be updated.
        mHttp.getlikeCommentList(pstid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentsResponse commentsResponse) {
                        // Serializes the whole response with a new Gson instance only to log it,
                        // on the main thread and before the null check.
                        AppLog.info("Comment Response onResponse", new Gson().toJson(commentsResponse));
                        // Progress is hidden only inside this branch, together with the list
                        // update.
                        if (commentsResponse != null) {
                            contract.hideProgress();
                            contract.updateCommentList(commentsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null for some throwables and is passed to the view
                        // unchanged.
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a new comment. The reply is a comment list, which replaces the view's list just as in
     * getlikeCommentList, so no separate reload is made here.
     */
    public void addComment(PostCommentRequest postCommentRequest){

        contract.showProgress();
        mHttp.addNewComment(postCommentRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentsResponse commentsResponse) {
                        AppLog.info("Comment Response onResponse", new Gson().toJson(commentsResponse));
                        if (commentsResponse != null) {
                            contract.hideProgress();
                            contract.updateCommentList(commentsResponse);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Removes a comment. The response body is not read; on success the view is only told to
     * refresh through updateCommentsData.
     */
    public void deleteComment(DeleteCommentRequest deleteCommentRequest){

        contract.showProgress();
        mHttp.removeComment(deleteCommentRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RemoveCommentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RemoveCommentResponse removeCommentResponse) {
                        contract.hideProgress();
                        contract.updateCommentsData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Likes a comment, sending the same request type used for deletion. As in deleteComment, the
     * LikeUnLikeResponse is ignored and the view is only told to refresh.
     */
    public void likeComment(DeleteCommentRequest deleteCommentRequest){

        contract.showProgress();
        mHttp.likeComment(deleteCommentRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeUnLikeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikeUnLikeResponse likeUnLikeResponse) {
                        contract.hideProgress();
                        contract.updateCommentsData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Counterpart of likeComment that calls unLikeComment, with the same progress handling and the
     * same refresh callback.
     */
    public void unlikeComment(DeleteCommentRequest deleteCommentRequest){

        contract.showProgress();
        mHttp.unLikeComment(deleteCommentRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeUnLikeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikeUnLikeResponse likeUnLikeResponse) {
                        contract.hideProgress();
                        contract.updateCommentsData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Likes a post. The observer captures the final request, so updatelikeUnlikePost receives both
     * the request that was sent and the server's response.
     */
    public void likePosts(final LikeUnLikeRequest likeUnLikeRequest) {

        contract.showProgress();
        mHttp.likePost(likeUnLikeRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeUnLikeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LikeUnLikeResponse likeUnLikeResponse) {
                        if (likeUnLikeResponse != null) {
                            contract.hideProgress();
                            // The request goes back with the response so the view knows which post
                            // and which action this result answers.
                            contract.updatelikeUnlikePost(likeUnLikeRequest, likeUnLikeResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirror of likePosts that calls unLikePost. The view gets the same updatelikeUnlikePost
     * callback for both actions, together with the request that was sent.
     */
    public void UnlikePosts(final LikeUnLikeRequest likeUnLikeRequest) {

        contract.showProgress();
        mHttp.unLikePost(likeUnLikeRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeUnLikeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LikeUnLikeResponse likeUnLikeResponse) {
                        if (likeUnLikeResponse != null) {
                            contract.hideProgress();
                            contract.updatelikeUnlikePost(likeUnLikeRequest, likeUnLikeResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Deletes a post and, on success, tells the view which post ID to remove. The response body is
     * not read.
     */
    public void deletePost(final DeletePostRequest deletePostRequest) {

        contract.showProgress();
        mHttp.removePost(deletePostRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RemoveCommentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemoveCommentResponse removeCommentResponse) {
                        contract.hideProgress();
                        // The post ID comes from the request, not from the response.
                        // deletePostRequest.getDiscussions() must therefore be non-null when the
                        // reply arrives, or this line throws on the main thread.
                        contract.deletePost(deletePostRequest.getDiscussions().getPostID());

                    }

                    @Override
                    public void onError(Throwable e) {
                        contract.hideProgress();
                        contract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
