/*
 * Builds a dashboard of chart cards that the user adds by voice command from the options menu,
 * each card inserted at the top of a vertical LinearLayout. A recognised phrase selects a branch:
 * student attendance is fetched for the start of today and drawn as a grouped bar chart, faculty
 * attendance is drawn as a pie chart, and assessment requests first load the program list and then
 * the first program's assessment summary into a RecyclerView card. Network calls go through
 * Service as RxJava streams that run on the computation scheduler and deliver on the main thread;
 * all of them share one CompositeDisposable, which is cleared in onDestroy. Each card view field
 * is null until its first result arrives, is then reused for later results, and is reset to null
 * by that card's delete button. The shared progress dialog is shown before the assessment chain
 * starts and is hidden on its success or error.
 */
package com.selrovik.creatrix.charts

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.assessment.model.AssessmentDashboardResponse
import com.selrovik.creatrix.assessment.model.AssignmentResponse
import com.selrovik.creatrix.assessment.model.ExamAllocationResponse
import com.selrovik.creatrix.assessment.model.ProgramResponse
import com.selrovik.creatrix.assessment.view.AssessmentFacultyList
import com.selrovik.creatrix.assignment.view.AssignmentFacultyList
import com.selrovik.creatrix.charts.custom.MyMarkerView
import com.selrovik.creatrix.charts.model.faculty.FacultyRes
import com.selrovik.creatrix.charts.model.student.Faculty
import com.selrovik.creatrix.charts.model.student.Main
import com.selrovik.creatrix.charts.remote.Service
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.quiz.faculty.quizzes.FacultyQuizzesActivity
import com.selrovik.creatrix.support.apputility.AppLog
import com.selrovik.creatrix.support.ui.RecyclerItemClickListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ChartsFragment : Fragment(), ChartListAdapter.AssignmentClickListener, AssessmentReportsAdapter.OnAssessmentReportsClick {


    /**
     * Fonts loaded from assets in onActivityCreated; every chart and legend that sets a typeface
     * needs them, so no chart may be drawn before that callback.
     */
    lateinit var tfRegular: Typeface
    lateinit var tfLight: Typeface
    /**
     * Receives a ChartModel at index 0 for every tag in addChartByTag except the two that draw
     * immediately.
     */
    private val chartModels = ArrayList<ChartModel>()
    /**
     * Bar chart inside the bar card; assigned only when that card is first inflated, and reused by
     * showBarChart3 and the share button.
     */
    lateinit var chart: BarChart
    /**
     * Created lazily by showProgress and kept for the fragment's lifetime, so every later show and
     * hide acts on the same dialog.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Request code for the speech recogniser; onActivityResult matches on it to tell speech
     * results apart from other results.
     */
    private val TEXT_TO_SPEECH_CODE = 143
    lateinit var service: Service
    private val mSubscription = CompositeDisposable()

    private lateinit var linearLayout: LinearLayout

    /**
     * Student records whose attendance status is "1", kept by processStudentDataAndShowChart; one
     * bar group is drawn per record.
     */
    private var scheduleDetails: List<Faculty> = emptyList()
    lateinit var pieChart: PieChart

    private lateinit var program_name: TextView

    /**
     * Latest faculty attendance; setPieData1 reads its present, absent and late counts.
     */
    private var facultyRes: FacultyRes = FacultyRes()
    /**
     * The three card views act as on-screen markers: null means the card is not in linearLayout,
     * so the next result inflates and inserts a new one.
     */
    private var pieChartView: View? = null
    private var barChartView: View? = null
    private var assessmentView: View? = null
    private lateinit var preferenceManager: PreferenceManager


    private lateinit var rvAssessmentReport: RecyclerView
    /**
     * Kept so the assessment, assignment and quiz click handlers can look up the allocation at the
     * clicked adapter position.
     */
    private var assessmentRes: AssessmentDashboardResponse? = null
    /**
     * Program whose assessments are shown; set to the first program by processProgramData and
     * changed by a selection in openBottomSheet.
     */
    private var programId: String? = null



    private var programList: ArrayList<ProgramResponse>? =null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call Android never calls onCreateOptionsMenu, so the mic item would not
        // appear.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_charts, container, false)
    }

    /**
     * View lookups go here because the layout from onCreateView exists by this point; service and
     * preferenceManager also need the attached activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tfLight = Typeface.createFromAsset(activity!!.getAssets(), "fonts/Roboto-Light.ttf")
        tfRegular = Typeface.createFromAsset(activity!!.getAssets(), "fonts/Roboto-Regular.ttf")
        service = Service(activity!!)
        linearLayout = view!!.findViewById(R.id.linear_layout)
        preferenceManager = PreferenceManager(activity!!)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
    }

    /**
     * Returns true for every item, so all menu selections are consumed here, and only the mic item
     * does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id = item.itemId
        if (id == R.id.mic) {
            getSpeechInput();
        }
        return true;
    }

    /**
     * Launches the system speech recogniser in free-form mode for the device locale; the spoken
     * text comes back in onActivityResult under TEXT_TO_SPEECH_CODE.
     */
    fun getSpeechInput() {

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        val packageManager = activity?.packageManager
        // resolveActivity returns null when no installed app handles speech recognition; in that
        // case a toast is shown instead of starting a missing activity.
        if (intent.resolveActivity(packageManager!!) != null) {
            startActivityForResult(intent, TEXT_TO_SPEECH_CODE)
        } else {
            Toast.makeText(
                activity, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result from a screen started with request code 100; its "result" extra is a chart
            // tag handed to addChartByTag.
            100 -> if (resultCode == Activity.RESULT_OK) {
                addChartByTag(data!!.getStringExtra("result"))
            }
            TEXT_TO_SPEECH_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val cal = Calendar.getInstance()
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.getDefault()
                )
                // Sets the time to midnight so the request asks for today's data from its
                // start; the pattern then gives the date, 00:00:00 and a numeric zone offset
                // such as +0530.
                cal[Calendar.HOUR_OF_DAY] = cal.getActualMinimum(Calendar.HOUR_OF_DAY)
                cal[Calendar.MINUTE] = cal.getActualMinimum(Calendar.MINUTE)
                cal[Calendar.SECOND] = cal.getActualMinimum(Calendar.SECOND)
                var date = sdf.format(cal.getTime()).toString()
                // Only the top recognition result is tested, and the branches are checked in
                // order, so "show faculty report" skips the student branch and opens the faculty
                // pie chart.
                if (result!![0].contains("student attendance report")
                    || result!![0].contains("student report")
                ) {
                    getStudentDataFromServerByDate(date)
                } else if (result!![0].contains("faculty attendance report")
                    || result!![0].contains("faculty report")
                ) {
                    getFacultyDataFromServer(date)
                } else if (result!![0].contains("assessment")
                    || result!![0].contains("assignment")){
                    // The dialog is shown here, not in getProgramList, and is closed only at the
                    // end of the chain in processStudentAssessmentData or in an error handler.
                    showProgress()
                    getProgramList()
                }else {
                    Toast.makeText(
                        activity, "No Data Found For the Keyword", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Requests the staff attendance of one date string; on success the pie card is created or
     * refreshed, and errors are only printed.
     */
    private fun getFacultyDataFromServer(date: String) {
        mSubscription.add(
            service.getFacultyDataByDate(date)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    processFacultyDataAndShow(res)
                }, Consumer<Throwable> { error -> error.printStackTrace() })

        )
    }

    /**
     * Requests attendance for one date string; on success the bar card is created or refreshed,
     * and errors are only printed.
     */
    fun getStudentDataFromServerByDate(date: String) {
        mSubscription.add(
            service.getMainDataByDate(date)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    processStudentDataAndShowChart(list)
                }, Consumer<Throwable> { error -> error.printStackTrace() })

        )
    }

    /**
     * First step of the assessment chain: on success processProgramData picks a program, and on
     * error the progress dialog is hidden.
     */
    fun getProgramList() {
        val programListObservable = service.getProgramList()
        mSubscription.add(
            programListObservable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assignmentRes -> processProgramData(assignmentRes) },
                    Consumer<Throwable> { error ->
                        hideProgress()
                        error.printStackTrace()
                    })

        )
    }

    /**
     * Copies the program array into programList and selects the first program's id; an empty or
     * "0" id ends the chain and closes the dialog.
     */
    private fun processProgramData(assignmentResponse: AssignmentResponse) {
        val examallocationLists: ExamAllocationResponse = assignmentResponse.getExamallocation()
        val c_program = examallocationLists.getC_program()
        // When c_program is null, programList keeps its earlier value, so the id of a previous
        // first program can still be used.
        if (c_program != null) {
            programList = arrayListOf()
            programList = arrayListOf( *c_program)
        }

        if (programList != null) {
            if (programList!!.size > 0) {
                programId = programList!![0].getId()
            }
        }
        if (TextUtils.isEmpty(programId)) {
            hideProgress();
            return
        }
        if (Integer.parseInt(programId!!) == 0) {
            hideProgress();
            return
        }

        // False because the dialog from the voice branch is still open; passing true would only
        // show it again.
        getStudentAssessment(false)
    }



    /**
     * Loads the assessment summary for programId and shows the dialog only when the caller asks,
     * as the bottom sheet path does; programId must already be set.
     */
    fun getStudentAssessment(isLoading: Boolean) {
        if (isLoading)
            showProgress()
        mSubscription.add(
            service.getStudentAssessment(programId!!)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assessmentRes -> processStudentAssessmentData(assessmentRes) },
                    Consumer<Throwable> { error ->
                        hideProgress()
                        error.printStackTrace()
                    })

        )
    }

    /**
     * Closes the dialog, stores the response for the click handlers, and fills the assessment
     * card, inflating it at the top of the layout only if it is not present.
     */
    private fun processStudentAssessmentData(assessmentRes: AssessmentDashboardResponse) {
        hideProgress()
        this.assessmentRes = assessmentRes
        if (assessmentView == null) {
            assessmentView = LayoutInflater.from(activity!!).inflate(
                R.layout.chart_assessment, null
            )
            rvAssessmentReport = assessmentView!!.findViewById(R.id.rv_assessment_reports)
            program_name = assessmentView!!.findViewById(R.id.program_name)
            linearLayout.addView(assessmentView, 0)
        }
        // The delete listener is set on every call, but it only matters for the current view;
        // removing the card and nulling the field makes the next result inflate a fresh one.
        var deleteAssessment = assessmentView?.findViewById<ImageView>(R.id.iv_delete)
        deleteAssessment?.setOnClickListener {
            linearLayout.removeView(assessmentView)
            assessmentView = null
        }

        val examallocation = assessmentRes.getExamallocation()
        // The allocation array must be non-null here, or the assertion throws before the list is
        // built.
        var examArrayList = arrayListOf(*examallocation!!)

        rvAssessmentReport.setHasFixedSize(true)
        rvAssessmentReport.layoutManager = LinearLayoutManager(
            activity
        )
        rvAssessmentReport.isNestedScrollingEnabled=false
        // A new adapter is created for each response, so a second program's data fully replaces
        // the first program's rows.
        val assessmentReportsAdapter = AssessmentReportsAdapter(examArrayList, this)
        rvAssessmentReport.adapter = assessmentReportsAdapter
        assessmentReportsAdapter.notifyDataSetChanged()

        // The heading comes from the first allocation, or from the selected program when the
        // allocation array is empty.
        val firstAllocation = assessmentRes.getExamallocation()!!.getOrNull(0)
        program_name.text = firstAllocation?.getC_program_name()
            ?: programList?.firstOrNull { it.getId() == programId }?.getName()

    }

    /**
     * Shows a bottom-anchored dialog listing programList with the current programId passed to the
     * adapter; programList must already be loaded by processProgramData.
     */
    fun openBottomSheet() {
        val view = layoutInflater.inflate(R.layout.cl_bottom_add_post, null)
        val rvProgramList = view.findViewById<RecyclerView>(R.id.rv_add_post)

        rvProgramList.setHasFixedSize(true)
        rvProgramList.layoutManager = LinearLayoutManager(
            activity
        )

        val bottomSheetDialog = Dialog(activity!!, R.style.MaterialDialogSheet)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)

        if (programList!!.size > 0) {
            var programListAdapter = ProgramListAdapter(programId, programList)
            rvProgramList.adapter = programListAdapter
            programListAdapter.notifyDataSetChanged()
        }

        rvProgramList.addOnItemTouchListener(
            RecyclerItemClickListener(activity, rvProgramList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(v: View, position: Int) {
                        // Tapping the program already shown just closes the sheet and skips the
                        // reload.
                        if (programId == programList!![position].getId()) {
                            bottomSheetDialog.dismiss()
                            return
                        }

                        // Updates the id and the heading before the reload, and passes true so
                        // this path opens the progress dialog itself.
                        programId = programList!![position].getId()
                        program_name.text = programList!![position].getName()
                        getStudentAssessment(true)
                        bottomSheetDialog.dismiss()
                    }

                    override fun onLongItemClick(v: View, position: Int) {

                    }
                })
        )


        bottomSheetDialog.show()
    }


    /**
     * Keeps only records with attendance status "1", then shows the bar card with a no-data
     * message for an empty result or draws the grouped bars through the "bar3" tag.
     */
    private fun processStudentDataAndShowChart(main: Main?) {
        val allStudents = main?.getAttendance()?.faculty
        // A null response, null attendance or null record list makes the final assertion throw; a
        // null status makes the filter's assertion throw.
        scheduleDetails = allStudents?.filter { it.c_attendance_status?.equals("1")!! }!!

        if (barChartView == null) {
            barChartView = LayoutInflater.from(activity!!).inflate(
                R.layout.chart_row_bar, null
            )
            chart = barChartView!!.findViewById(R.id.bar_chart)
            linearLayout.addView(barChartView, 0)
        }
        var shareBar = barChartView?.findViewById<ImageView>(R.id.share_bar)
        var deleteBar = barChartView?.findViewById<ImageView>(R.id.delete_bar)
        // Share renders the chart to a bitmap, writes it to the cache and sends it with a share
        // intent.
        shareBar?.setOnClickListener(View.OnClickListener {
            val bmp = takeScreenShot(chart)
            shareImageUri(saveImage(bmp))
        })
        deleteBar?.setOnClickListener {
            linearLayout.removeView(barChartView)
            barChartView = null
        }


        // clear removes any earlier data set, so a date with no matching records does not keep
        // showing the previous bars.
        if (scheduleDetails.size == 0) {
            chart.clear()
            chart.setNoDataText("No Data Available!")
        } else
            addChartByTag("bar3")
    }

    /**
     * Lets the user pick a day from 1 January of last year up to today; the chosen day is
     * formatted at midnight, in the same pattern as the voice path, and passed to
     * getStudentDataFromServerByDate.
     */
    fun showDatePicker() {
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.clear()
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            myCalendar[Calendar.HOUR_OF_DAY] = myCalendar.getActualMinimum(Calendar.HOUR_OF_DAY)
            myCalendar[Calendar.MINUTE] = myCalendar.getActualMinimum(Calendar.MINUTE)
            myCalendar[Calendar.SECOND] = myCalendar.getActualMinimum(Calendar.SECOND)


            val format = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.getDefault()
            ).format(myCalendar.getTime()).toString()
            getStudentDataFromServerByDate(format)
        }

        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            context!!,
            getTheme(),
            date,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        val lastYear: Calendar = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.JANUARY);
        lastYear.set(Calendar.DAY_OF_MONTH, 1);
        datePickerDialog.getDatePicker().setMinDate(lastYear.getTimeInMillis());
        datePickerDialog.show()
    }

    /**
     * Maps the stored theme name to a date picker style, ignoring case; any other name, including
     * an empty one, gets the blue style.
     */
    private fun getTheme(): Int {
        val theme = preferenceManager.getTheme()
        return when {
            theme.lowercase().equals("white", true) -> R.style.MyDatePickerDialogWhiteTheme
            theme.lowercase().equals("pink", true) -> R.style.MyDatePickerDialogPinkTheme
            theme.lowercase().equals("purple", true) -> R.style.MyDatePickerDialogPurpleTheme
            else -> R.style.MyDatePickerDialogBlueTheme
        }
    }

    /**
     * Writes the bitmap to cacheDir/images/cached_image.png, replacing the previous share image,
     * and returns a FileProvider content URI for it.
     */
    private fun saveImage(image: Bitmap): Uri {
        var uri: Uri? = null
        val imagesFolder = File(activity!!.cacheDir, "images")
        try {
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "cached_image.png")
            val stream = FileOutputStream(file)
            // PNG is lossless, so Bitmap.compress ignores the quality value 90 here.
            image.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest, or getUriForFile throws.
            uri = FileProvider.getUriForFile(
                activity!!,
                activity!!.applicationContext.getPackageName() + ".provider", file
            )
        } catch (e: IOException) {
            Log.d("ChartListAdapter", "IOException while trying to write file for sharing: " + e.message)
            Toast.makeText(activity, "Unable to share the chart", Toast.LENGTH_SHORT).show()
        }

        return uri ?: Uri.EMPTY
    }

    private fun shareImageUri(uri: Uri) {
        if (uri == Uri.EMPTY) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/png"
        activity!!.startActivity(intent)
    }

    ////////////////////////////////////////////////////////Bar Chart

    private fun showBarChart3() {
        // Configures the bar chart's legend, axes and marker, then fills its data in
        // showChart3Data.
        chart.getDescription().isEnabled = false
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)
        val marker = MyMarkerView(activity!!, R.layout.custom_marker_view_charts)
        marker.setChartView(chart)
        chart.setMarker(marker)
        val l = chart.getLegend()
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(true)
        l.setTypeface(tfLight)
        l.yOffset = 0f
        l.xOffset = 10f
        l.yEntrySpace = 0f
        l.textSize = 12f
        val xAxis: XAxis = chart.getXAxis()
        xAxis.setTypeface(tfLight)
        // Each group spans exactly one x unit, so granularity 1 with centred labels puts one label
        // under each group, and the formatter shows its whole part: a centre at 1.5 prints "1".
        xAxis.granularity = 1f
        xAxis.centerAxisLabels = true
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return value.toInt().toString()
            }
        }
        val leftAxis: YAxis = chart.getAxisLeft()
        leftAxis.setTypeface(tfLight)
        leftAxis.valueFormatter = LargeValueFormatter()
        leftAxis.setDrawGridLines(false)
        // Adds 35% of the value range above the tallest bar, leaving room for the legend drawn
        // inside the top right corner.
        leftAxis.spaceTop = 35f
        leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
        chart.axisRight.isEnabled = false
        showChart3Data(chart)
    }

    /**
     * Builds three bar sets (present, absent, late) with one entry per record in scheduleDetails,
     * reusing the chart's existing sets when it already has data so a refresh keeps their colours
     * and labels.
     */
    private fun showChart3Data(chart: BarChart) {
        val groupSpace = 0.01f
        val barSpace = 0.03f
        val barWidth = 0.3f

        val groupCount = scheduleDetails.size


        // array list for storing entries.
        val presentSet = ArrayList<BarEntry>()
        val absentSet = ArrayList<BarEntry>()
        val lateSet = ArrayList<BarEntry>()
        for (f in scheduleDetails) {
            // Every entry gets x = 1 because groupBars below moves each group to its own x
            // position; a null count in any record makes the assertion throw.
            presentSet.add(BarEntry(1f, f.c_schedule_details?.c_present?.toFloat()!!))
            absentSet.add(BarEntry(1f, f.c_schedule_details?.c_absent?.toFloat()!!))
            lateSet.add(BarEntry(1f, f.c_schedule_details?.c_late?.toFloat()!!))
        }
        val set1: BarDataSet
        val set2: BarDataSet
        val set3: BarDataSet

        // Reuse assumes the chart data holds at least three sets, in the order they are created in
        // the else branch.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = chart.getData().getDataSetByIndex(0) as BarDataSet
            set2 = chart.getData().getDataSetByIndex(1) as BarDataSet
            set3 = chart.getData().getDataSetByIndex(2) as BarDataSet
            set1.values = presentSet
            set2.values = absentSet
            set3.values = lateSet
            chart.getData().notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // DataSet assigning & default color
            set1 = BarDataSet(presentSet, "Present")
            set1.color = Color.parseColor("#6bc450")

            set2 = BarDataSet(absentSet, "Absent")
            set2.color = Color.parseColor("#cdee1b24")

            set3 = BarDataSet(lateSet, "Late")
            set3.color = Color.parseColor("#f5951c")
            // Using BarData class to Create Bar Chart
            val data = BarData(set1, set2, set3)
            data.setValueFormatter(LargeValueFormatter())
            data.setValueTypeface(tfLight)
            chart.setData(data)
        }

        chart.getBarData().setBarWidth(barWidth)
        // setting x axis min value & max value
        val startValue = 1f
        // Group width from the library is 3 × (0.3 + 0.03) + 0.01 = 1.0, so for 4 records the x
        // axis runs from 1 to 5 and each group sits in one unit.
        var groupWidth = chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount + startValue
        chart.getXAxis().setAxisMinimum(startValue)
        chart.getXAxis().setAxisMaximum(groupWidth)
        // Must come after the bar width is set, because grouping uses the width to space bars; the
        // groups start at x = 1, matching the axis minimum.
        chart.groupBars(1f, groupSpace, barSpace)
        chart.invalidate()
    }
    /**
     * Stores the faculty data, creates or reuses the pie card with share and delete actions, and
     * draws the chart through the "pie1" tag unless the faculty counts are missing.
     */
    private fun processFacultyDataAndShow(facultyRes: FacultyRes) {
        this.facultyRes = facultyRes
        if (pieChartView == null) {
            pieChartView = LayoutInflater.from(activity!!).inflate(
                R.layout.chart_row_pie, null
            )
            pieChart = pieChartView!!.findViewById(R.id.pie_chart)
            linearLayout.addView(pieChartView, 0)
        }
        var sharePie = pieChartView?.findViewById<ImageView>(R.id.share_pie)
        var deletePie = pieChartView?.findViewById<ImageView>(R.id.delete_pie)
        sharePie?.setOnClickListener(View.OnClickListener {
            val bmp = takeScreenShot(pieChart)
            shareImageUri(saveImage(bmp))
        })
        deletePie?.setOnClickListener {
            linearLayout.removeView(pieChartView)
            pieChartView = null
        }


        if (facultyRes.getAttendance()?.faculty == null) {
            pieChart.clear()
            pieChart.setNoDataText("No Data Available!")
        } else {
            addChartByTag("pie1")
        }
    }

    /**
     * Sets up a donut-style pie with percentage values, a large "Attendance" centre label and
     * touch rotation, then fills it with three slices.
     */
    private fun showPieChart1() {

        // With percent values on, the present, absent and late counts are shown as percentages of
        // their sum, not as raw counts.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.dragDecelerationFrictionCoef = 0.95f

        pieChart.setCenterTextTypeface(tfLight)
        pieChart.centerText = generateCenterSpannableText()

        pieChart.setDrawHoleEnabled(true)
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        // The translucent ring of radius 61 sits just outside the white hole of radius 58, both as
        // percentages of the pie radius.
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f

        pieChart.setDrawCenterText(true)

        pieChart.rotationAngle = 0f
        // enable rotation of the chart by touch
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true

        pieChart.animateY(1400, Easing.EaseInOutQuad)
        val l = pieChart.getLegend()
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTypeface(tfRegular)
        pieChart.setEntryLabelTextSize(12f)


        setPieData1(3)

    }

    /**
     * count selects how many of the three values become slices, so it must be at most 3; a missing
     * faculty object or count makes an assertion throw.
     */
    private fun setPieData1(count: Int) {
        val entries = ArrayList<PieEntry>()
        val faculty = facultyRes.getAttendance()?.faculty
        // present, absent and late counts, in the order of the labels below
        val values = arrayOf(
            faculty?.c_present?.toFloat()!!,
            faculty!!.c_absent?.toFloat()!!,
            faculty.c_late?.toFloat()!!
        )
        val labels = arrayOf("Present", "Absent", "Late")
        for (i in 0 until count) {
            // Each entry carries an icon, but setDrawIcons(false) below keeps the icons hidden.
            entries.add(PieEntry(values[i], labels[i], activity!!.resources.getDrawable(R.drawable.star)))
        }

        val dataSet = PieDataSet(entries, "Attendance Report")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        // Colours go to slices by index, so the three slices use the first three and the fourth is
        // used only if more slices exist.
        val colors = ArrayList<Int>()
        colors.add(Color.parseColor("#6bc450"))
        colors.add(Color.parseColor("#cdee1b24"))
        colors.add(Color.parseColor("#f5951c"))
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.setColors(colors)

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter(pieChart))
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(tfLight)
        pieChart.data = data
        // Clears any slice left selected from an earlier draw before the redraw.
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    /**
     * The span covers characters 0 to 10, which is all of "Attendance", drawing it at 1.7 times
     * the normal text size.
     */
    private fun generateCenterSpannableText(): SpannableString {

        val s = SpannableString("Attendance")
        s.setSpan(RelativeSizeSpan(1.7f), 0, 10, 0)
        return s
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every pending request so no callback touches views after destruction, and
        // leaves the container usable.
        mSubscription.clear()
        hideProgress()
    }

    /**
     * Dispatches a chart tag: "bar3" and "pie1" draw the existing chart views at once, other known
     * tags prepend a ChartModel with a type and variant to chartModels, and unknown or null tags
     * do nothing.
     */
    private fun addChartByTag(result: String?) {
        when (result) {
            "line1" -> chartModels.add(0, ChartModel(0, 0))
            "line2" -> chartModels.add(0, ChartModel(0, 1))
            "line3" -> chartModels.add(0, ChartModel(0, 2))
            "bar1" -> chartModels.add(0, ChartModel(1, 0))
            "bar2" -> chartModels.add(0, ChartModel(1, 1))
            "bar3" -> showBarChart3()
            "pie1" -> showPieChart1()
            "pie2" -> chartModels.add(0, ChartModel(2, 1))
            "radar1" -> chartModels.add(0, ChartModel(3, 0))
            "horizontal1" -> chartModels.add(0, ChartModel(4, 0))
            "assessment" -> chartModels.add(0, ChartModel(5, 0))
        }
    }

    /**
     * Opens the assignment list for the clicked course, passing its assignments as a Gson JSON
     * array with the course and program ids from the allocation; started with request code 760.
     */
    override fun onAssignmentClick(adapterPosition: Int) {

        val examallocations = assessmentRes?.examallocation?.get(adapterPosition)
        if (examallocations != null) {
            val selectedAssignmentList = examallocations.c_assignment;
            val intent = Intent(activity, AssignmentFacultyList::class.java)

            var gson = Gson();
            AppLog.info("selectedAssignmentList", gson.toJson(selectedAssignmentList.toList()))

            intent.putExtra(
                "selectedAssignmentList",
                gson.toJson(selectedAssignmentList.toList())
            );
            intent.putExtra("selectedCourse", examallocations.c_course_name);
            intent.putExtra("programId", examallocations.c_program_id);
            intent.putExtra("courseId", examallocations.c_course_id);
            startActivityForResult(intent, 760)
        }
    }

    /**
     * Opens the quiz screen with the course's quizzes as JSON; unlike the other two handlers it
     * passes the fragment's current programId instead of the allocation's, and expects no result.
     */
    override fun onQuizClick(adapterPosition: Int) {
        val examallocations = assessmentRes?.examallocation?.get(adapterPosition)
        if (examallocations != null) {
            val selectedQuizList = examallocations.c_quiz;
            val intent = Intent(activity, FacultyQuizzesActivity::class.java)
            val jsonObject = Gson().toJson(selectedQuizList.toList())
            intent.putExtra("assignmentFacultyResponses", jsonObject.toString())
            intent.putExtra("courseName", examallocations.c_course_name);
            intent.putExtra("programId", programId);
            intent.putExtra("courseId", examallocations.c_course_id);
            intent.putExtra("position", adapterPosition);
            startActivity(intent)
        }
    }

    /**
     * Same flow as onAssignmentClick but for the course's assessments, started with request code
     * 768.
     */
    override fun onAssessmentClick(adapterPosition: Int) {
        val examallocations = assessmentRes?.examallocation?.get(adapterPosition)
        if (examallocations != null) {
            val selectedAssessmentList = examallocations.c_assessment;
            val intent = Intent(activity, AssessmentFacultyList::class.java)
            val gson = Gson();
            AppLog.info("selectedAssessmentList", gson.toJson(selectedAssessmentList.toList()))

            intent.putExtra("selectedAssessmentList", gson.toJson(selectedAssessmentList.toList()));
            intent.putExtra("selectedCourse", examallocations.c_course_name);
            intent.putExtra("programId", examallocations.c_program_id);
            intent.putExtra("courseId", examallocations.c_course_id);
            startActivityForResult(intent, 768)
        }
    }


    /**
     * Creates the single non-cancellable dialog the first time and shows it on every call.
     */
    fun showProgress(){
        if(dialog==null){
            dialog = ProgressDialog(activity)
            dialog!!.setMessage(getString(R.string.loading))
            dialog!!.setCancelable(false)
        }
        dialog!!.show()
    }


    /**
     * Dismisses only a dialog that exists and is showing, so the chain's success and error paths
     * may call it even when nothing is displayed.
     */
    fun hideProgress(){
        if(dialog!=null){
            if(dialog!!.isShowing)
                dialog!!.dismiss()
        }
    }


}
