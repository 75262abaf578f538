/*
 * Drives the library dashboard: it loads the catalog department list, fetches books for chosen
 * departments, and runs local and online book searches, passing each result to the view contract.
 * Network results go into the local database first and are then read back per department, so the
 * view receives grouped BookCategory lists. The Retrofit instance is shared between the service
 * proxy and error decoding, and network callbacks arrive on the Android main thread.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.adapters.BookCategory;
import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.BooksResponse;
import com.selrovik.creatrix.library.model.CatalogDepartments;
import com.selrovik.creatrix.library.model.CatalogResponse;
import com.selrovik.creatrix.library.model.LibrarySearchResponse;
import com.selrovik.creatrix.library.model.LibraryWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class LibraryDashboardPresenter {
    private LibraryDashboardContract viewContract;
    private ILibraryDatabase database;
    /**
     * Kept as a field, not only used to build the service, because showError needs it to get a
     * converter for HTTP error bodies.
     */
    private Retrofit retrofit;
    private LibraryWebService libraryWebService;
    private static final String C_DEPARTMENT = "c_department";
    /**
     * Holds only the subscription of the latest online search; searchBookOnline clears it before
     * starting another.
     */
    private CompositeDisposable cd_search;

    public LibraryDashboardPresenter(LibraryDashboardContract viewContract, PreferenceManager manager) {
        this.viewContract = viewContract;
        database = new LibraryDataBase();
        retrofit = new CreatrixEndPoint(manager).getPostService();
        libraryWebService = retrofit.create(LibraryWebService.class);
        cd_search = new CompositeDisposable();
    }

    /**
     * Reads the cached departments first and calls the web service only when the cache is null or
     * empty, so once a fetch succeeds the catalog is served from the database.
     */
    public void getCatalogs() {
        viewContract.showProgress();
        List<CatalogDepartments> catalogList = database.getBookCatalogs();

        if (catalogList != null && catalogList.size() > 0) {
            viewContract.loadCatalogs(catalogList);
        } else {
            libraryWebService.getCatalogs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CatalogResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CatalogResponse catalogResponse) {
                            // The code is compared as a string, case-insensitively; any code other
                            // than "200" is shown as empty data rather than as an error.
                            if (catalogResponse.getCode().equalsIgnoreCase("200")) {
                                // Only the department list of the catalog is kept; insertCatalog
                                // saves it before handing the same list to the view.
                                insertCatalog(catalogResponse.getCatalog().getC_department());
                            } else {
                                viewContract.showEmptyData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewContract.showEmptyData();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void insertCatalog(List<CatalogDepartments> catalogList) {
        database.insertCatalog(catalogList);
        viewContract.loadCatalogs(catalogList);
    }

    /**
     * Packs all requested departments into one string for a single request. For ["A", "B"] the
     * loop yields "catalog[c_department][]/A/catalog[c_department][]/B/"; an empty list yields an
     * empty string.
     */
    public void loadBooks(List<String> catalogList) {
        StringBuilder c_department = new StringBuilder();
        for (String val : catalogList) {
            c_department.append("catalog[").append(C_DEPARTMENT).append("][]").append("/").append(val).append("/");
        }

        libraryWebService.getBooksByCategory(c_department.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BooksResponse singleModelResponse) {
                        if (singleModelResponse.getCode().equalsIgnoreCase("200")) {
                            insertBooks(singleModelResponse.getCatalog(), catalogList);
                        } else {
                            viewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Empty data is shown for every failure, and showError adds the server's
                        // message only when the failure is an HTTP error.
                        viewContract.showEmptyData();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves the fetched books, then rebuilds the display lists with one database query per
     * requested department, in the request's order. A department with no stored books is left out,
     * so the view may get fewer groups than requested, or none.
     */
    private void insertBooks(List<BookModel> booksList, List<String> catalogList) {
        List<BookCategory> dataList = new ArrayList<>();
        database.insertBooks(booksList);

        for (String category : catalogList) {
            BookCategory bookCategory = new BookCategory();
            List<BookModel> books = database.getBooksByCategory(category, true);

            if (books != null && books.size() > 0) {
                bookCategory.setCategory(category);
                bookCategory.setData(books);
                dataList.add(bookCategory);
            }
        }
        viewContract.hideProgress();
        viewContract.showBooks(dataList);
    }

    /**
     * Same grouping as insertBooks, but from the database alone, with no network call and no
     * progress change.
     */
    public void loadBooksByFilter(List<String> catalogList) {
        List<BookCategory> dataList = new ArrayList<>();
        for (String category : catalogList) {
            BookCategory bookCategory = new BookCategory();
            List<BookModel> books = database.getBooksByCategory(category, true);

            if (books != null && books.size() > 0) {
                bookCategory.setCategory(category);
                bookCategory.setData(books);
                dataList.add(bookCategory);
            }
        }
        viewContract.showBooks(dataList);
    }

    /**
     * Persists the changed book, then asks the view to reload its lists instead of patching them
     * here.
     */
    public void updateBook(BookModel bookModel) {
        database.updateBook(bookModel);
        viewContract.loadBooks();
    }

    /**
     * Searches the local store per department by type and keyword, keeping only departments that
     * have matches.
     */
    public void searchBooks(List<String> catalogList, String keyword, String searchType) {
        List<BookCategory> dataList = new ArrayList<>();
        for (String category : catalogList) {
            BookCategory bookCategory = new BookCategory();
            List<BookModel> books = database.searchBooks(category, searchType, keyword);

            if (books != null && books.size() > 0) {
                bookCategory.setCategory(category);
                bookCategory.setData(books);
                dataList.add(bookCategory);
            }
        }
        viewContract.showBooks(dataList);
    }

    /**
     * Only an HttpException is handled: its error body is decoded with the Retrofit converter into
     * a BaseResponse whose message is logged and shown. Other throwables are not reported here,
     * and a body that fails to decode is only logged.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[]{});
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            try {
                BaseResponse baseResponse = errorConverter.convert(errorBody);
                AppLog.info("", "ERROR: " + baseResponse.getMessage());
                viewContract.showMessage(baseResponse.getMessage());
            } catch (IOException ex) {
                AppLog.error("Error", ex.getMessage());
            }
        }
    }

    public void searchBookOnline(String bookName) {
        // clear() disposes the earlier observer but leaves the composite usable, so a response to
        // an older query does not reach the view once a newer search starts.
        if (cd_search != null && !cd_search.isDisposed()) {
            cd_search.clear();
        }

        viewContract.showSearchProgress();

        DisposableObserver<LibrarySearchResponse> observer = new DisposableObserver<LibrarySearchResponse>() {
            @Override
            public void onNext(LibrarySearchResponse response) {
                viewContract.hideSearchProgress();
                viewContract.updateSearchResults(response.getCatalog());
            }

            @Override
            public void onError(Throwable e) {
                viewContract.hideSearchProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        };
        // Registered before subscribing so the next call can cancel it even while the request is
        // still in flight.
        cd_search.add(observer);
        libraryWebService.searchBooks(bookName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
