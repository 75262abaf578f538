/*
 * Submits one file for an assignment allocation and manages that assignment's comment thread.
 * Submission uses the main progress indicator and comment calls use the comment indicator. A
 * successful comment post clears the input and refetches the list. HTTP errors are decoded as
 * BaseResponse so the server's message is shown, and other errors show the exception's message.
 * Submission errors are handled inline, while comment errors go through showError.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.CommentsResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AssignmentMyWorkPresenter {
    private CreatrixEndPoint mHttp;
    private AssignmentMyWorkContract mViewContract;
    private ProgramCoursesWebService webService;
    private Retrofit retrofit;

    public AssignmentMyWorkPresenter(AssignmentMyWorkContract mViewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = mViewContract;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
    }

    /**
     * Sends exactly one multipart file part along with the allocation id. On success the server's
     * message goes to showSuccess.
     */
    public void updateAssignment(String allocateId, MultipartBody.Part filesToUpload) {

        mViewContract.showProgress();

        webService.submitAssignment(allocateId, filesToUpload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse value) {

                mViewContract.hideProgress();

                mViewContract.showSuccess(value.getMessage());

            }

            @Override
            public void onError(Throwable e) {

                mViewContract.hideProgress();

                // This inline handling matches showError except that only an IOException from
                // decoding is caught here.
                if (e instanceof HttpException) {

                    ResponseBody responseBody = ((HttpException) e).response().errorBody();

                    Converter<ResponseBody, BaseResponse> errorConverter =
                            retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                    try {
                        BaseResponse error = errorConverter.convert(responseBody);

                        AppLog.info("", "ERROR: " + error.getMessage());
                        mViewContract.showMessage(error.getMessage());


                    } catch (IOException e1) {

                        // An unreadable error body is logged only, and nothing is shown to the
                        // user.
                        AppLog.error("Error", e1.getMessage());

                    }
                } else {
                    mViewContract.showMessage(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Posts a comment under the comment indicator, then reloads the thread on success.
     */
    public void updateComments(String assignmentId, String userId, String comment) {

        mViewContract.showCommentProgress();

        webService.addComment(assignmentId, userId, comment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse value) {
                mViewContract.hideCommentProgress();
                // The input is cleared and the list is refetched, so the new comment appears only
                // once the server returns it.
                mViewContract.clearEditText();
                getComments(assignmentId, userId);

            }

            @Override
            public void onError(Throwable e) {

                mViewContract.hideCommentProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches comments for the assignment and user, and passes the list nested under the
     * response's assignment to the view.
     */
    public void getComments(String assignmentId, String userId) {

        mViewContract.showCommentProgress();

        webService.getComments(assignmentId,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommentsResponse value) {
                mViewContract.hideCommentProgress();
                mViewContract.showComments(value.getAssignment().getC_comments());
            }

            @Override
            public void onError(Throwable e) {
                mViewContract.hideCommentProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Catches any Exception while decoding or reading the error body, so such failures are logged
     * and the view gets no message.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {

            ResponseBody responseBody = ((HttpException) e).response().errorBody();

            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse error = errorConverter.convert(responseBody);

                AppLog.info("", "ERROR: " + error.getMessage());
                mViewContract.showMessage(error.getMessage());

            } catch (Exception e1) {

                AppLog.error("Error", e1.getMessage());

            }
        } else {
            mViewContract.showMessage(e.getMessage());
        }
    }
}
