/*
 * The reader's favourite books (argument isFavorite true), from the local store, or their books (false), from the store
 * and then as the server lists them, in a grid with a search box over title, author and publisher. The heart takes a
 * book off or back on the favourites; a book opens LibraryBookDetail.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.BooksAdapter;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.LibraryConstants;
import com.selrovik.creatrix.library.presenter.FavoriteBooksPresenter;
import com.selrovik.creatrix.library.presenter.FavoritesViewContract;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists books in a two-column grid driven by FavoriteBooksPresenter. The search box and the heart
 * both go back through the presenter, and each result returns through showBooks.
 */
public class Favorites extends Fragment implements FavoritesViewContract, BooksAdapter.BookItemClickListener,
        SearchView.OnQueryTextListener {
    private FavoriteBooksPresenter presenter;
    private BooksAdapter adapter;
    private TextView tvEmpty;
    private boolean isFavorite;
    /**
     * Mirrors the adapter's rows; childPosition from the grid indexes this list, so showBooks must
     * replace it together with the adapter.
     */
    private List<BookModel> books = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_library_favorites, container, false);
        // Missing arguments give false, which selects the reader's own books.
        isFavorite = getArguments() != null && getArguments().getBoolean(LibraryConstants.REQ_IS_FAVORITE);
        tvEmpty = v.findViewById(R.id.tvLibraryEmpty);
        RecyclerView rvBooks = v.findViewById(R.id.rvBooks);
        rvBooks.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // parent position -1: the grid layout of a book
        adapter = new BooksAdapter(books, this, -1);
        rvBooks.setAdapter(adapter);
        ((SearchView) v.findViewById(R.id.svLibrarySearch)).setOnQueryTextListener(this);
        presenter = new FavoriteBooksPresenter(this, new PreferenceManager(getActivity()));
        // Must come after the presenter is created, since loadBooks calls it.
        loadBooks();
        return v;
    }

    @Override
    public void loadBooks() {
        // Also a contract method, so the presenter can ask for a reload of the current mode.
        if (isFavorite) presenter.loadFavoriteBooks();
        else presenter.loadMyBooks();
    }

    @Override
    public void showBooks(List<BookModel> bookModels) {
        books = bookModels;
        adapter.myDataChanged(bookModels);
        // An empty result shows the empty text, and any later non-empty result hides it.
        tvEmpty.setVisibility(bookModels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same path as typing, so Enter repeats the current filter.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the box reloads the full list of the current mode. Any other text searches
        // title, author and publisher through SEARCH_ALL, in favourites or in the reader's books
        // depending on isFavorite.
        if (TextUtils.isEmpty(newText)) loadBooks();
        else if (isFavorite) presenter.searchFavorites(newText, LibraryDashboard.SEARCH_ALL);
        else presenter.searchMyBooks(newText, LibraryDashboard.SEARCH_ALL);
        // Returning true marks the query as handled here.
        return true;
    }

    @Override
    public void onFavoriteClick(int parentPosition, int childPosition) {
        // The flag is flipped on the model held in books, then handed to the presenter to store.
        BookModel book = books.get(childPosition);
        book.setFavorite(!book.isFavorite());
        presenter.updateBook(book);
    }

    @Override
    public void onBookClick(int parentPosition, int childPosition) {
        Intent intent = new Intent(getActivity(), LibraryBookDetail.class);
        // The detail screen gets only the book id and loads the book itself.
        intent.putExtra(LibraryConstants.REQ_BOOK_ID, books.get(childPosition).getId());
        startActivity(intent);
    }

    @Override
    public void showEmptyData() {
        // Passes through showBooks so books, the adapter and the empty text change together.
        showBooks(new ArrayList<>());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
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
