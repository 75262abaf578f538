/*
 * Stores one syllabus unit as a Realm object: a unit name and a Realm list of topic strings.
 * Accessors route through realmGet$ and realmSet$, so a managed proxy can serve them from the
 * database.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_programcourses_model_UnitRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Unit extends RealmObject implements com_selrovik_creatrix_programcourses_model_UnitRealmProxyInterface
{
    private RealmList<String> c_topics;

    private String c_unit_name;

    public void setC_topics(RealmList<String> c_topics) {
        realmSet$c_topics(c_topics);
    }

    public String getC_unit_name ()
    {
        return realmGet$c_unit_name();
    }

    public void setC_unit_name (String c_unit_name)
    {
        realmSet$c_unit_name(c_unit_name);
    }

    /**
     * Returns the RealmList itself, typed as List, so adding topics to the result changes the
     * unit's own list.
     */
    public List<String> getC_topics ()
    {
        return realmGet$c_topics();
    }

    @Override
    public String toString()
    {
        return "ClassPojo [c_topics = "+realmGet$c_topics()+", c_unit_name = "+realmGet$c_unit_name()+"]";
    }

    public Unit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gives an unmanaged unit an empty topic list, so getC_topics returns an empty list
        // instead of null until a setter replaces it.
        realmSet$c_topics(new RealmList<String>());
    }

    @Override
    public RealmList<String> realmGet$c_topics() {
        return c_topics;
    }

    @Override
    public String realmGet$c_unit_name() {
        return c_unit_name;
    }

    @Override
    public void realmSet$c_topics(RealmList<String> c_topics) {
        this.c_topics = c_topics;
    }

    @Override
    public void realmSet$c_unit_name(String c_unit_name) {
        this.c_unit_name = c_unit_name;
    }
}
