/*
 * Flat record for one book-and-borrower entry in a due-books list, combining user fields, item
 * fields and loan dates. Dates stay as strings while day counts, access type and stock counts are
 * ints, so unset numbers read as 0 and most unset strings as null. Every accessor reads or writes
 * its field directly, with no validation and no derived values.
 */
package com.selrovik.creatrix.library.model;

public class LibrarianDueBooksResponse {

    private String c_user_id;
    /**
     * Sits beside c_due_date as a second date string; the two are set independently and nothing
     * here keeps them in order.
     */
    private String c_next_due_date;
    private String c_due_date;
    private String c_user_name;
    private String c_author;
    private String c_item_type;
    /**
     * Defaults to an empty string, so getC_publisher returns "" rather than null when nothing sets
     * it; a null check alone will not catch a missing publisher.
     */
    private String c_publisher="";
    /**
     * An int, so a missing value reads as 0, the same as zero days overdue.
     */
    private int c_overdue_day;
    private String c_user_rating;
    private String c_department;
    private String c_issued_date;
    private String c_item_id;
    /**
     * Held as an int here but as a String in BookRenewalRequestModel, so copying between them
     * needs a conversion such as Integer.parseInt, which throws on non-numeric text.
     */
    private int c_item_access_type;
    /**
     * Same empty-string default as c_publisher, so an unset return date reads as "".
     */
    private String c_return_date="";
    private String id;
    private String c_book_cover;
    /**
     * c_due_day and c_overdue_day are separate ints; nothing here derives either one from the
     * other or from the date strings.
     */
    private int c_due_day;
    private String name;
    private String c_catalog_rating;
    /**
     * c_available and c_total are ints here but Strings in LibraryBookModel and
     * LibrarySearchRCatalog.
     */
    private int c_available;
    private int c_total;
    private String c_request_id;

    public String getC_user_id ()
    {
        return c_user_id;
    }

    public void setC_user_id (String c_user_id)
    {
        this.c_user_id = c_user_id;
    }

    public String getC_due_date ()
    {
        return c_due_date;
    }

    public void setC_due_date (String c_due_date)
    {
        this.c_due_date = c_due_date;
    }

    public String getC_user_name ()
    {
        return c_user_name;
    }

    public void setC_user_name (String c_user_name)
    {
        this.c_user_name = c_user_name;
    }

    public String getC_author ()
    {
        return c_author;
    }

    public void setC_author (String c_author)
    {
        this.c_author = c_author;
    }

    public String getC_item_type ()
    {
        return c_item_type;
    }

    public void setC_item_type (String c_item_type)
    {
        this.c_item_type = c_item_type;
    }

    public String getC_publisher ()
    {
        return c_publisher;
    }

    public void setC_publisher (String c_publisher)
    {
        this.c_publisher = c_publisher;
    }

    public int getC_overdue_day ()
    {
        return c_overdue_day;
    }

    public void setC_overdue_day (int c_overdue_day)
    {
        this.c_overdue_day = c_overdue_day;
    }

    public String getC_user_rating ()
    {
        return c_user_rating;
    }

    public void setC_user_rating (String c_user_rating)
    {
        this.c_user_rating = c_user_rating;
    }

    public String getC_department ()
    {
        return c_department;
    }

    public void setC_department (String c_department)
    {
        this.c_department = c_department;
    }

    public String getC_issued_date ()
    {
        return c_issued_date;
    }

    public void setC_issued_date (String c_issued_date)
    {
        this.c_issued_date = c_issued_date;
    }

    public String getC_item_id ()
    {
        return c_item_id;
    }

    public void setC_item_id (String c_item_id)
    {
        this.c_item_id = c_item_id;
    }

    public int getC_item_access_type ()
    {
        return c_item_access_type;
    }

    public void setC_item_access_type (int c_item_access_type)
    {
        this.c_item_access_type = c_item_access_type;
    }

    public String getC_return_date ()
    {
        return c_return_date;
    }

    public void setC_return_date (String c_return_date)
    {
        this.c_return_date = c_return_date;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getC_book_cover ()
    {
        return c_book_cover;
    }

    public void setC_book_cover (String c_book_cover)
    {
        this.c_book_cover = c_book_cover;
    }

    public int getC_due_day ()
    {
        return c_due_day;
    }

    public void setC_due_day (int c_due_day)
    {
        this.c_due_day = c_due_day;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getC_catalog_rating ()
    {
        return c_catalog_rating;
    }

    public void setC_catalog_rating (String c_catalog_rating)
    {
        this.c_catalog_rating = c_catalog_rating;
    }

    public int getC_available() {
        return c_available;
    }

    public void setC_available(int c_available) {
        this.c_available = c_available;
    }

    public int getC_total() {
        return c_total;
    }

    public void setC_total(int c_total) {
        this.c_total = c_total;
    }

    public String getC_next_due_date() {
        return c_next_due_date;
    }

    public void setC_next_due_date(String c_next_due_date) {
        this.c_next_due_date = c_next_due_date;
    }

    public String getC_request_id() {
        return c_request_id;
    }

    public void setC_request_id(String c_request_id) {
        this.c_request_id = c_request_id;
    }

    @Override
    public String toString()
    {
        // Lists eighteen fields; c_next_due_date, c_available, c_total and c_request_id are left
        // out, so a new field must be added here to appear in this text.
        return "ClassPojo [c_user_id = "+c_user_id+", c_due_date = "+c_due_date+", c_user_name = "+c_user_name+", c_author = "+c_author+", c_item_type = "+c_item_type+", c_publisher = "+c_publisher+", c_overdue_day = "+c_overdue_day+", c_user_rating = "+c_user_rating+", c_department = "+c_department+", c_issued_date = "+c_issued_date+", c_item_id = "+c_item_id+", c_item_access_type = "+c_item_access_type+", c_return_date = "+c_return_date+", id = "+id+", c_book_cover = "+c_book_cover+", c_due_day = "+c_due_day+", name = "+name+", c_catalog_rating = "+c_catalog_rating+"]";
    }


}
