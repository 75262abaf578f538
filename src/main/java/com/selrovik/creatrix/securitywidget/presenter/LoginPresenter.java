/*
 * Runs the login flow between a LoginContract view and the server. validateCredentials checks the
 * view's fields and leaves progress showing only when they pass, so login is expected to follow.
 * login posts the request off the main thread. Its result comes back on the main thread, where the
 * ID token's payload is decoded into a Profile and handed to the view's navigateToHome.
 */
package com.selrovik.creatrix.securitywidget.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.main.modules.login.model.LoginRequest;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.securitywidget.model.LoginWebService;
import com.selrovik.creatrix.securitywidget.model.Profile;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class LoginPresenter {
    private static final String TAG = LoginPresenter.class.getSimpleName();
    private final LoginWebService loginWebService;
    private LoginContract viewContract;
    private final Retrofit retrofit;

    /**
     * The Retrofit instance is kept so onError can reuse its converter to parse error bodies.
     */
    public LoginPresenter(LoginContract view, PreferenceManager preferenceManager) {
        retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        loginWebService = retrofit.create(LoginWebService.class);
        this.viewContract = view;
    }

    /**
     * Returns false and hides progress at the first empty field, username before password. On true
     * the progress stays up until login's onNext or onError hides it.
     */
    public boolean validateCredentials() {
        String username = viewContract.getUserName();
        String password = viewContract.getPassword();
        viewContract.showProgress();
        if (username == null || username.isEmpty()) {
            viewContract.showUserNameError(R.string.username_error);
            viewContract.hideProgress();
            return false;
        }
        if (password == null || password.isEmpty()) {
            viewContract.showPasswordError(R.string.password_error);
            viewContract.hideProgress();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        viewContract = null;
    }

    /**
     * Reads the username and password from the view again, so they must still be present when this
     * runs.
     */
    public void login(String deviceID) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(viewContract.getUserName());
        loginRequest.setPassword(viewContract.getPassword());
        loginRequest.setDevideid(deviceID);
        loginRequest.setDevicetype("Android");
        loginRequest.setDevicemodel(Build.MODEL);
        final Observable<LoginResponse> loginResponseObservable = loginWebService.validateUser(loginRequest);
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so view methods are called on the UI thread.
        loginResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginResponse value) {
                viewContract.hideProgress();
                // Only an access token longer than 10 characters goes on. For example, a token
                // "abc" of length 3 just hides progress, and no message or navigation follows.
                if (value.getAccessToken().length() > 10) {
                    validateToken(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                viewContract.hideProgress();
                // Only HTTP errors carry a body. It is parsed as a LoginResponse with the same
                // converter as a success response, and its message is shown. Other failures, such
                // as network IOExceptions, go straight to resetButtonFlag.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    Converter<ResponseBody, LoginResponse> converter = retrofit.responseBodyConverter(LoginResponse.class, new Annotation[0]);
                    try {
                        LoginResponse errorResponse = converter.convert(body);
                        viewContract.showMessage(errorResponse.getMessage());
                    } catch (IOException e1) {
                        AppLog.error("Error", e1.getMessage());
                    }
                }
                viewContract.resetButtonFlag(R.string.login_failed);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Expects the ID token in JWT form, header.payload.signature, and decodes the middle segment.
     * For example, "aaa.bbb.ccc" splits so that "bbb" is the JSON payload passed to Gson.
     */
    private void validateToken(LoginResponse value) {
        String token = value.getId_token();
        String parts[] = token.split("\\.");
        String data = parts[1];
        String decodedString = decodeBase64String(data);
        Profile profile = new Gson().fromJson(decodedString, Profile.class);
        viewContract.navigateToHome(value,profile);
    }

    /**
     * Returns null for a null or empty segment. Otherwise the bytes are turned into a String with
     * the platform default charset.
     */
    private String decodeBase64String(String encodedString) {
        if (!TextUtils.isEmpty(encodedString)) {
            // Decode the Base64-encoded string
            byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
            return new String(bytes);
        }
        return null;
    }
}
