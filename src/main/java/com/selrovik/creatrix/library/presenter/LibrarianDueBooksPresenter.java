/*
 * Loads the list of books with status "due" from the library web service and hands it to the
 * librarian's due books view. The request subscribes on the io scheduler and delivers on the
 * Android main thread. An empty list and a failure both end in the empty-data state, and failures
 * also reach showError, which turns an HTTP error body into a message.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.model.DueBookResponse;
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

public class LibrarianDueBooksPresenter {
	private LibrarianDueBooksContract viewContract;
	/**
	 * Kept so showError can obtain a converter for HTTP error bodies.
	 */
	private Retrofit retrofit;
	private LibraryWebService libraryWebService;

	public LibrarianDueBooksPresenter(LibrarianDueBooksContract viewContract, PreferenceManager preferenceManager) {
		this.viewContract = viewContract;
		retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
		libraryWebService = retrofit.create(LibraryWebService.class);
	}

	public void loadDueBooks(){
		viewContract.showProgress();
		// The literal "due" is the status filter sent to the service.
		libraryWebService.getDueBooks("due").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<DueBookResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(DueBookResponse dueBookResponse) {
						viewContract.hideProgress();
						// A catalog of size zero shows the empty state rather than an empty list.
						if (dueBookResponse.getCatalog().size()>0){
							viewContract.showDueBooks(dueBookResponse.getCatalog());
						}else {
							viewContract.showEmptyData();
						}
					}

					@Override
					public void onError(Throwable e) {
						// Progress is hidden and the empty state shown before the error message,
						// so the screen never stays in its loading state.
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
	 * Error bodies are converted to BaseResponse and its message shown; an IOException during
	 * conversion is only logged. Other throwables show their message without logging it.
	 */
	private void showError(Throwable e){
		if (e instanceof HttpException) {
			ResponseBody body = ((HttpException) e).response().errorBody();
			Converter<ResponseBody, BaseResponse> errorConverter =
					retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
			try {
				BaseResponse response= errorConverter.convert(body);
				AppLog.info("","ERROR: "+response.getMessage());
				viewContract.showMessage(response.getMessage());
			} catch (IOException e1) {
				AppLog.error("Error",e1.getMessage());
			}
		} else {
			viewContract.showMessage(e.getMessage());
		}
	}
}
