/*
 * Lowercase role names kept as plain string constants; COLLEGE_ADMIN is the only value containing
 * a space, which matters for exact string comparisons.
 */
package com.selrovik.creatrix.support.apputility;

public class Roles {

	public static final String STUDENT = "student";
	public static final String FACULTY = "faculty";
	public static final String HOD = "hod";
	public static final String PRINCIPAL = "principal";
	public static final String MANAGEMENT = "management";
	public static final String ADMIN = "admin";
	public static final String LIBRARIAN = "librarian";
	public static final String APPLICANT = "applicant";
	public static final String COLLEGE_ADMIN = "college admin";

}
