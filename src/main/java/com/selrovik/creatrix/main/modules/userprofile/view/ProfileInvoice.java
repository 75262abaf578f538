/*
 * Lists a student's invoices in a RecyclerView, fetched by ProfileInvoicePresenter and delivered
 * back through updateInvoiceList. The first fetch runs as soon as the views are built, and
 * swipe-to-refresh repeats it whenever a network is available. An empty result hides the list and
 * shows a no-data view instead. Each tap on the date header flips a sort arrow between up and
 * down.
 */
package com.selrovik.creatrix.main.modules.userprofile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.Adapter.ProfileInvoiceAdapter;
import com.selrovik.creatrix.main.modules.userprofile.model.InvoiceData;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileInvoiceContract;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileInvoicePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileInvoice extends Fragment implements ProfileInvoiceContract {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView rv_invoice_list;
    private LinearLayout ll_date_view, ll_amount_view;
    private SwipeRefreshLayout invoice_swipe_refresh;
    private ProfileInvoicePresenter studentInvoiceFragmentPresenter;
    private PreferenceManager preferenceManager;
    private List<InvoiceData> student_invoice_dataList = new ArrayList<>();
    private ProfileInvoiceAdapter studentInvoiceAdapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private ImageView iview_dateToggle, iview_amountToggle;
    private View nodataView;
    /**
     * Both start true; dateToggle true means the next date tap switches to the oldest-first arrow.
     */
    private boolean dateToggle = true, amountToggle = true;

    public ProfileInvoice() {
        // Required empty public constructor
    }

    /**
     * Stores both params in the argument bundle under the param1 and param2 keys.
     */
    public static ProfileInvoice newInstance(String param1, String param2) {
        ProfileInvoice fragment = new ProfileInvoice();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_student_invoice, container, false);

        rv_invoice_list = rootView.findViewById(R.id.rv_invoice_list);
        ll_date_view = rootView.findViewById(R.id.ll_date_view);
        ll_amount_view = rootView.findViewById(R.id.ll_amount_view);
        iview_dateToggle = rootView.findViewById(R.id.iview_dateToggle);
        iview_amountToggle = rootView.findViewById(R.id.iview_amountToggle);
        invoice_swipe_refresh = rootView.findViewById(R.id.invoice_swipe_refresh);
        nodataView = rootView.findViewById(R.id.nodataView);

        rv_invoice_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_invoice_list.setHasFixedSize(true);
        initViews();
        return rootView;
    }

    private void initViews() {
        preferenceManager = new PreferenceManager(getContext());

        HashMap<String, String> user = new HashMap<>();
        user.put("user", preferenceManager.getUID());
        user.put("token", preferenceManager.getACCESSTOKEN());

        // The adapter wraps the initial empty list and gets the stored time zone from the
        // preferences.
        studentInvoiceAdapter = new ProfileInvoiceAdapter(student_invoice_dataList,
                preferenceManager.getTIMEZONE());
        // Created after the preferences are loaded and before initControllers fires the first
        // refresh, which calls it.
        studentInvoiceFragmentPresenter = new ProfileInvoicePresenter(this, preferenceManager);
        rv_invoice_list.setAdapter(studentInvoiceAdapter);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the indicator is cleared and no request goes out, so the list
                // keeps what it showed before.
                if (!AppUtils.isNetworkAvailable(getContext())) {
                    invoice_swipe_refresh.setRefreshing(false);
                    return;
                }

                invoice_swipe_refresh.setRefreshing(true);
                studentInvoiceFragmentPresenter.getInvoice();
            }
        };

        invoice_swipe_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        initControllers();
    }

    private void initControllers() {
        /*date view toggles the sort arrow*/
        ll_date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first tap sees true, sets false and shows the up arrow; the second
                // sets it back to true and shows the down arrow. Only the icon changes here.
                if (dateToggle) {
                    dateToggle = false;
                    dateToggle_to_oldest();
                } else {
                    dateToggle = true;
                    dateToggle_to_new();
                }
            }
        });

        ll_amount_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The listener is registered, then onRefresh is called by hand for the first load, because
        // setting the listener alone never runs it.
        invoice_swipe_refresh.setOnRefreshListener(refreshListener);
        refreshListener.onRefresh();
    }

    /**
     * Fills the backing list with eight references to one sample invoice and pushes it to the
     * adapter.
     */
    private void setDummyDatas() {
        InvoiceData invoiceData = new InvoiceData();
        invoiceData.setAmount("500000");
        invoiceData.setDuedate("22 JAN 2017");
        invoiceData.setTotal("50000000");
        invoiceData.setInvoice("INV201245");
        invoiceData.setStatus("Due");

        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        student_invoice_dataList.add(invoiceData);
        studentInvoiceAdapter.setDataChanged(student_invoice_dataList);
    }

    private void dateToggle_to_oldest() {
        iview_dateToggle.setBackground(getResources().getDrawable(
                R.drawable.vd_arrow_arrow_up_black_24dp));
    }

    private void dateToggle_to_new() {
        iview_dateToggle.setBackground(getResources().getDrawable(
                R.drawable.vd_arrow_down_dark_24dp));
    }

    @Override
    public void onSetPageTemplate(String s) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String s) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void loadPageHeader(String s) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    /**
     * The refresh indicator is started in the refresh listener and stopped in updateInvoiceList,
     * not through these callbacks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Only the server-error id produces a toast, and only while attached to an activity.
     */
    @Override
    public void showMessage(int i) {
        if (getActivity() == null || i != R.string.err_server)
            return;
        Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String s) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateInvoiceList(List<InvoiceData> invoiceDataList) {
        // The indicator stops for both outcomes, empty or not.
        invoice_swipe_refresh.setRefreshing(false);
        /*if the updated list is empty display the nodataview. */
        if (invoiceDataList.size() != 0) {
            if (nodataView.getVisibility() == View.VISIBLE)
                nodataView.setVisibility(View.GONE);
            rv_invoice_list.setVisibility(View.VISIBLE);
            // The field now refers to the presenter's list itself, replacing the initial empty
            // list.
            student_invoice_dataList = invoiceDataList;
            studentInvoiceAdapter.setDataChanged(student_invoice_dataList);
        } else {
            // On an empty result the previous rows stay in the adapter, but the list is hidden
            // behind the no-data view.
            nodataView.setVisibility(View.VISIBLE);
            rv_invoice_list.setVisibility(View.GONE);
        }
    }
}
