/*
 * Fetches the student attendance dashboard for a date and passes the course items to the view
 * contract. callWeb shows progress, calls the attendance service on an IO thread and handles the
 * reply on the main thread, hiding progress before the reply is examined. A reply with code "200"
 * and a non-empty student list goes to onLoadSuccess, while a null or empty list shows empty data.
 * Any other code, or a request error, reports a network disconnect.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.AttnStudentDashboardItem;
import com.selrovik.creatrix.attendance.model.AttnStudentDashboardResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StudentAttendanceChartPresenter {
    private final String TAG = StudentAttendanceChartPresenter.class.getName();
    private final StudentAttendanceChartContract viewContract;
    private final CreatrixEndPoint mHttp;
    private final AttendanceWebService attnService;

    public StudentAttendanceChartPresenter(StudentAttendanceChartContract contract, PreferenceManager pManager) {
        this.mHttp = new CreatrixEndPoint(pManager);
        this.viewContract = contract;
        // The service proxy is created once here and reused by every callWeb call.
        attnService = mHttp.getPostService(AttendanceWebService.class);
    }

    public void loadDashboardData(String date) {
        callWeb(date);
    }

    private void callWeb(String date) {
        viewContract.showProgress();
        viewContract.showProgress();
        attnService.getStudentDashboard(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AttnStudentDashboardResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AttnStudentDashboardResponse value) {
                        AppLog.info("onNext", new Gson().toJson(value));
                        // Progress is hidden before refreshWebService runs, so every outcome of a
                        // reply, including empty data, leaves the indicator off.
                        viewContract.hideProgress();
                        refreshWebService(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewContract.hideProgress();
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void refreshWebService(AttnStudentDashboardResponse attnStudentDashBoardResponse) {
        if (attnStudentDashBoardResponse.getCode().equals("200")) {
            // A 200 reply is expected to carry an attendance block; only the student list inside
            // it is null-checked.
            List<AttnStudentDashboardItem> studentList = attnStudentDashBoardResponse.getAttendance().getStudent();
            if (studentList != null) {
                if (studentList.size() > 0) {
                    viewContract.onLoadSuccess(studentList);
                } else {
                    viewContract.showEmptyData();
                }
            } else {
                viewContract.showEmptyData();
            }
        } else {
            viewContract.onNetworkDisconnected();
        }
    }
}
