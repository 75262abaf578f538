/*
 * The applicants of one program of an admission cycle ("APPLICATION"), or the enquirers of the
 * cycle ("INQUIRY"), started from AdmissionProgramsFragment with the extras cycleId, programId and
 * programName. The list comes from AdmissionUsersListPresenter; the search box of the toolbar asks
 * the server again with the typed key, and the status switches above the list (the presenter's
 * filter list) keep only the rows whose status is switched on. A row opens AdmissionUserDetails.
 */
package com.selrovik.creatrix.admission.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.AdmissionUsersAdapter;
import com.selrovik.creatrix.admission.adapters.FilterSwitchAdapter;
import com.selrovik.creatrix.admission.model.AdmissionUser;
import com.selrovik.creatrix.admission.model.StatusData;
import com.selrovik.creatrix.admission.presenter.AdmissionUsersListContract;
import com.selrovik.creatrix.admission.presenter.AdmissionUsersListPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view contract handed to the presenter and both adapters: replies arrive through
 * showStudents, showEmpty and updateFilterList, and addFilterId and removeFilterId change the
 * status filter.
 */
public class AdmissionUsersList extends BaseActivity implements AdmissionUsersListContract {

    private String cycleId;
    private String programId;
    /**
     * Starts empty, so the first load asks for the path "search/" with nothing after it.
     */
    private String searchKey = "";
    /**
     * Status ids switched on; kept here and reapplied after every reload so a refresh or new
     * search keeps the filtering. List.remove drops one matching entry, so an id added twice needs
     * two removals.
     */
    private final List<String> filterIds = new ArrayList<>();
    private AdmissionUsersListPresenter presenter;
    private AdmissionUsersAdapter mAdapter;
    private FilterSwitchAdapter filterAdapter;
    private SwipeRefreshLayout loadmore_parent;
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setChildView(R.layout.admission_users_list);
        cycleId = getIntent().getStringExtra("cycleId");
        programId = getIntent().getStringExtra("programId");
        // Needs an action bar; getSupportActionBar returns null without one and this line would
        // throw NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("programName"));

        loadmore_parent = findViewById(R.id.loadmore_parent);
        noData = findViewById(R.id.noData);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdmissionUsersAdapter(new ArrayList<>(), this);
        rvList.setAdapter(mAdapter);
        RecyclerView rvFilter = findViewById(R.id.rvFilter);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterSwitchAdapter();
        filterAdapter.setViewContract(this);
        rvFilter.setAdapter(filterAdapter);
        // Pull to refresh reloads with the current search key, and showStudents reapplies the
        // filters.
        loadmore_parent.setOnRefreshListener(this::loadUsers);

        presenter = new AdmissionUsersListPresenter(this, new PreferenceManager(this));
        // Users and status filters are requested separately; rows that arrive first are filtered
        // by whatever ids are already switched on, here none.
        loadUsers();
        presenter.getFilterList();
    }

    private void loadUsers() {
        // Builds the search path segment; Uri.encode escapes the key, so "ann lee" becomes
        // "search/ann%20lee" and a slash in the key cannot add a path level.
        presenter.getAdmissionUsers(cycleId, programId, "search/" + Uri.encode(searchKey));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // The SearchView is made here with the action bar's themed context and set as the search
        // item's action view, so the listener below receives its queries.
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        menu.findItem(R.id.search).setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Trimmed, so "  bob " is sent as "bob", and a query of only spaces loads the list
                // as the first load did.
                searchKey = query.trim();
                mAdapter.setSearchKey(searchKey, false);
                loadUsers();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // an emptied search (its close button empties it first) lists every applicant again
                if (newText.isEmpty() && !searchKey.isEmpty()) onQueryTextSubmit(newText);
                // False leaves the SearchView's default handling of typing in place.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showStudents(List<AdmissionUser> studentsList) {
        noData.setVisibility(View.GONE);
        // Filtering is reapplied after each refresh so the switched-on statuses still hold for the
        // new rows.
        mAdapter.refresh(studentsList);
        mAdapter.filterWithList(filterIds);
    }

    @Override
    public void addFilterId(String id) {
        filterIds.add(id);
        mAdapter.filterWithList(filterIds);
    }

    @Override
    public void removeFilterId(String id) {
        filterIds.remove(id);
        mAdapter.filterWithList(filterIds);
    }

    @Override
    public void updateFilterList(List<StatusData> statusList) {
        filterAdapter.setData(statusList);
    }

    @Override
    public void showEmpty() {
        // Clears the rows before showing the no-data view so stale results don't stay under it.
        mAdapter.clear();
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickUser(AdmissionUser admissionUser) {
        Intent intent = new Intent(this, AdmissionUserDetails.class);
        // AdmissionUserDetails gets the registration id under the key regId.
        intent.putExtra("regId", admissionUser.getC_registration_id());
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        // Resolves a string resource id to text and reuses the Toast path.
        showMessage(getString(message));
    }

    @Override
    public void showProgress() {
        // The swipe layout's own spinner doubles as the loading indicator.
        loadmore_parent.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        loadmore_parent.setRefreshing(false);
    }

    @Override
    public void showEmptyData() {
        // Only stops the spinner; in this screen the noData view is shown by showEmpty alone.
        loadmore_parent.setRefreshing(false);
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void loadPageHeader(String layout) {
    }

    @Override
    public void onSetPageTemplate(String template) {
    }

    @Override
    public void onSetListItemTemplate(String template) {
    }

    @Override
    public void onSetActions() {
    }
}
