package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The course sections and terms a new assignment can be given. */
public class FieldValuesResponse extends BaseResponse {

    private FieldValues fieldValues;

    public FieldValues getFieldValues() {
        return fieldValues;
    }
}
