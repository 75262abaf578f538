/*
 * Loads the user profile over the network and fans it out. The header gets the User, the address
 * presenter gets both addresses and the nationality, and the general presenter gets the whole
 * User. The constructor builds the Retrofit web service from the preference manager.
 * setAddressPresenter and setGeneralPresenter must be called before a response arrives. Failures
 * go to showError, which shows either the server's message or a generic error string.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.DashBoard;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserAddress;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse;
import com.selrovik.creatrix.userprofile.userprofile.Data.UserWebService;
import com.selrovik.creatrix.userprofile.userprofile.View.Address.AddressContract;
import com.selrovik.creatrix.userprofile.userprofile.View.General.GeneralContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Implements the address and general presenter contracts itself only to delegate each call to the
 * registered sub-presenter.
 */
public  class UserProfilePresnter implements UserProfileContract.Presenter , AddressContract.Presnter, GeneralContract.Presenter {

    private UserProfileContract.View mView;
    private CreatrixEndPoint mHttp;
    private Retrofit retrofit;
    private UserWebService webService;
    private PreferenceContract preferenceContract;
    private AddressContract.Presnter address_presnter;
    private GeneralContract.Presenter general_presenter;

    /**
     * The preference object is cast to PreferenceManager for the endpoint, so any other
     * PreferenceContract implementation throws ClassCastException.
     */
    public UserProfilePresnter(UserProfileContract.View view, PreferenceContract preferenceContract){
        this.preferenceContract=preferenceContract;
        mView=view;
        mHttp=new CreatrixEndPoint((PreferenceManager) preferenceContract);
        // The Retrofit instance is kept so that showError can decode error bodies with its
        // converters.
        retrofit =mHttp.getPostService();
        webService=retrofit.create(UserWebService.class);
    }

    @Override
    public void setAddressPresenter(AddressContract.Presnter address_presneter) {
        this.address_presnter=address_presneter;
    }

    @Override
    public void setGeneralPresenter(GeneralContract.Presenter general_presenter) {
        this.general_presenter=general_presenter;
    }

    @Override
    public void getUserDetails() {
        // The request runs on the io scheduler, and results arrive on the Android main thread,
        // where the view updates in onNext must run.
        webService.getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserProfileResponse response) {
                        // Both branches below pass the getter's value, so a missing address
                        // reaches the address view as null and is shown as no-data text.
                        // address_presnter and general_presenter must already be set here, or
                        // these calls throw NullPointerException.
                        User user=response.getUser();
                        mView.setDetails(user);
                        if (user.getC_current_address()!=null){
                            setCurrentAddress(user.getC_current_address());
                        }else {
                            setCurrentAddress(null);
                        }
                        if (user.getC_permanent_address()!=null){
                            setPermanentAddress(user.getC_permanent_address());
                        }else {
                            setPermanentAddress(null);
                        }
                        setNationality(user.getC_nationality());
                        setGeneralDetails(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * HTTP 500 and non-HTTP failures show the err_server string. Every other HTTP code tries to
     * decode the error body as a BaseResponse and shows its message, falling back to err_server if
     * conversion throws. Example: a 401 whose body decodes to the message "Session expired" shows
     * a toast with that text.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException){
            HttpException exception=(HttpException)e;
            int code=exception.response().code();
            // Listing default first does not change matching: code 500 still takes the case 500
            // branch.
            switch (code){
                default:
                    //Error
                    mView.hideProgress();
                    ResponseBody errorBody=exception.response().errorBody();
                    // An empty annotation array asks Retrofit for its ordinary converter for
                    // BaseResponse.
                    Converter<ResponseBody, BaseResponse> base=retrofit.responseBodyConverter(BaseResponse.class,new Annotation[0]);
                    try {
                        BaseResponse baseResponse=base.convert(errorBody);
                        AppLog.info("","ERROR: "+baseResponse.getMessage());
                        mView.showMessage(baseResponse.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        AppLog.error("Error",e1.getMessage());
                        mView.showMessage(R.string.err_server);
                    }
                    break;
                case 500:
                    mView.hideProgress();
                    mView.showMessage(R.string.err_server);
                    break;
            }
        }else {
            mView.hideProgress();
            mView.showMessage(R.string.err_server);
        }
    }

    /**
     * These delegate to the sub-presenters that the fragment registered; calling them before
     * registration throws NullPointerException.
     */
    @Override
    public void setCurrentAddress(UserAddress current_address) {
        address_presnter.setCurrentAddress(current_address);
    }

    @Override
    public void setPermanentAddress(UserAddress address) {
        address_presnter.setPermanentAddress(address);
    }

    @Override
    public void setNationality(String nationality) {
        address_presnter.setNationality(nationality);
    }

    @Override
    public void setGeneralDetails(User user) {
        general_presenter.setGeneralDetails(user);
    }

    /**
     * This presenter always reports false.
     */
    @Override
    public boolean isFaculty() {
        return false;
    }
}
