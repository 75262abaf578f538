/*
 * Fetches a student's transcript and the semester and term lists for a grades screen, and pushes
 * the results to a GradesFragmentViewContract. Each load method subscribes to a ProfileWebService
 * call on the IO scheduler and delivers callbacks on the Android main thread. The view is
 * therefore only touched on the main thread. Any error from the three loaders goes through
 * showError. showError turns 4xx HTTP errors into the server's own message and anything else into
 * the generic err_server string. The Retrofit instance built in the constructor is shared by the
 * service proxy and the error-body converter.
 */
package com.selrovik.creatrix.directory.view.userprofile.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.directory.view.userprofile.model.ProfileWebService;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerDataResponse;
import com.selrovik.creatrix.main.modules.userprofile.model.StudentTranscriptDetailDataResponse;
import com.selrovik.creatrix.directory.view.userprofile.view.GradesFragmentViewContract;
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

public class GradesFragmentPresenter {

    private static final String TAG = GradesFragmentPresenter.class.getSimpleName();
    /**
     * Kept as a field, not only used to create the service, because showError needs it to build
     * the converter for HTTP error bodies.
     */
    private Retrofit retrofit;
    private ProfileWebService profileWebService;
    private GradesFragmentViewContract viewContract;

    public GradesFragmentPresenter(GradesFragmentViewContract viewContract, PreferenceManager preferenceManager) {

        // The Retrofit instance comes from CreatrixEndPoint configured with the given
        // PreferenceManager, so every request from this presenter uses that endpoint's setup.
        retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        profileWebService = retrofit.create(ProfileWebService.class);
        this.viewContract = viewContract;

    }

    /**
     * Loads the transcript with no semester or term filter. Unlike the filtered overload, it does
     * not call showProgress itself, yet it still calls hideProgress on both success and error. Any
     * progress a caller has shown is cleared either way.
     */
    public void loadTranscriptData() {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes every callback below safe for updating views.
        profileWebService.getStudentTranscriptData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StudentTranscriptDetailDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudentTranscriptDetailDataResponse studentTranscriptDetailDataResponse) {
                viewContract.hideProgress();
                // Only the transcript detail part of the response reaches the view; other fields
                // of the response are not passed on.
                viewContract.updateStudentTranscriptData(studentTranscriptDetailDataResponse.getTranscript_detail());
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden here before showError runs, so even the 4xx branch of
                // showError, which does not hide progress itself, leaves no spinner running.
                viewContract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Filtered variant that shows progress before subscribing. Progress is then hidden in both
     * onNext and onError, so the spinner always matches the request's lifetime unless the stream
     * completes without an item.
     */
    public void loadTranscriptData(String semester, String term) {
        viewContract.showProgress();
        profileWebService.getStudentTranscriptData(semester, term).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StudentTranscriptDetailDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudentTranscriptDetailDataResponse studentTranscriptDetailDataResponse) {
                viewContract.hideProgress();
                viewContract.updateStudentTranscriptData(studentTranscriptDetailDataResponse.getTranscript_detail());
            }

            @Override
            public void onError(Throwable e) {
                viewContract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the lists that fill the semester and term pickers. It neither shows nor hides
     * progress, so a failure here only produces a message through showError.
     */
    public void loadSpinnerData() {
        profileWebService.getSpinnerData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SpinnerDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpinnerDataResponse spinnerDataResponse) {
                // The semester list and the term list are passed together in one call, so the view
                // receives both pickers' data at the same time.
                viewContract.updateSpinnerData(spinnerDataResponse.getC_semester_list(), spinnerDataResponse.getC_term_list());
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
     * Maps a failure to a user message. HTTP 4xx responses are parsed for a server message, other
     * HTTP codes and non-HTTP errors fall back to the generic err_server string.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            int code = error.response().code();

            // Example: a 404 takes this branch and shows the message from the error body, while a
            // 500 or 302 skips to the generic message below.
            if (code >= 400 && code < 500) {
                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                // The converter comes from the same Retrofit instance as the service, so the error
                // body is parsed with the same converter setup as the success responses, into a
                // BaseResponse.
                Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                try {
                    BaseResponse errorResponse = errorConverter.convert(responseBody);
                    AppLog.info("", "ERROR: " + errorResponse.getMessage());
                    viewContract.showMessage(errorResponse.getMessage());
                } catch (Exception exception) {
                    // If the error body cannot be converted, the failure is only logged and the
                    // user sees no message for this error.
                    exception.printStackTrace();
                    AppLog.error("Error", exception.getMessage());
                }
            } else {

                viewContract.hideProgress();
                viewContract.showMessage(R.string.err_server);
            }
        } else {
            // Non-HTTP failures, such as a dropped connection, land here. String.valueOf turns a
            // null message into the text "null" instead of throwing.
            AppLog.error(TAG, String.valueOf(e.getMessage()));
            viewContract.showMessage(R.string.err_server);
        }
    }

}
