/*
 * Drives the faculty screen that lists students' submissions for one assignment: it loads the
 * grade entry, publishes grades for an assessment, and sends a reminder with a subject and body to
 * chosen users. All three calls share one pattern: show progress, request on an I/O thread, handle
 * the result on the main thread, and hide progress first in every callback. Errors go through
 * showError, which shows the server's message for HTTP errors and the exception message otherwise.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assignment.model.AssessmentWebService;
import com.selrovik.creatrix.assignment.model.AssignmentResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AssignmentFacultySubmittedListPresenter {
    private CreatrixEndPoint mHttp;
    private AssignmentFacultySubmittedListContract mViewContract;
    private AssessmentWebService webService;
    /**
     * Retained for showError, which needs its converter to read error bodies.
     */
    private final Retrofit retrofit;

    public AssignmentFacultySubmittedListPresenter(AssignmentFacultySubmittedListContract mView, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        mViewContract = mView;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }

    /**
     * Fetches grade details for assignmentId and passes the result entry to loadAssignmentList.
     */
    public void loadAssignmentSubmittedList(String assignmentId) {
        mViewContract.showProgress();
        // The request runs on the I/O scheduler, and each callback below runs on the Android main
        // thread.
        webService.getAssessmentGradeDetails(assignmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        mViewContract.loadAssignmentList(response.getExamresultentry());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Publishes grades for assessmentId; the server gives back only a BaseResponse with a message.
     */
    public void publishGrades(String assessmentId) {
        mViewContract.showProgress();
        webService.publishAssessmentGrades(assessmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Progress is hidden before needToUpdate(true) and the server message, so
                        // the view gets that flag only when publishing succeeded; on error it
                        // receives only the error message.
                        mViewContract.hideProgress();
                        mViewContract.needToUpdate(true);
                        mViewContract.showMessage(baseResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends userIds, subject and body in one request; on success the view just shows the message
     * the server returned.
     */
    public void sendRemainderService(ArrayList<String> userIds, String subject, String body) {
        // Progress is shown before the request is built, and both onNext and onError below hide
        // it.
        mViewContract.showProgress();
        webService.sendRemainder(userIds, subject, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        mViewContract.showMessage(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the faculty list presenter, this one shows non-HTTP errors to the user as well as
     * logging them; e.getMessage() can be null for some exceptions.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            // Converts the raw error body with Retrofit's converter for BaseResponse; an
            // IOException from that step is logged and the user sees no message.
            try {
                // Use response converter to extract response body
                BaseResponse errorResponse = errorConverter.convert(responseBody);
                AppLog.info("AError", "ERROR: " + errorResponse.getMessage());
                mViewContract.showMessage(errorResponse.getMessage());
            } catch (IOException e1) {
                AppLog.error("AError", e1.getMessage());
            }
        } else {
            AppLog.error("AError", e.getMessage());
            mViewContract.showMessage(e.getMessage());
        }
    }

}
