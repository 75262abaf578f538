/*
 * View contract for a student's own assignment work. It adds a success message, a comment-loading
 * indicator, the comment list and input clearing to the base callbacks.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AssignmentMyWorkContract extends ViewContractBase {
    void showSuccess(String message);

    void showCommentProgress();

    void hideCommentProgress();

    void showComments(List<Comment> c_comments);

    void clearEditText();
}
