/*
 * Realm object grouping five screen configurations for the course area: course list, course
 * detail, profiles list, syllabus list and assessment list. Each is a BaseConfiguration link that
 * stays null until set.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import io.realm.RealmObject;

public class CourseModule extends RealmObject {
    private BaseConfiguration coursesList;
    private BaseConfiguration coursesDetail;
    private BaseConfiguration profilesList;
    private BaseConfiguration syllabusList;
    private BaseConfiguration assesmentList;

    /**
     * Public no-argument constructor required by Realm.
     */
    public CourseModule(){}

    public BaseConfiguration getCoursesList() {
        return coursesList;
    }

    public void setCoursesList(BaseConfiguration coursesList) {
        this.coursesList = coursesList;
    }

    public BaseConfiguration getCoursesDetail() {
        return coursesDetail;
    }

    public void setCoursesDetail(BaseConfiguration coursesDetail) {
        this.coursesDetail = coursesDetail;
    }

    /**
     * Unlike the first two pairs, these accessors keep the field's lowercase initial after get and
     * set, so callers must use exactly these names.
     */
    public BaseConfiguration getprofilesList() {
        return profilesList;
    }

    public void setprofilesList(BaseConfiguration profilesList) {
        this.profilesList = profilesList;
    }

    public BaseConfiguration getsyllabusList() {
        return syllabusList;
    }

    public void setsyllabusList(BaseConfiguration syllabusList) {
        this.syllabusList = syllabusList;
    }

    public BaseConfiguration getassesmentList() {
        return assesmentList;
    }

    public void setassesmentList(BaseConfiguration assesmentList) {
        this.assesmentList = assesmentList;
    }
}
