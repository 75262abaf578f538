/*
 * Loads one page of a conversation's messages and deletes a conversation, first on the server and
 * then in the local message database. It also downloads an attachment straight into the app cache
 * directory and writes a changed message to the database. Network calls show progress, run on the
 * io scheduler, deliver on the main thread and report through the view contract. A single Retrofit
 * instance serves both the requests and the parsing of error bodies in showError.
 */
package com.selrovik.creatrix.message.presenter;

import android.content.Context;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.message.database.IMessageDatabase;
import com.selrovik.creatrix.message.database.MessageDataBase;
import com.selrovik.creatrix.message.model.MessageDeleteResponse;
import com.selrovik.creatrix.message.model.MessageDetailRequest;
import com.selrovik.creatrix.message.model.MessageDetailResponse;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.model.MessagesWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.NewFileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class MessageDetailPresenter {
    private final CreatrixEndPoint mHttp;
    private Retrofit retrofit;
    private final MessageDetailContract mViewContract;
    /**
     * Local message store; it is changed only after a successful server delete, or directly
     * through updateMessageModel.
     */
    private final IMessageDatabase mDataBase;
    private MessagesWebService messageService;

    public MessageDetailPresenter(final MessageDetailContract mViewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        mDataBase = new MessageDataBase();
        this.mViewContract = mViewContract;
        retrofit = mHttp.getPostService();
        messageService = retrofit.create(MessagesWebService.class);
    }
    public void getMessageDetails(MessageDetailRequest messageDetailModel) {
        getMessageDetailsFromAPI(messageDetailModel);
    }
    private void getMessageDetailsFromAPI(final MessageDetailRequest messageDetailModel) {
        mViewContract.showProgress();
            // The request is keyed by the conversation id of the request's message plus its page
            // and page size, so paging is chosen by the caller.
            messageService.messageDetail(messageDetailModel.getMessage().getConversation_id(),messageDetailModel.getPage(),messageDetailModel.getPageSize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MessageDetailResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MessageDetailResponse response) {
                            mViewContract.hideProgress();
                            // Messages are passed on without checking a response code, unlike the
                            // delete and send calls.
                            mViewContract.showMessage(response.getMessages());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mViewContract.hideProgress();
                            showError(e);
                            // After a failure the screen gets both the error message and the empty
                            // state, since no page was loaded.
                            mViewContract.showEmptyData();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }
    /**
     * Same as the compose screen's download, except that it uses the post service and saves
     * straight into the cache directory rather than a subfolder.
     */
    public void downloadAttachment(final Context context,String url, final String fileName) {
        mViewContract.showProgress();
        messageService.downloadFileUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        mViewContract.hideProgress();
                        if (response != null) {
                            // The folder is the cache directory itself, so the exists and mkdir
                            // steps below normally have nothing to do.
                            File downloadFolder = new File(context.getCacheDir().getAbsolutePath());
                            if (!downloadFolder.exists()) {
                                downloadFolder.mkdir();
                            }
                            File file = new File(downloadFolder, fileName);
                            // The containment check comes first, so a fileName such as "../x"
                            // resolves outside the cache directory and is reported as "Download
                            // Failed!" without being written.
                            if (isInFolder(downloadFolder, file) && NewFileUtils.writeResponseBodyToDisk(file,response)) {
                                mViewContract.onAttachmentDownloaded(file);
                            } else {
                                mViewContract.showMessage("Download Failed!");
                            }
                        } else {
                            mViewContract.showMessage("Download Failed!");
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

    /**
     * Canonical paths resolve ".." and links; the appended separator keeps a sibling folder that
     * shares the prefix from matching. An IOException counts as outside.
     */
    private static boolean isInFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs synchronously on the calling thread, with no progress shown and no network call.
     */
    public void updateMessageModel(MessagesModel messagesModel) {
        mDataBase.updateMessageModel(messagesModel);
    }
    /**
     * The row is removed locally only after the server answers 200, which keeps the local store in
     * step with the server. Any other code shows the generic server error rather than the
     * response's own message.
     */
    public void deleteMessage(final String conversationId) {
        mViewContract.showProgress();
        messageService.messageDelete(conversationId)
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
                            mDataBase.deleteMessage(conversationId);
                            mViewContract.onSuccess(response);
                        } else {
                            mViewContract.showMessage(R.string.err_server);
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
    /**
     * Unlike the inbox and compose presenters, every HTTP code except 500 goes to error-body
     * parsing, including 3xx and other 5xx codes. Exactly 500 shows the server-error string, and
     * non-HTTP throwables show a fixed network text.
     */
    private void showError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            int code = httpError.response().code();
            if (code != 500) {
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
            mViewContract.showMessage("Network error!");
        }
    }
}
