/*
 * Fetches and changes posts on the activity wall and reports back through
 * ActivityWallDashboardContract. Every public method follows one pattern: show progress, then ask
 * the view whether the network is available. If it is, the request runs on RxJava's IO scheduler
 * and its result is delivered on the main thread. If not, progress is hidden at once and the
 * no-internet string resource is shown. A full load replaces the view's list and a paged load
 * appends to it, while like, unlike and delete results go to their own callbacks. Between calls
 * only the view and the web service are kept.
 */
package com.selrovik.creatrix.discussions.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.discussions.API.ActivitywallWebService;
import com.selrovik.creatrix.discussions.model.ActivityWallResponse;
import com.selrovik.creatrix.discussions.model.DeletePostRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.discussions.model.RemoveCommentResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityWallDashboardPresenter {

    /**
     * View that receives every callback. It also answers isNetworkAvailable before each request.
     */
    private ActivityWallDashboardContract contract;
    /**
     * Web service created once from the preferences. Every request goes through it.
     */
    private final ActivitywallWebService mHttp;
    public ActivityWallDashboardPresenter(ActivityWallDashboardContract viewContract,
                                         PreferenceManager pref) {
        CreatrixEndPoint mEdp = new CreatrixEndPoint(pref);
        mHttp = mEdp.getPostService(ActivitywallWebService.class);
        this.contract = viewContract;
    }

    /**
     * Loads the whole wall without filters and replaces the view's list through updateWallList.
     */
    public void loadPosts() {

        contract.showProgress();
     // This check comes after showProgress, so the offline branch has to hide the progress itself
     // before showing the message.
     if(contract.isNetworkAvailable()){
         mHttp.getActivityWall().subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<ActivityWallResponse>() {
                     @Override
                     public void onSubscribe(Disposable d) {

                     }

                     @Override
                     public void onNext(ActivityWallResponse activityWallResponse) {
                         // Logs the full response, serialized by a new Gson instance, on the main
                         // thread.
                         AppLog.info("ActivityWall Response onResponse", new Gson().toJson(activityWallResponse));
                         // Progress is hidden only in this branch, together with the list update.
                         if (activityWallResponse != null) {
                             contract.hideProgress();
                             contract.updateWallList(activityWallResponse);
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
     } else {
         contract.hideProgress();
         // Offline, the message comes from a string resource ID; in onError it is the error's own
         // text.
         contract.showMessage(R.string.no_internet_instruction);
     }



    }

    /**
     * Loads a further page of posts. type and lastPostTime go to the two-argument service overload
     * unchanged. The result is appended through appendWallList rather than replacing the list, so
     * the view keeps the posts it already shows.
     */
    public void loadMorePosts(String type, String lastPostTime){
        contract.showProgress();
        if(contract.isNetworkAvailable()){
            mHttp.getActivityWall(type, lastPostTime).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ActivityWallResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ActivityWallResponse activityWallResponse) {
                            AppLog.info("ActivityWall Response onResponse", new Gson().toJson(activityWallResponse));
                            if (activityWallResponse != null) {
                                contract.hideProgress();
                                // Appending is the only difference from loadPosts on success.
                                contract.appendWallList(activityWallResponse);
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
        } else {
            contract.hideProgress();
            contract.showMessage(R.string.no_internet_instruction);
        }


    }
    /**
     * Likes a post after the network check. The captured request is handed to the view together
     * with the response.
     */
    public void likePosts(final LikeUnLikeRequest likeUnLikeRequest){
        contract.showProgress();
       if(contract.isNetworkAvailable()){
           mHttp.likePost(likeUnLikeRequest).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer<LikeUnLikeResponse>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                       @Override
                       public void onNext(LikeUnLikeResponse likeUnLikeResponse) {
                           if(likeUnLikeResponse!=null) {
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
       } else {
           contract.hideProgress();
           contract.showMessage(R.string.no_internet_instruction);
       }

    }

    /**
     * Counterpart of likePosts that calls unLikePost and uses the same updatelikeUnlikePost
     * callback.
     */
    public void UnlikePosts(final LikeUnLikeRequest likeUnLikeRequest){
        contract.showProgress();
        if(contract.isNetworkAvailable()){
            mHttp.unLikePost(likeUnLikeRequest).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LikeUnLikeResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(LikeUnLikeResponse likeUnLikeResponse) {
                            if(likeUnLikeResponse!=null) {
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
        } else {
            contract.hideProgress();
            contract.showMessage(R.string.no_internet_instruction);
        }

    }

    /**
     * Deletes a post after the network check and, on success, tells the view which post ID to
     * remove. The response body is not read.
     */
    public void deletePost(final DeletePostRequest deletePostRequest){
        contract.showProgress();
        if(contract.isNetworkAvailable()){
            mHttp.removePost(deletePostRequest).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RemoveCommentResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RemoveCommentResponse removeCommentResponse) {
                            contract.hideProgress();
                            // The ID is read from the request when the reply arrives, so
                            // getDiscussions() on the request must not return null.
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
        } else {
            contract.hideProgress();
            contract.showMessage(R.string.no_internet_instruction);
        }


    }



    /**
     * Loads the wall for one course through the single-argument service overload. As with the
     * unfiltered load, the result replaces the view's list.
     */
    public void loadPosts(String courseId) {
        contract.showProgress();
        if(contract.isNetworkAvailable()){
            mHttp.getActivityWall(courseId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ActivityWallResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ActivityWallResponse activityWallResponse) {
                            AppLog.info("ActivityWall Response onResponse", new Gson().toJson(activityWallResponse));
                            if (activityWallResponse != null) {
                                contract.hideProgress();
                                contract.updateWallList(activityWallResponse);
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
        } else {
            contract.hideProgress();
            contract.showMessage(R.string.no_internet_instruction);
        }
    }
}
