/*
 * Retrofit endpoint that POSTs a ConfigRequest as the JSON body to /api/v1/config and returns a
 * Call for a ConfigResponse.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import com.selrovik.creatrix.main.modules.dashboard.model.existing_models.ConfigResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigurationService {
    @POST("/api/v1/config")
    Call<ConfigResponse> getConfigurations(@Body ConfigRequest configRequest);
}
