/*
 * Loads two leave lists, from getLeaveRequests and getMyLeaves, both shown through
 * showLeaveRequests, and sends a status change for one request. Every call runs on the io
 * scheduler with callbacks on the Android main thread. A body code of "200" counts as success; a
 * list response with any other code, or any failure, switches the view to its empty state, and
 * failures then go to showError. showError parses error bodies with the Retrofit instance kept
 * from construction. After a successful status change the view is told through updateRequest, once
 * the server's message has been shown.
 */
package com.selrovik.creatrix.leave.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.leave.model.LeaveRequestResponse;
import com.selrovik.creatrix.leave.model.LeaveWebServices;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class LeavesPresenter {

    private CreatrixEndPoint mHttp;
    private LeavesContract mViewContract;
    private LeaveWebServices webService;
    /**
     * Kept so showError can build a BaseResponse converter for error bodies.
     */
    private Retrofit retrofit;

    /**
     * Creates the endpoint from preferences and builds the web service from its post Retrofit;
     * both presenters build their service the same way.
     */
    public LeavesPresenter(LeavesContract viewContractBase, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = viewContractBase;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(LeaveWebServices.class);
    }

    /**
     * Unlike getMyLeaves, this does not call showProgress before the request starts.
     */
    public void loadRequests() {

        webService.getLeaveRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeaveRequestResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaveRequestResponse value) {

                        // Success is judged by the body's code string, ignoring case, not by the
                        // HTTP status.
                        if(value.getCode().equalsIgnoreCase("200")){

                            mViewContract.showLeaveRequests(value.getLeave());
                        } else {
                            // Any non-200 code shows the empty state without a message.
                            mViewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The empty state is set first, then showError adds a message.
                        mViewContract.showEmptyData();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same mapping as the apply-leave presenter, except that the default branch and the non-HTTP
     * branch also hide progress, so only 200 and 201 leave progress untouched.
     */
    private void showError(Throwable t) {

        if (t instanceof HttpException) {
            HttpException error = (HttpException) t;
            int code = error.response().code();

            switch (code) {
                case 200:
                case 201:
                    ResponseBody response = error.response().errorBody();
                    Converter<ResponseBody, BaseResponse> converter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                    //On success in failure response we will be getting success response
                    BaseResponse errorResponse;

                    // If parsing fails the error is only logged and no message reaches the view.
                    try {
                        errorResponse = converter.convert(response);
                        AppLog.info("", "ERROR: " + errorResponse.getMessage());
                        mViewContract.showMessage(errorResponse.getMessage());
                    } catch (Exception er) {
                        er.printStackTrace();
                        AppLog.error("Error", er.getMessage());
                    }
                    break;

                // 500 and every other code, e.g. 404, both hide progress and show err_server.
                case 500:
                    /**
                     * SHOW MESSAGE DIALOG
                     * */
                    mViewContract.hideProgress();
                    mViewContract.showMessage(R.string.err_server);
                    break;

                default:
                    mViewContract.hideProgress();
                    mViewContract.showMessage(R.string.err_server);
                    break;

            }

        } else {
            AppLog.error("Error", String.valueOf(t.getMessage()));
            // Hides progress here because getMyLeaves and updateRequest show it before their
            // calls.
            mViewContract.hideProgress();
            mViewContract.showMessage(R.string.err_server);
        }

    }


    public void getMyLeaves() {

        // Progress shown here is hidden by showError on every failure path except 200 and 201.
        mViewContract.showProgress();

        webService.getMyLeaves()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeaveRequestResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaveRequestResponse value) {

                        if(value.getCode().equalsIgnoreCase("200")){

                            mViewContract.showLeaveRequests(value.getLeave());
                        } else {
                            mViewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.showEmptyData();
                        showError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends one request's new status; requestId fills the second and fifth arguments of
     * approveLeave, and the first and fourth are empty strings.
     */
    public void updateRequest(String status, String requestId) {

        mViewContract.showProgress();

        webService.approveLeave("", requestId,status,
                "",requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        // Progress is hidden on any body; with code "200" the message is shown and
                        // then updateRequest is called, otherwise only the message is shown.
                        mViewContract.hideProgress();
                        if (value.getCode().equalsIgnoreCase("200")) {
                            mViewContract.showMessage(value.getMessage());
                            mViewContract.updateRequest();
                        } else {
                            mViewContract.showMessage(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides progress first so that 200 and 201 error bodies, which showError
                        // does not hide for, also clear it.
                        mViewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
