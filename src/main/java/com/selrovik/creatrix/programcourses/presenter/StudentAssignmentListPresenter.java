/*
 * Loads the student's assignments from the local program-course store or, on refresh, from the web
 * service, and passes them to the assignment view contract. Every load starts by showing progress.
 * The cached path ends it at once, while the network path ends it in the observer callbacks. A
 * successful response's examallocation list is shown and then saved locally, which is what later
 * non-refresh loads return. HTTP errors are turned into a user-facing message by parsing the error
 * body with the same Retrofit instance.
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

public class StudentAssignmentListPresenter {
    private ProgramCoursesWebService webService;
    private CreatrixEndPoint mHttp;
    /**
     * Kept as a field because onError uses it to get a converter that parses HTTP error bodies.
     */
    private final Retrofit retrofit;
    private AssignmentListContract mViewContract;
    private IProgramCoursesDatabase database;

    public StudentAssignmentListPresenter(AssignmentListContract viewContract, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = viewContract;
        this.retrofit = this.mHttp.getPostService();
        this.webService = retrofit.create(ProgramCoursesWebService.class);
        this.database = new ProgramCourseDatabase();
    }

    /**
     * No course filter applies here. isRefresh picks the network over the local store, and a null
     * or empty cached list shows the empty state.
     */
    public void loadAssignments(boolean isRefresh) {
        mViewContract.showProgress();
        if (isRefresh) {
            callAPI();
        } else {
            List<Assignment> localData = this.database.getStudnetAssignments();
            mViewContract.hideProgress();
            if (localData != null && !localData.isEmpty()) {
                mViewContract.showAssignments(localData);
            } else {
                mViewContract.showEmptyData();
            }
        }
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so every view call in the
     * observer runs on the UI thread.
     */
    private void callAPI() {
        this.webService.getStudentAssignments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse assignmentResponse) {
                        mViewContract.hideProgress();
                        // Success means a body code of "200", ignoring case. Anything else shows
                        // the empty state and writes nothing to the store.
                        if(assignmentResponse.getCode().equalsIgnoreCase("200")) {
                            mViewContract.showAssignments(assignmentResponse.getExamallocation());
                            // Saved after it is displayed, so the store holds exactly the list the
                            // view was just given.
                            database.insertAssignments(assignmentResponse.getExamallocation());
                        } else {
                            mViewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // The error body of an HttpException is parsed as an AssignmentResponse,
                        // and its message is logged and shown. Other errors, such as network
                        // failures, only hide progress. If the body can't be read, the IOException
                        // is logged and no message is shown.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            Converter<ResponseBody, AssignmentResponse> errorConverter =
                                    retrofit.responseBodyConverter(AssignmentResponse.class, new Annotation[0]);
                            try {
                                AssignmentResponse error = errorConverter.convert(responseBody);
                                AppLog.info("", "ERROR: "+error.getMessage());
                                mViewContract.showMessage(error.getMessage());
                            } catch (IOException e1) {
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
