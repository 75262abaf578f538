package com.selrovik.creatrix.library.model;

/**
 * Superclass of LibraryDueBookRequest, which nothing sends.
 */
public class Pagination {
}
