/*
 * Loads one user's borrowing records filtered by a status and shows them, or shows a message and
 * the empty state. The result comes straight from the server on the main thread and is not stored
 * locally.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.model.LibraryWebService;
import com.selrovik.creatrix.library.model.UserDueResponse;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StudentHistoryPresenter {
    private StudentHistoryViewContract viewContract;
    private LibraryWebService libraryWebService;

    public StudentHistoryPresenter(StudentHistoryViewContract viewContract, PreferenceManager manager) {
        this.viewContract = viewContract;
        libraryWebService = new CreatrixEndPoint(manager).getPostService(LibraryWebService.class);
    }

    /**
     * The service call takes status first and userId second, the reverse of this method's
     * parameter order.
     */
    public void loadBookList(String userId, String status) {
        viewContract.showProgress();
        libraryWebService.getBookHistoryOfStudent(status,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserDueResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDueResponse bookListResponse) {
                        // On "200" the catalog list is shown; any other code shows the server's
                        // message and then the empty state, while a failed request shows a fixed
                        // retry message instead.
                        if (bookListResponse.getCode().equalsIgnoreCase("200")) {
                            viewContract.hideProgress();
                            viewContract.showHistory(bookListResponse.getCatalog());
                        }else {
                            viewContract.hideProgress();
                            viewContract.showMessage(bookListResponse.getMessage());
                            viewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewContract.hideProgress();
                        viewContract.showMessage("Unable to load history. Please try again.");
                        viewContract.showEmptyData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
