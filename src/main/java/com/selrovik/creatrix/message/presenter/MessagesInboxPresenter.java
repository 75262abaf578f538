/*
 * Fetches inbox pages, searches the inbox, deletes a batch of conversations and keeps the local
 * message database filled with what it receives. loadDataFromDB can show the stored list without
 * the network. Callers ask for a next page by calling setLoadMore(true) just before
 * refreshMessagesList; callWeb consumes the flag, so each later call is a full reload unless set
 * again. Every reload or search raises mListRequest, while a next page reuses the current value.
 * An answer is applied only if its value is still current, so an older reload or page never
 * overwrites a newer list.
 */
package com.selrovik.creatrix.message.presenter;

import android.text.TextUtils;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.message.database.IMessageDatabase;
import com.selrovik.creatrix.message.database.MessageDataBase;
import com.selrovik.creatrix.message.model.MessageDeleteResponse;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.model.MessagesRequest;
import com.selrovik.creatrix.message.model.MessagesResponse;
import com.selrovik.creatrix.message.model.MessagesSearchResponse;
import com.selrovik.creatrix.message.model.MessagesWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class MessagesInboxPresenter {
    private Retrofit retrofit;
    private final MessagesInboxSentContract mViewContract;
    private final IMessageDatabase mDatabase;
    /**
     * One-shot flag read and reset by callWeb; it chooses whether the next answer is appended or
     * replaces the list.
     */
    private boolean mIsLoadMore = false;
    private int mListRequest = 0; // the newest reload or search; a next page asked for before it is not applied
    private final MessagesWebService messageService;

    public MessagesInboxPresenter(final MessagesInboxSentContract mViewContract, PreferenceManager preferenceManager) {
        CreatrixEndPoint mHttp = new CreatrixEndPoint(preferenceManager);
        mDatabase = new MessageDataBase();
        this.mViewContract = mViewContract;
        retrofit = mHttp.getPostService();
        messageService = retrofit.create(MessagesWebService.class);
    }
    public void refreshMessagesList(MessagesRequest messagesRequest) {
        callWeb(messagesRequest);
    }
    public void setLoadMore(boolean loadMore){
        mIsLoadMore = loadMore;
    }
    private void callWeb(final MessagesRequest messagesRequest) {
        final boolean loadMore = mIsLoadMore; // the answer is applied as the request that it answers
        // Example: with the counter at 3, a reload takes 4 and a following load-more also takes 4.
        // A search then takes 5, so when the load-more answer arrives, 4 ≠ 5 and it is dropped.
        final int listRequest = loadMore ? mListRequest : ++mListRequest;
        // Reset here rather than on the answer, so a second call made before the first answer
        // arrives is a full reload.
        mIsLoadMore = false;
        mViewContract.showProgress();
        messageService.getMessagesList(messagesRequest.getPage(),messagesRequest.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagesResponse response) {
                        mViewContract.hideProgress();
                        // A stale or null answer still hides progress but changes neither the list
                        // nor the database.
                        if (response != null && listRequest == mListRequest)
                            refreshWebService(response, loadMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        showError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Ids are joined with commas, e.g. ["a","b","c"] gives "a,b,c", and sent in one request. An
     * empty list sends "".
     */
    public void deleteMessage(final List<String> conversationIds) {
         String id = "";
        for (String mid : conversationIds) {
            id += (TextUtils.isEmpty(id) ? "" : ",") + mid;
        }
        mViewContract.showProgress();
        messageService.messageDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageDeleteResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageDeleteResponse response) {
                        mViewContract.hideProgress();
                        if (response.getCode() == 200) {
                            // The local rows are removed only after a 200. Any other code ends
                            // silently, with progress hidden and no message.
                            mDatabase.deleteMessage(conversationIds);
                            mViewContract.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void searchMessages(final String query) {
        // Searches always take a fresh counter value, so any reload or page answer still pending
        // becomes stale.
        final int listRequest = ++mListRequest;
        mViewContract.showProgress();
        // The second argument limits the search to the inbox folder.
        messageService.searchMessages(query,"inbox")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesSearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagesSearchResponse response) {
                        mViewContract.hideProgress();
                        if (response != null && listRequest == mListRequest)
                            refreshSearchWebService(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        showError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    
    /**
     * Applies a current inbox answer. A non-200 code shows the server's message, and a 200 stores
     * the messages locally before passing them to the view.
     */
    private void refreshWebService(final MessagesResponse messagesResponse, boolean loadMore) {
        if (messagesResponse.getCode() == 200) {
            final List<MessagesModel> messageModels = messagesResponse.getMessages();
            if (loadMore) { // Load more here: the next page is added to the list
                AppLog.info("Messages if",""+messageModels.size());
                // An empty next page changes nothing, so reaching the end of the list leaves the
                // shown list as it was.
                if (messageModels.size() > 0) {
                    AppLog.info("Messages if 1 ",""+(messagesResponse.getTotal()>messageModels.size()));
                    mDatabase.addInboxMessages(messageModels);
                    mViewContract.addMessages(messageModels);
                }
            } else {
                AppLog.info("Messages else",""+messageModels.size());
                // On a full reload an empty page shows the empty state, and refreshMessages still
                // receives the empty list so the old entries are replaced.
                if (messageModels.size() > 0) {
                    mDatabase.addInboxMessages(messageModels);
                } else {
                    mViewContract.showEmptyData();
                }
                mViewContract.refreshMessages(messageModels);
            }
        } else {
            mViewContract.showMessage(messagesResponse.getMessage());
        }
    }
    /**
     * Search results are stored in the same inbox table as normal pages. A non-200 code is
     * reported as a lost network rather than with the server's message.
     */
    private void refreshSearchWebService(final MessagesSearchResponse messagesResponse) {
        if (messagesResponse.getCode() == 200) {
            List<MessagesModel> messageModels = messagesResponse.getMessages();
            if (messageModels.size() > 0) { // a search's answer replaces the list
                mDatabase.addInboxMessages(messageModels);
            } else {
                mViewContract.showEmptyData();
            }
            mViewContract.refreshMessages(messageModels);
        } else {
            mViewContract.onNetworkDisconnected();
        }
    }
    /**
     * Reads the stored inbox synchronously on the calling thread. A null or empty result shows the
     * empty state instead of refreshing the list.
     */
    public void loadDataFromDB() {
        mViewContract.showProgress();
        List<MessagesModel>  messageModelist = mDatabase.retrieveAllInboxMessages();
        mViewContract.hideProgress();
        if(messageModelist != null &&messageModelist.size() > 0){
            mViewContract.hideProgress();
            mViewContract.refreshMessages(messageModelist);
        }
        else{
            mViewContract.showEmptyData();
        }
    }
    /**
     * A 4xx error shows the server's parsed message, and every other HTTP code, not only 500,
     * shows the server-error string. Non-HTTP failures go to onNetworkDisconnected instead of a
     * text message.
     */
    private void showError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            int code = httpError.response().code();
            if (code >= 400 && code < 500) {
                ResponseBody responseBody = httpError.response().errorBody();
                Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                try {
                    BaseResponse temp = errorConverter.convert(responseBody);
                    AppLog.info("", "ERROR: " + temp.getMessage());
                    mViewContract.showMessage(temp.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.error("Error", e.getMessage());
                }
            } else {
                mViewContract.hideProgress();
                mViewContract.showMessage(R.string.err_server);
            }
        } else {
            mViewContract.onNetworkDisconnected();
        }
    }
}
