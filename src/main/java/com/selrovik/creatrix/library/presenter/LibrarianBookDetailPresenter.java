/*
 * Drives the librarian's book detail screen. A book is read from the local library database. If it
 * is absent, it is fetched by id from the web service, cached and shown. Issuing a copy to a user,
 * listing a book's borrowing history and looking up a user's dues each send one request through
 * the same LibraryWebService built from Retrofit. Every request subscribes on the RxJava io
 * scheduler and observes on the Android main thread, so all view callbacks run on the UI thread.
 * HTTP failures are turned into user messages by showError.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookHistoryResponse;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.BookRenewalRequest;
import com.selrovik.creatrix.library.model.BookRenewalRequestModel;
import com.selrovik.creatrix.library.model.BooksResponse;
import com.selrovik.creatrix.library.model.LibraryWebService;
import com.selrovik.creatrix.library.model.UserDueResponse;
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

public class LibrarianBookDetailPresenter {
	private final String TAG = LibrarianBookDetailPresenter.class.getName();
	private LibrarianBookDetailViewContract viewContract;
	private ILibraryDatabase database;
	/**
	 * Kept as a field, not only used to build the service, because showError needs its response
	 * body converter to parse error bodies.
	 */
	private Retrofit retrofit;
	private LibraryWebService libraryWebService;

	public LibrarianBookDetailPresenter(LibrarianBookDetailViewContract viewContract, PreferenceManager preferenceManager) {
		this.viewContract = viewContract;
		database = new LibraryDataBase();
		retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
		libraryWebService = retrofit.create(LibraryWebService.class);
	}

	/**
	 * Checks the local database first; a null result falls through to loadBookFromAPI. On a single
	 * match, that method writes the book and calls back here, so the view is always filled through
	 * this local path.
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
	 * Wraps the book id, user id and access type in a model set as the request's catalog. Any
	 * onNext shows the server message and hides the user panel without looking at a response code.
	 */
	public void issueBook(String bookId, String copyType, String usrId) {
		viewContract.showProgress();
		BookRenewalRequest renewalRequest = new BookRenewalRequest();
		BookRenewalRequestModel renewalRequestModel = new BookRenewalRequestModel();
		renewalRequestModel.setId(bookId);
		renewalRequestModel.setC_user_id(usrId);
		renewalRequestModel.setC_item_access_type(copyType);
		renewalRequest.setCatalog(renewalRequestModel);

		libraryWebService.issueBook(renewalRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseResponse baseResponse) {
						viewContract.hideProgress();
						viewContract.showMessage(baseResponse.getMessage());
						viewContract.hideUser();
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
	 * The web service takes status before the book id, the reverse of this method's parameter
	 * order.
	 */
	public void loadStudents(String bookId, String status){
		viewContract.showProgress();
		libraryWebService.getStudentHistoryOfBook(status,bookId).subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BookHistoryResponse>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(BookHistoryResponse response) {
				viewContract.hideProgress();
				// The code is compared as text ignoring case, so only "200" shows the list. Any
				// other code, or an error, shows the empty state instead.
				if (response.getCode().equalsIgnoreCase("200")){
					viewContract.showStudents(response.getCatalogitems());
				}else {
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
	 * The service receives status first, then the user id, and the result's user list goes
	 * straight to the view.
	 */
	public void searchUser(String userId,String status){
		viewContract.showProgress();
		libraryWebService.getBookHistoryOfStudent(status,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<UserDueResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(UserDueResponse response) {
						viewContract.hideProgress();
						viewContract.showUser(response.getUser());
					}

					// On failure the view only gets the empty state; the throwable is not passed
					// to showError, so no message is shown.
					@Override
					public void onError(Throwable e) {
						viewContract.hideProgress();
						viewContract.showEmptyData();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * For an HttpException, the error body is parsed into BaseResponse with the Retrofit converter
	 * and its message shown. If parsing throws IOException, it is only logged and the user sees
	 * nothing. Any other throwable has its message logged and shown directly.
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
			AppLog.error("Error",e.getMessage());
			viewContract.showMessage(e.getMessage());
		}
	}

	/**
	 * Unlike the other requests here, this one calls neither showProgress nor hideProgress.
	 */
	public void loadBookFromAPI(String id){
		libraryWebService.searchBooksbyId(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BooksResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BooksResponse response) {

						// Exactly one match (catalog size 1) is cached and reloaded. Two or more
						// matches show the multiple-results message, and zero shows the not-found
						// message.
						if (response.getCatalog().size()>0){
							if (response.getCatalog().size()==1){
								BookModel model = response.getCatalog().get(0);
								// Writing before calling loadBook lets its database lookup find
								// this book rather than issuing the search again.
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
						showError(e);
					}

					@Override
					public void onComplete() {

					}
				});
	}
}
