/*
 * Response wrapper for the new menu endpoint: a message, a code and a list of MenuListItem.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import java.util.ArrayList;
import java.util.List;

public class MenuResponseNew {

    private String message;
    /**
     * Empty by default, so getMenu is non-null unless setMenu is passed null. The accessors are
     * named Menu, not menulist.
     */
    private java.util.List<MenuListItem> menulist = new ArrayList<>();
    private String code;
    public String getMessage(){
        return message;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public java.util.List<MenuListItem> getMenu(){
        return menulist;
    }

    public void setMenu(List<MenuListItem> menulist){
        this.menulist = menulist;
    }

    public String getCode(){
        return code;
    }

    public void setCode(String code){
        this.code = code;
    }
}
