package com.selrovik.creatrix.attendance.model;

/** A term of the filter lists; the app reads none of its fields. */
public class TermListData {
}
