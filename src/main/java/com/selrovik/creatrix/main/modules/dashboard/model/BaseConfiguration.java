/*
 * Realm-stored group of strings describing one configurable screen: the service name and URL it
 * calls, the templates for the page and its items, and its title. No primary key is declared, so
 * each instance is its own row rather than being merged by id.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import io.realm.RealmObject;

public class BaseConfiguration extends RealmObject {

    private String serviceName;
    private String serviceUrl;
    private String pageTemplate;
    private String itemsTemplate;
    private String pageTitle;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public BaseConfiguration(){}

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getPageTemplate() {
        return pageTemplate;
    }

    public void setPageTemplate(String pageTemplate) {
        this.pageTemplate = pageTemplate;
    }

    public String getItemsTemplate() {
        return itemsTemplate;
    }

    public void setItemsTemplate(String itemsTemplate) {
        this.itemsTemplate = itemsTemplate;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
