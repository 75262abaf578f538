/*
 * Fetches faculty lists using the filters in a StudentDirectoryRequest and passes them to the view
 * on the main thread. The paged refreshDirectory maps the filter values to "user[...]" query keys
 * and calls the paged endpoint. The loadmore flag, set beforehand through setLoadmore, decides
 * whether progress is shown and whether results go to loadMoreFaculty or refreshFaculty. The
 * unpaged overload resets loadmore to false and calls the "all" endpoint. Each overload has its
 * own CompositeDisposable, cleared before each new request, so only the latest request of that
 * kind delivers results.
 */
package com.selrovik.creatrix.directory.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.directory.model.DirectoryWebService;
import com.selrovik.creatrix.directory.model.FacultyDirResponse;
import com.selrovik.creatrix.directory.model.StudentDirectoryRequest;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class FacultyDirectoryPresenter {
    private FacultyDirectoryContract mViewContract;
    private DirectoryWebService directoryWebService;
    private CompositeDisposable cd_refreshDirectory,cd_refreshDirectory_all;
    private boolean loadmore;

    public FacultyDirectoryPresenter(FacultyDirectoryContract mViewContract,PreferenceManager preferenceManager) {
        this.mViewContract = mViewContract;
        directoryWebService = new CreatrixEndPoint(preferenceManager).getPostService(DirectoryWebService.class);
        cd_refreshDirectory=new CompositeDisposable();
        cd_refreshDirectory_all=new CompositeDisposable();
    }

    public void refreshDirectory(StudentDirectoryRequest request,int page,int pageSize) {
        // clear disposes the pending observer but leaves the container usable; dispose would
        // instead make every later add dispose immediately.
        if (cd_refreshDirectory!=null && !cd_refreshDirectory.isDisposed()){
            cd_refreshDirectory.clear();
        }
        // Progress is shown only for a fresh load; a load-more page skips it.
        if (!loadmore) {
            mViewContract.showProgress();
        }
        HashMap<String, String> options = new HashMap<>();

        // Each filter goes under a "user[field]" key, e.g. the department value is sent as
        // user[department].
        options.put("user[institution]",request.getInstitution());
        options.put("user[semester]",request.getSemester());
        options.put("user[department]",request.getDepartment());
        options.put("user[course]",request.getCourse());
        options.put("user[coursesection]",request.getCoursesection());
        options.put("user[program]",request.getProgram());
        options.put("user[name]",request.getName());
        options.put("user[programsection]",request.getProgramsection());
        Observable<FacultyDirResponse> listObservable = directoryWebService.getStaffDirectory(page,pageSize, options);
        DisposableObserver<FacultyDirResponse> facultyObserver = listObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<FacultyDirResponse>() {
                    @Override
                    public void onNext(FacultyDirResponse result) {
                        // A code other than "200" only hides progress here. Unlike the unpaged
                        // overload, no empty list is sent, so the view keeps what it already
                        // shows.
                        if (result.getCode().equalsIgnoreCase("200")){
                            processResponse(result);
                        }else{
                            mViewContract.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets the exception's message and its list is left as
                        // it was.
                        mViewContract.hideProgress();
                        mViewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        cd_refreshDirectory.add(facultyObserver);
    }

    public void refreshDirectory(StudentDirectoryRequest request) {
        // Resetting loadmore sends this response down the refresh path in processResponse, and
        // makes the progress check below always pass.
        setLoadmore(false);
        if (cd_refreshDirectory_all!=null && !cd_refreshDirectory_all.isDisposed()){
            cd_refreshDirectory_all.clear();
        }
        if (!loadmore) {
            mViewContract.showProgress();
        }

        HashMap<String, String> options = new HashMap<>();

        options.put("user[institution]",request.getInstitution());
        options.put("user[semester]",request.getSemester());
        options.put("user[department]",request.getDepartment());
        options.put("user[course]",request.getCourse());
        options.put("user[coursesection]",request.getCoursesection());
        options.put("user[program]",request.getProgram());
        options.put("user[name]",request.getName());
        options.put("user[programsection]",request.getProgramsection());
        // The observer is built and added to cd_refreshDirectory_all before subscribing, so the
        // next unpaged call's clear disposes it even while its request is still running.
        DisposableObserver<FacultyDirResponse> facultyObserver = new DisposableObserver<FacultyDirResponse>() {
            @Override
            public void onNext(FacultyDirResponse result) {
                if (result.getCode().equalsIgnoreCase("200")){
                    processResponse(result);
                }else{
                    mViewContract.hideProgress();
                    // A code other than "200" sends an empty list, so the view is told there are
                    // no faculty entries.
                    mViewContract.refreshFaculty(new ArrayList<>(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                mViewContract.hideProgress();
                mViewContract.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        cd_refreshDirectory_all.add(facultyObserver);
        directoryWebService.getStaffDirectory(options).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(facultyObserver);
    }

    private void processResponse(FacultyDirResponse result) {
        mViewContract.hideProgress();
        // In load-more mode an empty page sends nothing and the view keeps its rows. In refresh
        // mode an empty result still calls refreshFaculty, with an empty list.
        if (loadmore){
            if (result.getUser().size()>0){
                mViewContract.loadMoreFaculty(result.getUser());
            }
        }else{
            if (result.getUser().size()>0){
                mViewContract.refreshFaculty(result.getUser());
            }else{
                mViewContract.refreshFaculty(new ArrayList<>(0));
            }
        }
    }

    /**
     * processResponse reads this flag when a response arrives, not when the request was made. It
     * stays set until the caller changes it or the unpaged overload resets it.
     */
    public void setLoadmore(boolean loadmore) {
        this.loadmore = loadmore;
    }
}
