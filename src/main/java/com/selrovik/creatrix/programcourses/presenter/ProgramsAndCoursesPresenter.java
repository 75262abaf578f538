/*
 * Loads the list of programs and the courses of a chosen program, each from the server when online
 * or from the local course database when offline, and drives the view contract. loadPrograms and
 * loadCourses each pick their source from the isOnline flag. Online calls go to one of two private
 * callAPI overloads, which run on the RxJava IO scheduler and deliver on the Android main thread.
 * A reply with code "200" is shown and then written to the database through insertPrograms or
 * insertCourses, which the offline paths read back through getPrograms or getCourses. HTTP
 * failures are decoded into a BaseResponse message through the shared Retrofit instance.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.database.IProgramCoursesDatabase;
import com.selrovik.creatrix.programcourses.database.ProgramCourseDatabase;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.ProgramCourseResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class ProgramsAndCoursesPresenter {

    private static final String TAG = ProgramsAndCoursesPresenter.class.getSimpleName();
    private ProgramCoursesWebService webService;
    private ProgramsAndCoursesContract mViewContract;
    private final CreatrixEndPoint mHttp;
    private final Retrofit retrofit;
    /**
     * A single database instance is created in the constructor and shared by the program and
     * course paths.
     */
    private IProgramCoursesDatabase database;

    public ProgramsAndCoursesPresenter(ProgramsAndCoursesContract view, PreferenceManager manager) {
        mHttp = new CreatrixEndPoint(manager);
        mViewContract = view;
        retrofit = mHttp.getPostService();
        webService=retrofit.create(ProgramCoursesWebService.class);
        database = new ProgramCourseDatabase();
    }


    /**
     * programName and position are not used to load anything; they are only echoed back to the
     * view with the courses, online or offline.
     */
    public void loadCourses(String programName, String programID, boolean isOnline,int position) {
        mViewContract.showProgress();

        if (isOnline) {
            callAPI(programName, programID,position);
        } else {
            List<CourseInfo> courses = database.getCourses(programID);
            mViewContract.hideProgress();
            if (courses != null && !courses.isEmpty()) {
                mViewContract.showCourses(programName, programID, courses,position);
            } else {
                mViewContract.showEmptyData();
            }
        }
    }

    /**
     * The three-argument overload fetches one program's courses; the no-argument overload further
     * down fetches all programs.
     */
    private void callAPI(String programName, String programID, int position) {
        webService.getCoursesByProgramId(programID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProgramCourseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProgramCourseResponse response) {
                mViewContract.hideProgress();
                // Only a code equal to "200", ignoring case, counts as success. The courses come
                // from the first program entry and are shown before they are stored.
                if (response.getCode().equalsIgnoreCase("200")) {
                    mViewContract.showCourses(programName, programID, response.getProgram().get(0).getCourse(),position);
                    database.insertCourses(response.getProgram().get(0).getCourse());
                } else {
                    mViewContract.showEmptyData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The course path shows the empty state on any failure, before any server message
                // is shown.
                mViewContract.hideProgress();
                mViewContract.showEmptyData();
                showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Differs from the other presenters' versions in one way: if the error body cannot be parsed
     * (IOException), the empty state is also shown, not only logged.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse response = errorConverter.convert(errorBody);
                AppLog.info("", "ERROR: " + response.getMessage());
                mViewContract.showMessage(response.getMessage());
            } catch (IOException e) {
                AppLog.error("Error", e.getMessage());
                mViewContract.showEmptyData();
            }
        }
    }

    /**
     * Same flow as loadCourses: progress first, then either the server call or a synchronous read
     * from the database, with a null or empty list shown as empty data.
     */
    public void loadPrograms(boolean isOnline) {

        mViewContract.showProgress();

        if (isOnline) {
            callAPI();
        } else {
            List<ProgramInfo> programs = database.getPrograms();
            mViewContract.hideProgress();
            if (programs != null && !programs.isEmpty()) {
                mViewContract.showPrograms(programs);
            } else {
                mViewContract.showEmptyData();
            }
        }
    }

    private void callAPI() {
        webService.getPrograms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProgramCourseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(ProgramCourseResponse response) {
                mViewContract.hideProgress();
                if (response.getCode().equalsIgnoreCase("200")) {
                    // The whole program list from the reply is shown and stored, not just the
                    // first entry as in the course path.
                    mViewContract.showPrograms(response.getProgram());
                    database.insertPrograms(response.getProgram());
                } else { mViewContract.showEmptyData(); }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the course path, a failure here does not show the empty state; the view
                // only gets a message when the error is an HttpException whose body parses.
                AppLog.info(TAG, "onError " + e.getLocalizedMessage());
                mViewContract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
