/*
 * Retrofit interface for the directory endpoints; each method returns an RxJava Observable that
 * emits the parsed response. Student and faculty lists each have two overloads: a paged call that
 * puts page and pageSize into the path, and an "all" call. Both send their filters as query
 * parameters taken from the options map. getFilters posts a DirectoryFilterRequest as the request
 * body.
 */
package com.selrovik.creatrix.directory.model;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DirectoryWebService {
    @GET("/api/v1/user/userlist/student/page/{page}/pageSize/{pageSize}")
    Observable<StudentDirResponse> getStudentDirectory(@Path("page") int page, @Path("pageSize") int pageSize, @QueryMap HashMap<String, String> options);

    @GET("/api/v1/user/userlist/student/all")
    Observable<StudentDirResponse> getStudentDirectory(@QueryMap HashMap<String, String> options);


    @GET("/api/v1/user/userlist/faculty/page/{page}/pageSize/{pageSize}")
    Observable<FacultyDirResponse> getStaffDirectory(@Path("page") int page, @Path("pageSize") int pageSize, @QueryMap HashMap<String, String> options);

    @GET("/api/v1/user/userlist/faculty/all")
    Observable<FacultyDirResponse> getStaffDirectory(@QueryMap HashMap<String, String> options);


    @POST("/api/v1/user/fieldvalues")
    Observable<DirectoryFilterResponse> getFilters(@Body DirectoryFilterRequest request);

}
