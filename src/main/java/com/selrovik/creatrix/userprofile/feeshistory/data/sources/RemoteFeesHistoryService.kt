/*
 * Declares the single Retrofit GET call that returns a student's invoice payment details.
 */
package com.selrovik.creatrix.userprofile.feeshistory.data.sources

import com.selrovik.creatrix.userprofile.feeshistory.data.model.FeesHistoryModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface RemoteFeesHistoryService {

    /**
     * Retrofit substitutes the URL-encoded argument for {studentId}. The leading slash resolves
     * the path from the host root rather than from the base URL's path.
     */
    @GET("/api/v1/feespayment/studentInvoicePaymentDetailsBasedOnPaymentMode/feespayment[c_student_id]/{studentId}")
    fun getFeesHistory(@Path("studentId") studentId: String): Observable<FeesHistoryModel>

}
