/*
 * Loads the student's assignment list from the server and hands it to an
 * AssignmentStudentHomeContract view. The no-argument loadAssignments fetches with fixed arguments
 * 1 and 15 and delivers through showAssignments. The two-argument form passes the caller's skip
 * and limit and delivers through loadData. Both run the request on an I/O thread, hide progress on
 * the main thread, and route failures to showError, which only logs.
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

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AssignmentStudentHomePresenter {
    private AssessmentWebService webService;
    private AssignmentStudentHomeContract mViewContract;
    private CreatrixEndPoint mHttp;
    /**
     * Kept so showError can turn an HTTP error body into a BaseResponse.
     */
    private final Retrofit retrofit;

    public AssignmentStudentHomePresenter(AssignmentStudentHomeContract viewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        mViewContract = viewContract;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }

    /**
     * Same request as loadAssignments(1, 15), but the result goes to showAssignments instead of
     * loadData.
     */
    public void loadAssignments() {
        mViewContract.showProgress();
        webService.getAssignmentStudentList(1, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        // The assignment list is read from the response's exam allocation object,
                        // via getC_assignment.
                        mViewContract.showAssignments(response.getExamallocation().getC_assignment());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // The stack trace is printed in addition to the logging done by showError.
                        e.printStackTrace();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * skip and limit are passed to the service unchanged; no bounds are checked here.
     */
    public void loadAssignments(int skip, final int limit) {
        mViewContract.showProgress();
        webService.getAssignmentStudentList(skip, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        // Results go to loadData rather than showAssignments, which keeps the two
                        // entry points apart for the view.
                        mViewContract.loadData(response.getExamallocation().getC_assignment());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        AppLog.info("List", "Error prone");
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses an HTTP error body as BaseResponse and logs its message; other errors and parse
     * failures are logged as well. Nothing here calls the view, so the user gets no error message
     * from this presenter.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                // Use response converter to extract response body
                BaseResponse errorResponse = errorConverter.convert(responseBody);
                AppLog.info("AError", "ERROR: " + errorResponse.getMessage());
            } catch (IOException e1) {
                AppLog.error("AError", e1.getMessage());
            }
        } else {
            AppLog.error("AError", throwable.getMessage());
        }
    }
}
