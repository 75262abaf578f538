package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** The students of an assignment, with their work and marks. */
public class AssignmentStudentResponse extends BaseResponse {

    private Examallocation examallocation;

    public Examallocation getExamallocation() {
        return examallocation;
    }

    public static class Examallocation {
        private List<Student> student;

        public List<Student> getStudent() {
            return student;
        }
    }
}
