/*
 * Callbacks for the assessment schedule view: a tap on one assessment together with its view, plus
 * adding to and replacing the displayed assessment list.
 */
package com.selrovik.creatrix.assessment.presenter;

import android.view.View;

import com.selrovik.creatrix.assessment.model.Assessment;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AssessmentScheduleContract extends ViewContractBase {

    void onClickAssesment(View view, Assessment assesment);

    void addAssesment(List<Assessment> assesment);

    void refreshAssesment(List<Assessment> files);
}
