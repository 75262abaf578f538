/*
 * Fetches the user's invoice data over Retrofit and hands the result, or an error message, to a
 * ProfileInvoiceContract view. getInvoice runs the request on the RxJava io scheduler and delivers
 * every callback on the Android main thread, so the view methods are called on the UI thread. The
 * Retrofit instance built in the constructor serves two roles. It creates the web service, and the
 * error path reuses its response converters to decode HTTP error bodies into the same
 * InvoiceResponse model.
 */
package com.selrovik.creatrix.main.modules.userprofile.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.main.modules.userprofile.model.InvoiceResponse;
import com.selrovik.creatrix.main.modules.userprofile.model.ProfileWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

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

public class ProfileInvoicePresenter {
    private static final String TAG = ProfileInvoicePresenter.class.getSimpleName();
    private ProfileInvoiceContract viewContract;
    private final ProfileWebService profileWebService;
    /**
     * Kept as a field, not just used once to create the service, because onError asks it for a
     * converter to parse error bodies with the same configuration as successful responses.
     */
    private final Retrofit retrofit;

    /*Constructors - Starts*/
    public ProfileInvoicePresenter(ProfileInvoiceContract viewContract, PreferenceManager preferenceManager) {
        // The endpoint helper takes its settings from the preference manager; retrofit must be
        // assigned before the next line, since the service proxy is created from it.
        retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        profileWebService = retrofit.create(ProfileWebService.class);
        this.viewContract = viewContract;
    }

    public void getInvoice() {
        profileWebService.getInvoiceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InvoiceResponse response) {
                        // Only the invoice detail list is passed on; the response's message is not
                        // used on success.
                        viewContract.updateInvoiceList(response.getC_invoice_details());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden first, so the spinner stops whichever branch below
                        // shows the message.
                        viewContract.hideProgress();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            // An empty annotation array asks Retrofit for its default converter
                            // for InvoiceResponse, the same kind that parses successful bodies.
                            Converter<ResponseBody, InvoiceResponse> errorConverter = retrofit.responseBodyConverter(InvoiceResponse.class, new Annotation[0]);
                            try {
                                // If the error body does not parse as an InvoiceResponse, the
                                // converter throws and the catch falls back to the generic
                                // server-error string.
                                InvoiceResponse response = errorConverter.convert(body);
                                AppLog.info("", "ERROR: " + response.getMessage());
                                viewContract.showMessage(response.getMessage());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                viewContract.showMessage(R.string.err_server);
                            }
                        } else {
                            // Failures that carry no HTTP response, such as a timeout or no
                            // connectivity, are not HttpExceptions and end here with the generic
                            // message.
                            viewContract.showMessage(R.string.err_server);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int statusCode = httpException.response().code();
            if (statusCode == 200 || statusCode == 201) {
                ResponseBody body = ((HttpException) e).response().errorBody();
                Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                try {
                    BaseResponse response = errorConverter.convert(body);
                    AppLog.info("", "ERROR: " + response.getMessage());
                    viewContract.showMessage(response.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLog.error("Error", ex.getMessage());
                }
            } else if (statusCode == 500) {
                viewContract.hideProgress();
                viewContract.showMessage(R.string.err_server);
            }
        }
    }

}
