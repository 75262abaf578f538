/*
 * Plain mutable holder of six string fields describing one user: id, batch, name, image, program
 * and department.
 */
package com.selrovik.creatrix.library.model;

public class LibraryUser {

    private String c_user_id;

    private String c_user_batch;

    private String c_user_name;

    private String c_user_image;

    private String c_user_program;

    private String c_user_department;

    /**
     * Each accessor pair reads or writes one field with no null or empty checks, so callers see
     * exactly what was last set.
     */
    public String getC_user_id ()
    {
        return c_user_id;
    }

    public void setC_user_id (String c_user_id)
    {
        this.c_user_id = c_user_id;
    }

    public String getC_user_batch ()
    {
        return c_user_batch;
    }

    public void setC_user_batch (String c_user_batch)
    {
        this.c_user_batch = c_user_batch;
    }

    public String getC_user_name ()
    {
        return c_user_name;
    }

    public void setC_user_name (String c_user_name)
    {
        this.c_user_name = c_user_name;
    }

    public String getC_user_image ()
    {
        return c_user_image;
    }

    public void setC_user_image (String c_user_image)
    {
        this.c_user_image = c_user_image;
    }

    public String getC_user_program ()
    {
        return c_user_program;
    }

    public void setC_user_program (String c_user_program)
    {
        this.c_user_program = c_user_program;
    }

    public String getC_user_department ()
    {
        return c_user_department;
    }

    public void setC_user_department (String c_user_department)
    {
        this.c_user_department = c_user_department;
    }

    @Override
    public String toString()
    {
        // Prints all six fields in declaration order; unset ones appear as "null".
        return "ClassPojo [c_user_id = "+c_user_id+", c_user_batch = "+c_user_batch+", c_user_name = "+c_user_name+", c_user_image = "+c_user_image+", c_user_program = "+c_user_program+", c_user_department = "+c_user_department+"]";
    }

}
