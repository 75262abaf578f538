/*
 * Submits marked attendance, sends attendance requests and composes messages for the
 * mark-attendance screen, reporting each result through the view contract. submitAttendance first
 * checks that the view has every student marked. Only then does it fill the request with the
 * present, absent and late lists and the overall comments, and post it. A successful submission
 * also updates the stored schedule event in the calendar database before onSubmitSuccess is
 * called. Each request shows progress, runs on an IO thread, delivers on the main thread, and
 * treats a code of "200" in any letter case as success.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.AttnMarkUnMaukList;
import com.selrovik.creatrix.attendance.model.SendAttnRequest;
import com.selrovik.creatrix.attendance.model.StudentAttn;
import com.selrovik.creatrix.attendance.model.SubmitAttnRequestWrap;
import com.selrovik.creatrix.attendance.model.SubmitAttnResponse;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.database.ICalendarDatabase;
import com.selrovik.creatrix.message.model.MessageComposeRequest;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MarkAttendancePresenter {
    private final String TAG = MarkAttendancePresenter.class.getSimpleName();
    private final MarkAttendanceContract viewContract;
    private final AttendanceWebService attnService;
    /**
     * Local calendar store; after a successful submit, the schedule id taken from the request is
     * used to update its event.
     */
    private ICalendarDatabase mDatabase;


    public MarkAttendancePresenter(MarkAttendanceContract mViewContract, PreferenceManager pManager) {
        this.viewContract = mViewContract;
        this.attnService = new CreatrixEndPoint(pManager).getPostService(AttendanceWebService.class);
        this.mDatabase = new CalendarDataBase();
    }

    /**
     * The schedule id is read from the request here, before the call, and carried into the
     * callback for the calendar update.
     */
    public void submitAttendance(SubmitAttnRequestWrap requestParam) {
        if (!viewContract.isMarkedAllAttn()) {
            viewContract.showMessage(R.string.confirm_attn_message);
        } else {
            callWebSubmitAttendance(requestParam, requestParam.getAttendance().getC_schedule_id());
        }
    }

    /**
     * Lets callers check the same rule without submitting; on false it has already shown the
     * confirmation message, so callers need not show one.
     */
    public boolean isMarkedAllAttn() {
        if (viewContract.isMarkedAllAttn()) {
            return true;
        } else {
            viewContract.showMessage(R.string.confirm_attn_message);
            return false;
        }
    }

    private void callWebSubmitAttendance(final SubmitAttnRequestWrap req, final String c_shedule_id) {
        // The outer list is read by position: index 0 holds present, 1 absent and 2 late students.
        // It must have at least three entries, or get throws IndexOutOfBoundsException.
        ArrayList<ArrayList<StudentAttn>> cntrAttnList = viewContract.getNewAttnStatus();
        AttnMarkUnMaukList attndStatus = new AttnMarkUnMaukList();
        attndStatus.setPresent(cntrAttnList.get(0));
        attndStatus.setAbsent(cntrAttnList.get(1));
        attndStatus.setLate(cntrAttnList.get(2));
        req.getAttendance().setC_user(attndStatus);
        attndStatus.setComments(viewContract.getOverAllComments());
        viewContract.showProgress();
        attnService.submitAttendnace(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitAttnResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SubmitAttnResponse submitAttnResponse) {
                        viewContract.hideProgress();
                        AppLog.info("SUBMIT ATTN RES", new Gson().toJson(submitAttnResponse));
                        // On success the server message is shown, then the calendar event is
                        // updated, then the view is told; on any other code only the message is
                        // shown.
                        if (submitAttnResponse.getCode().equalsIgnoreCase("200")) {
                            viewContract.showMessage(submitAttnResponse.getMessage());
                            mDatabase.upDateScheduleEvent(c_shedule_id);
                            viewContract.onSubmitSuccess();
                        } else {
                            viewContract.showMessage(submitAttnResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewContract.hideProgress();
                        viewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends an attendance request; on success the view receives the reason from the same request
     * object through onSendMessage.
     */
    public void sendAttendanceRequest(SendAttnRequest requestParam) {
        callWebSendAttendanceRequest(requestParam);
    }

    /**
     * req is final so the callback can read its reason after the reply arrives.
     */
    private void callWebSendAttendanceRequest(final SendAttnRequest req) {
        viewContract.showProgress();
        attnService.sendAttendanceRequest(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitAttnResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SubmitAttnResponse submitAttnResponse) {
                        viewContract.hideProgress();
                        AppLog.info("SEND ATTN RES", new Gson().toJson(submitAttnResponse));
                        if (submitAttnResponse.getCode().equalsIgnoreCase("200")) {
                            viewContract.showMessage(submitAttnResponse.getMessage());
                            viewContract.onSendMessage(req.getReason());
                        } else {
                            viewContract.showMessage(submitAttnResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewContract.hideProgress();
                        viewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts a composed message through the attendance service. On success the whole response goes
     * to onSuccessMessage, and unlike the other two flows the server message is not shown here.
     */
    public void sendMessage(MessageComposeRequest composeRequest) {
        callWebSendMessage(composeRequest);
    }

    private void callWebSendMessage(MessageComposeRequest composeRequest) {
        viewContract.showProgress();
        attnService.sendMessage(composeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitAttnResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SubmitAttnResponse submitAttnResponse) {
                        viewContract.hideProgress();
                        AppLog.info("SEND Message RES", new Gson().toJson(submitAttnResponse));
                        if (submitAttnResponse.getCode().equalsIgnoreCase("200")) {
                            viewContract.onSuccessMessage(submitAttnResponse);
                        } else {
                            viewContract.showMessage(submitAttnResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in all three flows hide progress and show the throwable's own
                        // message rather than a fixed text.
                        e.printStackTrace();
                        viewContract.hideProgress();
                        viewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
