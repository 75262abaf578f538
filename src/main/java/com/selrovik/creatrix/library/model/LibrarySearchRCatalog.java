/*
 * One search hit for a catalog item: identity, cover, ISBN, descriptive text, counts and ratings,
 * with no loan dates. Every field is a String, so counts and ratings stay unparsed and any unset
 * field reads as null. Accessors read or write their field directly with no checks or defaults.
 */
package com.selrovik.creatrix.library.model;

public class LibrarySearchRCatalog{

    /**
     * Shares field names with LibraryBookModel for the common data, but has no loan, fine or int
     * fields.
     */
    private String id;

    private String name;
    private String c_catalog_rating;
    /**
     * c_available and c_total are strings here as in LibraryBookModel but ints in
     * LibrarianDueBooksResponse, so mapping between these models needs parsing, which throws on
     * non-numeric text.
     */
    private String c_available;

    private String c_book_cover;
    /**
     * Accessors follow this casing exactly: getC_iSBNNo and setC_iSBNNo.
     */
    private String c_iSBNNo;

    private String c_item_id;
    private String c_item_type;
    private String c_description;
    private String c_publisher;
    private String c_author;
    private String c_total;
    /**
     * A single string here, whereas BooksRequestData holds departments as a list of strings.
     */
    private String c_department;

    private String c_user_rating;
    /**
     * With c_user_rating and c_catalog_rating this makes three rating strings; nothing here
     * relates or computes them.
     */
    private String c_total_rating_response;

    public String getC_total_rating_response() {
        return c_total_rating_response;
    }

    public void setC_total_rating_response(String c_total_rating_response) {
        this.c_total_rating_response = c_total_rating_response;
    }

    public String getC_author() {
        return c_author;
    }

    public void setC_author(String c_author) {
        this.c_author = c_author;
    }

    public String getC_item_type() {
        return c_item_type;
    }

    public void setC_item_type(String c_item_type) {
        this.c_item_type = c_item_type;
    }

    public String getC_publisher() {
        return c_publisher;
    }

    public void setC_publisher(String c_publisher) {
        this.c_publisher = c_publisher;
    }

    public String getC_description() {
        return c_description;
    }

    public void setC_description(String c_description) {
        this.c_description = c_description;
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

    public String getC_item_id ()
    {
        return c_item_id;
    }

    public void setC_item_id (String c_item_id)
    {
        this.c_item_id = c_item_id;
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

    public String getC_book_cover ()
    {
        return c_book_cover;
    }

    public void setC_book_cover (String c_book_cover)
    {
        this.c_book_cover = c_book_cover;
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
