/*
 * Shows one leave request passed in the launching Intent and lets the user act on it through
 * LeavesPresenter. onCreate binds the views and reads the LeaveRequestData and a FLAG_WHO boolean.
 * initView then creates the presenter, fills the fields and sets the button handlers. Each button
 * sends a status code with the request id to presenter.updateRequest, and the presenter reports
 * back through LeavesContract, where updateRequest() returns RESULT_OK and closes the screen.
 * showProgress and hideProgress share the bottom-sheet dialog held in loadingDialog.
 */
package com.selrovik.creatrix.leave.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.leave.model.LeaveRequestData;
import com.selrovik.creatrix.leave.model.ModuleConstants;
import com.selrovik.creatrix.leave.presenter.LeavesContract;
import com.selrovik.creatrix.leave.presenter.LeavesPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class LeaveDetailView extends BaseActivity implements LeavesContract {
    private LeaveRequestData data;
    private TextView tvApplicantName, tvApproverName;
    private TextView tvLeaveType, tvLeaveStatus, tvDays;
    private TextView tvReason;
    private TextView tvFromDate, tvToDate, tvHalfDay;
    private PreferenceManager manager;
    private LeavesPresenter presenter;
    private Button btn_approve, btn_cancel;
    private Dialog loadingDialog;
    private Toolbar toolbar;
    private String TAG = LeaveDetailView.class.getSimpleName();
    /**
     * When true, the cancel button shows the cancel string and sends "6" instead of "3", and the
     * approve button is hidden.
     */
    private Boolean flagWho = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_view);
        tvApplicantName = findViewById(R.id.tv_applicant_name);
        tvApproverName = findViewById(R.id.tv_approver_name);
        tvLeaveType = findViewById(R.id.tv_leave_type);
        tvLeaveStatus = findViewById(R.id.tv_leave_status);
        tvDays = findViewById(R.id.tv_days);
        tvReason = findViewById(R.id.tv_reason);
        tvFromDate = findViewById(R.id.tv_from_date);
        tvToDate = findViewById(R.id.tv_to_date);
        tvHalfDay = findViewById(R.id.tv_half_day);

        btn_approve = findViewById(R.id.btn_approve);
        btn_cancel = findViewById(R.id.btn_cancel);
        if (getIntent() != null) {
            // The request arrives as a Serializable extra; initView and the log call both read its
            // fields.
            data = (LeaveRequestData) getIntent().getSerializableExtra(ModuleConstants.DETAIL_VIEW_DATA);
            flagWho = getIntent().getBooleanExtra(ModuleConstants.FLAG_WHO, false);
            initView(data);
            AppLog.info(TAG, data.toString());
        }
        // The toolbar is optional in the layout, so the action bar is set up only when it exists.
        toolbar = findViewById(R.id.appbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.leave_detail));
        }
    }

    /**
     * Must run before any date is formatted, since initView reads manager.getTIMEZONE() from the
     * manager created here.
     */
    private void initPresenter() {
        manager = new PreferenceManager(this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(getString(R.string.user), manager.getUID());
        hashMap.put(getString(R.string.token), manager.getACCESSTOKEN());
        presenter = new LeavesPresenter(this, manager);
    }

    /**
     * view model data according to layout
     *
     * @param requestData
     */
    private void initView(final LeaveRequestData requestData) {
        initPresenter();
        tvApplicantName.setText(requestData.getC_applicant_name());
        tvApproverName.setText(requestData.getC_approver_name());
        tvLeaveType.setText(requestData.getC_leave_type_name());
        tvLeaveStatus.setText(requestData.getC_leave_status_name());
        tvDays.setText(requestData.getC_leave_units());
        tvReason.setText(requestData.getC_reason());
        // Server dates are converted to display text with the stored timezone.
        tvFromDate.setText(DateManager.getUIDate(requestData.getC_from_date(), manager.getTIMEZONE()));
        tvToDate.setText(DateManager.getUIDate(requestData.getC_to_date(), manager.getTIMEZONE()));
        tvHalfDay.setText(requestData.getC_tot_days_hours());
        // For leave type id "3", the to-date field shows a time hint and the from and to times,
        // converted with the same timezone.
        if (requestData.getC_leave_type_id().equalsIgnoreCase("3")) {
            tvToDate.setHint(getString(R.string.time));
            tvToDate.setText(DateManager.getUITime(requestData.getC_time_from(), manager.getTIMEZONE()) + " - " + DateManager.getUITime(requestData.getC_time_to(), manager.getTIMEZONE()));
        }
        if (flagWho) {
            btn_cancel.setText(getString(R.string.cancel));
            btn_approve.setVisibility(View.GONE);
        }
        // Cancel is shown only when the status is "1"; the approve button's visibility depends
        // only on flagWho.
        if (!requestData.getC_status().equalsIgnoreCase("1")) {
            btn_cancel.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends "6" when flagWho is set, otherwise "3". A request without an id sends
                // nothing and shows a toast.
                if (requestData.getC_leave_request_id() != null) {
                    if (flagWho) {
                        presenter.updateRequest("6", requestData.getC_leave_request_id());
                    } else {
                        presenter.updateRequest("3", requestData.getC_leave_request_id());
                    }
                } else {
                    Toast.makeText(LeaveDetailView.this, "Please Contact Admin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_approve.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (requestData.getC_leave_request_id() != null) {
                    // Approval sends status "2" for the same request id.
                    presenter.updateRequest("2", requestData.getC_leave_request_id());
                } else {
                    Toast.makeText(LeaveDetailView.this, "Please Contact Admin", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a new full-width dialog at the bottom of the screen on each call and stores it in
     * loadingDialog. Back can dismiss it, but a touch outside cannot.
     */
    public void showUpdating() {
        View view = getLayoutInflater().inflate(R.layout.cl_bottom_loading_leave, null);
        loadingDialog = new Dialog(this, R.style.MaterialDialogSheet);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void loadPageHeader(String resStringId) {
    }

    @Override
    public void showEmptyData() {
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onSetActions() {
    }

    @Override
    public void onSetListItemTemplate(String template) {
    }

    @Override
    public void onSetPageTemplate(String template) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLeaveRequests(List<LeaveRequestData> requestData) {

    }

    @Override
    public void updateRequest() {
        // Called after the presenter finishes an update; RESULT_OK lets the caller refresh before
        // this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showProgress() {
        showUpdating();
    }

    @Override
    public void hideProgress() {
        // Reads the dialog created by showUpdating, so showProgress must have run before this.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resourceId) {
        // Resolves any resource id to its string and shows it as a short toast.
        Toast.makeText(this, getString(resourceId), Toast.LENGTH_SHORT).show();
    }
}
