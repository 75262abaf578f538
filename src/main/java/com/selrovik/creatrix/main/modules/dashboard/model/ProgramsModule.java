/*
 * Stores three BaseConfiguration references as a Realm model: profiles, the program list and
 * program details. Every public getter and setter goes through a realmGet$ or realmSet$ accessor
 * instead of the field, so a subclass that overrides those accessors changes where values are read
 * and written. The constructor injects the object context only when the instance is a
 * RealmObjectProxy.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProgramsModule extends RealmObject
        implements com_selrovik_creatrix_main_modules_dashboard_model_ProgramsModuleRealmProxyInterface {
    private BaseConfiguration profiles;
    private BaseConfiguration programList;

    public BaseConfiguration getProgramsDetail() {
        return realmGet$programsDetail();
    }

    public void setProgramsDetail(BaseConfiguration programsDetail) {
        realmSet$programsDetail(programsDetail);
    }

    private BaseConfiguration programsDetail;
    public ProgramsModule(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The ProgramsList accessors read and write the programList field.
     */
    public BaseConfiguration getProgramsList() {
        return realmGet$programList();
    }

    public void setProgramsList(BaseConfiguration programsList) {
        realmSet$programList(programsList);
    }

    /**
     * ListFacStu is the public name for the profiles field; no field of that name exists.
     */
    public BaseConfiguration getListFacStu() {
        return realmGet$profiles();
    }

    public void setListFacStu(BaseConfiguration listFacStu) {
        realmSet$profiles(listFacStu);
    }

    public BaseConfiguration realmGet$profiles() {
        return this.profiles;
    }

    public BaseConfiguration realmGet$programList() {
        return this.programList;
    }


    public void realmSet$profiles(BaseConfiguration listFacStu) {
        this.profiles = listFacStu;
    }

    public void realmSet$programList(BaseConfiguration programsList) {
        this.programList = programsList;
    }

    public BaseConfiguration realmGet$programsDetail() {
        return programsDetail;
    }

    public void realmSet$programsDetail(BaseConfiguration programsDetail) {
        this.programsDetail = programsDetail;
    }
}
