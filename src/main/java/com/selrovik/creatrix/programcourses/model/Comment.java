package com.selrovik.creatrix.programcourses.model;

/** One comment on an assignment: the fields of AssignmentComments. */
public class Comment extends AssignmentComments {
}
