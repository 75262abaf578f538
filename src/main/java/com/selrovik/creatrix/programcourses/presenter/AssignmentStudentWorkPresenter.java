/*
 * Loads the students linked to one assignment from the server and shows them, or shows the empty
 * state on failure. The request runs on the io scheduler and reports on the main thread. HTTP
 * error bodies are decoded as AssignmentStudentResponse to show the server's message.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.AssignmentStudentResponse;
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

public class AssignmentStudentWorkPresenter {

    private CreatrixEndPoint mHttp;
    private AssignmentStudentWorkContract mViewContract;
    private ProgramCoursesWebService webService;
    /**
     * Final, and used only to build the error-body converter in onError.
     */
    private final Retrofit retrofit;

    public AssignmentStudentWorkPresenter(AssignmentStudentWorkContract mViewContract, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = mViewContract;
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
    }

    /**
     * Progress is shown here and hidden in both the success and the error handler.
     */
    public void loadStudents(String assignmentId) {

        mViewContract.showProgress();

        webService.getStudentsByAssignmentId(assignmentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AssignmentStudentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AssignmentStudentResponse value) {

                mViewContract.hideProgress();
                // The student list sits under the response's examallocation object, and that list
                // is handed to the view as is.
                mViewContract.showStudents(value.getExamallocation().getStudent());
            }

            @Override
            public void onError(Throwable e) {

                mViewContract.hideProgress();
                // Every error clears to the empty state first. Only HTTP errors go on to show a
                // message.
                mViewContract.showEmptyData();

                if (e instanceof HttpException) {

                    ResponseBody responseBody = ((HttpException) e).response().errorBody();

                    // The error body is decoded with the success response type to read its message
                    // field.
                    Converter<ResponseBody, AssignmentStudentResponse> errorConverter =
                            retrofit.responseBodyConverter(AssignmentStudentResponse.class, new Annotation[0]);
                    try {
                        AssignmentStudentResponse error = errorConverter.convert(responseBody);

                        AppLog.info("", "ERROR: " + error.getMessage());
                        mViewContract.showMessage(error.getMessage());

                    } catch (IOException e1) {

                        // If decoding fails, the error is only logged, and the empty state stays
                        // without a message.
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
