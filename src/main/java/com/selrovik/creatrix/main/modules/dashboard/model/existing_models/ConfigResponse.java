/*
 * Realm model for a configuration response: a numeric code, a message, a success flag, and links
 * to one ProgramsModule and one CourseModule, keyed by a long primary key. Public accessors rename
 * the stored fields (getResponseCode reads code, getCourseModule reads course) and go through the
 * realmGet$/realmSet$ methods rather than the fields. The constructor gives every new instance the
 * same fixed primary key. Since a Realm primary key identifies a single record, all instances
 * built this way refer to one stored record unless the key is changed.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

import com.selrovik.creatrix.main.modules.dashboard.model.CourseModule;
import com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ConfigResponse extends RealmObject
        implements com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxyInterface {
    @PrimaryKey
    private long primaryKey;
    private int code;
    private String message;
    private boolean success;
    private ProgramsModule program;
    private CourseModule course;

    public ConfigResponse(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Comes after the context injection, so a proxy instance already has its context when the
        // key is written; the constant is used as given.
        realmSet$primaryKey(671265);
    }

    public long getPrimaryKey() {
        return realmGet$primaryKey();
    }

    /**
     * The int overload widens its argument to long, so setPrimaryKey(5) and setPrimaryKey(5L)
     * store the same key.
     */
    public void setPrimaryKey(int primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public void setPrimaryKey(long primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public int getResponseCode() {
        return realmGet$code();
    }

    public void setResponseCode(int code) {
        realmSet$code(code);
    }

    public String getResponseMessage() {
        return realmGet$message();
    }

    public void setResponseMessage(String message) {
        realmSet$message(message);
    }

    public CourseModule getCourseModule() {
        return realmGet$course();
    }

    public void setCourseModule(CourseModule courseModule) {
        realmSet$course(courseModule);
    }

    public ProgramsModule getProgramsModule() {
        return realmGet$program();
    }

    public void setProgramsModule(ProgramsModule programsModule) {
        realmSet$program(programsModule);
    }

    public int realmGet$code() {
        return this.code;
    }

    public CourseModule realmGet$course() {
        return this.course;
    }

    public String realmGet$message() {
        return this.message;
    }

    public long realmGet$primaryKey() {
        return this.primaryKey;
    }

    public ProgramsModule realmGet$program() {
        return this.program;
    }

    public boolean realmGet$success() {
        return this.success;
    }

    public void realmSet$code(int code) {
        this.code = code;
    }

    public void realmSet$course(CourseModule course) {
        this.course = course;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }

    public void realmSet$primaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void realmSet$program(ProgramsModule program) {
        this.program = program;
    }

    public void realmSet$success(boolean success) {
        this.success = success;
    }
}
