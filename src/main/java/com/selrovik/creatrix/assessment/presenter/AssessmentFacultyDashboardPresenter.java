/*
 * Drives the faculty assessment dashboard. Each public load method shows progress, calls one
 * AssessmentWebService endpoint on an IO thread, and hands the result to the view contract on the
 * Android main thread. The Retrofit instance built in the constructor creates the web service and,
 * in showError, converts HTTP error bodies into a BaseResponse. Every subscriber hides progress on
 * both success and error. onSubscribe discards the Disposable, so the presenter holds no handle to
 * cancel a call.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assessment.model.AssessmentDashboardResponse;
import com.selrovik.creatrix.assessment.model.AssessmentWebService;
import com.selrovik.creatrix.assessment.model.AssignmentResponse;
import com.selrovik.creatrix.assessment.model.ExamResponse;
import com.selrovik.creatrix.assessment.model.ProgramResponse;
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

public class AssessmentFacultyDashboardPresenter {

    private CreatrixEndPoint mHttp;
    private AssessmentFacultyDashboardContract mViewContract;
    private AssessmentWebService webService;
    /**
     * Kept as a field because showError needs its converters, not only to create webService.
     */
    private final Retrofit retrofit;

    /**
     * Every callback uses the view contract without a null check, so a non-null contract is
     * expected here.
     */
    public AssessmentFacultyDashboardPresenter(AssessmentFacultyDashboardContract viewContact, PreferenceManager prefManager) {
        mHttp = new CreatrixEndPoint(prefManager);
        mViewContract = viewContact;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }


    public void loadProgramNames() {

        mViewContract.showProgress();

        webService.getProgramNames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        // Only the program array is null-checked; the exam allocation holding it
                        // is assumed present in the response.
                        ProgramResponse[] programs = response.getExamallocation().getC_program();

                        // A null array leaves the view with progress hidden and no list call,
                        // while an empty array still reaches showProgramNames as an empty list.
                        if (programs != null) {
                            // Arrays.asList returns a fixed-size list rather than an ArrayList, so
                            // it is copied to match the contract's parameter type.
                            mViewContract.showProgramNames(new ArrayList<>(Arrays.asList(programs)));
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
     * Passes the response's exam result entry straight to loadOutcomeResponse with no null or
     * empty check, so the view receives whatever the server sent.
     */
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
     * A null or zero-length allocation array goes to showEmptyData instead, so this method never
     * hands the view an empty list.
     */
    public void loadAssessmentDetails(String assessmentId) {

        mViewContract.showProgress();

        webService.getAssessmentDetails(assessmentId)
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
                        if(examallocation == null || examallocation.length == 0) {
                            mViewContract.showEmptyData();
                        } else {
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
     * Turns a failed call into feedback. For an HttpException (non-2xx status), the error body is
     * parsed with Retrofit's converter into a BaseResponse and its message is shown. If parsing
     * throws IOException, it is only logged. Any other throwable, such as a network failure, shows
     * its own getMessage, which can be null.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {                     // We had non-2XX http error
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            // No annotations are needed to select the converter, so an empty array is passed.
            Converter<ResponseBody, BaseResponse> converter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            BaseResponse error;
            try {
                error = converter.convert(responseBody);
                AppLog.info("AError", "ERROR: " + error.getMessage());
                mViewContract.showMessage(error.getMessage());

            } catch (IOException e1) {
                AppLog.error("AError", e1.getMessage());
            }
        } else {
            AppLog.error("AError", e.getMessage());
            mViewContract.showMessage(e.getMessage());
        }
    }


}
