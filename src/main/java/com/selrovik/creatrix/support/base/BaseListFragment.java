/*
 * Gives list screens a common layout with a swipe-refresh loader, an empty-data panel, a
 * no-internet banner and a floating button, plus abstract hooks for actions, page and list-item
 * templates and the page header. onCreateView inflates base_list_fragment and caches its views and
 * two strings. The loader methods tolerate missing views through null checks, but the network
 * methods do not, so they need onCreateView to have run. showProgress and hideProgress both hide
 * the empty panel, and only showEmptyData shows it.
 */
package com.selrovik.creatrix.support.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * <p>To override fragment life cycle controls and make it simple to understand
 * base list fragment...</p>
 *
 */
public abstract class BaseListFragment extends Fragment {
    private final String TAG = BaseListFragment.class.getSimpleName();
    private LinearLayout noInternetView;
    private LinearLayout noData;
    private SwipeRefreshLayout loadmore_parent;
    private TextView emptyMessage;
    private FloatingActionButton fab;
    /**
     * Both strings are resolved in onCreateView; no_items_found becomes the empty-panel text.
     */
    private String no_items_found;
    private String check_and_retry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.base_list_fragment, container, false);
        noData = view.findViewById(R.id.noData);
        emptyMessage = view.findViewById(R.id.emptyMessage);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        noInternetView = view.findViewById(R.id.noInternetView);
        fab = view.findViewById(R.id.fab);
        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);
        return view;
    }

    /**
     * <p>To handle the network states...</p>
     */
    protected void onNetworkDisconnected() {
        // Unlike the loader methods there is no null check, so this must not run before
        // onCreateView.
        noInternetView.setVisibility(View.VISIBLE);
    }

    protected void onNetworkConnected() {
        noInternetView.setVisibility(View.GONE);
    }

    /**
     * <p>To handle the loaders in list fragment</p>
     */
    protected void showProgress() {
        // Hides the empty panel so a stale empty message does not sit under the spinner.
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(true);
        }
    }

    protected void hideProgress() {
        // Only stops the spinner and clears the empty panel; callers decide separately whether to
        // call showEmptyData.
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(false);
        }
    }

    protected void showEmptyData() {
        // The text is reset on each call, so any other text set on emptyMessage is replaced.
        if (emptyMessage != null)
            emptyMessage.setText(no_items_found);
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(false);
        }
    }

    /**
     * <p>To set up all actions</p>
     */
    protected abstract void onSetActions();

    /**
     * <p>To set Page template</p>
     *
     * @param template
     */
    protected abstract void onSetPageTemplate(String template);

    /**
     * <p>To set List Item items template</p>
     *
     * @param template
     */
    protected abstract void onSetListItemTemplate(String template);

    /**
     * <p>To set page header..</p>
     *
     * @param layout
     */
    protected abstract void loadPageHeader(String layout);
}
