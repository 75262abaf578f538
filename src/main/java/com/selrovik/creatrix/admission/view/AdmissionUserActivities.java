/*
 * Shows a user's admission activities from a JSONArray in a pull-to-refresh list. The adapter
 * starts with an empty array. A swipe or a tap on the empty-message icon runs one refresher, which
 * checks the network, clears the list, shows the spinner, resets daySelected to the start of its
 * day and asks the host AdmissionUserDetails activity to reload. The activity then delivers the
 * results through update.
 */
package com.selrovik.creatrix.admission.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.AdmissionUserActivitiesAdapter;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;

import java.util.Calendar;

import org.json.JSONArray;

public class AdmissionUserActivities extends BaseListFragment {

  private SwipeRefreshLayout                  loadmore_parent;
  private SwipeRefreshLayout.OnRefreshListener refresher;
  private RecyclerView                        rvList;
  private AdmissionUserActivitiesAdapter      mAdapter;
  /**
   * Created in onCreate, which runs before onCreateView, so it exists by the time the refresher
   * can use it.
   */
  private Calendar                            daySelected;

  public AdmissionUserActivities() {
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      @Nullable Bundle bundle) {
    View root = super.onCreateView(inflater, container, bundle);
    root.setBackground(
        getActivity().getResources().getDrawable(R.drawable.tab_item_bg));

    rvList = root.findViewById(R.id.rvList);
    // Runs the same refresh as the swipe gesture. The refresher is assigned further down but read
    // only at click time.
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        refresher.onRefresh();
      }
    };
    root.findViewById(R.id.emprtyMsgIcon).setOnClickListener(onClickListener);

    loadmore_parent = root.findViewById(R.id.loadmore_parent);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvList.setLayoutManager(layoutManager);
    // With both clipping flags off, items and their decorations can draw past the list's bounds
    // and into its padding.
    rvList.setClipChildren(false);
    rvList.setClipToPadding(false);
    // The adapter starts empty and gets rows only through update.
    mAdapter = new AdmissionUserActivitiesAdapter(new JSONArray());
    rvList.setAdapter(mAdapter);
    rvList.addItemDecoration(new DecoratorSpacing(5, 0, 5, 0));

    loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);

    refresher = new SwipeRefreshLayout.OnRefreshListener() {

      @Override public void onRefresh() {
        // Without a network nothing is cleared or requested, and only a toast is shown.
        if (AppUtils.isNetworkAvailable(getContext())) {
          // The list is cleared before the reload, so stale rows don't stay on screen while the
          // host activity fetches.
          mAdapter.clear();
          loadmore_parent.setRefreshing(true);
          // The hour, minute and second are set to zero. For example, 14:37:12 on a date becomes
          // 00:00:00 on the same date.
          daySelected.set(Calendar.HOUR_OF_DAY, 0);
          daySelected.set(Calendar.MINUTE, 0);
          daySelected.set(Calendar.SECOND, 0);
          ((AdmissionUserDetails)getActivity()).refresh();
        } else {
          showMessage(getString(R.string.check_and_retry));
        }
      }
    };
    loadmore_parent.setOnRefreshListener(refresher);
    return root;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for onCreateOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true);
    daySelected = Calendar.getInstance();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public void onSetActions() {
  }

  @Override public void onSetPageTemplate(String template) {
  }

  @Override public void onSetListItemTemplate(String template) {
  }

  @Override public void loadPageHeader(String title) {

  }

  @Override public void onNetworkDisconnected() {
    super.onNetworkDisconnected();
  }

  @Override public void onNetworkConnected() {
    super.onNetworkConnected();
  }

  @Override public void showProgress() {
    super.showProgress();
  }

  @Override public void hideProgress() {
    super.hideProgress();
  }

  @Override public void showEmptyData() {

  }

  public void update(JSONArray array) {

    // Only a non-empty array replaces the rows. For a null or empty one, showEmptyData runs, and
    // its body is empty, so the list stays as it was, which is empty after a refresh.
    if (array!=null && array.length() > 0) {
      hideProgress();
      mAdapter.refreshList(array);
    }else{
      showEmptyData();
    }

  }

  public void showMessage(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

}
