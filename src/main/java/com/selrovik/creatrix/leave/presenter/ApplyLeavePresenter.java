/*
 * Sends leave applications and fetches leave types through a Retrofit service created from the
 * endpoint's post configuration, reporting every outcome to the view contract. Each request runs
 * on the RxJava io scheduler and delivers its callbacks on the Android main thread, so view
 * methods are only called from the UI thread. A response body whose code string equals "200",
 * ignoring case, counts as success, and any other code shows the body's own message. Network and
 * HTTP failures go through showError, which reuses the stored Retrofit instance to parse error
 * bodies.
 */
package com.selrovik.creatrix.leave.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.leave.model.LeaveTypeResponse;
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

public class ApplyLeavePresenter {

    private CreatrixEndPoint mHttp;
    private ApplyLeaveContract mViewContract;
    private LeaveWebServices webService;
    /**
     * Kept after construction because showError needs its response body converters.
     */
    private Retrofit retrofit;

    /**
     * Builds the endpoint from saved preferences, then creates the web service from the post
     * Retrofit; the view contract is held for all later callbacks.
     */
    public ApplyLeavePresenter(ApplyLeaveContract viewContractBase, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = viewContractBase;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(LeaveWebServices.class);
    }

    /**
     * Arguments pass in the same order to LeaveWebServices.applyLeave, and isHalfDay goes as an
     * int flag; the result arrives later on the main thread, not as a return value.
     */
    public void applyLeave(String leaveTypeId, String fromDate, String toDate, String timeFrom,
                           String timeTo, String reason, int isHalfDay ) {

        webService.applyLeave(leaveTypeId, fromDate, toDate, timeFrom,
                timeTo, reason,
                isHalfDay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {

                        // Success is judged by the body's code, not the HTTP status: code "200"
                        // calls showSuccess, while e.g. "400" passes the body's message to
                        // showMessage instead.
                        if(value.getCode().equalsIgnoreCase("200")){
                            mViewContract.showSuccess(value.getMessage());
                        } else {
                            mViewContract.showMessage(value.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden before the error message is shown.
                        mViewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Turns a failure into a user message: an HttpException is split by its status code, and any
     * other throwable logs its message and shows the generic server error resource.
     */
    private void showError(Throwable t) {

        if (t instanceof HttpException) {
            HttpException error = (HttpException) t;
            // response() is the Retrofit response carried by the exception, giving both the status
            // code and the error body.
            int code = error.response().code();

            switch (code) {
                // 200 and 201 share the branch that parses the error body as a BaseResponse.
                case 200:
                case 201:
                    ResponseBody response = error.response().errorBody();
                    // Asks Retrofit for the same converter it uses for BaseResponse; the empty
                    // annotation array passes no extra hints.
                    Converter<ResponseBody, BaseResponse> converter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                    //On success in failure response we will be getting success response
                    BaseResponse errorResponse;

                    // A parse failure is only logged, so on that path no message reaches the view.
                    try {
                        errorResponse = converter.convert(response);
                        AppLog.info("", "ERROR: " + errorResponse.getMessage());
                        mViewContract.showMessage(errorResponse.getMessage());
                    } catch (Exception er) {
                        er.printStackTrace();
                        AppLog.error("Error", er.getMessage());
                    }
                    break;

                // 500 hides progress and then shows err_server; other codes, e.g. 404, show the
                // same resource without hiding progress here.
                case 500:
                    /**
                     * SHOW MESSAGE DIALOG
                     * */
                    AppLog.info("", "1 ERROR: " + code);
                    mViewContract.hideProgress();
                    mViewContract.showMessage(R.string.err_server);
                    break;

                default:
                    AppLog.info("", "ERROR: " + code);
                    mViewContract.showMessage(R.string.err_server);
                    break;

            }

        } else {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            AppLog.error("Error", String.valueOf(t.getMessage()));
            mViewContract.showMessage(R.string.err_server);
        }

    }



    /**
     * Fetches the leave types the user can choose from and passes them to updateLeaveTypes.
     */
    public void getLeaveType() {

        webService.getLeaveTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeaveTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaveTypeResponse value) {
                        // Progress is hidden as soon as any body arrives, before the code is
                        // checked.
                        mViewContract.hideProgress();
                        if(value.getCode().equalsIgnoreCase("200")){

                            // The list is read from the leaverequest object's c_leave_type_id
                            // field.
                            mViewContract.updateLeaveTypes(value.getLeaverequest().getC_leave_type_id());
                        } else {
                            mViewContract.showMessage(value.getMessage());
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

}
