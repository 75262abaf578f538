/*
 * Fetches the faculty attendance dashboard for a date and reports the outcome to the view
 * contract. loadDashboardData shows progress, calls the attendance service on an IO thread and
 * handles the reply on the Android main thread. A reply with code "200" and a non-null faculty
 * item goes to onLoadSuccess, and a 200 reply with no faculty item shows empty data. Any other
 * code, or a request error, reports a network disconnect. The isLoadMore flag, set through
 * setLoadMore, is read only when a 200 reply arrives.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.AttnFacultyDashboardItem;
import com.selrovik.creatrix.attendance.model.AttnFacultyDashboardResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FacultyAttendanceChartPresenter {
    private final String TAG = FacultyAttendanceChartPresenter.class.getName();

    private final FacultyAttendanceChartContract viewContract;
    private final CreatrixEndPoint mHttp;
    /**
     * When true, a 200 reply reaches none of the view callbacks, so neither the success nor the
     * empty-data path runs for that load.
     */
    private boolean isLoadMore = false;

    public FacultyAttendanceChartPresenter(FacultyAttendanceChartContract contract, PreferenceManager pManager) {
        this.mHttp = new CreatrixEndPoint(pManager);
        this.viewContract = contract;
    }

    public void loadDashboardData(String date) {
        callWeb(date);
    }

    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
    }

    private void callWeb(String date) {
        viewContract.showProgress();
        // A new service proxy and subscription are built on each call.
        mHttp.getPostService(AttendanceWebService.class)
                .getFacultyDashboard(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AttnFacultyDashboardResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AttnFacultyDashboardResponse dashboardResponse) {
                        AppLog.info("messagesResponse", new Gson().toJson(dashboardResponse));
                        refreshWebService(dashboardResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.info("Error", e.getMessage());
                        viewContract.hideProgress();
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void refreshWebService(AttnFacultyDashboardResponse attnDashBoardResponse) {
       // faculty is null when the reply has no attendance block, and the branches below then treat
       // the reply as empty data rather than as a failure.
       AttnFacultyDashboardItem faculty=attnDashBoardResponse.getAttendance()!=null ? attnDashBoardResponse.getAttendance().getFaculty() : null;
        // The code is compared as a string, so only the exact text "200" counts as success; a
        // reply with "500", for example, goes to onNetworkDisconnected instead.
        if (attnDashBoardResponse.getCode().equals("200")) {
            if (!isLoadMore) {
                if (attnDashBoardResponse != null) {
                    if (faculty!=null) {
                        viewContract.hideProgress();
                        viewContract.onLoadSuccess(faculty);
                    } else {
                        viewContract.showEmptyData();
                    }
                } else {
                    viewContract.showEmptyData();
                }
            }
        } else {
            viewContract.onNetworkDisconnected();
        }
    }
}
