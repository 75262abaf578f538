/*
 * Routes each per-model Realm operation to the proxy class of one of 39 fixed model classes. Each
 * method takes a model Class, or works it out from an object by going from a proxy instance to its
 * superclass. It then walks an if/else chain of exact equals tests and calls the static method of
 * the same name on that model's proxy, casting the result back to the requested type. The class
 * set, the schema map and every chain list the same classes in the same order, and a class with no
 * branch ends in the exception from getMissingProxyClassException. Only newInstance touches shared
 * state: it fills BaseRealm's object context around proxy construction and then clears it.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class AppRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 39 model classes this mediator knows about and is what getModelClasses hands out.
     * The final modifier means it is assigned exactly once, at the end of the static initializer.
     * Its members should be exactly the classes that appear in every if/else chain below. A class
     * listed here but absent from one chain is still rejected by that method, with the exception
     * from getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Presized to 39, the number of classes added below. HashSet passes the hint to its
        // backing HashMap, which rounds 39 up to a table of 64 buckets. With the default load
        // factor of 0.75, that table resizes only past 48 entries, so all 39 adds fit without a
        // rehash. If models are added, raise the hint with them. A stale hint only costs a resize
        // and has no effect on which classes end up in the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(39);
        // HashSet keeps no insertion order, so the order of these add calls does not decide the
        // order callers see when they iterate the set. Here it simply follows the branch order
        // used in each chain below, which makes it easy to compare the lists line by line. Adding
        // the same class twice would leave the size unchanged at one entry for that class, so the
        // set would then hold fewer classes than the chains test.
        modelClasses.add(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class);
        modelClasses.add(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.ProgramTopic.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarData.class);
        modelClasses.add(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class);
        modelClasses.add(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class);
        modelClasses.add(com.selrovik.creatrix.message.model.Attachment.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.ProgramInfo.class);
        modelClasses.add(com.selrovik.creatrix.message.model.MessagesModel.class);
        modelClasses.add(com.selrovik.creatrix.library.model.BookModel.class);
        modelClasses.add(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.Student.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.LessonPlan.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.Unit.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.EventsType.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.Assignment.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        modelClasses.add(com.selrovik.creatrix.library.model.CatalogDepartments.class);
        modelClasses.add(com.selrovik.creatrix.message.model.ContactsResponse_ex.class);
        modelClasses.add(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class);
        modelClasses.add(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.ProgramModel.class);
        modelClasses.add(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class);
        modelClasses.add(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class);
        modelClasses.add(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarEvent.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.CourseInfo.class);
        modelClasses.add(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class);
        modelClasses.add(com.selrovik.creatrix.message.model.ContactsModel.class);
        modelClasses.add(com.selrovik.creatrix.message.model.MessageLabel.class);
        modelClasses.add(com.selrovik.creatrix.programcourses.model.Syllabus.class);
        modelClasses.add(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class);
        modelClasses.add(com.selrovik.creatrix.calendar.model.CalendarWrap.class);
        // Wraps the filled set in an unmodifiable view and publishes only the view. The local
        // modelClasses reference goes out of scope when the static block ends, so no code keeps a
        // handle to the mutable set. Any add, remove or clear through MODEL_CLASSES throws
        // UnsupportedOperationException. The field is assigned last, so if any add above threw,
        // the class would fail to initialize and the field would never hold a partly filled set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema of every model, keyed by model class, by asking each proxy for
     * its OsObjectSchemaInfo. Unlike the dispatch methods, it takes no class argument and does not
     * call checkClass. It simply visits all 39 classes in the same fixed order as the set. The
     * keys of the returned map should equal MODEL_CLASSES exactly, because both describe the same
     * module. A class present in one and absent from the other would have a schema without a
     * listed class, or a listed class without a schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized to 39 like the class set. HashMap rounds the hint up to 64 buckets and resizes
        // only after 48 entries at the default 0.75 load factor, so the 39 puts below never
        // trigger a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(39);
        // Each put pairs a model class with the static getExpectedObjectSchemaInfo of the proxy
        // named after that same class. Only this line ties the two together, so a key and a proxy
        // that named different models would attach the wrong schema without any error here.
        // Calling a static method of a proxy for the first time also runs that proxy class's
        // static initialization, so the first call to this method may initialize all 39 proxy
        // classes.
        infoMap.put(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class, io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class, io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.ProgramTopic.class, io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class, io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarData.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class, io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class, io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.message.model.Attachment.class, io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.ProgramInfo.class, io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.message.model.MessagesModel.class, io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.library.model.BookModel.class, io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class, io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.Student.class, io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class, io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.LessonPlan.class, io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.Unit.class, io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.EventsType.class, io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.Assignment.class, io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.CourseResource.class, io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.library.model.CatalogDepartments.class, io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.message.model.ContactsResponse_ex.class, io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class, io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class, io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.ProgramModel.class, io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class, io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class, io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class, io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarEvent.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.CourseInfo.class, io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class, io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.message.model.ContactsModel.class, io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.message.model.MessageLabel.class, io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.programcourses.model.Syllabus.class, io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class, io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.getExpectedObjectSchemaInfo());
        // Last of the 39 puts. The keys are distinct Class objects, so the map ends with 39
        // entries, one per model. A repeated key would overwrite the earlier entry without any
        // error and leave 38.
        infoMap.put(com.selrovik.creatrix.calendar.model.CalendarWrap.class, io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.getExpectedObjectSchemaInfo());
        // Returns a new map on every call, so a caller may add or remove entries without affecting
        // later calls or the static class set. The cost is asking all 39 proxies for their schema
        // info again on each call.
        return infoMap;
    }

    /**
     * Creates the ColumnInfo for one model class by handing the given OsSchemaInfo to that class's
     * proxy. The proxy receives the whole schemaInfo object, and this method adds nothing except
     * the choice of proxy. No path in this method returns null on its own. Every branch returns
     * the proxy's result, and a class with no branch ends in the exception from
     * getMissingProxyClassException.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the inherited checkClass before any comparison, so whatever it rejects never
        // reaches the chain. If checkClass let a null clazz through, the chain would still fail
        // here, with a NullPointerException at the first equals call.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects compares identity, not
        // isAssignableFrom. A subclass of ConfigResponse would therefore skip this branch and
        // every other one, and end in the exception. Branches are tested top to bottom, so
        // ConfigResponse is found after one comparison, while CalendarWrap at the end costs 39.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            return io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            return io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            return io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            return io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            return io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            return io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            return io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            return io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            return io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            return io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            return io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            return io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            return io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            return io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            return io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            return io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            return io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            return io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            return io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            return io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            return io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only by a class that equals none of the 39 branches.
            // getMissingProxyClassException supplies the exception object and this line throws it,
            // so every call either returns a proxy's result or throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name string for a model class, chosen by the same 39-branch chain and guarded by
     * the same checkClass as createColumnInfo. The strings are literal constants, not calls to
     * clazz.getSimpleName(). Renaming a model class therefore leaves the old string here until the
     * matching branch is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each literal equals the simple name of the class it is paired with. ConfigResponse, for
        // example, sits in a nested existing_models package, but only the last segment of its name
        // is returned. Two models in different packages with the same simple name would produce
        // the same string here.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            return "ConfigResponse";
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            return "ProgramsModule";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            return "ProgramTopic";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            return "LessonPlanDetail";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            return "CalendarData";
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            return "ExamAnswerOffline";
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            return "ExamOfflineStates";
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            return "Attachment";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            return "CalendarTypeDetail";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            return "ProgramInfo";
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            return "MessagesModel";
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            return "BookModel";
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            return "ExamAnswerPostOffline";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            return "Student";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            return "EventsTypeListResponse";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            return "LessonPlan";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            return "Unit";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            return "EventsType";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            return "Assignment";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            return "CourseResource";
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            return "CatalogDepartments";
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            // The underscore in ContactsResponse_ex is part of the returned name. Nothing in this
            // method changes case or strips characters, so the string is exactly what the branch
            // spells.
            return "ContactsResponse_ex";
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            return "QuizAnswerPostOffline";
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            return "CourseModule";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            return "ProgramModel";
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            return "AnswerOffline";
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            return "MenuChildren";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            return "CalendarSharedWith";
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            return "BaseConfiguration";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            return "CalendarEvent";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            return "CalendarEventsResponse";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            return "CourseInfo";
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            return "MenuParent";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            return "CalendarCreatedBy";
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            return "ContactsModel";
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            return "MessageLabel";
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            return "Syllabus";
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            return "QuizOfflineStates";
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            return "CalendarWrap";
        } else {
            // Same fallback as the other chains: a class with no branch gets the exception instead
            // of a null or empty name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object that stands for one row of a model's table. Before construction, it
     * loads BaseRealm's shared object context with the realm, row, column info, default-value flag
     * and excluded fields. Afterwards it always clears that context, even when the class is
     * rejected or construction throws. Each proxy is thus created while the context holds this
     * call's values. The caller gets back the proxy, typed as the requested class E through
     * clazz.cast.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Fetched before the try block, so the finally block always has a context object to clear.
        // If this lookup failed, nothing would have been set yet and there would be nothing to
        // undo.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled first, so the proxy constructed below is created while this
            // realm, row and column info are in place. baseRealm arrives as Object, and the cast
            // to BaseRealm happens inside the try block. A wrong type therefore raises
            // ClassCastException and still reaches the clear in finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set but inside the try block. A class it
            // rejects still leaves through the finally block, so the context is cleared even
            // though no proxy was built.
            checkClass(clazz);

            // Each branch calls the proxy's no-argument constructor and passes the new object
            // through clazz.cast. The cast checks at run time that the object is an instance of
            // the requested class. Each proxy sits in the branch of the model it is named after,
            // so the cast passes whenever that pairing is correct.
            if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
                return clazz.cast(new io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy());
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
                // CalendarWrap is the 39th branch, so a request for it makes 39 equals calls
                // before the proxy is constructed. The cost of finding a class grows with its
                // position in the chain, and the same holds in every method below.
                return clazz.cast(new io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy());
            } else {
                // This throw happens inside the try block, so the finally block clears the context
                // before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The clear runs in finally, on every exit path, whether by normal return or by
            // exception. The next newInstance call, or any other code reading the same context,
            // therefore never sees this call's realm, row, column info or excluded fields.
            objectContext.clear();
        }
    }

    /**
     * Hands out the same unmodifiable set on every call. Nothing is copied, and callers cannot
     * change the set through the view.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates an existing one when update is true, by passing
     * it to its model's proxy together with the caller's cache map. The method does not call
     * checkClass. The class comes from the object itself, and anything outside the 39 known
     * classes ends in the exception. The proxy's result is checked against that class by
     * clazz.cast and returned as E.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Works out the model class from the object. A managed object is a proxy instance: it
        // implements RealmObjectProxy and its superclass is the model, so getSuperclass gives the
        // model. An unmanaged object is a model instance and is used as it is. For example, a Unit
        // read from a realm is a Unit proxy whose superclass is Unit, and new Unit() is already a
        // Unit, so both reach the Unit branch. A null obj fails with NullPointerException at
        // getClass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The downcast of obj to the model type cannot fail here, because the branch was chosen
        // from obj's own class or its direct superclass. clazz.cast then checks the proxy's return
        // value against that same class before handing it back.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramTopic) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarData) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.exam.data.model.ExamOfflineStates) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.message.model.Attachment) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarTypeDetail) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramInfo) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.message.model.MessagesModel) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.library.model.BookModel) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Student) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.EventsTypeListResponse) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.LessonPlan) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Unit) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.EventsType) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Assignment) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.CourseResource) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.library.model.CatalogDepartments) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.message.model.ContactsResponse_ex) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.CourseModule) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramModel) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.AnswerOffline) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarSharedWith) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarEvent) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarEventsResponse) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.CourseInfo) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuParent) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarCreatedBy) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.message.model.ContactsModel) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.message.model.MessageLabel) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Syllabus) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.QuizOfflineStates) obj, update, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.copyOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarWrap) obj, update, cache));
        } else {
            // An object whose class, or whose superclass if it is a proxy, is none of the 39
            // models ends here after every comparison has failed. No proxy was called, so nothing
            // was copied or updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through its model's proxy and returns nothing. The caller
     * supplies the cache map and it is passed on unchanged, so a caller that writes several
     * objects in turn can share one map across the calls. Like copyOrUpdate, this method skips
     * checkClass and works out the class from the object.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class recovery as in copyOrUpdate: a proxy instance maps to its superclass,
        // anything else to its own class. The cast to Class<RealmModel> is unchecked, and nothing
        // verifies it at this point. A wrong class would only show up as a failed match in the
        // chain below.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Branches differ only in which proxy's insert is called and which model type the object
        // is cast to. The realm and cache arguments pass through untouched.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.ProgramTopic) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarData) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insert(realm, (com.selrovik.creatrix.exam.data.model.ExamOfflineStates) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.Attachment) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarTypeDetail) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.ProgramInfo) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.MessagesModel) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.insert(realm, (com.selrovik.creatrix.library.model.BookModel) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Student) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.EventsTypeListResponse) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.LessonPlan) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Unit) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.EventsType) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Assignment) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.CourseResource) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insert(realm, (com.selrovik.creatrix.library.model.CatalogDepartments) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.ContactsResponse_ex) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.CourseModule) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.ProgramModel) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.quiz.data.model.AnswerOffline) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarSharedWith) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarEvent) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarEventsResponse) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.CourseInfo) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuParent) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarCreatedBy) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.ContactsModel) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.MessageLabel) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Syllabus) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insert(realm, (com.selrovik.creatrix.quiz.data.model.QuizOfflineStates) object, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarWrap) object, cache);
        } else {
            // Reached for any class with no branch. At that point no proxy has been called, so
            // nothing has been written for this object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection after a single routing decision. The class of the first element
     * picks the proxy. That proxy's single-object insert handles the first element, and the same
     * proxy's iterator-based insert receives the rest. Both calls share one cache map created
     * here, so the caller does not supply one. Later elements are never routed on their own, so
     * the collection is expected to hold objects of one model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. After next() below takes the first element, the same
        // iterator, now at the second element, is what the proxy receives for the rest. No element
        // is passed twice, and none is skipped by this method.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created fresh for each call and sized to the collection, so each batch
        // starts with an empty map. The size is a capacity hint, not a limit. For example, 100
        // objects give HashMap(100), which rounds up to 128 buckets and grows once more than 96
        // entries are stored.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class check, no proxy call and no exception.
        // The new cache map is simply discarded.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
    
            // The first element is routed exactly as in the single-object insert, with clazz taken
            // from it. Because the class recovery above maps a managed first element to its model,
            // a collection that starts with a managed Unit routes the same way as one that starts
            // with new Unit().
            if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.ProgramTopic) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarData) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
                io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
                io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insert(realm, (com.selrovik.creatrix.exam.data.model.ExamOfflineStates) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
                io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.Attachment) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarTypeDetail) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.ProgramInfo) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
                io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.MessagesModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
                io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.insert(realm, (com.selrovik.creatrix.library.model.BookModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
                io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Student) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.EventsTypeListResponse) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.LessonPlan) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Unit) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.EventsType) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Assignment) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.CourseResource) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
                io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insert(realm, (com.selrovik.creatrix.library.model.CatalogDepartments) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
                io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.ContactsResponse_ex) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
                io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.CourseModule) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.ProgramModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
                io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, (com.selrovik.creatrix.quiz.data.model.AnswerOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarSharedWith) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarEvent) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarEventsResponse) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.CourseInfo) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insert(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuParent) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarCreatedBy) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
                io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.ContactsModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
                io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insert(realm, (com.selrovik.creatrix.message.model.MessageLabel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insert(realm, (com.selrovik.creatrix.programcourses.model.Syllabus) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
                io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insert(realm, (com.selrovik.creatrix.quiz.data.model.QuizOfflineStates) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insert(realm, (com.selrovik.creatrix.calendar.model.CalendarWrap) object, cache);
            } else {
                // If the first element's class is unknown, the exception leaves before the
                // iterator is read again. No element of the collection has been written at that
                // point.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this test is false, and the method ends after the
            // single insert above. Otherwise all remaining elements go to the proxy in one call.
            if (iterator.hasNext()) {
                // The clazz from the first element is reused, and later elements are not examined
                // here. With three Unit objects, the first goes to the Unit proxy's insert(realm,
                // object, cache). The iterator, still holding the other two, goes to the Unit
                // proxy's insert(realm, iterator, cache). Both calls share the one cache.
                if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
                    io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
                    io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
                    io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
                    io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
                    io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
                    io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
                    io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
                    io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
                    io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
                    io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
                    io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
                    io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
                    io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insertOrUpdate. It uses the same class recovery and the same 39-branch routing
     * as insert, but calls each proxy's insertOrUpdate instead of insert. The caller's cache is
     * passed straight through, and checkClass is not called.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A proxy instance maps to its superclass, anything else to its own class. A null obj
        // throws NullPointerException here, before any branch is tested.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Branch order and membership match insert exactly, and only the proxy method name
        // differs. A class added to one chain but not the other could be inserted but not
        // upserted, or the reverse, and the second operation would end in the exception.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramTopic) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarData) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.exam.data.model.ExamOfflineStates) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.Attachment) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarTypeDetail) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramInfo) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.MessagesModel) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.library.model.BookModel) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Student) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.EventsTypeListResponse) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.LessonPlan) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Unit) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.EventsType) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Assignment) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.CourseResource) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.library.model.CatalogDepartments) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.ContactsResponse_ex) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.CourseModule) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramModel) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.AnswerOffline) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarSharedWith) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarEvent) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarEventsResponse) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.CourseInfo) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuParent) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarCreatedBy) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.ContactsModel) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.MessageLabel) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Syllabus) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.QuizOfflineStates) obj, cache);
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarWrap) obj, cache);
        } else {
            // Fallback for a class with no branch. It throws before any proxy sees the object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, built the same way as the collection insert. The first
     * element decides the proxy, the rest go through the iterator, and one cache created here is
     * shared by both calls. As with insert, the collection is expected to hold one model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is read once for the first element and then handed on, so the proxy
        // continues from the second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh cache for each call means two separate insertOrUpdate calls never share entries.
        // Within one call, the first element and the rest do share them.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and raises no error.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
    
            // Dispatch for the first element mirrors the single-object insertOrUpdate, but passes
            // the cache created in this method rather than one from a caller.
            if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramTopic) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarData) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
                io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
                io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.exam.data.model.ExamOfflineStates) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
                io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.Attachment) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarTypeDetail) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramInfo) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
                io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.MessagesModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
                io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.library.model.BookModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
                io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Student) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.EventsTypeListResponse) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.LessonPlan) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Unit) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.EventsType) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Assignment) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.CourseResource) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
                io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.library.model.CatalogDepartments) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
                io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.ContactsResponse_ex) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
                io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.CourseModule) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.ProgramModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
                io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.AnswerOffline) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarSharedWith) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarEvent) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarEventsResponse) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.CourseInfo) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
                io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.main.modules.dashboard.model.MenuParent) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarCreatedBy) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
                io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.ContactsModel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
                io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.message.model.MessageLabel) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
                io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.programcourses.model.Syllabus) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
                io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.quiz.data.model.QuizOfflineStates) object, cache);
            } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
                io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insertOrUpdate(realm, (com.selrovik.creatrix.calendar.model.CalendarWrap) object, cache);
            } else {
                // An unknown first element stops the call before anything has been written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection had exactly one element.
            if (iterator.hasNext()) {
                // Elements after the first are not routed one by one: all of them go to the first
                // element's proxy. For example, with two LessonPlan objects, the first goes to the
                // LessonPlan proxy's insertOrUpdate(realm, object, cache). The iterator, holding
                // the second, goes to insertOrUpdate(realm, iterator, cache).
                if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
                    io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
                    io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
                    io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
                    io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
                    io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
                    io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
                    io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
                    io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
                    io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
                    io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
                    io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
                    io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
                    io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
                    io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
                    io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
                    io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object from a JSONObject, or updates one when update is true, through the proxy
     * of the requested class. The class comes from the caller, not from the JSON data, and
     * checkClass runs on it first. A JSONException raised while the proxy reads json propagates to
     * the caller unchanged, because this method catches nothing.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {

        // checkClass guards the chain, as in createColumnInfo. If a null clazz got past it, the
        // call would still fail at the first equals.
        checkClass(clazz);

        // json and update go to the proxy unchanged. The proxy's result is checked by clazz.cast
        // against the requested class before it is returned as E.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A well-formed payload does not help a class with no branch: the call throws before
            // json is read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object by reading from an android.util.JsonReader through the proxy of the
     * requested class. The reader belongs to the caller, and the proxy reads tokens starting at
     * its current position. Where the reader stands after return therefore depends on what the
     * proxy consumed. An IOException from reading propagates, and nothing here catches it or
     * closes the reader.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {

        // checkClass comes first, and the reader is not passed to it. A rejected class therefore
        // leaves the reader where the caller left it.
        checkClass(clazz);

        // Unlike createOrUpdateUsingJsonObject, there is no update flag. Only realm and reader are
        // passed on, and the result goes through the same clazz.cast check.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            return clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Throwing here also leaves the reader untouched, since no proxy has read from it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a managed object through its model's proxy, limited by maxDepth,
     * and passes the caller's cache map to the proxy. The input must be a proxy instance. The
     * class comes from getSuperclass without the RealmObjectProxy test the write methods use. An
     * unmanaged model object would therefore resolve to its parent class, match no branch, and end
     * in the exception. A null realmObject fails with NullPointerException at getClass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();

        // Every branch passes the same literal 0 ahead of maxDepth, whatever the caller asked for,
        // while maxDepth and cache go through unchanged. The (E) cast is unchecked, which is why
        // the method carries @SuppressWarnings("unchecked"). clazz.cast still checks the copy
        // against the model class at run time.
        if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createDetachedCopy((com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createDetachedCopy((com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramTopic.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.ProgramTopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.LessonPlanDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarData.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createDetachedCopy((com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.model.ExamOfflineStates.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createDetachedCopy((com.selrovik.creatrix.exam.data.model.ExamOfflineStates) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.Attachment.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_message_model_AttachmentRealmProxy.createDetachedCopy((com.selrovik.creatrix.message.model.Attachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarTypeDetail.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarTypeDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramInfo.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.ProgramInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessagesModel.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createDetachedCopy((com.selrovik.creatrix.message.model.MessagesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.BookModel.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy.createDetachedCopy((com.selrovik.creatrix.library.model.BookModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createDetachedCopy((com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Student.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.Student) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsTypeListResponse.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.EventsTypeListResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.LessonPlan.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.LessonPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Unit.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.Unit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.EventsType.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.EventsType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Assignment.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.Assignment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseResource.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.CourseResource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.library.model.CatalogDepartments.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createDetachedCopy((com.selrovik.creatrix.library.model.CatalogDepartments) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsResponse_ex.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createDetachedCopy((com.selrovik.creatrix.message.model.ContactsResponse_ex) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createDetachedCopy((com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.CourseModule.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createDetachedCopy((com.selrovik.creatrix.main.modules.dashboard.model.CourseModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.ProgramModel.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.ProgramModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.AnswerOffline.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createDetachedCopy((com.selrovik.creatrix.quiz.data.model.AnswerOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createDetachedCopy((com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarSharedWith.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarSharedWith) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy((com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEvent.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarEventsResponse.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarEventsResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.CourseInfo.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.CourseInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.main.modules.dashboard.model.MenuParent.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createDetachedCopy((com.selrovik.creatrix.main.modules.dashboard.model.MenuParent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarCreatedBy.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarCreatedBy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.ContactsModel.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createDetachedCopy((com.selrovik.creatrix.message.model.ContactsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.message.model.MessageLabel.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createDetachedCopy((com.selrovik.creatrix.message.model.MessageLabel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.programcourses.model.Syllabus.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createDetachedCopy((com.selrovik.creatrix.programcourses.model.Syllabus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.quiz.data.model.QuizOfflineStates.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createDetachedCopy((com.selrovik.creatrix.quiz.data.model.QuizOfflineStates) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selrovik.creatrix.calendar.model.CalendarWrap.class)) {
            return (E) clazz.cast(io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createDetachedCopy((com.selrovik.creatrix.calendar.model.CalendarWrap) realmObject, 0, maxDepth, cache));
        } else {
            // Reached after all 39 comparisons fail. No proxy was called, so no copy was started
            // and this method has not touched the cache.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true on every call. The value depends on no argument, on no field and not on the
     * class set.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
