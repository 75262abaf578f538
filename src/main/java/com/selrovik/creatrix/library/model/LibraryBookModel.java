/*
 * Mutable record for one catalog item plus, when loaned, its loan details: identity and cover
 * fields, stock counts, ratings, and issue, due and return dates. Most fields are strings; only
 * c_fine_amount, c_item_access_type, c_due_day and c_overdue_day are ints, which read as 0 when
 * never set. Each getter and setter touches exactly its own field, so the class does no parsing,
 * defaulting or validation. It has no toString override, so printing it gives Object's
 * class-name-and-hash form.
 */
package com.selrovik.creatrix.library.model;

public class LibraryBookModel {
    private String id;
    private String name;
    private String c_book_cover;
    private String c_catalog_rating;
    /**
     * An int, so an unset fine and a zero fine look the same.
     */
    private int c_fine_amount;
    /**
     * c_available and c_total are strings here, while LibrarianDueBooksResponse holds them as
     * ints; comparing availability to total needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String c_available;
    private String c_total;
    /**
     * The accessor names follow this casing exactly, as getC_iSBNNo and setC_iSBNNo.
     */
    private String c_iSBNNo;

    private String c_item_id;
    private int c_item_access_type;
    private String c_item_type;

    /**
     * c_record_id is kept apart from id and c_item_id; the class never links the three, so callers
     * choose which one identifies the entry.
     */
    private String c_record_id;

    private String c_issued_date;
    private String c_due_date;
    /**
     * Unlike LibrarianDueBooksResponse, which defaults c_return_date to "", this starts as null.
     */
    private String c_return_date;
    private String c_department;
    private String c_description;
    private int c_due_day;
    private int c_overdue_day;
    private String c_author;

    private String c_publisher;

    /**
     * Held as a string, as are c_catalog_rating and c_user_rating, so any count or average arrives
     * unparsed.
     */
    private String c_total_rating_response;

    private String c_user_rating;


    public String getC_record_id() {
        return c_record_id;
    }

    public void setC_record_id(String c_record_id) {
        this.c_record_id = c_record_id;
    }

    public String getC_due_date() {
        return c_due_date;
    }

    public void setC_due_date(String c_due_date) {
        this.c_due_date = c_due_date;
    }

    public String getC_total_rating_response() {
        return c_total_rating_response;
    }

    public void setC_total_rating_response(String c_total_rating_response) {
        this.c_total_rating_response = c_total_rating_response;
    }

    public String getC_item_type() {
        return c_item_type;
    }

    public void setC_item_type(String c_item_type) {
        this.c_item_type = c_item_type;
    }

    public String getC_author() {
        return c_author;
    }

    public void setC_author(String c_author) {
        this.c_author = c_author;
    }

    public String getC_description() {
        return c_description;
    }

    public void setC_description(String c_description) {
        this.c_description = c_description;
    }

    public int getC_overdue_day() {
        return c_overdue_day;
    }

    public void setC_overdue_day(int c_overdue_day) {
        this.c_overdue_day = c_overdue_day;
    }

    public String getC_publisher() {
        return c_publisher;
    }

    public void setC_publisher(String c_publisher) {
        this.c_publisher = c_publisher;
    }

    public String getC_user_rating() {
        return c_user_rating;
    }

    public void setC_user_rating(String c_user_rating) {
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

    public String getC_total() {
        return c_total;
    }

    public void setC_total(String c_total) {
        this.c_total = c_total;
    }

    public int getC_fine_amount() {
        return c_fine_amount;
    }

    public void setC_fine_amount(int c_fine_amount) {
        this.c_fine_amount = c_fine_amount;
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

    public String getC_iSBNNo() {
        return c_iSBNNo;
    }

    public void setC_iSBNNo(String c_iSBNNo) {
        this.c_iSBNNo = c_iSBNNo;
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

    public String getC_available() {
        return c_available;
    }

    public void setC_available(String c_available) {
        this.c_available = c_available;
    }
}
