/*
 * Sends a forgotten-password request. validateEmail checks the view's email against a pattern.
 * sendToServer wraps that email in a request, which webRequest posts on an IO thread, handling the
 * reply on the main thread. On success the server's message goes to the view. An HTTP error body
 * is converted by the same Retrofit instance to get a message. The callbacks call the view
 * directly, so it must stay attached until a reply arrives.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordResponse;
import com.selrovik.creatrix.main.modules.login.model.ForgetPasswordRequest;
import com.selrovik.creatrix.main.modules.login.model.ForgetPasswordResponse;
import com.selrovik.creatrix.main.modules.login.model.LoginWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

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

public class ForgetPasswordPresenter {

    private static final String TAG = ForgetPasswordPresenter.class.getName();
    private LoginWebService mHttp;
    private ForgetPasswordContract viewContract;
    private static final String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Kept so onError can ask it for a converter for error bodies.
     */
    private final Retrofit retrofit;

    public ForgetPasswordPresenter(ForgetPasswordContract viewContract, PreferenceManager prefManager) {
        CreatrixEndPoint creatrixEndPoint = new CreatrixEndPoint(prefManager);
       retrofit = creatrixEndPoint.getPostService();
        mHttp = retrofit.create(LoginWebService.class);
        this.viewContract = viewContract;
    }

    /**
     * matches tests the whole string, not a substring. Null, empty or non-matching input shows the
     * invalid_institution_code string and returns false.
     */
    public boolean validateEmail() {

        String userEmail = viewContract.getEnteredEmail();

        if (userEmail !=null && !userEmail.isEmpty() && userEmail.matches(emailPattern)) {
            return true;
        }

        viewContract.showMessage(R.string.invalid_institution_code);
        return false;
    }

    /**
     * Shows progress before subscribing. onNext, onComplete and onError each hide it.
     */
    private void webRequest(ForgetPasswordRequest request) {
        viewContract.showProgress();
        mHttp.validateEmail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgetPasswordResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();

                        Converter<ResponseBody, ChangePasswordResponse> converter;

                        // A non-HTTP error only hides progress; no message is shown.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody errorBody = exception.response().errorBody();
                            // The error body is read as a ChangePasswordResponse to get its
                            // message field.
                            converter = retrofit.responseBodyConverter(ChangePasswordResponse.class, new Annotation[0]);

                            ChangePasswordResponse errorMessage = null;
                            try {
                                errorMessage = converter.convert(errorBody);
                                viewContract.showMessage(errorMessage.getMessage());

                            } catch (IOException exception1) {
                                // When the body can't be converted, the HTTP status message from
                                // the exception is shown instead.
                                AppLog.info(TAG, exception1.getMessage());
                                viewContract.showMessage(exception.message());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows a successful onNext, so hideProgress runs twice on
                        // success and the view must accept a repeated call.
                        viewContract.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ForgetPasswordResponse value) {
                        viewContract.hideProgress();
                        viewContract.onConfigurationSuccess(value.getMessage());

                    }
                });

    }

    /**
     * Does not call validateEmail itself, so any check must happen before this call.
     */
    public void sendToServer() {

        ForgetPasswordRequest request = new ForgetPasswordRequest();
        request.setEmail(viewContract.getEnteredEmail());

        webRequest(request);
    }
}
