/*
 * Sends a new message or a reply, then, if the request carries multipart parts, uploads them in a
 * second call keyed by the ids the server returned. It also fetches or searches contacts and
 * downloads an attachment into a cache subfolder. Every call follows the same shape: show
 * progress, run on the io scheduler, observe on the main thread, hide progress, then report
 * through the view contract. Two Retrofit services are held: the post service for everything else
 * and for parsing error bodies, and the second one only for downloads. Failures from any call go
 * through showError, which turns them into a message for the view.
 */
package com.selrovik.creatrix.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.message.model.ContactsResponse_ex;
import com.selrovik.creatrix.message.model.MessageComposeRequest;
import com.selrovik.creatrix.message.model.MessageSendResponse;
import com.selrovik.creatrix.message.model.MessagesRequest;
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
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class MessageComposePresenter {

    private final CreatrixEndPoint mHttp;
    private Retrofit retrofit;
    /**
     * Built from getPostServiceNew; in this class only downloadAttachment uses it, through
     * messageServiceNew, while showError always parses errors with the post-service instance.
     */
    private Retrofit retrofitNew;
    private final MessageComposeContract mViewContract;
    private MessagesWebService messageService;
    private MessagesWebService messageServiceNew;
    /**
     * Last contacts answer from either getContactsFromAPI or getSearchContactsFromAPI; each answer
     * overwrites it, so it holds whichever arrived last.
     */
    private ContactsResponse_ex contactsResponse_ex;

    public MessageComposePresenter(final MessageComposeContract mViewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = mViewContract;
        retrofit = mHttp.getPostService();
        retrofitNew = mHttp.getPostServiceNew();
        messageService = retrofit.create(MessagesWebService.class);
        messageServiceNew = retrofitNew.create(MessagesWebService.class);
    }
    public void refreshContactList(MessagesRequest contactsRequest) {
        getContactsFromAPI(contactsRequest);
    }
    /**
     * TextUtils.isEmpty treats null and "" alike, so either one starts a new message; any other id
     * sends a reply to that message. Both paths upload the model's parts afterwards if there are
     * any.
     */
    public void sendMessage(String replyToMessageId, MessageComposeRequest messageModel){
        if(TextUtils.isEmpty(replyToMessageId)){
            send(messageModel);
        }
        else{
            reply(messageModel, replyToMessageId);
        }
    }

    private void send(final MessageComposeRequest messageModel) {
        mViewContract.showProgress();
        messageService.sendMessage(messageModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageSendResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageSendResponse response) {
                        mViewContract.hideProgress();
                        if (response.getCode() == 200) {
                            // Parts are uploaded only after the message exists, because the upload
                            // needs the server's ids. onSuccess is then left to sendAttachment, so
                            // the view hears of success once, after the upload.
                            if (messageModel.getParts().size() > 0) {
                                // Ids are joined with commas, e.g. ids 12 and 15 give "12,15", and
                                // that string becomes the message id for the upload.
                                String pId = TextUtils.join(",", response.getMessages().getId());
                                sendAttachment(pId,messageModel.getParts());
                            } else {
                                mViewContract.onSuccess(response);
                            }
                        } else {
                            // A reply body whose code is not 200 is shown by its own message text;
                            // progress is already hidden at this point.
                            mViewContract.showMessage(response.getMessage());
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
     * Only the text from getMessages().getMessage() goes to the server, together with the reply
     * id. Other fields of the model are not sent here, though its parts are still uploaded after a
     * 200.
     */
    private void reply(final MessageComposeRequest messageModel, String replyToMessageId) {
        mViewContract.showProgress();
        messageService.sendReplyMessage(replyToMessageId,messageModel.getMessages().getMessage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageSendResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageSendResponse response) {
                        mViewContract.hideProgress();
                        if (response.getCode() == 200) {
                            // Same two-step rule as in send: with parts, success is reported only
                            // after the attachment upload finishes.
                            if (messageModel.getParts().size() > 0) {
                                String pId = TextUtils.join(",", response.getMessages().getId());
                                sendAttachment(pId,messageModel.getParts());
                            } else {
                                mViewContract.onSuccess(response);
                            }
                        } else {
                            mViewContract.showMessage(response.getMessage());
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
     * Second step of send and reply. It opens its own progress because the first call has already
     * hidden it, and it passes the upload's response, not the message's, to onSuccess.
     */
    private void sendAttachment(String messageId,List<MultipartBody.Part> parts) {
        mViewContract.showProgress();
        messageService.sendAttachments(messageId,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageSendResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageSendResponse response) {
                        mViewContract.hideProgress();
                        if (response.getCode() == 200) {
                            mViewContract.onSuccess(response);
                        } else {
                            mViewContract.showMessage(response.getMessage());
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
     * Fetches the file at url and saves it as fileName under the cache directory. The view gets
     * the File on success, or "Download Failed!" when the body is null, the path leaves the folder
     * or the write reports failure.
     */
    public void downloadAttachment(final Context context, String url, final String fileName) {
        mViewContract.showProgress();
        messageServiceNew.downloadFileUrl(url)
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
                            // Files go into a "Creatrix Files" subfolder of the app cache rather
                            // than the cache root, unlike the detail screen's download.
                            File downloadFolder = new File(context.getCacheDir() + "/Creatrix Files");
                            if (!downloadFolder.exists()) {
                                // mkdir makes only the last level of the path, which is enough
                                // here because the parent is the cache directory itself.
                                downloadFolder.mkdir();
                            }
                            File file = new File(downloadFolder, fileName);
                            // The folder check runs first, so a name that resolves outside the
                            // folder is never written. For example, "../x.pdf" resolves to the
                            // cache root, which does not start with ".../Creatrix Files/".
                            if (isInFolder(downloadFolder, file) && NewFileUtils.writeResponseBodyToDisk(file, response)) {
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
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * stops a sibling such as "Creatrix Files2/a" from matching on the prefix "Creatrix Files". An
     * IOException counts as outside, so the download is reported as failed.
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
     * Asks the server for contacts matching the request and passes the senders list to the view;
     * the whole response is also kept in contactsResponse_ex.
     */
    private void getContactsFromAPI(final MessagesRequest contactsModel) {
        mViewContract.showProgress();
        messageService.getContactsList(contactsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactsResponse_ex>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactsResponse_ex response_ex) {
                        mViewContract.hideProgress();
                        contactsResponse_ex = response_ex;
                        mViewContract.addContacts(contactsResponse_ex.getSenders());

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
     * Turns a failure into one message for the view. For a 4xx HTTP error it shows the server's
     * own text, for exactly 500 a generic server error, and for any non-HTTP throwable a fixed
     * network text.
     */
    private void showError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            int code = httpError.response().code();
            if (code >= 400 && code < 500) {
                ResponseBody responseBody = httpError.response().errorBody();
                // Error bodies are parsed with the post-service converter into BaseResponse, so
                // the message shown is the server's own wording.
                Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
                try {
                    BaseResponse temp = errorConverter.convert(responseBody);
                    AppLog.info("", "ERROR: " + temp.getMessage());
                    mViewContract.showMessage(temp.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.error("Error", e.getMessage());
                }
            } else if (code == 500) {
                mViewContract.hideProgress();
                mViewContract.showMessage(R.string.err_server);
            }
        } else {
            mViewContract.showMessage("Network error!");
        }
    }

    /**
     * Same flow as getContactsFromAPI, but driven by a free-text query; its result also goes to
     * addContacts and overwrites contactsResponse_ex.
     */
    public void getSearchContactsFromAPI(String query) {
        mViewContract.showProgress();
        messageService.getSearchedContactsList(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactsResponse_ex>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactsResponse_ex response_ex) {
                        mViewContract.hideProgress();
                        contactsResponse_ex = response_ex;
                        mViewContract.addContacts(contactsResponse_ex.getSenders());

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
}
