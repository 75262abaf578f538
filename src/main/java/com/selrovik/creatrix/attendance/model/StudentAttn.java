/*
 * Describes one student row in attendance marking: id, name, image, time, enrollment number,
 * command and comment strings, plus a page subtitle and submit URL. Identity rests on id alone,
 * compared without regard to case. Because hashCode and equals both follow that rule, instances
 * behave consistently as keys in hash-based collections.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;

public class StudentAttn implements Serializable {
    private String SubTitle;
    private String PageSubmitURL;
    private String name;
    private String id;
    private String c_image;
    private String c_time;
    private String c_enrollment_no;
    private String c_command;
    private String c_comment;

    /**
     * Command and comment start as empty strings rather than null; all other fields start as null.
     */
    public StudentAttn() {
        super();
        this.c_command = "";
        this.c_comment = "";
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the c_image
     */
    public String getC_image() {
        return c_image;
    }

    /**
     * @param c_image the c_image to set
     */
    public void setC_image(final String c_image) {
        this.c_image = c_image;
    }

    /**
     * @return the c_enrollment_no
     */
    public String getC_enrollment_no() {
        return c_enrollment_no;
    }

    /**
     * @param c_enrollment_no the c_enrollment_no to set
     */
    public void setC_enrollment_no(final String c_enrollment_no) {
        this.c_enrollment_no = c_enrollment_no;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getPageSubmitURL() {
        return PageSubmitURL;
    }

    public void setPageSubmitURL(String pageSubmitURL) {
        PageSubmitURL = pageSubmitURL;
    }

    public String getC_command() {
        return c_command;
    }

    public void setC_command(String c_command) {
        this.c_command = c_command;
    }

    /**
     * Reads and writes c_comment, though the accessor names drop the c_ prefix.
     */
    public String getComment() {
        return c_comment;
    }

    public void setComment(String c_comment) {
        this.c_comment = c_comment;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {

        // Folds each id character, mapped to upper case and then lower case, into a base-31 sum,
        // then adds one and multiplies by 31. For id 'ab' or 'AB' that gives 97, then 97*31+98 =
        // 3105, then 3106*31 = 96286. A null or empty id gives 31.
        final int prime = 31;
        int result = 0;
        if (id != null) {
            for (char c : id.toCharArray()) {
                result = prime * result + Character.toLowerCase(Character.toUpperCase(c));
            }
        }
        result++;
        return prime * result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StudentAttn) {
            StudentAttn std = (StudentAttn) o;
            // A null id matches only another null id; a non-null id compared with a null one
            // yields false from equalsIgnoreCase.
            return (this.getId() == null) ? std.getId() == null : this.getId().equalsIgnoreCase(std.getId());
        } else
            return false;
    }
}
