/*
 * Shows a dialog for updating a lesson plan topic's progress. The caller passes a course section
 * id and the topic serialized as JSON. The dialog parses the topic, preloads the seek bar with its
 * completion status, and lets the user pick a progress value, a date no later than today, a time
 * and remarks. Pressing update hands these to PlannerUpdatePresenter, which reports back through
 * the PlannerUpdateContract methods; showProgress and hideProgress lock and unlock the dialog.
 * Setup must run as onCreateView, initPresenter, initControllers, because each step reads state
 * that the one before it set.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.LessonPlanDetailsAdapter;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.programcourses.presenter.PlannerUpdateContract;
import com.selrovik.creatrix.programcourses.presenter.PlannerUpdatePresenter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ItemUpdateDialog extends DialogFragment implements LessonPlanDetailsAdapter.LessonPlanDetailsListener, PlannerUpdateContract {
    private static final String TAG = ItemUpdateDialog.class.getSimpleName();
    /**
     * Argument key for the course section id; the key text differs from the constant's name, so
     * newInstance and onViewCreated must both go through the constant.
     */
    private static final String ARG_COURSE_SECTION_ID = "topic_name";
    private static final String ARG_LESSON_PLAN = "lessonPlanDetail";
    private Context mContext;
    private PreferenceManager manager;
    private PlannerUpdatePresenter presenter;
    private String c_course_section_id;
    private SeekBar sb_progress;
    private TextView tv_progress;
    private ProgressBar pb_update;
    private EditText et_remarks;
    private Button btn_update;
    private LessonPlanDetail lessonPlanDetail;
    private List<LessonPlanDetail> lessonPlanDetails;
    private ImageView imageView;
    private View.OnClickListener iv_closeBtnListener;
    private TextView title;
    private TimePicker time_picker;
    private DatePicker date_picker;
    private Calendar calendar;
    /**
     * Chosen date and time, kept only as formatted strings. initControllers seeds them with the
     * current moment and the picker listeners replace them, so an update sent without touching
     * either picker carries the time the dialog opened.
     */
    private String choosedDate;
    private String choosedTime;

    /**
     * Puts the arguments in a Bundle so they survive the fragment being recreated;
     * lessonPlanDetail must be the JSON form of a LessonPlanDetail, because onViewCreated parses
     * it with Gson.
     */
    public static ItemUpdateDialog newInstance(String courseSectionId, String lessonPlanDetail) {
        ItemUpdateDialog s = new ItemUpdateDialog();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_SECTION_ID, courseSectionId);
        args.putString(ARG_LESSON_PLAN, lessonPlanDetail);
        s.setArguments(args);
        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; the window feature has to be requested before the
        // dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_item_update_dialog, container, false);
        initView(rootView);
        // mContext becomes available only here; initPresenter in onViewCreated needs it to build
        // the PreferenceManager.
        mContext = rootView.getContext();
        return rootView;
    }

    private void initView(View v) {
        sb_progress = v.findViewById(R.id.sb_progress);
        pb_update = v.findViewById(R.id.pb_update);
        tv_progress = v.findViewById(R.id.tv_progress);
        btn_update = v.findViewById(R.id.btn_update);
        imageView = v.findViewById(R.id.imgClose);
        title = v.findViewById(R.id.tvCourseName);
        time_picker = v.findViewById(R.id.time_picker);

        date_picker = v.findViewById(R.id.date_picker);
        et_remarks = v.findViewById(R.id.et_remarks);
        sb_progress.setProgress(0);
        // Starts in the idle state: update button visible, spinner hidden, dialog cancelable.
        hideLoading();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If the supplied data has been passed the arguments will not be null
        final Bundle arguments = getArguments();
        // initPresenter must come first, since initControllers reads the time zone from the
        // manager it creates.
        initPresenter();
        initControllers();
        if (arguments != null) {
            c_course_section_id = arguments.getString(ARG_COURSE_SECTION_ID);
            Gson gson = new Gson();
            lessonPlanDetail = gson.fromJson(arguments.getString(ARG_LESSON_PLAN), LessonPlanDetail.class);

            title.setText(lessonPlanDetail.getC_topic_name());
            AppLog.info(TAG, title.getText().toString());
            AppLog.info(TAG, arguments.getString(ARG_LESSON_PLAN));
            // The completion status arrives as a string. For example, "40" sets the bar to 40, and
            // the listener attached in initControllers then sets the label to "40". A non-numeric
            // value makes Integer.parseInt throw NumberFormatException.
            sb_progress.setProgress(Integer.parseInt(lessonPlanDetail.getC_completion_status()));
        }
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", manager.getACCESSTOKEN());
        // The presenter gets this dialog as its view, so request results come back through the
        // contract methods below.
        presenter = new PlannerUpdatePresenter(this, manager);
    }

    private void initControllers() {
        getDialog().setCanceledOnTouchOutside(false);
        calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        // to restrict future date , allow previous and present date
        date_picker.setMaxDate(date.getTime());
        // Seeds the chosen date and time with now, formatting the date in the time zone stored in
        // preferences.
        choosedDate = DateManager.getDateWithZeroTime(date, manager.getTIMEZONE());
        choosedTime = DateManager.getUITime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        // Opens the picker on today's date. The listener writes the new year, month and day into
        // the shared calendar, leaving its hour and minute as they were when the dialog opened,
        // and reformats choosedDate.
        date_picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        choosedDate = DateManager.getDateWithZeroTime(calendar.getTime(), manager.getTIMEZONE());

                    }


                });

        time_picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Only the formatted string changes; the calendar is left alone, so the date and
                // time selections stay independent.
                choosedTime = DateManager.getUITime(hourOfDay, minute);
            }
        });

        // Kept in a field so hideLoading can reattach it after showLoading removes it.
        iv_closeBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        imageView.setOnClickListener(iv_closeBtnListener);
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update request needs both ids; if either is missing, a generic server-error
                // toast is shown and nothing is sent.
                if ((c_course_section_id != null) && (lessonPlanDetail.getC_topic_id() != null)) {
                    presenter.updateProgress(c_course_section_id, lessonPlanDetail, getProgressValue(), getDate(), getTime(), getRemarks());
                } else {
                    showMessage(mContext.getString(R.string.err_server));
                }
            }
        });
    }

    @Override
    public void onClick(int position) {
    }

    private void hideLoading() {
        imageView.setOnClickListener(iv_closeBtnListener);
        getDialog().setCancelable(true);
        btn_update.setVisibility(View.VISIBLE);
        pb_update.setVisibility(View.INVISIBLE);
    }

    /**
     * While a request runs, the close icon and back or outside dismissal are disabled and the
     * button is swapped for the spinner, so the user cannot send a second update or leave
     * mid-request; hideLoading undoes each of these.
     */
    private void showLoading() {
        imageView.setOnClickListener(null);
        getDialog().setCancelable(false);
        btn_update.setVisibility(View.INVISIBLE);
        pb_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public int getProgressValue() {
        return sb_progress.getProgress();
    }

    public String getDate() {
        return choosedDate;
    }

    public String getTime() {
        return choosedTime;
    }

    /**
     * Returns the typed text, or an empty string when nothing was typed.
     */
    public String getRemarks() {
        return et_remarks.getText().toString().length() > 0 ? et_remarks.getText().toString() : "";
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(mContext, mContext.getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPageHeader(String pageHeader) {

    }

    @Override
    public void onSetListItemTemplate(String templateType) {

    }

    @Override
    public void onSetPageTemplate(String templateType) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }
}
