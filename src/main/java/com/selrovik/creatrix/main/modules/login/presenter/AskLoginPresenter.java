/*
 * Logs a user in. validateCredentials checks the user name and password held by the view. login
 * then posts them with device details to the login web service on an IO thread and handles the
 * reply on the main thread. A reply whose access token is long enough goes to validateToken, which
 * decodes the id token's payload into a Profile and passes both to the view. An HTTP error has its
 * body converted through the same Retrofit instance to read a server message. The callbacks test
 * the view reference before use, and onDestroy clears it.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.main.modules.dashboard.model.Profile;
import com.selrovik.creatrix.main.modules.login.model.LoginRequest;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.main.modules.login.model.LoginWebService;
import com.selrovik.creatrix.main.modules.login.model.SelfRegistrationCoursesResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AskLoginPresenter implements AskLoginPresenterContract {

    private static final String TAG = AskLoginPresenter.class.getSimpleName();
    /**
     * Created from the retrofit field in the constructor; that same Retrofit instance is reused in
     * onError to convert error bodies.
     */
    private final LoginWebService loginWebService;
    private final Retrofit retrofit;
    /**
     * Not final, because onDestroy sets it to null; the asynchronous callbacks check it before
     * touching the view.
     */
    private AskLoginContract viewContract;

    public AskLoginPresenter(AskLoginContract viewContract, PreferenceManager prefsManager) {
        retrofit = new CreatrixEndPoint(prefsManager).getPostService();
        this.loginWebService = retrofit.create(LoginWebService.class);
        this.viewContract = viewContract;
    }

    /**
     * Shows progress, then checks the user name before the password, so when both are empty only
     * the user-name error appears. Either failure hides progress and returns false. On success
     * progress stays visible until the login reply hides it.
     */
    @Override
    public boolean validateCredentials() {
        String userName = viewContract.getUserName();
        String password= viewContract.getPassword();

        if (viewContract != null)
            viewContract.showProgress();

        if (userName == null || userName.isEmpty()) {
            viewContract.showUserNameError(R.string.username_error);
            viewContract.hideProgress();
            return false;
        } else if(password == null || password.isEmpty()){
            viewContract.showPasswordError(R.string.password_error);
            viewContract.hideProgress();

            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        viewContract=null;
    }

    /**
     * Reads the credentials from the view again rather than taking them as arguments. The
     * Disposable given to onSubscribe is not kept, so the request runs to its end after onDestroy
     * and only the null checks keep the reply away from the view.
     */
    @Override
    public void login(String deviceId) {

        LoginRequest request = new LoginRequest();
        request.setUsername(viewContract.getUserName());
        request.setPassword(viewContract.getPassword());
        request.setDevideid(deviceId);
        request.setDevicetype("Android");
        request.setDevicemodel(Build.MODEL);

        // subscribeOn puts the network call on the IO pool; observeOn delivers every callback on
        // the Android main thread, where the view may be touched.
        loginWebService.validateUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull LoginResponse login) {
                        if (viewContract != null)
                        viewContract.hideProgress();
                        // Token length is the success test: more than 10 characters counts as a
                        // login, so a 10-character or empty token shows login_failed.
                        // getAccessToken must not return null here.
                        if (login.getAccessToken().length()>10) {
                            validateToken(login);
                        } else if (viewContract != null) {
                            viewContract.showMessage(R.string.login_failed);
                            viewContract.resetButtonFlag(R.string.login_failed);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (viewContract != null)
                            viewContract.hideProgress();

                        Converter<ResponseBody, SelfRegistrationCoursesResponse> converter;

                        // Only an HTTP error carries a response body to read; network and other
                        // failures skip straight to the reset below without a message.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody errorBody = exception.response().errorBody();
                            // Asks Retrofit for its configured converter to the
                            // SelfRegistrationCoursesResponse type; the empty annotation array
                            // adds no qualifiers.
                            converter = retrofit.responseBodyConverter(SelfRegistrationCoursesResponse.class, new Annotation[0]);

                            SelfRegistrationCoursesResponse errorMessage = null;
                            try {
                                // If conversion throws IOException, the stack trace is printed and
                                // no server message is shown.
                                errorMessage = converter.convert(errorBody);
                                if (viewContract != null)
                                    viewContract.showMessage(errorMessage.getMessage());

                            } catch (IOException exception1) {
                                exception1.printStackTrace();
                            }
                        }
                        // Runs for every failure, HTTP or not, so the view's button state is reset
                        // whatever went wrong.
                        if (viewContract!=null)
                            viewContract.resetButtonFlag(R.string.login_failed);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Called from onNext with the successful reply. The id token is split on literal dots (the
     * regex escapes the dot). Segment 1 is Base64-decoded and parsed by Gson into Profile, so for
     * "a.b.c" the text "b" is decoded. A token without a dot throws
     * ArrayIndexOutOfBoundsException.
     */
    public void validateToken(LoginResponse loginRespose) {
        String id_token = loginRespose.getId_token();
        String[] split = id_token.split("\\.");
        Profile profile = new Gson().fromJson(decodeBase64String(split[1]), Profile.class);
        // Logs the profile after Gson has serialized it back to JSON.
        AppLog.info("MainDashboard data", new Gson().toJson(profile));
        if (viewContract != null) {
            viewContract.navigateToHome(loginRespose, profile);
        }
    }

    private String decodeBase64String(String base64String) {
        String result = null;
        // TextUtils.isEmpty is true for null as well as "", so either input returns null.
        if (!TextUtils.isEmpty(base64String)) {
            // base64url (a JWT's) and standard Base64 both decode: - and _ are read as + and /
            byte[] data = Base64.decode(base64String.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            // Builds the text from the decoded bytes using the platform default charset.
            result = new String(data);
        }
        return result;
    }
}
