/*
 * Fetches a student's assessment grade details and publishes assessment grades through a Retrofit
 * service, and reports each outcome back to a view contract. Each request first shows progress,
 * runs on the IO scheduler and delivers its result on the Android main thread, where the view is
 * updated. Both requests send failures to one handler. For HTTP errors, that handler decodes the
 * server's error body into a BaseResponse using the same Retrofit instance and shows its message.
 * For other failures, it shows a generic message and the empty state.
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
import retrofit2.Response;
import retrofit2.Retrofit;

public class BaseAssessmentStudentPresenter {

    private BaseAssessmentStudentHomeContract mViewContract;
    private AssessmentWebService webService;
    /**
     * Kept as a field, not only used to build the service, because showError needs it to get the
     * configured body converter for error responses.
     */
    private final Retrofit retrofit;
    private CreatrixEndPoint mHttp;

    /**
     * Builds the endpoint from the preference manager and creates the web service from its POST
     * Retrofit instance; the view must be ready for callbacks once a load method runs.
     */
    public BaseAssessmentStudentPresenter(BaseAssessmentStudentHomeContract listContract, PreferenceManager manager) {
        mHttp = new CreatrixEndPoint(manager);
        this.mViewContract = listContract;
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
                    public void onNext(AssignmentResponse assignmentResponse) {
                        mViewContract.hideProgress();
                        // Only the response's exam result entry is handed to the view, after
                        // progress is hidden.
                        mViewContract.loadAssignments(assignmentResponse.getExamresultentry());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // Progress is hidden before the failure is classified, so the spinner
                        // stops whatever kind of error arrived.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            Response<?> response = ((HttpException) e).response();
            ResponseBody errorResponse = response.errorBody();
            BaseResponse error;
            // An empty annotation array asks this Retrofit instance for its registered converter
            // for BaseResponse, so the error body is parsed into the same type the publish call
            // returns.
            Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                error = null;
                try {
                    error = errorConverter.convert(errorResponse);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    mViewContract.showMessage("Error Occured");
                    mViewContract.showEmptyData();
                }
                AppLog.info("AError", "ERROR: " + error.getMessage());
                mViewContract.showMessage(error.getMessage());
            } catch (Exception ex) {
                // Any exception from the decoding and display block above is only logged here, so
                // the view then shows no server message.
                AppLog.error("AError", ex.getMessage());
            }
        } else {
            // Non-HTTP failures, such as a network exception, carry no server body, so a generic
            // message and the empty state are shown instead.
            AppLog.error("AError", e.getMessage());
            mViewContract.showMessage("Error Occured");
            mViewContract.showEmptyData();
        }
    }

    /**
     * Follows the same pattern as loadStudentGradeList, but publishes grades for the given id and
     * gets a plain BaseResponse on success.
     */
    public void publishGrades(String assignment_id) {
        mViewContract.showProgress();
        webService.publishAssessmentGrades(assignment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse assignmentResponse) {
                        mViewContract.hideProgress();
                        // Tells the view that grades changed so it can refresh, then shows the
                        // server's confirmation message.
                        mViewContract.needToUpdate(true);
                        mViewContract.showMessage(assignmentResponse.getMessage());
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
