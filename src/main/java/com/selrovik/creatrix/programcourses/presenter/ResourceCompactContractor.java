/*
 * View contract whose one added callback receives the list of LMS_Syllabus entries loaded for a
 * course section.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.LMS_Syllabus;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface ResourceCompactContractor extends ViewContractBase {
    void populateResponse(List<LMS_Syllabus> lms_syllabus_list);
}
