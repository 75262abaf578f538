/*
 * Mutable holder of six string fields: a row id, user id, item id, item access type, fine type and
 * fine collected. This is the same field set that DueBooksPresenter.returnBook fills on
 * BookRenewalRequestModel, although that method builds the other class. Every value is a string,
 * including the fine collected, so callers format any numbers themselves. Fields that are never
 * set stay null, and toString prints them as null.
 */
package com.selrovik.creatrix.library.model;

public class ReturnBookRequestModel {
    private String c_user_id;

    private String id;

    private String c_fine_type;

    private String c_item_id;

    private String c_item_access_type;

    private String c_fine_collected;

    public String getC_user_id ()
    {
        return c_user_id;
    }

    public void setC_user_id (String c_user_id)
    {
        this.c_user_id = c_user_id;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getC_fine_type ()
    {
        return c_fine_type;
    }

    public void setC_fine_type (String c_fine_type)
    {
        this.c_fine_type = c_fine_type;
    }

    public String getC_item_id ()
    {
        return c_item_id;
    }

    public void setC_item_id (String c_item_id)
    {
        this.c_item_id = c_item_id;
    }

    public String getC_item_access_type ()
    {
        return c_item_access_type;
    }

    public void setC_item_access_type (String c_item_access_type)
    {
        this.c_item_access_type = c_item_access_type;
    }

    public String getC_fine_collected ()
    {
        return c_fine_collected;
    }

    public void setC_fine_collected (String c_fine_collected)
    {
        this.c_fine_collected = c_fine_collected;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [c_user_id = "+c_user_id+", id = "+id+", c_fine_type = "+c_fine_type+", c_item_id = "+c_item_id+", c_item_access_type = "+c_item_access_type+", c_fine_collected = "+c_fine_collected+"]";
    }
}
