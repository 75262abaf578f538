/*
 * Fetches the overdue book list from the server on each loadOverDueBooks call and hands it to the
 * view, or shows the empty state when the list is empty or the request fails. Results arrive on
 * the Android main thread and nothing is cached locally.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.model.DueBookResponse;
import com.selrovik.creatrix.library.model.LibraryWebService;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OverDueBooksPresenter {
    private OverDueBooksViewContract viewContract;
    private LibraryWebService libraryWebService;
    /**
     * Status value passed to getDueBooks to select overdue entries.
     */
    private static final String OVERDUE = "overdue";

    public OverDueBooksPresenter(OverDueBooksViewContract viewContract, PreferenceManager manager) {
        this.viewContract = viewContract;
        // Uses the service-typed overload of getPostService, so no Retrofit instance is kept for
        // decoding error bodies.
        libraryWebService = new CreatrixEndPoint(manager).getPostService(LibraryWebService.class);
    }

    public void loadOverDueBooks() {
        viewContract.showProgress();
        libraryWebService.getDueBooks(OVERDUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DueBookResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DueBookResponse response) {
                        viewContract.hideProgress();
                        // An empty list is treated like a failure and shows the empty state;
                        // progress is hidden first in both cases.
                        if (response.getCatalog().size() > 0) {
                            viewContract.showOverDueBooks(response.getCatalog());
                        }else {
                            viewContract.showEmptyData();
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
}
