/*
 * Sends a new or edited wall post as multipart form fields and loads the groups a post can be
 * shared with, reporting each result to the view contract given at construction. Every call builds
 * an RxJava chain on the one web service created in the constructor, runs the request on the IO
 * scheduler and delivers callbacks on the Android main thread. Group names are rewritten by
 * dropping their first whitespace-separated word before the list reaches the view.
 */
package com.selrovik.creatrix.discussions.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.discussions.API.ActivitywallWebService;
import com.selrovik.creatrix.discussions.model.PostDiscussionsStatusRequest;
import com.selrovik.creatrix.discussions.model.PostDiscussionsStatusResponse;
import com.selrovik.creatrix.discussions.model.WallShareRecepient;
import com.selrovik.creatrix.discussions.model.WallShareRecepientResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityWallNewPostPresenter {

    private static final String TAG = ActivityWallNewPostPresenter.class.getSimpleName();
    /**
     * Built once in the constructor and shared by every request this presenter makes.
     */
    private final ActivitywallWebService mHttp;
    /**
     * Receives all success and error callbacks, always on the main thread because of observeOn.
     */
    private ActivityWallNewPostContract viewContract;

    /**
     * The service comes from an endpoint built around the given preference manager.
     */
    public ActivityWallNewPostPresenter(ActivityWallNewPostContract view, PreferenceManager preferenceManager) {
        this.viewContract = view;
        this.mHttp = (new CreatrixEndPoint(preferenceManager)).getPostService(ActivitywallWebService.class);
    }

    /**
     * Four text fields of the request become form-data parts and go out with the request's image
     * parts unchanged. On success the server message is logged and onPostSuccess is called; on
     * failure the progress indicator is hidden and the throwable's message shown. No progress
     * indicator is shown here, and none is hidden on success.
     */
    public void updatePost(PostDiscussionsStatusRequest postDiscussionsStatusRequest) {
        RequestBody statusText = createPartFromString(postDiscussionsStatusRequest.getDiscussions_statusText());
        RequestBody postId = createPartFromString(postDiscussionsStatusRequest.getDiscussions_postID());
        RequestBody postType = createPartFromString(postDiscussionsStatusRequest.getDiscussions_postType());
        RequestBody postReferenceUrl = createPartFromString(postDiscussionsStatusRequest.getDiscussions_postReferenceUrl());
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) is
        // needed because every callback below touches the view.
        mHttp.updateStatus(statusText, postId, postType, postReferenceUrl,
                postDiscussionsStatusRequest.getDiscussions_postimages())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostDiscussionsStatusResponse>() {
                    // The Disposable is not stored, so this request cannot be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostDiscussionsStatusResponse postDiscussionsStatusResponse) {
                        AppLog.info("Post_Presenter", postDiscussionsStatusResponse.getMessage());
                        viewContract.onPostSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        viewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads groups with no course filter and reports them through onGroupSuccess; the overload
     * taking a course id reports through onCourseGroupSuccess instead.
     */
    public void fetchGroupList() {
        mHttp.getGrouplists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WallShareRecepientResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WallShareRecepientResponse wallShareRecepientResponse) {
                        ArrayList<WallShareRecepient> groups = wallShareRecepientResponse.getDiscussions().getGroups();
                        ArrayList<WallShareRecepient> newGroup = new ArrayList<>();

                        // Each name is split on runs of whitespace and rebuilt from the second
                        // word on, joined by single spaces: "CS101  Data Structures" becomes "Data
                        // Structures", a one-word name such as "Math" becomes "", and a
                        // leading-space name such as " Intro Java" splits to ["", "Intro", "Java"]
                        // and keeps "Intro Java".
                        for (WallShareRecepient recepient : groups) {
                            String[] nameWords = recepient.getName().split("\\s+");
                            // An all-whitespace name splits to an empty array, so this branch is
                            // skipped and that name is left as it was.
                            if (nameWords.length > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 1; i < nameWords.length; i++) {
                                    stringBuilder.append(nameWords[i]);
                                    if (i != nameWords.length - 1) {
                                        stringBuilder.append(" ");
                                    }
                                }
                                // The recipient object is changed in place, so the list inside the
                                // response holds the shortened names too.
                                recepient.setName(stringBuilder.toString());
                            }
                            newGroup.add(recepient);
                        }

                        viewContract.onGroupSuccess(newGroup);
                    }

                    // A failed fetch is swallowed here and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps a plain string as a body with the multipart form-data media type, so it is sent as a
     * text field rather than a file.
     */
    private RequestBody createPartFromString(String body) {
        return RequestBody.create(
                MultipartBody.FORM, body);
    }

    /**
     * Same renaming as the overload with no course id, but the request is filtered by course and
     * the result goes to onCourseGroupSuccess.
     */
    public void fetchGroupList(String course_Id) {
        mHttp.getGrouplists(course_Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WallShareRecepientResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WallShareRecepientResponse wallShareRecepientResponse) {
                        ArrayList<WallShareRecepient> groups = wallShareRecepientResponse.getDiscussions().getGroups();
                        ArrayList<WallShareRecepient> newGroup = new ArrayList<>();

                        for (WallShareRecepient recepient : groups) {
                            String[] nameWords = recepient.getName().split("\\s+");
                            if (nameWords.length > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 1; i < nameWords.length; i++) {
                                    stringBuilder.append(nameWords[i]);
                                    if (i != nameWords.length - 1) {
                                        stringBuilder.append(" ");
                                    }
                                }
                                recepient.setName(stringBuilder.toString());
                            }
                            newGroup.add(recepient);
                        }

                        viewContract.onCourseGroupSuccess(newGroup);
                    }

                    // As in the other overload, failures reach the view with no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
