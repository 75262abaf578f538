package com.selrovik.creatrix.library.model;

/**
 * Answer of request, renewal and rating calls: code and message (and "catalog" when the server sends one).
 */
public class BookRenewalResponse extends BookRenewalData {
}
