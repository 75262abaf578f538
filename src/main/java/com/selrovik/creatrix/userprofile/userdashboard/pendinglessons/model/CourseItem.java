/*
 * Gson model for one course row inside a program of the pending-lessons reply. Every field,
 * including the due date and the completion value, is kept as the raw JSON string with no parsing
 * or checking. Any conversion happens wherever the getters are read.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model;

import com.google.gson.annotations.SerializedName;

public class CourseItem{

	@SerializedName("c_course_name")
	private String cCourseName;

	@SerializedName("c_course_id")
	private String cCourseId;

	@SerializedName("c_course_code")
	private String cCourseCode;

	@SerializedName("c_semester")
	private String cSemester;

	@SerializedName("c_topic_id")
	private String cTopicId;

	/**
	 * Stored exactly as sent, and no date format is enforced here.
	 */
	@SerializedName("c_duedate")
	private String cDuedate;

	/**
	 * Kept as a string rather than a boolean, so callers must compare its text themselves.
	 */
	@SerializedName("c_completed")
	private String cCompleted;

	@SerializedName("c_course_section_id")
	private String cCourseSectionId;

	@SerializedName("c_topic")
	private String cTopic;

	public void setCCourseName(String cCourseName){
		this.cCourseName = cCourseName;
	}

	public String getCCourseName(){
		return cCourseName;
	}

	public void setCCourseId(String cCourseId){
		this.cCourseId = cCourseId;
	}

	public String getCCourseId(){
		return cCourseId;
	}

	public void setCCourseCode(String cCourseCode){
		this.cCourseCode = cCourseCode;
	}

	public String getCCourseCode(){
		return cCourseCode;
	}

	public void setCSemester(String cSemester){
		this.cSemester = cSemester;
	}

	public String getCSemester(){
		return cSemester;
	}

	public void setCTopicId(String cTopicId){
		this.cTopicId = cTopicId;
	}

	public String getCTopicId(){
		return cTopicId;
	}

	public void setCDuedate(String cDuedate){
		this.cDuedate = cDuedate;
	}

	public String getCDuedate(){
		return cDuedate;
	}

	public void setCCompleted(String cCompleted){
		this.cCompleted = cCompleted;
	}

	public String getCCompleted(){
		return cCompleted;
	}

	public void setCCourseSectionId(String cCourseSectionId){
		this.cCourseSectionId = cCourseSectionId;
	}

	public String getCCourseSectionId(){
		return cCourseSectionId;
	}

	public void setCTopic(String cTopic){
		this.cTopic = cTopic;
	}

	public String getCTopic(){
		return cTopic;
	}
}
