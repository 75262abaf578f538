/*
 * Callbacks for the new-post screen: deletion by list position, hiding the view, a successful
 * post, and share groups loaded overall or for one course.
 */
package com.selrovik.creatrix.discussions.presenter;

import com.selrovik.creatrix.discussions.model.WallShareRecepient;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.ArrayList;

public interface ActivityWallNewPostContract extends ViewContractBase {
    void onHideView();

    void onClickDelete(int position);

    void onPostSuccess();

    void onGroupSuccess(ArrayList<WallShareRecepient> groupLists);

    void onCourseGroupSuccess(ArrayList<WallShareRecepient> groupLists);
}
