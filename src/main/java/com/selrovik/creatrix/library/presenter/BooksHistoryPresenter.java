/*
 * Fetches the history records for one catalog entry and status from the server and passes them to
 * a BooksHistoryContract view. The request runs on the RxJava IO scheduler and its callbacks run
 * on the Android main thread, so every view call happens on the UI thread. The Retrofit instance
 * is kept as a field because showError needs its converter to parse HTTP error bodies into
 * BaseResponse.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.model.BookHistoryResponse;
import com.selrovik.creatrix.library.model.LibraryWebService;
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

public class BooksHistoryPresenter {

    private BooksHistoryContract viewContract;
    private Retrofit retrofit;
    private LibraryWebService libraryWebService;

    public BooksHistoryPresenter(BooksHistoryContract viewContract, PreferenceManager preferenceManager){
        this.viewContract = viewContract;
        this.retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        this.libraryWebService = this.retrofit.create(LibraryWebService.class);
    }

    /**
     * The arguments arrive as catalogId then status, but the service takes status first; passing
     * them in the same order would put the id in the status segment.
     */
    public void loadStudents(String catalogId, String status){
        viewContract.showProgress();
        libraryWebService.getStudentHistoryOfBook(status,catalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookHistoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookHistoryResponse value) {
                        viewContract.hideProgress();
                        // The code is compared as text with case ignored. Any other value, such as
                        // "404", shows the empty state with no message.
                        if(value.getCode().equalsIgnoreCase("200")){
                            viewContract.showStudents(value.getCatalogitems());
                        }else{
                            viewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        viewContract.showEmptyData();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Only an HttpException produces a message: its error body is parsed with Retrofit's own
     * converter, and the message is logged and shown. For any other error, or an IOException while
     * parsing, the screen keeps the empty state set in onError, and a parse failure is only
     * logged.
     */
    private void showError(Throwable exception) {
        if (exception instanceof HttpException) {
            HttpException errorResponse = (HttpException) exception;
            // Convert errorResponse.response().errorBody() to BaseResponse
            ResponseBody body = errorResponse.response().errorBody();
            Converter<ResponseBody, BaseResponse> converter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse response = converter.convert(body);
                AppLog.info("", "ERROR: " + response.getMessage());
                viewContract.showMessage(response.getMessage());
            } catch (IOException e) {
                AppLog.error("Error", e.getMessage());
            }
        }
    }
}
