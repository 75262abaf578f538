package com.selrovik.creatrix.support.apputility;

/**
 * App-wide state kept in memory while the app runs: the course the user has opened, which the
 * activity wall reads to show that course's posts.
 */
public class CreatrixCampusLocalContext {

    private static CreatrixCampusLocalContext instance;

    // id of the course opened in the LMS screens, null when none is open
    private String courseID;

    private CreatrixCampusLocalContext() {

    }

    public static synchronized CreatrixCampusLocalContext getInstance() {
        if (instance == null) {
            instance = new CreatrixCampusLocalContext();
        }
        return instance;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }
}
