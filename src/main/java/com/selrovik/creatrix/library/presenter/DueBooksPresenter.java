/*
 * Loads a user's books by status and sends renew, return and approval requests through
 * LibraryWebService, reporting each outcome to a DueBooksContract view. Every call runs on the
 * RxJava IO scheduler and delivers its callbacks on the Android main thread, and each reply or
 * error calls hideProgress. Each request method builds an inner model from its arguments, wraps it
 * in an outer request with setCatalog, and posts the wrapper. Errors from every call go through
 * showError, which turns each kind of failure into a message.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.model.BookRenewalRequest;
import com.selrovik.creatrix.library.model.BookRenewalRequestModel;
import com.selrovik.creatrix.library.model.BookRenewalResponse;
import com.selrovik.creatrix.library.model.LibrarianApprovalRequest;
import com.selrovik.creatrix.library.model.LibrarianBookApprovalRequest;
import com.selrovik.creatrix.library.model.LibraryBookModel;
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

public class DueBooksPresenter {

    private DueBooksContract viewContract;
    /**
     * Kept because showError needs this instance's converter to read error bodies.
     */
    private Retrofit retrofit;
    private LibraryWebService libraryWebService;

    public DueBooksPresenter(DueBooksContract viewContract , PreferenceManager preferenceManager){
        this.viewContract = viewContract;
        this.retrofit = new CreatrixEndPoint(preferenceManager).getPostService();
        this.libraryWebService = this.retrofit.create(LibraryWebService.class);
    }

    /**
     * Takes userId then status, but the service expects status first, so the two are swapped in
     * the call.
     */
    public void loadDueBooks(String userId , String status){
        viewContract.showProgress();
        libraryWebService.getBookHistoryOfStudent(status , userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserDueResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDueResponse value) {
                        // Only a code equal to "200", ignoring case, shows data. Any other code
                        // shows the server's message and then the empty state.
                        if(value.getCode().equalsIgnoreCase("200")){
                            viewContract.hideProgress();
                            viewContract.showBooks(value.getUser() , value.getCatalog());
                        }else{
                            viewContract.hideProgress();
                            viewContract.showMessage(value.getMessage());
                            viewContract.showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden and the list cleared first; showError then adds the
                        // message.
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
     * Posts to the renewalbook path with the book's id, item id and access type plus the given
     * user id; this method sets no fine fields.
     */
    public void renewBook(LibraryBookModel libraryBookModel , String user_id){
        viewContract.showProgress();
        BookRenewalRequest request = new BookRenewalRequest();
        BookRenewalRequestModel request1 = new BookRenewalRequestModel();
        request1.setId(libraryBookModel.getId());
        request1.setC_user_id(user_id);
        request1.setC_item_id(libraryBookModel.getC_item_id());
        // Concatenating with "" turns the access type into text whatever its type, so 2 becomes
        // "2" and a null reference becomes "null".
        request1.setC_item_access_type(""+libraryBookModel.getC_item_access_type());

        // The posted body is this wrapper, with the inner model set as its catalog, not request1
        // on its own.
        request.setCatalog(request1);

        libraryWebService.renewBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        viewContract.hideProgress();
                        viewContract.showReturnSuccess(value.getMessage());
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
     * Works like renewBook but posts to returnbookapproval, and also sends the fine type and fine
     * collected strings exactly as passed, null included.
     */
    public void returnBook(LibraryBookModel libraryBookModel , String user_id,
                           String fineType, String fineCollected){
        viewContract.showProgress();
        BookRenewalRequest request = new BookRenewalRequest();
        BookRenewalRequestModel request1 = new BookRenewalRequestModel();
        request1.setId(libraryBookModel.getId());
        request1.setC_user_id(user_id);
        request1.setC_item_id(libraryBookModel.getC_item_id());
        request1.setC_fine_type(fineType);
        request1.setC_fine_collected(fineCollected);
        request1.setC_item_access_type(""+libraryBookModel.getC_item_access_type());

        request.setCatalog(request1);

        libraryWebService.returnBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        viewContract.hideProgress();
                        viewContract.showReturnSuccess(value.getMessage());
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
     * Builds a LibrarianBookApprovalRequest from five strings passed through unchanged, wraps it,
     * and posts it to the requestbook path. The reply's message is shown whatever its code, and
     * hideProgress runs on either reply or error.
     */
    public void requestBookApproval(String id , String cItemId ,String cItemAccessType,
                                    String cUserId , String cApprovalStatus){
        LibrarianApprovalRequest request = new LibrarianApprovalRequest();
        LibrarianBookApprovalRequest request1 = new LibrarianBookApprovalRequest();
        request1.setId(id);
        request1.setC_item_id(cItemId);
        request1.setC_item_access_type(cItemAccessType);
        request1.setC_user_id(cUserId);
        request1.setC_approval_status(cApprovalStatus);

        request.setCatalog(request1);

        libraryWebService.requestBookApproval(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookRenewalResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookRenewalResponse value) {
                        viewContract.hideProgress();
                        viewContract.showMessage(value.getMessage());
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
     * Same steps as requestBookApproval, except that it posts to the renewalbook path, which
     * renewBook also uses with a different body type.
     */
    public void renewalBookApproval(String id , String cItemId ,String cItemAccessType,
                                    String cUserId , String cApprovalStatus){
        LibrarianApprovalRequest request = new LibrarianApprovalRequest();
        LibrarianBookApprovalRequest request1 = new LibrarianBookApprovalRequest();
        request1.setId(id);
        request1.setC_item_id(cItemId);
        request1.setC_item_access_type(cItemAccessType);
        request1.setC_user_id(cUserId);
        request1.setC_approval_status(cApprovalStatus);

        request.setCatalog(request1);

        libraryWebService.renewalBookApproval(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookRenewalResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookRenewalResponse value) {
                        viewContract.hideProgress();
                        viewContract.showMessage(value.getMessage());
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
     * For an HttpException, the error body is parsed as BaseResponse with Retrofit's own converter
     * and its message is shown; if reading fails, the IOException's message is shown instead. Any
     * other throwable, such as a connection failure, shows its own getMessage text, which can be
     * null.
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
                viewContract.showMessage(e.getMessage());
            }
        } else {
            viewContract.showMessage(exception.getMessage());
        }
    }
}
