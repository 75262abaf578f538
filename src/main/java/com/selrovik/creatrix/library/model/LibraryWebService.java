/*
 * Retrofit description of the library catalog endpoints. Each method returns an RxJava Observable
 * that makes the HTTP call when subscribed, and the presenters choose the threads. POST methods
 * send their argument as the request body through the configured converter. Several methods share
 * a path and differ only in body and response types: requestBook and requestBookApproval both post
 * to requestbook, and three methods post to renewalbook. GET paths carry catalog[...] keys as
 * literal segments, with values filled in from @Path arguments.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Library webservice for all library operations
 */
public interface LibraryWebService {


    @POST("/api/v1/catalog/ratingbook")
    Observable<BookRenewalResponse> rateBook(@Body BookRatingRequest catalogData);

    @POST("/api/v1/catalog/requestbook")
    Observable<BookRenewalResponse> requestBookApproval(@Body LibrarianApprovalRequest renewalBookApprovalRequest);

    @POST("/api/v1/catalog/renewalbook")
    Observable<BookRenewalResponse> renewalBookApproval(@Body LibrarianApprovalRequest renewalBookApprovalRequest);

    @POST("/api/v1/catalog/requestbook")
    Observable<BookRenewalResponse> requestBook(@Body BookRequest myData);

    @POST("/api/v1/catalog/renewalbook")
    Observable<BookRenewalResponse> renewalBook(@Body BookRequest myData);

    @POST("/api/v1/catalog/issuebookapproval")
    Observable<BaseResponse> issueBook(@Body BookRenewalRequest myData);

    @POST("/api/v1/catalog/renewalbook")
    Observable<BaseResponse> renewBook(@Body BookRenewalRequest myData);

    @POST("/api/v1/catalog/returnbookapproval")
    Observable<BaseResponse> returnBook(@Body BookRenewalRequest myData);

    /**
     * With encoded = true, Retrofit inserts categories as given, without percent-encoding. The
     * caller must pass a value that is already encoded, and any slashes in it stay path
     * separators.
     */
    @GET("/api/v1/catalog/booklist/{categories}")
    Observable<BooksResponse> getBooksByCategory(@Path(value = "categories", encoded = true) String categories);

    /**
     * serchtext is not marked encoded, so Retrofit percent-encodes it and spaces or slashes stay
     * inside one segment. The catalog[c_type] segment is fixed at 1.
     */
    @GET("/api/v1/catalog/booksearch/catalog[c_search]/{serchtext}/catalog[c_type]/1")
    Observable<LibrarySearchResponse> searchBooks(@Path("serchtext") String serchtext);

    @GET("/api/v1/catalog/fieldvalues/catalog[fields][]/c_department")
    Observable<CatalogResponse> getCatalogs();

    @GET("/api/v1/catalog/booklist/catalog[id][]/{id}")
    Observable<BooksResponse> searchBooksbyId(@Path("id") String id);

    @GET("/api/v1/catalog/mybooks")
    Observable<BooksResponse> getBookHistory();

    @GET("/api/v1/catalog/bookstatus/catalog[c_status]/{status}")
    Observable<DueBookResponse> getDueBooks(@Path ("status") String status);

    @GET("/api/v1/catalog/bookrequest/catalog[c_request_type]/{requestType}")
    Observable<DueBookResponse> getRequests(@Path ("requestType") String requestType);

    @POST("/api/v1/catalog/historyofbook/catalog[c_status]/{status}/catalog[id]/{catalogId}")
    Observable<BookHistoryResponse> getStudentHistoryOfBook(@Path("status") String status , @Path("catalogId") String catalogId);

    /**
     * status fills the catalog[c_status] segment and userId fills catalog[c_user_id];
     * DueBooksPresenter passes status first.
     */
    @GET("/api/v1/catalog/bookhistoryofstudent/catalog[c_status]/{status}/catalog[c_user_id]/{userId}")
    Observable<UserDueResponse> getBookHistoryOfStudent(@Path("status") String status , @Path("userId") String userId);

}
