/*
 * Sends one topic progress update (percent done, date, time and note for a course section) to the
 * server and reports the outcome through the view contract. The request runs on the RxJava IO
 * scheduler and is handled on the Android main thread. On success the server's message is shown.
 * On an HTTP failure the error body is decoded into a ProgramCourseResponse and its message is
 * shown instead.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.programcourses.model.ProgramCourseResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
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

public class PlannerUpdatePresenter {


    private final ProgramCoursesWebService webService;
    private PlannerUpdateContract viewContaract;
    private final CreatrixEndPoint mHttp;
    private final Retrofit retrofit;

    public PlannerUpdatePresenter(PlannerUpdateContract view, PreferenceManager manager) {
        mHttp = new CreatrixEndPoint(manager);
        viewContaract = view;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
    }

    /**
     * Only the topic ID is read from lessonPlanDetail, so it must not be null. completePercent is
     * passed through unchanged with no range check here, and progress is shown before the values
     * are logged and sent.
     */
    public void updateProgress(String course_section_id,LessonPlanDetail lessonPlanDetail,int completePercent,String uoc_for_date,String uoc_of_time,String uoc_note) {
        viewContaract.showProgress();
        AppLog.info("","\nlessonPlanDetail.getC_topic_id"+lessonPlanDetail.getC_topic_id());
        AppLog.info("","\nprogressValue"+completePercent);
        AppLog.info("","\nc_course_section_id"+course_section_id);
        AppLog.info("","\ndate"+uoc_for_date);
        AppLog.info("","\ntime"+uoc_of_time);
        AppLog.info("","\nremarks"+uoc_note);
        // Argument order sent: topic ID, percent, course section ID, date, time, note; this must
        // match the order of the service method's parameters.
        webService.updateProgress(lessonPlanDetail.getC_topic_id(),completePercent,course_section_id,uoc_for_date,uoc_of_time,uoc_note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                viewContaract.hideProgress();
                viewContaract.showMessage(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                viewContaract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Public, unlike the other presenters' versions. It decodes the error body as a
     * ProgramCourseResponse rather than a BaseResponse and reads its message; a parse IOException
     * is only logged.
     */
    public void showError(Throwable throwable){
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();

            Converter<ResponseBody, ProgramCourseResponse> errorConverter =
                    retrofit.responseBodyConverter(ProgramCourseResponse.class, new Annotation[0]);
            try {
                ProgramCourseResponse response = errorConverter.convert(errorBody);

                AppLog.info("","ERROR: "+response.getMessage());
                viewContaract.showMessage(response.getMessage());
            } catch (IOException e) {
                AppLog.error("Error",e.getMessage());
            }
        }
    }
}
