/*
 * Callback through which a fragment passes a loaded exam result entry up to its host.
 */
package com.selrovik.creatrix.assessment.view;

import com.selrovik.creatrix.assessment.model.ExamResultEntry;

public interface FragmentToViewPager {
    void loadAssignmentsFromFragments(ExamResultEntry examResultEntry);
}
