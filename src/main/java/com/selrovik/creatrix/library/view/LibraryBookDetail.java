/*
 * One book for a reader (extra "bookId"): from the local store, else fetched by id and stored. The reader can
 * request it, rate it (RateThisBook) and mark it a favourite (kept in the local store).
 */
package com.selrovik.creatrix.library.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.BookDescResponse;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.BookRating;
import com.selrovik.creatrix.library.model.BookRatingRequest;
import com.selrovik.creatrix.library.model.BookRequest;
import com.selrovik.creatrix.library.model.LibraryBookRequest;
import com.selrovik.creatrix.library.model.LibraryConstants;
import com.selrovik.creatrix.library.presenter.LibraryBookDetailContract;
import com.selrovik.creatrix.library.presenter.LibraryBookDetailPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.Locale;

/**
 * Acts as the view of LibraryBookDetailPresenter and as the listener of the RateThisBook dialog.
 * Taps and ratings are turned into request bodies here before the presenter sends them.
 */
public class LibraryBookDetail extends AppCompatActivity implements LibraryBookDetailContract, View.OnClickListener,
        RateThisBook.RatingClickListener {
    private LibraryBookDetailPresenter presenter;
    /**
     * Null until populateData runs; onClick ignores every tap until then.
     */
    private BookModel book;
    private Toolbar toolBar;
    private ImageView imgBookCover, imgFavorite;
    private TextView tvBookTitle, tvAuthor, tvPublisher, tvISBN, tvDescription, tvAvailableCopies, tvRating;
    private View pbLibrary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_book_detail);
        toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imgBookCover = findViewById(R.id.imgBookCover);
        imgFavorite = findViewById(R.id.imgFavorite);
        tvBookTitle = findViewById(R.id.tvBookTitle);
        tvAuthor = findViewById(R.id.tvAuthor);
        tvPublisher = findViewById(R.id.tvPublisher);
        tvISBN = findViewById(R.id.tvISBN);
        tvDescription = findViewById(R.id.tvDescription);
        tvAvailableCopies = findViewById(R.id.tvAvailableCopies);
        tvRating = findViewById(R.id.tvRating);
        pbLibrary = findViewById(R.id.pbLibrary);
        imgFavorite.setOnClickListener(this);
        findViewById(R.id.btnRequest).setOnClickListener(this);
        findViewById(R.id.btnRate).setOnClickListener(this);
        presenter = new LibraryBookDetailPresenter(this, new PreferenceManager(this));
        // The id comes from the intent extra; a missing extra passes null.
        presenter.loadBook(getIntent().getStringExtra(LibraryConstants.REQ_BOOK_ID));
    }

    @Override
    public void populateData(BookModel model) {
        // Hides the progress bar first, so it is gone whichever fields follow.
        hideProgress();
        book = model;
        toolBar.setTitle(model.getName());
        tvBookTitle.setText(model.getName());
        tvAuthor.setText(model.getC_author());
        tvPublisher.setText(model.getC_publisher());
        tvISBN.setText(model.getC_iSBNNo());
        tvDescription.setText(model.getC_description());
        // Shows available over total: 3 of 5 copies gives "3 / 5", written with the digits of the
        // default locale.
        tvAvailableCopies.setText(String.format(Locale.getDefault(), "%d / %d", model.getC_available(), model.getC_total()));
        // One decimal of the average and the response count: 4.25 from 8 ratings shows "4.3 (8)",
        // because the formatter rounds half up.
        tvRating.setText(String.format(Locale.getDefault(), "%.1f (%d)", model.getC_catalog_rating(), model.getC_total_rating_response()));
        imgFavorite.setImageResource(model.isFavorite() ? R.drawable.ic_action_like : R.drawable.ic_action_like_outline);
        // An empty cover address keeps the layout's image. Otherwise the placeholder shows until
        // the cover loads.
        if (!TextUtils.isEmpty(model.getC_book_cover())) {
            Glide.with(this).load(model.getC_book_cover()).apply(new RequestOptions().placeholder(R.drawable.the_last_wild)).into(imgBookCover);
        }
    }

    @Override
    public void populateData(BookDescResponse response) {
        // nothing sends a description answer
    }

    @Override
    public void onClick(View v) {
        // Also covers the rate button, so onRate can use book without a null check.
        if (book == null) return;
        int id = v.getId();
        if (id == R.id.imgFavorite) {
            // The heart icon changes at once from the flipped flag; the presenter stores the
            // change afterwards.
            book.setFavorite(!book.isFavorite());
            imgFavorite.setImageResource(book.isFavorite() ? R.drawable.ic_action_like : R.drawable.ic_action_like_outline);
            presenter.updateBook(book);
        } else if (id == R.id.btnRequest) {
            // Builds {catalog:{id, c_item_access_type}} from the shown book.
            LibraryBookRequest catalog = new LibraryBookRequest();
            catalog.setId(book.getId());
            catalog.setC_item_access_type(book.getC_item_access_type());
            BookRequest request = new BookRequest();
            request.setCatalog(catalog);
            presenter.requestBook(request);
        } else if (id == R.id.btnRate) {
            // This activity is passed as the rating listener, so the chosen stars come back
            // through onRate.
            RateThisBook.newInstance(book, this).show(getSupportFragmentManager(), "rate");
        }
    }

    @Override
    public void onRate(int rating) {
        // Sends {catalog:{id, c_user_rating}} with the stars as RateThisBook reported them.
        BookRating catalog = new BookRating();
        catalog.setId(book.getId());
        catalog.setC_user_rating(rating);
        BookRatingRequest request = new BookRatingRequest();
        request.setCatalog(catalog);
        presenter.rateBook(request);
    }

    /**
     * Choosing later sends nothing.
     */
    @Override
    public void onLater() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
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
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        // Unlike the String overload, this one also hides the progress bar first.
        hideProgress();
        showMessage(getString(message));
    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void showEmptyData() {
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
