/*
 * Callbacks that a sent or inbox message list screen adds to the base view contract: replacing the
 * whole list, appending a page, confirming a delete and reacting to a tapped message card.
 */
package com.selrovik.creatrix.message.presenter;

import android.view.View;

import com.selrovik.creatrix.message.model.MessageDeleteResponse;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface MessagesInboxSentContract extends ViewContractBase {

    void refreshMessages(List<MessagesModel> messagesModelList);

    void onSuccess(MessageDeleteResponse message);

    void addMessages(List<MessagesModel> messagesModelList);

    void onClickCard(View view, MessagesModel messagesModel);

}
