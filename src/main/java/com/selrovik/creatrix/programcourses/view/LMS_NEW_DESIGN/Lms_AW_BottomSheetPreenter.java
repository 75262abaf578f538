/*
 * Presenter for the bottom sheet that keeps the program and course as JSON strings. getCourseID
 * decodes the course JSON with Gson on each call and returns its id. onStateChanged acts only on
 * STATE_HIDDEN: it clears the course id in the shared CreatrixCampusLocalContext and then asks the
 * view to dismiss.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

public class Lms_AW_BottomSheetPreenter implements Lms_AW_BottomSheetContract.Presenter {

    private Lms_AW_BottomSheetContract.View view;
    private String program_json, course_json;

    public Lms_AW_BottomSheetPreenter(Lms_AW_BottomSheetContract.View view, String program_json, String course_json) {
        this.view = view;
        this.program_json = program_json;
        this.course_json = course_json;
    }


    @Override
    public void onStateChanged(int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN){
            CreatrixCampusLocalContext.getInstance().setCourseID(null);
            view.dismissFragment();
        }
    }

    @Override
    public String getCourseID() {
        CourseInfo course = new Gson().fromJson(course_json, CourseInfo.class);
        return course.getId();
    }
}
