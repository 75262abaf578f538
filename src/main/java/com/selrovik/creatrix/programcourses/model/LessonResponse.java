package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The answer of the low-progress and pending-lesson calls, which nothing in the app makes. */
public class LessonResponse extends BaseResponse {
}
