/*
 * Loads the programs of one admission cycle, and statistics for one program, and reports each
 * result to the view contract. The program request returns a raw string on the io scheduler, which
 * is parsed on the main thread with Gson and NetDateTimeAdapter. The list sits one level deeper
 * here than in the cycles response: response, then admission wrapper, then program list.
 * refreshWebService chooses between onLoadSuccess, showEmptyData and onNetworkDisconnected.
 * Statistics need both the cycle id and the program id.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionProgram;
import com.selrovik.creatrix.admission.model.AdmissionProgramsResponse;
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

public class AdmissionProgramsFragmentPresenter {
    private final String TAG = AdmissionProgramsFragmentPresenter.class.getName();
    private final AdmissionProgramsFragmentContract viewContract;
    private final CreatrixEndPoint mHttp;
    /**
     * Stays false, so every response that takes the "200" branch is passed on to the view.
     */
    private boolean isLoadMore = false;
    private AdmissionWebService admissionWebService;


    public AdmissionProgramsFragmentPresenter(AdmissionProgramsFragmentContract viewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        this.viewContract = viewContract;
        admissionWebService = mHttp.getPostService(AdmissionWebService.class);
    }

    public void loadDashboardData(String cycleId) {
        callWeb(cycleId);
    }

    /**
     * The cycle id is passed to the service as given, with no null or empty check.
     */
    private void callWeb(String cycle_id) {
        viewContract.showProgress();
        mHttp.getPostService(AdmissionWebService.class).getAdmissionProgramsList(cycle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        AdmissionProgramsResponse response = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create()
                                .fromJson(s, AdmissionProgramsResponse.class);

                        // Parsing and the view update both happen on the main thread, because
                        // observeOn comes before subscribe.
                        refreshWebService(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs under the literal tag "Error" rather than TAG, then clears the
                        // spinner and shows the disconnected state.
                        AppLog.info("Error", e.getMessage());
                        viewContract.hideProgress();
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void refreshWebService(AdmissionProgramsResponse response) {
        AppLog.info(TAG, "success");
        // Both nesting levels are null-guarded, so a missing response or a missing wrapper gives a
        // null list instead of throwing.
        ArrayList<AdmissionProgram> admission = (response != null && response.getAdmission() != null)
                ? response.getAdmission().getAdmission() : null;
        // A null response also enters this branch, so getCode is never called on null. It ends in
        // showEmptyData through the inner else.
        if (response == null || response.getCode().equals("200")) {
            if (!isLoadMore) {
                if (response != null) {
                    // Example: code "200" with a null wrapper gives a null list, which leads to
                    // showEmptyData. Code "404" skips all of this and shows the disconnected
                    // state.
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
            viewContract.onNetworkDisconnected();
        }
    }

    /**
     * Shows no progress and hands the statistics object to showResponse unchanged. Errors are
     * logged under TAG before the view is told the network is down.
     */
    public void loadProgramStatistics(String cycleId, String programId) {
        admissionWebService.getProgramStatistics(cycleId, programId).subscribeOn(Schedulers.io())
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
                        AppLog.info(TAG, e.getMessage());
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
