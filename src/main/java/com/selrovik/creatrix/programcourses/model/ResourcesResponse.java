/*
 * Carries a resource-list reply: a message, a code and a list of CourseResource items, with plain
 * getters and setters and a toString that prints all three.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.List;

public class ResourcesResponse
{
    private String message;

    private List<CourseResource> resources;

    private String code;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setResources(List<CourseResource> resources) {
        this.resources = resources;
    }

    /**
     * Returns the stored list itself, or null if setResources was never called.
     */
    public List<CourseResource> getResources() {
        return resources;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "ResourcesResponse [message = "+message+", resources = "+resources+", code = "+code+"]";
    }
}
