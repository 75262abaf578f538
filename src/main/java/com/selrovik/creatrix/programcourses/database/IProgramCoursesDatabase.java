/*
 * Declares the local store for program and course data: programs, courses per program, and
 * assignments, resources and syllabus entries per course. Each kind is written by an insert method
 * that takes a list. Most kinds are read back by a getter keyed on a program or course id, while
 * getStudnetAssignments takes no id.
 */
package com.selrovik.creatrix.programcourses.database;

import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.model.Syllabus;

import java.util.List;

public interface IProgramCoursesDatabase {
    void insertAssignments(List<Assignment> assignmentList);

    List<Assignment> getAssignments(String courseId);

    void insertPrograms(List<ProgramInfo> data);

    List<ProgramInfo> getPrograms();


    void insertCourses(List<CourseInfo> data);

    List<CourseInfo> getCourses(String programId);

    void insertResources(List<CourseResource> data);

    List<CourseResource> getResources(String courseId);

    void insertSyllabus(List<Syllabus> data);

    List<Syllabus> getSyllabus(String courseId);

    List<Assignment> getStudnetAssignments();

}
