/*
 * Realm accessor pairs for three links to BaseConfiguration records, profiles, programList and
 * programsDetail, the record type CourseModule also uses for its five links.
 */
package io.realm;

import com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration;

public interface com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxyInterface {
    public BaseConfiguration realmGet$profiles();
    public void realmSet$profiles(BaseConfiguration value);
    public BaseConfiguration realmGet$programList();
    public void realmSet$programList(BaseConfiguration value);
    public BaseConfiguration realmGet$programsDetail();
    public void realmSet$programsDetail(BaseConfiguration value);
}
