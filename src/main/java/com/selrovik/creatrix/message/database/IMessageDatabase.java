/*
 * Local message store: lists are added under the inbox or the sent folder, read back per folder,
 * deleted by conversation id, and single messages are written back through updateMessageModel.
 */
package com.selrovik.creatrix.message.database;

import com.selrovik.creatrix.message.model.MessagesModel;

import java.util.List;

public interface IMessageDatabase {

    void addInboxMessages(List<MessagesModel> messages);

    void addSentMessages(List<MessagesModel> messages);

    List<MessagesModel> retrieveAllInboxMessages();

    List<MessagesModel> retrieveAllSentMessages();

    void deleteMessage(List<String> conversationIds);

    void deleteMessage(String conversationId);

    void updateMessageModel(MessagesModel messagesModel);
}
