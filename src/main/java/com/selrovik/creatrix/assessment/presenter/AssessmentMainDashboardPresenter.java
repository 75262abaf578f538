/*
 * Loads the main assessment dashboard. loadAssignments shows progress, requests the student
 * assessment list on an IO thread, and gives the response's exam allocation to the view on the
 * main thread. Progress is hidden in onNext and again in onComplete, so hideProgress runs twice on
 * a successful call.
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

public class AssessmentMainDashboardPresenter {

    private CreatrixEndPoint mHttp;
    private AssessmentMainDashboardContract mViewContract;
    private AssessmentWebService webService;
    /**
     * Kept as a field so showError can obtain a body converter from it.
     */
    private final Retrofit retrofit;


    public AssessmentMainDashboardPresenter(AssessmentMainDashboardContract viewContact, PreferenceManager prefManager) {
        mHttp = new CreatrixEndPoint(prefManager);
        mViewContract = viewContact;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }


    public void loadAssignments(String uid) {
        mViewContract.showProgress();

        // The paging arguments are fixed at start 1 and limit 15, rather than taken from the
        // caller.
        webService.getAssesmentStudentList(1,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse response) {
                        mViewContract.hideProgress();
                        // The allocation is forwarded unchecked, so loadData may receive null if
                        // the response lacks one.
                        mViewContract.loadData(response.getExamallocation());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // On any failure, HTTP or network, the view gets an empty message string,
                        // and the stack trace goes to standard error.
                        mViewContract.showMessage("");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mViewContract.hideProgress();
                    }
                });

    }

    /**
     * For an HttpException, parses the error body into a BaseResponse via Retrofit and shows its
     * message. Conversion IOExceptions and non-HTTP throwables are only logged, with nothing
     * shown.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {                     // We had non-2XX http error
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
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
        }
    }


}
