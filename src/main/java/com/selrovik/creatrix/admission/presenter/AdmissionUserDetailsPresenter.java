/*
 * Drives an admission detail screen by calling AdmissionWebService through RxJava and pushing
 * results into AdmissionUserDetailsContract. Each request runs on the io scheduler, and its
 * callbacks arrive on the Android main thread, where they hide a progress indicator and forward
 * data or a message. Menus.getSelected() at call time picks the detail endpoint, application or
 * inquiry, and refreshWebService checks it again when the response arrives. showError decodes
 * HttpException bodies with the retrofit instance built in the constructor. A successful comment
 * reloads the details, and successful status or slot updates ask the view to refreshAPI.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissStatusResponse;
import com.selrovik.creatrix.admission.model.AdmissionStatusListResponse;
import com.selrovik.creatrix.admission.model.AdmissionStatusUpdateResponse;
import com.selrovik.creatrix.admission.model.AdmissionUserDetailResponse;
import com.selrovik.creatrix.admission.model.AdmissionWebService;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.Menus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AdmissionUserDetailsPresenter {

    private final String TAG = AdmissionUserDetailsPresenter.class.getName();
    /**
     * Supplies the shared Retrofit, used for webService and for error conversion, and also builds
     * a fresh service through getPostService(Class) in several of the per-call methods.
     */
    private final CreatrixEndPoint mHttp;
    private final AdmissionUserDetailsContract viewContract;
    private boolean isLoadMore = false;
    /**
     * Kept so that showError can ask it for a response body converter that turns an HTTP error
     * body into a BaseResponse.
     */
    private Retrofit retrofit;
    /**
     * Created once from retrofit and reused by loadAdmissionStatusData, updateAdmissionStatus and
     * updateSlot; the other methods take a service from mHttp on each call.
     */
    private AdmissionWebService webService;

    /**
     * retrofit must be assigned before webService, because webService is created from it.
     */
    public AdmissionUserDetailsPresenter(AdmissionUserDetailsContract viewContract, PreferenceManager pref) {
        this.mHttp = new CreatrixEndPoint(pref);

        this.retrofit = mHttp.getPostService();
        this.viewContract = viewContract;
        this.webService = retrofit.create(AdmissionWebService.class);
    }

    /**
     * Public entry for loading one registration's details; addNewComment also calls it to reload
     * the details after a comment is accepted.
     */
    public void loadDashboardData(String regId) {
        callWeb(regId);

    }

    /**
     * Shows progress before anything else; a selected menu other than APPLICATION or INQUIRY
     * (compared ignoring case) sends no request at all.
     */
    private void callWeb(String regId) {
        viewContract.showProgress();
        AdmissionWebService admissionService = mHttp.getPostService(AdmissionWebService.class);
        String selectedMenu = Menus.getSelected();


        // In the application branch the raw JSON string goes unchanged to refreshWebService, which
        // hands it to the view's onSuccess.
        if (Menus.getSelected().equalsIgnoreCase("APPLICATION")) {

            AppLog.info("Resp", "APPLICATION");

            // subscribeOn(io) keeps the network call off the main thread, and
            // observeOn(mainThread) lets the callbacks touch the view directly.
            admissionService.getAdmissionUsersDetail(regId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {


                        }

                        @Override
                        public void onNext(String s) {
                            refreshWebService(s);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Progress is hidden here because showError hides it only for a 500
                            // status, not for other codes.
                            viewContract.hideProgress();
                            showError(e);

                        }

                        @Override
                        public void onComplete() {

                        }

                    });

        } else if (Menus.getSelected().equalsIgnoreCase("INQUIRY")) {

            AppLog.info("Resp", "INQUIRY");


            // Inquiry details use a separate endpoint but the same threading and the same success
            // path as the application branch.
            admissionService.getEnquiryUsersDetail(regId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {


                        }

                        @Override
                        public void onNext(String s) {

                            // Date fields are parsed with NetDateTimeAdapter; the view still
                            // receives the raw string through refreshWebService.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                    .create();
                            AdmissionUserDetailResponse response = gson.fromJson(s, AdmissionUserDetailResponse.class);
                            refreshWebService(s);

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.info("Error", e.getMessage());
                            viewContract.hideProgress();
                            showError(e);

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        }


        // This runs right after the request is started, so the log line appears before any
        // response arrives.
        if (selectedMenu != null) {
            AppLog.info("Resp", selectedMenu);
        } else {
            AppLog.info("Resp", selectedMenu);

        }

    }


    /**
     * Runs on the main thread and reads the menu again, so a response that arrives after the menu
     * changed to some other value does not hide progress or reach onSuccess.
     */
    private void refreshWebService(String response) {

        AppLog.info(TAG, "calling web success.................");

        if (Menus.getSelected().equalsIgnoreCase("APPLICATION")) {

            AppLog.info(TAG, "calling web Menus.ADMISSION.................");
            viewContract.hideProgress();
            viewContract.onSuccess(response);
        } else if (Menus.getSelected().equalsIgnoreCase("INQUIRY")) {
            viewContract.hideProgress();
            viewContract.onSuccess(response);
        }
    }

    /**
     * Only a response whose code equals "200" sends c_registration_status to the view; other codes
     * are ignored, and errors are only logged.
     */
    public void loadAdmissionStatusList() {
        viewContract.showProgress();
        mHttp.getPostService(AdmissionWebService.class).getAdmissionStatusList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdmissionStatusListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdmissionStatusListResponse response) {

                        if (response.getCode().equals("200"))
                            viewContract.updateStatusList(response.getAdmissionregistration().getC_registration_status());

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.info("Error", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The server message is shown only for a "200" code; other codes produce no feedback, and
     * errors are only logged.
     */
    public void updateEnquiryStatus(String enquiryId, String statusId) {
        viewContract.showProgress();
        mHttp.getPostService(AdmissionWebService.class).updateEnquiryStatus(enquiryId, statusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdmissionStatusUpdateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdmissionStatusUpdateResponse response) {

                        if (response.getCode().equals("200"))
                            viewContract.showMessage(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.info("Error", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows no progress itself; on "200" it shows the server message and then reloads through
     * loadDashboardData, which shows progress and picks the branch by menu.
     */
    public void addNewComment(String regId, String comment) {
        mHttp.getPostService(AdmissionWebService.class).updateAdmissionComments(regId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {

                        if (response.getCode().equals("200")) {
                            viewContract.showMessage(response.getMessage());
                            loadDashboardData(regId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.info("Error", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the dialog-level progress instead of the screen progress; the response's getAdmission()
     * goes straight to updateStatusData.
     */
    public void loadAdmissionStatusData(String regId) {
        viewContract.showDialogueProgress();
        webService.getAdmissionStatusData(regId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdmissStatusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdmissStatusResponse response) {
                        viewContract.hideDialogueProgress();
                        viewContract.updateStatusData(response.getAdmission());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a 500 status, showError also calls hideProgress on the screen-level
                        // indicator; the dialog progress is hidden on the next line either way.
                        showError(e);
                        viewContract.hideDialogueProgress();
                        AppLog.info("Error", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Handles only HttpException; other failures, such as a dropped connection, show nothing here.
     * A 500 status shows err_server and hides progress. Any other status, for example 400, has its
     * error body converted to a BaseResponse, and that message is shown.
     */
    private void showError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            int statusCode = httpException.response().code();
            switch (statusCode) {
                // The order of labels does not affect matching: a 500 still reaches case 500, and
                // the break here stops fall-through.
                default:
                    ResponseBody errorbody = httpException.response().errorBody();
                    // The empty annotation array means no annotations are passed when Retrofit
                    // chooses the converter for BaseResponse.
                    Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                    BaseResponse errorResponse = null;
                    try {
                        errorResponse = errorConverter.convert(errorbody);
                        AppLog.info("", "ERROR: " + errorResponse.getMessage());
                        viewContract.showMessage(errorResponse.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        AppLog.error("Error", e1.getMessage());
                    }
                    break;
                case 500:
                    viewContract.hideProgress();
                    viewContract.showMessage(R.string.err_server);
                    break;
            }
        }
    }


    /**
     * Dialog progress is hidden first in every outcome. A "200" code shows success_status, closes
     * the dialog and asks the view to refreshAPI; any other code shows the server's message.
     */
    public void updateAdmissionStatus(String regId, String status, String remark, String assignedUser, String assignedGroup) {
        viewContract.showDialogueProgress();
        webService.updateAdmissionStatusData(regId, status, remark, assignedUser, assignedGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        viewContract.hideDialogueProgress();
                        if (response.getCode().equals("200")) {
                            viewContract.showMessage(R.string.success_status);
                            viewContract.hideDialoge();
                            viewContract.refreshAPI();
                        } else {
                            viewContract.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideDialogueProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success is judged by the message text, not the code: refreshAPI is skipped only when the
     * message equals "testregisterationapplicant not Created", ignoring case. The message is shown
     * and the dialog is closed in every case.
     */
    public void updateSlot(String slotId, String regId) {
        viewContract.showDialogueProgress();
        webService.updateSlot(slotId, regId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {

                        viewContract.hideDialogueProgress();
                        String msg = response.getMessage();
                        if (!msg.equalsIgnoreCase("testregisterationapplicant not Created"))
                            viewContract.refreshAPI();

                        viewContract.showMessage(msg);
                        viewContract.hideDialoge();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideDialogueProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
