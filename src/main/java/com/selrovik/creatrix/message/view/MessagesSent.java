/*
 * Shows the sent messages in a pull-to-refresh RecyclerView, loading pages through
 * MessagesSentPresenter from the network or, when offline, from its local database, and rendering
 * what it hands back through the contract callbacks. The local messages list mirrors the adapter's
 * rows, so adapter positions index into it when opening, selecting and deleting. Long-pressing a
 * row or tapping its icon starts an action mode for multi-select delete: deleteMessages records
 * the selected positions, and onSuccess removes them once the server answers with code 200. A
 * search item in the options menu switches between search results and the folder, and a
 * "refresh_messages" local broadcast reloads the list.
 */
package com.selrovik.creatrix.message.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.adapters.MessagesAdapter;
import com.selrovik.creatrix.message.model.MessageDeleteResponse;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.model.MessagesRequest;
import com.selrovik.creatrix.message.presenter.MessagesInboxSentContract;
import com.selrovik.creatrix.message.presenter.MessagesSentPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's click listener and the swipe layout's refresh
 * listener, so user gestures and server replies all land here.
 */
public class MessagesSent extends BaseListFragment implements
        MessagesInboxSentContract,
        MessagesAdapter.MessageAdapterListener, SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = MessagesSent.class.getSimpleName();
    private View view;
    private RecyclerView rvList;
    private MessagesAdapter mAdapter;
    private SwipeRefreshLayout loadmore_parent;
    private MessagesSentPresenter messagesSentPresenter;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private PreferenceManager preferenceManager;
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallBack;
    private String check_and_retry;
    private SearchView searchView;
    private MenuItem item;
    private EndlessRecyclerViewScrollListener scrollListener;

    public MessagesSent() {

        // Requested again in onCreate and onCreateView; with this flag set the host calls
        // onCreateOptionsMenu, which builds the search item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The receiver below is registered here and unregistered in onDestroy, so it lasts for the
        // fragment's whole lifetime rather than only while the view exists.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registering BroadcastReceiver
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("refresh_messages"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and the ids looked up below must exist in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        preferenceManager = new PreferenceManager(getContext());

        rvList = view.findViewById(R.id.rvList);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        // Tapping the empty-state icon retries the load the same way a swipe does.
        View emptyView = view.findViewById(R.id.emprtyMsgIcon);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onRefresh();
            }
        });

        check_and_retry = getString(R.string.check_and_retry);
        // Theme names are lowercased before comparing, so "White" and "white" both match; any
        // theme other than white, pink or purple falls back to the ultra-dark tint.
        if (preferenceManager.getTheme().toLowerCase().equals("white")) {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColorWhite)));
        }else if (preferenceManager.getTheme().toLowerCase().equals("pink")) {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColorPink)));
        } else if (preferenceManager.getTheme().toLowerCase().equals("purple")) {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColorPurple)));
        } else {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryUltraDarkColor)));
        }

        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                composeMessage();
            }
        });

        // The adapter gets this fragment as its listener together with the theme name, so row
        // clicks come back through onClickCard, onIconClicked, onMessageRowClicked and
        // onRowLongClicked.
        mAdapter = new MessagesAdapter(getActivity(), this, preferenceManager.getTheme());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(mAdapter);
        // Paging is skipped while a search query is showing. Otherwise the page after the one
        // reported is requested, e.g. page 1 becomes the request string "2", and the request is
        // flagged to the presenter as a load-more.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // the folder's next page; a search answers whole
                if (searchView == null || TextUtils.isEmpty(searchView.getQuery())) {
                    MessagesRequest next = new MessagesRequest();
                    next.setPage(String.valueOf(page + 1));
                    messagesSentPresenter.setLoadMore(true);
                    messagesSentPresenter.refreshMessagesList(next);
                }
            }
        };
        rvList.addOnScrollListener(scrollListener);

        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        actionModeCallBack = new ActionModeCallback();
        // The presenter has to exist before onRefresh or loadDataFromDB below runs, and before the
        // scroll listener fires, because all of them use it.
        messagesSentPresenter = new MessagesSentPresenter(this, preferenceManager);

        // An empty template falls through to the default case, which selects
        // message_item_template_02.
        onSetListItemTemplate("");
        loadmore_parent.setOnRefreshListener(this);
        // Online, onRefresh fetches the first page and shows the spinner; offline, cached rows are
        // read from the database instead.
        if (AppUtils.isNetworkAvailable(getContext())) {
            onRefresh();
        } else {
            messagesSentPresenter.loadDataFromDB();
        }
        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items inflated by the host or by earlier calls from appearing twice
        // next to the search item.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);

        item = menu.findItem(R.id.search);
        if (preferenceManager.getTheme().toLowerCase().equals("white")) {
            item.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        }else{
            item.getIcon().setTint(getResources().getColor(R.color.white));
        }
        // The SearchView is built with the action bar's themed context so it matches the bar's
        // styling. From this point on, onRefresh and onLoadMore see a non-null searchView.
        searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());

        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting runs a search. Typing alone does not, except that clearing the text
                // reloads the unfiltered first page.
                messagesSentPresenter.searchMessages(newText);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    MessagesRequest messagesRequest = new MessagesRequest();
                    messagesSentPresenter.refreshMessagesList(messagesRequest);
                }
                return true;
            }
        });


        // The close button is found by SearchView's own id. Its handler calls onRefresh when
        // online or loads from the database when offline, then empties the query without
        // submitting it and collapses the item.
        final ImageView close_button = searchView.findViewById(R.id.search_close_btn);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    onRefresh();
                }else{
                    messagesSentPresenter.loadDataFromDB();
                }
                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
                item.collapseActionView();
            }
        });

        MenuItemCompat.setOnActionExpandListener(item,
                new MenuItemCompat.OnActionExpandListener() {
                    // The action bar is looked up once, when this listener is created, and both
                    // callbacks reuse it; if the bar is null, both callbacks do nothing but still
                    // return true.
                    final ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Return to the original state of the action bar.
                        if (actionbar != null) {

                            // Restores the themed background that expanding removed: white uses a
                            // flat color, while the other themes use gradient drawables.
                            if (preferenceManager.getTheme().toLowerCase().equals("white")) {
                                actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.white));

                            } else if (preferenceManager.getTheme().toLowerCase()
                                    .equalsIgnoreCase("pink")) {

                                actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
                                        R.drawable.action_bar_gradient_pink));

                            } else if (preferenceManager.getTheme().toLowerCase()
                                    .equalsIgnoreCase("purple")) {

                                actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
                                        R.drawable.action_bar_gradient_purple));

                            } else {
                                actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
                                        R.drawable.action_bar_gradient));
                            }

                        }
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {

                        if (actionbar !=  null){

                            // Expanding clears the bar background so the search field shows over a
                            // transparent bar. The close button is tinted so it stays visible: the
                            // white theme's primary color on the white theme, plain white
                            // otherwise.
                            actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
                                    android.R.color.transparent));
                            if (preferenceManager.getTheme().toLowerCase().equals("white")) {
                                close_button.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
                            } else {
                                close_button.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                            }

                        }


                        return true;
                    }
                });
    }


    @Override
    public void loadPageHeader(String pageTitle) {
        getActivity().setTitle(pageTitle);
    }

    @Override
    public void onSetListItemTemplate(String template) {
        // Every template name, including unknown and empty ones, ends at the same layout, because
        // the listed cases fall through to default.
        switch (template) {
            case "list_item_1":
            case "list_item_2":
            default:
                mAdapter.setTemplate(R.layout.message_item_template_02);
                break;
        }
    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }


    /**
     * Mirrors the adapter's rows in order. Adapter positions are used as indexes into it, so the
     * two must change together.
     */
    private List<MessagesModel> messages = new ArrayList<>();
    /**
     * Positions captured by deleteMessages and consumed by onSuccess once the server confirms the
     * delete.
     */
    private List<Integer> pendingDeletePositions = new ArrayList<>();

    @Override
    public void addMessages(List<com.selrovik.creatrix.message.model.MessagesModel> messagesList) {
        // Colors are assigned before the rows reach either list, so new rows already carry their
        // color when they appear.
        addRandomColors(messagesList);
        messages.addAll(messagesList);
        mAdapter.addList(messagesList);
    }

    /**
     * Sets each model's color from AppUtils.calculateColorBase applied to its sender, changing the
     * models in place.
     */
    private void addRandomColors(List<com.selrovik.creatrix.message.model.MessagesModel> messages) {
        for (com.selrovik.creatrix.message.model.MessagesModel model : messages) {
            model.setColor(AppUtils.calculateColorBase(model.getSender()));
        }
    }

    @Override
    public void refreshMessages(List<MessagesModel> messagesList) {
        // Ending action mode first drops any selection that points at rows about to be replaced.
        if (actionMode != null) {
            actionMode.finish();
        }

        mAdapter.clearSelections();
        // Resetting the endless loader lets paging start over from the new first page.
        scrollListener.resetLoader();
        addRandomColors(messagesList);
        messages.clear();
        // The field now refers to the list passed in, not a copy, so later edits made through
        // messages act on that same list.
        messages = messagesList;

        mAdapter.refreshList(messagesList);


    }

    @Override
    public void showMessage(int resId) {
        // Skipped when the fragment has no activity to show a toast in; the String overload also
        // skips empty text.
        if (getActivity() != null)
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null && !TextUtils.isEmpty(message))
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickCard(View itemView, com.selrovik.creatrix.message.model.MessagesModel message) {
        // Opening a detail this way needs connectivity; offline it shows the check-and-retry
        // string instead. The whole model travels as JSON under the "msgId" extra.
        if (AppUtils.isNetworkAvailable(getContext())) {
            Intent intent = new Intent(getActivity(), MessageDetail.class);
            intent.putExtra("msgId", new Gson().toJson(message));
            startActivity(intent);
        }else {
            showMessage(check_and_retry);
        }
    }

    @Override
    public void onSuccess(MessageDeleteResponse response) {
        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
        // Rows are removed only on code 200. Any other code still shows the server's message but
        // leaves the list as it is.
        if (response.getCode() == 200){
            mAdapter.resetAnimationIndex();
            List<Integer> selectedItemPositions = pendingDeletePositions;
            // For ascending positions, walking backwards removes the higher index first, so the
            // lower indexes stay valid; e.g. [2, 5] removes 5, then 2. The int cast selects
            // List.remove(int index) instead of remove(Object), which would search for an Integer
            // element.
            for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                mAdapter.removeData(selectedItemPositions.get(i));
                messages.remove((int) selectedItemPositions.get(i));
            }

            mAdapter.notifyDataChanged(messages);
            // This fragment's own receiver also catches the broadcast and reloads the list from
            // the server or the database.
            Intent intent = new Intent("refresh_messages");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void onResume() {
        // True only once the options menu has been built. In that case the search is cleared and
        // collapsed before onRefresh, so the refresh reads an empty query and loads the folder
        // rather than the old search.
        if (searchView != null && item != null) {  // collapse the search menu item
            searchView.setQuery("", false);
            searchView.onActionViewCollapsed();
            item.collapseActionView();
            onRefresh();
        }
        super.onResume();
        // Redraws from the local list, which shows, for example, the read flag set in
        // onMessageRowClicked.
        mAdapter.notifyDataChanged(messages);
    }

    @Override
    public void onDestroy()  {
        // Finishing the mode runs onDestroyActionMode, which clears the selections and resets
        // actionMode to null.
        if (actionMode != null) {
            actionMode.finish();
        }
        getActivity().invalidateOptionsMenu();
        // Unregister the refresh receiver.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }

    @Override
    public void onIconClicked(int position) {
        // The first selection starts action mode; later taps only toggle rows within it.
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallBack);
        }

        toggleSelection(position);
    }

    @Override
    public void onMessageRowClicked(int position) {
        // The row position indexes messages directly. Unlike onClickCard, this path opens the
        // detail without a network check, after marking the row read and redrawing.
        com.selrovik.creatrix.message.model.MessagesModel messageModel = messages.get(position);
        messageModel.setIsread();
        mAdapter.notifyDataChanged(messages);

        Intent intent = new Intent(getActivity(), MessageDetail.class);
        intent.putExtra("msgId", new Gson().toJson(messageModel));
        startActivity(intent);
    }

    /**
     * Same steps as onIconClicked, reached through a long press.
     */
    private void enableActionMode(int position) {

        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallBack);
        }

        toggleSelection(position);
    }

    /**
     * Requires an active actionMode. Removing the last selection finishes the mode, which sets
     * actionMode back to null through onDestroyActionMode; otherwise the title shows the count,
     * e.g. "3", and the menu is refreshed.
     */
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
        int count = mAdapter.getSelectedItemCount();

        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    @Override
    public void onRowLongClicked(int position) {
        // long press is performed, enable action mode
        enableActionMode(position);
    }

    @Override
    public void onRefresh() {
        // Clearing load-more marks this as a fresh first-page load rather than an extra page. The
        // spinner starts here on both the folder path and the search path.
        messagesSentPresenter.setLoadMore(false);
        loadmore_parent.setRefreshing(true);
        String query = searchView != null ? searchView.getQuery().toString() : "";
        if (TextUtils.isEmpty(query)) {

            MessagesRequest messagesRequest = new MessagesRequest();
            messagesSentPresenter.refreshMessagesList(messagesRequest);
        } else {
            messagesSentPresenter.searchMessages(searchView.getQuery().toString());
        }

    }

    /**
     * Drives the multi-select bar: creating it tints the delete icon and disables pull-to-refresh,
     * and destroying it undoes both and clears the selections.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
            // Only the first menu item is tinted, using the same rule as the search icon.
            MenuItem item = menu.getItem(0);
            if (preferenceManager.getTheme().toLowerCase().equals("white")) {
                item.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
            }else{
                item.getIcon().setTint(getResources().getColor(R.color.white));
            }
            // Disabling swipe refresh stops a reload from replacing rows while positions are
            // selected.
            loadmore_parent.setEnabled(false);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu needed no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

            switch (item.getItemId()) {
                case R.id.action_delete:
                    // deleteMessages has to run before mode.finish, because finishing clears the
                    // adapter selections it reads.
                    deleteMessages();
                    mode.finish();
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mAdapter.clearSelections();
            loadmore_parent.setEnabled(true);
            actionMode = null;
            // Posting delays the full redraw until the view's message queue runs it, after the
            // action mode teardown, so rows drop their selected look.
            rvList.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.resetAnimationIndex();
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Copies the selected positions so that clearing the selection later cannot change them, and
     * keeps them for onSuccess. Conversation ids are collected from the last position backwards
     * and sent to the presenter; nothing is removed locally until the server confirms.
     */
    private void deleteMessages() {

        List<String> messageIds = new ArrayList<>();
        mAdapter.resetAnimationIndex();
        List<Integer> selectedItemPositions =
                new ArrayList<>(mAdapter.getSelectedItems());
        pendingDeletePositions = selectedItemPositions;
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            messageIds.add(messages.get(selectedItemPositions.get(i)).getConversation_id());
        }
        messagesSentPresenter.deleteMessage(messageIds);
    }

    private void composeMessage() {
        Intent intent = new Intent(getActivity(), MessageCompose.class);
        // Opens the compose screen with request code 111.
        startActivityForResult(intent, 111);
    }

    // Reloads the sent messages whenever a "refresh_messages" broadcast arrives.
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Uses the same network check as onCreateView, refreshing from the server when online and
        // loading from the database when offline; the search query is not consulted.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppUtils.isNetworkAvailable(context)) {
                MessagesRequest messagesRequest = new MessagesRequest();
                messagesSentPresenter.refreshMessagesList(messagesRequest);
            }else{
                messagesSentPresenter.loadDataFromDB();
            }
        }
    };
}
