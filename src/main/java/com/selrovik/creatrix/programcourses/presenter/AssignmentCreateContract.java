/*
 * View callbacks driven by the assignment create and evaluation presenters. Each request is
 * bracketed by either the main show/hide progress pair or the comment progress pair, and results
 * arrive as messages, comments or field values.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.programcourses.model.CourseSection;
import com.selrovik.creatrix.programcourses.model.FieldValues;

import java.util.List;

public interface AssignmentCreateContract {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showCommentProgress();

    void hideCommentProgress();

    void showComments(List<Comment> comments);

    void clearEditText();

    void showSuccess(String message);

    void setSelection(CourseSection courseSection,int courseId);

    void updateFieldValues(FieldValues response);
}
