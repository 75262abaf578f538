/*
 * Lists a user's books for a librarian to approve or reject, with the user's profile above the
 * list. onCreate reads the user, status, request type and a JSON due-book record from the
 * launching intent, then asks DueBooksPresenter for the books. Results arrive in showBooks, which
 * fills the header from the first user and hands the books to RequestBookAdapter. The adapter
 * reports accept and reject by row position, and those positions are looked up in mDataSet, so
 * mDataSet must always be the list the adapter shows. Each decision goes to one of two presenter
 * calls, chosen by the request type.
 */
package com.selrovik.creatrix.library.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.BookRequestListener;
import com.selrovik.creatrix.library.adapters.RequestBookAdapter;
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.selrovik.creatrix.library.model.LibraryUser;
import com.selrovik.creatrix.library.presenter.DueBooksContract;
import com.selrovik.creatrix.library.presenter.DueBooksPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.util.Attributes;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestBookActivity extends AppCompatActivity implements BookRequestListener, DueBooksContract {
    private TextView tvUserName, tvUserId, tvDepartment, tvCourse, tvBatch;
    private ImageView imgUser;
    private RequestBookAdapter mAdapter;
    private LinearLayout llStudentView;
    private RecyclerView tvBookList;
    private DueBooksPresenter presenter;
    private Toolbar toolbar;
    private String userId = "101";
    private String requestType;
    private List<LibraryBookModel> mDataSet = new ArrayList<>();
    /**
     * Decoded from the dueBook extra; only its user id is read, as the user in every approval
     * call.
     */
    private LibrarianDueBooksResponse data;
    private String status = "both";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_book);
        // The presenter must exist before loadDueBooks is called at the end of onCreate.
        initPresenter();
        initControls();
        Intent intent = getIntent();
        String dueBook = intent.getStringExtra("dueBook");
        Gson gson = new Gson();
        data = gson.fromJson(dueBook, LibrarianDueBooksResponse.class);
        // These assignments replace the field initialisers before the load, so "101" and "both"
        // never reach loadDueBooks. Each value is whatever the launching intent supplied.
        userId = intent.getStringExtra("userId");
        status = intent.getStringExtra("status");
        requestType = intent.getStringExtra("requestType");

        // Passes the intent's user id and status to the presenter, which was given this activity
        // as its view.
        presenter.loadDueBooks(userId, status);

    }

    private void initPresenter() {
        PreferenceManager pref = new PreferenceManager(this);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(getString(R.string.user), pref.getUID());
        headers.put(getString(R.string.token), pref.getACCESSTOKEN());

        presenter = new DueBooksPresenter(this, pref);
    }

    private void initControls() {
        imgUser = findViewById(R.id.imgUser);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserId = findViewById(R.id.tvUserId);
        tvDepartment = findViewById(R.id.tvDepartment);
        tvCourse = findViewById(R.id.tvCourse);
        tvBatch = findViewById(R.id.tvBatch);
        tvBookList = findViewById(R.id.tvBookList);
        llStudentView = findViewById(R.id.llStudentView);
        toolbar = findViewById(R.id.htab_toolbar);
        tvBookList.setLayoutManager(new LinearLayoutManager(this));
        // The action bar title and up arrow are set only when the layout contains the toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.due_books));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mAdapter = new RequestBookAdapter(mDataSet, this);
        // Single mode lets only one row's swipe menu be open at a time.
        mAdapter.setMode(Attributes.Mode.Single);
        tvBookList.setAdapter(mAdapter);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void loadPageHeader(String message) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showReturnSuccess(String message) {

    }

    @Override
    public void onSetPageTemplate(String json) {

    }

    @Override
    public void onSetListItemTemplate(String json) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void showBooks(List<LibraryUser> userData, List<LibraryBookModel> bookList) {
        // Either list being null counts as no data; an empty but non-null list still goes through
        // both loaders.
        if (userData == null || bookList == null) {
            showEmptyData();
        } else {
            loaduserData(userData);
            loadBooks(bookList);
        }
    }

    private void loadBooks(List<LibraryBookModel> bookList) {
        // Pointing mDataSet at the same list the adapter now shows keeps onAccept and onReject
        // positions matching the rows on screen.
        mDataSet = bookList;
        mAdapter.OnDataSetChanged(bookList);

    }

    private void loaduserData(List<LibraryUser> userData) {
        // Only the first user is shown; an empty list leaves the header untouched.
        if (userData != null) {
            if (userData.size() > 0) {
                LibraryUser user = userData.get(0);
                Glide.with(this).load(user.getC_user_image()).thumbnail(0.7f)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(ContextCompat.getDrawable(this, R.drawable.ic_profile_pic_placeholder)))
                        .into(imgUser);
                tvUserName.setText(user.getC_user_name());
                tvUserId.setText(user.getC_user_id());
                tvDepartment.setText(user.getC_user_department());
                // A null or empty program or batch shows as blank text.
                tvCourse.setText(TextUtils.isEmpty(user.getC_user_program()) ? "" : user.getC_user_program());
                tvBatch.setText(TextUtils.isEmpty(user.getC_user_batch()) ? "" : user.getC_user_batch());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAccept(int position) {
        // The position from the adapter row indexes mDataSet, and the approve string resource is
        // sent as the decision.
        ApproveOrReject(mDataSet.get(position), requestType, getString(R.string.approve));
    }

    @Override
    public void onReject(int position) {
        // Same path as onAccept, with the reject status string as the decision.
        ApproveOrReject(mDataSet.get(position), requestType, getString(R.string.status_reject));

    }

    /**
     * A requestType of "Renewal", in any letter case, goes to renewalBookApproval, and any other
     * value goes to requestBookApproval. Both calls receive the book id, the item id, the access
     * type as text, the user id from data and the decision string.
     */
    private void ApproveOrReject(LibraryBookModel bookModel, String requestType, String decision) {
        if (requestType.equalsIgnoreCase("Renewal"))
            presenter.renewalBookApproval(bookModel.getId(), bookModel.getC_item_id(), String.valueOf(bookModel.getC_item_access_type()), data.getC_user_id(), decision);
        else
            presenter.requestBookApproval(bookModel.getId(), bookModel.getC_item_id(), String.valueOf(bookModel.getC_item_access_type()), data.getC_user_id(), decision);

    }
}
