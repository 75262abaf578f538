/*
 * Uploads a student's assignment file as a multipart request and reports the outcome to an
 * AssignmentStudentSubmitContract view. On success the server's message goes to submitIntentCall.
 * On failure progress is hidden and the view gets either the server's error message or a fixed
 * fallback text.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assignment.model.AssessmentWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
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

public class AssignmentStudentSubmitPresenter {
    private CreatrixEndPoint mHttp;
    private AssessmentWebService webService;
    private AssignmentStudentSubmitContract mViewContract;
    /**
     * Not final, unlike in the other presenters, but set once in the constructor and used again
     * when decoding error bodies.
     */
    private Retrofit retrofit;

    public AssignmentStudentSubmitPresenter(AssignmentStudentSubmitContract mView, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        mViewContract = mView;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
    }

    /**
     * Sends assignmentId, userId and the prepared file part in one call; the caller builds the
     * MultipartBody.Part.
     */
    public void updateAssignment(String assignmentId, String userId, MultipartBody.Part examfile) {
        mViewContract.showProgress();
        // The upload runs on the I/O scheduler and its callbacks run on the main thread.
        webService.submitAssignment(assignmentId, userId, examfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mViewContract.hideProgress();
                        // The server's message is handed to submitIntentCall rather than
                        // showMessage, so the view handles success separately from errors.
                        mViewContract.submitIntentCall(baseResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // For an HTTP error, the body is decoded into BaseResponse to show the
                        // server's own message.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            Converter<ResponseBody, BaseResponse> errorConverter =
                                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                            try {
                                // Use response converter to extract response body
                                BaseResponse errorResponse = errorConverter.convert(responseBody);
                                AppLog.info("", "ERROR: " + errorResponse.getMessage());
                                mViewContract.showMessage(errorResponse.getMessage());
                            } catch (Exception e1) {
                                AppLog.error("Error", e1.getMessage());
                                mViewContract.showMessage("Something went wrong, please try again");
                            }
                        } else {
                            AppLog.error("Error", e.getMessage());
                            mViewContract.showMessage("Something went wrong, please try again");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
