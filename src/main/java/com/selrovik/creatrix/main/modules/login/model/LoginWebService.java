package com.selrovik.creatrix.main.modules.login.model;

import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordRequest;
import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordResponse;
import com.selrovik.creatrix.main.modules.logout.model.LogoutRequest;
import com.selrovik.creatrix.main.modules.logout.model.LogoutResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Interface providing the API methods to talk with the server
 */
public interface LoginWebService {

    /**
     * Method used to match the email-ID & Password with the one retrieved from
     * backend
     *
     * @param loginRequest
     * @return an Observable object
     */
    @POST("/api/v1/login")
    Observable<LoginResponse> validateUser(@Body LoginRequest loginRequest);


    /**
     * Method used to change the password from the one retrieved from
     * backend
     *
     * @param changePasswordRequest
     * @return an Observable object
     */
    @POST("/api/v1/user/changepassword")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Method used to validate the email-ID of the user
     *
     * @param forgetPasswordRequest
     * @return an Observable object
     */
    @POST("/api/v1/forgotpassword")
    Observable<ForgetPasswordResponse> validateEmail(@Body ForgetPasswordRequest forgetPasswordRequest);

    /**
     * Method used to log the user out
     *
     * @param logoutRequest
     * @return an Observable object
     */
    @POST("/api/v1/logout")
    Observable<LogoutResponse> logoutUser(@Body LogoutRequest logoutRequest);

    /**
     * Method used to refresh the access token
     *
     * @param header
     * @return a Call object
     */
    @POST("/api/v1/refreshToken")
    Call<LoginResponse> refreshToken(@HeaderMap Map<String, String> header);

}
