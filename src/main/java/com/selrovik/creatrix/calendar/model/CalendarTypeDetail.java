/*
 * Realm model attached to a CalendarEvent as its type details, holding program section, faculty,
 * schedule, institution and course section ids plus a reschedule status and an attendance type.
 * All seven values are stored as strings with no parsing or checking. Each public getter and
 * setter forwards to its realmGet$ or realmSet$ accessor, so a subclass overriding that accessor
 * pair changes how every getter and setter reads and writes.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CalendarTypeDetail extends RealmObject
		implements com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxyInterface {

	/**
	 * The ids are kept as strings, so comparisons between them are text comparisons, not numeric
	 * ones.
	 */
	private String ProgramSectionId;
	private String FacultyId;
	private String ScheduleId;
	private String InstitutionId;
	/**
	 * RescheduleStatus and AttendanceType are free-form strings, and nothing here limits them to a
	 * fixed set of values.
	 */
	private String RescheduleStatus;
	private String AttendanceType;
	private String CourseSectionId;

	/**
	 * Constructor
	 */
	public CalendarTypeDetail() {
		// Proxy instances get their object context injected, while a plain instance starts with
		// every field null.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getProgramSectionId() {
		return realmGet$ProgramSectionId();
	}

	public void setProgramSectionId(String programSectionId) {
		realmSet$ProgramSectionId(programSectionId);
	}

	public String getFacultyId() {
		return realmGet$FacultyId();
	}

	public void setFacultyId(String facultyId) {
		realmSet$FacultyId(facultyId);
	}

	public String getScheduleId() {
		return realmGet$ScheduleId();
	}

	public void setScheduleId(String scheduleId) {
		realmSet$ScheduleId(scheduleId);
	}

	public String getInstitutionId() {
		return realmGet$InstitutionId();
	}

	public void setInstitutionId(String institutionId) {
		realmSet$InstitutionId(institutionId);
	}

	public String getRescheduleStatus() {
		return realmGet$RescheduleStatus();
	}

	public void setRescheduleStatus(String rescheduleStatus) {
		realmSet$RescheduleStatus(rescheduleStatus);
	}

	public String getAttendanceType() {
		return realmGet$AttendanceType();
	}

	public void setAttendanceType(String attendanceType) {
		realmSet$AttendanceType(attendanceType);
	}

	public String getCourseSectionId() {
		return realmGet$CourseSectionId();
	}

	public void setCourseSectionId(String courseSectionId) {
		realmSet$CourseSectionId(courseSectionId);
	}

	@Override
	public String realmGet$AttendanceType() {
		return AttendanceType;
	}

	@Override
	public String realmGet$CourseSectionId() {
		return CourseSectionId;
	}

	@Override
	public String realmGet$FacultyId() {
		return FacultyId;
	}

	@Override
	public String realmGet$InstitutionId() {
		return InstitutionId;
	}

	@Override
	public String realmGet$ProgramSectionId() {
		return ProgramSectionId;
	}

	@Override
	public String realmGet$RescheduleStatus() {
		return RescheduleStatus;
	}

	@Override
	public String realmGet$ScheduleId() {
		return ScheduleId;
	}

	@Override
	public void realmSet$AttendanceType(String attendanceType) {
		AttendanceType = attendanceType;
	}

	@Override
	public void realmSet$CourseSectionId(String courseSectionId) {
		CourseSectionId = courseSectionId;
	}

	@Override
	public void realmSet$FacultyId(String facultyId) {
		FacultyId = facultyId;
	}

	@Override
	public void realmSet$InstitutionId(String institutionId) {
		InstitutionId = institutionId;
	}

	@Override
	public void realmSet$ProgramSectionId(String programSectionId) {
		ProgramSectionId = programSectionId;
	}

	@Override
	public void realmSet$RescheduleStatus(String rescheduleStatus) {
		RescheduleStatus = rescheduleStatus;
	}

	@Override
	public void realmSet$ScheduleId(String scheduleId) {
		ScheduleId = scheduleId;
	}

}
