/*
 * Retrofit GET definition that puts the institution id into the path and emits the parsed
 * PendingLessonsResponse as an Observable.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PendingLessonsWebService {

    @GET("/api/v1/program/pendinglessons/c_institution_id/{institution_id}")
    Observable<PendingLessonsResponse> getPendingLessonsList(@Path("institution_id") int institutionId);

}
