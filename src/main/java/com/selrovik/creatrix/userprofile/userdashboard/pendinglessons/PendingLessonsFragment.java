/*
 * Shows a student's pending lessons as a table: onCreateView finds the views, builds a presenter
 * with the stored preferences, and initializeTableView attaches the adapter and asks the presenter
 * for data for the stored institution. The presenter answers through the contract callbacks,
 * chiefly pendingLessonsListResponse, which flattens programs into their kept courses and gives
 * the adapter row headers, the model's column headers and cells, or switches to the no-data
 * layout. Progress and message callbacks toggle a shared dialog, the two layouts and toasts. The
 * filter spinners act on a Filter object, and the pagination footer on a Pagination object that is
 * created only when mPaginationEnabled is true.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model.CourseItem;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model.PendingLessonsResponse;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model.ProgramItem;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.presenter.PendingLessonsListContract;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.presenter.PendingLessonsListPresenter;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.TableViewAdapter;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.TableViewListener;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.TableViewModel;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.Cell;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.ColumnHeader;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.CommonCourseItem;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.RowHeader;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.filter.Filter;
import com.evrencoskun.tableview.pagination.Pagination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PendingLessonsFragment extends Fragment implements PendingLessonsListContract {

    private AbstractTableAdapter mTableViewAdapter;

    private TableView mTableView;

    private EditText searchField;

    private Spinner moodFilter;
    private Spinner genderFilter;
    private Spinner itemsPerPage;

    /**
     * Set to false here; in onCreateView it decides whether the footer listeners are wired and
     * whether mPagination is created, and the page methods below rely on that object.
     */
    private boolean mPaginationEnabled = false;

    private Filter mTableFilter;
    private Pagination mPagination;
    private RelativeLayout layoutPendingLessons;
    private LinearLayout layoutNoData;

    /**
     * These buttons belong to the pagination footer.
     */
    public ImageButton previousButton;
    public ImageButton nextButton;
    public EditText pageNumberField;
    public TextView tablePaginationDetails;

    /**
     * Runs after each page turn to fit the footer to the current position. Both buttons are first
     * shown, then hidden at the ends: page 1 of 1 hides both, page 1 of 3 hides previous only, and
     * page 3 of 3 hides next only. Button visibility follows the counts read from mPagination,
     * while the details text uses the listener's own arguments.
     */
    private Pagination.OnTableViewPageTurnedListener onTableViewPageTurnedListener = new Pagination
            .OnTableViewPageTurnedListener() {
        @Override
        public void onPageTurned(int numItems, int itemsStart, int itemsEnd) {

            int currentPageNumber = mPagination.getCurrentPage();
            int pageCount = mPagination.getPageCount();

            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            if (currentPageNumber == 1 && pageCount == 1) {

                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }
            if (currentPageNumber == 1) {

                previousButton.setVisibility(View.INVISIBLE);
            }
            if (currentPageNumber == pageCount) {
                nextButton.setVisibility(View.INVISIBLE);
            }
            tablePaginationDetails.setText(getString(R.string.table_pagination_details, String.valueOf
                    (currentPageNumber), String.valueOf(itemsStart), String.valueOf(itemsEnd)));
        }
    };

    /**
     * Shared by the mood and gender spinners; the identity of the spinner that fired picks the
     * table column.
     */
    private AdapterView.OnItemSelectedListener mItemSelectionListener = new AdapterView
            .OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position 0 applies no filter. Any other position becomes the filter text as a
            // number, so the third entry (index 2) filters for "2".
            if (i > 0) {
                String filterExpression = Integer.toString(i);

                if (adapterView == moodFilter) {
                    filterTableForMood(filterExpression);
                } else if (adapterView == genderFilter) {
                    filterTableForGender(filterExpression);
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private AdapterView.OnItemSelectedListener onItemsPerPageSelectedListener = new AdapterView
            .OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            // The label "All" maps to 0 items per page; any other label is parsed as a number, so
            // "20" gives 20 items per page.
            String selectedItemText = adapterView.getItemAtPosition(i).toString();

            int itemsPerPage = 0;
            switch (selectedItemText) {
                case "All":
                    itemsPerPage = 0;
                    break;
                default:
                    itemsPerPage = Integer.valueOf(adapterView.getItemAtPosition(i)
                            .toString());
                    break;
            }

            setTableItemsPerPage(itemsPerPage);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Handles both footer arrow buttons by comparing the clicked view.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view == previousButton) {

                previousTablePage();
            } else if (view == nextButton) {

                nextTablePage();
            }
        }
    };

    private TextWatcher onPageTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // An empty field means page 1, so clearing the box jumps to the first page; "4" goes
            // to page 4.
            int number = ((TextUtils.isEmpty(s)) ? 1 : Integer.valueOf(String.valueOf(s)));
            goToTablePage(number);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Built in onCreateView and used by initializeTableView to request data, so it must exist
     * before that call.
     */
    private PendingLessonsListPresenter presenter;
    /**
     * Supplies the theme for the adapter and the institution id sent with the request.
     */
    private PreferenceManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_lessions, container, false);
        searchField = view.findViewById(R.id.query_string);
        moodFilter = view.findViewById(R.id.mood_spinner);
        moodFilter.setOnItemSelectedListener(mItemSelectionListener);


        genderFilter = view.findViewById(R.id.gender_spinner);
        genderFilter.setOnItemSelectedListener(mItemSelectionListener);
        itemsPerPage = view.findViewById(R.id.items_per_page_spinner);

        layoutPendingLessons = view.findViewById(R.id.layout_pending_lessons);
        layoutNoData = view.findViewById(R.id.noData);

        final View tablePagination = view.findViewById(R.id.table_test_container);
        previousButton = view.findViewById(R.id.previous_button);
        nextButton = view.findViewById(R.id.next_button);
        pageNumberField = view.findViewById(R.id.page_number_text);
        tablePaginationDetails = view.findViewById(R.id.table_details);

        //Get user details from preference manager
        manager = new PreferenceManager(getContext());

        //Initiate Presenter
        presenter = new PendingLessonsListPresenter(this, manager);

        // Footer listeners are attached only in pagination mode; otherwise the footer is removed
        // from the layout.
        if (mPaginationEnabled) {
            // This is used by Pagination option
            tablePagination.setVisibility(View.VISIBLE);
            itemsPerPage.setOnItemSelectedListener(onItemsPerPageSelectedListener);
            previousButton.setOnClickListener(mClickListener);
            nextButton.setOnClickListener(mClickListener);
            pageNumberField.addTextChangedListener(onPageTextChanged);
        } else {
            // If pagination option is disable then hide its table pagination layout.
            tablePagination.setVisibility(View.GONE);
        }

        // initializeTableView needs manager and presenter, which are set above, and it starts the
        // data request, so it must follow their creation.
        mTableView = view.findViewById(R.id.tableview);
        initializeTableView();

        // Filter and Pagination wrap the TableView after initializeTableView has set its adapter.
        // Without the block below mPagination stays null, so the page methods must only be
        // reached in pagination mode.
        // Create a Filter instance for the TableView
        mTableFilter = new Filter(mTableView);
        if (mPaginationEnabled) {
            // Create a Pagination instance for the TableView
            mPagination = new Pagination(mTableView);
            mPagination.setOnTableViewPageTurnedListener(onTableViewPageTurnedListener);
        }
        return view;
    }

    /**
     * Creates the model, hands it to a TableViewAdapter themed from preferences, and installs that
     * adapter and a TableViewListener on the table before firing the fetch. The result arrives
     * later in pendingLessonsListResponse.
     */
    private void initializeTableView() {

        // Initial model object
        mTableViewModel = new TableViewModel(getContext());

        // Create TableView Adapter
        mTableViewAdapter = new TableViewAdapter(getContext(), mTableViewModel, manager.getTheme());
        mTableView.setAdapter(mTableViewAdapter);

        // Create listener
        mTableView.setTableViewListener(new TableViewListener(mTableView));

        // An empty stored institution id is sent as 0; otherwise it is parsed, so "12" becomes 12.
        presenter.fetchPendingLessons(!TextUtils.isEmpty(manager.getINTITUTION_ID()) ? Integer.parseInt(manager.getINTITUTION_ID()) : 0);

    }


    /**
     * Filters all columns by the given text through the Filter created in onCreateView.
     */
    public void filterTable(String filterExpression) {
        mTableFilter.set(filterExpression);
    }

    /**
     * Applies the text as a filter on column index 3.
     */
    public void filterTableForMood(String filterExpression) {
        mTableFilter.set(3, filterExpression);
    }

    /**
     * Applies the text as a filter on column index 4.
     */
    public void filterTableForGender(String filterExpression) {
        mTableFilter.set(4, filterExpression);
    }

    public void nextTablePage() {
        mPagination.nextPage();
    }

    public void previousTablePage() {
        mPagination.previousPage();
    }

    /**
     * Delegates to Pagination; the page number comes from the footer's text field.
     */
    public void goToTablePage(int page) {
        mPagination.goToPage(page);
    }

    public void setTableItemsPerPage(int itemsPerPage) {
        mPagination.setItemsPerPage(itemsPerPage);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void loadPageHeader(String pageHeader) {

    }

    @Override
    public void onSetListItemTemplate(String itemTemplate) {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void pendingLessonsListResponse(PendingLessonsResponse programItemResponse) {
        // The table shows only when at least one program came back; a null response or an empty
        // program list switches to the no-data layout instead. A non-empty list whose courses are
        // all skipped still shows the table, with no rows.
        if (programItemResponse != null && programItemResponse.getProgram() != null && programItemResponse.getProgram().size() > 0) {
            layoutPendingLessons.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            List<CommonCourseItem> mItemList = getCombinedList(programItemResponse.getProgram());
            List<ColumnHeader> mColumnHeaderList = mTableViewModel.getColumnHeaderList();
            // Rows and cells come from separate passes over the same programs with the same skips,
            // so row header n lines up with cell row n. Column headers are reused from the model
            // so that getCellList can match them by title.
            mTableViewAdapter.setAllItems(mColumnHeaderList, getRowList(programItemResponse.getProgram()), getCellList(mItemList, mColumnHeaderList));
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            layoutPendingLessons.setVisibility(View.GONE);
        }

    }

    /**
     * Created once, on the first showProgress, and reused afterwards. It is not cancelable, so it
     * stays up until hideProgress.
     */
    private ProgressDialog dialog;
    /**
     * Set in initializeTableView and read again when the response arrives, for its column header
     * list.
     */
    private TableViewModel mTableViewModel;

    @Override
    public void showProgress() {
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.processing));
        }
        dialog.show();
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void showEmptyData() {

    }

    /**
     * Any message is treated as a failed load: the table is hidden and the no-data layout is shown
     * before the toast.
     */
    @Override
    public void showMessage(String msg) {
        layoutNoData.setVisibility(View.VISIBLE);
        layoutPendingLessons.setVisibility(View.GONE);
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Same as the text variant, with the message taken from a string resource.
     */
    @Override
    public void showMessage(int resourceId) {
        layoutNoData.setVisibility(View.VISIBLE);
        layoutPendingLessons.setVisibility(View.GONE);
        Toast.makeText(getContext(), getString(resourceId), Toast.LENGTH_LONG).show();
    }

    /**
     * Checks isShowing, so it does nothing when no dialog exists or the dialog is already hidden.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Builds one row header per kept course, numbered from 1 across all programs and keyed by the
     * course's topic id. For example, two programs with two and one "Sem 2" courses give headers
     * 1, 2 and 3.
     */
    private List<RowHeader> getRowList(List<ProgramItem> programItems) {
        List<RowHeader> mRowHead = new ArrayList<>();
        int size = programItems.size();
        int autoNumber = 1;
        for (int i = 0; i < size; i++) {
            ProgramItem item = programItems.get(i);
            // Null programs and programs without courses add no row and do not advance the
            // numbering.
            if (item == null || item.getCourse() == null || item.getCourse().size() <= 0) {
                continue;
            }
            List<CourseItem> courseItemList = item.getCourse();
            int courseSize = courseItemList.size();
            for (int k = 0; k < courseSize; k++) {
                CourseItem cItem = courseItemList.get(k);
                // Only courses whose semester is exactly "Sem 2" become rows. getCombinedList
                // applies the same test, and changing one without the other misaligns rows and
                // cells.
                if (!cItem.getCSemester().equals("Sem 2")) {
                    continue;
                }
                RowHeader head = new RowHeader(cItem.getCTopicId(), String.valueOf(autoNumber)); // shows the number, keyed by the topic id
                autoNumber++;
                mRowHead.add(head);
            }
        }
        return mRowHead;
    }

    /**
     * Flattens programs into one CommonCourseItem per kept course, copying the program's section
     * name next to the course fields, in the same order as getRowList.
     */
    private List<CommonCourseItem> getCombinedList(List<ProgramItem> programItems) {
        List<CommonCourseItem> mItems = new ArrayList<>();
        int size = programItems.size();
        for (int i = 0; i < size; i++) {
            ProgramItem item = programItems.get(i);
            if (item == null || item.getCourse() == null || item.getCourse().size() <= 0) {
                continue;
            }
            List<CourseItem> courseItemList = item.getCourse();
            int courseSize = courseItemList.size();
            for (int k = 0; k < courseSize; k++) {
                CourseItem cItem = courseItemList.get(k);
                if (!cItem.getCSemester().equals("Sem 2")) {
                    continue;
                }
                CommonCourseItem mItem = new CommonCourseItem();
                mItem.setProgramSectionName(item.getCProgramSectionName());
                mItem.setCourseName(cItem.getCCourseName());
                mItem.setCompletion(cItem.getCCompleted());
                mItem.setCourseCode(cItem.getCCourseCode());
                mItem.setSemesterName(cItem.getCSemester());
                mItem.setTopic(cItem.getCTopic());
                mItems.add(mItem);
            }
        }
        return mItems;
    }

    /**
     * Builds one cell list per item, with one cell per column header, choosing each cell's text by
     * matching the header's title against the string resources.
     */
    private List<List<Cell>> getCellList(List<CommonCourseItem> items, List<ColumnHeader> headerList) {
        List<List<Cell>> mCells = new ArrayList<>();
        //Add items
        for (int i = 0; i < items.size(); i++) {
            CommonCourseItem item = items.get(i);
            // The builder is fresh for each item, so each row's course text starts empty.
            StringBuilder builder = new StringBuilder();
            List<Cell> mRowItem = new ArrayList<>();
            String data = "";
            for (int k = 0; k < headerList.size(); k++) {
                ColumnHeader columnHeader = headerList.get(k);
                // The course column stacks three lines: section name, "name (code)" and semester.
                // For example, a course Math with code M1 shows "Math (M1)" on the middle line.
                if (columnHeader.getData().equals(getString(R.string.course_section))) {
                    data = String.format(Locale.getDefault(), "%s (%s)", item.getCourseName(), item.getCourseCode());
                    builder.append(item.getProgramSectionName());
                    builder.append("\n");
                    builder.append(data);
                    builder.append("\n");
                    builder.append(item.getSemesterName());
                    data = builder.toString();

                } else if (columnHeader.getData().equals(getString(R.string.topic))) {
                    data = item.getTopic();
                } else if (columnHeader.getData().equals(getString(R.string.completion))) {
                    // Completion is printed followed by the percentage_symbol string, so 40 gives
                    // "40" plus that symbol.
                    data = String.format(Locale.getDefault(), "%s%s", item.getCompletion(), getString(R.string.percentage_symbol));
                }
                //Create Cell String
                String cellKey = k + "-" + i;
                // The key joins the column index and then the row index, so column 2 of row 0 gets
                // "2-0".
                Cell cell = new Cell(cellKey, data);
                mRowItem.add(cell);
            }
            mCells.add(mRowItem);
        }
        return mCells;
    }
}
