/*
 * Holds the slots view contract and an AdmissionWebService built in the constructor. Unlike the
 * other presenters, it takes a Retrofit instance from the no-argument getPostService and calls
 * create on it itself. The shown code makes no requests.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionWebService;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;

import retrofit2.Retrofit;

public class AdmissionSlotsPresenter {

    private Retrofit retrofit;
    private AdmissionWebService webService;

    private AdmissionSlotsContract viewContract;

    public AdmissionSlotsPresenter(AdmissionSlotsContract viewContract, PreferenceManager preferenceManager) {
        this.viewContract = viewContract;

        CreatrixEndPoint apiClient = new CreatrixEndPoint(preferenceManager);
        // This getPostService overload returns Retrofit. retrofit.create then builds the service
        // proxy from that instance.
        this.retrofit = apiClient.getPostService();
        this.webService = retrofit.create(AdmissionWebService.class);

    }


}
