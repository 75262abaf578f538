/*
 * Declares one Retrofit call: validateUser POSTs a LoginRequest as the body to /api/v1/login and
 * emits the parsed LoginResponse through an RxJava Observable.
 */
package com.selrovik.creatrix.securitywidget.model;

import com.selrovik.creatrix.main.modules.login.model.LoginRequest;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginWebService {
    @POST("/api/v1/login")
    Observable<LoginResponse> validateUser(@Body LoginRequest loginRequest);
}
