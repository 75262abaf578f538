package com.selrovik.creatrix.library.model;

/**
 * The "catalog" of ratingbook: the book's id and the reader's stars.
 */
public class BookRating {
    private String id;
    private int c_user_rating;

    public void setId(String id) {
        this.id = id;
    }

    public void setC_user_rating(int c_user_rating) {
        this.c_user_rating = c_user_rating;
    }
}
