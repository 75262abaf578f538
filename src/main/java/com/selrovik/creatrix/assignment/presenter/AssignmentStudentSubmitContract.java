/*
 * Callbacks for the student assignment submission screen, with a separate progress pair for
 * comments besides the base progress calls.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AssignmentStudentSubmitContract extends ViewContractBase {
    void submitIntentCall(String message);
    void clearEditText();
    void showCommentProgress();
    void hideCommentProgress();
    void showSuccess(String message);
}
