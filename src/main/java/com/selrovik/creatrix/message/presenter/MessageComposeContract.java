/*
 * Callbacks a compose screen implements so its presenter can deliver a send result, a contact list
 * for choosing recipients and a downloaded attachment file, alongside the base view calls.
 */
package com.selrovik.creatrix.message.presenter;

import com.selrovik.creatrix.message.model.ContactsModel;
import com.selrovik.creatrix.message.model.MessageSendResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.io.File;
import java.util.List;

public interface MessageComposeContract extends ViewContractBase {
    void onSuccess(MessageSendResponse response);
    void addContacts(List<ContactsModel> contactsList);
    void onAttachmentDownloaded(File file);
}
