/*
 * Groups three lists: status and user entries as IdNameSectionsData, and group entries as
 * GroupData. Each starts as an empty ArrayList, so a new instance never returns null until a
 * setter passes null.
 */
package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

import java.util.ArrayList;
import java.util.List;

public class AdmissStatusData {

    private ArrayList<IdNameSectionsData> c_status = new ArrayList<>();
    private ArrayList<GroupData> c_group = new ArrayList<>();
    private ArrayList<IdNameSectionsData> c_user = new ArrayList<>();

    /**
     * Typed as List while the other two getters return ArrayList; all three hand back the live
     * field, so changes the caller makes show up here.
     */
    public List<IdNameSectionsData> getC_status() {
        return c_status;
    }

    public void setC_status(ArrayList<IdNameSectionsData> c_status) {
        this.c_status = c_status;
    }


    public ArrayList<GroupData> getC_group() {
        return c_group;
    }

    public void setC_group(ArrayList<GroupData> c_group) {
        this.c_group = c_group;
    }

    public ArrayList<IdNameSectionsData> getC_user() {
        return c_user;
    }

    public void setC_user(ArrayList<IdNameSectionsData> c_user) {
        this.c_user = c_user;
    }


}
