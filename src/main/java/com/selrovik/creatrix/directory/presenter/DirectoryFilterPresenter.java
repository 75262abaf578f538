/*
 * Loads the filter choices for the directory and forwards them to the view.
 * refreshDirectoryFilters shows progress, posts a request listing every category from User, runs
 * it on the io scheduler and delivers the result on the main thread. A response with code "200"
 * goes to showFilters. Any other code, or a network or parsing error, ends in showEmptyData, and
 * errors are also shown as a message. The subscription is kept so that onDestroy can dispose it
 * and stop callbacks reaching a view that no longer exists.
 */
package com.selrovik.creatrix.directory.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.directory.model.DirectoryFilterRequest;
import com.selrovik.creatrix.directory.model.DirectoryFilterResponse;
import com.selrovik.creatrix.directory.model.DirectoryWebService;
import com.selrovik.creatrix.directory.model.User;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DirectoryFilterPresenter {
    private DirectoryFilterContract mViewContract;
    private DirectoryWebService directoryWebService;
    private Disposable filterRequest;

    public DirectoryFilterPresenter(DirectoryFilterContract mViewContract,PreferenceManager preferenceManager) {
        this.mViewContract = mViewContract;
        directoryWebService = new CreatrixEndPoint(preferenceManager).getPostService(DirectoryWebService.class);
    }

    public void refreshDirectoryFilters() {
        callWeb();
    }

    private void callWeb() {
        mViewContract.showProgress();
        DirectoryFilterRequest request=new DirectoryFilterRequest();
        request.setUser(new User());
        directoryWebService.getFilters(request).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<DirectoryFilterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the latest subscription is kept: a second refreshDirectoryFilters
                        // overwrites it, and onDestroy disposes just that one.
                        filterRequest = d;
                    }

                    @Override
                    public void onNext(DirectoryFilterResponse result) {
                        processResponse(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        mViewContract.showMessage(e.getMessage());
                        mViewContract.showEmptyData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        if (filterRequest != null) {
            filterRequest.dispose();
        }
    }

    private void processResponse(DirectoryFilterResponse result) {
        mViewContract.hideProgress();
        // The status is compared as the text "200", ignoring case; a numeric-looking code in any
        // other form counts as a failure.
        if (result.getCode().equalsIgnoreCase("200")){
            mViewContract.showFilters(result.getUser());
        }else{
            mViewContract.showEmptyData();
        }
    }
}
