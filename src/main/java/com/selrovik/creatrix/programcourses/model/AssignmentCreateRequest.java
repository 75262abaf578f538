/*
 * Wraps one AssignmentCreate under the field examallocation.
 */
package com.selrovik.creatrix.programcourses.model;

public class AssignmentCreateRequest {
    private AssignmentCreate examallocation;

    public AssignmentCreate getExamallocation() {
        return examallocation;
    }

    public void setExamallocation(AssignmentCreate examallocation) {
        this.examallocation = examallocation;
    }

    /**
     * Embeds the nested object's own toString, or the word null when none is set.
     */
    @Override
    public String toString() {
        return "AssignmentCreateRequest [examallocation = " + examallocation + "]";
    }
}
