/*
 * Fetches, for a course screen, the filter options and then the student assessment data for a
 * chosen set of filters, and hands each raw response to the view contract. Each request runs on
 * the RxJava IO scheduler and its result is handled on the Android main thread. Neither success
 * path checks a status code; each response object is forwarded as it is. An HTTP failure is
 * decoded through the shared Retrofit instance into a BaseResponse and its message is shown.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.FacultyCourseFilterDataResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentDataResponse;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class FacultyCourseGradePresenter {
    private String TAG = FacultyCourseGradePresenter.class.getSimpleName();
    private ProgramCoursesWebService webService;
    private FacultyCourseGradeContract mViewContract;
    private final CreatrixEndPoint mHttp;
    private final Retrofit retrofit;

    public FacultyCourseGradePresenter(FacultyCourseGradeContract view, PreferenceManager manager) {
        mHttp = new CreatrixEndPoint(manager);
        mViewContract = view;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
    }

    /**
     * Unlike the assessment request, this one never shows or hides progress, and on failure it
     * shows the empty state and, for HTTP errors, the server message.
     */
    public void getFacultyCourseFilters() {

        webService.getCourseFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FacultyCourseFilterDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FacultyCourseFilterDataResponse response) {
                mViewContract.setupFilterData(response);
            }

            @Override
            public void onError(Throwable e) {
                mViewContract.showEmptyData();
                showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Each filter ID is logged on its own line under TAG before the request, so the exact values
     * sent can be matched against the server side.
     */
    public void getStudentAssessmentListData(String course_id,String programid,String choosed_item_term_ListId,String choosed_item_semListId,
                                             String choosed_item_program_sessionId,String choosed_item_course_sessionId) {

        AppLog.info(TAG, "course_id =    "+ course_id + "\n");
        AppLog.info(TAG, "programid =    "+ programid + "\n");
        AppLog.info(TAG, "choosed_item_term_ListId =    "+ choosed_item_term_ListId + "\n");
        AppLog.info(TAG, "choosed_item_semListId =    "+ choosed_item_semListId + "\n");
        AppLog.info(TAG, "choosed_item_program_sessionId =    "+ choosed_item_program_sessionId + "\n");
        AppLog.info(TAG, "choosed_item_course_sessionId =    "+ choosed_item_course_sessionId + "\n");

        mViewContract.showProgress();
        // The arguments go out in a different order from the method's parameters (semester,
        // program, program session, course, course session, term). Any change to the service
        // method's signature must keep this mapping in step.
        webService.getStudentAssessmentData(choosed_item_semListId, programid,choosed_item_program_sessionId,course_id,choosed_item_course_sessionId,choosed_item_term_ListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StudentAssessmentDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudentAssessmentDataResponse response) {
                // Progress is hidden before the data is set up, whatever the response holds.
                mViewContract.hideProgress();
                mViewContract.setupStudentAssessmentData(response);
            }

            @Override
            public void onError(Throwable e) {
                // Here the empty state is shown before progress is hidden, the reverse of the
                // success path; both run before any error message is shown.
                mViewContract.showEmptyData();
                mViewContract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }



    /**
     * Only an HttpException yields a message. Its body is decoded as a BaseResponse; if parsing
     * throws IOException, the error is only logged.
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
