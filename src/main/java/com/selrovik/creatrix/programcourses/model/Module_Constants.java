/*
 * Holds two string keys for course image transition extras; only their exact values matter.
 */
package com.selrovik.creatrix.programcourses.model;

public class Module_Constants {
    public static final String EXTRA_COURSE_IMAGE_TRANSITION_NAME = "EXTRA_ANIMAL_IMAGE_TRANSITION_@_NAME";
    public static final String EXTRA_COURSE_IMAGE_TRANSITION_NAME_POS = "EXTRA_COURSE_IMAGE_TRANSITION_NAME_POS@_NAME";
}
