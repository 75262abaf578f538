/*
 * Shows one expandable group of four semester entries, lets the user pick one, and returns the
 * pick to the calling activity. Tapping an entry toggles its check and updates selectedIdList,
 * which holds at most one label, and every tap then opens a confirmation dialog. Confirming while
 * a label is held sets RESULT_OK with that label under the "semester" extra and then finishes.
 * Cancelling closes only the dialog. The adapter reads selectedIdList to draw check marks, and the
 * click handler reads each row's label back from its tag, so both must use the same label string.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttnSemesterFilter extends BaseActivity implements AttnFilterHolder {
	private final boolean isMultiSelect;
	/**
	 * Labels of the checked rows; the click handler keeps this at zero or one entry.
	 */
	private final ArrayList<String> selectedIdList;
	private ExpandableListView xp_list;
	private Toolbar toolbar;

	public AttnSemesterFilter() {
		isMultiSelect = false;
		selectedIdList = new ArrayList<>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attn_semester_filter_activity);
		toolbar = findViewById(R.id.appbar);
		initToolbar();
		xp_list = findViewById(R.id.xp_list);
		xp_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Every child row is the platform checked-text layout inflated in getChildView, so
				// this cast holds for each child.
				CheckedTextView checkBox = (CheckedTextView) v;
				checkBox.setChecked(!checkBox.isChecked());
				String tag = (String) v.getTag();
				// Checking a row replaces any earlier choice and redraws the list so the old row
				// loses its mark; e.g. checking "Semester - 2" while "Semester - 0" is held leaves
				// only "Semester - 2".
				if (checkBox.isChecked()) {
					selectedIdList.clear();
					selectedIdList.add(tag);
					((BaseExpandableListAdapter) xp_list.getExpandableListAdapter()).notifyDataSetChanged();
				}
				else {
					// Unchecking empties the list, so OK in the dialog that follows finishes
					// without setting a result.
					selectedIdList.remove(tag);
				}
				AppLog.info("RESULT", selectedIdList.toString());
				showConfirmAlert();
				// Returning false leaves the click unconsumed, so the list's own click handling
				// still runs.
				return false;
			}
		});
		processResponse();
	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		// enabling action bar app icon and behaving it as toggle button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every finish, including the one after OK, so the screen always leaves with the
		// slide-right animation.
		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}

	private void processResponse() {
		xp_list.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
		final Map<String, List<String>> dataList = new HashMap<String, List<String>>();
		List<String> groupItems = new ArrayList<String>();
		groupItems.add("Semesters");
		List<String> childItems = new ArrayList<String>();
		// Builds "Semester - 0" to "Semester - 3" under the single group "Semesters"; the map key
		// must equal the group name because the adapter looks children up by it.
		for (int i = 0; i < 4; i++) {
			childItems.add("Semester - " + i);
		}
		dataList.put(groupItems.get(0), childItems);
		xp_list.setAdapter(new SemesterAdapter(groupItems, dataList));

	}


	@Override
	public boolean isValid() {
		// True only once a row is checked; getValue depends on this.
		return selectedIdList.size() > 0;
	}

	@Override
	public String getKey() {
		return null;
	}

	@Override
	public String getURL() {
		return null;
	}

	@Override
	public Object getValue() {
		// Throws IndexOutOfBoundsException when nothing is selected, so callers check isValid
		// first, as the OK handler does.
		return selectedIdList.get(0);
	}

	@Override
	public void update(String key, String url, Object item) {
		// Ignores all three arguments and only clears the current selection.
		selectedIdList.clear();
	}


	private void showConfirmAlert() {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(AttnSemesterFilter.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		alertDialog.setMessage(getString(R.string.confirm_semester));
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				AppLog.info("setPositiveButton", selectedIdList.toString());
				if (isValid()) {
					// With no selection no result is set, so the caller receives the activity's
					// default cancelled result.
					setResult(RESULT_OK, new Intent().putExtra("semester", (String) getValue()));
				}
				finish();
			}
		});
		alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Only the dialog closes; the selection stays as it was and the user can tap
				// again.
				dialog.cancel();
			}
		});
		alertDialog.create().show();

	}

	public class SemesterAdapter extends BaseExpandableListAdapter {

		private final List<String> group;
		private Map<String, List<String>> array = new HashMap<String, List<String>>();

		SemesterAdapter(List<String> group, Map<String, List<String>> array) {
			this.group = group;
			this.array = array;
		}

		@Override
		public int getGroupCount() {
			return group.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Children are found by group name, so a group missing from the map throws
			// NullPointerException here.
			return array.get(getGroup(groupPosition)).size();
		}

		@Override
		public String getGroup(int groupPosition) {
			return group.get(groupPosition);
		}

		@Override
		public String getChild(int groupPosition, int childPosition) {
			return array.get(getGroup(groupPosition)).get(childPosition);
		}

		/**
		 * Every id is zero and hasStableIds is false, so the list cannot tell rows apart by id.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attn_semester_filter_header, parent, false);
			}
			String group = getGroup(groupPosition);
			((TextView) view).setText(group);
			// Expanding while binding keeps the only group open, so the entries show without
			// tapping the header.
			xp_list.expandGroup(groupPosition);
			return view;
		}


		@Override
		public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
			if (view == null) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, viewGroup, false);
			}
			String id = getChild(groupPosition, childPosition);
			// Views are recycled, so the check state is set in both branches from selectedIdList
			// rather than kept from the view's previous row.
			if (selectedIdList.contains(id)) {
				AppLog.info("inside contain", "id=" + id);
				((CheckedTextView) view).setChecked(true);
			}
			else {
				((CheckedTextView) view).setChecked(false);
			}
			((TextView) view).setText(id);
			((TextView) view).setTextColor(Color.GRAY);
			// The label is stored as the tag so the click handler can tell which row was tapped.
			view.setTag(id);
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}


}
