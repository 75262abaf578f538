/*
 * Loads, pages, searches and deletes the user's sent messages for a view that implements
 * MessagesInboxSentContract. Each web call runs on an IO thread and reports back on the main
 * thread, where non-empty answers are saved to the local message database and pushed to the view;
 * loadDataFromDB shows the cached copy without the network. A request counter shared by reloads,
 * next pages and searches lets only answers for the newest list request change the list. To mark a
 * call as a next page, call setLoadMore(true) just before refreshMessagesList.
 */
package com.selrovik.creatrix.message.presenter;

import android.text.TextUtils;

import com.selrovik.creatrix.R;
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

import java.util.List;

import retrofit2.HttpException;

public class MessagesSentPresenter {

    private final String TAG = MessagesSentPresenter.class.getName();
    private final MessagesInboxSentContract mViewContract;
    private final MessagesWebService messageService;
    /**
     * Read and cleared by the next callWeb, so one setLoadMore(true) covers exactly one request.
     */
    private boolean mIsLoadMore = false;
    private int mListRequest = 0; // the newest reload or search; a next page asked for before it is not applied
    /**
     * Local cache of sent messages: it gets every non-empty answer and loses rows for deleted
     * conversations.
     */
    private final IMessageDatabase mDatabase;

    public MessagesSentPresenter(MessagesInboxSentContract viewContract, PreferenceManager preferenceManager) {
        CreatrixEndPoint creatrixEndPoint = new CreatrixEndPoint(preferenceManager);
        this.mDatabase = new MessageDataBase();
        this.mViewContract = viewContract;
        // The service is built once, here, from an endpoint made with the given preferences.
        this.messageService = creatrixEndPoint.getPostService(MessagesWebService.class);
    }

    public void refreshMessagesList(MessagesRequest req) {
        this.callWeb(req);
    }

    public void setLoadMore(boolean isLoadMore) {
        this.mIsLoadMore = isLoadMore;
    }

    private void callWeb(MessagesRequest req) {
        final boolean loadMore = mIsLoadMore; // the answer is applied as the request that it answers
        // A reload takes a new number, while a next page reuses the current one. Example: a reload
        // gets 1, a next page keeps 1, then a search takes 2; when the page answer arrives, 1 !=
        // 2, so the page is dropped.
        final int listRequest = loadMore ? mListRequest : ++mListRequest;
        // Reset at once, so the following call is a reload unless setLoadMore(true) is called
        // again.
        mIsLoadMore = false;
        mViewContract.showProgress();

        messageService.getMessagesSent(req.getPage(), req.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagesResponse messagesResponse) {
                        mViewContract.hideProgress();
                        // A null answer, or one overtaken by a newer reload or search, only hides
                        // the progress.
                        if (messagesResponse != null && listRequest == mListRequest) {
                            refreshWebService(messagesResponse, loadMore);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewContract.hideProgress();
                        // Failures are reported whatever their request number, so an older call's
                        // error still reaches the view.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Applies a reload or next-page answer; any code other than 200 is shown to the view as a lost
     * connection.
     */
    private void refreshWebService(MessagesResponse messagesResponse, boolean loadMore) {

        if (messagesResponse.getCode() == 200) {

            List<MessagesModel> messages = messagesResponse.getMessages();
            if (loadMore) { // the next page is added to the list
                // An empty next page changes nothing: the list and the empty state stay as they
                // were.
                if (messages.size() > 0) {
                    mDatabase.addSentMessages(messages);
                    mViewContract.addMessages(messages);
                }
            } else {
                // A reload replaces the list even when it is empty, after the empty state is
                // shown, so old items are cleared.
                if (messages.size() > 0) {
                    mDatabase.addSentMessages(messages);
                } else {
                    mViewContract.showEmptyData();
                }
                mViewContract.refreshMessages(messages);
            }
        } else {
            mViewContract.onNetworkDisconnected();
        }
    }

    /**
     * Handles search results like a reload: non-empty hits are also added to the sent cache
     * through addSentMessages, and the list is replaced.
     */
    private void refreshSearchWebService(MessagesSearchResponse messagesResponse) {

        if (messagesResponse.getCode() == 200) {

            List<MessagesModel> messages = messagesResponse.getMessages();
            if (messages.size() > 0) { // a search's answer replaces the list
                mDatabase.addSentMessages(messages);
            } else {
                mViewContract.showEmptyData();
            }
            mViewContract.refreshMessages(messages);
        } else {
            mViewContract.onNetworkDisconnected();
        }
    }


    /**
     * Reads cached sent messages synchronously on the calling thread. A non-empty list replaces
     * the view's list, while a null or empty one shows the empty state.
     */
    public void loadDataFromDB() {
        mViewContract.showProgress();
        List<MessagesModel> messagesModels = mDatabase.retrieveAllSentMessages();

        if (messagesModels != null) {
            if (messagesModels.size() > 0) {
                mViewContract.hideProgress();
                mViewContract.refreshMessages(messagesModels);
            } else {
                mViewContract.showEmptyData();
            }
        } else {
            mViewContract.showEmptyData();
        }
    }


    /**
     * Deletes all given conversations in one call by joining their ids with commas; for example,
     * ["a","b","c"] gives "a,b,c".
     */
    public void deleteMessage(List<String> conversationIds) {
        mViewContract.showProgress();
        String ids = "";
        for (String conversationId : conversationIds) {
            // A comma goes in only once ids already holds something, so the string never starts
            // with a comma.
            ids = ids + (!TextUtils.isEmpty(ids) ? "," + conversationId : conversationId);
        }

        messageService.messageDelete(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageDeleteResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageDeleteResponse messagesResponse) {
                        mViewContract.hideProgress();
                        // Local rows are removed only after the server reports 200; any other code
                        // just hides the progress.
                        if (messagesResponse.getCode() == 200) {
                            mDatabase.deleteMessage(conversationIds);
                            mViewContract.onSuccess(messagesResponse);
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


    public void searchMessages(String searchText) {
        // Taking a new number drops late answers from earlier reloads, pages and searches.
        final int listRequest = ++mListRequest;
        mViewContract.showProgress();
        messageService.searchMessages(searchText, "sent")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesSearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagesSearchResponse messagesResponse) {
                        mViewContract.hideProgress();
                        if (messagesResponse != null && listRequest == mListRequest) {
                            refreshSearchWebService(messagesResponse);
                        }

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
     * Maps a failure to a view message. HTTP errors with code 200 or 201 show the exception text,
     * every other HTTP code shows the generic server error, and any non-HTTP throwable is reported
     * as a lost connection.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            switch (error.response().code()) {
                case 200:
                case 201:
                    error.response().errorBody();
                    // Failures while logging or showing the text are caught and logged, so the
                    // error path itself does not throw out of the callback.
                    try {
                        AppLog.info("", "ERROR: " + throwable.getMessage());
                        mViewContract.showMessage(throwable.getMessage());

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLog.error("Error", e.getMessage());
                    }
                    return;
                case 500:
                default:
                    mViewContract.hideProgress();
                    mViewContract.showMessage(R.string.err_server);
                    return;
            }
        } else {
            mViewContract.onNetworkDisconnected();
        }
    }
}
