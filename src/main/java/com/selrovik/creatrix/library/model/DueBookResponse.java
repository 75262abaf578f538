package com.selrovik.creatrix.library.model;

/**
 * Answer of the due / overdue lists: the loans under "catalog".
 */
public class DueBookResponse extends DueBookResponseData {
}
