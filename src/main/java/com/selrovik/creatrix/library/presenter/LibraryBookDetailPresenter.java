/*
 * Drives the member book detail screen. It reads a book from the local database, or fetches it by
 * id from the web service when absent, caches it and shows it. It can also send a book request and
 * a book rating. Requests subscribe on the io scheduler and observe on the Android main thread,
 * with progress shown before the call and hidden in both onNext and onError. Only HTTP failures
 * produce a user message.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.BookRatingRequest;
import com.selrovik.creatrix.library.model.BookRenewalResponse;
import com.selrovik.creatrix.library.model.BookRequest;
import com.selrovik.creatrix.library.model.BooksResponse;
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

public class LibraryBookDetailPresenter {
	private final String TAG = LibraryBookDetailPresenter.class.getName();
	private ILibraryDatabase database;
	private LibraryBookDetailContract viewContract;
	/**
	 * Held so showError can build a converter for HTTP error bodies.
	 */
	private Retrofit retrofit;
	private LibraryWebService libraryWebService;

	public LibraryBookDetailPresenter(LibraryBookDetailContract viewContract, PreferenceManager preferenceManager) {
		this.viewContract = viewContract;
		this.database = new LibraryDataBase();
		retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
		libraryWebService = retrofit.create(LibraryWebService.class);
	}

	/**
	 * A database hit populates the view immediately. A miss goes to loadBookFromAPI, which caches
	 * a single match and returns here to populate the view.
	 */
	public void loadBook(String id){
		BookModel model = database.getBookById(id);
		if (model!=null){
			viewContract.populateData(model);
		}else{
			loadBookFromAPI(id);
		}
	}

	/**
	 * Shows whatever message the server returns on success; the response contents are not
	 * otherwise checked.
	 */
	public void requestBook(BookRequest request){
		viewContract.showProgress();
		libraryWebService.requestBook(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BookRenewalResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BookRenewalResponse response) {
						viewContract.hideProgress();
						viewContract.showMessage(response.getMessage());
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
	 * Same flow as requestBook but against the rating endpoint; both parse into
	 * BookRenewalResponse.
	 */
	public void rateBook(BookRatingRequest request){
		viewContract.showProgress();
		libraryWebService.rateBook(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BookRenewalResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BookRenewalResponse response) {
						viewContract.hideProgress();
						viewContract.showMessage(response.getMessage());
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

	public void updateBook(BookModel model){
		database.updateBook(model);
	}

	/**
	 * Only an HttpException produces a message, taken from the error body parsed as BaseResponse.
	 * Conversion failures are logged, and any other throwable is ignored here after onError has
	 * already hidden progress.
	 */
	private void showError(Throwable e){
		if (e instanceof HttpException) {
			ResponseBody body = ((HttpException) e).response().errorBody();
			Converter<ResponseBody, BaseResponse> errorConverter =
					retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
			try {
				BaseResponse response= errorConverter.convert(body);
				viewContract.showMessage(response.getMessage());
			} catch (IOException e1) {
				AppLog.error("Error",e1.getMessage());
			}
		}
	}

	/**
	 * Progress is hidden first in both onNext and onError, so every outcome clears the loading
	 * state.
	 */
	public void loadBookFromAPI(String id){
		viewContract.showProgress();
		libraryWebService.searchBooksbyId(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BooksResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BooksResponse response) {
						viewContract.hideProgress();

						// Size 1 caches the book and reloads it locally. Size 2 or more shows the
						// multiple-results message, and size 0 shows the not-found message.
						if (response.getCatalog().size()>0){
							if (response.getCatalog().size()==1){
								BookModel model = response.getCatalog().get(0);
								// The book is stored before loadBook so the lookup finds it
								// instead of calling the API again.
								updateBook(model);
								loadBook(model.getId());
							}else {
								viewContract.showMessage(R.string.multipe_results_found);
							}
						}else {
							viewContract.showMessage(R.string.can_not_find_book);
						}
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
}
