/*
 * Loads a course's syllabus either from the local program-course store or, on refresh, from the
 * web service, and reports to the syllabus view contract. loadSyllabus shows progress first. The
 * cached path hides it synchronously, while the network path hides it in the observer once a
 * response or error arrives. A successful response is displayed and then inserted into the local
 * store, which feeds later non-refresh loads for that course. HTTP error bodies are converted
 * through the stored Retrofit instance to get a message for the view.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.database.IProgramCoursesDatabase;
import com.selrovik.creatrix.programcourses.database.ProgramCourseDatabase;
import com.selrovik.creatrix.programcourses.model.ProgramCourseResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.programcourses.model.Syllabus;
import com.selrovik.creatrix.programcourses.model.SyllabusResponse;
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

public class SyllabusListPresenter {
    private ProgramCoursesWebService webService;
    private CreatrixEndPoint mHttp;
    /**
     * Kept as a field so onError can ask it for a converter that parses the HTTP error body.
     */
    private final Retrofit retrofit;
    private SyllabusListContract mViewContract;
    private IProgramCoursesDatabase database;

    public SyllabusListPresenter(SyllabusListContract viewContract, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = viewContract;
        this.retrofit = this.mHttp.getPostService();
        this.webService = retrofit.create(ProgramCoursesWebService.class);
        this.database = new ProgramCourseDatabase();
    }

    /**
     * A true isRefresh fetches from the network; otherwise the cached rows for courseId are used,
     * and a null or empty list shows the empty state.
     */
    public void loadSyllabus(String courseId, boolean isRefresh) {
        mViewContract.showProgress();
        if (isRefresh) {
            callAPI(courseId);
        } else {
            List<Syllabus> localData = this.database.getSyllabus(courseId);
            mViewContract.hideProgress();
            if (localData != null && !localData.isEmpty()) {
                mViewContract.showSyllabus(localData);
            } else {
                mViewContract.showEmptyData();
            }
        }
    }

    /**
     * The call runs on the io scheduler with results delivered on the main thread, so the view
     * callbacks below touch the UI on the UI thread.
     */
    private void callAPI(String courseId) {
        this.webService.getSyllabusByCourseId(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyllabusResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyllabusResponse syllabusResponse) {
                        mViewContract.hideProgress();
                        // Only a body code of "200", compared ignoring case, shows and stores the
                        // syllabus; any other code shows the empty state.
                        if(syllabusResponse.getCode().equalsIgnoreCase("200")) {
                            mViewContract.showSyllabus(syllabusResponse.getSyllabus());
                            database.insertSyllabus(syllabusResponse.getSyllabus());
                        } else {
                            mViewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // The HttpException's error body is parsed as a ProgramCourseResponse, and
                        // only its message is logged and shown. Other errors only hide progress,
                        // and an IOException while reading the body is logged without telling the
                        // view.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            Converter<ResponseBody, ProgramCourseResponse> errorConverter =
                                    retrofit.responseBodyConverter(ProgramCourseResponse.class, new Annotation[0]);
                            try {
                                ProgramCourseResponse error = errorConverter.convert(responseBody);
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
