/*
 * Realm accessor pairs for five links to BaseConfiguration records: coursesList, coursesDetail,
 * profilesList, syllabusList and assesmentList. All five share one type, so each setter takes any
 * BaseConfiguration and only the field tells them apart.
 */
package io.realm;

import com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration;

public interface com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface {
    public BaseConfiguration realmGet$coursesList();
    public void realmSet$coursesList(BaseConfiguration value);
    public BaseConfiguration realmGet$coursesDetail();
    public void realmSet$coursesDetail(BaseConfiguration value);
    public BaseConfiguration realmGet$profilesList();
    public void realmSet$profilesList(BaseConfiguration value);
    public BaseConfiguration realmGet$syllabusList();
    public void realmSet$syllabusList(BaseConfiguration value);
    public BaseConfiguration realmGet$assesmentList();
    public void realmSet$assesmentList(BaseConfiguration value);
}
