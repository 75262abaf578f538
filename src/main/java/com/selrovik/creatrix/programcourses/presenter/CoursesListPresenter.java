/*
 * Loads the course list of one program either from the server or from the local course database,
 * and drives the view contract through its progress, course, empty and message states. loadCourses
 * picks the source from the isOnline flag. The online path runs the web call on the RxJava IO
 * scheduler and handles the result on the Android main thread. There, a successful reply's courses
 * are shown and then handed to database.insertCourses, while the offline path reads
 * database.getCourses. HTTP failures are turned into a user message by decoding the error body
 * with the same Retrofit instance.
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

public class CoursesListPresenter {

    /**
     * Kept as a field, not only used to build the service, because showError needs its converters
     * to decode HTTP error bodies.
     */
    private final Retrofit retrofit;
    private ProgramCoursesWebService webService;
    private CoursesListContract mViewContract;
    private final CreatrixEndPoint mHttp;
    private IProgramCoursesDatabase database;

    public CoursesListPresenter(CoursesListContract view, PreferenceManager manager) {
        mHttp = new CreatrixEndPoint(manager);
        mViewContract = view;
        retrofit=mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
        database = new ProgramCourseDatabase();
    }

    /**
     * Always shows progress first; the offline branch hides it at once, the online branch hides it
     * in onNext or onError of the web call.
     */
    public void loadCourses(String programID, boolean isOnline) {
        mViewContract.showProgress();
        if (isOnline) {
            callAPI(programID);
        } else {
            List<CourseInfo> courses = database.getCourses(programID);
            mViewContract.hideProgress();
            // A null list and an empty list are treated alike and both lead to the empty-data
            // state.
            if (courses != null && !courses.isEmpty()) {
                mViewContract.showCourses(courses);
            } else {
                mViewContract.showEmptyData();
            }
        }
    }

    /**
     * Fetches the courses of one program, showing them and saving them on success, or showing the
     * empty state on failure.
     */
    private void callAPI(String programID) {
        webService.getCoursesByProgramId(programID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProgramCourseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProgramCourseResponse response) {
                mViewContract.hideProgress();
                // The status code is compared as text and ignores case, so only "200" counts as
                // success; any other code, such as "404", shows the empty state. Only the first
                // entry of the program list is used.
                if (response.getCode().equalsIgnoreCase("200")) {
                    mViewContract.showCourses(response.getProgram().get(0).getCourse());
                    // The list is shown before it is stored, and the same list object is passed to
                    // both calls.
                    database.insertCourses(response.getProgram().get(0).getCourse());
                } else {
                    mViewContract.showEmptyData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden and the empty state shown before showError runs, so a failure
                // that is not an HTTP error still leaves the view in a settled state, just without
                // a message.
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
     * Only an HttpException is handled. Its error body is parsed as a BaseResponse with no
     * annotations and the parsed message is shown; if parsing throws IOException the problem is
     * only logged and no message reaches the view.
     */
    private void showError(Throwable throwable){
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();

            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse response = errorConverter.convert(errorBody);

                AppLog.info("","ERROR: "+response.getMessage());
                mViewContract.showMessage(response.getMessage());
            } catch (IOException e) {
                AppLog.error("Error",e.getMessage());
            }
        }
    }
}
