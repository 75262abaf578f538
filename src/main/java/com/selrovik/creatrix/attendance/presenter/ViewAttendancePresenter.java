/*
 * Drives the attendance detail screen with two separate requests that share one service instance.
 * refreshAttendance loads the attendance view for an id, unwraps its attendance and hands it to
 * the view, or shows an error. getStudentList loads the roster for a schedule and routes it by
 * response code and freeze state, passing the caller's isEdit flag through unchanged. Unlike the
 * unmarked-attendance presenters, the roster result goes straight to the view with no follow-up
 * viewAttendance call. Both requests run on the io scheduler and report on the Android main
 * thread.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.AttnViewResponse;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRequest;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListResponse;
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

public class ViewAttendancePresenter {

    private final String TAG = ViewAttendancePresenter.class.getName();

    private final CreatrixEndPoint mHttp;
    private final AttendanceWebService attnService;
    private final ViewAttendanceContract viewContract;


    /**
     * The service comes from a CreatrixEndPoint built on the given PreferenceManager. The view
     * contract receives every result.
     */
    public ViewAttendancePresenter(ViewAttendanceContract viewContract, PreferenceManager pm) {
        this.viewContract = viewContract;
        this.mHttp = new CreatrixEndPoint(pm);
        this.attnService = mHttp.getPostService(AttendanceWebService.class);
    }


    /**
     * The id goes straight to viewAttendance, the same service call the other presenters make with
     * a schedule id.
     */
    public void refreshAttendance(String attnId) {
        callWeb(attnId);
    }

    private void callWeb(String attnId) {
        viewContract.showProgress();
        Observable<String> singleObservable = attnService
                .viewAttendance(attnId);
        // Network work on io, callbacks on the main thread, so onNext and onError may update the
        // view.
        singleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Progress is hidden before decoding, so a malformed but delivered reply
                        // still clears the spinner.
                        viewContract.hideProgress();

                        // NetDateTimeAdapter is registered so Date fields in the view response use
                        // that adapter.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        AttnViewResponse holder = gson.fromJson(s, AttnViewResponse.class);
                        refreshWebService(holder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewContract.hideProgress();
                        // Uses the fixed fallback when the Throwable has no message, keeping the
                        // text non-null.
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
     * Only a "200" code, compared ignoring case, reaches refreshAttendance, and then only the
     * inner attendance wrapper is passed. A null response or any other code shows the server
     * message or the fallback.
     */
    private void refreshWebService(AttnViewResponse attendance){
        if(attendance != null && "200".equalsIgnoreCase(attendance.getCode())) {
            viewContract.refreshAttendance(attendance.getAttendance());
        } else {
            String message = attendance != null && attendance.getMessage() != null ?
                    attendance.getMessage() : "Something went wrong";
            viewContract.showErrorMessage(message);
        }
    }

    /**
     * The isEdit flag is not used by the request itself. It is only echoed back through the send
     * callbacks.
     */
    public void getStudentList(MarkAttnStuListRequest request, boolean isEdit) {
        callWebGetStudentList(request, isEdit);
    }

    private void callWebGetStudentList(MarkAttnStuListRequest request, boolean isEdit){
        viewContract.showProgress();
        // Arguments follow the order attendance type, course section, program section, schedule
        // id.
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
                        // Gson writes the raw String as a quoted, escaped JSON literal in the log.
                        AppLog.info(TAG, new Gson().toJson(s));
                        viewContract.hideProgress();
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        MarkAttnStuListResponse holder = gson.fromJson(s, MarkAttnStuListResponse.class);
                        // Decoding and routing happen after progress is hidden, so the view never
                        // waits on a spinner here.
                        populateStudentList(holder, isEdit);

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
     * A "200" roster goes to sendStudentAttendance. A "400" roster with attendance present and
     * isFreezed equal to 1 goes to sendFreezedAttendance. Every other case, such as a 400 with
     * isFreezed 0 or a null holder, shows the server message or the fallback text.
     */
    private void populateStudentList(MarkAttnStuListResponse holder, boolean isEdit) {
        if(holder != null && "200".equalsIgnoreCase(holder.getCode())) {
            viewContract.sendStudentAttendance(holder.getAttendance(), isEdit);
        } else if (holder != null && "400".equalsIgnoreCase(holder.getCode()) && holder.getAttendance() != null &&
                holder.getAttendance().getIsFreezed() == 1) {

            viewContract.sendFreezedAttendance(holder.getAttendance(), isEdit);

        } else {
            String message = holder != null && holder.getMessage() != null ?
                    holder.getMessage() : "Something went wrong";
            viewContract.showErrorMessage(message);
        }
    }


}
