/*
 * Shows an applicant's information entries as a spaced list whose contents are pushed in through
 * update(). A swipe gesture or a tap on the empty-state icon asks the host activity to reload when
 * the network is available, which is expected to call update() again. Unlike the documents tab,
 * refresh keeps the current rows visible until new data replaces them.
 */
package com.selrovik.creatrix.admission.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.AdmissionUsersInfoAdapter;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;

import java.util.Calendar;

import org.json.JSONArray;

public class AdmissionUserInfo extends BaseListFragment {

    private AdmissionUsersInfoAdapter mAdapter;

    private RecyclerView rvList;
    /**
     * Set to the start of the day on each refresh.
     */
    private Calendar daySelected;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private SwipeRefreshLayout loadmore_parent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        daySelected = Calendar.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackground(getActivity().getResources().getDrawable(R.drawable.tab_item_bg));
        rvList = view.findViewById(R.id.rvList);
        // Lets the user retry from the empty state with the same logic as a swipe.
        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresher.onRefresh();
            }
        });
        loadmore_parent = view.findViewById(R.id.loadmore_parent);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        rvList.setClipChildren(false);
        rvList.setClipToPadding(false);
        // The adapter starts empty; rows appear only after update() supplies data.
        mAdapter = new AdmissionUsersInfoAdapter(new JSONArray());
        rvList.setAdapter(mAdapter);
        // Adds spacing of 5 on the left and right edges of each row, with none on top or bottom.
        rvList.addItemDecoration(new DecoratorSpacing(5, 0, 5, 0));
        // Setup refresh listener which triggers new data loading
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The host must be an AdmissionUserDetails or the cast throws; without network only a
        // message appears and the spinner is not started.
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    loadmore_parent.setRefreshing(true);
                    daySelected.set(Calendar.HOUR_OF_DAY, 0);
                    daySelected.set(Calendar.MINUTE, 0);
                    daySelected.set(Calendar.SECOND, 0);
                    ((AdmissionUserDetails) getActivity()).refresh();
                } else {
                    showMessage(getString(R.string.check_and_retry));
                }
            }
        };
        loadmore_parent.setOnRefreshListener(refresher);
        return view;
    }

    /**
     * Short toast, unlike the long one used by the documents tab.
     */
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void loadPageHeader(String pageTitle) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String path) {

    }

    @Override
    public void onSetListItemTemplate(String path) {

    }

    /**
     * A non-empty array replaces the adapter contents and hides progress; null or empty shows the
     * empty state and leaves the adapter untouched.
     */
    public void update(JSONArray userInfo) {
        if (userInfo != null && userInfo.length() > 0) {
            hideProgress();
            mAdapter.refresh(userInfo);
        } else {
            showEmptyData();
        }
    }
}
