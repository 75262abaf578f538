/*
 * Realm accessor pairs for a config response: a long primaryKey, an int code, a message String, a
 * success flag, and links to one ProgramsModule and one CourseModule. Here code is an int, where
 * CalendarEventsResponse stores it as a String.
 */
package io.realm;

import com.selrovik.creatrix.main.modules.dashboard.model.CourseModule;
import com.selrovik.creatrix.main.modules.dashboard.model.ProgramsModule;

public interface com_selrovik_creatrix_main_modules_dashboard_model_existing_models_ConfigResponseRealmProxyInterface {
    public long realmGet$primaryKey();
    public void realmSet$primaryKey(long value);
    public int realmGet$code();
    public void realmSet$code(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public boolean realmGet$success();
    public void realmSet$success(boolean value);
    public ProgramsModule realmGet$program();
    public void realmSet$program(ProgramsModule value);
    public CourseModule realmGet$course();
    public void realmSet$course(CourseModule value);
}
