/*
 * Declares the HTTP endpoints that Retrofit implements to read and change a discussion feed. They
 * load feed pages, list share recipient groups, delete posts and comments, like and unlike both,
 * add comments and publish a status with attachments. Each method returns an RxJava Observable, so
 * nothing is sent until a subscriber arrives. The interface holds no state and needs no call
 * order. Paths that begin with a slash resolve against the host of the Retrofit base URL and drop
 * any path that URL carries.
 */
package com.selrovik.creatrix.discussions.API;

import com.selrovik.creatrix.discussions.model.ActivityWallResponse;
import com.selrovik.creatrix.discussions.model.CommentRequest;
import com.selrovik.creatrix.discussions.model.CommentsResponse;
import com.selrovik.creatrix.discussions.model.DeleteCommentRequest;
import com.selrovik.creatrix.discussions.model.DeletePostRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.discussions.model.PostCommentRequest;
import com.selrovik.creatrix.discussions.model.PostDiscussionsStatusResponse;
import com.selrovik.creatrix.discussions.model.RemoveCommentResponse;
import com.selrovik.creatrix.discussions.model.WallShareRecepientRequest;
import com.selrovik.creatrix.discussions.model.WallShareRecepientResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ActivitywallWebService {

    @GET("/api/v1/discussions/feeds")
    Observable<ActivityWallResponse> getActivityWall();

    /**
     * The square-bracketed segments are literal path text; only the braced names are filled from
     * the arguments, which Retrofit URL-encodes by default.
     */
    @GET("/api/v1/discussions/feeds/discussions[type]/{type}/discussions[postmodifiedtime]/{postmodifiedtime}")
    Observable<ActivityWallResponse> getActivityWall(@Path("type") String type,@Path("postmodifiedtime") String timestamp);

    /**
     * Retrofit picks among the three getActivityWall overloads by parameter list; this one narrows
     * the feed to a single course id.
     */
    @GET("/api/v1/discussions/feeds/discussions[course]/{courseID}")
    Observable<ActivityWallResponse> getActivityWall(@Path("courseID") String courseId);

    @GET("/api/v1/discussions/grouplists")
    Observable<WallShareRecepientResponse> getGrouplists();

    /**
     * The course id fills the braced segment of the path.
     */
    @GET("/api/v1/discussions/grouplists/discussions[course]/{courseID}")
    Observable<WallShareRecepientResponse> getGrouplists(@Path("courseID") String courseId);

    @POST("/api/v1/discussions/deletecomment")
    Observable<RemoveCommentResponse> removeComment(@Body DeleteCommentRequest request);

    @POST("/api/v1/discussions/delete")
    Observable<RemoveCommentResponse> removePost(@Body DeletePostRequest request);

    @POST("/api/v1/discussions/unlike")
    Observable<LikeUnLikeResponse> unLikePost(@Body LikeUnLikeRequest request);

    /**
     * Liking and unliking a comment send the same DeleteCommentRequest body that comment removal
     * uses.
     */
    @POST("/api/v1/discussions/unlikecomment")
    Observable<LikeUnLikeResponse> unLikeComment(@Body DeleteCommentRequest request);

    @POST("/api/v1/discussions/like")
    Observable<LikeUnLikeResponse> likePost(@Body LikeUnLikeRequest request);

    @POST("/api/v1/discussions/likecomment")
    Observable<LikeUnLikeResponse> likeComment(@Body DeleteCommentRequest request);

    @POST("/api/v1/discussions/addcomment")
    Observable<CommentsResponse> addNewComment(@Body PostCommentRequest request);

    @GET("/api/v1/discussions/likecomments/{id}")
    Observable<CommentsResponse> getlikeCommentList(@Path("id") String discussionId);

    /**
     * Both wallService endpoints sit outside the /api/v1/discussions prefix that the other calls
     * share.
     */
    @POST("/wallService/getLikesCommentOfPost")
    Observable<CommentsResponse> getCommentsList(@Body CommentRequest request);

    @POST("/wallService/GroupLists")
    Observable<WallShareRecepientResponse> getWallShareRecepientList(@Body WallShareRecepientRequest request);

    /**
     * Each named part becomes a form field with its bracketed name, and imageViewTextValue is sent
     * as postReferenceUrl. The unnamed list adds each MultipartBody.Part with its own headers, so
     * an empty list sends text fields only.
     */
    @Multipart
    @POST("/api/v1/discussions/post")
    Observable<PostDiscussionsStatusResponse> updateStatus(@Part("discussions[statusText]") RequestBody statusText, @Part("discussions[postID]") RequestBody postid, @Part("discussions[postType]") RequestBody postType, @Part("discussions[postReferenceUrl]") RequestBody imageViewTextValue, @Part List<MultipartBody.Part> file);

}
