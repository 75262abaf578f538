/*
 * Loads attendance percentages with no filter arguments and shows the courses of the first student
 * in the reply. getStudentAttendacePercentage shows progress and calls the service on an IO
 * thread, handling the reply on the main thread. Only the first entry of the student list is used,
 * and its course list goes to showStudentAttnReport when it is non-empty. A null or empty student
 * list, a null or empty course list, or a request error shows empty data.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.attendance.model.AttendanceWebService;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsResponse;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsStudentData;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StudentAttnPercentagePresenter {

    private StudentAttnPercentageContract viewContract;
    private final AttendanceWebService webService;

    public StudentAttnPercentagePresenter(StudentAttnPercentageContract viewContract, PreferenceManager pManager) {
        this.viewContract = viewContract;
        this.webService = new CreatrixEndPoint(pManager).getPostService(AttendanceWebService.class);
    }

    public void getStudentAttendacePercentage() {
        viewContract.showProgress();
        webService.getAttendnacePercentage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudCourseAttnDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StudCourseAttnDetailsResponse attendanceResponse) {
                        // Each level is checked for null and then for size before it is used; for
                        // example, a reply with one student whose course list is empty ends at
                        // showEmptyData.
                        List<StudCourseAttnDetailsStudentData> studentList = attendanceResponse.getStudent();
                        if (studentList != null) {
                            if (studentList.size() > 0) {
                                if (studentList.get(0).getC_courses() != null) {
                                    if (studentList.get(0).getC_courses().size() > 0) {
                                        // Progress is hidden only on this path and in onError.
                                        viewContract.hideProgress();
                                        viewContract.showStudentAttnReport(studentList.get(0).getC_courses());
                                    } else {
                                        viewContract.showEmptyData();
                                    }
                                } else {
                                    viewContract.showEmptyData();
                                }
                            } else {
                                viewContract.showEmptyData();
                            }
                        } else {
                            viewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is shown as empty data with no message, unlike the faculty
                        // percentage presenter.
                        viewContract.hideProgress();
                        viewContract.showEmptyData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
