/*
 * Splits a topic's resources for the resource page. loadResources keeps every non-null entry whose
 * type id is not "4", ignoring case, logs each kept name and id, and hands the list to the view.
 * Taps come back through processResource, which forwards to the dashboard's openResource.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.util.ArrayList;
import java.util.List;

public class Lms_ResourceListPresenter implements Lms_ResourceListContract.Presenter {

    private static final String TAG =   Lms_ResourceListPresenter.class.getSimpleName();

    private Lms_ResourceListContract.View mView;
    private Lms_DashBoardContract.Presenter lms_dash_presenter;

    private String program_json;
    private String course_json;

    /**
     * Reused across calls and passed to the view by reference, so the view sees each refill.
     */
    private List<LMS_Resources> c_resources = new ArrayList<>();

    public Lms_ResourceListPresenter(Lms_ResourceListContract.View view, String program_json, String course_json,
                                     PreferenceManager preferenceManager,
                                     Lms_DashBoardPresenter dashBoardPresenter) {

        this.mView = view;
        this.program_json = program_json;
        this.course_json = course_json;
        this.lms_dash_presenter = dashBoardPresenter;

    }

    @Override
    public void loadResources(LMS_Topics data) {

        // Clearing first stops a second topic's resources from piling onto the first's.
        c_resources.clear();

        for (LMS_Resources res : data.getC_resources()) {
            if (res != null) {
                // Example: type ids "1", "4", "2" keep the first and third entries, and the "4"
                // entry is the one the quiz presenter would select. A null type id would throw
                // here.
                if (!res.getC_resource_type_id().equalsIgnoreCase("4")) {

                    AppLog.info(TAG,
                            "LMS_Resource - Name : " + res.getC_resource_name() + " --- LMS_Resource - Id : " + res.getC_resource_id());
                    c_resources.add(res);
                }
            }
        }

        mView.setResourceList(c_resources);
    }

    @Override
    public void processResource(LMS_Resources resource) {
        lms_dash_presenter.openResource(resource);
    }
}
