/*
 * Loads the user's borrowed books from the server, stores them locally and shows two lists read
 * back from the database: due books and borrowing history. It also sends a renewal request for a
 * single book and turns server or transport failures into a message for the view. The database is
 * written before it is queried, so both lists reflect the latest fetch, and all callbacks run on
 * the Android main thread.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.BookRenewalResponse;
import com.selrovik.creatrix.library.model.BookRequest;
import com.selrovik.creatrix.library.model.BooksResponse;
import com.selrovik.creatrix.library.model.LibraryBookRequest;
import com.selrovik.creatrix.library.model.LibraryWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class LibraryMyBooksPresenter {
    private LibraryMyBooksContract viewContract;
    private LibraryWebService libraryWebService;
    /**
     * Kept so showError can build a converter for HTTP error bodies.
     */
    private Retrofit retrofit;
    private ILibraryDatabase database;

    public LibraryMyBooksPresenter(LibraryMyBooksContract libraryMyBooksContract, PreferenceManager manager){
        this.viewContract = libraryMyBooksContract;
        database = new LibraryDataBase();
        retrofit = new CreatrixEndPoint(manager).getPostService();
        libraryWebService = retrofit.create(LibraryWebService.class);
    }

    /**
     * A null response or a code other than "200" hides progress and leaves the lists as they were;
     * only a request failure shows empty data.
     */
    public void loadBooks() {
        viewContract.showProgress();
        libraryWebService.getBookHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BooksResponse booksResponse) {
                        viewContract.hideProgress();
                        if (booksResponse != null) {
                            if (booksResponse.getCode().equalsIgnoreCase("200")){
                                insertBooks(booksResponse.getCatalog());
                            }
                        }
                    }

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
     * Writes the fetched list, then refreshes both lists from the database, due books first, so
     * both sections come from stored data rather than the raw response.
     */
    private void insertBooks(List<BookModel> bookModelList){
        // the user's books: the store lists them under My books
        for (BookModel book : bookModelList) book.setInMyBooks(true);
        database.insertBooks(bookModelList);
        loadDueBooks();
        loadBookHistory();
    }

    /**
     * Which books count as due is decided by the database query, not here.
     */
    private void loadDueBooks(){
        List<BookModel> dueList = database.getDueBooks();
        viewContract.showMyBooks(dueList);
    }

    private void loadBookHistory(){
        List<BookModel> bookHistoryList = database.getBookHistory();
        viewContract.showBooksHistory(bookHistoryList);
    }

    /**
     * Sends the book's id and access type wrapped in a catalog request; the reply's message is
     * shown whatever its code, and the local store is not changed.
     */
    public void bookRenewal(BookModel book , int adapterPosition) {
        viewContract.showProgress();
        BookRequest request = new BookRequest();
        LibraryBookRequest libraryBookRequest = new LibraryBookRequest();
        libraryBookRequest.setC_item_access_type(book.getC_item_access_type());
        libraryBookRequest.setId(book.getId());
        request.setCatalog(libraryBookRequest);

        libraryWebService.renewalBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookRenewalResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookRenewalResponse bookRenewalResponse) {
                        viewContract.hideProgress();
                        viewContract.showMessage(bookRenewalResponse.getMessage());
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
     * HTTP failures are decoded into the server's BaseResponse message; any other throwable is
     * logged and shown by its message, falling back to toString() when the message is null. A body
     * that cannot be decoded is only logged.
     */
    private void showError(Throwable e){
        if (e instanceof HttpException) {
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[]{});
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            try {
                BaseResponse baseResponse = errorConverter.convert(errorBody);
                AppLog.info("", "ERROR: " + baseResponse.getMessage());
                viewContract.showMessage(baseResponse.getMessage());
            } catch (IOException ex) {
                AppLog.error("Error" , ex.getMessage());
            }
        } else {
            AppLog.error("Error" , String.valueOf(e.getMessage()));
            viewContract.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}
