/*
 * Holds one library book as a Realm object, which LibraryDataBase stores and queries through its
 * field names. It mixes catalog data, such as title, author, publisher, department, copy counts
 * and ratings, with loan data, such as issue, due and return dates and due and overdue day text.
 * It also holds two local flags, favorite and in my books, which insertBooks carries over when a
 * book is reloaded. Realm matches stored books on id, the primary key. Each getter and setter
 * reads or writes one field with no checks.
 */
package com.selrovik.creatrix.library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BookModel extends RealmObject {
    // unique id
    @PrimaryKey
    private String id;

    private boolean isTaken;

    /**
     * name, c_author and c_publisher are the fields that the text searches match on, ignoring
     * case.
     */
    private String name;
    private String c_author;
    private String c_publisher;
    private String c_iSBNNo;
    /**
     * searchBooks and getBooksByCategory compare this field by exact equality, so it must match
     * the caller's department string letter for letter.
     */
    private String c_department;
    private String c_book_cover;
    private String c_description;
    /**
     * This is a local flag. insertBooks keeps it true once either the stored or the incoming copy
     * has it true, and getMyBooks and getMyBookSearch filter on it.
     */
    private boolean isInMyBooks;
    private int c_available;
    private int c_total;
    private double c_catalog_rating;
    private int c_total_rating_response;
    /**
     * This is a local flag. insertBooks always keeps the stored value over the incoming one, and
     * the favorite queries filter on it.
     */
    private boolean isFavorite;
    private int c_user_rating;
    private int c_item_access_type;

    /**
     * The constructor leaves the loan fields unset, so they start as null rather than empty. The
     * due and history queries treat null and empty text alike as absent.
     */
    private String c_return_date;
    private String c_due_date;
    private String c_issued_date;
    private String c_item_id;
    private String c_user_name;
    private String c_user_id;
    /**
     * getDueBooks checks c_overdue_day and c_due_day: a book that is not returned and has text in
     * either of them counts as due.
     */
    private String c_overdue_day;
    private String c_due_day;
    private boolean isRenewalRequested;
    private String c_item_type;

    /**
     * No query in LibraryDataBase reads bookType.
     */
    private int bookType;

    /**
     * id and every loan field stay null here, unlike the catalog text fields set below. Realm
     * needs a public no-argument constructor to build objects it reads back.
     */
    public BookModel() {
        name = ""; // Initialize book name to an empty string
        c_author = ""; // Initialize book author to an empty string
        c_publisher = ""; //  Initialize publisher  name to an empty string
        c_iSBNNo = ""; // Initialize ISBN number to an empty string
        c_book_cover = ""; // Initialize book cover to an empty string
        c_description = " "; // Initialize book description to a single space
        isInMyBooks = false; // Initialize whether the book is in user's collection to false
        c_available = 0; // Initialize the number of available copies to zero
        c_total = 0; // Initialize the total number of copies to zero
        c_catalog_rating = 0.0; // Initialize the book catalog rating to zero
        c_total_rating_response = 0; // Initialize the total number of ratings received to zero
        isFavorite = false;
        bookType = 0;
        isTaken = false;
    }

    public String getId() {
        return id;
    }

    /**
     * id is the primary key, so insertOrUpdate overwrites any stored book that has the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public boolean isTaken() {
        return isTaken;
    }

    public void setTaken(boolean taken) {
        isTaken = taken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_author() {
        return c_author;
    }

    public void setC_author(String c_author) {
        this.c_author = c_author;
    }

    public String getC_publisher() {
        return c_publisher;
    }

    public void setC_publisher(String c_publisher) {
        this.c_publisher = c_publisher;
    }

    public String getC_iSBNNo() {
        return c_iSBNNo;
    }

    public void setC_iSBNNo(String c_iSBNNo) {
        this.c_iSBNNo = c_iSBNNo;
    }

    public String getC_book_cover() {
        return c_book_cover;
    }

    public void setC_book_cover(String c_book_cover) {
        this.c_book_cover = c_book_cover;
    }

    public String getC_description() {
        return c_description;
    }

    public void setC_description(String c_description) {
        this.c_description = c_description;
    }

    public boolean isInMyBooks() {
        return isInMyBooks;
    }

    public void setInMyBooks(boolean inMyBooks) {
        isInMyBooks = inMyBooks;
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

    public double getC_catalog_rating() {
        return c_catalog_rating;
    }

    public void setC_catalog_rating(double c_catalog_rating) {
        this.c_catalog_rating = c_catalog_rating;
    }

    public int getC_total_rating_response() {
        return c_total_rating_response;
    }

    public void setC_total_rating_response(int c_total_rating_response) {
        this.c_total_rating_response = c_total_rating_response;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getC_return_date() {
        return c_return_date;
    }

    /**
     * Once stored, a non-empty return date moves the book out of getDueBooks results and into
     * getBookHistory results.
     */
    public void setC_return_date(String c_return_date) {
        this.c_return_date = c_return_date;
    }

    public String getC_due_date() {
        return c_due_date;
    }

    public void setC_due_date(String c_due_date) {
        this.c_due_date = c_due_date;
    }

    public String getC_issued_date() {
        return c_issued_date;
    }

    public void setC_issued_date(String c_issued_date) {
        this.c_issued_date = c_issued_date;
    }

    public String getC_item_id() {
        return c_item_id;
    }

    public void setC_item_id(String c_item_id) {
        this.c_item_id = c_item_id;
    }

    public String getC_user_name() {
        return c_user_name;
    }

    public void setC_user_name(String c_user_name) {
        this.c_user_name = c_user_name;
    }

    public String getC_user_id() {
        return c_user_id;
    }

    public void setC_user_id(String c_user_id) {
        this.c_user_id = c_user_id;
    }

    public String getC_overdue_day() {
        return c_overdue_day;
    }

    public void setC_overdue_day(String c_overdue_day) {
        this.c_overdue_day = c_overdue_day;
    }

    public String getC_due_day() {
        return c_due_day;
    }

    /**
     * Together with c_overdue_day, non-empty text here marks a book that is not returned as due.
     */
    public void setC_due_day(String c_due_day) {
        this.c_due_day = c_due_day;
    }

    public boolean isRenewalRequested() {
        return isRenewalRequested;
    }

    public void setRenewalRequested(boolean renewalRequested) {
        isRenewalRequested = renewalRequested;
    }

    public String getC_department() {
        return c_department;
    }

    public void setC_department(String c_department) {
        this.c_department = c_department;
    }

    public String getC_item_type() {
        return c_item_type;
    }

    public void setC_item_type(String c_item_type) {
        this.c_item_type = c_item_type;
    }

    public int getC_user_rating() {
        return c_user_rating;
    }

    public void setC_user_rating(int c_user_rating) {
        this.c_user_rating = c_user_rating;
    }

    public int getC_item_access_type() {
        return c_item_access_type;
    }

    public void setC_item_access_type(int c_item_access_type) {
        this.c_item_access_type = c_item_access_type;
    }
}
