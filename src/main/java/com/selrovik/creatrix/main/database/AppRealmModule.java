/*
 * Groups the app's Realm model classes, taken from its calendar, library, message, program-course,
 * quiz, exam and dashboard packages, into one Realm module. A Realm configuration can be built
 * from this module so that its database schema is made of exactly these classes. The class has no
 * body, because the annotation alone carries the list.
 */
package com.selrovik.creatrix.main.database;

import com.selrovik.creatrix.calendar.model.CalendarCreatedBy;
import com.selrovik.creatrix.calendar.model.CalendarData;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarEventsResponse;
import com.selrovik.creatrix.calendar.model.CalendarSharedWith;
import com.selrovik.creatrix.calendar.model.CalendarTypeDetail;
import com.selrovik.creatrix.calendar.model.CalendarWrap;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.calendar.model.EventsTypeListResponse;
import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline;
import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline;
import com.selrovik.creatrix.exam.data.model.ExamOfflineStates;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.CatalogDepartments;
import com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration;
import com.selrovik.creatrix.main.modules.dashboard.model.CourseModule;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule;
import com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse;
import com.selrovik.creatrix.message.model.Attachment;
import com.selrovik.creatrix.message.model.ContactsModel;
import com.selrovik.creatrix.message.model.ContactsResponse_ex;
import com.selrovik.creatrix.message.model.MessageLabel;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.programcourses.model.LessonPlan;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.model.ProgramModel;
import com.selrovik.creatrix.programcourses.model.ProgramTopic;
import com.selrovik.creatrix.programcourses.model.Student;
import com.selrovik.creatrix.programcourses.model.Syllabus;
import com.selrovik.creatrix.programcourses.model.Unit;
import com.selrovik.creatrix.quiz.data.model.AnswerOffline;
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline;
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates;

import io.realm.annotations.RealmModule;

/**
 * A Realm configuration that uses this module knows only the classes listed here. A new model
 * class must be added to this list before objects of it can be stored through that configuration.
 * Adding or removing a class, or changing a listed class's fields, changes the schema. An existing
 * database file then needs a migration or a reset before it can be opened. The order of the
 * entries does not matter.
 */
@RealmModule(classes = {
    BaseConfiguration.class,
    ConfigResponse.class,
    CourseModule.class,
    ProgramsModule.class,
    MenuChildren.class,
    MenuParent.class,
    CalendarData.class,
    CalendarEvent.class,
    CalendarEventsResponse.class,
    CalendarSharedWith.class,
    CalendarWrap.class,
    EventsTypeListResponse.class,
    EventsType.class,
    CalendarCreatedBy.class,
    CalendarTypeDetail.class,
    BookModel.class,
    CatalogDepartments.class,
    Attachment.class,
    ContactsModel.class,
    ContactsResponse_ex.class,
    MessagesModel.class,
    MessageLabel.class,
    CourseInfo.class,
    ProgramInfo.class,
    CourseResource.class,
    Assignment.class,
    LessonPlan.class,
    LessonPlanDetail.class,
    ProgramModel.class,
    ProgramTopic.class,
    Student.class,
    Syllabus.class,
    Unit.class,
    QuizOfflineStates.class,
    AnswerOffline.class,
    QuizAnswerPostOffline.class,
    ExamOfflineStates.class,
    ExamAnswerOffline.class,
    ExamAnswerPostOffline.class

})
public class AppRealmModule {
}
