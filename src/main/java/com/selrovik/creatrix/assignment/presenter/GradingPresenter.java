/*
 * Reloads one student's grade details for an assessment and pushes them to the grading view. The
 * constructor stores the screen's data, builds the web service, then registers itself on the view
 * through setPresenter. refreshStudentData then queries the server by assessmentId and the given
 * student's id, and passes the first returned student to updateStudentDetails.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assignment.model.AssessmentWebService;
import com.selrovik.creatrix.assignment.model.AssignmentResponse;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.preference.PreferenceContract;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;

public class GradingPresenter implements GradingContract.Presenter {
    private static final String TAG = GradingPresenter.class.getSimpleName();
    private ExamResultEntry examData;
    private int id;
    private String assessmentId;
    private int isPublished;
    private PreferenceContract preferenceManager;
    private final CreatrixEndPoint mHttp;
    private final AssessmentWebService webService;
    private final Retrofit retrofit;
    private GradingContract.View myFragment;

    /**
     * setPresenter is called last, so the view gets the presenter only once webService is ready
     * for refreshStudentData.
     */
    public GradingPresenter(GradingContract.View myFragment, ExamResultEntry examData, int id, String assessmentId, int isPublished, PreferenceManager preferenceManager) {
        this.examData = examData;
        this.id = id;
        this.assessmentId = assessmentId;
        this.isPublished = isPublished;
        this.preferenceManager = preferenceManager;
        this.myFragment = myFragment;

        mHttp = new CreatrixEndPoint(preferenceManager);
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
        myFragment.setPresenter(this);
    }

    @Override
    public void refreshStudentData(StudentDetails studentDetails) {
        myFragment.showProgress();
        // The request runs on the I/O scheduler, and results arrive on the main thread, where the
        // view can be touched.
        webService.getStudentAssessmentGradeDetails(assessmentId, studentDetails.getC_student_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse resourceResponse) {
                        myFragment.hideProgress();
                        ExamResultEntry entry = resourceResponse.getExamresultentry();
                        // The view is updated only when the entry exists, its student list is
                        // non-empty and its first element is non-null; otherwise progress just
                        // disappears. When several students are returned, only index 0 is shown.
                        if (entry != null) {
                            List<StudentDetails> list = entry.getC_student();
                            if (list != null && !list.isEmpty()) {
                                StudentDetails myStudent = list.get(0);
                                if (myStudent != null) {
                                    myFragment.updateStudentDetails(myStudent);
                                }
                            }

                        }
                    }

                    // A failed request only hides progress; nothing is logged or shown to the
                    // user.
                    @Override
                    public void onError(Throwable e) {
                        myFragment.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
