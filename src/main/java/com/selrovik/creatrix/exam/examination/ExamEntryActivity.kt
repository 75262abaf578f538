/*
 * Runs one timed exam session: it reads the exam summary from the launching intent, loads the
 * question paper through the view model and shows its sections as tabs, each with a numbered strip
 * of question buttons in a side drawer. The question currently shown goes into the content
 * container, and its answers are written back into a flat answer list through the
 * FragmentToActivity callbacks. A countdown drives the on-screen clock, and a bound
 * ExamTimeService is handed the same duration. The shared companion lists, the answer list and the
 * section list are all built in section-then-question order, and the index arithmetic relies on
 * that order. Every exit route leads to the submit dialog, and onDestroy clears the shared state.
 */
package com.selrovik.creatrix.exam.examination

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPost
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamSections
import com.selrovik.creatrix.exam.data.exammodel.takeexam.NewExamQuestion
import com.selrovik.creatrix.exam.data.exammodel.takeexam.TakeExamResponse
import com.selrovik.creatrix.exam.data.source.ExamDataRepository
import com.selrovik.creatrix.exam.data.source.remote.RemoteExamRepository
import com.selrovik.creatrix.exam.examination.questionviewpager.QuestionViewpagerFragment
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.apputility.DateManager
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Hosts the exam screen and acts as the callback target for both the question fragments and the
 * question-number rows. Questions are addressed in two ways: as a section-local position within
 * the selected tab, and as a flat index across all sections, which getIndexFromTab computes.
 */
class ExamEntryActivity : BaseActivity(), FragmentToActivity, OnQuestionRowTouched {

    /**
     * These lists live in the companion, so they outlive any one activity instance and are shared
     * with other classes. onDestroy empties them so the next exam starts without earlier entries.
     */
    companion object {
        // Maintain the state of question number in individual questions
        val  drawViewStates = ArrayList<DrawViewState>()
        /**
         * Keys are section indices as strings ("0", "1", ...). setUpSections fills every array
         * with zeros, and takeToSubmitScreen counts 1 and 2, treating every other value as not
         * attended.
         */
        val progressMap: MutableMap<String, Array<Int>> = LinkedHashMap()  //Section index , questions status ,(0 - not attended , 1- attended ,2 - answer later)
    }

    // Widgets
    private lateinit var content: FrameLayout
    private lateinit var questionsViewPager: ViewPager
    private lateinit var ivInstitutionLogo: ImageView
    private lateinit var questionLayout: LinearLayout
    internal lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationExam: NavigationView
    internal lateinit var questionsTabLayout: TabLayout
    internal lateinit var mLinearLayout: LinearLayout
    private lateinit var mNavMenu: ImageView
    internal lateinit var questionDialog: Dialog
    private lateinit var questionPaperCode: TextView
    private lateinit var totalMark: TextView
    private lateinit var examName: TextView
    internal lateinit var timer: TextView
    private lateinit var submit: Button
    private lateinit var tvInstitutionName: TextView
    private lateinit var tvViewQuestions: TextView
    private lateinit var instruction: TextView
    internal lateinit var errorLayout: LinearLayout
    private lateinit var scrollView: ScrollView
    private lateinit var tvChoice: TextView
    private lateinit var tvMarks: TextView


    /*Service TimeHandler*/
    var myService: ExamTimeService? = null
    /**
     * Set by myConnection once the service connects. onDestroy unbinds only when this is true.
     */
    var isBound = false
    /**
     * Holds every view-model subscription made in bindViewModel so that onDestroy can dispose of
     * all of them at once.
     */
    internal lateinit var mSubscription: CompositeDisposable
    internal lateinit var id: String
    internal lateinit var assessmentId: String
    internal lateinit var mViewModel: ExamEntryViewModel
    /**
     * One entry per question in flat section order, created in setUpSections and updated in place
     * by onSave and onAnswerLater through getIndexFromTab.
     */
    internal var quizAnswerArray = ArrayList<ExamAnswerPost>()
    private var preferenceManager: PreferenceManager? = null

    internal lateinit var mProgressBar: ProgressBar
    private lateinit var examIDModel: ExamModel
    private lateinit var fragments: ArrayList<QuestionViewpagerFragment>
    /**
     * The section whose question strip is currently built. setUpQuestionFragForSelectedTab
     * reassigns it, and the save callbacks and the status colouring read it, so it must point at
     * the selected tab before those run.
     */
    private lateinit var currentSection: ExamSections
    private lateinit var startTime: String
    /**
     * Stays null until the question paper arrives, so paths that check it before use
     * (setSelectedTab, showQuestionPaper) do nothing with it earlier.
     */
    private var examSections: ArrayList<ExamSections>? = null
    /**
     * Created only for the "full quiz timer" type with a non-empty duration, which is why
     * onDestroy cancels it through a safe call.
     */
    private var simpleCountDownTimer: SimpleCountDownTimer? = null

    // Fragment last added to the content container
    private var lastAddedFragment: Fragment? = null
    /**
     * Created lazily and reused by showDialog and hideDialog.
     */
    private var dialog: ProgressDialog? = null

    /**
     * Wires the screen in a fixed order. Widgets and exam header come first, then the listeners,
     * then the view model. The service is bound last, so the question load and the service
     * connection both finish later and in no fixed order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_entry)

        // The quiz id is the value passed to getQuizQuestions in bindViewModel.
        id = intent.extras?.get("quizId").toString()
        //Get ExamModel data from intent
        val quiz2IdModel = getIntent().getStringExtra("quiz2IdModel")
        // The ExamModel arrives as JSON text and is parsed with Gson using the type from
        // ExamModelTypeToken. All header fields below and the timer settings in setUpSections read
        // from it.
        val type: Type = ExamModelTypeToken().type
        examIDModel = Gson().fromJson(quiz2IdModel, type)

        // Get Assessment id
        assessmentId = getIntent().extras?.get("assessmentId").toString()

        // Initialize screen widgets
        drawerLayout = findViewById(R.id.drawerLayout)
        content = findViewById(R.id.content)
        questionLayout = findViewById(R.id.question_layout)
        scrollView = findViewById(R.id.scroll_view)
        questionsTabLayout = findViewById(R.id.question_tab)
        questionsViewPager = findViewById(R.id.questions_viewpager_fragment)
        tvChoice = findViewById(R.id.tv_choice)
        tvMarks = findViewById(R.id.tv_marks)
        questionPaperCode = findViewById(R.id.question_paper_code)
        totalMark = findViewById(R.id.total_mark)
        instruction = findViewById(R.id.instruction)
        errorLayout = findViewById(R.id.noData)
        mProgressBar = findViewById(R.id.progress_bar)
        mLinearLayout = findViewById(R.id.linear_layout)
        mNavMenu = findViewById(R.id.navigation_menu)
        examName = findViewById(R.id.exam_name)
        val navExamName = findViewById<TextView>(R.id.nav_exam_name)
        timer = findViewById(R.id.timer)
        submit = findViewById(R.id.submit)
        tvInstitutionName = findViewById(R.id.tv_institution_name)
        ivInstitutionLogo = findViewById(R.id.iv_institution_logo)
        tvViewQuestions = findViewById(R.id.tv_view_questions)
        navigationExam = findViewById(R.id.navigation_exam)
        preferenceManager = PreferenceManager(this)
        // Navigation drawer width is the screen width minus 80dp
        val width = resources.displayMetrics.widthPixels - dpToPx(80)
        // The cast holds only while navigationExam is a direct child of the DrawerLayout, because
        // only then does it carry DrawerLayout.LayoutParams.
        val params: DrawerLayout.LayoutParams = navigationExam.layoutParams as DrawerLayout.LayoutParams
        params.width = width
        navigationExam.layoutParams = params
        // Header values are shown as they arrive from the model, without formatting.
        questionPaperCode.text = "Q.P.Code : ${examIDModel.c_question_paper_code}"
        totalMark.text = "[ Total Marks : ${examIDModel.c_max_marks} ]"
        examName.text = examIDModel.name
        navExamName.text = String.format(Locale.getDefault(), "%s %s", examIDModel.c_semester_id, examIDModel.c_course_id)
        tvInstitutionName.text = examIDModel.c_institution_id
        // The logo loads asynchronously with Picasso into the header image.
        Picasso.with(this).load(examIDModel.c_institution_logo).into(ivInstitutionLogo)

        // When submit button clicked
        submit.setOnClickListener { takeToSubmitScreen() }

        // When ViewQuestion button clicked
        tvViewQuestions.setOnClickListener {
            // Opens the paper only when it is not already on screen, with showDrawer false so that
            // closing it does not open the drawer.
            if (questionDialog != null && !questionDialog.isShowing) {
                showQuestionPaper(false)
            }
        }

        // A transparent scrim leaves the exam content fully visible while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT)
        val toggle = ActionBarDrawerToggle(this@ExamEntryActivity, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        // The view model is built directly over the shared repository instances rather than
        // obtained from a provider.
        val dataRepository = ExamDataRepository.getInstance(RemoteExamRepository.getInstance(this))
        mViewModel = ExamEntryViewModel(dataRepository)

        // To open and close drawer
        mNavMenu.setOnClickListener { openNavigationDrawer(drawerLayout) }
        // Subscribes before the service is bound. The question request therefore starts here, and
        // setUpSections may run before myService is set.
        bindViewModel()
        // Bind with the exam time service
        val intentService = Intent(this, ExamTimeService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running. The binder is
        // received in myConnection.
        bindService(intentService, myConnection, Context.BIND_AUTO_CREATE)
    }


    /**
     * Converts dp to pixels with the horizontal physical dpi divided by the 160 baseline. With
     * xdpi 480, 80 dp gives 80 × 3 = 240 px, so a 1080 px wide screen gets an 840 px drawer.
     */
    fun dpToPx(dp: Int): Int {
        return Math.round(dp * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
    }



    /**
     * The local receiver for "ExamTimeBoundService" broadcasts is registered only while the
     * activity is visible, and onStop removes it.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("ExamTimeBoundService"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }


    /**
     * Four streams are subscribed. Three toggle the visibility of the progress bar, main layout
     * and empty-data view. The fourth loads the question paper on the io scheduler and builds the
     * sections on the main thread. Every failure is shown as a long toast.
     */
    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        // true shows the progress bar. onBackPressed depends on this visibility and opens the
        // submit dialog only while the bar is GONE.
        mSubscription.add(mViewModel.loadingIndicatorVisibility.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { show: Boolean -> mProgressBar!!.visibility = if (show) View.VISIBLE else View.GONE }, Consumer { throwable: Throwable -> Toast.makeText(this@ExamEntryActivity, throwable.message, Toast.LENGTH_LONG).show() }
        ))
        // The meaning is inverted here: true hides mLinearLayout and false shows it.
        mSubscription.add(mViewModel.hideLayout.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { show: Boolean -> mLinearLayout!!.visibility = if (show) View.GONE else View.VISIBLE }, Consumer { throwable: Throwable -> Toast.makeText(this@ExamEntryActivity, throwable.message, Toast.LENGTH_LONG).show() }))
        mSubscription.add(mViewModel.emptyDataVisibility.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { show: Boolean -> errorLayout!!.visibility = if (show) View.VISIBLE else View.GONE }, Consumer { throwable: Throwable -> Toast.makeText(this@ExamEntryActivity, throwable.message, Toast.LENGTH_LONG).show() }))
        // Only baseExamResponse.quizquestion is passed on. A failed load toasts the message, so no
        // sections are built and the tab and question callbacks are never set up.
        mSubscription.add(mViewModel.getQuizQuestions(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { baseExamResponse: BaseExamResponse ->
                    setUpSections(baseExamResponse.quizquestion)
                }, Consumer { throwable: Throwable ->
                    throwable.printStackTrace()
                    Toast.makeText(this@ExamEntryActivity, throwable.message, Toast.LENGTH_LONG).show()
                }))
    }

    /**
     * Builds all exam state from the response in one pass. It sets the instructions and timer,
     * shows the question paper, and creates tabs, pages and per-question state. It then creates
     * the answer list stamped with a start time and opens the first question of section 0.
     */
    private fun setUpSections(examResponse: TakeExamResponse?) {
        // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            instruction.text = Html.fromHtml(examResponse?.c_instructions, Html.FROM_HTML_MODE_COMPACT)
        } else {
            instruction.text = Html.fromHtml(examResponse?.c_instructions)
        }
        examSections = examResponse?.c_sections
        // Only three timer types are handled. An unmatched value, including a null c_quiz_id,
        // leaves the timer view untouched.
        when (examIDModel.c_quiz_id?.c_timer_type) {
            "full quiz timer" -> {  // setting quiz timer
                // The duration is text in seconds. An empty string skips the countdown, and other
                // non-numeric text would fail in toLong.
                if (examIDModel.c_quiz_id!!.c_duration != "") {
                    // The duration is converted to milliseconds with a one-second tick. For
                    // example, "5400" becomes 5,400,000 ms, so the first tick shows "1:29:59 " or
                    // "1:30:0 ".
                    simpleCountDownTimer = SimpleCountDownTimer(examIDModel.c_quiz_id!!.c_duration?.toLong()!! * 1000, 1000)
                    simpleCountDownTimer!!.start()
                    // The safe call skips this step when the service has not connected yet, and
                    // the on-screen countdown still runs.
                    myService?.setTimerForCoundDown(examIDModel.c_quiz_id!!.c_duration!!)
                }
            }
            "individual question timer" -> {
            }
            "infinity timer" -> timer.visibility = View.GONE
        }
        // The button that reopens the paper is shown only once a paper exists.
        tvViewQuestions.visibility = View.VISIBLE
        // The first display passes true, so closing it opens the question drawer.
        showQuestionPaper(true)
        val quizQuestions: ArrayList<NewExamQuestion> = ArrayList<NewExamQuestion>()
        val tabTitleList: ArrayList<String> = ArrayList<String>()
        fragments = ArrayList()
        examResponse?.let {
            // Each section adds one progress array, one tab title and one pager page. Each
            // question in it adds one flat entry and one fresh DrawViewState holding a single
            // empty DrawList. The flat list and drawViewStates therefore line up index for index.
            for ((i, examSection) in examSections?.withIndex()!!) {
                progressMap[i.toString()] = Array(examSection.c_questions?.size!!) { 0 }  // Initially every question in a section is not attended
                tabTitleList.add(examSection.name!!)
                fragments.add(QuestionViewpagerFragment.newInstance(examSection))
                // Adding question list
                examSection.c_questions!!.forEach {
                    quizQuestions.add(it)
                    val drawLists = ArrayList<DrawList>()
                    drawLists.add(DrawList())
                    drawViewStates.add(DrawViewState(drawLists))
                }
            }
        }
        // Keeps every section page alive. With 4 sections the limit is 3. With a single section
        // the value 0 falls below ViewPager's minimum of 1 and is raised to it.
        questionsViewPager.offscreenPageLimit = examSections!!.size - 1
        val adapter = SectionPagerAdapter(supportFragmentManager, this@ExamEntryActivity, fragments, tabTitleList)
        questionsViewPager.adapter = adapter
        // setupWithViewPager creates one tab per adapter page and titles it from getPageTitle.
        questionsTabLayout.setupWithViewPager(questionsViewPager) // Setup tab layout with view pager

        // Customizing tab layout
        val tabsCount: Int = questionsTabLayout.tabCount
        // Each tab gets the TextView from getSingleTabView. setSelectedTab and resetTab look up
        // R.id.tabTextView inside this custom view to restyle it.
        for (tab_no in 0 until tabsCount) {
            val tabAt: TabLayout.Tab = questionsTabLayout.getTabAt(tab_no)!!
            val tabItemView: TextView? = adapter.getSingleTabView(tab_no)
            tabAt.customView = null
            tabAt.customView = tabItemView
        }
        // Tab 0 is styled before the listener is attached, so the initial selection is not
        // reported to it.
        setSelectedTab(questionsTabLayout.getTabAt(0)) // Selecting tab at first
        questionsTabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<Tab> {
            override fun onTabSelected(p0: Tab?) {
                setSelectedTab(p0)
            }

            // Restyles the outgoing tab and rebuilds the question strip and the first question for
            // the position that questionsTabLayout reports as selected at this moment.
            override fun onTabUnselected(tab: Tab?) {
                setUpQuestionFragForSelectedTab(questionsTabLayout.selectedTabPosition)
                resetTab(tab)
            }

            override fun onTabReselected(p0: Tab?) {

            }
        })


        // Server date format conversion
        val c = Date()
        // The current device time is turned into the UI format and then into the server format for
        // the stored time zone. The same start time is stamped on every question's answer record.
        val UIDate: String = DateManager.getUIDate(c)
        startTime = DateManager.localDateToServerDateFormat(UIDate, preferenceManager!!.timezone)
        // create quiz data array
        quizQuestions.forEach {
            // The records are built in the same flat order as quizQuestions, so getIndexFromTab
            // can address them. Each starts with status "1" and no answer.
            val quizModel = ExamAnswerPost()
            quizModel.c_question_type_id = it.c_question_type
            quizModel.c_question_bank_id = it.c_question_bank_id
            quizModel.c_status  = "1"
            quizModel.c_start_time = startTime
            quizAnswerArray.add(quizModel)
        }
        // Must run after the tabs exist, because it reads the title of tab 0.
        setUpQuestionFragForSelectedTab(0)
    }

    /**
     * Rebuilds the drawer's numbered strip for one section and shows that section's first
     * question. Each row is inflated from question_number_layout: child 0 is the arrow marker and
     * child 1 is the number text, which changeQuestionStatusColor also relies on.
     */
    private fun setUpQuestionFragForSelectedTab(selectedTabPosition: Int) {
        // Clears the previous section's buttons first. Otherwise the child indices would no longer
        // match question positions.
        questionLayout.removeAllViews()
        currentSection = examSections!![selectedTabPosition]
        // Buttons are numbered from 1, while the listener receives the 0-based index. The third
        // question reads "3" and reports index 2.
        currentSection.c_questions!!.forEachIndexed { index, _ ->
            val view: LinearLayout = LayoutInflater.from(this).inflate(R.layout.question_number_layout, null) as LinearLayout
            val questionButton = view.getChildAt(1) as TextView
            questionButton.text = (index + 1).toString()
            questionLayout.addView(view)
            questionButton.setOnClickListener(QuestionNumberClickListener(index, this@ExamEntryActivity, currentSection))
        }
        // A section with no questions would fail here, because position 0 is required.
        val examQuestion = currentSection.c_questions?.get(0)!!
        val size = currentSection.c_questions?.size!!
        val answerId = examQuestion.answerId
        // The tab title is passed to the fragment together with the section position and question
        // count.
        val tab: TabLayout.Tab = questionsTabLayout.getTabAt(selectedTabPosition)!!
        val tabName = tab.text
        val takeExamFragment = TakeExamFragment.newInstance(examQuestion, false, 1,size,  answerId,selectedTabPosition, tabName.toString())
        replaceFragment(takeExamFragment, 0)
    }

    /**
     * Shows the section hint, with an empty hint as "", and a marks line such as "(5x2=10)" for 5
     * questions to attend at 2 marks each, totalling 10. It then highlights the tab's custom text
     * view.
     */
    private fun setSelectedTab(tab: Tab?) {
        if (examSections != null) {
            if (examSections?.size!! > 0) {
                val examSection = examSections!![tab!!.position]
                // TextUtils.isEmpty treats null and "" alike, so both display as blank.
                val assesmentHintString: String = if (!TextUtils.isEmpty(examSection.c_section_hint)) {
                    examSection.c_section_hint!!
                } else {
                    ""
                }
                val marksString = String.format(Locale.getDefault(), "(%sx%s=%s)", examSection.c_mandatory_question_to_attend, examSection.c_individual_question_max_mark, examSection.c_total_mark)
                tvChoice.text = assesmentHintString
                tvMarks.text = marksString
            }

        }
        // Tabs without the custom view, or a null tab, are skipped by the safe calls.
        val tv = tab?.customView?.findViewById<TextView>(R.id.tabTextView)
        tv?.background = ContextCompat.getDrawable(this,R.drawable.rounded_corner_button_primary)
        tv?.setTextColor(ContextCompat.getColor(this,R.color.white))
    }

    //To reset tabs when swiping to another tab
    private fun resetTab(tab: Tab?) {
        // Restores the unselected look: a white background with the platform tab text colour.
        val tv: TextView? = tab?.customView?.findViewById(R.id.tabTextView)
        tv?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        tv?.setTextColor(ContextCompat.getColor(this, android.R.color.tab_indicator_text))
    }

    //showing message
    private fun showMessage(msg: String?) {
        Toast.makeText(this@ExamEntryActivity, msg, Toast.LENGTH_SHORT).show()
    }

    // when clicking the question number button we are updating fragment
    override fun setTheFragment(position: Int) {
        // Opens the question at a section-local position within the current section. The question
        // number shown is position + 1, and the stored answerId is passed so the fragment receives
        // the earlier answer.
        val questions = currentSection.c_questions
        val selectedTabPosition = questionsTabLayout.selectedTabPosition
        val examQuestion = questions?.get(position)!!
        val questionNumber = position + 1
        val size = questions.size
        val answerId = questions[position].answerId
        val tab: TabLayout.Tab = questionsTabLayout.getTabAt(selectedTabPosition)!!
        val tabName = tab.text
        val takeExamFragment = TakeExamFragment.newInstance(examQuestion, false, questionNumber,size, answerId, selectedTabPosition, tabName.toString())
        replaceFragment(takeExamFragment, position)
    }

    /**
     * True when another tab follows the given one. With 3 tabs, positions 0 and 1 give true and
     * position 2 gives false, and no tabs gives false.
     */
    override fun isNextTab(position: Int): Boolean {
        return if (questionsTabLayout.tabCount > 0) {
            position != questionsTabLayout.tabCount - 1
        } else false
    }

    /**
     * Expects a move forward by one tab: it unstyles position - 1 and styles the new one. At
     * position 0, getTabAt(-1) returns null and resetTab does nothing.
     */
    override fun setTabPosition(position: Int) {
        resetTab(questionsTabLayout.getTabAt(position-1))
        questionsViewPager.currentItem = position
        setSelectedTab(questionsTabLayout.getTabAt(position))
    }

    /**
     * Positions are 0-based, so a 5-question section ends at position 4.
     */
    override fun isLastQuestionInSection(position: Int): Boolean {
        return position == currentSection.c_questions!!.size - 1
    }

    /**
     * Jumps to the tapped question and then toggles the drawer, which closes it when it is open.
     */
    override fun onAnswerClicked(position: Int) {
        setTheFragment(position)

        // dismissing navigation drawer
        openNavigationDrawer(drawerLayout)
    }

    //to replace fragment
    private fun replaceFragment(fragment: Fragment, position: Int) {
        // Runs before the swap so the arrow and colours already match the requested question. The
        // strip must already hold one row per question of currentSection.
        changeQuestionStatusColor(position)
        // The first question is added into the empty container. Later ones pop any back-stack
        // entry and then replace the container's content.
        if (lastAddedFragment == null) {
            supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
        } else {
            supportFragmentManager.popBackStackImmediate()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.content, fragment).commit()
        }
        // Remembered only so that later calls take the replace path.
        lastAddedFragment = fragment
    }

    // Changing color of question status when single button clicked
    private fun changeQuestionStatusColor(position: Int) {
        // Walks every row of the current section rather than only the changed one. The arrow moves
        // to position, the strip scrolls to that row, and every number is recoloured from its
        // question's status.
        val size = currentSection.c_questions?.size!!
        var i = 0
        while (i < size) {
            val status = currentSection.c_questions!![i].status
            // Assumes the strip rows are in the same order as c_questions.
            val view = questionLayout.getChildAt(i) as LinearLayout
            val leftArrowBtn = view.getChildAt(0)
            val questionButton = view.getChildAt(1) as TextView
            if (i == position) {
                leftArrowBtn.visibility = View.VISIBLE
                scrollView.smoothScrollTo(0, view.top)
            } else {
                leftArrowBtn.visibility = View.INVISIBLE
            }
            // for attended question
            if (status == ExamStates.Attended) {
                // Statuses: attended uses the primary colour with white text, answer-later uses
                // the accent colour with white text, and not attended is grey with black text. Any
                // other status leaves the button as it was.
                questionButton.background = resources.getDrawable(R.drawable.rounded_background_primary_color)
                questionButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else if (status == ExamStates.AnswerLater) {
                questionButton.background = resources.getDrawable(R.drawable.rounded_background_color_accent)
                questionButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else if (status == ExamStates.NotAttended) {
                questionButton.background = resources.getDrawable(R.drawable.rounded_background_gray)
                questionButton.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            i++
        }
    }

    //for opening and closing navigation drawer
    private fun openNavigationDrawer(drawerLayout: DrawerLayout) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            drawerLayout.openDrawer(Gravity.START)
        }
    }


    /**
     * Back never finishes the activity directly, because super is not called. It closes an open
     * drawer and, when nothing is loading, opens the submit dialog.
     */
    public override fun onBackPressed() {
        // close navigation Drawer while back pressed on the navigation drawer is open
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        }
        // take to submit screen when nothing is loading
        if (mProgressBar.visibility == View.GONE) {
            // While the progress bar is visible, back does nothing beyond closing the drawer.
            takeToSubmitScreen()
        }
    }


    /**
     * Disposing of the composite cancels every subscription made in bindViewModel, including an
     * unfinished question load.
     */
    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    /**
     * Shows a non-cancelable summary dialog counted from progressMap, with submit and
     * return-to-exam actions. For example, arrays [1,0,2] and [1,1] give 3 attended, 1 not
     * attended and 1 answer later.
     */
    private fun takeToSubmitScreen(onlyForAutoSubmit: Boolean = false) {
        val inflater = LayoutInflater.from(this@ExamEntryActivity)
        val examSubmitView: View = inflater.inflate(R.layout.activity_submit_exam, null)
        val builder = AlertDialog.Builder(this@ExamEntryActivity, R.style.AlertDialogCustom)
        builder.setView(examSubmitView)
        // Not cancelable, so only the dialog's own buttons close it.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
        val switch1 = examSubmitView.findViewById<Switch>(R.id.switch1)

        val submit = examSubmitView.findViewById<Button>(R.id.submit)
        val returnToExam = examSubmitView.findViewById<TextView>(R.id.return_to_exam)
        val attendedTv = examSubmitView.findViewById<TextView>(R.id.attended)
        val notAttendedTv = examSubmitView.findViewById<TextView>(R.id.not_attended)
        val answerLaterTv = examSubmitView.findViewById<TextView>(R.id.answer_later)

        var attendedInt = 0
        var answerLaterInt = 0
        var notAttendedInt = 0

        // An empty map leaves all three counts at zero.
        if (progressMap.size > 0) {
            progressMap.values.forEach { strings: Array<Int> ->
                strings.forEach { s: Int ->
                    when (s) {
                        1 -> {
                            attendedInt++
                        }
                        2 -> {
                            answerLaterInt++
                        }
                        else -> notAttendedInt++
                    }
                }
            }
        }

        attendedTv.text = attendedInt.toString()
        notAttendedTv.text = notAttendedInt.toString()
        answerLaterTv.text = answerLaterInt.toString()

        // The submit listener receives the switch and the dialog.
        submit.setOnClickListener(
                SubmitExamClickListener(this, switch1, alertDialog)
        )

        // When time runs out the return button is hidden, so the only way out of the dialog is
        // submitting.
        if (onlyForAutoSubmit) {  //for time period is over
            returnToExam.visibility = View.GONE
        }
        returnToExam.setOnClickListener(ReturnToExamClickListener(alertDialog))
    }

    /**
     * Each call inflates a new full-screen, non-cancelable dialog and reassigns questionDialog.
     * The only way out is the close icon.
     */
    private fun showQuestionPaper(showDrawer: Boolean) {
        val questionPaperView = LayoutInflater.from(this@ExamEntryActivity).inflate(R.layout.activity_question_paper, null)
        questionDialog = Dialog(this@ExamEntryActivity)
        questionDialog.setContentView(questionPaperView)
        // Not cancelable, so back and outside touches do not dismiss it.
        questionDialog.setCancelable(false)
        questionDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        questionDialog.show()
        val questionPaperCodeTv = questionPaperView.findViewById<TextView>(R.id.question_paper_code)
        val totalMarkTv = questionPaperView.findViewById<TextView>(R.id.total_mark)
        val navExamName = questionPaperView.findViewById<TextView>(R.id.nav_exam_name)
        val tvInstitutionName = questionPaperView.findViewById<TextView>(R.id.tv_institution_name)
        val ivInstitutionLogo = questionPaperView.findViewById<ImageView>(R.id.iv_institution_logo)
        val ivClose = questionPaperView.findViewById<ImageView>(R.id.iv_close)
        val rvQuestionPaper = questionPaperView.findViewById<RecyclerView>(R.id.rv_question_paper)
        val instruction = questionPaperView.findViewById<TextView>(R.id.instruction)
        val examQuestionAdapter = ExamQuestionAdapter(this)
        rvQuestionPaper.layoutManager = LinearLayoutManager(this)
        rvQuestionPaper.setHasFixedSize(false)
        rvQuestionPaper.adapter = examQuestionAdapter
        questionPaperCodeTv.text = "Q.P.Code : ${examIDModel.c_question_paper_code}"
        totalMarkTv.text = "[ Total Marks : ${examIDModel.c_max_marks} ]"
        navExamName.text = String.format(Locale.getDefault(), "%s %s", examIDModel.c_semester_id, examIDModel.c_course_id)
        tvInstitutionName.text = examIDModel.c_institution_id
        Picasso.with(this).load(examIDModel.c_institution_logo).into(ivInstitutionLogo)
        // Copies the instructions from the activity's own view, so it shows whatever setUpSections
        // set there, or the layout text before that.
        instruction.text = this.instruction.text
        // With no sections loaded, the list stays empty while the header is still filled.
        if (examSections != null) {
            if (examSections?.size!! > 0) {
                examQuestionAdapter.setQuestionList(examSections!!)
            }
        }
        ivClose.setOnClickListener {

            questionDialog.dismiss()
            // Only the first, automatic display opens the drawer on close.
            if (showDrawer) {
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START)
                }
            }

        }
    }

    /**
     * Records an answer for a section-local position. The position is turned into a flat index to
     * update the answer record, and the question in the current section is marked Attended. The
     * strip and the section page's adapter then show the new status.
     */
    override fun onSave(pos: Int, answerId: String?, scoreValues: String?, endTime: String) {
        // Example: with 3 questions in section 0, saving position 1 while tab 1 is selected
        // updates record 4.
        val index = getIndexFromTab(pos)
        val quizModel = quizAnswerArray[index]
        quizModel.c_answer = answerId
        quizModel.c_end_time = endTime
        quizModel.c_status = "1"
        quizModel.c_score_value = scoreValues
        // A null answer is stored on the question as "", while the answer record keeps the null.
        currentSection.c_questions!![pos].answerId = answerId ?: ""
        currentSection.c_questions!![pos].status = ExamStates.Attended
        // Recolouring uses pos as the marked row, so the saved question also gets the arrow.
        changeQuestionStatusColor(pos)

        //Set status for every question in current section
        fragments[questionsTabLayout.selectedTabPosition].adapter.OnQuestionStatusChanged(pos, ExamStates.Attended)

    }

    /**
     * Same flow as onSave, except that the question and the section page are marked AnswerLater.
     * The answer record still gets status "1".
     */
    override fun onAnswerLater(pos: Int, answerId: String?, scoreValues: String?, endTime: String) {
        val index = getIndexFromTab(pos)
        val quizModel = quizAnswerArray[index]
        quizModel.c_answer = answerId
        quizModel.c_end_time = endTime
        quizModel.c_status = "1"
        quizModel.c_score_value = scoreValues
        currentSection.c_questions!![pos].answerId = answerId ?: ""
        currentSection.c_questions!![pos].status = ExamStates.AnswerLater
        changeQuestionStatusColor(pos)

        //Set status for every question in current section
        fragments[questionsTabLayout.selectedTabPosition].adapter.OnQuestionStatusChanged(pos, ExamStates.AnswerLater)
    }

    /**
     * Selecting an answer changes no activity state. Answers are recorded only through onSave and
     * onAnswerLater.
     */
    override fun onSelectAnswer(pos: Int, answerId: String?, scoreValues: String?) {
    }

    /**
     * A fragment's submit request opens the same dialog as the submit button and back, with the
     * return option kept.
     */
    override fun onSubmit() {
        takeToSubmitScreen()
    }


    // Shows a message dialog with an OK button
    private fun showPop(message: String, cancelable: Boolean = true) {
        // The title is the application's label. With cancelable false the dialog closes only
        // through its OK button.
        val submitBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        submitBuilder.setTitle(applicationInfo.loadLabel(packageManager).toString())
        submitBuilder.setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok,
                        DismissPopupListener)

        submitBuilder.show()
    }

    // Counts down the exam time and shows it in the timer
    inner class SimpleCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Splits the remaining time into hours, leftover minutes and leftover seconds without zero
         * padding. For example, 3,725,000 ms becomes "1:2:5 ".
         */
        override fun onTick(millisUntilFinished: Long) {
            val hms = String.format(Locale.getDefault(), "%d:%d:%d ", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            timer.text = hms
            // The warning needs an exact text match, so it appears on a tick formatted as 0 hours,
            // 10 minutes and 0 seconds. It is not cancelable.
            if (hms == "0:10:0 ") {
                showPop("You are left less than 10 minutes for your exam to get finished", false)
            }
        }

        /**
         * Shows "0:0:0 " and opens the submit dialog without the return option.
         */
        override fun onFinish() {
            timer.text = "" + String.format("%d:%d:%d ", 0, 0, 0)

            // Automatically take to the submit screen
            takeToSubmitScreen(true)
        }

    }

    /**
     * Serves the prepared section pages in list order. Titles come from the parallel name list, so
     * both lists must have the same length and order.
     */
    class SectionPagerAdapter(fm: FragmentManager, val context: Context, private var mFragmentList: ArrayList<QuestionViewpagerFragment>, private var mFragNameList: ArrayList<String>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragNameList[position]
        }

        /**
         * Inflates custom_tab_exam, labels its tabTextView with the section name and returns that
         * text view for use as the tab's custom view.
         */
        fun getSingleTabView(position: Int): TextView {
            val view = LayoutInflater.from(context).inflate(R.layout.custom_tab_exam, null)
            // TableLayout params set to MATCH_PARENT in both directions are applied to the
            // inflated root before the text view is returned.
            view.layoutParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.setPadding(0, 0, 0, 0)
            val textView: TextView = view.findViewById(R.id.tabTextView)
            textView.text = mFragNameList[position]
            return textView
        }

    }

    /**
     * On connect the service instance is taken from its local binder. A disconnect clears only
     * isBound and keeps the reference.
     */
    private val myConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as ExamTimeService.MyLocalBinder
            myService = binder.getService()
            isBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            isBound = false
        }
    }

    /**
     * Tears down in order: subscriptions, the service binding, the shared companion state and
     * TakeExamFragment.totalQuestions, the countdown, an open paper dialog, and finally the timing
     * service if it is still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindViewModel()
        if (isBound) {
            unbindService(myConnection)
        }
        // These companion collections outlive the activity, so they are emptied here. A later exam
        // would otherwise count earlier sections and questions.
        drawViewStates.clear()
        progressMap.clear()
        TakeExamFragment.totalQuestions = null
        simpleCountDownTimer?.cancel()
        // The isInitialized check avoids reading the lateinit dialog when the paper was never
        // shown.
        if (::questionDialog.isInitialized && questionDialog.isShowing) {
            questionDialog.dismiss()
        }
        if (myService != null && myService!!.isServiceRunning(ExamTimeService::class.java)) {
            myService!!.stopSelf()
        }
    }

    /**
     * A single non-cancelable "Processing..." dialog is created on first use and shown again on
     * later calls.
     */
    fun showDialog() {
        if(dialog==null){
            dialog = ProgressDialog(this)
            dialog!!.setCancelable(false)
            dialog!!.setMessage("Processing...")
        }
       dialog!!.let {
           it.show()
       }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    fun hideDialog() {
        dialog?.let { dl ->
            if (dl.isShowing) {
                dl.dismiss()
            }
        }

    }

    /**
     * Turns a position in the selected section into a flat index by adding the question counts of
     * all earlier sections. With sections of 3 and 4 questions, tab 1 and position 2 give 3 + 2 =
     * 5.
     */
    private fun getIndexFromTab(pos: Int): Int {
        var index = 0
        var pointer = 0
        // Stops at the selected tab, so the sizes of later sections never matter.
        for (list in examSections!!) {
            if (pointer < questionsTabLayout.selectedTabPosition) {
                for (q in list.c_questions!!) {
                    index++
                }
                pointer++
            } else break
        }
        return index + pos
    }

   /**
    * Registered in onStart and unregistered in onStop for the "ExamTimeBoundService" action.
    */
   private val mMessageReceiver = ExamTimeReceiver()

}
