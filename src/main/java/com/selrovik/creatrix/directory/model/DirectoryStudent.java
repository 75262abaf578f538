/*
 * Plain data holder for one student entry: name, id, department, program, batch and image
 * location, all strings with unchecked getters and setters. StudentDirectoryAdapter reads the
 * name, department and image to fill each row. It also takes the first character of the name for
 * getTextToShowInBubble, so an empty name fails there.
 */
package com.selrovik.creatrix.directory.model;

public class DirectoryStudent {

    private String name,id;
    private String c_department_name,c_program_name,c_batch_name,c_user_image;

    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String c_user_image) {
        this.c_user_image = c_user_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_department_name() {
        return c_department_name;
    }

    public void setC_department_name(String c_department_name) {
        this.c_department_name = c_department_name;
    }

    public String getC_program_name() {
        return c_program_name;
    }

    public void setC_program_name(String c_program_name) {
        this.c_program_name = c_program_name;
    }

    public String getC_batch_name() {
        return c_batch_name;
    }

    public void setC_batch_name(String c_batch_name) {
        this.c_batch_name = c_batch_name;
    }
}
