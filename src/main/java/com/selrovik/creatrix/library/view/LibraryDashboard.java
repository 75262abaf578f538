/*
 * The catalog home: the departments (from the local store, else the server), each with its first books, a search
 * box that filters the stored books while typing and asks the server on submit, and the favourite heart of each
 * book. A book opens LibraryBookDetail.
 */
package com.selrovik.creatrix.library.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.BookCategory;
import com.selrovik.creatrix.library.adapters.LibraryHomeAdapter;
import com.selrovik.creatrix.library.adapters.SearchViewHoder;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.CatalogDepartments;
import com.selrovik.creatrix.library.model.LibraryConstants;
import com.selrovik.creatrix.library.model.LibrarySearchRCatalog;
import com.selrovik.creatrix.library.presenter.LibraryDashboardContract;
import com.selrovik.creatrix.library.presenter.LibraryDashboardPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of LibraryDashboardPresenter, the click listener of LibraryHomeAdapter's rows
 * and the listener of the search box. Department names from loadCatalogs are kept and passed to
 * each later load and search.
 */
public class LibraryDashboard extends Fragment implements LibraryDashboardContract, LibraryHomeAdapter.CategoryClickListener,
        SearchView.OnQueryTextListener {
    /** Any type other than Author, Title or Publisher searches all three. */
    static final String SEARCH_ALL = "All";
    /**
     * Created in onCreateView before getCatalogs runs, since every callback below uses it.
     */
    private LibraryDashboardPresenter presenter;
    private LibraryHomeAdapter homeAdapter;
    private GenericRecyclerAdapter searchAdapter;
    private RecyclerView rvSearchResults;
    private View pbLibrary, pbSearch;
    private TextView tvEmpty;
    /**
     * The department names; one list is reused and cleared on each catalog answer. It stays empty
     * until loadCatalogs runs, so a search typed before then passes an empty list.
     */
    private final List<String> departments = new ArrayList<>();
    /**
     * Mirrors homeAdapter's rows; parentPosition and bookPosition from the rows index this list,
     * so showBooks replaces both together.
     */
    private List<BookCategory> categories = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_library_dashboard, container, false);
        pbLibrary = v.findViewById(R.id.pbLibrary);
        pbSearch = v.findViewById(R.id.pbSearch);
        tvEmpty = v.findViewById(R.id.tvLibraryEmpty);
        rvSearchResults = v.findViewById(R.id.rvSearchResults);
        rvSearchResults.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One row layout and holder class draw each LibrarySearchRCatalog result; setList replaces
        // the rows.
        searchAdapter = new GenericRecyclerAdapter(R.layout.library_search_item, SearchViewHoder.class, LibrarySearchRCatalog.class);
        rvSearchResults.setAdapter(searchAdapter);
        RecyclerView rvCategories = v.findViewById(R.id.rvCategories);
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeAdapter = new LibraryHomeAdapter(categories, this, getActivity());
        rvCategories.setAdapter(homeAdapter);
        ((SearchView) v.findViewById(R.id.svLibrarySearch)).setOnQueryTextListener(this);
        presenter = new LibraryDashboardPresenter(this, new PreferenceManager(getActivity()));
        // Starts the chain: when loadCatalogs is called back it asks the presenter for each
        // department's books, which come back in showBooks.
        presenter.getCatalogs();
        return v;
    }

    @Override
    public void loadCatalogs(List<CatalogDepartments> catalogs) {
        // Cleared first so a repeated catalog answer does not add names twice.
        departments.clear();
        // Only each department's value is kept: departments A and B give ["A", "B"].
        for (CatalogDepartments department : catalogs) departments.add(department.getValue());
        presenter.loadBooks(departments);
    }

    @Override
    public void showBooks(List<BookCategory> departmentsList) {
        hideProgress();
        categories = departmentsList;
        // The adapter and categories take the same list so click positions resolve against the
        // shown rows.
        homeAdapter.onMyDataChanged(departmentsList);
        tvEmpty.setVisibility(departmentsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** After a favourite changes: the stored books again. */
    @Override
    public void loadBooks() {
        // The same call as clearing the search box, so the rows come back without a filter.
        presenter.loadBooksByFilter(departments);
    }

    @Override
    public void updateSearchResults(List<LibrarySearchRCatalog> searchCatalog) {
        // The results list appears over the rows and is hidden again only when the query is
        // cleared.
        rvSearchResults.setVisibility(View.VISIBLE);
        searchAdapter.setList(searchCatalog);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty submit sends nothing; true marks the query as handled either way.
        if (!TextUtils.isEmpty(query)) presenter.searchBookOnline(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text hides the results and restores the stored rows. Any other text filters
        // the stored books of all kept departments by title, author and publisher.
        if (TextUtils.isEmpty(newText)) {
            rvSearchResults.setVisibility(View.GONE);
            presenter.loadBooksByFilter(departments);
        } else {
            presenter.searchBooks(departments, newText, SEARCH_ALL);
        }
        return true;
    }

    @Override
    public void onSeeMore(int parentPosition) {
        // no screen lists a whole department: nothing in the app names one
    }

    @Override
    public void onFavoriteClick(int parentPosition, int bookPosition) {
        // The flag is flipped on the model held in categories, then handed to the presenter to
        // store.
        BookModel book = categories.get(parentPosition).getData().get(bookPosition);
        book.setFavorite(!book.isFavorite());
        presenter.updateBook(book);
    }

    @Override
    public void onBookClick(int parentPosition, int bookPosition) {
        Intent intent = new Intent(getActivity(), LibraryBookDetail.class);
        // The detail screen gets only the book id and loads the book itself.
        intent.putExtra(LibraryConstants.REQ_BOOK_ID, categories.get(parentPosition).getData().get(bookPosition).getId());
        startActivity(intent);
    }

    @Override
    public void showSearchProgress() {
        // pbSearch marks the search only; pbLibrary marks the department rows.
        pbSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchProgress() {
        pbSearch.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        pbLibrary.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbLibrary.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyData() {
        hideProgress();
        // Shows the empty text but leaves categories and the rows in place; only showBooks hides
        // the text again.
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        // The int is a string resource id, resolved here and shown as a short toast.
        showMessage(getString(message));
    }

    /**
     * These contract callbacks have no effect on this screen.
     */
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
