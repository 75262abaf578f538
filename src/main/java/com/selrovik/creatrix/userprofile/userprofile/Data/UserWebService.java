/*
 * Retrofit interface that fetches the user profile with a GET request and delivers it as an RxJava
 * Observable.
 */
package com.selrovik.creatrix.userprofile.userprofile.Data;

import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UserWebService {

    /**
     * The leading slash resolves the path against the host, dropping any path in the base URL.
     */
    @GET("/api/v1/user/profile")
    Observable<UserProfileResponse> getUserDetails();


}
