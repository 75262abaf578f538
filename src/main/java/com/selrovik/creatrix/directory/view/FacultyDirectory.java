/*
 * Shows a searchable list of faculty in a RecyclerView with pull-to-refresh and scroll paging, and
 * opens a profile screen when a row is tapped. onCreateView inflates the layout, builds the
 * presenter, binds the views, and then asks for the first page with an empty name filter. The
 * presenter reports back through the contract methods: refreshFaculty replaces the adapter's rows,
 * loadMoreFaculty appends rows, and the progress and empty methods switch between the spinner and
 * the no-items panel. The searchText field is shared state, so pull-to-refresh and scroll paging
 * reuse the last filter given to setRefresh.
 */
package com.selrovik.creatrix.directory.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.adapters.FacultyDirectoryAdapter;
import com.selrovik.creatrix.directory.model.DirectoryFaculty;
import com.selrovik.creatrix.directory.model.ModuleConstants;
import com.selrovik.creatrix.directory.model.StudentDirectoryRequest;
import com.selrovik.creatrix.directory.presenter.FacultyDirectoryContract;
import com.selrovik.creatrix.directory.presenter.FacultyDirectoryPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.AppBarStateChangeListener;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacultyDirectory extends Fragment implements FacultyDirectoryContract {

    private PreferenceManager preferenceManager;
    private FacultyDirectoryAdapter mAdapter;
    private String no_items_found;
    private RecyclerView rvFacultyList;
    private SwipeRefreshLayout loadmore_parent;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private LinearLayout noData;
    private TextView emptyMessage;
    private EndlessRecyclerViewScrollListener scrollListener;
    private AppBarLayout htab_appbar;
    /**
     * searchText holds the filter passed to the latest setRefresh; it starts empty, so a
     * pull-to-refresh before any search asks with an empty name.
     */
    private String check_and_retry, searchText = "";
    private AppBarStateChangeListener.State appBarState;
    private FacultyDirectoryPresenter presenter;

    public FacultyDirectory() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.faculty_directory, container, false);
        // Order matters: setRefresh needs preferenceManager (read by getRequest) and the presenter
        // from initPresenter, and it needs loadmore_parent and scrollListener from initControls.
        initPresenter();
        initControls(myView);
        setRefresh("");
        return myView;
    }

    private void initPresenter() {
        // Kept in a field because every getRequest call reads the active semester ids from it.
        preferenceManager = new PreferenceManager(getContext());
        Map<String, String> headers = new HashMap<>();
        headers.put("user", preferenceManager.getUID());
        headers.put("token", preferenceManager.getACCESSTOKEN());

        presenter = new FacultyDirectoryPresenter(this, preferenceManager);
    }

    private void initControls(View view) {
        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);
        rvFacultyList = view.findViewById(R.id.rvList);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        View emptyMsgIcon = view.findViewById(R.id.emprtyMsgIcon);
        // Tapping the empty-state icon retries with an empty filter, which drops any current
        // search text.
        emptyMsgIcon.setOnClickListener(v -> {
            setRefresh("");
        });
        noData = view.findViewById(R.id.noData);
        emptyMessage = view.findViewById(R.id.emptyMessage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvFacultyList.setLayoutManager(linearLayoutManager);
        rvFacultyList.setClipChildren(false);

        rvFacultyList.setClipToPadding(false);


        // When scrolling nears the end, onLoadMore switches the presenter into load-more mode and
        // asks for the given page at 10 rows per page with the current searchText.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.setLoadmore(true);
                presenter.refreshDirectory(getRequest(searchText), page, 10);
            }
        };

        rvFacultyList.addOnScrollListener(scrollListener);

        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh restarts from page 0 but keeps the current search filter.
        refresher = () -> setRefresh(searchText);
        loadmore_parent.setOnRefreshListener(refresher);


        // The adapter gets this fragment so row taps come back through setOnItemClicked.
        mAdapter = new FacultyDirectoryAdapter(new ArrayList<>(), this);
        rvFacultyList.setAdapter(mAdapter);
    }


    /**
     * Restarts the listing: it stores the filter, shows the spinner, clears load-more mode, and
     * resets the scroll listener's paging, so later onLoadMore calls count again from the first
     * page. It then requests page 0 with 10 rows; for example, setRefresh("ann") asks for the
     * first 10 matches on "ann".
     */
    public void setRefresh(String filter) {
        searchText = filter;
        loadmore_parent.setRefreshing(true);
        presenter.setLoadmore(false);
        scrollListener.resetLoader();
        presenter.refreshDirectory(getRequest(filter), 0, 10);
    }

    /**
     * Filters by name and the active semesters only; every other field is sent as an empty string.
     */
    private StudentDirectoryRequest getRequest(String filter) {
        StudentDirectoryRequest request = new StudentDirectoryRequest();
        request.setName(filter);

        request.setCourse("");
        request.setCoursesection("");
        request.setDepartment("");
        request.setInstitution("");
        request.setProgram("");
        request.setProgramsection("");
        request.setSemester(getSemesterList(preferenceManager.getACTIVE_SEMESTER_ID()));

        return request;
    }

    // Turns a JSON array of semester ids into a comma-separated list
    private String getSemesterList(String semesterid) {

        Gson gson = new Gson();

        String[] semesters = gson.fromJson(semesterid, String[].class);

        StringBuilder stringBuilder = new StringBuilder();

        // A comma goes after every element except the last, so ["12","15"] gives "12,15", a single
        // element gives just that id, and an empty array gives "".
        for (int i = 0; i < semesters.length; i++) {
            stringBuilder.append(semesters[i]);
            if (i != semesters.length - 1)
                stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }


    @Override
    public void showProgress() {
        // Hides the no-items panel so it does not show under the spinner; the null checks let the
        // call pass before the views are bound.
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageid) {
        Toast.makeText(getContext(), getString(messageid), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        // Only clears the adapter; showEmptyData is what shows the no-items panel.
        mAdapter.clear();
    }

    @Override
    public void showEmptyData() {
        // Shows the no-items text and panel and stops the spinner, since no further result is
        // coming for this request.
        if (emptyMessage != null)
            emptyMessage.setText(no_items_found);
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    @Override
    public void refreshFaculty(List<DirectoryFaculty> data) {
        // Replaces all rows and then checks whether the list ended up empty.
        mAdapter.refresh(data);
        checkandShowEmptyData();
    }

    @Override
    public void loadMoreFaculty(List<DirectoryFaculty> data) {
        mAdapter.addList(data);
        checkandShowEmptyData();
    }

    @Override
    public void checkandShowEmptyData() {
        // Runs after each replace or append: when the adapter holds no rows, the rows are cleared
        // and the no-items panel is shown.
        if (mAdapter.getItemCount() <= 0) {
            showEmpty();
            showEmptyData();
        }
    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void loadPageHeader(String toolbar_title) {
    }

    @Override
    public void onSetPageTemplate(String templateid) {

    }

    @Override
    public void onSetListItemTemplate(String isfrom) {

    }

    @Override
    public void onSetActions() {
    }

    @Override
    public void setOnItemClicked(int position) {
        // The position indexes the adapter's current rows; the profile screen gets the faculty id
        // under ProfileConstant and the role "faculty".
        DirectoryFaculty faculty = mAdapter.getItem(position);

        Intent intent = new Intent(getActivity(), DirectoryProfileDetail.class);
        intent.putExtra(ModuleConstants.ProfileConstant, faculty.getId());
        intent.putExtra(ModuleConstants.TAG_UROLE, "faculty");
        getActivity().startActivity(intent);
    }
}
