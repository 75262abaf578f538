/*
 * Flat record of one menu row: twenty String fields, each with a getter and setter. Nothing is
 * validated, converted or defaulted, so every field is null until it is set. Values that could be
 * numbers, flags or dates stay as text, and any parsing or comparison is left to the caller.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

public class ParentItem {
    /**
     * Ordering this as text compares character by character, so "10" sorts before "9". Convert it
     * to a number before ordering items by it.
     */
    private String c_order;
    /**
     * c_frontend_url and c_url are separate strings; this class does not relate them or choose
     * between them.
     */
    private String c_frontend_url;
    private String c_use_parent_list;
    private String c_menu_description;
    private String c_module_group_code;
    private String name;
    private String c_menu_code;
    /**
     * icon_name and c_menu_icon are independent; setting one leaves the other unchanged.
     */
    private String icon_name;
    /**
     * createDate and lastUpdated have no enforced format; parse them before comparing them as
     * times.
     */
    private String createDate;
    private String updatedBy;
    private String lastUpdated;
    private String c_menu_icon;
    /**
     * Like every field here, id is text, so "007" and "7" are different values.
     */
    private String id;
    /**
     * This is stored as text; compare it with equals rather than ==, since two equal strings can
     * be different objects.
     */
    private String c_parent_id;
    private String c_role_id;
    private String c_target;
    private String c_institution_id;
    /**
     * c_default_selected and c_is_mobile_menu are strings, not booleans, so a check must match the
     * exact text the source sends.
     */
    private String c_default_selected;
    private String c_url;
    private String c_is_mobile_menu;

    /**
     * Accessors follow the field names exactly, including underscores, for example getC_order and
     * setIcon_name.
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getC_order() {
        return c_order;
    }

    public void setC_order(String c_order) {
        this.c_order = c_order;
    }

    public String getC_use_parent_list() {
        return c_use_parent_list;
    }

    public void setC_use_parent_list(String c_use_parent_list) {
        this.c_use_parent_list = c_use_parent_list;
    }

    public String getC_menu_description() {
        return c_menu_description;
    }

    public void setC_menu_description(String c_menu_description) {
        this.c_menu_description = c_menu_description;
    }

    public String getC_parent_id() {
        return c_parent_id;
    }

    public void setC_parent_id(String c_parent_id) {
        this.c_parent_id = c_parent_id;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getC_target() {
        return c_target;
    }

    public void setC_target(String c_target) {
        this.c_target = c_target;
    }

    public String getC_role_id() {
        return c_role_id;
    }

    public void setC_role_id(String c_role_id) {
        this.c_role_id = c_role_id;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getC_menu_icon() {
        return c_menu_icon;
    }

    public void setC_menu_icon(String c_menu_icon) {
        this.c_menu_icon = c_menu_icon;
    }

    public String getC_url() {
        return c_url;
    }

    public void setC_url(String c_url) {
        this.c_url = c_url;
    }

    public String getC_default_selected() {
        return c_default_selected;
    }

    public void setC_default_selected(String c_default_selected) {
        this.c_default_selected = c_default_selected;
    }

    public String getC_module_group_code() {
        return c_module_group_code;
    }

    public void setC_module_group_code(String c_module_group_code) {
        this.c_module_group_code = c_module_group_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_menu_code() {
        return c_menu_code;
    }

    public void setC_menu_code(String c_menu_code) {
        this.c_menu_code = c_menu_code;
    }

    public String getC_frontend_url() {
        return c_frontend_url;
    }

    public void setC_frontend_url(String c_frontend_url) {
        this.c_frontend_url = c_frontend_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_institution_id() {
        return c_institution_id;
    }

    public void setC_institution_id(String c_institution_id) {
        this.c_institution_id = c_institution_id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getC_is_mobile_menu() {
        return c_is_mobile_menu;
    }

    public void setC_is_mobile_menu(String c_is_mobile_menu) {
        this.c_is_mobile_menu = c_is_mobile_menu;
    }
}
