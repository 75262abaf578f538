/*
 * Shows one library book to a librarian and lets them look up a student and issue the book to that
 * student. onCreate reads the "bookId" extra and asks LibrarianBookDetailPresenter for the book
 * and its student list. The presenter answers through the view contract: populateData fills the
 * book section, showStudents refreshes the list, and showUser reveals the student panel and Issue
 * button. The book and user fields hold the latest answers, and the favourite and Issue clicks
 * read them later.
 */
package com.selrovik.creatrix.library.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.StudentListAdapter;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.library.model.LibraryUser;
import com.selrovik.creatrix.library.presenter.LibrarianBookDetailPresenter;
import com.selrovik.creatrix.library.presenter.LibrarianBookDetailViewContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.CreatrixExpandableTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LibrarianBookDetailPage extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener,
        LibrarianBookDetailViewContract {
    /**
     * Status sent with every student load and search from this screen.
     */
    private static final String DEFAULT_STATUS = "both";
    private LibrarianBookDetailPresenter presenter;
    private ImageView imgBookCover;
    private ImageView imgFavorite;
    private ImageView imgUser;
    private TextView tvBookTitle;
    private TextView tvAuthor;
    private TextView tvPublisher;
    private TextView tvISBN;
    private CreatrixExpandableTextView tvDescription;
    private TextView tvReadMore;
    private TextView tvAvailableCopies;
    /**
     * Starts empty so the adapter built in initControls has a list before the presenter answers;
     * showStudents later replaces it.
     */
    private List<LibrarianDueBooksResponse> data = new ArrayList<>();
    private ImageView imgBarcode;

    private TextView tvUserName;
    private TextView tvUserId;
    private TextView tvDepartment;
    private TextView tvCourse;
    private TextView tvBatch;
    private SearchView svStudentSearch;
    private StudentListAdapter mAdapter;
    private Button btnBookSearchFilter;
    private LinearLayout userView;
    private Button btnIssue;
    private RecyclerView rvStudentList;
    private Toolbar toolBar;
    /**
     * Set by populateData; the favourite and Issue clicks read it.
     */
    private BookModel book;
    private String bookId;
    private ProgressDialog mDialog;
    /**
     * Student from the latest search, or null; set even when null, and its id is what Issue sends.
     */
    private LibraryUser user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initControls must run before the loads because the presenter's callbacks write into
        // these views and into mAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_librarian_book_detail_page);
        initControls();
        initPresenter();
        bookId = getIntent().getStringExtra("bookId");
        presenter.loadBook(bookId);
        presenter.loadStudents(bookId, DEFAULT_STATUS);
    }


    /**
     * Only the PreferenceManager reaches the presenter; the user/token map built here is not
     * passed on.
     */
    private void initPresenter() {
        PreferenceManager mPrefManager = new PreferenceManager(this);
        HashMap<String, String> param = new HashMap<>();
        param.put(getString(R.string.user), mPrefManager.getUID());
        param.put(getString(R.string.token), mPrefManager.getACCESSTOKEN());
        presenter = new LibrarianBookDetailPresenter(this, mPrefManager);
    }


    /**
     * init Views
     */
    private void initControls() {
        imgBookCover = findViewById(R.id.imgBookCover);
        imgFavorite = findViewById(R.id.imgFavorite);
        tvBookTitle = findViewById(R.id.tvBookTitle);
        tvAuthor = findViewById(R.id.tvAuthor);
        tvPublisher = findViewById(R.id.tvPublisher);
        tvISBN = findViewById(R.id.tvISBN);
        tvDescription = findViewById(R.id.tvDescription);
        tvReadMore = findViewById(R.id.tvReadMore);
        tvAvailableCopies = findViewById(R.id.tvAvailableCopies);
        imgUser = findViewById(R.id.imgUser);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserId = findViewById(R.id.tvUserId);
        tvDepartment = findViewById(R.id.tvDepartment);
        tvCourse = findViewById(R.id.tvCourse);
        tvBatch = findViewById(R.id.tvBatch);
        svStudentSearch = findViewById(R.id.svBookSearch);
        imgBarcode = findViewById(R.id.imgBarcode);
        btnBookSearchFilter = findViewById(R.id.btnBookSearchFilter);
        userView = findViewById(R.id.userView);
        btnIssue = findViewById(R.id.btnIssue);
        rvStudentList = findViewById(R.id.rvStudentList);
        toolBar = findViewById(R.id.toolBar);
        btnBookSearchFilter.setOnClickListener(this);
        btnIssue.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        svStudentSearch.setOnQueryTextListener(this);
        imgFavorite.setOnClickListener(this);
        // Shown until a book arrives; loadData then replaces it with the book's name.
        toolBar.setTitle(getString(R.string.library));
        tvDescription.setInterpolator(new OvershootInterpolator());
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStudentList.setLayoutManager(layoutManager);
        // The adapter gets the current empty list here; showStudents later hands it each new list
        // through onDataSetChanged.
        mAdapter = new StudentListAdapter(data);
        rvStudentList.setAdapter(mAdapter);
    }


    /**
     * A null book leaves every field as it was. Available copies are written as available over
     * total, so 3 of 10 shows "3 / 10".
     */
    private void loadData(BookModel book) {
        if (book != null) {
            toolBar.setTitle(book.getName());
            // With no cover URL, the image view keeps what the layout gives it. With one, the
            // placeholder shows until Glide finishes, and the image is cached on disk.
            if (!TextUtils.isEmpty(book.getC_book_cover())) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.the_last_wild)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(this)
                        .load(book.getC_book_cover())
                        .apply(requestOptions)
                        .thumbnail(1.0f)
                        .into(imgBookCover);
            }
            tvBookTitle.setText(book.getName());
            tvAuthor.setText(book.getC_author());
            tvAvailableCopies.setText(String.format(Locale.getDefault(), "%d / %d", book.getC_available(), book.getC_total()));
            tvDescription.setText(book.getC_description());
            setIsFavorite(book.isFavorite());
            tvISBN.setText(book.getC_iSBNNo());
            tvPublisher.setText(book.getC_publisher());
        }
    }

    /**
     * Action on Click event objects
     *
     * @param view - view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Flips the flag on the local book and redraws the heart at once, then sends the whole
        // changed model to the presenter.
        if (id == R.id.imgFavorite) {
            if (book == null)
                return;
            book.setFavorite(!book.isFavorite());
            setIsFavorite(book.isFavorite());
            presenter.updateBook(book);
        } else if (id == R.id.tvReadMore) {
            tvDescription.toggle();
            // Picks the label from the state after the toggle.
            tvReadMore.setText(tvDescription.isExpanded() ? R.string.read_more : R.string.collapse);
        } else if (id == R.id.btnIssue) {
            // The button only becomes visible in loadUser with a non-null user; the book may still
            // be missing when its load failed. The access type is sent as a string.
            if (book == null)
                return;
            presenter.issueBook(bookId, String.valueOf(book.getC_item_access_type()), user.getC_user_id());
        } else if (id == R.id.btnBookSearchFilter) {
            // Runs the same search as submitting the SearchView, using its current text; blank
            // text sends nothing.
            String userId = svStudentSearch.getQuery().toString();
            if (!TextUtils.isEmpty(userId))
                presenter.searchUser(userId, DEFAULT_STATUS);
        }
    }

    /**
     * Only the icon changes; the model is updated by the caller.
     */
    private void setIsFavorite(boolean isFavorite) {
        if (isFavorite)
            imgFavorite.setImageResource(R.drawable.ic_action_like);
        else
            imgFavorite.setImageResource(R.drawable.ic_action_like_outline);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and history are checked separately, and both still reach super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.history) {
            // Opens BooksHistory for the same book id this screen was started with.
            Intent intent = new Intent(this, BooksHistory.class);
            intent.putExtra("bookId", bookId);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!TextUtils.isEmpty(query))
            presenter.searchUser(query, DEFAULT_STATUS);
        // Returning false lets SearchView carry out its default submit action as well as the
        // search.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing is searched while typing; only a submit or the filter button starts a search.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void loadPageHeader(String header) {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String pageTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showProgress() {
        // One dialog is built lazily and reused. It cannot be cancelled, so it stays until
        // hideProgress.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getString(R.string.loading));
            mDialog.setCancelable(false);
        }
        mDialog.show();

    }

    @Override
    public void hideProgress() {
        // Guarded so that a hide with no dialog, or with a dialog already closed, does nothing.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

    }

    @Override
    public void showMessage(@StringRes int message) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void populateData(BookModel book) {
        this.book = book;
        loadData(book);
    }

    @Override
    public void showStudents(List<LibrarianDueBooksResponse> data) {
        // Keeps the presenter's list as the field and passes the same list to the adapter.
        this.data = data;
        mAdapter.onDataSetChanged(data);
    }

    @Override
    public void showUser(List<LibraryUser> userModelList) {
        // Only the first match is shown: a search returning three users shows the first one. A
        // null or empty result hides the panel and the Issue button.
        if (userModelList != null && userModelList.size() > 0)
            loadUser(userModelList.get(0));
        else
            hideUser();

    }

    @Override
    public void hideUser() {
        userView.setVisibility(View.GONE);
        btnIssue.setVisibility(View.GONE);
    }

    private void loadUser(LibraryUser userModel) {
        // Stored before the null check, so a null here also clears the student Issue would use.
        this.user = userModel;
        if (userModel != null) {
            btnIssue.setVisibility(View.VISIBLE);
            userView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.placeholder(ContextCompat.getDrawable(this, R.drawable.ic_profile_pic_placeholder));
            // Profile image uses a 0.7 thumbnail and a placeholder while loading, with disk
            // caching.
            Glide.with(this)
                    .load(userModel.getC_user_image())
                    .thumbnail(0.7f)
                    .apply(requestOptions)
                    .into(imgUser);
            tvUserName.setText(userModel.getC_user_name());
            tvUserId.setText(userModel.getC_user_id());
            tvDepartment.setText(userModel.getC_user_department());
            // Course and batch become an empty string when missing or blank, so a null value shows
            // as a blank field.
            tvCourse.setText(TextUtils.isEmpty(userModel.getC_user_program())?"":userModel.getC_user_program());
            tvBatch.setText(!TextUtils.isEmpty(userModel.getC_user_batch())?userModel.getC_user_batch():"");
        } else
            btnIssue.setVisibility(View.GONE);
    }

}
