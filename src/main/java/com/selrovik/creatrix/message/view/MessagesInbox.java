/*
 * Shows the user's inbox as a selectable list and lets the user search, page, refresh, open,
 * compose and bulk-delete messages. Data comes from the server when the network is up and from the
 * local database otherwise. A MessagesInboxPresenter does the loading and calls back through
 * addMessages, refreshMessages and onSuccess. The fragment keeps its own messages list in step
 * with the MessagesAdapter, so positions reported by the adapter can index into it. A local
 * broadcast named refresh_messages reloads the list, and the fragment sends that broadcast itself
 * after a delete.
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
import com.selrovik.creatrix.message.presenter.MessagesInboxPresenter;
import com.selrovik.creatrix.message.presenter.MessagesInboxSentContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagesInbox extends BaseListFragment
        implements MessagesInboxSentContract, MessagesAdapter.MessageAdapterListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvList;
    private MessagesAdapter mAdapter;
    /**
     * Mirror of the adapter's rows; row and selection positions from the adapter are used as
     * indices into it, so both must change together.
     */
    private List<MessagesModel> messages = new ArrayList<>();
    private ActionModeCallback actionModeCallback;
    private ActionMode actionMode;
    private SwipeRefreshLayout loadmore_parent;
    private MessagesInboxPresenter messagesInboxPresenter;
    /**
     * Page request for a plain refresh; it is replaced with a fresh default request before full
     * reloads in onCreateView, onResume and the search close button.
     */
    private MessagesRequest request = new MessagesRequest();
    private PreferenceManager preferenceManager;
    private FloatingActionButton fab;
    private String check_and_retry;
    private SearchView searchView;
    private MenuItem item;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Copy of the selected positions, taken when a delete is sent and read back in onSuccess,
     * because the action mode and the adapter selection are cleared before the server answers.
     */
    private List<Integer> pendingDeletePositions = new ArrayList<>();

    public MessagesInbox() {
        setHasOptionsMenu(true);
    }

    /**
     * On each refresh_messages broadcast, reloads with the current request, or falls back to the
     * database when offline; it calls the presenter, so it relies on initPresenter having run.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppUtils.isNetworkAvailable(context))
                messagesInboxPresenter.refreshMessagesList(request);
            else
                messagesInboxPresenter.loadDataFromDB();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so the receiver keeps listening while the
        // view is torn down and rebuilt.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("refresh_messages"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // initPresenter must run before the adapter is built, because it creates the
        // preferenceManager that is read for the theme just below.
        initPresenter();
        initControls(root);

        check_and_retry = getString(R.string.check_and_retry);

        mAdapter = new MessagesAdapter(getActivity(), this, preferenceManager.getTheme());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(mAdapter);
        // The listener's page is raised by one and sent as a string, so a callback with page 1
        // asks for page "2". setLoadMore(true) is set first so the presenter treats the result as
        // an extra page and not as a full refresh.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // the folder's next page; a search answers whole
                if (searchView == null || TextUtils.isEmpty(searchView.getQuery())) {
                    MessagesRequest next = new MessagesRequest();
                    next.setPage(String.valueOf(page + 1));
                    messagesInboxPresenter.setLoadMore(true);
                    messagesInboxPresenter.refreshMessagesList(next);
                }
            }
        };
        rvList.addOnScrollListener(scrollListener);
        // Theme names are compared in lower case, so "White" and "white" choose the same tint; any
        // name that does not match falls to the default colour.
        if (preferenceManager.getTheme().toLowerCase().equals("white"))
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColorWhite)));
        else if (preferenceManager.getTheme().toLowerCase().equals("pink"))
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColorPink)));
        else if (preferenceManager.getTheme().toLowerCase().equals("purple"))
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColorPurple)));
        else
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryUltraDarkColor)));
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                composeMessage();
            }
        });

        loadmore_parent.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        actionModeCallback = new ActionModeCallback();
        // The empty template only serves to set the adapter's row layout before any data arrives.
        onSetListItemTemplate("");
        loadmore_parent.setOnRefreshListener(this);
        // First load: a fresh default request goes to the server, or cached rows are used when
        // offline.
        if (AppUtils.isNetworkAvailable(getContext())) {
            request = new MessagesRequest();
            onRefresh();
        } else {
            messagesInboxPresenter.loadDataFromDB();
        }
        return root;
    }

    private void initPresenter() {
        preferenceManager = new PreferenceManager(getContext());
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token", preferenceManager.getACCESSTOKEN());
        messagesInboxPresenter = new MessagesInboxPresenter(this, preferenceManager);
    }

    private void initControls(View root) {
        rvList = root.findViewById(R.id.rvList);
        loadmore_parent = root.findViewById(R.id.loadmore_parent);
        fab = root.findViewById(R.id.fab);
        // Tapping the empty-state icon retries the load.
        View im = root.findViewById(R.id.emprtyMsgIcon);
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the items inflated from search_menu in this menu.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        item = menu.findItem(R.id.search);
        if (preferenceManager.getTheme().toLowerCase().equals("white"))
            item.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        else
            item.getIcon().setTint(getResources().getColor(R.color.white));

        // The SearchView is built from the action bar's themed context, which requires the host to
        // be an AppCompatActivity with a support action bar.
        searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM
                | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting sends the full query to the presenter's search; typing alone does not
                // search.
                messagesInboxPresenter.searchMessages(newText);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the text back to empty reloads the plain list with the current request;
                // any other text change does nothing.
                if (newText.equals(""))
                    if (request == null) {
                        request = new MessagesRequest();
                        messagesInboxPresenter.refreshMessagesList(request);
                    } else
                        messagesInboxPresenter.refreshMessagesList(request);
                return true;
            }
        });

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the default clear behaviour. It reloads from a fresh request (or the
                // cache when offline), empties the query without submitting it, and collapses both
                // the view and its menu item.
                if (AppUtils.isNetworkAvailable(getContext())) {
                    request = new MessagesRequest();
                    onRefresh();
                } else {
                    messagesInboxPresenter.loadDataFromDB();
                }
                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
                item.collapseActionView();
            }
        });

        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            // Captured once when the listener is created. The bar is made transparent while the
            // search is open and gets the theme's background back on collapse.
            final ActionBar actionbar = (((AppCompatActivity) getActivity()).getSupportActionBar());

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (actionbar != null) {
                    actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
                    if (preferenceManager.getTheme().toLowerCase().equals("white"))
                        closeButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
                    else
                        closeButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (actionbar != null) {
                    if (preferenceManager.getTheme().toLowerCase().equals("white"))
                        actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.white));
                    else if (preferenceManager.getTheme().toLowerCase().equalsIgnoreCase("pink"))
                        actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.action_bar_gradient_pink));
                    else if (preferenceManager.getTheme().toLowerCase().equalsIgnoreCase("purple"))
                        actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.action_bar_gradient_purple));
                    else
                        actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.action_bar_gradient));
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        // Only once the search view and its item exist does resuming drop any search and reload
        // from a fresh request; otherwise it only rebinds the adapter to the local list.
        if (request != null && messagesInboxPresenter != null && searchView != null && item != null) {
            searchView.setQuery("", false);
            searchView.onActionViewCollapsed();
            item.collapseActionView();
            if (AppUtils.isNetworkAvailable(getContext())) {
                request = new MessagesRequest();
                onRefresh();
            } else {
                messagesInboxPresenter.loadDataFromDB();
            }
        }
        mAdapter.notifyDataChanged(messages);
        super.onResume();
    }

    @Override
    public void onSetActions() {
        // Not required here
    }

    @Override
    public void onSetPageTemplate(String template) {
        // Not required here
    }

    @Override
    public void loadPageHeader(String template) {
        getActivity().setTitle(template);
    }

    @Override
    public void onSetListItemTemplate(String template) {
        // every template uses the same item layout
        mAdapter.setTemplate(R.layout.message_item_template_02);
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null && !TextUtils.isEmpty(msg))
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int msg) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addMessages(List<MessagesModel> messagesList) {
        addRandomColors(messagesList);
        messages.addAll(messagesList);
        mAdapter.addList(messagesList);
    }

    @Override
    public void refreshMessages(List<MessagesModel> messagesList) {
        if (actionMode != null)
            actionMode.finish();
        mAdapter.clearSelections();
        scrollListener.resetLoader();

        addRandomColors(messagesList);
        this.messages.clear();
        this.messages = messagesList;

        mAdapter.refreshList(messagesList);
    }

    /**
     * Each message's colour is computed from its sender by AppUtils.calculateColorBase.
     */
    private void addRandomColors(List<MessagesModel> messagesList) {
        for (MessagesModel message : messagesList)
            message.setColor(AppUtils.calculateColorBase(message.getSender()));
    }

    @Override
    public void onClickCard(View view, MessagesModel Message) {
        // Opening a card needs the network; offline it only shows the check-and-retry text. The
        // message is passed to MessageDetail as JSON under the extra msgId.
        if (AppUtils.isNetworkAvailable(getContext())) {
            Intent intent = new Intent(getActivity(), MessageDetail.class);
            intent.putExtra("msgId", (new Gson()).toJson(Message));
            startActivity(intent);
        } else {
            showMessage(check_and_retry);
        }
    }

    @Override
    public void onSuccess(MessageDeleteResponse messageResponse) {
        // The server's message is shown whatever the code, but the list changes only when the code
        // is 200.
        Toast.makeText(getActivity(), messageResponse.getMessage(), Toast.LENGTH_SHORT).show();
        if (messageResponse.getCode() == 200) {
            mAdapter.resetAnimationIndex();
            if (actionMode != null)
                actionMode.finish();
            List<Integer> selectedItemPositions = pendingDeletePositions;
            // Walks the saved positions from the end, so that when they are in ascending order
            // each removal leaves the indices still to be removed unchanged. For example,
            // positions [1, 4] remove row 4 first and then row 1, from both the adapter and the
            // local list.
            for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                mAdapter.removeData(selectedItemPositions.get(i));
                messages.remove((int) selectedItemPositions.get(i));
            }
            mAdapter.notifyDataChanged(messages);
            // This broadcast also reaches this fragment's own receiver, so a successful delete is
            // followed by a reload with the current request, or from the cache when offline.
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
    public void onDestroy() {
        if (actionMode != null) {
            actionMode.finish();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onIconClicked(int position) {
        // Starts the action mode only on the first selection; later clicks just toggle the row.
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }

    @Override
    public void onMessageRowClicked(int position) {
        if (searchView != null && searchView.hasFocus())
            searchView.clearFocus();
        // Marks the row's model as read before sending it to MessageDetail as JSON; unlike
        // onClickCard, this path does not check the network.
        MessagesModel message = messages.get(position);
        message.setIsread();
        Intent intent = new Intent(getActivity(), MessageDetail.class);
        intent.putExtra("msgId", (new Gson()).toJson(message));
        startActivity(intent);
    }

    private void enableActionMode(int position) {
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }

    /**
     * Needs actionMode to be set, which both callers ensure. Deselecting the last row ends the
     * mode; otherwise the title shows the count, for example "3" for three selected rows.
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
        enableActionMode(position);
    }

    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
            MenuItem mi = menu.getItem(0);
            if (preferenceManager.getTheme().toLowerCase().equals("white"))
                mi.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
            else
                mi.getIcon().setTint(getResources().getColor(R.color.white));
            // Pull-to-refresh is turned off while selecting, because a refresh would replace the
            // rows that the selected positions point at.
            loadmore_parent.setEnabled(false);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete sends the request and ends the mode at once; the rows are removed only later,
            // in onSuccess, using pendingDeletePositions. Any other item just ends the mode.
            if (item.getItemId() == R.id.action_delete) {
                deleteMessages();
                mode.finish();
                return true;
            }
            mode.finish();
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears all selection state, re-enables refresh and nulls actionMode so the next
            // selection starts a new mode. The full rebind is posted to run later on the main
            // thread's queue rather than during the teardown.
            mAdapter.clearSelections();
            loadmore_parent.setEnabled(true);
            actionMode = null;
            rvList.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.resetAnimationIndex();
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Marks the load as a full refresh, not a next page. When a query is showing, the search
        // is repeated instead; a null searchView counts as an empty query.
        messagesInboxPresenter.setLoadMore(false);
        loadmore_parent.setRefreshing(true);
        if (TextUtils.isEmpty(searchView != null ? searchView.getQuery().toString() : "")) {
            messagesInboxPresenter.refreshMessagesList(request);
        } else {
            messagesInboxPresenter.searchMessages(searchView.getQuery().toString());
        }
    }

    private void deleteMessages() {
        List<String> cIdList = new ArrayList<>();
        mAdapter.resetAnimationIndex();
        // Positions are copied for onSuccess. Conversation ids are collected from the last
        // selected position back to the first, so cIdList is in the reverse order of the selection
        // list.
        List<Integer> selectedItemPositions = mAdapter.getSelectedItems();
        pendingDeletePositions = new ArrayList<>(selectedItemPositions);
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            cIdList.add(messages.get(selectedItemPositions.get(i)).getConversation_id());
        }
        messagesInboxPresenter.deleteMessage(cIdList);
    }

    private void composeMessage() {
        Intent intent = new Intent(getActivity(), MessageCompose.class);
        // Opens the compose screen with request code 111.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Withdraws the options menu once the fragment has left its activity.
        setHasOptionsMenu(false);
    }
}
