/*
 * Callbacks a message detail screen implements so its presenter can hand over a conversation's
 * messages, a delete result and a downloaded attachment file, alongside the base view calls.
 */
package com.selrovik.creatrix.message.presenter;

import com.selrovik.creatrix.message.model.MessageDeleteResponse;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.io.File;
import java.util.List;

public interface MessageDetailContract extends ViewContractBase {
    void showMessage(List<MessagesModel> messageModels);
    void onSuccess(MessageDeleteResponse response);
    void onAttachmentDownloaded(File file);
}
