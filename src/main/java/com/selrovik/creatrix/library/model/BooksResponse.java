package com.selrovik.creatrix.library.model;

/**
 * Answer of the book lists (booklist, mybooks): code, message and the books under "catalog".
 */
public class BooksResponse extends BookResponseData {
}
