package com.selrovik.creatrix.programcourses.model;

/**
 * Enum to represent resource type (VIDEO or DOC or QUIZ).
 */

public enum ResoruceType {
    VIDEO,
    DOC,
    QUIZ
}
