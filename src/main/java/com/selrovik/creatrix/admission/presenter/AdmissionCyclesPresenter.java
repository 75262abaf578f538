/*
 * Fetches the admission-cycle list and per-cycle statistics through AdmissionWebService and turns
 * each result into calls on the view contract. Requests run on the io scheduler and deliver on the
 * Android main thread, so every view callback happens on the UI thread. The cycle list arrives as
 * a raw string. It is parsed with Gson, using NetDateTimeAdapter for Date fields, and
 * refreshWebService then picks success, empty or disconnected. Statistics arrive already typed and
 * go straight to showResponse.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionCycle;
import com.selrovik.creatrix.admission.model.AdmissionCycleResponse;
import com.selrovik.creatrix.admission.model.AdmissionWebService;
import com.selrovik.creatrix.admission.model.StatisticsResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

public class AdmissionCyclesPresenter {
    private final String TAG = AdmissionCyclesPresenter.class.getName();
    private final AdmissionCyclesContract viewContract;
    private final CreatrixEndPoint mHttp;
    /**
     * While false, a response with code "200" is passed to the view. If it were true, such
     * responses would be dropped without any callback.
     */
    private boolean isLoadMore = false;
    /**
     * Built once in the constructor and reused by loadStatistics. callWeb asks mHttp for a new
     * service on each call instead.
     */
    private AdmissionWebService admissionWebService;

    public AdmissionCyclesPresenter(AdmissionCyclesContract viewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        this.viewContract = viewContract;
        admissionWebService = mHttp.getPostService(AdmissionWebService.class);
    }

    public void loadDashboardData() {
        callWeb();
    }

    private void callWeb() {
        // Progress is shown before subscribing. hideProgress is called only on a transport error
        // or when a non-null list arrives. The empty and non-200 paths do not call it.
        viewContract.showProgress();
        mHttp.getPostService(AdmissionWebService.class).getAdmissionCycleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // A new Gson is built for every response so that the Date adapter is
                        // registered. Any Date field in the response is read through
                        // NetDateTimeAdapter rather than Gson's default date parsing.
                        AdmissionCycleResponse response = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create()
                                .fromJson(s, AdmissionCycleResponse.class);
                        refreshWebService(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error signalled by the observable ends here. It is logged, the
                        // spinner is cleared, and the view is told the network is unavailable.
                        AppLog.info("Error", e.getMessage());
                        viewContract.hideProgress();
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void refreshWebService(AdmissionCycleResponse response) {
        // A null parse result goes straight to the empty state, before getCode is called on it.
        if (response == null) {
            viewContract.showEmptyData();
            return;
        }
        ArrayList<AdmissionCycle> admission = response.getAdmission();
        if (response.getCode().equals("200")) {
            if (!isLoadMore) {
                if (response != null) {
                    // A null list shows the empty state. An empty but non-null list still goes to
                    // onLoadSuccess, so the view receives a list of size zero.
                    if (admission != null) {
                        viewContract.hideProgress();
                        viewContract.onLoadSuccess(admission);
                    } else {
                        viewContract.showEmptyData();
                    }
                } else {
                    viewContract.showEmptyData();
                }
            }
        } else {
            // Any code other than "200", for example "500", is reported through the same
            // disconnected callback as a transport failure.
            viewContract.onNetworkDisconnected();
        }
    }

    /**
     * Uses the cached service and shows no progress. The statistics object from the response is
     * handed to showResponse unchanged, and any error maps to onNetworkDisconnected.
     */
    public void loadStatistics(String cycleId) {
        admissionWebService.getStatistics(cycleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatisticsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StatisticsResponse statisticsResponse) {
                        viewContract.showResponse(statisticsResponse.getAdmission());
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
