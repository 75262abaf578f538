/*
 * Defines the two sides of the topic screen. The View side switches panels and progress bars,
 * builds the pager and opens documents. The Presenter side takes resources, topics and
 * preferences, and opens the activity wall.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface Lms_DashBoardContract {
    /**
     * Lms_DashBoard implements this side; each show/hide pair swaps a progress bar with the
     * content it covers.
     */
    interface View extends BaseView<Presenter> {

        void showContentProgress();

        void hideContentProgress();

        void showDataProgress();

        void hideDataProgress();

        void showLMSProgress();

        void hideLMSProgress();

        void showPlayer();

        void showDocument();

        void showNoResourceFound();

        void setUpViewPagerList(List<Fragment> fragmentList);

        void setTopicData(LMS_Topics topic);

        void openDocument(String documentFilePath);

        void setTitle(String title);

        void openQuiz(LMS_Resources resource);

        void swipeBack();
    }

    /**
     * In Lms_DashBoard, openActivityWall runs when pager page 3 is selected, and setApiBase
     * receives the activity's PreferenceManager.
     */
    interface Presenter extends BasePresenter {


        void openResource(LMS_Resources remoteRes);

        void processData(LMS_Topics topic);

        void setApiBase(PreferenceManager preferenceManager);

        void showResFound();

        void openActivityWall();
    }
}
