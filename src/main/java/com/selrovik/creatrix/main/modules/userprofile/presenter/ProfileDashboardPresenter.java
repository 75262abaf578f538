/*
 * Fetches a user's profile for the dashboard and reports it to the view. The constructor builds
 * one Retrofit instance from CreatrixEndPoint and uses it both for the ProfileWebService proxy and
 * for decoding error bodies. loadUserProfileData runs the request on the io scheduler, delivers on
 * the Android main thread, and either passes the user to updateUserProfileData or routes the
 * failure to showError, hiding progress in both cases.
 */
package com.selrovik.creatrix.main.modules.userprofile.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.main.modules.userprofile.model.ProfileWebService;
import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicResponse;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class ProfileDashboardPresenter {
    private static final String TAG = ProfileDashboardPresenter.class.getSimpleName();

    private final ProfileWebService profileWebService;
    /**
     * Kept as a field because showError needs its response body converter, which decodes error
     * JSON the same way the service decodes replies.
     */
    private final Retrofit retrofit;
    private ProfileDashboardContract viewContract;

    public ProfileDashboardPresenter(ProfileDashboardContract viewContract,
                                     PreferenceManager preferenceManager) {
        retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        profileWebService = retrofit.create(ProfileWebService.class);
        this.viewContract = viewContract;
    }

    /**
     * Progress is not shown here; onNext and onError each hide it. A Retrofit call observable
     * emits one response or one error, so onComplete needs no work.
     */
    public void loadUserProfileData(String category, String userId) {

        profileWebService
                .getAcademicData(category,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAcademicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserAcademicResponse response) {
                        viewContract.hideProgress();
                        viewContract.updateUserProfileData(response.getUser());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        viewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Turns a failure into a message: a 500 shows the generic server string, any other HTTP code
     * shows the message decoded from the error body, and any other throwable, such as a network
     * IOException, also shows the generic string.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // For example, a 404 whose body decodes to a BaseResponse with message "Not found"
            // shows that text, while a 500 shows R.string.err_server whatever its body holds.
            switch (error.response().code()) {
                case 500:
                    viewContract.hideProgress();
                    viewContract.showMessage(R.string.err_server);
                    break;
                default:
                    // read the server message from the error body
                    Converter<ResponseBody, BaseResponse> errorConverter =
                            retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);

                    // If decoding this body fails, for instance because it is not the expected
                    // JSON, the catch only logs and the view shows no message.
                    final ResponseBody body = error.response().errorBody();
                    try {
                        BaseResponse errorResponse = errorConverter.convert(body);
                        AppLog.info("", "ERROR: " + errorResponse.getMessage());
                        viewContract.showMessage(errorResponse.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLog.error("Error", e.getMessage());
                    }
                    break;
            }
        } else {
            viewContract.showMessage(R.string.err_server);
        }
    }

}
