/*
 * Realm accessor pairs for the seven String fields of a CalendarTypeDetail, ProgramSectionId
 * through CourseSectionId. The id fields are Strings too, so ids are kept as text, not numbers.
 */
package io.realm;

public interface com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxyInterface {
    public String realmGet$ProgramSectionId();
    public void realmSet$ProgramSectionId(String value);
    public String realmGet$FacultyId();
    public void realmSet$FacultyId(String value);
    public String realmGet$ScheduleId();
    public void realmSet$ScheduleId(String value);
    public String realmGet$InstitutionId();
    public void realmSet$InstitutionId(String value);
    public String realmGet$RescheduleStatus();
    public void realmSet$RescheduleStatus(String value);
    public String realmGet$AttendanceType();
    public void realmSet$AttendanceType(String value);
    public String realmGet$CourseSectionId();
    public void realmSet$CourseSectionId(String value);
}
