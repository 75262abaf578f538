/*
 * Answer of the exam allocation call: the allocation generated for a schedule.
 */
package com.selrovik.creatrix.calendar.model;

public class AllocationResponse {

    private ExamAllocation examallocation;

    public ExamAllocation getExamAllocation() {
        return examallocation;
    }

    public static class ExamAllocation {
        private String id;

        public String getId() {
            return id;
        }
    }
}
