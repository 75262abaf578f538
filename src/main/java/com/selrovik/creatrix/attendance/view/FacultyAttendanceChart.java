/*
 * Shows one day's faculty attendance as a pie chart in a refreshable list, and lets the user pick
 * the day from the options menu. The refresher clears the list and asks the presenter for
 * daySelected, cut to midnight in the stored time zone. The presenter answers through
 * onLoadSuccess, which turns the counts into one pie row for the adapter. Picking a date updates
 * daySelected, renews the menu title and reloads. The picker is bounded from January 1 of the
 * previous year up to now. Tapping the chart opens the detail screen for the last loaded item.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.AttnFacultyChartAdapter;
import com.selrovik.creatrix.attendance.model.AttnFacultyDashboardItem;
import com.selrovik.creatrix.attendance.model.FacultyPieDataWrap;
import com.selrovik.creatrix.attendance.presenter.FacultyAttendanceChartContract;
import com.selrovik.creatrix.attendance.presenter.FacultyAttendanceChartPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class FacultyAttendanceChart extends BaseListFragment implements FacultyAttendanceChartContract {
	private SwipeRefreshLayout loadmore_parent;
	private RecyclerView rvList;
	private AttnFacultyChartAdapter mAdapter;

	/**
	 * Day whose data is shown; it starts as now and only the date picker moves it.
	 */
	private Calendar daySelected;
	/**
	 * Rebuilt each time the picker opens, to give the picker's upper bound.
	 */
	private Calendar currentDate;
	private PreferenceManager preferenceManager;
	/**
	 * Last item passed to onLoadSuccess; it is sent on when the chart is tapped.
	 */
	private AttnFacultyDashboardItem alwaysSingleItem;
	private SwipeRefreshLayout.OnRefreshListener refresher;
	private FacultyAttendanceChartPresenter presenter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so the date menu item is created and its title kept current.
		setHasOptionsMenu(true);
		daySelected = Calendar.getInstance();
		currentDate = Calendar.getInstance();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		rvList = view.findViewById(R.id.rvList);

		view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The empty-state icon reuses the swipe refresher, so tapping it reloads the same
				// day.
				refresher.onRefresh();
			}
		});
		loadmore_parent = view.findViewById(R.id.loadmore_parent);

		//Setting adapter
		AppLog.info("CALENDAR ADAPTER", "CALENDAR ADAPTER");
		final LinearLayoutManager lm = new LinearLayoutManager(getContext());
		rvList.setLayoutManager(lm);
		rvList.setClipChildren(false);
		rvList.setClipToPadding(false);
		// Starts empty, and rows arrive only through onLoadSuccess; the contract link lets rows
		// report chart taps back here.
		mAdapter = new AttnFacultyChartAdapter(new ArrayList<FacultyPieDataWrap>());
		mAdapter.setContract(this);
		rvList.setAdapter(mAdapter);
		rvList.addItemDecoration(new DecoratorSpacing(5, 0, 5, 0));

		loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		refresher = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// With no network, the list keeps its current rows and no request is sent.
				if (AppUtils.isNetworkAvailable(getContext())) {

					// Clearing first makes each reload show only the new day's row.
					mAdapter.clear();
					loadmore_parent.setRefreshing(true);

					// The day is sent with its time set to zero in the stored zone, so any time on
					// the same day asks for the same data.
					presenter.loadDashboardData(DateManager.getDateWithZeroTime(daySelected.getTime(), preferenceManager.getTIMEZONE()));
				}
				else
					showMessage(getString(R.string.check_and_retry));
			}
		};
		loadmore_parent.setOnRefreshListener(refresher);

		// The refresher reads preferenceManager and presenter, so it must not run before both are
		// set here; the first call below comes after them.
		preferenceManager = new PreferenceManager(getContext());
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", preferenceManager.getUID());
		params.put("token", preferenceManager.getACCESSTOKEN());

		// Applies the stored zone so the day fields of these calendars refer to that zone, not the
		// device's.
		daySelected.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
		currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));

		presenter = new FacultyAttendanceChartPresenter(this, preferenceManager);

		// Loads data for the initial day as soon as the view is built.
		refresher.onRefresh();
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.attn_dashboard_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The menu title shows the selected day as a short month name and day of month, in the
		// stored zone. Calling invalidateOptionsMenu after a pick runs this again.
		SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
		format.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
		String date = format.format(daySelected.getTimeInMillis());
		menu.findItem(R.id.attn_today).setTitle(date);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the date item is handled here; every item still goes on to the default handling.
		if (item.getItemId() == R.id.attn_today)
			showDatePicker();
		return super.onOptionsItemSelected(item);
	}

	private void showDatePicker() {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
				// Clearing first leaves no time of day, so daySelected ends at midnight of the
				// chosen date in its zone.
				daySelected.clear();
				daySelected.set(Calendar.YEAR, year);
				// The picker's month is zero-based like Calendar.MONTH, so it is used unchanged.
				daySelected.set(Calendar.MONTH, month);
				daySelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				getActivity().invalidateOptionsMenu();
				refresher.onRefresh();
			}
		};
		// Opens on daySelected, using the picker style chosen from the stored theme name.
		DatePickerDialog dpd = new DatePickerDialog(getContext(), getTheme(), listener
				, daySelected.get(Calendar.YEAR)
				, daySelected.get(Calendar.MONTH)
				, daySelected.get(Calendar.DATE));
		DatePicker datePicker = dpd.getDatePicker();
		// Current time in the stored zone, used for both picker bounds.
		LocalDateTime now = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));

		currentDate.clear();
		currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
		currentDate.set(Calendar.YEAR, now.getYear());
		currentDate.set(Calendar.MONTH, now.getMonthOfYear() - 1);
		// Compares the device-zone date with the stored-zone date to shift the bound's day. E.g.
		// if the stored zone is on the 10th while the device is still on the 9th, checked is
		// negative and the bound day becomes the 11th. Calendar is lenient, so a day past the
		// month's end rolls into the next month.
		int checked = LocalDate.now(DateTimeZone.forTimeZone(TimeZone.getDefault())).compareTo(now.toLocalDate());

		if (checked < 0)
			currentDate.set(Calendar.DATE, now.getDayOfMonth() + 1);
		else if (checked > 0)
			currentDate.set(Calendar.DATE, now.getDayOfMonth() - 1);
		else
			currentDate.set(Calendar.DATE, now.getDayOfMonth());

		currentDate.set(Calendar.HOUR_OF_DAY, now.getHourOfDay());
		currentDate.set(Calendar.HOUR, now.getHourOfDay());
		currentDate.set(Calendar.MINUTE, now.getMinuteOfHour());
		currentDate.set(Calendar.SECOND, now.getSecondOfMinute());
		// Dates after this instant cannot be picked.
		datePicker.setMaxDate(currentDate.getTimeInMillis());

		// Starts from the current instant and is not cleared, unlike currentDate.
		Calendar minDateCalendar = Calendar.getInstance();
		minDateCalendar.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
		minDateCalendar.set(Calendar.YEAR, now.getYear());
		minDateCalendar.set(Calendar.HOUR_OF_DAY, now.getHourOfDay());
		minDateCalendar.set(Calendar.HOUR, now.getHourOfDay());
		minDateCalendar.set(Calendar.MINUTE, now.getMinuteOfHour());
		minDateCalendar.set(Calendar.SECOND, now.getSecondOfMinute());

		// Goes back one year and then to January 1. E.g. a picker opened in any month of year Y
		// cannot go before January 1 of Y - 1.
		minDateCalendar.add(Calendar.YEAR, -1);
		minDateCalendar.set(Calendar.MONTH, Calendar.JANUARY);
		minDateCalendar.set(Calendar.DATE, 1);
		datePicker.setMinDate(minDateCalendar.getTimeInMillis());
		dpd.show();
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
	public void showMessage(int messageId) {

	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void loadPageHeader(String headerTitle) {

	}

	@Override
	public void onSetPageTemplate(String template) {

	}

	@Override
	public void onSetActions() {

	}

	@Override
	public void onSetListItemTemplate(String listItemTemplate) {

	}

	@Override
	public void onLoadSuccess(AttnFacultyDashboardItem singleItem) {
		// Kept so that onClickChartItem can pass the same item on.
		alwaysSingleItem = singleItem;
		ArrayList<PieEntry> dataEntries;
		ArrayList<Integer> colors;
		dataEntries = new ArrayList<>();
		colors = new ArrayList<>();

		float absent = singleItem.getC_absent();
		float present = singleItem.getC_present();
		float leave = singleItem.getC_leave();
		float late = singleItem.getC_late();


		// With no counts recorded, the chart still gets one grey slice sized by the total faculty
		// count, so it is never drawn empty.
		if (absent == 0 && present == 0 && leave == 0 && late == 0) {
			float other = singleItem.getC_total_faculty();
			dataEntries.add(new PieEntry(other, ""));
			colors.add(ContextCompat.getColor(getContext(), R.color.tab_unselected));
		}
		else {
			// Only non-zero counts get a slice, and each colour is added in the same step to keep
			// entries and colours index-aligned. E.g. present 10, absent 0, leave 2, late 1 gives
			// slices 10, 2, 1 in the present, leave and late colours.
			if (present != 0) {
				dataEntries.add(new PieEntry(present, ""));
				colors.add(ContextCompat.getColor(getContext(), R.color.attn_present));
			}
			if (absent != 0) {
				dataEntries.add(new PieEntry(absent, ""));
				colors.add(ContextCompat.getColor(getContext(), R.color.attn_abs));
			}
			if (leave != 0) {
				dataEntries.add(new PieEntry(leave, ""));
				colors.add(ContextCompat.getColor(getContext(), R.color.attn_leave));
			}
			if (late != 0) {
				dataEntries.add(new PieEntry(late, ""));
				colors.add(ContextCompat.getColor(getContext(), R.color.attn_late));
			}
		}

		PieDataSet dataSet = new PieDataSet(dataEntries, "");
		dataSet.setDrawIcons(false);
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);
		// Slice values are hidden, so the value formatter and text settings below only matter if
		// this is turned on.
		dataSet.setDrawValues(false);
		dataSet.setValueLinePart1OffsetPercentage(80.f);
		dataSet.setValueLinePart1Length(0.3f);
		dataSet.setValueLinePart2Length(0.3f);
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
		dataSet.setColors(colors);

		PieData data = new PieData(dataSet);
		data.setValueFormatter(new DefaultValueFormatter(0));
		data.setValueTextSize(16f);
		data.setValueTextColor(Color.DKGRAY);
		// Wraps the raw item with its chart data so the adapter can show both in one row.
		FacultyPieDataWrap value = new FacultyPieDataWrap();
		value.setData(singleItem);
		value.setPieData(data);
		mAdapter.refreshList(value);
	}

	@Override
	public void showEmptyData() {

	}

	@Override
	public void onClickChartItem(AttnFacultyDashboardItem singleItem) {
		AppLog.info("onValueSelected", "Activity");
		// Sends the item stored by the last onLoadSuccess rather than the argument, titled with
		// daySelected as a two-digit day, short month name and four-digit year in the stored zone.
		Intent in = new Intent(getActivity(), ViewFacultyAttendance.class);
		in.putExtra("AttnFaculty", alwaysSingleItem);
		SimpleDateFormat format = new SimpleDateFormat("dd - MMM yyyy", Locale.getDefault());
		format.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
		in.putExtra("Title", format.format(daySelected.getTime()));
		// Request code 6 marks this launch when its result comes back.
		startActivityForResult(in, 6);
		getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	private int getTheme() {
		String theme = preferenceManager.getTheme();
		// Theme names match without regard to case; any name other than white, pink or purple
		// falls back to the blue picker style.
		if (theme.toLowerCase().equalsIgnoreCase("white")) {
			return R.style.MyDatePickerDialogWhiteTheme;
		}
		else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
			return R.style.MyDatePickerDialogPinkTheme;
		}
		else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
			return R.style.MyDatePickerDialogPurpleTheme;
		}
		else
			return R.style.MyDatePickerDialogBlueTheme;

	}
}
