/*
 * Resource page contract: the presenter loads a topic's resources and handles a tapped one, and
 * the view receives the list to display.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface Lms_ResourceListContract {

    interface Presenter extends BasePresenter {
        void loadResources(LMS_Topics data);

        void processResource(LMS_Resources resource);
    }

    interface View extends BaseView<Presenter> {
        void setResourceList(List<LMS_Resources> resources);
    }
}
