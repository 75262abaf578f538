/*
 * Resolves an institution code to its configuration and checks for app updates. validateCode
 * rejects a missing code. sendToServer then posts the code to the lookup service bound to
 * PMIS_URL, and a reply with code 200 goes to onSuccess. onSuccess hands the configuration to the
 * view and compares the reported Android version with the fixed number 20210706.
 * checkIsUpdateNecessary repeats the lookup for the version check alone, or compares a locally
 * given version when it can't go online.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

import android.text.TextUtils;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.main.modules.login.model.BaseUrlConfigWebService;
import com.selrovik.creatrix.main.modules.login.model.BaseUrlRequest;
import com.selrovik.creatrix.main.modules.login.model.BaseUrlResponse;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SetupBaseUrlPresenter {


    private BaseUrlConfigWebService loginWebService;
    private SetupBaseUrlContract viewContract;

    private final CreatrixEndPoint mHTTP;
    // the institution lookup host; the system property points runs and tests at another host
    private static final String PMIS_URL=System.getProperty("creatrix.lookup.url", "https://backend.campus.example/");

    public SetupBaseUrlPresenter(SetupBaseUrlContract viewContract, PreferenceManager preferenceManager) {
        mHTTP=new CreatrixEndPoint(preferenceManager);
        // The service is bound to PMIS_URL, so every lookup goes to that host whatever code is
        // entered.
        loginWebService = mHTTP.getPostService(BaseUrlConfigWebService.class, PMIS_URL,null);
        this.viewContract = viewContract;
    }

    public boolean validateCode() {

        String instCode = viewContract.getEnteredInstitutionCode();
        // A null or empty code shows the code error and returns false. A code of only spaces
        // passes, since nothing trims it.
        if (instCode!=null && !instCode.isEmpty()&&instCode.length()!=0){
            return true;
        }
        viewContract.showInstitutionCodeError();
        return false;
    }

    /**
     * Progress is hidden as soon as the subscription starts, and again on error, on 302 and at the
     * end of onSuccess. Reply codes other than 200 and 302 get no reaction.
     */
    private void webRequest(BaseUrlRequest request) {
        loginWebService.validateInstitutionCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseUrlResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        viewContract.showMessage(e.getMessage());
                        viewContract.hideProgress();
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {
                        viewContract.hideProgress();
                    }

                    @Override
                    public void onNext(@NonNull BaseUrlResponse value) {
                        // This is the code field of the reply body; failed HTTP calls arrive in
                        // onError instead.
                        if (value.getCode() == 200) {
                            onSuccess(value);
                        }else if (value.getCode() == 302)
                        {
                            viewContract.hideProgress();
                            viewContract.showMessage(R.string.error_302);
                        }
                    }
                });
    }

    public void sendToServer(){

        BaseUrlRequest request = new BaseUrlRequest();
        request.setCode(viewContract.getEnteredInstitutionCode());

        webRequest(request);
    }

    /**
     * The view gets the configuration before the version check, so it applies even when an update
     * prompt follows. getData() must not be null.
     */
    private void onSuccess(BaseUrlResponse data) {

        viewContract.onConfigurationSuccess(data);

        if(data.getData().getAndroidVersion()!=null) {
            String latestApiVersion = data.getData().getAndroidVersion();

            if(latestApiVersion!=null) {
                // Threshold the reported version must exceed. A reported value one above it stores
                // the version and shows the update; an equal value does neither.
                int latestVersion = 20210706;
                // parseInt throws NumberFormatException for text that isn't a plain integer.
                int newApiVersion = Integer.parseInt(latestApiVersion);
                if (latestVersion < newApiVersion){
                    viewContract.updateAppAPIVersion(latestApiVersion);
                    viewContract.showAppUpdate();
                }
            }
        }
        viewContract.hideProgress();
    }

    /**
     * currentVersion is only read in the offline branch; when the lookup runs, the server's
     * version is used instead.
     */
    public void checkIsUpdateNecessary(boolean remoteServiceAvailable, int currentVersion, String enteredInstitutionCode) {

        /*
         * If the remote service is available and an institution code is given, fetch the latest
         * version online and compare it; otherwise compare the given version locally.
         * */
        if (remoteServiceAvailable && !TextUtils.isEmpty(enteredInstitutionCode)) {

            BaseUrlRequest request = new BaseUrlRequest();
            request.setCode(enteredInstitutionCode);
            loginWebService.validateInstitutionCode(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseUrlResponse>() {

                        @Override
                        public void onError(Throwable e) {
                            viewContract.showMessage(e.getMessage());
                            viewContract.hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            viewContract.hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull BaseUrlResponse value) {
                            viewContract.hideProgress();
                            if (value.getCode() == 200) {
                                String latestApiVersion = value.getData().getAndroidVersion();
                                if (latestApiVersion != null) {
                                    // Unlike onSuccess, this stores the reported version even when
                                    // it is not newer than the threshold.
                                    viewContract.updateAppAPIVersion(latestApiVersion);
                                    int latestVersion = 20210706;
                                    int newApiVersion = Integer.parseInt(latestApiVersion);
                                    if (latestVersion < newApiVersion)
                                        viewContract.showAppUpdate();
                                }
                            } else if (value.getCode() == 302) {
                                // A 302 reply only shows the message; progress was already hidden
                                // at the top of onNext.
                                viewContract.showMessage(R.string.error_302);
                            }
                        }
                    });
        } else if (20210706 < currentVersion){
            // Reached offline, and also when the service is available but the code is blank. A
            // currentVersion strictly above 20210706 shows the update, while an equal one does
            // not.
            viewContract.showAppUpdate();
        }
    }
}
