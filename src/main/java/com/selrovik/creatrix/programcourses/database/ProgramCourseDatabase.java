/*
 * Implements the program and course store on Realm's default configuration. Every method opens its
 * own Realm instance, runs one write transaction or one query, and closes the instance before
 * returning, so no Realm instance outlives a call. Writes upsert a whole list. Reads filter on a
 * string field and return detached copies, which callers can keep after the instance is closed.
 */
package com.selrovik.creatrix.programcourses.database;

import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.model.Syllabus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ProgramCourseDatabase implements IProgramCoursesDatabase {
    /**
     * These are Realm field names used in equalTo queries. They must match the field names in the
     * model classes, or Realm rejects the query at runtime.
     */
    private static final String C_COURSE_ID = "c_course_id";
    private static final String C_PROGRAM_ID = "c_program_id";

    @Override
    public void insertAssignments(List<Assignment> assignmentList) {
        // insertOrUpdate writes the objects without returning managed copies. For classes with a
        // primary key, an object whose key is already stored replaces the stored one.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.insertOrUpdate(assignmentList);
        realm.commitTransaction();
        // Each call obtains a reference-counted instance, so closing it right after the commit
        // releases that reference; leaving it open would keep the Realm's resources held.
        realm.close();
    }

    @Override
    public List<Assignment> getAssignments(String courseId) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<Assignment> results = realm
                .where(Assignment.class)
                .equalTo(C_COURSE_ID,courseId)
                .findAll();
        // copyFromRealm detaches the results into plain objects, because the RealmResults become
        // unusable once the instance is closed on the next line. A course with no stored
        // assignments yields an empty list.
        List<Assignment> copy = results != null ? realm.copyFromRealm(results) :null;
        realm.close();
        return copy;
    }

    @Override
    public void insertPrograms(List<ProgramInfo> data) {
        // This uses the same open, transaction, close sequence as insertAssignments, so the whole
        // list commits together.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<ProgramInfo> getPrograms() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<ProgramInfo> results = realm
                .where(ProgramInfo.class)
                .findAll();
        List<ProgramInfo> copy = results != null ? realm.copyFromRealm(results) :null;
        realm.close();
        return copy;
    }



    @Override
    public void insertCourses(List<CourseInfo> data) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<CourseInfo> getCourses(String programId) {
        // Courses are matched on c_program_id with Realm's default case-sensitive string equality.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<CourseInfo> results = realm
                .where(CourseInfo.class)
                .equalTo(C_PROGRAM_ID,programId)
                .findAll();
        List<CourseInfo> copy = results != null ? realm.copyFromRealm(results) :null;
        realm.close();
        return copy;
    }



    @Override
    public void insertResources(List<CourseResource> data) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<CourseResource> getResources(String courseId) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<CourseResource> results = realm
                .where(CourseResource.class)
                .equalTo(C_COURSE_ID,courseId)
                .findAll();
        List<CourseResource> copy = results != null ? realm.copyFromRealm(results) :null;
        realm.close();
        return copy;
    }

    @Override
    public void insertSyllabus(List<Syllabus> data) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<Syllabus> getSyllabus(String courseId) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<Syllabus> results = realm
                .where(Syllabus.class)
                .equalTo(C_COURSE_ID,courseId)
                .findAll();
        List<Syllabus> copy = results != null ? realm.copyFromRealm(results) :null;
        realm.close();
        return copy;
    }

    /**
     * Unlike getAssignments, this applies no course filter and returns every stored assignment.
     */
    @Override
    public List<Assignment> getStudnetAssignments() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<Assignment> results = realm
                .where(Assignment.class)
                .findAll();
        List<Assignment> copy = results != null ? realm.copyFromRealm(results) :null;
        realm.close();
        return copy;
    }

}
