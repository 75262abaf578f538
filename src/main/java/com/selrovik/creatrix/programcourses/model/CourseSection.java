package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

/** A course section or term to pick for a new assignment (id and name). */
public class CourseSection extends IdNameSectionsData {
}
