/*
 * Loads a faculty member's unmarked attendance entries for one date, then takes a chosen entry
 * through two more web calls before handing it to the view. refreshAttendance fetches the list,
 * decodes it with Gson and routes it by response code to the list, empty, message or disconnected
 * callbacks. getStudentList fetches the student roster for a schedule. A 200 reply, or a 400 reply
 * whose attendance is frozen, then triggers viewAttendance for that schedule, and only a 200 from
 * that last call reaches sendStudentAttendance or sendFreezedAttendance. Each request runs on the
 * io scheduler and reports back on the Android main thread.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.AttnViewResponse;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRequest;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRespWrap;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListResponse;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnAllResponse;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnAllWrap;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnCourse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class UnMarkedAttnAllPresenter {

    private final String TAG = UnMarkedAttnAllPresenter.class.getName();

    private final CreatrixEndPoint mHttp;
    /**
     * Built once from the endpoint's POST service; every request in this presenter goes through
     * this single instance.
     */
    private final AttendanceWebService attnService;
    private final UnMarkedAttnCourseFragmentContract viewContract;

    /**
     * Read only when the list result arrives, so it must be set through setLoadMore before
     * refreshAttendance for the flag to affect that result.
     */
    private boolean isLoadMore = false;


    /**
     * The PreferenceManager is handed straight to CreatrixEndPoint, which builds the service; the
     * view contract receives every progress, data and error callback.
     */
    public UnMarkedAttnAllPresenter(UnMarkedAttnCourseFragmentContract viewContract, PreferenceManager pm) {
        this.viewContract = viewContract;
        this.mHttp = new CreatrixEndPoint(pm);
        this.attnService = mHttp.getPostService(AttendanceWebService.class);
    }


    /**
     * Takes the date string exactly as the service expects it; no parsing or validation happens
     * here.
     */
    public void refreshAttendance(String date) {
        callWeb(date);
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Progress is shown before subscribing and hidden either in refreshWebService on success or in
     * onError, so the spinner is cleared on both outcomes.
     */
    private void callWeb(String date) {
        viewContract.showProgress();
        Observable<String> singleObservable = attnService
                .getFacultyAttendanceAllUnmarked(date);
        // The network call runs on an io thread, while onNext and onError run on the main thread,
        // which is why they can touch the view directly.
        singleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A fresh Gson is built per response with NetDateTimeAdapter registered,
                        // so any Date fields in the reply are parsed by that adapter rather than
                        // by Gson's default date handling.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        UnmarkedAttnAllResponse holder = gson.fromJson(s, UnmarkedAttnAllResponse.class);
                        // Resolves to the single-argument overload, which also hides the progress
                        // indicator.
                        refreshWebService(holder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        // Falls back to a fixed text when the Throwable carries no message, so the
                        // view never receives null.
                        String message = e.getMessage() != null ? e.getMessage() :
                                "Something went wrong";
                        viewContract.showErrorMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Routes the decoded list by code and load-more state. For example, code "200" with isLoadMore
     * false and three courses calls refreshAttendance with those three. Code "200" with an empty
     * list still calls refreshAttendance, so old rows are replaced, and then showEmptyData. In
     * load-more mode only an empty list produces a callback, showEmptyData. Any other code calls
     * onNetworkDisconnected.
     */
    private void refreshWebService(UnmarkedAttnAllResponse response) {
        viewContract.hideProgress();
        // A null response and a response without an attendance wrapper both end in the message
        // branch below.
        UnmarkedAttnAllWrap attnWrap = response != null ? response.getAttendance() : null;
        if(null != attnWrap) {
            List<UnmarkedAttnCourse> course = attnWrap.getFaculty();

            if (response.getCode().equals("200")) {

                // In load-more mode a non-empty list produces no view call here.
                if (isLoadMore) {
                    if(course.size() <= 0) {
                        viewContract.showEmptyData();
                    }
                } else if (response != null) {
                    if (course.size() > 0) {
                        viewContract.refreshAttendance(course);
                    } else {
                        // The empty list is still pushed so the view clears what it showed before
                        // the empty state appears.
                        viewContract.refreshAttendance(course);
                        viewContract.showEmptyData();
                    }
                } else {
                    viewContract.showEmptyData();
                }
            } else {
                // Every non-"200" code is reported as a lost connection, whatever the server
                // actually sent.
                viewContract.onNetworkDisconnected();
            }
        } else {
            // Uses the server's own message when there is one, then shows the empty state as well.
            viewContract.showMessage(response != null && response.getMessage() != null ?
                    response.getMessage() : "Something went wrong");
            viewContract.showEmptyData();
        }
    }

    /**
     * Starts a chain of up to two requests: the student roster for the request's schedule, then
     * the attendance view for the same schedule id.
     */
    public void getStudentList(MarkAttnStuListRequest request, UnmarkedAttnCourse course) {
        callWebGetStudentList(request, course);
    }

    private void callWebGetStudentList(MarkAttnStuListRequest request, UnmarkedAttnCourse course){
        viewContract.showProgress();
        // The four request fields are passed as separate arguments in this order: attendance type,
        // course section, program section, schedule.
        attnService.getStuListMarkAttn(request.getC_attendance_type(), request.getC_course_section_id(),
                request.getC_program_section_id(), request.getC_schedule_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Serialising the raw String with Gson logs it as a quoted, escaped JSON
                        // string.
                        AppLog.info(TAG, new Gson().toJson(s));
                        // Progress is hidden here and may be shown again at once by
                        // callViewAttendance, so the indicator briefly toggles between the two
                        // calls.
                        viewContract.hideProgress();
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        MarkAttnStuListResponse holder = gson.fromJson(s, MarkAttnStuListResponse.class);
                        // The schedule id comes from the original request and is reused for the
                        // follow-up viewAttendance call.
                        populateStudentList(holder, course, request.getC_schedule_id());

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewContract.hideProgress();
                        String message = e.getMessage() != null ? e.getMessage() :
                                "Something went wrong";
                        viewContract.showErrorMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A "200" code goes on as not frozen. A "400" code whose attendance has isFreezed equal to 1
     * goes on as frozen. Everything else, including a null holder or a 400 with any other freeze
     * value, shows an error and stops the chain. The code comparison ignores case.
     */
    private void populateStudentList(MarkAttnStuListResponse holder, UnmarkedAttnCourse course, String c_schedule_id) {
        if(holder != null && "200".equalsIgnoreCase(holder.getCode())) {
            callViewAttendance(holder.getAttendance(), course, c_schedule_id, false);
        } else if (holder != null && "400".equalsIgnoreCase(holder.getCode()) && holder.getAttendance() != null &&
                holder.getAttendance().getIsFreezed() == 1) {
            callViewAttendance(holder.getAttendance(), course, c_schedule_id, true);
        } else {
            String message = holder != null && holder.getMessage() != null ?
                    holder.getMessage() : "Something went wrong";
            viewContract.showErrorMessage(message);
        }
    }

    /**
     * The roster wrapper and course are captured by the observer and passed unchanged to the final
     * dispatch together with the attendance view response.
     */
    private void callViewAttendance(MarkAttnStuListRespWrap wrap, UnmarkedAttnCourse course,
                                    String scheduleId, boolean isFreeze) {
        viewContract.showProgress();
        attnService.viewAttendance(scheduleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Progress is hidden before decoding, so it stays hidden even if
                        // refreshWebService reports an error.
                        viewContract.hideProgress();
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        AttnViewResponse holder = gson.fromJson(s, AttnViewResponse.class);
                        refreshWebService(wrap, course, holder, isFreeze);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewContract.hideProgress();
                        String message = e.getMessage() != null ? e.getMessage() :
                                "Something went wrong";
                        viewContract.showErrorMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only a "200" attendance view reaches the view. The freeze flag decided earlier picks
     * sendFreezedAttendance over sendStudentAttendance, and any other code shows the server
     * message or the fixed fallback.
     */
    private void refreshWebService(MarkAttnStuListRespWrap wrap, UnmarkedAttnCourse course,
                                   AttnViewResponse attendance, boolean isFreeze){
        if(attendance != null && "200".equalsIgnoreCase(attendance.getCode())) {
            if(isFreeze) {
                viewContract.sendFreezedAttendance(wrap, course, attendance);
            } else {
                viewContract.sendStudentAttendance(wrap, course, attendance);
            }
        } else {
            String message = attendance != null && attendance.getMessage() != null ?
                    attendance.getMessage() : "Something went wrong";
            viewContract.showErrorMessage(message);
        }
    }
}
