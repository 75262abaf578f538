/*
 * Loads the admission or inquiry user list and its status filter options, choosing endpoints by
 * Menus.getSelected() at call time (APPLICATION or INQUIRY, ignoring case). List requests return
 * raw JSON strings, which Gson parses with NetDateTimeAdapter into AdmissionUserListResponse.
 * processResponse then hides progress and shows either the students or the empty state.
 * getAdmissionUsers clears compositeDisposable first, so a list request still in flight is
 * disposed and its result dropped. Filter requests are not tracked, and on success they pass the
 * status list straight to updateFilterList.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionStatusResponse;
import com.selrovik.creatrix.admission.model.AdmissionUser;
import com.selrovik.creatrix.admission.model.AdmissionUserListResponse;
import com.selrovik.creatrix.admission.model.AdmissionWebService;
import com.selrovik.creatrix.admission.model.EnquiryStatusResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.Menus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

import org.reactivestreams.Subscription;

import retrofit2.Retrofit;

public class AdmissionUsersListPresenter {

    private AdmissionUsersListContract mViewContract;
    private Retrofit retrofit;
    private AdmissionWebService admissionWebService;
    private Disposable disposable;
    private Subscription subscription;
    /**
     * Holds the observer of the current list request; clear() disposes it while leaving the
     * container usable for the next request, unlike dispose().
     */
    private CompositeDisposable compositeDisposable;


    /**
     * The Retrofit built from CreatrixEndPoint is used only to create admissionWebService.
     */
    public AdmissionUsersListPresenter(AdmissionUsersListContract viewContract, PreferenceManager pref) {

        this.mViewContract = viewContract;
        this.retrofit = new CreatrixEndPoint(pref).getPostService();
        this.admissionWebService = retrofit.create(AdmissionWebService.class);
        this.compositeDisposable = new CompositeDisposable();


    }

    /**
     * In application mode cycleId, programId and query are all sent; in inquiry mode only cycleId
     * is sent. Any other menu value shows progress and sends nothing.
     */
    public void getAdmissionUsers(String cycleId, String programId, String query) {
        // Disposing the earlier observer means that when calls come quickly, for example while a
        // search query changes, only the newest response reaches the view.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        mViewContract.showProgress();
        if (Menus.getSelected().equalsIgnoreCase("APPLICATION")) {
            // A DisposableObserver is itself the Disposable, so it can be added to the container;
            // subscribe(Observer) returns nothing in RxJava 2.
            DisposableObserver<String> disposableObserver = new DisposableObserver<String>() {

                @Override
                public void onNext(String s) {

                    // A new Gson with the Date adapter is built for each response.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                            .create();
                    AdmissionUserListResponse studentsListResponse = gson.fromJson(s, AdmissionUserListResponse.class);
                    processResponse(studentsListResponse);


                }

                @Override
                public void onError(Throwable e) {
                    // On failure the view gets the exception message and its empty-data state;
                    // processResponse is not reached.
                    mViewContract.showMessage(e.getMessage());
                    mViewContract.showEmptyData();
                }

                @Override
                public void onComplete() {
                }
            };
            // Added before subscribing, so a later clear() can dispose it even while the request
            // is still running.
            compositeDisposable.add(disposableObserver);
            admissionWebService.getAdmissionUsersList(cycleId, programId, query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(disposableObserver);

        } else if (Menus.getSelected().equalsIgnoreCase("INQUIRY")) {

            // The inquiry list is parsed into the same response type, so both modes share
            // processResponse.
            DisposableObserver<String> disposableObserver = new DisposableObserver<String>() {

                @Override
                public void onNext(String s) {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                            .create();
                    AdmissionUserListResponse studentsListResponse = gson.fromJson(s, AdmissionUserListResponse.class);
                    processResponse(studentsListResponse);
                }

                @Override
                public void onError(Throwable e) {
                    mViewContract.showMessage(e.getMessage());
                    mViewContract.showEmptyData();
                }

                @Override
                public void onComplete() {
                }
            };
            compositeDisposable.add(disposableObserver);
            // programId and query are not part of the inquiry request.
            admissionWebService.getEnquiryUsersList(cycleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(disposableObserver);

        }
    }

    /**
     * Hides progress before branching. A list with 3 students goes to showStudents; an empty list
     * triggers both showEmptyData and showEmpty.
     */
    private void processResponse(AdmissionUserListResponse studentsListResponse) {
        mViewContract.hideProgress();
        ArrayList<AdmissionUser> students = studentsListResponse.getAdmission().getStudent();
        if (students.size() > 0)
            mViewContract.showStudents(students);
        else {
            mViewContract.showEmptyData();
            mViewContract.showEmpty();
        }
    }

    /**
     * Shows progress and then asks for the application filter field c_show_on_status or the
     * inquiry field c_registration_status, depending on the menu.
     */
    public void getFilterList() {
        mViewContract.showProgress();

        if (Menus.getSelected().equalsIgnoreCase("APPLICATION")) {


            // Not added to compositeDisposable, so the clear() in getAdmissionUsers does not
            // cancel this request.
            admissionWebService.getAdmissionCycleStatusFilterList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AdmissionStatusResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AdmissionStatusResponse admissionStatusResponse) {
                            mViewContract.updateFilterList(admissionStatusResponse.getAdmission().getC_show_on_status());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, and the stack trace is printed; the view is
                            // not told.
                            AppLog.info("getAdmissionCycleStatusFilterList", e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (Menus.getSelected().equalsIgnoreCase("INQUIRY")) {

            admissionWebService.getEnquiryStatusFilterList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EnquiryStatusResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EnquiryStatusResponse enquiryStatusResponse) {

                            // Inquiry filters come from a different response shape, but they reach
                            // the same updateFilterList callback.
                            mViewContract.updateFilterList(enquiryStatusResponse.getEnquiryStatusData().getC_registration_status());

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.info("getAdmissionCycleStatusFilterList", e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


}
