/*
 * Holds shared string keys and two integer codes as static constants; the private constructor
 * stops instances, so members are reached only through the class name.
 */
package com.selrovik.creatrix.library.model;

public class LibraryConstants {
	
	private LibraryConstants(){
		
	}
	public static final String REQ_USER_ID="userId";
	public static final String TOKEN="token";
	public static final String REQ_REQUEST_TYPE="requestType";
	public static final String REQ_BOOK_ID="bookId";

	public static final String CATALOG = "catalog";
	/**
	 * Same value as CATALOG, so either name matches the same key.
	 */
	public static final String REQ_CATALOG = "catalog";
	public static final String REQ_BARCODE="barcode";
	public static final String REQ_FILTERS="filters";
	public static final String REQ_FILTER_CATALOGS="filter_catalogs";
	public static final String REQ_IS_FAVORITE="isFavorite";
	public static final String REQ_STATUS="status";
	public static final String REQ_DUE_BOOK="dueBook";
	/**
	 * The two codes differ (100 and 101), so code comparing a returned code against them can tell
	 * the two sources apart.
	 */
	public static final int BARCODE_REQUEST_CODE=100;
	public static final int FILTER_REQUEST_CODE=101;
	public static final String REQ_FROM_SEARCH="reqFromSearch";

}
