/*
 * Loads the assignments of a course either from the local database or from the server. When the
 * server answers with code "200", the list is shown and then stored in the database, so a later
 * load with fromServer false can read it back. Any other code, or an empty local result, shows the
 * empty-data state. Progress is shown at the start of every load and hidden in each branch before
 * the view is updated.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.database.IProgramCoursesDatabase;
import com.selrovik.creatrix.programcourses.database.ProgramCourseDatabase;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.AssignmentResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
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

public class AssignmentListPresenter {

    private CreatrixEndPoint mHttp;
    private AssignmentListContract mViewContract;
    private IProgramCoursesDatabase database;
    private ProgramCoursesWebService webService;
    /**
     * Final, and used in onError to decode HTTP error bodies as AssignmentResponse.
     */
    private final Retrofit retrofit;

    public AssignmentListPresenter(AssignmentListContract mViewContract, PreferenceManager preferenceManager) {

        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = mViewContract;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
        // The database instance is created here rather than passed in, and this presenter both
        // reads from it and writes to it.
        database = new ProgramCourseDatabase();
    }

    /**
     * With fromServer true the result arrives asynchronously on the main thread. With false the
     * database is read on the calling thread and the view is updated before this method returns.
     */
    public void loadAssignments(String courseId, boolean fromServer) {

        mViewContract.showProgress();

        if (fromServer) {

            callAPI(courseId);

        } else {

            List<Assignment> assignments = database.getAssignments(courseId);

            mViewContract.hideProgress();

            // A null list and an empty list both lead to showEmptyData.
            if (assignments != null && !assignments.isEmpty()) {
                mViewContract.showAssignments(assignments);
            } else {
                mViewContract.showEmptyData();
            }

        }

    }

    private void callAPI(String courseId) {

        webService.getAssignmentsByCourseId(courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AssignmentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AssignmentResponse value) {

                mViewContract.hideProgress();

                // Success is decided by the code field matched against "200" ignoring case, not by
                // the HTTP status. An HTTP error status arrives in onError instead.
                if (value.getCode().equalsIgnoreCase("200")) {

                    // The list is shown before it is cached, so the view updates even if the
                    // insert takes time.
                    mViewContract.showAssignments(value.getExamallocation());
                    database.insertAssignments(value.getExamallocation());

                } else {

                    mViewContract.showEmptyData();

                }

            }

            @Override
            public void onError(Throwable e) {

                mViewContract.hideProgress();

                // Only HTTP failures produce a message. Other errors just hide progress, leaving
                // the view without data or an empty-state call.
                if (e instanceof HttpException) {

                    ResponseBody responseBody = ((HttpException) e).response().errorBody();

                    // Here the error body is decoded as AssignmentResponse, the same type as a
                    // successful body, to read its message.
                    Converter<ResponseBody, AssignmentResponse> errorConverter =
                            retrofit.responseBodyConverter(AssignmentResponse.class, new Annotation[0]);
                    try {
                        AssignmentResponse error = errorConverter.convert(responseBody);

                        AppLog.info("", "ERROR: " + error.getMessage());
                        mViewContract.showMessage(error.getMessage());


                    } catch (IOException e1) {

                        // A body that cannot be read is only logged, and nothing is shown.
                        AppLog.error("Error", e1.getMessage());

                    }
                }

            }

            @Override
            public void onComplete() {

            }
        });


    }
}
