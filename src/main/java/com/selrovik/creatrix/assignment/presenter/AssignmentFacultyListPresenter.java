/*
 * Fetches, for a faculty user, the assessments of a course allocation and the grade entry of one
 * assignment, and hands the results to an AssignmentFacultyListContract view. Each load shows
 * progress, runs the request on an I/O thread, delivers on the main thread, and hides progress on
 * both success and failure. Failures go through showError, which turns an HTTP error body into a
 * message for the view and only logs other errors.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assignment.model.AssessmentDashboardResponse;
import com.selrovik.creatrix.assignment.model.AssessmentWebService;
import com.selrovik.creatrix.assignment.model.AssignmentResponse;
import com.selrovik.creatrix.assignment.model.ExamResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AssignmentFacultyListPresenter {
    private CreatrixEndPoint mHttp;
    private AssignmentFacultyListContract mViewContract;
    private AssessmentWebService webService;
    /**
     * Kept so showError can decode error bodies with the same converters that built webService.
     */
    private final Retrofit retrofit;

    /**
     * Each presenter instance creates its own endpoint and Retrofit service from the given
     * preferences.
     */
    public AssignmentFacultyListPresenter(AssignmentFacultyListContract mView, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        mViewContract = mView;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }

    /**
     * Requests the dashboard for courseAllocationId and passes its exam allocations to the view as
     * a mutable list.
     */
    public void loadAssessmentDetails(String courseAllocationId) {
        mViewContract.showProgress();
        // subscribeOn puts the network call on the I/O scheduler; observeOn moves callbacks to the
        // main thread so the view can be touched directly.
        webService.getAssessmentDetails(courseAllocationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssessmentDashboardResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssessmentDashboardResponse response) {
                        mViewContract.hideProgress();
                        ExamResponse[] examallocation = response.getExamallocation();
                        // When the response has no allocations, the view gets no list call at all,
                        // only the hidden progress.
                        if (examallocation != null) {
                            mViewContract.loadAssessmentDetails(new ArrayList<>(Arrays.asList(examallocation)));
                        }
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
     * Requests grade details for one assignment and forwards the response's exam result entry to
     * loadOutcomeResponse.
     */
    public void loadAssignmentSubmittedList(String assignmentId) {
        mViewContract.showProgress();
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
                        mViewContract.loadOutcomeResponse(response.getExamresultentry());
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
     * HTTP errors are parsed as BaseResponse so the server's message reaches the view; if that
     * parsing throws IOException, or the error is not an HTTP error, the message is only logged
     * and the view shows nothing.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                // Use response converter to extract response body
                BaseResponse errorResponse = errorConverter.convert(responseBody);
                AppLog.info("AError", "ERROR: "+errorResponse.getMessage());
                mViewContract.showMessage(errorResponse.getMessage());
            } catch (IOException e1) {
                AppLog.error("AError", e1.getMessage());
            }
        } else {
            AppLog.error("AError", e.getMessage());
        }
    }
}
