/*
 * Shows a faculty view of one quiz's outcome responses: a pie chart of the overall attained
 * percentage above a list of students, where tapping a student opens that student's quiz result.
 * Intent extras supply the ids and title. onCreate builds the views and the view model, onResume
 * subscribes to the view model's loading and empty-data streams and fetches the response, and
 * onPause disposes every subscription. The fetched entry fills the student list and max marks,
 * which the click handler later reads. Both the success and error paths report loading and empty
 * states by pushing values into the view model's subjects.
 */
package com.selrovik.creatrix.quiz.faculty.outcomesresponses

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.outcomeresponse.utils.CustomValueFormatter
import com.selrovik.creatrix.quiz.data.model.ORMainOutcomeRepresentationModel
import com.selrovik.creatrix.quiz.data.model.ORQuizResultEntry
import com.selrovik.creatrix.quiz.data.model.ORStudentDetails
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import com.selrovik.creatrix.quiz.data.source.remote.RemoteQuizRepository
import com.selrovik.creatrix.quiz.quizresult.QuizResultActivity
import com.selrovik.creatrix.support.base.BaseActivity
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers.computation

import java.util.ArrayList

class OutcomeResponsesActivity : BaseActivity(), OutcomesResponsesAdapter.OnOutcomeResponsesClick {

    private lateinit var toolBar: Toolbar
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var refresher : SwipeRefreshLayout.OnRefreshListener
    private lateinit var mOutcomeResponsesViewModel : OutcomeResponsesViewModel
    private lateinit var mSubscription: CompositeDisposable
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var errorLayout: LinearLayout
    /**
     * Response id sent to getOutcomeResponse. Like quizId and quizName, it is read with toString,
     * so a missing extra becomes the text "null" rather than leaving the lateinit unset.
     */
    private lateinit var id:String
    /**
     * Stays null until loadData runs. The adapter is built from this same list, so adapter
     * positions index straight into it in OnOutcomeResponsesClick.
     */
    private var students :List<ORStudentDetails>? = null
    private lateinit var chart: PieChart
    /**
     * loadPieChart appends two colours on every call and never clears this list, so it grows with
     * each refresh.
     */
    private val colors = ArrayList<Int>()
    private lateinit var quizId:String
    private lateinit var quizName: String
    /**
     * Kept as a string because it is forwarded unchanged as an intent extra. It stays "0" until a
     * result entry is loaded.
     */
    private var maxMarks :String ="0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outcome_responses)
        initView()
    }

    private fun initView() {
        preferenceManager = PreferenceManager(this)
        id = intent.extras?.get("Id").toString()
        quizId= intent.extras?.get("quizId").toString()
        quizName = intent.extras?.get("quizName").toString()
        toolBar = findViewById(R.id.toolBar)
        recyclerView = findViewById(R.id.recycler_view)
        errorLayout = findViewById(R.id.noData)
        refreshLayout = findViewById(R.id.swipe_to_refresh)
        chart = findViewById(R.id.chart)
        initToolbar(toolBar)
        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = quizName
        refresher = SwipeRefreshLayout.OnRefreshListener {
            getQuizOutcomeResponses()
        }
        refreshLayout.setOnRefreshListener(refresher)
        // Shows the spinner before the first fetch. The view model's loading stream turns it off
        // once loadData or the error path pushes false.
        refreshLayout.isRefreshing = true

        // Created once here, before onResume first runs, so bindViewModel can always reach it.
        mOutcomeResponsesViewModel = OutcomeResponsesViewModel(
                QuizDataRepository.getInstance(
                        RemoteQuizRepository.getInstance(this)))
    }
    private fun initToolbar(toolbar: Toolbar) {
        val theme =preferenceManager.theme;
        // A "white" theme gets a white background and the WHITE action bar style. Any other value
        // gets the BLUE style plus a gradient: pink, purple, or the default gradient for anything
        // unrecognised.
        if (theme.lowercase().equals("white", ignoreCase = true)) {
            toolbar.background = resources.getDrawable(R.color.white)
            toolbar.context.setTheme(R.style.Creatrix_WHITE_ActionBar)
        }else {
            toolbar.context.setTheme(R.style.Creatrix_BLUE_ActionBar)
            if (theme.lowercase().equals("pink", ignoreCase = true))
                toolbar.background = this.resources.getDrawable(R.drawable.action_bar_gradient_pink)
            else if (theme.lowercase().equals("purple", ignoreCase = true))
                toolbar.background = this.resources.getDrawable(R.drawable.action_bar_gradient_purple)
            else
                toolbar.background = this.resources.getDrawable(R.drawable.action_bar_gradient)
        }
    }
    /**
     * The Up arrow acts as Back, but the call still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            android.R.id.home ->{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Binding happens on every resume, so the data reloads when the user returns from a student's
     * result screen.
     */
    override fun onResume() {
        bindViewModel()
        super.onResume()
    }

    override fun onPause() {
        unbindViewModel()
        super.onPause()
    }

    private fun bindViewModel() {
        // A fresh composite is needed on each bind because onPause disposed the previous one, and
        // a disposed CompositeDisposable disposes anything added to it afterwards.
        mSubscription = CompositeDisposable()
        // Work runs on the computation scheduler, but results are observed on the main thread
        // because they touch views. Stream errors only raise a toast.
        mSubscription.add(mOutcomeResponsesViewModel.loadingIndicatorVisibility
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe(Consumer { refreshLayout.isRefreshing = it }, Consumer { throwable ->
                    Toast.makeText(
                            this,
                            throwable.message, Toast.LENGTH_LONG).show()
                }))
        mSubscription.add(mOutcomeResponsesViewModel.emptyDataVisibility
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe(Consumer { errorLayout.visibility = if (it) View.VISIBLE else View.GONE }, Consumer { throwable ->
                    Toast.makeText(
                            this,
                            throwable.message, Toast.LENGTH_LONG).show()
                }))

        getQuizOutcomeResponses()

    }
    /**
     * Also called by the swipe-to-refresh listener. It adds to the current composite, so an
     * in-flight request is cancelled on pause. On failure it shows the empty layout and stops the
     * spinner, the same as a null entry.
     */
    fun getQuizOutcomeResponses(){
        mSubscription!!.add(mOutcomeResponsesViewModel.getOutcomeResponse(id)!!
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe(Consumer { quizOutcomeResponse -> loadData(quizOutcomeResponse?.examresultentry) }, Consumer { throwable ->
                    throwable.printStackTrace()
                    mOutcomeResponsesViewModel!!.mEmptyDataSubject.onNext(true)
                    mOutcomeResponsesViewModel!!.mLoadingSubject.onNext(false)
                })
        )
    }

    /**
     * A null entry is treated as no data. A non-null entry hides the empty layout, stops the
     * spinner, and stores the students with null items dropped, plus the max marks.
     */
    private fun loadData(quizResultEntry: ORQuizResultEntry?) {
        if (quizResultEntry != null){
            mOutcomeResponsesViewModel.mEmptyDataSubject.onNext(false)
            mOutcomeResponsesViewModel.mLoadingSubject.onNext(false)
            students = quizResultEntry.c_student?.filterNotNull()
            maxMarks = quizResultEntry.c_max_marks.toString()
            var attainedPercent :Float = 0.0f
            if (quizResultEntry.c_outcome_representation!= null){
                val outcome : ORMainOutcomeRepresentationModel = quizResultEntry.c_outcome_representation!!
                // A missing or empty percentage leaves attainment at 0. Otherwise the string is
                // parsed, e.g. "72.4" gives 72.4f.
                if (outcome?.c_total_attained_percentage!= null && !outcome.c_total_attained_percentage!!.isEmpty() ){
                    attainedPercent = outcome.c_total_attained_percentage!!.toFloat()
                }
            }
            loadPieChart(attainedPercent);
            // The activity passes itself as the click listener, which routes row taps to
            // OnOutcomeResponsesClick.
            val adapter = OutcomesResponsesAdapter(students!!,this)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }else{
            mOutcomeResponsesViewModel.mEmptyDataSubject.onNext(true)
            mOutcomeResponsesViewModel.mLoadingSubject.onNext(false)
        }

    }

    /**
     * Position comes from the adapter built on students. The extras tell QuizResultActivity which
     * quiz and student to show, and that the caller is faculty.
     */
    override fun OnOutcomeResponsesClick(position: Int) {
        val quizResult = Intent(this, QuizResultActivity::class.java)
        quizResult.putExtra("quizId",quizId)
        quizResult.putExtra("userId",students!![position].c_student_id)
        quizResult.putExtra("maxMarks",maxMarks)
        quizResult.putExtra("from","faculty")
        quizResult.putExtra("quizName",quizName)
        startActivity(quizResult)

    }

    /**
     * Builds two slices, attained and remainder, each rounded separately. For example, 72.4 gives
     * 72 and round(27.6) = 28. The center text also shows the rounded value, "72%".
     */
    private fun loadPieChart(attainment:Float) {
        val values: ArrayList<PieEntry> = ArrayList()
        values.add(PieEntry(Math.round(attainment).toFloat(), 0))
        values.add(PieEntry(Math.round(100 - attainment).toFloat(), 1))
        colors.add(ContextCompat.getColor(this, R.color.primaryColor))
        colors.add(ContextCompat.getColor(this,R.color.lightgray))
        // The second PieEntry argument is only attached data. Slice order, 0 then 1, is what the
        // selection listener relies on.
        val dataSet = PieDataSet(values, "Overall Attainment Percentage")
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(CustomValueFormatter())
        chart.data = data
        val description = chart.description
        description.isEnabled = false
        chart.setTouchEnabled(true)
        val legend: Legend = chart.legend
        legend.isEnabled = false
        chart.isClickable = true
        chart.isRotationEnabled = false
        chart.centerText = ("Attained Percentage \n" + Math.round(attainment) + "%")
        chart.setCenterTextSize(14f)
        chart.setCenterTextColor(ContextCompat.getColor(this, R.color.primaryColor))
        chart.isDrawHoleEnabled = true
        chart.transparentCircleRadius = 30f
        chart.holeRadius = 70f
        // Values are drawn as given, and CustomValueFormatter formats them, rather than the chart
        // recomputing percentages.
        chart.setUsePercentValues(false)
        data.setValueTextSize(14f)
        data.setValueTypeface(Typeface.DEFAULT_BOLD)
        data.setValueTextColor(Color.BLACK)
        chart.setDrawMarkers(true)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // For a pie chart, h.x is the entry index, so below 1 means the first (attained)
                // slice. h.y is that slice's rounded value, so the toast reads, for example,
                // "72.0% Attained".
                if (h.x < 1) {
                    Toast.makeText(this@OutcomeResponsesActivity, h.y.toString() + "% Attained", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@OutcomeResponsesActivity, h.y.toString() + "% Not Attained", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onNothingSelected() {}
        })
        // Animates both axes over 1400 ms, easing in on X and out on Y.
        chart.animateXY(1400, 1400, Easing.EasingOption.EaseInQuad, Easing.EasingOption.EaseOutQuad)
    }

    /**
     * Disposing cancels both state streams and any pending fetch, so no callback updates views
     * while the activity is paused.
     */
    private fun unbindViewModel() {
        mSubscription.dispose()
    }
}
