/*
 * Describes one topic inside a unit: its name, overview and content text, and its list of
 * LMS_Resources.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.List;

public class LMS_Topics {
    private String c_topic_name;
    private String c_topic_overview;
    private String c_topic_content;
    /**
     * Starts as null, not as an empty list, so code that walks from units to topics to resources
     * must check getC_resources for null before iterating.
     */
    private List<LMS_Resources> c_resources;

    public String getC_topic_name() {
        return c_topic_name;
    }

    public void setC_topic_name(String c_topic_name) {
        this.c_topic_name = c_topic_name;
    }

    public String getC_topic_overview() {
        return c_topic_overview;
    }

    public void setC_topic_overview(String c_topic_overview) {
        this.c_topic_overview = c_topic_overview;
    }

    public String getC_topic_content() {
        return c_topic_content;
    }

    public void setC_topic_content(String c_topic_content) {
        this.c_topic_content = c_topic_content;
    }

    public List<LMS_Resources> getC_resources() {
        return c_resources;
    }

    public void setC_resources(List<LMS_Resources> c_resources) {
        this.c_resources = c_resources;
    }
}
