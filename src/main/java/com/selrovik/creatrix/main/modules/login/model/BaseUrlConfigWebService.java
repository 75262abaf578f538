package com.selrovik.creatrix.main.modules.login.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Interface providing the API methods to talk with the server
 */
public interface BaseUrlConfigWebService {

    /**
     * Method used to validate the institution code and fetch its
     * configuration from backend
     *
     * @param baseUrlRequest
     * @return an Observable object
     */
    @POST("/loginService/getGAData")
    Observable<BaseUrlResponse> validateInstitutionCode(@Body BaseUrlRequest baseUrlRequest);
}
