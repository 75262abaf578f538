/*
 * Runs a one-shot background sync that fetches the inbox and then the sent folder from the web
 * service, stores each into the local message database, and reports the result to a caller's
 * Handler. start packs an optional key and a Messenger wrapping the handler into the intent, and
 * onHandleIntent reads them, builds the service client, starts syncInbox and blocks on a one-count
 * latch. syncInbox moves on to syncSent whether it completes or fails. Only syncSent's end
 * callbacks send the reply and release the latch, so the worker thread waits until both requests
 * have finished.
 */
package com.selrovik.creatrix.message.view;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.message.database.MessageDataBase;
import com.selrovik.creatrix.message.model.MessagesRequest;
import com.selrovik.creatrix.message.model.MessagesResponse;
import com.selrovik.creatrix.message.model.MessagesWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

public class MessageSyncService extends IntentService {

    private static final String TAG = "MessageSyncService";
    private MessagesWebService messageService;
    /**
     * Reply channel to the caller's Handler; when it is null the sync still runs but no result is
     * sent.
     */
    private Messenger ui_messenger;
    /**
     * Sent back unchanged as msg.obj so the caller can tell which sync request a result belongs
     * to.
     */
    private String UKey;
    /**
     * Created fresh for each intent with a count of one, and counted down only by the sent-folder
     * callbacks.
     */
    private CountDownLatch syncLatch;

    public MessageSyncService() {
        super("MessageSyncService");
    }

    /**
     * Each extra is added only for a non-null argument; if the intent ends up with no extras at
     * all, onHandleIntent keeps the messenger and key left from the previous intent.
     */
    public static void start(Context context, Handler handler, String key) {
        Intent intent = new Intent(context, MessageSyncService.class);
        if (key != null)
            intent.putExtra("KEY", key);
        if (handler != null)
            intent.putExtra("ui_messenger", new Messenger(handler));
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            ui_messenger = (Messenger) intent.getExtras().get("ui_messenger");
            UKey = intent.getExtras().getString("KEY");
        }

        //Initialize PostService
        PreferenceManager preferenceManager = new PreferenceManager(this);
        messageService = new CreatrixEndPoint(preferenceManager).getPostService(MessagesWebService.class);

        // sync inbox first, then sent messages
        syncLatch = new CountDownLatch(1);
        syncInbox();
        try {
            // Holds the IntentService worker thread until syncSent ends; without this wait
            // onHandleIntent would return at once and the service could stop with both requests
            // still running. If the wait is interrupted, the flag is restored and the method
            // returns without waiting further.
            syncLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    private void syncInbox() {
        final MessagesRequest request = new MessagesRequest();
        // Uses the request's default page and page size. Results are delivered on the main thread
        // while the latch waits on the worker thread, so the wait does not block the callbacks
        // that release it.
        messageService.getMessagesList(request.getPage(), request.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessagesResponse messages) {
                        if (messages != null)
                            refreshWebService(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed inbox fetch still goes on to the sent folder, so only the sent
                        // result decides what the caller is told.
                        syncSent();
                    }

                    @Override
                    public void onComplete() {
                        syncSent();
                    }
                });
    }

    private void refreshWebService(MessagesResponse messages) {
        new MessageDataBase().addInboxMessages(messages.getMessages());
    }

    private void syncSent() {
        final MessagesRequest request = new MessagesRequest();
        messageService.getMessagesSent(request.getPage(), request.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessagesResponse messages) {
                        if (messages != null)
                            new MessageDataBase().addSentMessages(messages.getMessages());

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The reply goes out before the latch is released, so it is always sent
                        // before onHandleIntent returns.
                        returnFailure();
                        syncLatch.countDown();
                    }

                    @Override
                    public void onComplete() {
                        returnSuccess();
                        syncLatch.countDown();
                    }
                });
    }

    /**
     * Failure is signalled by arg1 = 0. For example, start(ctx, h, "inbox") followed by a failed
     * sent fetch delivers a message with arg1 = 0 and obj = "inbox" to h.
     */
    private void returnFailure() {
        try {
            if (ui_messenger != null) {
                Message msg = Message.obtain();
                msg.arg1 = 0;
                msg.obj = UKey;
                ui_messenger.send(msg);
            }
        } catch (RemoteException e) {
            AppLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Success is signalled by arg1 = 1. As in returnFailure, a RemoteException from a receiver
     * that is gone is only logged.
     */
    private void returnSuccess() {
        try {
            if (ui_messenger != null) {
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.obj = UKey;
                ui_messenger.send(msg);
            }
        } catch (RemoteException e) {
            AppLog.error(TAG, e.getMessage());
        }
    }
}
