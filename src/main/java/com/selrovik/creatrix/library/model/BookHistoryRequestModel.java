package com.selrovik.creatrix.library.model;

/**
 * The "catalog" of BookHistoryRequest, which nothing sends.
 */
public class BookHistoryRequestModel {
}
