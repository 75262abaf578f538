/*
 * Fetches the syllabus resources of one course section from the server and gives the list to the
 * view contract. The request runs on the RxJava IO scheduler and its result is handled on the
 * Android main thread. On an HTTP failure, the error body is decoded through the shared Retrofit
 * instance into a BaseResponse and its message is shown.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LMS_Syllabus_Response;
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

public class ResourceCompactPresenter {

    private ResourceCompactContractor viewContaract;
    private final CreatrixEndPoint mHttp;
    private Retrofit retrofit;
    private final ProgramCoursesWebService webService;

    public ResourceCompactPresenter(ResourceCompactContractor view, PreferenceManager manager) {
        mHttp = new CreatrixEndPoint(manager);
        viewContaract = view;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
    }

    /**
     * Calls hideProgress on both outcomes but never calls showProgress itself, so any progress
     * shown is started by the caller before this call.
     */
    public void loadDatafromWeb(String course_section_id) {
        webService.getSyllabusResource(course_section_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LMS_Syllabus_Response>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(LMS_Syllabus_Response response) {
                viewContaract.hideProgress();
                // The syllabus list is passed on as it arrives, with no status-code check and no
                // null or empty handling here.
                viewContaract.populateResponse(response.getSyllabus());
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
     * Only an HttpException yields a message. Its body is parsed as a BaseResponse, and if parsing
     * throws IOException the error is only logged.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse response = errorConverter.convert(errorBody);
                AppLog.info("", "ERROR: " + response.getMessage());
                viewContaract.showMessage(response.getMessage());
            } catch (IOException e) {
                AppLog.error("Error", e.getMessage());
            }
        }
    }
}
