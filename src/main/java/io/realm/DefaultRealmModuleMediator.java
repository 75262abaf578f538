/*
 * Routes per-model Realm operations for 39 model classes to static methods on each class's proxy.
 * The incoming Class is compared against a fixed if/else chain that is repeated in every method.
 * Schema setup reads the expected-schema map and per-class column info. newInstance stages realm,
 * row and column data on a shared object context, builds a proxy, then clears the context. Writes,
 * JSON imports and detached copies use the same dispatch, and a class outside the chain ends at
 * the exception from getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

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

/**
 * This class holds references for all the model classes, as well as creating the Proxy classes
 * which will be used by Realm.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Holds the 39 model classes this mediator handles, filled once when the class loads and
     * wrapped unmodifiable. getModelClasses can therefore hand the same instance to every caller,
     * and any add or remove on it throws UnsupportedOperationException. Each class listed here
     * also needs a branch in every dispatch chain below. A class present here but absent from a
     * chain reaches the missing-proxy throw in that method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet's backing HashMap rounds the requested capacity of 39 up to a 64-slot table with
        // a resize threshold of 48 (64 × 0.75). The 39 adds below therefore never trigger a
        // rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(39);
        // A HashSet keeps no insertion order, so the order of these adds means nothing to callers.
        // The dispatch chains below are ordered on their own and list the classes in this same
        // sequence.
        modelClasses.add(MessagesModel.class);
        // ContactsResponse_ex is used exactly as declared, underscore and lowercase suffix
        // included. The same spelling appears in its proxy class name and in the name literal
        // further down.
        modelClasses.add(ContactsResponse_ex.class);
        modelClasses.add(MessageLabel.class);
        modelClasses.add(ContactsModel.class);
        modelClasses.add(Attachment.class);
        // From here through ProgramInfo the classes come from the programcourses model package.
        // Each proxy name in this file embeds the full package path with underscores, so models
        // with the same simple name in different packages would still map to different proxy
        // classes.
        modelClasses.add(CourseResource.class);
        modelClasses.add(Assignment.class);
        modelClasses.add(LessonPlan.class);
        modelClasses.add(Student.class);
        modelClasses.add(ProgramModel.class);
        modelClasses.add(Syllabus.class);
        modelClasses.add(Unit.class);
        modelClasses.add(CourseInfo.class);
        modelClasses.add(ProgramTopic.class);
        modelClasses.add(LessonPlanDetail.class);
        modelClasses.add(ProgramInfo.class);
        // BookModel and CatalogDepartments are the only classes from the library model package.
        // They appear as adjacent branches in every chain.
        modelClasses.add(BookModel.class);
        modelClasses.add(CatalogDepartments.class);
        // Calendar model classes run from CalendarTypeDetail to CalendarEventsResponse, nine in
        // all. EventsType and EventsTypeListResponse are separate classes with separate entries,
        // so each needs its own branch wherever the others have one.
        modelClasses.add(CalendarTypeDetail.class);
        modelClasses.add(EventsTypeListResponse.class);
        modelClasses.add(CalendarEvent.class);
        modelClasses.add(CalendarData.class);
        modelClasses.add(CalendarWrap.class);
        modelClasses.add(EventsType.class);
        modelClasses.add(CalendarCreatedBy.class);
        modelClasses.add(CalendarSharedWith.class);
        modelClasses.add(CalendarEventsResponse.class);
        // The dashboard classes come from one package, except ConfigResponse. ConfigResponse comes
        // from the existing_models subpackage, and its proxy name carries that extra segment.
        modelClasses.add(CourseModule.class);
        modelClasses.add(MenuChildren.class);
        modelClasses.add(MenuParent.class);
        modelClasses.add(ConfigResponse.class);
        modelClasses.add(ProgramsModule.class);
        modelClasses.add(BaseConfiguration.class);
        // The quiz classes are three offline classes from quiz.data.model. The exam group below
        // mirrors them with three classes of its own.
        modelClasses.add(QuizOfflineStates.class);
        modelClasses.add(AnswerOffline.class);
        modelClasses.add(QuizAnswerPostOffline.class);
        // The two exam answer classes come from exam.data.exammodel, while ExamOfflineStates comes
        // from exam.data.model. Each proxy name follows its own package, so moving a class between
        // these packages changes the proxy name every chain must reference.
        modelClasses.add(ExamAnswerPostOffline.class);
        modelClasses.add(ExamAnswerOffline.class);
        modelClasses.add(ExamOfflineStates.class);
        // Only the unmodifiable view is published. The local modelClasses reference goes out of
        // scope when this block ends, so no code keeps a handle that could change the backing set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, one entry per model class, and returns it as a plain HashMap
     * the caller may change without affecting later calls. Each value comes from that class's
     * proxy via getExpectedObjectSchemaInfo. The key set is the same 39 classes as MODEL_CLASSES,
     * so adding a model means adding a put here as well. Otherwise that class has no expected
     * schema in the returned map.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 39 gives the same 64-slot table as the model set, so the 39 puts below
        // fit without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(39);
        // Each class is put exactly once, so no entry overwrites another. A duplicated key would
        // replace the earlier value silently rather than raise an error.
        map.put(MessagesModel.class, com_selrovik_creatrix_message_model_MessagesModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactsResponse_ex.class, com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageLabel.class, com_selrovik_creatrix_message_model_MessageLabelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactsModel.class, com_selrovik_creatrix_message_model_ContactsModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Attachment.class, com_selrovik_creatrix_message_model_AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CourseResource.class, com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Assignment.class, com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LessonPlan.class, com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Student.class, com_selrovik_creatrix_programcourses_model_StudentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProgramModel.class, com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Syllabus.class, com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Unit.class, com_selrovik_creatrix_programcourses_model_UnitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CourseInfo.class, com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProgramTopic.class, com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LessonPlanDetail.class, com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProgramInfo.class, com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BookModel.class, com_selrovik_creatrix_library_model_BookModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CatalogDepartments.class, com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarTypeDetail.class, com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventsTypeListResponse.class, com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarEvent.class, com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarData.class, com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarWrap.class, com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventsType.class, com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarCreatedBy.class, com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarSharedWith.class, com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CalendarEventsResponse.class, com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CourseModule.class, com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuChildren.class, com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuParent.class, com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConfigResponse.class, com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProgramsModule.class, com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BaseConfiguration.class, com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QuizOfflineStates.class, com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnswerOffline.class, com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QuizAnswerPostOffline.class, com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExamAnswerPostOffline.class, com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExamAnswerOffline.class, com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExamOfflineStates.class, com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.getExpectedObjectSchemaInfo());
        // Unlike MODEL_CLASSES, the map is returned unwrapped and is not cached. Two calls return
        // two independent maps with equal contents.
        return map;
    }

    /**
     * Returns the ColumnInfo for one model class by handing schemaInfo to that class's proxy.
     * Comparison uses Class.equals, so only the exact model class matches. A proxy class or a
     * subclass of a model matches nothing and falls through to the final throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison. Any exception it raises reaches the
        // caller before a proxy method is called.
        checkClass(clazz);

        // Branches are tested from the top, so MessagesModel costs one equals call and
        // ExamOfflineStates, the last branch, costs 39. Every dispatch chain in this class uses
        // this same order, which keeps them comparable line by line.
        if (clazz.equals(MessagesModel.class)) {
            // schemaInfo is passed through as given, and the proxy's result is returned directly.
            // This method adds no caching, so each call asks the proxy again.
            return com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            return com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageLabel.class)) {
            return com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContactsModel.class)) {
            return com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Attachment.class)) {
            return com_selrovik_creatrix_message_model_AttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CourseResource.class)) {
            return com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Assignment.class)) {
            return com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LessonPlan.class)) {
            return com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Student.class)) {
            return com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProgramModel.class)) {
            return com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Syllabus.class)) {
            return com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Unit.class)) {
            return com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CourseInfo.class)) {
            return com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProgramTopic.class)) {
            return com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LessonPlanDetail.class)) {
            return com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProgramInfo.class)) {
            return com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookModel.class)) {
            return com_selrovik_creatrix_library_model_BookModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CatalogDepartments.class)) {
            return com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            return com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarData.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarWrap.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventsType.class)) {
            return com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarSharedWith.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            return com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CourseModule.class)) {
            return com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuChildren.class)) {
            return com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuParent.class)) {
            return com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfigResponse.class)) {
            // ConfigResponse's proxy name includes existing_models because the class lives in that
            // subpackage. The branch still matches on ConfigResponse.class alone.
            return com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProgramsModule.class)) {
            return com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BaseConfiguration.class)) {
            return com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QuizOfflineStates.class)) {
            return com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnswerOffline.class)) {
            return com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            return com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            return com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            return com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExamOfflineStates.class)) {
            return com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception, and this throw is what
            // leaves the method. Because every other branch returns, the method has no path that
            // ends without a value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a hard-coded string equal to the simple name written in its
     * declaration. ConfigResponse, from the existing_models subpackage, maps to just
     * ConfigResponse, with no package part. The literal does not follow the class automatically,
     * so renaming a model class without updating its literal makes the two disagree.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same precondition as createColumnInfo applies: checkClass runs before the string
        // lookup, and an unlisted class that gets past it reaches the throw at the end.
        checkClass(clazz);

        if (clazz.equals(MessagesModel.class)) {
            // All 39 literals differ from each other, so no two classes report the same name. This
            // holds even though quiz and exam each have an offline-states class and an
            // answer-offline class.
            return "MessagesModel";
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            // The suffix is returned exactly as spelled in the class declaration, with the
            // underscore and lower case kept.
            return "ContactsResponse_ex";
        } else if (clazz.equals(MessageLabel.class)) {
            return "MessageLabel";
        } else if (clazz.equals(ContactsModel.class)) {
            return "ContactsModel";
        } else if (clazz.equals(Attachment.class)) {
            return "Attachment";
        } else if (clazz.equals(CourseResource.class)) {
            return "CourseResource";
        } else if (clazz.equals(Assignment.class)) {
            return "Assignment";
        } else if (clazz.equals(LessonPlan.class)) {
            return "LessonPlan";
        } else if (clazz.equals(Student.class)) {
            return "Student";
        } else if (clazz.equals(ProgramModel.class)) {
            return "ProgramModel";
        } else if (clazz.equals(Syllabus.class)) {
            return "Syllabus";
        } else if (clazz.equals(Unit.class)) {
            return "Unit";
        } else if (clazz.equals(CourseInfo.class)) {
            return "CourseInfo";
        } else if (clazz.equals(ProgramTopic.class)) {
            return "ProgramTopic";
        } else if (clazz.equals(LessonPlanDetail.class)) {
            return "LessonPlanDetail";
        } else if (clazz.equals(ProgramInfo.class)) {
            return "ProgramInfo";
        } else if (clazz.equals(BookModel.class)) {
            return "BookModel";
        } else if (clazz.equals(CatalogDepartments.class)) {
            return "CatalogDepartments";
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            return "CalendarTypeDetail";
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            return "EventsTypeListResponse";
        } else if (clazz.equals(CalendarEvent.class)) {
            return "CalendarEvent";
        } else if (clazz.equals(CalendarData.class)) {
            return "CalendarData";
        } else if (clazz.equals(CalendarWrap.class)) {
            return "CalendarWrap";
        } else if (clazz.equals(EventsType.class)) {
            return "EventsType";
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            return "CalendarCreatedBy";
        } else if (clazz.equals(CalendarSharedWith.class)) {
            return "CalendarSharedWith";
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            return "CalendarEventsResponse";
        } else if (clazz.equals(CourseModule.class)) {
            return "CourseModule";
        } else if (clazz.equals(MenuChildren.class)) {
            return "MenuChildren";
        } else if (clazz.equals(MenuParent.class)) {
            return "MenuParent";
        } else if (clazz.equals(ConfigResponse.class)) {
            return "ConfigResponse";
        } else if (clazz.equals(ProgramsModule.class)) {
            return "ProgramsModule";
        } else if (clazz.equals(BaseConfiguration.class)) {
            return "BaseConfiguration";
        } else if (clazz.equals(QuizOfflineStates.class)) {
            // QuizOfflineStates and ExamOfflineStates differ only in their prefix. Each has its
            // own branch and its own literal, so neither can be returned for the other.
            return "QuizOfflineStates";
        } else if (clazz.equals(AnswerOffline.class)) {
            return "AnswerOffline";
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            return "QuizAnswerPostOffline";
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            return "ExamAnswerPostOffline";
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            return "ExamAnswerOffline";
        } else if (clazz.equals(ExamOfflineStates.class)) {
            return "ExamOfflineStates";
        } else {
            // This is reached only by a class that matches none of the 39 branches. No name is
            // guessed for it; the method always throws instead of returning a fallback string.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy object for a row of the given model class. The proxy constructors take
     * no arguments, so the realm, row, column info, default-value flag and excluded field names
     * travel on a context object. That context is set before construction and cleared in finally.
     * Dispatch uses the requested class directly, after checkClass, and each result goes through
     * clazz.cast to the requested type.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // get() fetches the context held by BaseRealm's static objectContext field. The context is
        // emptied after each use by the finally block below, so nothing set here outlives this
        // call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any proxy is built, since the
            // constructors below receive nothing else. The cast of baseRealm to BaseRealm happens
            // inside the try, so a ClassCastException there still runs the finally block.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Because checkClass sits inside the try, the context set on the previous line is
            // cleared even when checkClass throws.
            checkClass(clazz);

            if (clazz.equals(MessagesModel.class)) {
                // Class.cast checks at runtime that the new proxy is an instance of the requested
                // class and throws ClassCastException if not. Each proxy is created under the
                // branch for its own model, so the check passes for every listed class.
                return clazz.cast(new com_selrovik_creatrix_message_model_MessagesModelRealmProxy());
            } else if (clazz.equals(ContactsResponse_ex.class)) {
                return clazz.cast(new com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy());
            } else if (clazz.equals(MessageLabel.class)) {
                return clazz.cast(new com_selrovik_creatrix_message_model_MessageLabelRealmProxy());
            } else if (clazz.equals(ContactsModel.class)) {
                return clazz.cast(new com_selrovik_creatrix_message_model_ContactsModelRealmProxy());
            } else if (clazz.equals(Attachment.class)) {
                return clazz.cast(new com_selrovik_creatrix_message_model_AttachmentRealmProxy());
            } else if (clazz.equals(CourseResource.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy());
            } else if (clazz.equals(Assignment.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy());
            } else if (clazz.equals(LessonPlan.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy());
            } else if (clazz.equals(Student.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_StudentRealmProxy());
            } else if (clazz.equals(ProgramModel.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy());
            } else if (clazz.equals(Syllabus.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy());
            } else if (clazz.equals(Unit.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_UnitRealmProxy());
            } else if (clazz.equals(CourseInfo.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy());
            } else if (clazz.equals(ProgramTopic.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy());
            } else if (clazz.equals(LessonPlanDetail.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy());
            } else if (clazz.equals(ProgramInfo.class)) {
                return clazz.cast(new com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy());
            } else if (clazz.equals(BookModel.class)) {
                return clazz.cast(new com_selrovik_creatrix_library_model_BookModelRealmProxy());
            } else if (clazz.equals(CatalogDepartments.class)) {
                return clazz.cast(new com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy());
            } else if (clazz.equals(CalendarTypeDetail.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy());
            } else if (clazz.equals(EventsTypeListResponse.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy());
            } else if (clazz.equals(CalendarEvent.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy());
            } else if (clazz.equals(CalendarData.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy());
            } else if (clazz.equals(CalendarWrap.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy());
            } else if (clazz.equals(EventsType.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy());
            } else if (clazz.equals(CalendarCreatedBy.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy());
            } else if (clazz.equals(CalendarSharedWith.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy());
            } else if (clazz.equals(CalendarEventsResponse.class)) {
                return clazz.cast(new com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy());
            } else if (clazz.equals(CourseModule.class)) {
                return clazz.cast(new com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy());
            } else if (clazz.equals(MenuChildren.class)) {
                return clazz.cast(new com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy());
            } else if (clazz.equals(MenuParent.class)) {
                return clazz.cast(new com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy());
            } else if (clazz.equals(ConfigResponse.class)) {
                return clazz.cast(new com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy());
            } else if (clazz.equals(ProgramsModule.class)) {
                return clazz.cast(new com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy());
            } else if (clazz.equals(BaseConfiguration.class)) {
                return clazz.cast(new com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy());
            } else if (clazz.equals(QuizOfflineStates.class)) {
                return clazz.cast(new com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy());
            } else if (clazz.equals(AnswerOffline.class)) {
                return clazz.cast(new com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy());
            } else if (clazz.equals(QuizAnswerPostOffline.class)) {
                return clazz.cast(new com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy());
            } else if (clazz.equals(ExamAnswerPostOffline.class)) {
                return clazz.cast(new com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy());
            } else if (clazz.equals(ExamAnswerOffline.class)) {
                return clazz.cast(new com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy());
            } else if (clazz.equals(ExamOfflineStates.class)) {
                return clazz.cast(new com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy());
            } else {
                // On this path no proxy was created, yet the context set above is still cleared by
                // the finally block.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit: a normal return, a failed checkClass, an unmatched class or a
            // failing constructor. A later newInstance call never sees realm, row or
            // excluded-field data staged for an earlier one.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Callers may iterate it as often as
     * they like, but any attempt to modify it throws.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Dispatches on the model class recovered from obj. It passes realm, the update flag and the
     * caller's cache to the matching proxy's copyOrUpdate and casts the result back to E. No
     * checkClass call precedes the chain, so an unlisted class is stopped only by the final throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // For a proxy-backed MessagesModel, obj.getClass() is the MessagesModel proxy class and
        // its superclass is MessagesModel, so this first branch matches. A plain MessagesModel is
        // not a RealmObjectProxy, so getClass() already gives MessagesModel. Because equals is
        // exact, a plain instance of a subclass of a model matches no branch.
        if (clazz.equals(MessagesModel.class)) {
            // The cast to MessagesModel is sound under this branch because clazz was derived from
            // obj's own class. update and cache are handed on unchanged, and cache is the caller's
            // own map object.
            return clazz.cast(com_selrovik_creatrix_message_model_MessagesModelRealmProxy.copyOrUpdate(realm, (MessagesModel) obj, update, cache));
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.copyOrUpdate(realm, (ContactsResponse_ex) obj, update, cache));
        } else if (clazz.equals(MessageLabel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_MessageLabelRealmProxy.copyOrUpdate(realm, (MessageLabel) obj, update, cache));
        } else if (clazz.equals(ContactsModel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsModelRealmProxy.copyOrUpdate(realm, (ContactsModel) obj, update, cache));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_AttachmentRealmProxy.copyOrUpdate(realm, (Attachment) obj, update, cache));
        } else if (clazz.equals(CourseResource.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.copyOrUpdate(realm, (CourseResource) obj, update, cache));
        } else if (clazz.equals(Assignment.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.copyOrUpdate(realm, (Assignment) obj, update, cache));
        } else if (clazz.equals(LessonPlan.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.copyOrUpdate(realm, (LessonPlan) obj, update, cache));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_StudentRealmProxy.copyOrUpdate(realm, (Student) obj, update, cache));
        } else if (clazz.equals(ProgramModel.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.copyOrUpdate(realm, (ProgramModel) obj, update, cache));
        } else if (clazz.equals(Syllabus.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.copyOrUpdate(realm, (Syllabus) obj, update, cache));
        } else if (clazz.equals(Unit.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_UnitRealmProxy.copyOrUpdate(realm, (Unit) obj, update, cache));
        } else if (clazz.equals(CourseInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.copyOrUpdate(realm, (CourseInfo) obj, update, cache));
        } else if (clazz.equals(ProgramTopic.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.copyOrUpdate(realm, (ProgramTopic) obj, update, cache));
        } else if (clazz.equals(LessonPlanDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.copyOrUpdate(realm, (LessonPlanDetail) obj, update, cache));
        } else if (clazz.equals(ProgramInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.copyOrUpdate(realm, (ProgramInfo) obj, update, cache));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_BookModelRealmProxy.copyOrUpdate(realm, (BookModel) obj, update, cache));
        } else if (clazz.equals(CatalogDepartments.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.copyOrUpdate(realm, (CatalogDepartments) obj, update, cache));
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.copyOrUpdate(realm, (CalendarTypeDetail) obj, update, cache));
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.copyOrUpdate(realm, (EventsTypeListResponse) obj, update, cache));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.copyOrUpdate(realm, (CalendarEvent) obj, update, cache));
        } else if (clazz.equals(CalendarData.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.copyOrUpdate(realm, (CalendarData) obj, update, cache));
        } else if (clazz.equals(CalendarWrap.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.copyOrUpdate(realm, (CalendarWrap) obj, update, cache));
        } else if (clazz.equals(EventsType.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.copyOrUpdate(realm, (EventsType) obj, update, cache));
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.copyOrUpdate(realm, (CalendarCreatedBy) obj, update, cache));
        } else if (clazz.equals(CalendarSharedWith.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.copyOrUpdate(realm, (CalendarSharedWith) obj, update, cache));
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.copyOrUpdate(realm, (CalendarEventsResponse) obj, update, cache));
        } else if (clazz.equals(CourseModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.copyOrUpdate(realm, (CourseModule) obj, update, cache));
        } else if (clazz.equals(MenuChildren.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.copyOrUpdate(realm, (MenuChildren) obj, update, cache));
        } else if (clazz.equals(MenuParent.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.copyOrUpdate(realm, (MenuParent) obj, update, cache));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.copyOrUpdate(realm, (ConfigResponse) obj, update, cache));
        } else if (clazz.equals(ProgramsModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.copyOrUpdate(realm, (ProgramsModule) obj, update, cache));
        } else if (clazz.equals(BaseConfiguration.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, (BaseConfiguration) obj, update, cache));
        } else if (clazz.equals(QuizOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.copyOrUpdate(realm, (QuizOfflineStates) obj, update, cache));
        } else if (clazz.equals(AnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.copyOrUpdate(realm, (AnswerOffline) obj, update, cache));
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (QuizAnswerPostOffline) obj, update, cache));
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (ExamAnswerPostOffline) obj, update, cache));
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.copyOrUpdate(realm, (ExamAnswerOffline) obj, update, cache));
        } else if (clazz.equals(ExamOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.copyOrUpdate(realm, (ExamOfflineStates) obj, update, cache));
        } else {
            // The exception receives the class derived from obj, not a type chosen by the caller.
            // For a proxy object that is the proxy's parent class; otherwise it is obj's own
            // class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the matching proxy's static insert and returns nothing. The
     * caller's map from model objects to Long values is passed on, so it can be shared across
     * several calls. Class selection uses the same proxy-to-superclass step as copyOrUpdate, and
     * checkClass is not called.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(MessagesModel.class)) {
            // cache is the caller's own map. Whatever the proxy puts into it stays visible to the
            // caller after return. The collection overload below relies on this by passing one map
            // to two proxy calls.
            com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insert(realm, (MessagesModel) object, cache);
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insert(realm, (ContactsResponse_ex) object, cache);
        } else if (clazz.equals(MessageLabel.class)) {
            com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insert(realm, (MessageLabel) object, cache);
        } else if (clazz.equals(ContactsModel.class)) {
            com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insert(realm, (ContactsModel) object, cache);
        } else if (clazz.equals(Attachment.class)) {
            com_selrovik_creatrix_message_model_AttachmentRealmProxy.insert(realm, (Attachment) object, cache);
        } else if (clazz.equals(CourseResource.class)) {
            com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insert(realm, (CourseResource) object, cache);
        } else if (clazz.equals(Assignment.class)) {
            com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insert(realm, (Assignment) object, cache);
        } else if (clazz.equals(LessonPlan.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insert(realm, (LessonPlan) object, cache);
        } else if (clazz.equals(Student.class)) {
            com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insert(realm, (Student) object, cache);
        } else if (clazz.equals(ProgramModel.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insert(realm, (ProgramModel) object, cache);
        } else if (clazz.equals(Syllabus.class)) {
            com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insert(realm, (Syllabus) object, cache);
        } else if (clazz.equals(Unit.class)) {
            com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insert(realm, (Unit) object, cache);
        } else if (clazz.equals(CourseInfo.class)) {
            com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insert(realm, (CourseInfo) object, cache);
        } else if (clazz.equals(ProgramTopic.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insert(realm, (ProgramTopic) object, cache);
        } else if (clazz.equals(LessonPlanDetail.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, (LessonPlanDetail) object, cache);
        } else if (clazz.equals(ProgramInfo.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insert(realm, (ProgramInfo) object, cache);
        } else if (clazz.equals(BookModel.class)) {
            com_selrovik_creatrix_library_model_BookModelRealmProxy.insert(realm, (BookModel) object, cache);
        } else if (clazz.equals(CatalogDepartments.class)) {
            com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insert(realm, (CatalogDepartments) object, cache);
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insert(realm, (CalendarTypeDetail) object, cache);
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insert(realm, (EventsTypeListResponse) object, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, (CalendarEvent) object, cache);
        } else if (clazz.equals(CalendarData.class)) {
            com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insert(realm, (CalendarData) object, cache);
        } else if (clazz.equals(CalendarWrap.class)) {
            com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insert(realm, (CalendarWrap) object, cache);
        } else if (clazz.equals(EventsType.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insert(realm, (EventsType) object, cache);
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insert(realm, (CalendarCreatedBy) object, cache);
        } else if (clazz.equals(CalendarSharedWith.class)) {
            com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insert(realm, (CalendarSharedWith) object, cache);
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insert(realm, (CalendarEventsResponse) object, cache);
        } else if (clazz.equals(CourseModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insert(realm, (CourseModule) object, cache);
        } else if (clazz.equals(MenuChildren.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insert(realm, (MenuChildren) object, cache);
        } else if (clazz.equals(MenuParent.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insert(realm, (MenuParent) object, cache);
        } else if (clazz.equals(ConfigResponse.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insert(realm, (ConfigResponse) object, cache);
        } else if (clazz.equals(ProgramsModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insert(realm, (ProgramsModule) object, cache);
        } else if (clazz.equals(BaseConfiguration.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, (BaseConfiguration) object, cache);
        } else if (clazz.equals(QuizOfflineStates.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insert(realm, (QuizOfflineStates) object, cache);
        } else if (clazz.equals(AnswerOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, (AnswerOffline) object, cache);
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, (QuizAnswerPostOffline) object, cache);
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, (ExamAnswerPostOffline) object, cache);
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, (ExamAnswerOffline) object, cache);
        } else if (clazz.equals(ExamOfflineStates.class)) {
            com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insert(realm, (ExamOfflineStates) object, cache);
        } else {
            // Nothing has been written when this throws, since no branch called a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by classifying only its first element. That element goes through
     * the single-object proxy insert. The same iterator, now past it, then goes to the proxy's
     * iterator overload for everything that remains. An empty collection does nothing and returns
     * without error.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if only so it can be assigned from the first element. It stays null
        // for an empty collection, where it is never read.
        RealmModel object = null;
        // Sized to objects.size() and created even when the collection is empty. The same map goes
        // to both the first-element call and the iterator call, so both see the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards the empty case. Without it, iterator.next() would throw NoSuchElementException on
        // an empty collection.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element's class alone picks the proxy for the whole collection. Later
            // elements are not inspected here, so their types are left to the proxy that receives
            // the iterator.
            if (clazz.equals(MessagesModel.class)) {
              com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insert(realm, (MessagesModel) object, cache);
            } else if (clazz.equals(ContactsResponse_ex.class)) {
              com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insert(realm, (ContactsResponse_ex) object, cache);
            } else if (clazz.equals(MessageLabel.class)) {
              // For a list of three MessageLabel objects, the first element selects this branch
              // and is inserted here. hasNext is then true, and the iterator pointing at the
              // second element goes to the MessageLabel proxy, with the same cache, for the second
              // and third.
              com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insert(realm, (MessageLabel) object, cache);
            } else if (clazz.equals(ContactsModel.class)) {
              com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insert(realm, (ContactsModel) object, cache);
            } else if (clazz.equals(Attachment.class)) {
              com_selrovik_creatrix_message_model_AttachmentRealmProxy.insert(realm, (Attachment) object, cache);
            } else if (clazz.equals(CourseResource.class)) {
              com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insert(realm, (CourseResource) object, cache);
            } else if (clazz.equals(Assignment.class)) {
              com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insert(realm, (Assignment) object, cache);
            } else if (clazz.equals(LessonPlan.class)) {
              com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insert(realm, (LessonPlan) object, cache);
            } else if (clazz.equals(Student.class)) {
              com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insert(realm, (Student) object, cache);
            } else if (clazz.equals(ProgramModel.class)) {
              com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insert(realm, (ProgramModel) object, cache);
            } else if (clazz.equals(Syllabus.class)) {
              com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insert(realm, (Syllabus) object, cache);
            } else if (clazz.equals(Unit.class)) {
              com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insert(realm, (Unit) object, cache);
            } else if (clazz.equals(CourseInfo.class)) {
              com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insert(realm, (CourseInfo) object, cache);
            } else if (clazz.equals(ProgramTopic.class)) {
              com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insert(realm, (ProgramTopic) object, cache);
            } else if (clazz.equals(LessonPlanDetail.class)) {
              com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, (LessonPlanDetail) object, cache);
            } else if (clazz.equals(ProgramInfo.class)) {
              com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insert(realm, (ProgramInfo) object, cache);
            } else if (clazz.equals(BookModel.class)) {
              com_selrovik_creatrix_library_model_BookModelRealmProxy.insert(realm, (BookModel) object, cache);
            } else if (clazz.equals(CatalogDepartments.class)) {
              com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insert(realm, (CatalogDepartments) object, cache);
            } else if (clazz.equals(CalendarTypeDetail.class)) {
              com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insert(realm, (CalendarTypeDetail) object, cache);
            } else if (clazz.equals(EventsTypeListResponse.class)) {
              com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insert(realm, (EventsTypeListResponse) object, cache);
            } else if (clazz.equals(CalendarEvent.class)) {
              com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, (CalendarEvent) object, cache);
            } else if (clazz.equals(CalendarData.class)) {
              com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insert(realm, (CalendarData) object, cache);
            } else if (clazz.equals(CalendarWrap.class)) {
              com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insert(realm, (CalendarWrap) object, cache);
            } else if (clazz.equals(EventsType.class)) {
              com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insert(realm, (EventsType) object, cache);
            } else if (clazz.equals(CalendarCreatedBy.class)) {
              com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insert(realm, (CalendarCreatedBy) object, cache);
            } else if (clazz.equals(CalendarSharedWith.class)) {
              com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insert(realm, (CalendarSharedWith) object, cache);
            } else if (clazz.equals(CalendarEventsResponse.class)) {
              com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insert(realm, (CalendarEventsResponse) object, cache);
            } else if (clazz.equals(CourseModule.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insert(realm, (CourseModule) object, cache);
            } else if (clazz.equals(MenuChildren.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insert(realm, (MenuChildren) object, cache);
            } else if (clazz.equals(MenuParent.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insert(realm, (MenuParent) object, cache);
            } else if (clazz.equals(ConfigResponse.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insert(realm, (ConfigResponse) object, cache);
            } else if (clazz.equals(ProgramsModule.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insert(realm, (ProgramsModule) object, cache);
            } else if (clazz.equals(BaseConfiguration.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, (BaseConfiguration) object, cache);
            } else if (clazz.equals(QuizOfflineStates.class)) {
              com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insert(realm, (QuizOfflineStates) object, cache);
            } else if (clazz.equals(AnswerOffline.class)) {
              com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, (AnswerOffline) object, cache);
            } else if (clazz.equals(QuizAnswerPostOffline.class)) {
              com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, (QuizAnswerPostOffline) object, cache);
            } else if (clazz.equals(ExamAnswerPostOffline.class)) {
              com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, (ExamAnswerPostOffline) object, cache);
            } else if (clazz.equals(ExamAnswerOffline.class)) {
              com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, (ExamAnswerOffline) object, cache);
            } else if (clazz.equals(ExamOfflineStates.class)) {
              com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insert(realm, (ExamOfflineStates) object, cache);
            } else {
                // An unlisted first element fails before any later element is looked at. Nothing
                // from the collection has reached a proxy by then.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false, and the method ends after the single
            // insert. Otherwise the iterator is handed on already advanced past the first element,
            // not restarted, so the first element is not inserted a second time.
            if (iterator.hasNext()) {
                // clazz is unchanged since the first chain, so this chain takes the branch
                // matching the proxy used for the first element.
                if (clazz.equals(MessagesModel.class)) {
            // The proxy's iterator overload receives the realm, the live iterator and the shared
            // cache. This method does not touch the iterator after the call.
            com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContactsResponse_ex.class)) {
            com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageLabel.class)) {
            com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContactsModel.class)) {
            com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Attachment.class)) {
            com_selrovik_creatrix_message_model_AttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseResource.class)) {
            com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Assignment.class)) {
            com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LessonPlan.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Student.class)) {
            com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgramModel.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Syllabus.class)) {
            com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Unit.class)) {
            com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseInfo.class)) {
            com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgramTopic.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LessonPlanDetail.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgramInfo.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookModel.class)) {
            com_selrovik_creatrix_library_model_BookModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CatalogDepartments.class)) {
            com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarTypeDetail.class)) {
            com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventsTypeListResponse.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarData.class)) {
            com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarWrap.class)) {
            com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventsType.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarCreatedBy.class)) {
            com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarSharedWith.class)) {
            com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarEventsResponse.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuChildren.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuParent.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConfigResponse.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgramsModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BaseConfiguration.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuizOfflineStates.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnswerOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExamAnswerOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExamOfflineStates.class)) {
            com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Counterpart of the single-object insert that calls each proxy's insertOrUpdate instead.
     * Class derivation, the shared cache and the absence of checkClass are the same, and nothing
     * is returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(MessagesModel.class)) {
            // A proxy-backed object resolves through its superclass and a plain one through its
            // own class. Both reach the same branch here, so one proxy handles managed and
            // unmanaged MessagesModel alike.
            com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insertOrUpdate(realm, (MessagesModel) obj, cache);
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insertOrUpdate(realm, (ContactsResponse_ex) obj, cache);
        } else if (clazz.equals(MessageLabel.class)) {
            com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insertOrUpdate(realm, (MessageLabel) obj, cache);
        } else if (clazz.equals(ContactsModel.class)) {
            com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insertOrUpdate(realm, (ContactsModel) obj, cache);
        } else if (clazz.equals(Attachment.class)) {
            com_selrovik_creatrix_message_model_AttachmentRealmProxy.insertOrUpdate(realm, (Attachment) obj, cache);
        } else if (clazz.equals(CourseResource.class)) {
            com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insertOrUpdate(realm, (CourseResource) obj, cache);
        } else if (clazz.equals(Assignment.class)) {
            com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insertOrUpdate(realm, (Assignment) obj, cache);
        } else if (clazz.equals(LessonPlan.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insertOrUpdate(realm, (LessonPlan) obj, cache);
        } else if (clazz.equals(Student.class)) {
            com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insertOrUpdate(realm, (Student) obj, cache);
        } else if (clazz.equals(ProgramModel.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insertOrUpdate(realm, (ProgramModel) obj, cache);
        } else if (clazz.equals(Syllabus.class)) {
            com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insertOrUpdate(realm, (Syllabus) obj, cache);
        } else if (clazz.equals(Unit.class)) {
            com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insertOrUpdate(realm, (Unit) obj, cache);
        } else if (clazz.equals(CourseInfo.class)) {
            com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insertOrUpdate(realm, (CourseInfo) obj, cache);
        } else if (clazz.equals(ProgramTopic.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insertOrUpdate(realm, (ProgramTopic) obj, cache);
        } else if (clazz.equals(LessonPlanDetail.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, (LessonPlanDetail) obj, cache);
        } else if (clazz.equals(ProgramInfo.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insertOrUpdate(realm, (ProgramInfo) obj, cache);
        } else if (clazz.equals(BookModel.class)) {
            com_selrovik_creatrix_library_model_BookModelRealmProxy.insertOrUpdate(realm, (BookModel) obj, cache);
        } else if (clazz.equals(CatalogDepartments.class)) {
            com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insertOrUpdate(realm, (CatalogDepartments) obj, cache);
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insertOrUpdate(realm, (CalendarTypeDetail) obj, cache);
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insertOrUpdate(realm, (EventsTypeListResponse) obj, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, (CalendarEvent) obj, cache);
        } else if (clazz.equals(CalendarData.class)) {
            com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insertOrUpdate(realm, (CalendarData) obj, cache);
        } else if (clazz.equals(CalendarWrap.class)) {
            com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insertOrUpdate(realm, (CalendarWrap) obj, cache);
        } else if (clazz.equals(EventsType.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insertOrUpdate(realm, (EventsType) obj, cache);
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insertOrUpdate(realm, (CalendarCreatedBy) obj, cache);
        } else if (clazz.equals(CalendarSharedWith.class)) {
            com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insertOrUpdate(realm, (CalendarSharedWith) obj, cache);
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insertOrUpdate(realm, (CalendarEventsResponse) obj, cache);
        } else if (clazz.equals(CourseModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insertOrUpdate(realm, (CourseModule) obj, cache);
        } else if (clazz.equals(MenuChildren.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insertOrUpdate(realm, (MenuChildren) obj, cache);
        } else if (clazz.equals(MenuParent.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insertOrUpdate(realm, (MenuParent) obj, cache);
        } else if (clazz.equals(ConfigResponse.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insertOrUpdate(realm, (ConfigResponse) obj, cache);
        } else if (clazz.equals(ProgramsModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insertOrUpdate(realm, (ProgramsModule) obj, cache);
        } else if (clazz.equals(BaseConfiguration.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, (BaseConfiguration) obj, cache);
        } else if (clazz.equals(QuizOfflineStates.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insertOrUpdate(realm, (QuizOfflineStates) obj, cache);
        } else if (clazz.equals(AnswerOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, (AnswerOffline) obj, cache);
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (QuizAnswerPostOffline) obj, cache);
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (ExamAnswerPostOffline) obj, cache);
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, (ExamAnswerOffline) obj, cache);
        } else if (clazz.equals(ExamOfflineStates.class)) {
            com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insertOrUpdate(realm, (ExamOfflineStates) obj, cache);
        } else {
            // The cache map is left as the caller passed it, since no proxy call was made before
            // this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses the same first-element routing as the collection insert, with each call going to
     * insertOrUpdate. The first element goes alone, then the advanced iterator goes to the proxy's
     * iterator overload, with one cache shared by both calls. An empty collection returns at once,
     * and a one-element collection makes only the first call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map serves both proxy calls below. Whatever the first-element call records in it is
        // visible when the rest of the collection is processed.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Without this check, next() would throw on an empty collection. With it, the method
        // simply returns.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Only the first element's class is examined. A collection whose first element is a
            // MessagesModel routes every remaining element to the MessagesModel proxy's iterator
            // overload.
            if (clazz.equals(MessagesModel.class)) {
              com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insertOrUpdate(realm, (MessagesModel) object, cache);
            } else if (clazz.equals(ContactsResponse_ex.class)) {
              com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insertOrUpdate(realm, (ContactsResponse_ex) object, cache);
            } else if (clazz.equals(MessageLabel.class)) {
              com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insertOrUpdate(realm, (MessageLabel) object, cache);
            } else if (clazz.equals(ContactsModel.class)) {
              com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insertOrUpdate(realm, (ContactsModel) object, cache);
            } else if (clazz.equals(Attachment.class)) {
              com_selrovik_creatrix_message_model_AttachmentRealmProxy.insertOrUpdate(realm, (Attachment) object, cache);
            } else if (clazz.equals(CourseResource.class)) {
              com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insertOrUpdate(realm, (CourseResource) object, cache);
            } else if (clazz.equals(Assignment.class)) {
              com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insertOrUpdate(realm, (Assignment) object, cache);
            } else if (clazz.equals(LessonPlan.class)) {
              com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insertOrUpdate(realm, (LessonPlan) object, cache);
            } else if (clazz.equals(Student.class)) {
              com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insertOrUpdate(realm, (Student) object, cache);
            } else if (clazz.equals(ProgramModel.class)) {
              com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insertOrUpdate(realm, (ProgramModel) object, cache);
            } else if (clazz.equals(Syllabus.class)) {
              com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insertOrUpdate(realm, (Syllabus) object, cache);
            } else if (clazz.equals(Unit.class)) {
              com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insertOrUpdate(realm, (Unit) object, cache);
            } else if (clazz.equals(CourseInfo.class)) {
              com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insertOrUpdate(realm, (CourseInfo) object, cache);
            } else if (clazz.equals(ProgramTopic.class)) {
              com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insertOrUpdate(realm, (ProgramTopic) object, cache);
            } else if (clazz.equals(LessonPlanDetail.class)) {
              com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, (LessonPlanDetail) object, cache);
            } else if (clazz.equals(ProgramInfo.class)) {
              com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insertOrUpdate(realm, (ProgramInfo) object, cache);
            } else if (clazz.equals(BookModel.class)) {
              com_selrovik_creatrix_library_model_BookModelRealmProxy.insertOrUpdate(realm, (BookModel) object, cache);
            } else if (clazz.equals(CatalogDepartments.class)) {
              com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insertOrUpdate(realm, (CatalogDepartments) object, cache);
            } else if (clazz.equals(CalendarTypeDetail.class)) {
              com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insertOrUpdate(realm, (CalendarTypeDetail) object, cache);
            } else if (clazz.equals(EventsTypeListResponse.class)) {
              com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insertOrUpdate(realm, (EventsTypeListResponse) object, cache);
            } else if (clazz.equals(CalendarEvent.class)) {
              com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, (CalendarEvent) object, cache);
            } else if (clazz.equals(CalendarData.class)) {
              com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insertOrUpdate(realm, (CalendarData) object, cache);
            } else if (clazz.equals(CalendarWrap.class)) {
              com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insertOrUpdate(realm, (CalendarWrap) object, cache);
            } else if (clazz.equals(EventsType.class)) {
              com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insertOrUpdate(realm, (EventsType) object, cache);
            } else if (clazz.equals(CalendarCreatedBy.class)) {
              com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insertOrUpdate(realm, (CalendarCreatedBy) object, cache);
            } else if (clazz.equals(CalendarSharedWith.class)) {
              com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insertOrUpdate(realm, (CalendarSharedWith) object, cache);
            } else if (clazz.equals(CalendarEventsResponse.class)) {
              com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insertOrUpdate(realm, (CalendarEventsResponse) object, cache);
            } else if (clazz.equals(CourseModule.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insertOrUpdate(realm, (CourseModule) object, cache);
            } else if (clazz.equals(MenuChildren.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insertOrUpdate(realm, (MenuChildren) object, cache);
            } else if (clazz.equals(MenuParent.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insertOrUpdate(realm, (MenuParent) object, cache);
            } else if (clazz.equals(ConfigResponse.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insertOrUpdate(realm, (ConfigResponse) object, cache);
            } else if (clazz.equals(ProgramsModule.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insertOrUpdate(realm, (ProgramsModule) object, cache);
            } else if (clazz.equals(BaseConfiguration.class)) {
              com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, (BaseConfiguration) object, cache);
            } else if (clazz.equals(QuizOfflineStates.class)) {
              com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insertOrUpdate(realm, (QuizOfflineStates) object, cache);
            } else if (clazz.equals(AnswerOffline.class)) {
              com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, (AnswerOffline) object, cache);
            } else if (clazz.equals(QuizAnswerPostOffline.class)) {
              com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (QuizAnswerPostOffline) object, cache);
            } else if (clazz.equals(ExamAnswerPostOffline.class)) {
              com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, (ExamAnswerPostOffline) object, cache);
            } else if (clazz.equals(ExamAnswerOffline.class)) {
              com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, (ExamAnswerOffline) object, cache);
            } else if (clazz.equals(ExamOfflineStates.class)) {
              com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insertOrUpdate(realm, (ExamOfflineStates) object, cache);
            } else {
                // The collection is untouched beyond its first element when this throws.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, so the method ends after the first call.
            // Otherwise the iterator resumes from the second element, so each element is passed on
            // once.
            if (iterator.hasNext()) {
                if (clazz.equals(MessagesModel.class)) {
            // The same clazz as the first chain picks the same proxy, so the first element and the
            // rest go to one proxy class.
            com_selrovik_creatrix_message_model_MessagesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContactsResponse_ex.class)) {
            com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessageLabel.class)) {
            com_selrovik_creatrix_message_model_MessageLabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContactsModel.class)) {
            com_selrovik_creatrix_message_model_ContactsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Attachment.class)) {
            com_selrovik_creatrix_message_model_AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseResource.class)) {
            com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Assignment.class)) {
            com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LessonPlan.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Student.class)) {
            com_selrovik_creatrix_programcourses_model_StudentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProgramModel.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Syllabus.class)) {
            com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Unit.class)) {
            com_selrovik_creatrix_programcourses_model_UnitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseInfo.class)) {
            com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProgramTopic.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LessonPlanDetail.class)) {
            com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProgramInfo.class)) {
            com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookModel.class)) {
            com_selrovik_creatrix_library_model_BookModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CatalogDepartments.class)) {
            com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarTypeDetail.class)) {
            com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventsTypeListResponse.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarData.class)) {
            com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarWrap.class)) {
            com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventsType.class)) {
            com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarCreatedBy.class)) {
            com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarSharedWith.class)) {
            com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarEventsResponse.class)) {
            com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuChildren.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuParent.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConfigResponse.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProgramsModule.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BaseConfiguration.class)) {
            com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuizOfflineStates.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnswerOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExamAnswerOffline.class)) {
            com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExamOfflineStates.class)) {
            com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the requested class from a JSONObject by passing realm,
     * json and the update flag to that class's proxy. The class comes from the caller, not from an
     * object, so there is no proxy-unwrapping step, and checkClass runs first. JSONException is
     * declared and not caught here, so any JSONException from the proxy reaches the caller
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before the JSON is handed to any proxy, so a class it rejects never
        // reaches a proxy.
        checkClass(clazz);

        if (clazz.equals(MessagesModel.class)) {
            // clazz must be the model class itself. Passing a proxy class matches no branch,
            // because equals compares exact classes.
            return clazz.cast(com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageLabel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactsModel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseResource.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Assignment.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LessonPlan.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgramModel.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Syllabus.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Unit.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgramTopic.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LessonPlanDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgramInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_BookModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CatalogDepartments.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarData.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarWrap.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventsType.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarSharedWith.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuChildren.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuParent.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgramsModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BaseConfiguration.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuizOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExamOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // No part of json has been handed to a proxy when this throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through that class's
     * proxy. Unlike the JSONObject form, it takes no update flag. IOException is declared and not
     * caught, so a read failure in the proxy propagates to the caller. checkClass guards the class
     * before any reading starts.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before any proxy reads from reader, so a rejected class leaves the
        // stream untouched by this method.
        checkClass(clazz);

        if (clazz.equals(MessagesModel.class)) {
            // The reader is passed as given. Where it stands after the call is decided by the
            // proxy, not by this dispatch.
            return clazz.cast(com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageLabel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactsModel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_AttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseResource.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Assignment.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LessonPlan.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProgramModel.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Syllabus.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Unit.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProgramTopic.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LessonPlanDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProgramInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_BookModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CatalogDepartments.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarData.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarWrap.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventsType.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarSharedWith.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MenuChildren.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MenuParent.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProgramsModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BaseConfiguration.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuizOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExamOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The reader has not been passed to any proxy when this throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a detached copy of an object by passing it, a starting depth of 0, maxDepth and the
     * caller's cache to the matching proxy. The class is always taken from getSuperclass(), with
     * no instanceof test. This resolves correctly only when realmObject is a proxy instance, whose
     * superclass is its model class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // For a plain model object, getSuperclass() gives the model's parent class instead of the
        // model. The chain then matches only if that parent is itself one of the listed models;
        // otherwise it reaches the throw.
        if (clazz.equals(MessagesModel.class)) {
            // The literal 0 is the depth given for the top object, and maxDepth is passed through
            // as the caller's limit. cache maps model objects to RealmObjectProxy.CacheData and is
            // handed on as the same map object.
            return clazz.cast(com_selrovik_creatrix_message_model_MessagesModelRealmProxy.createDetachedCopy((MessagesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContactsResponse_ex.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsResponse_exRealmProxy.createDetachedCopy((ContactsResponse_ex) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageLabel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_MessageLabelRealmProxy.createDetachedCopy((MessageLabel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContactsModel.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_ContactsModelRealmProxy.createDetachedCopy((ContactsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_selrovik_creatrix_message_model_AttachmentRealmProxy.createDetachedCopy((Attachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseResource.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy.createDetachedCopy((CourseResource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Assignment.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_AssignmentRealmProxy.createDetachedCopy((Assignment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LessonPlan.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy.createDetachedCopy((LessonPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_StudentRealmProxy.createDetachedCopy((Student) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgramModel.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxy.createDetachedCopy((ProgramModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Syllabus.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_SyllabusRealmProxy.createDetachedCopy((Syllabus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Unit.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_UnitRealmProxy.createDetachedCopy((Unit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxy.createDetachedCopy((CourseInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgramTopic.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy.createDetachedCopy((ProgramTopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LessonPlanDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createDetachedCopy((LessonPlanDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgramInfo.class)) {
            return clazz.cast(com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxy.createDetachedCopy((ProgramInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_BookModelRealmProxy.createDetachedCopy((BookModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CatalogDepartments.class)) {
            return clazz.cast(com_selrovik_creatrix_library_model_CatalogDepartmentsRealmProxy.createDetachedCopy((CatalogDepartments) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarTypeDetail.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarTypeDetailRealmProxy.createDetachedCopy((CalendarTypeDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventsTypeListResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeListResponseRealmProxy.createDetachedCopy((EventsTypeListResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarEvent.class)) {
            // For a proxy-backed CalendarEvent, getClass() is the CalendarEvent proxy and
            // getSuperclass() is CalendarEvent. The chain stops here after 21 equals comparisons,
            // the 21st branch in the shared order.
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createDetachedCopy((CalendarEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarData.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarDataRealmProxy.createDetachedCopy((CalendarData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarWrap.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy.createDetachedCopy((CalendarWrap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventsType.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_EventsTypeRealmProxy.createDetachedCopy((EventsType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarCreatedBy.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxy.createDetachedCopy((CalendarCreatedBy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarSharedWith.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxy.createDetachedCopy((CalendarSharedWith) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarEventsResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxy.createDetachedCopy((CalendarEventsResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy.createDetachedCopy((CourseModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuChildren.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuChildrenRealmProxy.createDetachedCopy((MenuChildren) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuParent.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_MenuParentRealmProxy.createDetachedCopy((MenuParent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxy.createDetachedCopy((ConfigResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgramsModule.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxy.createDetachedCopy((ProgramsModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BaseConfiguration.class)) {
            return clazz.cast(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy((BaseConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuizOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy.createDetachedCopy((QuizOfflineStates) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createDetachedCopy((AnswerOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuizAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createDetachedCopy((QuizAnswerPostOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExamAnswerPostOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createDetachedCopy((ExamAnswerPostOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExamAnswerOffline.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createDetachedCopy((ExamAnswerOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExamOfflineStates.class)) {
            return clazz.cast(com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy.createDetachedCopy((ExamOfflineStates) realmObject, 0, maxDepth, cache));
        } else {
            // The derived class is passed to the exception. For a plain object, that is the
            // model's parent class, not the class the caller holds.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true. It takes no input and reads no state, so the answer is fixed for this
     * mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
