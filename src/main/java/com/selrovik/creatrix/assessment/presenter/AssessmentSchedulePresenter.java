/*
 * Fetches an assessment schedule and decides whether a parsed result should replace the shown
 * list. refreshAssesments starts the request through callWeb. setLoadMore sets the flag that
 * refreshWebService reads before updating the view. Unlike the other presenters, it builds the
 * service per call with getPostService(Class) and observes the body as a plain String.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assessment.model.AssesmentResponse;
import com.selrovik.creatrix.assessment.model.Assessment;
import com.selrovik.creatrix.assessment.model.AssessmentWebService;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AssessmentSchedulePresenter {

    private final String TAG = AssessmentSchedulePresenter.class.getName();
    private AssessmentScheduleContract viewContract;
    private CreatrixEndPoint mHttp;
    /**
     * Starts false, so results are shown as a replacement list until a caller switches load-more
     * on.
     */
    private boolean isLoadMore = false;

    public AssessmentSchedulePresenter(AssessmentScheduleContract viewContract, PreferenceManager prefManager) {
        mHttp = new CreatrixEndPoint(prefManager);
        this.viewContract = viewContract;
    }

    public void refreshAssesments(String assessment_id) {
        callWeb(assessment_id);
    }

    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
    }

    private void callWeb(String assessmentId) {
        viewContract.showProgress();
        //Call web retrofit
        mHttp.getPostService(AssessmentWebService.class).getAssesmentSchedule(assessmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String updateFileUserResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, HTTP or network alike, is reported as a network
                        // disconnect after progress is hidden.
                        viewContract.hideProgress();
                        viewContract.onNetworkDisconnected();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only a code of "200" counts as success; the string comparison needs getCode to be non-null.
     * With load-more off, an empty list shows the empty state and a non-empty one replaces the
     * list. With load-more on, only progress is hidden. Any other code reports a network
     * disconnect.
     */
    private void refreshWebService(AssesmentResponse assesment) {

        //empty view check

        viewContract.hideProgress();
        if (assesment.getCode().equals("200")) {
            List<Assessment> assessments = assesment.getAssessment();

            if (!isLoadMore) {
                if (assessments.size() == 0) {
                    viewContract.showEmptyData();
                } else {
                    viewContract.refreshAssesment(assessments);
                }
            }

        } else {
            viewContract.onNetworkDisconnected();
        }

    }

}
