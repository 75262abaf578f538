/*
 * Loads course filters and per-student attendance percentages for a faculty screen and forwards
 * them to its view contract. The constructor keeps the Retrofit instance so that it can create the
 * attendance service and also convert HTTP error bodies later in showError. loadFilters passes the
 * filter response straight to setupFilterData. getStudentAssessmentListData shows progress,
 * requests the students for the chosen academic year, semester and program section, then shows the
 * list, empty data or an error text. Both requests run on an IO thread and deliver their results
 * on the Android main thread.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.FacultyCourseFilterDataResponse;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsResponse;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsStudentData;
import com.selrovik.creatrix.preference.PreferenceManager;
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

public class FacultyViewStuAttnPercentagePresenter {

    private FacultyViewStuAttnPercentageContract viewContract;
    private final AttendanceWebService webService;
    /**
     * Kept alongside webService because showError needs its response body converter, so error
     * bodies are parsed with the same converters as normal replies.
     */
    private Retrofit retrofit;

    public FacultyViewStuAttnPercentagePresenter(FacultyViewStuAttnPercentageContract viewContract, PreferenceManager pManager) {
        this.viewContract = viewContract;
        this.retrofit = new CreatrixEndPoint(pManager).getPostService();
        this.webService = retrofit.create(AttendanceWebService.class);
    }

    public void loadFilters() {
        webService.getCourseFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FacultyCourseFilterDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FacultyCourseFilterDataResponse response) {
                        viewContract.setupFilterData(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.showEmptyData();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only HttpException errors produce a message: the error body is converted into a BaseResponse
     * and its message is shown. Other errors are covered only by the showEmptyData call made
     * before this one. An IOException during conversion is logged and nothing is shown.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            Converter<ResponseBody, BaseResponse> converter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse body = converter.convert(responseBody);
                AppLog.info("", "ERROR: " + body.getMessage());
                viewContract.showMessage(body.getMessage());
            } catch (IOException e1) {
                AppLog.error("Error", e1.getMessage());
            }
        }
    }

    public void getStudentAssessmentListData(String academicYearId, String semesterId, String programSectionId) {
        viewContract.showProgress();
        // The service takes the semester id first, then the academic year, then the program
        // section, which differs from this method's parameter order.
        webService.getAttendnacePercentage(semesterId, academicYearId, programSectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudCourseAttnDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StudCourseAttnDetailsResponse attendanceResponse) {

                        List<StudCourseAttnDetailsStudentData> studentList = attendanceResponse.getStudent();
                        // An empty student list shows empty data instead of updating the list.
                        if (studentList.size() > 0) {
                            viewContract.updateStudents(studentList);
                            viewContract.hideProgress();
                        } else {
                            viewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        viewContract.showEmptyData();
                        // The failure detail is not parsed here; the user sees a fixed text.
                        viewContract.showMessage("Error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
