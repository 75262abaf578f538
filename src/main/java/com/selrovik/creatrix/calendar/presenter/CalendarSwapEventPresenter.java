/*
 * Connects a calendar event screen, reached through the view contract, to the calendar web
 * service. Every public method except getLessonPlannerInfo first shows a progress indicator. Each
 * sends one request on the RxJava io scheduler and hands the result or error to the contract on
 * the Android main thread. The pharmacy, faculty and schedule-detail requests form a chain: each
 * success or failure callback starts the next request and carries earlier results forward, so the
 * view gets all three in one call. Failed HTTP calls go through showError, which parses the error
 * body with the shared Retrofit instance and shows the server's message.
 */
package com.selrovik.creatrix.calendar.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.calendar.model.AllocationRequest;
import com.selrovik.creatrix.calendar.model.AllocationResponse;
import com.selrovik.creatrix.calendar.model.CalendarWebService;
import com.selrovik.creatrix.calendar.model.EventSwapRoleListRequest;
import com.selrovik.creatrix.calendar.model.EventSwapToRequestWrap;
import com.selrovik.creatrix.calendar.model.EventSwapToResponse;
import com.selrovik.creatrix.calendar.model.LessonPlanDetail;
import com.selrovik.creatrix.calendar.model.LessonPlannnerDataResponse;
import com.selrovik.creatrix.calendar.model.ScheduleDetailNewResponse;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyResponse;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyResponse;
import com.selrovik.creatrix.calendar.model.UpdateFacultyRequest;
import com.selrovik.creatrix.calendar.model.UpdatePharmacyRequest;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.apputility.JSONHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Presenter for swapping a calendar event, loading its schedule, lesson plan and allocation, and
 * posting pharmacy, faculty and topic-progress updates; all UI effects go through viewContract.
 */
public class CalendarSwapEventPresenter {

    private final String TAG = CalendarSwapEventPresenter.class.getSimpleName();
    /**
     * Source of the Retrofit instance; callWeb and eventSwapToCallWeb also ask it for a fresh
     * service on every call instead of using webservice.
     */
    private CreatrixEndPoint mHttp;
    private CalendarSwapEventContract viewContract;
    /**
     * Kept beyond the constructor because showError needs its response body converter to turn HTTP
     * error bodies into BaseResponse.
     */
    private Retrofit retrofit;
    /**
     * Service proxy created once in the constructor and reused by every request except the role
     * list and the swap.
     */
    private CalendarWebService webservice;
    private PreferenceManager preferenceManager;

    /**
     * The order matters: mHttp must exist before getPostService is called, and retrofit must be
     * set before webservice can be created from it.
     */
    public CalendarSwapEventPresenter(CalendarSwapEventContract viewContract,PreferenceManager preferenceManagerNew){
        mHttp = new CreatrixEndPoint(preferenceManagerNew);
        preferenceManager = preferenceManagerNew;
        this.viewContract = viewContract;
        retrofit=mHttp.getPostService();
        webservice=retrofit.create(CalendarWebService.class);
    }

    public void getRolesListToSwap(EventSwapRoleListRequest eventSwapRoleListRequest){
        callWeb(eventSwapRoleListRequest);
    }

    /**
     * Only this method and processResponse guard against a null viewContract; the other callbacks
     * call it directly.
     */
    private void callWeb(EventSwapRoleListRequest eventSwapRoleListRequest){
        if(viewContract!=null) viewContract.showProgress();
        // Only the faculty id and schedule id are taken from the request object, and the reply
        // arrives as a raw String that processResponse parses by hand.
        mHttp.getPostService(CalendarWebService.class).getSwapRoleList(eventSwapRoleListRequest.getC_faculty_id(),eventSwapRoleListRequest.getC_schedule_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        processResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewContract != null) viewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses the raw reply, for example {"code":"200","calendar":{"faculty":[...]}}, and hands the
     * faculty array to onLoadSuccess; any other code hides the progress and shows nothing further,
     * not even a message.
     */
    private void processResponse(String response) {

        JSONObject jsonObject = JSONHandler.convertStringToJSON(response);
        String code = JSONHandler.getStringFromJSONObject(jsonObject, "code");
        // The faculty array is pulled out before the code is checked, through the nested
        // "calendar" object.
        JSONArray faculty = JSONHandler.getJSONArrayFromJSONObject(JSONHandler.getJSONObjectFromJSONObject(jsonObject,"calendar"),"faculty");
        // Progress is hidden before the code check, so it goes away whether or not the call
        // succeeded.
        if (viewContract != null) viewContract.hideProgress();

        if (code.equalsIgnoreCase("200")) {

            if (viewContract != null) {
                viewContract.onLoadSuccess(faculty);

            }
        }

    }

    public void eventSwapTo(EventSwapToRequestWrap requestWrap){
        eventSwapToCallWeb(requestWrap);
    }
    private void eventSwapToCallWeb(EventSwapToRequestWrap requestWrap){
        if(viewContract!=null) viewContract.showProgress();
        // The request wrapper is sent as it is; the typed EventSwapToResponse is converted by
        // Retrofit, unlike the String reply of the role list.
        mHttp.getPostService(CalendarWebService.class).eventSwapTo(requestWrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EventSwapToResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EventSwapToResponse eventSwapToResponse) {

                        // Compared with case-sensitive equals, unlike equalsIgnoreCase in
                        // processResponse; the server message is shown on both branches, but
                        // swapToSuccess runs only for code "200".
                        if(eventSwapToResponse.getCode().equals("200")){
                            AppLog.info("eventSwapToCallWeb",eventSwapToResponse.getCode());
                            viewContract.showMessage(eventSwapToResponse.getMessage());
                            viewContract.swapToSuccess();
                            viewContract.hideProgress();
                        } else {
                            viewContract.hideProgress();
                            viewContract.showMessage(eventSwapToResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows no progress indicator itself but hides it on both success and error; the whole
     * response object goes to the view without any check of its code.
     */
    public void getLessonPlannerInfo(String c_schedule_id){
        webservice.getLessonPlanner(c_schedule_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LessonPlannnerDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonPlannnerDataResponse response) {
                        viewContract.hideProgress();
                        viewContract.showLessonPlanner(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Start of the three-step chain: pharmacy list, then faculty list, then schedule details. Each
     * step shows and hides the loading indicator on its own, so it turns off and on again between
     * steps.
     */
    public void getPharmacyServices(String scheduleId) {
        viewContract.showLoadingProgress();
        webservice.getSchedulePharmacyList(scheduleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchedulePharmacyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SchedulePharmacyResponse schedulePharmacyResponse) {
                        viewContract.hideLoadingProgress();
                        // Passes the pharmacy result forward so the last step can deliver it with
                        // the other two.
                        getFacultyServices(scheduleId, schedulePharmacyResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideLoadingProgress();
                        // After the error message is shown, the chain still goes on with a null
                        // pharmacy result, so the schedule details can load even when this request
                        // fails.
                        showError(e);
                        getFacultyServices(scheduleId,null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Public, so callers may start the chain here; schedulePharmacyResponse may be null and is
     * passed on untouched.
     */
    public void getFacultyServices(String scheduleId, SchedulePharmacyResponse schedulePharmacyResponse) {
        viewContract.showLoadingProgress();
        webservice.getScheduleFacultyList(scheduleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleFacultyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ScheduleFacultyResponse scheduleFacultyResponse) {
                        viewContract.hideLoadingProgress();
                        getScheduleDetails(scheduleId, schedulePharmacyResponse, scheduleFacultyResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideLoadingProgress();
                        showError(e);
                        // Same pattern as the pharmacy step: a failed faculty request goes on with
                        // null, so the view may get null for pharmacy, faculty or both.
                        getScheduleDetails(scheduleId, schedulePharmacyResponse, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Final step of the chain; only a successful details call reaches the view, so if this request
     * fails the earlier results are dropped and just the error message appears.
     */
    public void getScheduleDetails(String scheduleId,
                                   SchedulePharmacyResponse schedulePharmacyResponse,
                                   ScheduleFacultyResponse scheduleFacultyResponse) {
        viewContract.showLoadingProgress();
        webservice.getScheduleDetails(scheduleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleDetailNewResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ScheduleDetailNewResponse scheduleDetailNewResponse) {
                        viewContract.hideLoadingProgress();
                        // One callback receives all three results together; the last two may be
                        // null, as traced above.
                        viewContract.showScheduleAndPharmacyDetails(scheduleDetailNewResponse,schedulePharmacyResponse,scheduleFacultyResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideLoadingProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps the two ids in an UpdatePharmacyRequest and reports the server's BaseResponse through
     * updatePharmacyResponse without checking its code.
     */
    public void updatePharmacy(String id, String pharmacyServicesId) {
        viewContract.showLoadingProgress();
        UpdatePharmacyRequest updatePharmacyRequest=new UpdatePharmacyRequest();
        updatePharmacyRequest.setId(id);
        updatePharmacyRequest.setPharmacy_services_id(pharmacyServicesId);
        webservice.updatePharmacyData(updatePharmacyRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        viewContract.hideLoadingProgress();
                        viewContract.updatePharmacyResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideLoadingProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Built the same way as updatePharmacy, and its result also goes to the view's
     * updatePharmacyResponse callback.
     */
    public void updateFaculty(String id, String facultyId) {
        viewContract.showLoadingProgress();
        UpdateFacultyRequest updateFacultyRequest = new UpdateFacultyRequest();
        updateFacultyRequest.setId(id);
        updateFacultyRequest.setFaculty_id(facultyId);
        webservice.updateFacultyData(updateFacultyRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        viewContract.hideLoadingProgress();
                        viewContract.updatePharmacyResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideLoadingProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Only HttpException gets a message: its error body is converted to BaseResponse with the
     * converter registered on retrofit. Any other Throwable, such as a network failure, leaves the
     * view with only the progress hidden by the caller.
     */
    private void showError(Throwable e) {
        if(e instanceof HttpException){
            ResponseBody responseBody = ((HttpException)e).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse baseResponse = errorConverter.convert(responseBody);
                AppLog.info("", "ERROR: "+baseResponse.getMessage());
                viewContract.showMessage(baseResponse.getMessage());
            } catch (IOException e2) {
                AppLog.error("Error", e2.getMessage());
            }
        }
    }

    /**
     * Sends the schedule id inside an AllocationRequest and passes the whole AllocationResponse to
     * the view.
     */
    public void getAllocationId(String scheduleId) {
        viewContract.showLoadingProgress();
        AllocationRequest allocationRequest = new AllocationRequest();
        allocationRequest.setScheduleId(scheduleId);
        webservice.getAllocationId(allocationRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllocationResponse allocationResponse) {
                        viewContract.hideLoadingProgress();
                        viewContract.showAllocationId(allocationResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideLoadingProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the completion status of a lesson topic, stamped with the current date and time in the
     * time zone saved in preferences rather than the device zone.
     */
    public void updateProgress(LessonPlanDetail lessonPlanDetail, String c_course_section_id) {
        viewContract.showProgress();
        // The current instant; both the date string and the time string below come from this same
        // value, so they cannot drift apart.
        Date date = Calendar.getInstance().getTime();
        String dateValue = DateManager.getDateWithZeroTime(date,preferenceManager.getTIMEZONE());
        DateTime dateTime = new DateTime(date);
        // withZone keeps the instant and only changes the zone used for its fields. For example,
        // 18:30 UTC in Asia/Kolkata gives hour 0, minute 0. TimeZone.getTimeZone falls back to GMT
        // for an ID it does not recognise.
        dateTime = dateTime.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));
        // Hour and minute are read in the converted zone and formatted by DateManager.
        String timeValue = DateManager.getUITime(dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
        AppLog.info("","\nlessonPlanDetail.getC_topic_id"+lessonPlanDetail.getC_topic_id());
        AppLog.info("","\nprogressValue"+lessonPlanDetail.getC_completion_status());
        AppLog.info("","\nc_course_section_id"+c_course_section_id);
        AppLog.info("","\ndate"+dateValue);
        AppLog.info("","\ntime"+timeValue);
        AppLog.info("","\nremarks");
        // The completion status must be an integer string, because Integer.valueOf throws
        // NumberFormatException before any request is made. The last argument, remarks, is always
        // sent empty.
        webservice.updateProgress(lessonPlanDetail.getC_topic_id(),
                Integer.valueOf(lessonPlanDetail.getC_completion_status()),
                c_course_section_id,
                dateValue,
                timeValue,"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        viewContract.hideProgress();
                        // The view is told only that the update finished; the BaseResponse content
                        // is not checked.
                        viewContract.progressUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
