/*
 * Loads the student directory from the web service, filtered by the fields of a
 * StudentDirectoryRequest, and passes the result to a StudentDirectoryContract view. Both
 * refreshDirectory overloads first cancel any earlier request held in the shared
 * CompositeDisposable, then build the same eight user[...] keys, run the call on the io scheduler
 * and deliver it on the Android main thread. A response with code 200 goes to processResponse,
 * where the loadmore flag chooses between appending a page and replacing the list. The unpaged
 * overload resets that flag to false first, while the paged one uses whatever setLoadmore last
 * stored.
 */
package com.selrovik.creatrix.directory.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.directory.model.DirectoryWebService;
import com.selrovik.creatrix.directory.model.StudentDirResponse;
import com.selrovik.creatrix.directory.model.StudentDirectoryRequest;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class StudentDirectoryPresenter {
    private StudentDirectoryContract mViewContract;
    private DirectoryWebService directoryWebService;
    /**
     * Holds the observer of the request in flight, so a new refresh can cancel it before starting
     * its own.
     */
    private CompositeDisposable cd_sdp;
    /**
     * When true, the next successful response is appended through loadMoreStudents; when false
     * (the default), it replaces the list through refreshStudents.
     */
    private boolean loadmore;

    public StudentDirectoryPresenter(StudentDirectoryContract mViewContract, PreferenceManager preferenceManager) {
        this.mViewContract = mViewContract;
        CreatrixEndPoint creatrixEndPoint = new CreatrixEndPoint(preferenceManager);
        this.directoryWebService = creatrixEndPoint.getPostService(DirectoryWebService.class);
        this.cd_sdp = new CompositeDisposable();
    }

    public void refreshDirectory(StudentDirectoryRequest request, int page, int maxResults) {
        // clear() disposes any earlier observer, so a slower previous response can no longer reach
        // the view after this one; unlike dispose(), it leaves the container usable for the add
        // below.
        if (cd_sdp != null) {
            if (!cd_sdp.isDisposed())
                cd_sdp.clear();
        }
        mViewContract.showProgress();

        // Each getter value is stored under its bracketed key as returned; HashMap also accepts
        // null values.
        HashMap<String, String> map = new HashMap<>();

        map.put("user[institution]", request.getInstitution());
        map.put("user[semester]", request.getSemester());
        map.put("user[department]", request.getDepartment());
        map.put("user[course]", request.getCourse());
        map.put("user[coursesection]", request.getCoursesection());
        map.put("user[program]", request.getProgram());
        map.put("user[name]", request.getName());
        map.put("user[programsection]", request.getProgramsection());

        DisposableObserver<StudentDirResponse> subscriber = new DisposableObserver<StudentDirResponse>() {
            @Override
            public void onNext(StudentDirResponse data) {

                // The code is compared as the string "200", ignoring case; any other code only
                // ends the progress indicator and leaves the shown list as it was.
                if (data.getCode().equalsIgnoreCase("200")) {
                    processResponse(data);
                } else {
                    mViewContract.hideProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                mViewContract.showMessage(e.getMessage());
                mViewContract.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };

        // Registered before subscribing, so the next refresh can dispose it even while this
        // request is still running.
        cd_sdp.add(subscriber);
        // page and maxResults are passed straight to the service with the filter map; this
        // overload leaves loadmore untouched, so the caller's last setLoadmore decides append
        // versus replace.
        directoryWebService
                .getStudentDirectory(page, maxResults, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void refreshDirectory(StudentDirectoryRequest request) {
        // An unpaged refresh always replaces the list rather than appending to it.
        setLoadmore(false);
        if (cd_sdp != null) {
            if (!cd_sdp.isDisposed())
                cd_sdp.clear();
        }
        mViewContract.showProgress();

        HashMap<String, String> map = new HashMap<>();

        map.put("user[institution]", request.getInstitution());
        map.put("user[semester]", request.getSemester());
        map.put("user[department]", request.getDepartment());
        map.put("user[course]", request.getCourse());
        map.put("user[coursesection]", request.getCoursesection());
        map.put("user[program]", request.getProgram());
        map.put("user[name]", request.getName());
        map.put("user[programsection]", request.getProgramsection());

        DisposableObserver<StudentDirResponse> subscriber = new DisposableObserver<StudentDirResponse>() {
            @Override
            public void onNext(StudentDirResponse data) {

                if (data.getCode().equalsIgnoreCase("200")) {
                    processResponse(data);
                } else {
                    mViewContract.hideProgress();
                    // On a non-200 code the view gets an empty list, so it resets to zero students
                    // instead of keeping the previous results.
                    mViewContract.refreshStudents(new ArrayList<>(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                mViewContract.showMessage(e.getMessage());
                mViewContract.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };

        cd_sdp.add(subscriber);
        directoryWebService
                .getStudentDirectory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Ends progress, then routes the student list by mode.
     */
    private void processResponse(StudentDirResponse data) {
        mViewContract.hideProgress();
        if (loadmore) {
            // In load-more mode an empty page is dropped and nothing is appended; in refresh mode
            // even an empty list is passed on, so the view's count drops to 0.
            if (data.getUser().size() > 0) {
                mViewContract.loadMoreStudents(data.getUser());
            }
        } else {
            mViewContract.refreshStudents(data.getUser());
        }
    }

    public void setLoadmore(boolean loadmore) {
        this.loadmore = loadmore;
    }
}
