/*
 * Shows one day's faculty attendance as a grouped bar chart, with a present, an absent and a late
 * bar for each faculty entry. After the activity is created, initView finds the views, builds
 * queryString from the profile time zone and starts the first request. Swipe-to-refresh and the
 * date picker both re-run that request with the current queryString. Each response is filtered to
 * entries with status "1", kept in scheduleDetails and drawn by showBarChart and showBarChartData.
 * View-model flags for loading, layout and empty state are observed only between onResume and
 * onPause, and the share button exports the chart as a PNG through a FileProvider URI.
 */
package com.selrovik.creatrix.userprofile.userdashboard.facultyattendance

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.charts.takeScreenShot
import com.selrovik.creatrix.charts.custom.MyMarkerView
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.userdashboard.data.model.Faculty
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudentAttendanceRes
import com.selrovik.creatrix.userprofile.userdashboard.schedule.utils.DateTimeUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class FacultyAttendanceFragment : Fragment() {
    val FINAL_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    /**
     * Built in initView from the host activity; the request code pushes loading and layout flags
     * into its subjects, and bindViewModel observes its streams.
     */
    private lateinit var mViewModel: FacultyAttendanceViewModel
    /**
     * Replaced with a new instance on every bindViewModel, because a disposed CompositeDisposable
     * immediately disposes anything added to it later. unbindViewModel disposes it in onPause.
     */
    private lateinit var mSubscription: CompositeDisposable
    /**
     * Holds the network request subscriptions and outlives pause and resume. onDestroyView calls
     * clear rather than dispose, so the container can still accept new requests if the view is
     * created again.
     */
    private val mRequestSubscription = CompositeDisposable()
    private var dialog: ProgressDialog? = null
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var chart: BarChart
    private lateinit var mainLayout: CardView
    private lateinit var preferenceManager : PreferenceManager
    /**
     * Attendance entries from the last response that passed the status filter; each one becomes
     * one group of three bars.
     */
    var scheduleDetails : List<Faculty> = emptyList()
    private lateinit var share_bar: ImageView
    private lateinit var edit_bar: ImageView
    private lateinit var tvDate: TextView
    private lateinit var layoutAttendanceHeader: RelativeLayout
    private lateinit var tfLight: Typeface
    /**
     * Day the report is shown and queried for. It starts as now and is rewritten by the date
     * picker.
     */
    private lateinit var daySelected: Calendar
    /**
     * Scratch calendar that showDatePicker rebuilds on each call to compute the picker's maximum
     * date.
     */
    private lateinit var currentDate: Calendar
    private lateinit var queryString: String//attendance request date

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_faculty_attendance, container, false)
    }

    /**
     * initView runs here because its findViewById lookups use !!, which needs the view returned by
     * onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Must come first, since setTheme and the time-zone lines below read theme and timezone
        // from it.
        preferenceManager = PreferenceManager(activity)
        errorLayout = view?.findViewById<LinearLayout>(R.id.noData)!!
        chart = view?.findViewById<BarChart>(R.id.bar_chart)!!
        mainLayout = view?.findViewById<CardView>(R.id.mainLayout)!!
        mViewModel = FacultyAttendanceViewModel(activity!!)
        refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)!!
        share_bar = view?.findViewById<ImageView>(R.id.share_bar)!!
        edit_bar = view?.findViewById<ImageView>(R.id.edit_bar)!!
        tvDate = view?.findViewById<TextView>(R.id.tv_date)!!
        layoutAttendanceHeader = view?.findViewById<RelativeLayout>(R.id.layout_attendance_header)!!
        tfLight = Typeface.createFromAsset(context!!.assets, "fonts/Roboto-Light.ttf")
        daySelected = Calendar.getInstance()
        currentDate = Calendar.getInstance()
        setTheme()
        // Setting the zone keeps the same instant and only changes how later field reads and
        // writes are interpreted, such as those in the date picker.
        daySelected.timeZone = (TimeZone.getTimeZone(preferenceManager.timezone))
        currentDate.timeZone = (TimeZone.getTimeZone(preferenceManager.timezone))
        queryString = DateTimeUtils.getTodayDateAlone(daySelected.time, preferenceManager.timezone)
        tvDate.text =
            String.format(Locale.getDefault(), "%s (%s)", getString(R.string.student_report), DateTimeUtils.getConvertedDateAttendenceFormat(queryString, preferenceManager.timezone))

        // Captures the chart as a bitmap, writes it to the cache and opens the share sheet. A
        // write failure in saveImage is rethrown and shown here as a toast.
        share_bar.setOnClickListener {
            val bitmap = takeScreenShot(chart)
            try {
                shareImageUri(saveImage(bitmap))
            } catch (e: IOException) {
                Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
            }
        }

        edit_bar.setOnClickListener {
            showDatePicker()
        }
        // The lambda reads queryString when the refresh happens, so a swipe reloads whichever date
        // was picked last, not the date set at startup.
        refresher = SwipeRefreshLayout.OnRefreshListener { getStudentAttendacePercentage(queryString) }
        refreshLayout.setOnRefreshListener(refresher)

        // Shows the spinner before the first load, because no view-model subscription is bound yet
        // at this point.
        refreshLayout.isRefreshing = true
        getStudentAttendacePercentage(queryString)
    }

    /**
     * Tints the header with the color that matches the saved theme name, compared
     * case-insensitively. Any unmatched name falls back to the default primary color.
     */
    private fun setTheme() {
        val theme = preferenceManager.theme
        if (theme.lowercase().equals("white", ignoreCase = true)) {
            layoutAttendanceHeader.background = resources.getDrawable(R.color.primaryColorWhite)
            // An alpha of 51 out of 255 draws the tint at about 20% opacity; each branch sets it.
            layoutAttendanceHeader.background.alpha = 51
        } else if (theme.lowercase().equals("pink", ignoreCase = true)) {
            layoutAttendanceHeader.background = resources.getDrawable(R.color.primaryColorPink)
            layoutAttendanceHeader.background.alpha = 51
        } else if (theme.lowercase().equals("purple", ignoreCase = true)) {
            layoutAttendanceHeader.background = resources.getDrawable(R.color.primaryColorPurple)
            layoutAttendanceHeader.background.alpha = 51
        } else{
            layoutAttendanceHeader.background = resources.getDrawable(R.color.primaryColor)
            layoutAttendanceHeader.background.alpha = 51
        }
    }

    /**
     * Sets up the chart once per successful response: marker, legend, both axes and the hidden
     * right axis. It then fills the data through showBarChartData.
     */
    private fun showBarChart() {
        chart.description.isEnabled = false

        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)

        // Popup marker that is shown when a bar is tapped.
        val mv = MyMarkerView(activity!!, R.layout.custom_marker_view_charts)
        mv.setChartView(chart)
        chart.marker = mv

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(true)
        l.typeface = tfLight
        l.yOffset = 0f
        l.xOffset = 10f
        l.yEntrySpace = 0f
        l.textSize = 12f

        val xAxis = chart.xAxis
        xAxis.typeface = tfLight
        xAxis.granularity = 1f
        xAxis.isCenterAxisLabels = true
        // With a granularity of 1 and centered labels, each label falls under the middle of a
        // one-unit-wide group.
        xAxis.valueFormatter = SectionAxisValueFormatter()

        val leftAxis = chart.axisLeft
        leftAxis.typeface = tfLight
        leftAxis.valueFormatter = LargeValueFormatter()
        leftAxis.setDrawGridLines(false)
        leftAxis.spaceTop = 35f
        // Anchors the value axis at zero so that bar heights compare directly.
        leftAxis.axisMinimum = 0f

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        showBarChartData()
    }

    /**
     * Turns scheduleDetails into three parallel entry lists, one per status. It reuses the chart's
     * data sets when they exist and creates them otherwise, then groups the bars.
     */
    private fun showBarChartData() {
        val groupCount = scheduleDetails.size
        val present = ArrayList<BarEntry>()
        val absent = ArrayList<BarEntry>()
        val late = ArrayList<BarEntry>()

        for (i in 0..scheduleDetails.size - 1) {
            val faculty = scheduleDetails[i]
            val presentCount = faculty.c_schedule_details?.c_present?.toFloat()!!
            // Every entry gets x = 1. groupBars below assigns the real x position of each group,
            // in list order.
            present.add(BarEntry(1f, presentCount))
            val absentCount = faculty.c_schedule_details?.c_absent?.toFloat()!!
            absent.add(BarEntry(1f, absentCount))
            val lateCount = faculty.c_schedule_details?.c_late?.toFloat()!!
            late.add(BarEntry(1f, lateCount))
        }

        val set1: BarDataSet
        val set2: BarDataSet
        val set3: BarDataSet

        // Reuse path. Index 0, 1 and 2 are taken to be the present, absent and late sets that the
        // else branch creates in that order.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            set1 = chart.data.getDataSetByIndex(0) as BarDataSet
            set2 = chart.data.getDataSetByIndex(1) as BarDataSet
            set3 = chart.data.getDataSetByIndex(2) as BarDataSet
            set1.values = present
            set2.values = absent
            set3.values = late
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(present, "Present")
            set1.color = Color.parseColor("#6bc450")
            set2 = BarDataSet(absent, "Absent")
            // An eight-digit hex string is read by parseColor as alpha first, then red, green and
            // blue.
            set2.color = Color.parseColor("#cdee1b24")
            set3 = BarDataSet(late, "Late")
            set3.color = Color.parseColor("#f5951c")

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            dataSets.add(set2)
            dataSets.add(set3)

            val data = BarData(dataSets)
            data.setValueFormatter(LargeValueFormatter())
            data.setValueTypeface(tfLight)

            chart.data = data
        }

        // specify the width each bar should have
        chart.barData.barWidth = 0.3f

        // restrict the x-axis range
        chart.xAxis.axisMinimum = 1f

        // barData.getGroupWith(...) is a helper that calculates the width each group needs based on the provided parameters
        chart.xAxis.axisMaximum = 1f + chart.barData.getGroupWidth(0.01f, 0.03f) * groupCount
        // The group width is (0.3 bar width + 0.03 bar space) × 3 sets + 0.01 group space = 1.0.
        // With 4 entries, the axis maximum is 1 + 1.0 × 4 = 5, and groupBars lays the groups out
        // from x = 1.
        chart.groupBars(1f, 0.01f, 0.03f)

        // Forces a redraw so that new or updated values appear.
        chart.invalidate()
    }

    /**
     * Writes the bitmap to the app cache and returns a content URI that other apps can read. An
     * IOException is logged and rethrown to the share click handler.
     */
    private fun saveImage(image: Bitmap): Uri {
        val imagesFolder = File(activity!!.cacheDir, "images")
        var uri: Uri? = null
        try {
            imagesFolder.mkdirs()
            // A fixed name, so each share overwrites the previous image instead of adding files.
            val file = File(imagesFolder, "cached_image.png")

            // use closes the stream even if compress or flush throws. The quality argument has no
            // effect for the lossless PNG format.
            FileOutputStream(file).use { stream ->
                image.compress(Bitmap.CompressFormat.PNG, 90, stream)
                stream.flush()
            }
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is set up to cover the cache images folder.
            uri = FileProvider.getUriForFile(activity!!, activity!!.applicationContext.packageName + ".provider", file)
        } catch (e: IOException) {
            Log.d("ChartListAdapter", "IOException while trying to write file for sharing: " + e.message)
            throw e
        }

        return uri!!
    }

    /**
     * Sends the PNG URI through a chooser-free ACTION_SEND intent.
     */
    private fun shareImageUri(uri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the receiving app temporary read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/png"
        context!!.startActivity(shareIntent)
    }

    /**
     * Opens a themed date picker that starts on daySelected and is limited to the range from
     * January 1 of last year to roughly today in the profile time zone. A pick reloads the report
     * for that day.
     */
    private fun showDatePicker() {
        // clear resets every field but keeps the time zone set in initView. The picker's month is
        // zero-based, like Calendar.MONTH, so it is stored unchanged.
        val listener = DatePickerDialog.OnDateSetListener { datePicker, year, month, date ->
            daySelected.clear()
            daySelected[Calendar.YEAR] = year
            daySelected[Calendar.MONTH] = month
            daySelected[Calendar.DAY_OF_MONTH] = date

            queryString = DateTimeUtils.getTodayDateAlone(daySelected.time, preferenceManager.timezone)
            tvDate.text = String.format(Locale.getDefault(), "%s (%s)", getString(R.string.student_report), DateTimeUtils.getConvertedDateAttendenceFormat(queryString, preferenceManager.timezone))
            // Same request path as a swipe refresh, with the new date.
            getStudentAttendacePercentage(queryString)
        }

        val dialog = DatePickerDialog(
            context!!, getTheme(),
            listener,
            daySelected[Calendar.YEAR],
            daySelected[Calendar.MONTH],
            daySelected[Calendar.DAY_OF_MONTH]
        )

        val datePickerDialog = dialog.datePicker
        // The current wall-clock time in the profile's time zone, independent of the device zone.
        val today = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.timezone)))

        // clear wipes the fields left by the previous call, and the time zone is set again before
        // the fields are filled.
        currentDate.clear()
        currentDate.timeZone = (TimeZone.getTimeZone(preferenceManager.timezone))
        currentDate[Calendar.YEAR] = today.year
        // Joda months run from 1 to 12 and Calendar months from 0 to 11, so subtracting 1 maps
        // between them.
        currentDate[Calendar.MONTH] = today.monthOfYear - 1

        val localDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        Log.e("Local Day", "" + localDay)

        // Compares the device's local day with the profile day. For example, device day 14 with
        // profile day 15 sets day 16, device day 16 with profile day 15 sets day 14, and equal
        // days keep 15.
        if (localDay < today.dayOfMonth)
            currentDate[Calendar.DAY_OF_MONTH] = today.dayOfMonth + 1
        else if (localDay > today.dayOfMonth)
            currentDate[Calendar.DAY_OF_MONTH] = today.dayOfMonth - 1
        else
            currentDate[Calendar.DAY_OF_MONTH] = today.dayOfMonth

        currentDate[Calendar.HOUR_OF_DAY] = today.hourOfDay
        currentDate[Calendar.HOUR] = today.hourOfDay
        currentDate[Calendar.MINUTE] = today.minuteOfHour
        currentDate[Calendar.SECOND] = today.secondOfMinute

        // Latest selectable instant, taken from currentDate as built above.
        datePickerDialog.maxDate = currentDate.timeInMillis

        val resetDate = Calendar.getInstance()
        resetDate.timeZone = (TimeZone.getTimeZone(preferenceManager.timezone))
        resetDate[Calendar.YEAR] = today.year
        resetDate[Calendar.HOUR_OF_DAY] = today.hourOfDay
        resetDate[Calendar.HOUR] = today.hourOfDay
        resetDate[Calendar.MINUTE] = today.minuteOfHour
        resetDate[Calendar.SECOND] = today.secondOfMinute
        // Steps back one year before the month and day are reset. If today falls in year Y, the
        // minimum becomes January 1 of Y − 1.
        resetDate.add(Calendar.YEAR, -1)
        resetDate[Calendar.MONTH] = Calendar.JANUARY
        resetDate[Calendar.DATE] = 1
        val dateToSet = resetDate.timeInMillis
        datePickerDialog.minDate = dateToSet
        dialog.show()
    }

    /**
     * Shows the blocking progress dialog, marks the state as loading, then fetches attendance for
     * the given date string. Each outcome hides the dialog and clears the loading flag.
     */
    private fun getStudentAttendacePercentage(dateTime: String) {
        showDialog()
        mViewModel.mLoadingSubject.onNext(true)

        // The request runs on the IO scheduler and results come back on the main thread, because
        // the callbacks touch views.
        mViewModel.getStudentAttendaceDetail(dateTime).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StudentAttendanceRes> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Tracked so that onDestroyView can cancel a request still in flight.
                    mRequestSubscription.add(d)
                }

                override fun onNext(t: StudentAttendanceRes) {
                    hideDialog()
                    mViewModel.mLoadingSubject.onNext(false)
                    // The layout flag is set only on success, so an error leaves the main layout's
                    // visibility as it was.
                    mViewModel.mHideLayoutSubject.onNext(true)
                    processStudentDataAndShowChart(t)
                }

                // Only shows the error message. The chart keeps whatever it drew last.
                override fun onError(e: Throwable) {
                    hideDialog()
                    mViewModel.mLoadingSubject.onNext(false)
                    Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            })
    }

    /**
     * Keeps faculty entries whose status is exactly "1". A null attendance or an empty filtered
     * list clears the chart and shows the no-data text; otherwise the chart is drawn.
     */
    private fun processStudentDataAndShowChart(main: StudentAttendanceRes) {

        val facultyAtandances = main.attendance?.faculty?.filter {
            it.c_attendance_status?.equals("1")!!
        }

        if (main?.attendance == null) {
            chart.clear()
            chart.setNoDataText("No Data Available!")
        } else {
            scheduleDetails = facultyAtandances!!
            if (scheduleDetails.size != 0)
                showBarChart()
            else {
                chart.clear()
                chart.setNoDataText("No Data Available!")
            }
        }
    }


    /**
     * Binding here means view-model events that arrive while the fragment is paused are not
     * observed.
     */
    override fun onResume() {
        bindViewModel()
        super.onResume()
    }

    override fun onPause() {
        unbindViewModel()
        super.onPause()
    }

    /**
     * Cancels pending requests and closes the dialog so that neither outlives the view.
     */
    override fun onDestroyView() {
        mRequestSubscription.clear()
        hideDialog()
        super.onDestroyView()
    }

    /**
     * Subscribes to the loading, layout and empty-data streams and applies each value on the main
     * thread. Each stream error is shown as a toast.
     */
    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        mSubscription.add(
            mViewModel.loadingIndicatorVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshLayout.isRefreshing = it
                }, {
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                })
        )

        mSubscription.add(
            mViewModel.hideLayout
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // true shows the main card and false removes it from layout.
                    if (it) {
                        mainLayout.visibility = View.VISIBLE
                    } else {
                        mainLayout.visibility = View.GONE
                    }
                }, {
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                })
        )

        mSubscription.add(
            mViewModel.emptyDataVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    errorLayout.visibility = if (it) View.VISIBLE else View.GONE
                }, {
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                })
        )
    }

    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    /**
     * The dialog is created on first use and then reused by every later request.
     */
    fun showDialog() {
        if (dialog == null) { // create the dialog on first use
            dialog = ProgressDialog(context)
            dialog!!.setCancelable(false) //Prevent cancellation on touch or back
            dialog!!.setMessage("Processing...")
        }
        dialog!!.show()
    }

    /**
     * Safe to call before showDialog has ever run, and when the dialog is already hidden.
     */
    fun hideDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing()) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Maps the saved theme name to a date-picker style, defaulting to the blue style when no name
     * matches.
     */
    private fun getTheme(): Int {
        var theme = R.style.MyDatePickerDialogBlueTheme
        if (preferenceManager.theme.lowercase().equals("white", ignoreCase = true)) {
            theme = R.style.MyDatePickerDialogWhiteTheme
        } else if (preferenceManager.theme.lowercase().equals("pink", ignoreCase = true)) {
            theme = R.style.MyDatePickerDialogPinkTheme
        } else if (preferenceManager.theme.lowercase().equals("purple", ignoreCase = true)) {
            theme = R.style.MyDatePickerDialogPurpleTheme
        }
        return theme
    }
}
