/*
 * Declares the Retrofit HTTP calls for messaging, each returning an RxJava Observable that
 * performs its request when subscribed. Paging endpoints take page and page size as path strings.
 * Send, reply and upload carry their data as a request object, form fields or multipart parts
 * respectively.
 */
package com.selrovik.creatrix.message.model;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MessagesWebService {

    @GET("/api/v1/message/inbox/page/{page}/pageSize/{pageSize}")
    Observable<MessagesResponse> getMessagesList(@Path("page") String page, @Path("pageSize") String pageSize);

    @GET("/api/v1/message/sent/page/{page}/pageSize/{pageSize}")
    Observable<MessagesResponse> getMessagesSent(@Path("page") String page, @Path("pageSize") String pageSize);

    /**
     * The messages[conversation_id] segment is sent literally; only the braced names are filled in
     * from the arguments.
     */
    @GET("/api/v1/message/conversation/messages[conversation_id]/{conversation_id}/page/{page}/pageSize/{pageSize}")
    Observable<MessageDetailResponse> messageDetail(@Path("conversation_id") String conversation_id, @Path("page") String page, @Path("pageSize") String pageSize);

    @GET("/api/v1/message/search/messages[c_search]/{search_query}/messages[c_type]/{c_type}")
    Observable<MessagesSearchResponse> searchMessages(@Path("search_query") String search_query, @Path("c_type") String c_type);

    @DELETE("/api/v1/message/delete/{conversationId}")
    Observable<MessageDeleteResponse> messageDelete(@Path("conversationId") String conversationId);

    @POST("/MessageService/getSendersuggues")
    Observable<ContactsResponse_ex> getContactsList(@Body MessagesRequest messagesListRequest);

    @POST("/api/v1/message/send")
    Observable<MessageSendResponse> sendMessage(@Body MessageComposeRequest messageComposeRequest);

    /**
     * Form-encoded, so the reply text is posted under the field name messages[message], with the
     * target id in the path.
     */
    @FormUrlEncoded
    @POST("/api/v1/message/reply/{messageId}")
    Observable<MessageSendResponse> sendReplyMessage(@Path("messageId") String messageId, @Field("messages[message]") String message);

    /**
     * Each part carries one file, and the message id goes in the id query parameter, not the path.
     */
    @Multipart
    @POST("/api/v1/message/upload")
    Observable<MessageSendResponse> sendAttachments(@Query("id") String messageId, @Part List<MultipartBody.Part> fileParts);

    @GET("/MessageService/getSendersuggues/searchtext/{search}")
    Observable<ContactsResponse_ex> getSearchedContactsList(@Path("search") String search);

    /**
     * An absolute URL passed here replaces the base URL, while a relative one is resolved against
     * it.
     */
    @GET
    Observable<ResponseBody> downloadFileUrl(@Url String fileUrl);
}
