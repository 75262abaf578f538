/*
 * Shows the admission slots for the host AdmissionUserDetails activity in a list and sends refresh
 * requests and slot choices back to that activity. onCreateView looks up the views, then
 * initPresenter and initControllers build the preference manager, presenter, adapter and refresh
 * listener, in that order. A pull-to-refresh or a tap on the empty-message icon calls the shared
 * refresher, which asks the host activity to refresh. The new data comes back through update,
 * which stops the spinner, toggles the no-data view and hands the SlotData to the adapter.
 */
package com.selrovik.creatrix.admission.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.SlotsListAdapter;
import com.selrovik.creatrix.admission.model.SlotData;
import com.selrovik.creatrix.admission.presenter.AdmissionSlotsContract;
import com.selrovik.creatrix.admission.presenter.AdmissionSlotsPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseListFragment;

import java.util.HashMap;
import java.util.Map;

public class AdmissionSlots extends BaseListFragment implements AdmissionSlotsContract {
  /**
   * The last SlotData passed to update, kept after the adapter has been given it.
   */
  private         SlotData                        slotData_;
  private static final String     TAG      = AdmissionSlots.class.getSimpleName();
  private AdmissionSlotsPresenter presenter;
  private RecyclerView            rvList;
  private SlotsListAdapter        adapter;
  private         PreferenceManager preferenceManager;
  private SwipeRefreshLayout      loadmore_parent;
  /**
   * Shared by the swipe gesture and the empty-icon click, so both trigger the same refresh.
   */
  private SwipeRefreshLayout.OnRefreshListener refresher;
  private LinearLayout            noDataView;
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private String mParam1;
  private String mParam2;

  public static AdmissionSlots newInstance() {
    AdmissionSlots fragment = new AdmissionSlots();
    return fragment;
  }
  /**
   * The two strings are stored in the arguments Bundle and read back into mParam1 and mParam2 in
   * onCreate.
   */
  public static AdmissionSlots newInstance(String param1, String param2) {
    AdmissionSlots fragment = new AdmissionSlots();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  public AdmissionSlots() {
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      @Nullable Bundle bundle) {

    // The base class builds the layout, and the view ids looked up below must exist in it.
    View root = super.onCreateView(inflater, container, bundle);
    root.setBackground(
        getActivity().getResources().getDrawable(R.drawable.tab_item_bg));
    rvList = root.findViewById(R.id.rvList);
    loadmore_parent = root.findViewById(R.id.loadmore_parent);
    noDataView      = root.findViewById(R.id.noData);
    // initPresenter must run first, because initControllers reads the timezone from the
    // preferenceManager that it creates.
    initPresenter();
    initControllers();

    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The refresher field is read when the click happens, not when the listener is made, so
        // the click uses the listener that initControllers set.
        refresher.onRefresh();
      }
    };
    root.findViewById(R.id.emprtyMsgIcon).setOnClickListener(onClickListener);
    return root;
  }

  private void initPresenter() {
    // Created here and then used by both the presenter and the adapter.
    preferenceManager = new PreferenceManager(getActivity());
    Map<String, String> params = new HashMap<String, String>();
    params.put("user", preferenceManager.getUID());
    params.put("token", preferenceManager.getACCESSTOKEN());
    refresher = new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {

      }
    };
    // The fragment is passed in as the view contract for the presenter to call back.
    presenter = new AdmissionSlotsPresenter(this,preferenceManager);
  }

  private void initControllers() {
    adapter = new SlotsListAdapter(preferenceManager.getTIMEZONE());
    rvList.setAdapter(adapter);
    // The fragment is also the adapter's view contract, so adapter events can reach setRegAppId.
    adapter.setViewContract(this);

    loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);

    // This replaces the listener set in initPresenter, and it is the one registered below and used
    // by the empty-icon click.
    refresher = new SwipeRefreshLayout.OnRefreshListener() {

      @Override public void onRefresh() {
        resetData();
      }
    };

    loadmore_parent.setOnRefreshListener(refresher);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvList.setLayoutManager(layoutManager);
    rvList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
  }


  /**
   * The refresh is delegated to the host activity. A null activity, as when the fragment is
   * detached, is only logged, but a host of any other type would fail the cast.
   */
  private void resetData() {
    AdmissionUserDetails admissionUserDetails=(AdmissionUserDetails) getActivity();
    if(admissionUserDetails!=null) {
      admissionUserDetails.refresh();
    }else{AppLog.info(TAG, "admissionUserDetails : " + "null");}
  }

  public void update(SlotData data) {
    // Ends the pull-to-refresh spinner once data arrives, whatever this fragment started it.
    if (loadmore_parent != null && loadmore_parent.isRefreshing()) {
      //No Refreshing
      loadmore_parent.setRefreshing(false);
    }
    // Recreates the adapter if update is called before initControllers has set one.
    if (adapter == null) {
      adapter = new SlotsListAdapter(preferenceManager.getTIMEZONE());
      rvList.setAdapter(adapter);
    }
    slotData_=data;
    // The no-data view is hidden if either list has entries. For example, 0 open slots and 2
    // registered slots still hides it, and it shows only when both are empty.
    if (slotData_.getSlots().size() > 0||slotData_.getRegisteredslot().size() > 0) {
      noDataView.setVisibility(View.GONE);
    } else {
      noDataView.setVisibility(View.VISIBLE);
    }
    adapter.setData(data);
  }

  /**
   * These contract callbacks have empty bodies, so progress, message and empty-data calls have no
   * visible effect here, and only update changes the no-data view.
   */
  @Override public void onSetActions() {

  }

  @Override public void onSetPageTemplate(String template) {

  }

  @Override public void onSetListItemTemplate(String template) {

  }

  @Override public void loadPageHeader(String title) {

  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void showMessage(@StringRes int resId) {

  }

  @Override public void showMessage(String message) {

  }

  @Override public void showEmptyData() {

  }

  @Override public void onNetworkConnected() {

  }

  @Override public void onNetworkDisconnected() {

  }



  /**
   * Forwards the chosen slot id to the host activity, which must be an AdmissionUserDetails.
   */
  @Override public void setRegAppId(String slotId) {
    ((AdmissionUserDetails)getActivity()).updateSlot(slotId);
  }
}
