/*
 * Loads one assessment's student grades and publishes them. Both calls show progress, run on an IO
 * thread and report back on the main thread. A successful publish calls needToUpdate(true) so the
 * view can reload, then shows the server's message. Failures go through showError, which tries to
 * read the server's message from the HTTP error body.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assessment.model.AssessmentWebService;
import com.selrovik.creatrix.assessment.model.AssignmentResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AssessmentStudentGradeListPresenter {

    private CreatrixEndPoint mHttp;
    private AssessmentStudentGradeListContract mViewContract;
    private AssessmentWebService webService;
    /**
     * Kept as a field because showError asks it for a BaseResponse converter.
     */
    private final Retrofit retrofit;

    public AssessmentStudentGradeListPresenter(AssessmentStudentGradeListContract viewContact, PreferenceManager prefManager) {
        mHttp = new CreatrixEndPoint(prefManager);
        mViewContract = viewContact;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }


    public void loadStudentGradeList(String assessmentId) {

        mViewContract.showProgress();

        webService.getAssessmentGradeDetails(assessmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        // The result entry is forwarded without a null check, so the view receives
                        // it as sent.
                        mViewContract.loadAssignments(response.getExamresultentry());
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
     * The nested try lets a failed body conversion first show "Error Occured" and the empty state.
     * After that, error is still null, so the call to error.getMessage throws, and the outer
     * catch(Exception) only logs that exception. Non-HTTP errors are logged only, with no message
     * shown.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {                     // We had non-2XX http error
            ResponseBody responseBody = ((HttpException) e).response().errorBody();

            Converter<ResponseBody, BaseResponse> converter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            // Assigned null up front so Java treats it as definitely assigned after the inner try,
            // even when conversion throws.
            BaseResponse error = null;
            try {
                try {
                    error = converter.convert(responseBody);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    mViewContract.showMessage("Error Occured");
                    mViewContract.showEmptyData();
                }
                AppLog.info("AError", "ERROR: " + error.getMessage());
                mViewContract.showMessage(error.getMessage());

            } catch (Exception e1) {
                AppLog.error("AError", e1.getMessage());
            }
        } else {
            AppLog.error("AError", e.getMessage());
        }
    }

    /**
     * Asks the server to publish grades for the assessment. On success, needToUpdate(true) runs
     * before the server message is shown, so the view learns its list is stale first.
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
                    public void onNext(BaseResponse response) {
                        mViewContract.hideProgress();
                        mViewContract.needToUpdate(true);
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

}
