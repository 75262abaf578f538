/*
 * Pairs the bottom-sheet view with its presenter: the presenter supplies the course id and reacts
 * to sheet states, and the view can be told to dismiss.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

public interface Lms_AW_BottomSheetContract {

    public interface Presenter extends BasePresenter {

        void onStateChanged(int newState);
        String getCourseID();
    }

    public interface View extends BaseView<Presenter> {
        void dismissFragment();
    }
}
