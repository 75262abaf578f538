/*
 * Shows the signed-in student's overall attendance as a donut chart with total, present and absent
 * counts. initView wires the views and the view model, then starts getStudentAttendacePercentage,
 * which fetches on the io scheduler and sums the first student's course counts. Its outcome is
 * pushed as loading, empty-data and layout flags into the view model's subjects, and loadPieChart
 * fills the chart and counters. Those flags reach the views only through the subscriptions that
 * bindViewModel opens in onResume and unbindViewModel disposes in onPause. The fetch disposables
 * live separately in mAttnRequests and are cleared in onDestroyView.
 */
package com.selrovik.creatrix.userprofile.userdashboard.studentattendance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.attendance.view.StudentAttnPercentageActivity
import com.selrovik.creatrix.outcomeresponse.utils.CustomValueFormatter
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudCourseAttnDetailsCourseData
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudCourseAttnDetailsResponse
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudCourseAttnDetailsStudentData
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class StudentAttendanceFragment : Fragment() {

    private lateinit var mViewModelStudent: StudentAttendanceViewModel
    /**
     * Slice colors for the data set, appended by loadPieChart in present-then-absent order to
     * match the entry order.
     */
    private val colors = ArrayList<Int>()
    /**
     * Recreated on every bindViewModel because a disposed CompositeDisposable immediately disposes
     * anything added to it later.
     */
    private lateinit var mSubscription: CompositeDisposable
    /**
     * Holds in-flight fetch subscriptions; it is cleared rather than disposed so it stays usable
     * if the view is recreated.
     */
    private val mAttnRequests = CompositeDisposable()

    private lateinit var chart: PieChart
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener
    private lateinit var total: TextView
    private lateinit var present: TextView
    private lateinit var absent: TextView
    private lateinit var mainLayout: LinearLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var legend: CardView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_attendance, container, false)


        return root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because initView needs requireView() to be non-null and needs the host
        // activity to build the view model.
        initView()
    }

    private fun initView() {
        errorLayout = requireView().findViewById(R.id.noData)
        chart = requireView().findViewById(R.id.chart)
        mainLayout = requireView().findViewById(R.id.mainLayout)
        mViewModelStudent = StudentAttendanceViewModel(activity!!)
        refreshLayout = requireView().findViewById(R.id.swipe_to_refresh)
        total = requireView().findViewById(R.id.total_tv)
        present = requireView().findViewById(R.id.present_tv)
        absent = requireView().findViewById(R.id.absent_tv)
        legend = requireView().findViewById(R.id.legend)
        // A swipe gesture reruns the same fetch, which emits its own loading flags to stop the
        // spinner.
        refresher = SwipeRefreshLayout.OnRefreshListener {
                getStudentAttendacePercentage()
        }
        refreshLayout.setOnRefreshListener(refresher)
        // The spinner is turned on directly because the loading-flag subscription does not exist
        // until onResume calls bindViewModel.
        refreshLayout.setRefreshing(true)
        legend.setOnClickListener {
            // The legend card opens the per-course percentage screen; the slide animation is
            // applied right after startActivity so it affects that transition.
            context!!.startActivity(Intent(context, StudentAttnPercentageActivity::class.java))
            (context as Activity).overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        }
        getStudentAttendacePercentage()
    }

    fun getStudentAttendacePercentage() {
        // Shows the spinner through the loading subject; every outcome below sends false to it
        // again.
        mViewModelStudent.mLoadingSubject.onNext(true)

        mViewModelStudent.getStudentAttendacePercentage().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StudCourseAttnDetailsResponse> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    // Registering the disposable lets onDestroyView cancel a pending response
                    // before it touches destroyed views.
                    mAttnRequests.add(d)
                }
                // On failure the spinner stops and the no-data view is shown, while the main
                // layout's visibility is left as it was.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mViewModelStudent.mLoadingSubject.onNext(false)
                    mViewModelStudent.mEmptyDataSubject.onNext(true)
                }

                override fun onNext(studCourseAttnDetailsResponse: StudCourseAttnDetailsResponse) {
                    mViewModelStudent.mLoadingSubject.onNext(false)
                    // Only the first student in the response is used; a null or empty list falls
                    // through to the empty-data branch.
                    val students = studCourseAttnDetailsResponse.student
                    if (students != null && students.size > 0) {
                        val studData: StudCourseAttnDetailsStudentData =
                            students.get(0)
                        studData.c_courses?.let {
                            if (it.size > 0) {
                                var studentAttnCount = 0
                                var totalAttnCount = 0
                                // Totals are summed across all courses, so the result is one
                                // overall figure rather than a per-course average.
                                for (courseAttnData: StudCourseAttnDetailsCourseData in it) {
                                    totalAttnCount += courseAttnData.c_total_attendance
                                    studentAttnCount += courseAttnData.c_student_attendance
                                }
                                // Dividing by total/100 gives a 0–100 value, for example 45
                                // attended of 60 gives 45 / 0.6 = 75. A zero total yields 0
                                // instead of the NaN that 0 / 0f would produce.
                                val percentage: Float =
                                    if (totalAttnCount > 0) studentAttnCount / (totalAttnCount.toFloat() / 100) else 0f
                                mViewModelStudent.mLoadingSubject.onNext(false)
                                mViewModelStudent.mEmptyDataSubject.onNext(false)
                                // A true value here makes bindViewModel set mainLayout to VISIBLE,
                                // so the flag reveals the content.
                                mViewModelStudent.mHideLayoutSubject.onNext(true)
                                loadPieChart(percentage, totalAttnCount, studentAttnCount)
                            } else {
                                // An empty course list shows the no-data view, but no layout flag
                                // is sent, so the main layout keeps its previous visibility.
                                mViewModelStudent.mEmptyDataSubject.onNext(true)
                            }
                        } ?: run {
                            mViewModelStudent.mEmptyDataSubject.onNext(true)
                        }
                    } else {
                        mViewModelStudent.mEmptyDataSubject.onNext(true)
                    }
                }
            })
    }

    /**
     * Fills the counters and configures and populates the chart. It takes the percentage already
     * computed by the caller, on a 0–100 scale.
     */
    private fun loadPieChart(percentage: Float, totalAttendace: Int, studentAttendace: Int) {
        total.setText(totalAttendace.toString())
        present.setText(studentAttendace.toString())
        // Absent is derived as total minus attended rather than read from the response.
        absent.setText((totalAttendace - studentAttendace).toString())

        chart.setUsePercentValues(false)

        val description = chart.getDescription()
        description.isEnabled = false

        chart.setExtraOffsets(10F, 10F, 10F, 10F)

        chart.setDragDecelerationFrictionCoef(0.95f)


        chart.setTouchEnabled(true)

        chart.setDrawHoleEnabled(true)


        // The center label shows the rounded value, for example 74.6 becomes 75%.
        chart.setCenterText("Attendance Percentage \n" + Math.round(percentage) + "%")

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        // The hole takes 70 percent of the chart radius, which leaves the slices drawn as a ring
        // behind the center text.
        chart.setHoleRadius(70F)
        chart.setTransparentCircleRadius(10F)


        chart.setDrawCenterText(true)

        chart.setHighlightPerTapEnabled(true)


        val legend = chart.legend
        legend.isEnabled = false

        chart.setClickable(true)
        chart.setRotationEnabled(false)
        chart.setCenterTextSize(14F)
        chart.setCenterTextColor(ContextCompat.getColor(activity!!, R.color.primaryColor))

        chart.setDrawMarkers(true)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {

            }

            override fun onNothingSelected() {

            }
        })

        // Both axes animate for 1400 ms, easing in on X and out on Y.
        chart.animateXY(
            1400, 1400,
            Easing.EasingOption.EaseInQuad,
            Easing.EasingOption.EaseOutQuad
        )

        val entries = ArrayList<PieEntry>()
        // Each slice is rounded on its own, so the two can sum to 101. For example, 62.5 gives
        // round(62.5) = 63 for present and round(37.5) = 38 for absent.
        entries.add(PieEntry(Math.round(percentage).toFloat(),"Present"))
        entries.add(PieEntry(Math.round(100 - percentage).toFloat(),"Absent"))
        colors.add(ContextCompat.getColor(activity!!,R.color.present))
        colors.add(ContextCompat.getColor(activity!!,R.color.absent))




        // The label is unused on screen because the chart legend was disabled above.
        val dataSet = PieDataSet(entries, "Attendance")
        dataSet.setColors(colors)

       val data = PieData(dataSet);
        // Slice values are drawn through CustomValueFormatter instead of the default number
        // format.
        data.setValueFormatter(CustomValueFormatter())
        data.setValueTextSize(14F)
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        data.setValueTextColor(Color.BLACK)
        chart.setData(data)
    }

    override fun onResume() {
        // The view model streams are bound on every resume so that the flags emitted by a fetch
        // update the views while the fragment is visible.
        bindViewModel()
        super.onResume()
    }

    override fun onPause() {
        unbindViewModel()
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() disposes the pending fetch but keeps mAttnRequests usable for a later
        // onViewCreated/initView cycle.
        mAttnRequests.clear()
        super.onDestroyView()
    }

    /**
     * Opens three flag subscriptions: loading maps to the swipe spinner, hide-layout to mainLayout
     * and empty-data to errorLayout. Each one is observed on the main thread because it changes
     * views, and any stream error is shown as a long toast.
     */
    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        mSubscription.add(
            mViewModelStudent.getLoadingIndicatorVisibility().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { aBoolean ->
                        refreshLayout.setRefreshing(aBoolean!!)

                    },
                    Consumer { throwable ->
                        Toast.makeText(
                            activity!!,
                            throwable.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
        )
        mSubscription.add(
            mViewModelStudent.getHideLayout().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { aBoolean ->
                        if (aBoolean)
                            // True shows the main content, and false removes it from layout with
                            // GONE.
                            mainLayout.setVisibility(View.VISIBLE)
                        else
                            mainLayout.setVisibility(View.GONE)
                    },
                    Consumer { throwable ->
                        Toast.makeText(
                            activity!!,
                            throwable.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
        )

        mSubscription.add(
            mViewModelStudent.getEmptyDataVisibility().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { aBoolean ->
                        errorLayout.setVisibility(if (aBoolean) View.VISIBLE else View.GONE)
                    },
                    Consumer { throwable ->
                        Toast.makeText(
                            activity!!,
                            throwable.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
        )
    }

    private fun unbindViewModel() {
        // Disposing ends all three bindings, and the next onResume builds a fresh composite
        // through bindViewModel.
        mSubscription.dispose()
    }

}
