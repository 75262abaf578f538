package com.selrovik.creatrix.library.model;

/**
 * A book description answer, named by LibraryBookDetailContract.populateData; nothing sends one yet.
 */
public class BookDescResponse {
}
