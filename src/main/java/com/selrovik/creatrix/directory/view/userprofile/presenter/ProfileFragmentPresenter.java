/*
 * Loads a user's academic profile for a given category and user id and hands the user part of the
 * response to a ProfileFragmentViewContract. The request runs on the IO scheduler and callbacks
 * run on the Android main thread. Success and error both hide progress first. Errors then go
 * through showError, which shows the server's message for 4xx HTTP responses and the generic
 * err_server string otherwise.
 */
package com.selrovik.creatrix.directory.view.userprofile.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.directory.view.userprofile.model.ProfileWebService;
import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicResponse;
import com.selrovik.creatrix.directory.view.userprofile.view.ProfileFragmentViewContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class ProfileFragmentPresenter {

    private static final String TAG = ProfileFragmentPresenter.class.getSimpleName();
    /**
     * Held so showError can build a converter for HTTP error bodies from the same Retrofit setup
     * that created the service.
     */
    private final Retrofit retrofit;
    private final ProfileWebService profileWebService;
    private ProfileFragmentViewContract viewContract;

    public ProfileFragmentPresenter(ProfileFragmentViewContract viewContract, PreferenceManager preferenceManager) {

        retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        profileWebService = retrofit.create(ProfileWebService.class);
        this.viewContract = viewContract;

    }

    /**
     * Does not call showProgress, but hides progress on both outcomes, so any spinner the view
     * started before calling this is cleared.
     */
    public void loadUserProfileData(String category, String userId) {
        profileWebService.getAcademicData(category, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAcademicResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserAcademicResponse userAcademicResponse) {
                viewContract.hideProgress();
                // Only the user object from the response is forwarded to the view.
                viewContract.updateUserProfileData(userAcademicResponse.getUser());
            }

            @Override
            public void onError(Throwable e) {
                // Hiding progress before showError matters because the 4xx path inside showError
                // does not hide it.
                viewContract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The 4xx branch parses the error body into a BaseResponse and shows its message. Other HTTP
     * codes and non-HTTP errors show err_server. In this presenter the non-HTTP branch shows the
     * message without logging the error.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            int code = error.response().code();

            // For example, a 401 or 422 reaches the body-parsing path, while a 503 goes to the
            // generic branch.
            if (code >= 400 && code < 500) {
                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                try {
                    BaseResponse errorResponse = errorConverter.convert(responseBody);
                    AppLog.info("", "ERROR: " + errorResponse.getMessage());
                    viewContract.showMessage(errorResponse.getMessage());
                } catch (Exception exception) {
                    // A body that fails to convert is only logged, so no message reaches the user
                    // for that error.
                    exception.printStackTrace();
                    AppLog.error("Error", exception.getMessage());
                }
            } else {

                // Hides progress again for non-4xx HTTP errors and then shows the generic server
                // error string.
                viewContract.hideProgress();
                viewContract.showMessage(R.string.err_server);
            }
        } else {
            viewContract.showMessage(R.string.err_server);
        }
    }
}
