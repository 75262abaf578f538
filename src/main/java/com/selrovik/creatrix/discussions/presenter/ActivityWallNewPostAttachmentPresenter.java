/*
 * Sends a new or edited post with its images as a multipart request, and loads the groups a post
 * can be shared with. updatePost turns each text field into a form-data part and passes these,
 * with the image parts, to updateStatus; success is reported through onPostSuccess. Both group
 * loaders rename every group by dropping the first whitespace-separated word of its name, then
 * pass all groups on. The overall list goes to onGroupSuccess and a single course's list goes to
 * onCourseGroupSuccess. All requests run on RxJava's IO scheduler, with callbacks on the main
 * thread.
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

public class ActivityWallNewPostAttachmentPresenter {
    private static final String TAG = ActivityWallNewPostAttachmentPresenter.class.getSimpleName();
    private final ActivitywallWebService mHttp;
    /**
     * View that receives results. It is set before the service is built in the constructor.
     */
    private ActivityWallNewPostAttachmentContract viewContract;

    public ActivityWallNewPostAttachmentPresenter(ActivityWallNewPostAttachmentContract viewContract,
                                                  PreferenceManager pref) {
        this.viewContract = viewContract;
        CreatrixEndPoint mEdp = new CreatrixEndPoint(pref);
        mHttp = mEdp.getPostService(ActivitywallWebService.class);
    }

    /**
     * Sends the post's text, ID, type and reference URL as four form parts, plus its images. No
     * progress is shown here. On failure the view gets hideProgress and showMessage; on success it
     * gets only onPostSuccess.
     */
    public void updatePost(PostDiscussionsStatusRequest postDiscussionsStatusRequest) {
        // Each of these getters must return non-null, because createPartFromString passes the
        // string straight to RequestBody.create.
        RequestBody status = createPartFromString(postDiscussionsStatusRequest.getDiscussions_statusText());
        RequestBody postId = createPartFromString(postDiscussionsStatusRequest.getDiscussions_postID());
        RequestBody postType = createPartFromString(postDiscussionsStatusRequest.getDiscussions_postType());
        RequestBody postUrl = createPartFromString(postDiscussionsStatusRequest.getDiscussions_postReferenceUrl());
        mHttp.updateStatus(status, postId, postType, postUrl,
                postDiscussionsStatusRequest.getDiscussions_postimages())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostDiscussionsStatusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostDiscussionsStatusResponse postDiscussionsStatusResponse) {
                        // Logs only the server's message before notifying the view.
                        AppLog.info("Post_Presenter",postDiscussionsStatusResponse.getMessage());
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
     * Loads every group a post can be shared with, renames each one and passes the list to
     * onGroupSuccess.
     */
    public void fetchGroupList() {
        mHttp.getGrouplists().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WallShareRecepientResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WallShareRecepientResponse wallShareRecepientResponse) {
                        // getDiscussions() and getGroups() must be non-null; a null list would
                        // throw when the loop starts.
                        ArrayList<WallShareRecepient> groupList = wallShareRecepientResponse.getDiscussions().getGroups();
                        ArrayList<WallShareRecepient> filteredList = new ArrayList<>();
                        // Names are changed in place on the response objects and every group is
                        // added, so filteredList has the same size and order as groupList.
                        for (WallShareRecepient wallShareRecepient: groupList) {
                            // Keep the name without its first word
                            String nameStr[] =  wallShareRecepient.getName().split("\\s+");
                            // A name made only of whitespace splits into an empty array, so this
                            // test leaves it unchanged. A name with leading whitespace splits with
                            // an empty first element, so only that empty element is dropped and
                            // the first real word is kept.
                            if(nameStr.length > 0) {
                                StringBuilder finalName = new StringBuilder();
                                for (int i = 1; i < nameStr.length; i++) {
                                    finalName.append(nameStr[i]);
                                    // Puts a space between words but none after the last one.
                                    if(i != nameStr.length-1) {
                                        finalName.append(" ");
                                    }
                                }
                                wallShareRecepient.setName(finalName.toString());
                            }
                            filteredList.add(wallShareRecepient);
                        }
                        viewContract.onGroupSuccess(filteredList);
                    }
                    // Failures are not reported to the view; no callback is made.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Wraps a string as a multipart form-data body for one text part. The string must not be null.
     */
    private RequestBody createPartFromString(String ds_sttus) {
        return RequestBody.create(MultipartBody.FORM, ds_sttus);
    }

    /**
     * Works like fetchGroupList() but loads the groups of one course and reports them through
     * onCourseGroupSuccess.
     */
    public void fetchGroupList(String courseID) {
        mHttp.getGrouplists(courseID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WallShareRecepientResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WallShareRecepientResponse wallShareRecepientResponse) {
                        ArrayList<WallShareRecepient> groupList = wallShareRecepientResponse.getDiscussions().getGroups();
                        ArrayList<WallShareRecepient> filteredList = new ArrayList<>();
                        for (WallShareRecepient wallShareRecepient: groupList) {
                            // Keep the name without its first word
                            String nameStr[] =  wallShareRecepient.getName().split("\\s+");
                            if(nameStr.length > 0) {
                                StringBuilder finalName = new StringBuilder();
                                for (int i = 1; i < nameStr.length; i++) {
                                    finalName.append(nameStr[i]);
                                    if(i != nameStr.length-1) {
                                        finalName.append(" ");
                                    }
                                }
                                wallShareRecepient.setName(finalName.toString());
                            }
                            filteredList.add(wallShareRecepient);
                        }
                        viewContract.onCourseGroupSuccess(filteredList);
                    }

                    // As in fetchGroupList(), an error produces no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
