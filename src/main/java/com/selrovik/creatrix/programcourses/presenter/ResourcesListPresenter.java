/*
 * Loads a course's resource list, either from the local program-course store or, on refresh, from
 * the web service, and reports the result to the view contract. loadResources always shows
 * progress first. The local path hides it right away, while the network path hides it inside the
 * RxJava observer when a response or error arrives. A successful network response is both shown
 * and written to the local store, so later non-refresh loads read what the last refresh saved.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.database.IProgramCoursesDatabase;
import com.selrovik.creatrix.programcourses.database.ProgramCourseDatabase;
import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.programcourses.model.ResourcesResponse;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;

public class ResourcesListPresenter {
    private static final String TAG = ResourcesListPresenter.class.getSimpleName();
    private ProgramCoursesWebService webService;
    private CreatrixEndPoint mHttp;
    /**
     * Comes from the endpoint's post service, and the web service proxy is created from it.
     */
    private final Retrofit retrofit;
    private ResourcesListContract mViewContract;
    private IProgramCoursesDatabase database;

    public ResourcesListPresenter(ResourcesListContract viewContract, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = viewContract;
        this.retrofit = this.mHttp.getPostService();
        this.webService = retrofit.create(ProgramCoursesWebService.class);
        this.database = new ProgramCourseDatabase();
    }

    /**
     * A true isRefresh goes to the network; false reads cached rows for courseId, and a null or
     * empty list gets the same empty state.
     */
    public void loadResources(String courseId, boolean isRefresh) {
        mViewContract.showProgress();
        if (isRefresh) {
            callAPI(courseId);
        } else {
            List<CourseResource> localData = this.database.getResources(courseId);
            mViewContract.hideProgress();
            if (localData != null && !localData.isEmpty()) {
                mViewContract.showResources(localData);
            } else {
                mViewContract.showEmptyData();
            }
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks arrive on the Android main thread, so
     * the view calls below happen on the UI thread.
     */
    private void callAPI(String courseId) {
        this.webService.getResourcesByCourseId(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResourcesResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResourcesResponse resourcesResponse) {
                        mViewContract.hideProgress();
                        // Only a body code of "200", compared ignoring case, counts as success.
                        // Any other code shows the empty state and leaves the local store
                        // unchanged.
                        if(resourcesResponse.getCode().equalsIgnoreCase("200")) {
                            mViewContract.showResources(resourcesResponse.getResources());
                            database.insertResources(resourcesResponse.getResources());
                            AppLog.info(TAG, "Resources :" + new Gson().toJson(resourcesResponse));
                        } else {
                            mViewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and HTTP failures only hide progress; no message or empty
                        // state is shown and the store is unchanged.
                        mViewContract.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
