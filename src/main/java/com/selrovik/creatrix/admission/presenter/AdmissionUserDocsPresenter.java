/*
 * Sends admission document uploads and document updates to AdmissionWebService and reports back
 * through AdmissionUserDocsContract. uploadDocs posts a catalog value with multipart file parts on
 * the io scheduler. On the main thread it calls onUploadSuccess only for a "200" code.
 * documentUpdate sends a map of string parameters. Both methods pass an error's message to
 * showMessage, and both use one service created in the constructor.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissDocUploadResponse;
import com.selrovik.creatrix.admission.model.AdmissionWebService;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class AdmissionUserDocsPresenter {

    private final String TAG = AdmissionUserDocsPresenter.class.getName();
    private final CreatrixEndPoint mHttp;
    private final AdmissionUserDocsContract viewContract;
    /**
     * Built once from CreatrixEndPoint and shared by both request methods.
     */
    private AdmissionWebService admissionService;

    public AdmissionUserDocsPresenter(AdmissionUserDocsContract viewContract, PreferenceManager pref) {
        this.mHttp = new CreatrixEndPoint(pref);
        this.viewContract = viewContract;
        this.admissionService = mHttp.getPostService(AdmissionWebService.class);
    }

    /**
     * The fileParts list is passed to the service as given, so each part becomes one entry in the
     * multipart request.
     */
    public void uploadDocs(String catalog, ArrayList<MultipartBody.Part> fileParts) {
        callWeb(catalog, fileParts);

    }

    private void callWeb(String catalog, ArrayList<MultipartBody.Part> fileParts) {

        admissionService.uploadAdmissUserDoc(catalog, fileParts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdmissDocUploadResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdmissDocUploadResponse response) {
                        // A code other than "200" produces neither a callback nor a message.
                        if (response.getCode().equals("200"))
                            viewContract.onUploadSuccess(response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message goes to the view; Throwable.getMessage() can
                        // be null for some exceptions.
                        AppLog.info("Error", e.getMessage());
                        viewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Sends the map as the request's parameters; the view hears back only on error, through
     * showMessage.
     */
    public void documentUpdate(HashMap<String, String> params) {

        admissionService.documentUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdmissDocUploadResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AdmissDocUploadResponse response) {
                        if (response.getCode().equals("200")){

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.info("Error", e.getMessage());
                        viewContract.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });

    }
}
