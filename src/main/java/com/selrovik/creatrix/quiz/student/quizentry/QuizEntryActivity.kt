/*
 * Runs a student's attempt at one quiz: it loads the questions, shows each one as a swipeable page
 * with a numbered tab, runs the chosen kind of timer, records answers and posts them to the
 * server. Progress is kept in a QuizOfflineStates record whose lists are indexed by question
 * position. It is written back through the view model on each answer and, while revisiting is
 * allowed, on each timer tick, so a reopened quiz can resume its answers and remaining time.
 * Control runs from initView to bindViewModel, then to setUpQuestion once the questions arrive.
 * Clicks, page changes and timers read the per-question arrays that setUpQuestion fills.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.quiz.data.model.AnswerOffline
import com.selrovik.creatrix.quiz.data.model.QuestionOfflineStates
import com.selrovik.creatrix.quiz.data.model.Quiz2IDModel
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPost
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates
import com.selrovik.creatrix.quiz.data.model.QuizQuestion
import com.selrovik.creatrix.quiz.data.model.QuizQuestionPost
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import com.selrovik.creatrix.quiz.data.source.remote.RemoteQuizRepository
import com.selrovik.creatrix.support.apputility.AppLog
import com.selrovik.creatrix.support.apputility.DateManager
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Question fragments call back through ViewPagerToActivityInteraction. The activity drives the
 * current fragment through ActivityToViewPagerInteraction by casting adapter items to it.
 */
class QuizEntryActivity : BaseActivity(), View.OnClickListener, ViewPagerToActivityInteraction {
    private lateinit var mViewPager: ViewPager
    private lateinit var mTabLayout: TabLayout
    private lateinit var mSubscription: CompositeDisposable
    private lateinit var mViewModel: QuizEntryViewModel
    private lateinit var errorLayout: LinearLayout
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mRelativeLayout: RelativeLayout
    private lateinit var id: String
    private lateinit var maxMarks: String
    private lateinit var title: TextView
    private lateinit var assessmentId: String
    private lateinit var startTime: String
    /**
     * Stays null until the quiz is submitted or stopped. After that, every answer gets this same
     * end stamp.
     */
    private var endTime: String? = null

    private lateinit var pageChangeListener: PageChangeListener
    /**
     * Holds the loaded questions in page order. For individual timers, c_question_duration is
     * rewritten with the seconds left, so the array is also the live timer store.
     */
    private lateinit var quizQuestions: Array<QuizQuestion>
    /**
     * One server answer entry per question, in page order. It is rebuilt fresh each time the
     * screen is set up, and onSelectAnswer fills it by position.
     */
    private lateinit var quizAnswerArray: RealmList<QuizAnswerPost>
    private lateinit var quiz2IDModel: Quiz2IDModel
    private var quizOfflineStates: QuizOfflineStates? = null
    /**
     * These three lists are the same objects held by quizOfflineStates, so changing them here
     * changes the record that saveToRealm persists.
     */
    private lateinit var offlineQuestionState: RealmList<Int>
    private lateinit var answerOffline: RealmList<AnswerOffline>
    private lateinit var nextButtonEnabled: RealmList<Boolean>
    private lateinit var quizEntryViewPagerAdapter: QuizEntryViewPagerAdapter
    private var preferenceManager: PreferenceManager? = null

    var count = 0
    private var simpleCountDownTimer: SimpleCountDownTimer? = null
    /**
     * Milliseconds left on the whole-quiz timer as of the last tick. restartQuizTimer uses this
     * value to rebuild the timer after onStop cancelled it.
     */
    private var quizMillisLeft = 0L
    private var simpleQuestionTimer: SimpleCountDownTimerForQuestion? = null
    /**
     * True only for the "individual question timer" type. It gates the pausing and resuming of
     * per-question timers on tab changes.
     */
    private var questionTimer: Boolean = false

    private lateinit var quizDurationTv: TextView
    private lateinit var nextButton: FloatingActionButton
    private lateinit var submitButton: FloatingActionButton

    /**
     * Marks questions whose time-out dialog has already been shown, so each question shows it at
     * most once.
     */
    private lateinit var individualTimeUpArray: BooleanArray
    /**
     * True where a question has no time left, either loaded with "0" or finished on screen. When
     * every entry is true, the whole quiz counts as timed out.
     */
    private var timerRunOutArray: BooleanArray? = null

    private var canRevisit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_entry)
        initView()
    }

    private fun setQuestionsCompleted() {
        offlineQuestionState.forEach {
            if (it == QuestionOfflineStates.STATE_SUBMITTED) {
            }
        }
    }

    /**
     * Called when a tab is left. The cancelled timer is not kept; the remaining seconds were
     * already written into the question on each tick.
     */
    fun onPauseQuestionTimer() {
        if (questionTimer)
            simpleQuestionTimer?.cancel()
    }

    /**
     * Starts a fresh per-question timer from the seconds stored for that question. For example, a
     * stored "90" becomes a 90000 ms countdown. Each tab visit therefore continues from where the
     * last one stopped.
     */
    fun onResumeQuestionTimer(selectedTabPosition: Int) {
        if (questionTimer) {
            // A question with "0" seconds has run out, so no timer is started for it.
            if (quizQuestions[selectedTabPosition].c_question_duration != "0") {
                simpleQuestionTimer = SimpleCountDownTimerForQuestion(
                    quizQuestions[selectedTabPosition].c_question_duration!!.toLong(),
                    1000
                )
                simpleQuestionTimer?.start()
            }

        }
    }

    /**
     * Reads the launch extras, binds the views, wires the click handlers and builds the view
     * model, then starts loading through bindViewModel.
     */
    private fun initView() {
        preferenceManager = PreferenceManager(this)
        // A missing extra gives the string "null" here, because toString is called on a nullable
        // value.
        id = intent.extras?.get("quizId").toString()
        assessmentId = intent.extras?.get("assessmentId").toString()
        maxMarks = intent.extras?.get("maxMarks").toString()
        // The quiz settings (name, timer type, duration, attempts) arrive as JSON text. They are
        // parsed with a TypeToken type into Quiz2IDModel.
        val quiz2IDModelString = intent.getStringExtra("quiz2IdModel")
        val quiz2IDType = Quiz2IDModelTypeToken().type
        quiz2IDModel = Gson().fromJson(quiz2IDModelString, quiz2IDType)
        canRevisit = true


        title = findViewById(R.id.title)
        title.text = quiz2IDModel.name

        findViewById<ImageView>(R.id.back_icon).setOnClickListener { onBackPressed() }


        mViewPager = findViewById(R.id.view_pager)
        mTabLayout = findViewById(R.id.tab_layout)
        errorLayout = findViewById(R.id.noData)
        mProgressBar = findViewById(R.id.progress_bar)
        mRelativeLayout = findViewById(R.id.relative_layout)
        quizDurationTv = findViewById(R.id.quiz_duration_tv)

        nextButton = findViewById(R.id.dynamic_button)
        nextButton.setOnClickListener(this)

        submitButton = findViewById(R.id.submit)
        submitButton.setOnClickListener(this)


        // The view model is built directly on the shared repository singletons, with the remote
        // repository as its source.
        mViewModel = QuizEntryViewModel(
            QuizDataRepository.getInstance(
                RemoteQuizRepository.getInstance(
                    this
                )
            )
        )

        bindViewModel()
    }

    /**
     * Restyles one tab's number view from the adapter with the given background and text colour.
     */
    private fun setTabBackground(newPosition: Int, drawable: Int, color: Int) {
        val currentTabview = quizEntryViewPagerAdapter.getSingleTabView(newPosition)
        currentTabview.background = resources.getDrawable(drawable, null)
        currentTabview.setTextColor(resources.getColor(color))
        // The custom view is cleared and then set again, so the tab takes the restyled view.
        mTabLayout.getTabAt(newPosition)!!.customView = null
        mTabLayout.getTabAt(newPosition)!!.customView = currentTabview
    }

    /**
     * All subscriptions go into mSubscription, so unbindViewModel can dispose them together in
     * onDestroy. UI updates are observed on the main thread.
     */
    private fun bindViewModel() {
        mSubscription = CompositeDisposable()

        mSubscription.add(mViewModel.loadingIndicatorVisibility
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mProgressBar.visibility = if (it) View.VISIBLE else View.GONE }, {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))

        mSubscription.add(mViewModel.hideLayout
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mRelativeLayout.visibility = if (it) View.GONE else View.VISIBLE }, {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))


        mSubscription.add(mViewModel.emptyDataVisibility
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ errorLayout.visibility = if (it) View.VISIBLE else View.GONE },
                {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }))

        // Questions load on the io scheduler. setUpQuestion runs on the main thread because it
        // builds fragments and views. A load error only shows a toast, and the pager then stays
        // empty.
        mSubscription.add(mViewModel.getQuizQuestions(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setUpQuestion(it.quizquestion!!)
            }, {
                it.printStackTrace()
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))
    }

    /**
     * Builds the whole quiz screen from the loaded questions. It restores or creates the offline
     * state, starts the timer for the quiz's timer type and creates one fragment and tab per
     * question. It then stamps start times, saves, and begins the first question's timer.
     */
    private fun setUpQuestion(quizQuestions: Array<QuizQuestion>) {
        this.quizQuestions = quizQuestions
        // Both arrays are sized to the question count here, before any timer can index them.
        timerRunOutArray = BooleanArray(quizQuestions.size) { false }
        individualTimeUpArray = BooleanArray(quizQuestions.size) { false }

        // The content is hidden and the progress bar shown while the pages are built. Both are
        // reversed once the tabs are styled.
        mViewModel.mHideLayoutSubject.onNext(true)
        mViewModel.mLoadingSubject.onNext(true)

        val listFragments = ArrayList<QuestionListFragment>()
        val listTitles = ArrayList<String>()

        // A saved record for this quiz id means the attempt is being resumed. Null means a first
        // visit.
        quizOfflineStates = mViewModel.getQuizOfflineStates(id)
        // A timer type matching none of the three strings starts no timer and leaves questionTimer
        // false.
        when (quiz2IDModel.c_timer_type) {
            "full quiz timer" -> {
                questionTimer = false
                simpleCountDownTimer =
                    if (canRevisit) if (quizOfflineStates?.quizTimer == null || quizOfflineStates!!.quizTimer!!.isEmpty()) {
                        SimpleCountDownTimer(
                            quiz2IDModel.c_duration!!.toLong() * 1000,
                            1000
                        )
                    } else {
                        SimpleCountDownTimer(
                            quizOfflineStates!!.quizTimer!!.toLong() * 1000,
                            1000
                        )
                    } else {
                        SimpleCountDownTimer(
                            quiz2IDModel.c_duration!!.toLong() * 1000 * 10,
                            1000
                        )
                    }
                simpleCountDownTimer!!.start()
            }
            "infinity timer" -> {
                questionTimer = false
            }
            "individual question timer" -> {
                questionTimer = true
            }
        }
        // On a first visit, each list in the new record gets exactly one default entry per
        // question. This keeps every later index by tab position in range.
        if (quizOfflineStates == null) {
            quizOfflineStates = QuizOfflineStates()
            quizOfflineStates?.answerOffline = RealmList()
            quizOfflineStates?.questionOfflineStates = RealmList()
            quizOfflineStates?.nextButtonEnabled = RealmList()
            quizOfflineStates?.quizAnswerPostOffline = RealmList()
            quizOfflineStates?.quizTimer = quiz2IDModel.c_duration
            quizOfflineStates?.singleQuestionTimer = RealmList()
            quizOfflineStates?.alreadyVisited = true
            quizOfflineStates?.quizId = id
            quizOfflineStates?.assessmentId = assessmentId
            quizQuestions.forEach {
                quizOfflineStates?.answerOffline!!.add(AnswerOffline())
                quizOfflineStates?.questionOfflineStates!!.add(QuestionOfflineStates.STATE_NOT_ATTENDED)
                quizOfflineStates?.nextButtonEnabled!!.add(false)
                quizOfflineStates?.quizAnswerPostOffline!!.add(QuizAnswerPostOffline())
                quizOfflineStates?.singleQuestionTimer!!.add(it.c_question_duration)
            }
        }

        // When revisiting is not allowed, the record is flagged sendToServer.
        if (!canRevisit) {
            quizOfflineStates?.sendToServer = true
        }

        offlineQuestionState = quizOfflineStates?.questionOfflineStates!!
        answerOffline = quizOfflineStates?.answerOffline!!
        nextButtonEnabled = quizOfflineStates?.nextButtonEnabled!!

        // Builds one page per question. Previously saved answer ids and score values are handed to
        // each fragment, so a resumed quiz shows earlier choices.
        quizQuestions.forEachIndexed { index, it ->
            val ids = quizOfflineStates?.answerOffline?.get(index)?.answerIds
            val scoreValues = quizOfflineStates?.answerOffline?.get(index)?.scoreValues
            if (canRevisit)
                // Resumed per-question remaining seconds replace the durations that came from the
                // server.
                it.c_question_duration = quizOfflineStates?.singleQuestionTimer!![index]
            // A question with no time left is already counted as run out. This way the
            // all-questions check in the question timer includes it.
            timerRunOutArray!![index] = it.c_question_duration == "0"

            // Only the first page gets true for the fourth argument. The other arguments are
            // identical for every page.
            if (index == 0)
                listFragments.add(
                    QuestionListFragment.newInstance(
                        it,
                        questionTimer,
                        index + 1,
                        true,
                        quizQuestions.size,
                        ids,
                        scoreValues,
                        canRevisit,
                        quizOfflineStates?.singleQuestionTimer
                    )
                )
            else
                listFragments.add(
                    QuestionListFragment.newInstance(
                        it,
                        questionTimer,
                        index + 1,
                        false,
                        quizQuestions.size,
                        ids,
                        scoreValues,
                        canRevisit,
                        quizOfflineStates?.singleQuestionTimer
                    )
                )
            listTitles.add((index + 1).toString())
        }

        // Page titles are the 1-based question numbers, so tab i shows i + 1.
        quizEntryViewPagerAdapter = QuizEntryViewPagerAdapter(supportFragmentManager, this@QuizEntryActivity, listFragments, listTitles)

        // Keeping all other pages off-screen but alive lets each question's fragment keep its
        // state while the student moves between tabs.
        mViewPager.offscreenPageLimit = quizQuestions.size - 1
        mViewPager.adapter = quizEntryViewPagerAdapter
        pageChangeListener = PageChangeListener()
        mViewPager.addOnPageChangeListener(pageChangeListener)

        mTabLayout.setupWithViewPager(mViewPager)

        // Colours each tab from its saved state. Submitted questions use the answered style;
        // not-attended and skipped questions both use the unanswered style.
        val tabCount = mTabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = mTabLayout.getTabAt(i)!!
            val currentTabview = quizEntryViewPagerAdapter.getSingleTabView(i)
            tab.customView = null
            val questionStatus = quizOfflineStates!!.questionOfflineStates!![i]
            if (questionStatus == QuestionOfflineStates.STATE_NOT_ATTENDED) {
                currentTabview.background =
                    resources.getDrawable(R.drawable.rounded_background_quiz_unanswered, null)
                currentTabview.setTextColor(resources.getColor(R.color.black))
            } else if (questionStatus == QuestionOfflineStates.STATE_SKIPPED) {
                currentTabview.background =
                    resources.getDrawable(R.drawable.rounded_background_quiz_unanswered, null)
                currentTabview.setTextColor(resources.getColor(R.color.black))
            } else if (questionStatus == QuestionOfflineStates.STATE_SUBMITTED) {
                currentTabview.background =
                    resources.getDrawable(R.drawable.rounded_background_quiz_answered, null)
                currentTabview.setTextColor(resources.getColor(R.color.white))
            }
            tab.customView = currentTabview
        }

        // The layout is shown again and loading is cleared once all tabs exist.
        mViewModel.mHideLayoutSubject.onNext(false)
        mViewModel.mLoadingSubject.onNext(false)


        // An empty attempt count is normalised to "0".
        if (quiz2IDModel.c_no_of_attempts == "")
            quiz2IDModel.c_no_of_attempts = "0"

        setQuestionsCompleted()

        // Every answer entry starts with status "1" and the same start time, converted to server
        // format with the stored timezone.
        quizAnswerArray = RealmList()
        startTime = DateManager.localDateToServerDateFormat(
            DateManager.getUIDate(Date()),
            preferenceManager!!.timezone
        )
        quizQuestions.forEach {
            val quizAnswerPost = QuizAnswerPost()
            quizAnswerPost.c_question_type_id = it.c_question_type
            quizAnswerPost.c_question_bank_id = it.c_question_bank_id
            quizAnswerPost.c_status = "1"
            quizAnswerPost.c_start_time = startTime
            quizAnswerArray.add(quizAnswerPost)
        }

        // Saves the new or restored offline record right away, so a first visit is stored even
        // before any answer.
        saveToRealm()

        // With a single question, onPageSelected never fires for it, so the submit button is shown
        // here directly.
        if (quizQuestions.size == 1) {
            showThisButton(submitButton)
        }

        // The question timer follows tab selection: it is paused when a tab is left and resumed
        // for the newly selected tab.
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                onPauseQuestionTimer()
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                onResumeQuestionTimer(tab?.position!!)
            }

        })

        // Tab selection does not fire for the initially selected tab, so its timer is started
        // explicitly.
        onResumeQuestionTimer(mTabLayout.selectedTabPosition)

    }

    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Receives an answer from question fragment pos. It updates the server entry, mirrors the ids
     * and scores into the offline answer, replaces the offline copy of the entry and saves. pos
     * must be a valid question index.
     */
    override fun onSelectAnswer(pos: Int, answerId: String?, scoreValues: String?, endTime: String) {
        Log.d("IDS", answerId.toString())
        quizAnswerArray[pos]!!.c_answer = answerId
        quizAnswerArray[pos]!!.c_end_time = endTime
        quizAnswerArray[pos]!!.c_status = "1"
        quizAnswerArray[pos]!!.c_score_value = scoreValues
        answerOffline[pos]?.answerIds = answerId
        answerOffline[pos]?.scoreValues = scoreValues
        // The offline entry is a new field-by-field copy, not the same object as the server entry.
        quizOfflineStates?.quizAnswerPostOffline!![pos] = getQuizAnswerPostOffline(quizAnswerArray[pos]!!)
        saveToRealm()
        setQuestionsCompleted()

    }

    /**
     * Persists the whole current offline record through the view model. Every caller relies on
     * quizOfflineStates having been set by setUpQuestion.
     */
    private fun saveToRealm() {
        mViewModel.insertQuizOfflineState(
            quizOfflineStates!!
        )

    }

    private fun deleteFromRealm(quizId: String) {
        mViewModel.deleteQuizOfflineState(quizId)

    }

    /**
     * Fragments hand back their per-question timer list here so it is stored in the record and
     * saved.
     */
    override fun onSaveToRealm(singleQuestionTimer: RealmList<String?>) {
        quizOfflineStates?.singleQuestionTimer = singleQuestionTimer
        saveToRealm()
    }

    /**
     * The first interaction with a question enables moving on. The next button press then records
     * the question as submitted rather than skipped.
     */
    override fun onUserInteractedWithQuestion(position: Int) {
        showThisButton(nextButton)
        nextButtonEnabled[position] = true
        offlineQuestionState[mTabLayout.selectedTabPosition] = QuestionOfflineStates.STATE_SUBMITTED
        setTabBackground(position, R.drawable.rounded_background_quiz_answered, R.color.white)
    }

    override fun onAllQuestionTimerRunsOut() {
        showQuizTimedOut()
    }

    /**
     * Shows the time-out dialog only the first time a given question runs out.
     */
    override fun onSingleQuestionTimerRunsOut(position: Int) {
        if (!individualTimeUpArray[position]) {
            individualTimeUpArray[position] = true
            showThisQuestionTimedOut()
        }
    }

    /**
     * Ok moves to the next page when one exists; on the last page it stays put.
     */
    private fun showThisQuestionTimedOut() {
        AlertDialog.Builder(this, R.style.AlertDialogCustom).setTitle(
            applicationInfo.loadLabel(packageManager).toString()
        )
            .setMessage("Time Out!")
            .setPositiveButton("Ok") { dialog, _ ->

                if (mTabLayout.selectedTabPosition + 1 < mTabLayout.tabCount) {
                    mViewPager.currentItem = mTabLayout.selectedTabPosition + 1
                } else {
                    mViewPager.currentItem = mTabLayout.selectedTabPosition
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel", TimedOutCancelListener)
            .show()
    }


    /**
     * Cannot be dismissed without Ok, and Ok always submits the quiz.
     */
    private fun showQuizTimedOut() {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(applicationInfo.loadLabel(packageManager).toString())
            .setMessage("The time for you to complete the test is over")
            .setCancelable(false)
            .setPositiveButton("Ok") { dialog, _ ->
                // submit Quiz to server
                submitQuizToServer()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Copies one answer entry field by field into its offline form.
     */
    private fun getQuizAnswerPostOffline(quizAnswerPost: QuizAnswerPost): QuizAnswerPostOffline {
        return QuizAnswerPostOffline().apply {
            this.c_status = quizAnswerPost.c_status
            this.c_start_time = quizAnswerPost.c_start_time
            this.c_question_bank_id = quizAnswerPost.c_question_bank_id
            this.c_score_value = quizAnswerPost.c_score_value
            this.c_answer = quizAnswerPost.c_answer
            this.c_end_time = quizAnswerPost.c_end_time
            this.c_question_type_id = quizAnswerPost.c_question_type_id
        }
    }

    private fun getRealmListFromArray(answerIds: Array<String>): RealmList<String> {
        val realmList = RealmList<String>()
        answerIds.forEach {
            realmList.add(it)
        }
        return realmList
    }

    /**
     * Exactly one of the two floating buttons is visible at a time. The button is chosen by view
     * id, and other ids change nothing.
     */
    private fun showThisButton(button: FloatingActionButton) {

        when (button.id) {
            R.id.submit -> {
                nextButton.visibility = View.GONE
                submitButton.visibility = View.VISIBLE

            }
            R.id.dynamic_button -> {
                nextButton.visibility = View.VISIBLE
                submitButton.visibility = View.GONE
            }
        }
    }

    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    /**
     * Submit marks the current question as answered, asks its fragment to submit and then asks for
     * confirmation. Next records the current question as submitted or skipped and moves one page
     * on.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.submit -> {
                // submit the current answer and ask to confirm the quiz submission
                offlineQuestionState[mTabLayout.selectedTabPosition] = QuestionOfflineStates.STATE_SUBMITTED
                val currentTabview = getCurrentViewPagerFragment()
                setTabBackground(mTabLayout.selectedTabPosition, R.drawable.rounded_background_quiz_answered, R.color.white)
                currentTabview.onSubmit()
                showConfirmSubmitQuiz(false)
            }
            R.id.dynamic_button -> {
                // nextButtonEnabled becomes true only through onUserInteractedWithQuestion.
                // Without an interaction the question is recorded as skipped.
                if (nextButtonEnabled[mTabLayout.selectedTabPosition] == true) {
                    offlineQuestionState[mTabLayout.selectedTabPosition] = QuestionOfflineStates.STATE_SUBMITTED

                    if (mTabLayout.selectedTabPosition + 1 < mTabLayout.tabCount) {
                        mViewPager.currentItem = mTabLayout.selectedTabPosition + 1
                    } else {
                        mViewPager.currentItem = mTabLayout.selectedTabPosition
                    }
                } else {
                    offlineQuestionState[mTabLayout.selectedTabPosition] = QuestionOfflineStates.STATE_SKIPPED

                    if (mTabLayout.selectedTabPosition + 1 < mTabLayout.tabCount) {
                        mViewPager.currentItem = mTabLayout.selectedTabPosition + 1
                    } else {
                        mViewPager.currentItem = mTabLayout.selectedTabPosition
                    }

                }
            }
        }
    }

    /**
     * The adapter item at the selected tab is cast to the activity-to-fragment interface.
     */
    private fun getCurrentViewPagerFragment(): ActivityToViewPagerInteraction {
        return quizEntryViewPagerAdapter.getItem(mTabLayout.selectedTabPosition) as ActivityToViewPagerInteraction
    }

    /**
     * The quiz timer was cancelled in onStop. It is rebuilt here unless the submission sheet
     * tagged "Dialog" is showing.
     */
    override fun onRestart() {
        super.onRestart()
        if (supportFragmentManager.findFragmentByTag("Dialog") == null) {
            restartQuizTimer()
        }
    }

    /**
     * Only acts when a whole-quiz timer exists and time was left at its last tick, so infinity and
     * per-question quizzes are unaffected.
     */
    private fun restartQuizTimer() {
        if (simpleCountDownTimer != null && quizMillisLeft > 0) {
            simpleCountDownTimer?.cancel()
            simpleCountDownTimer = SimpleCountDownTimer(quizMillisLeft, 1000)
            simpleCountDownTimer!!.start()
        }
    }

    /**
     * The whole-quiz timer is stopped whenever the screen is no longer visible. The per-question
     * timer is only cancelled in onDestroy and on tab changes.
     */
    override fun onStop() {
        super.onStop()
        simpleCountDownTimer?.cancel()
        // When revisiting is not allowed, the end time is stamped once, copied onto every answer
        // and saved to the offline record.
        if (!canRevisit) {
            if (endTime == null) {
                endTime = DateManager.localDateToServerDateFormat(
                    DateManager.getUIDate(Date()),
                    preferenceManager!!.timezone
                )
            }

            for (i in 0 until quizAnswerArray.size) {
                quizAnswerArray[i]?.c_end_time = endTime
            }

            quizOfflineStates?.quizAnswerPostOffline = getQuizOfflinePostList(quizAnswerArray)
            saveToRealm()
        }
    }

    /**
     * With revisiting allowed, the screen just finishes, relying on the state already saved to
     * Realm.
     */
    override fun onBackPressed() {
        if (!canRevisit) {
            AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage("You are trying to close your test without finishing. Are you sure want to close the session? ")
                .setPositiveButton("Yes") { dialog, _ ->
                    showConfirmSubmitQuiz()
                    dialog.dismiss()
                }
                .setNegativeButton("No", StayInQuizListener).show()
        } else {
            AppLog.info("Back", "Invoked 2")
            finish()
        }
    }

    /**
     * Stops the per-question timer and disposes every subscription, including a pending answer
     * post.
     */
    override fun onDestroy() {
        super.onDestroy()
        simpleQuestionTimer?.cancel()
        unbindViewModel()
    }

    /**
     * The parameter sets whether the dialog can be dismissed. The submit button passes false, so
     * Ok is the only way out.
     */
    private fun showConfirmSubmitQuiz(calcelable: Boolean = true) {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setMessage("Submitting answers and finishing your test here.")
            .setCancelable(calcelable)
            .setPositiveButton("Ok") { dialog, _ ->
                // submit Quiz to server
                submitQuizToServer()
                dialog.dismiss()
            }
            .show()
    }


    /**
     * Whole-quiz countdown in milliseconds, ticking once a second. Each tick updates the label and
     * the remaining time, and when revisiting is allowed it saves the remaining seconds.
     */
    inner class SimpleCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            if (canRevisit) {
                // Whole seconds left are saved, so for example 245900 ms is stored as "245". A
                // resume can therefore lose up to one second.
                quizOfflineStates?.quizTimer = (millisUntilFinished / 1000).toString()
                saveToRealm()
            }
            quizMillisLeft = millisUntilFinished
            setTimerValue(millisUntilFinished)
        }

        /**
         * At zero the label shows "0:0 min" and the time-out dialog leads to submission.
         */
        override fun onFinish() {
            quizMillisLeft = 0
            val hms = String.format("%d:%d min", 0, 0)
            quizDurationTv.text = "" + hms
            showQuizTimedOut()
        }
    }

    /**
     * Takes seconds rather than milliseconds and multiplies by 1000. It always acts on the
     * currently selected tab.
     */
    inner class SimpleCountDownTimerForQuestion(secondsInFuture: Long, countDownInterval: Long) :
        CountDownTimer(secondsInFuture * 1000, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            setTimerValue(millisUntilFinished)
            if (canRevisit) {
                // The remaining seconds are written into both the question and the offline list,
                // so a later resume starts from this value.
                quizQuestions[mTabLayout.selectedTabPosition].c_question_duration = (millisUntilFinished / 1000).toString()
                quizOfflineStates?.singleQuestionTimer!![mTabLayout.selectedTabPosition] = quizQuestions[mTabLayout.selectedTabPosition].c_question_duration
                onSaveToRealm(quizOfflineStates?.singleQuestionTimer!!)
            }
        }

        /**
         * Marks the current question as run out. It then either times out the whole quiz, when
         * every question is out, or shows the single-question dialog.
         */
        override fun onFinish() {

            timerRunOutArray!![mTabLayout.selectedTabPosition] = true
            if (timerRunOutArray!!.all { it }) {
                onAllQuestionTimerRunsOut()
            } else {
                onSingleQuestionTimerRunsOut(mTabLayout.selectedTabPosition)
            }
            // Zero is stored so onResumeQuestionTimer will not restart this question.
            quizQuestions[mTabLayout.selectedTabPosition].c_question_duration = "0"
            if (canRevisit) {
                quizOfflineStates?.singleQuestionTimer!![mTabLayout.selectedTabPosition] = quizQuestions[mTabLayout.selectedTabPosition].c_question_duration
                onSaveToRealm(quizOfflineStates?.singleQuestionTimer!!)
            }
            // The page's fragment is told to disable its views once its time is up.
            getCurrentViewPagerFragment().disableViews()
        }

    }


    /**
     * Formats remaining time as minutes and seconds without zero padding. For example, 90500 ms
     * gives 1 minute and 90 - 60 = 30 seconds, "1:30 min", and 65000 ms gives "1:5 min".
     */
    private fun setTimerValue(millisUntilFinished: Long) {
        val hms = String.format(
            "%d:%d min",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        )
        quizDurationTv.text = "" + hms
    }

    /**
     * Stops the quiz timer, shows the blocking bottom sheet, stamps the end time on every answer
     * and posts all answers. The sheet's "Dialog" tag keeps onRestart from restarting the timer
     * meanwhile.
     */
    private fun submitQuizToServer() {
        simpleCountDownTimer?.cancel()
        showBottomSheet()
        endTime = DateManager.localDateToServerDateFormat(
            DateManager.getUIDate(Date()),
            preferenceManager!!.timezone
        )

        for (i in 0 until quizAnswerArray.size) {
            quizAnswerArray[i]?.c_end_time = endTime
        }

        // The question on screen is counted as submitted at the moment of submission.
        offlineQuestionState[mTabLayout.selectedTabPosition] = QuestionOfflineStates.STATE_SUBMITTED
        val quizQuestionsSubmit = QuizQuestionsSubmit()
        val quizQuestionPost = QuizQuestionPost()
        quizQuestionPost.quizanswer = quizAnswerArray.toTypedArray()
        quizQuestionsSubmit.quizquestion = quizQuestionPost

        AppLog.error("REQUEST", quizQuestionsSubmit.toString())

        // On a response, the record's sendToServer flag is cleared and saved, and the screen
        // finishes either way. A failure shows a toast, dismisses the sheet and restarts the quiz
        // timer so the student can try again.
        mSubscription.add(mViewModel.postQuizAnswer(id, assessmentId, quizQuestionsSubmit)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                quizOfflineStates?.sendToServer = false
                saveToRealm()
                // RESULT_OK with the quiz id is returned only when the response message contains
                // "success"; otherwise the message is shown as a toast.
                if (it.message?.contains("success")!!) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("quizId", id))
                } else {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                finish()
            }, {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                (supportFragmentManager.findFragmentByTag("Dialog") as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
                restartQuizTimer()
            }))
    }

    /**
     * Builds a new offline list with one copied entry per answer, in the same order.
     */
    private fun getQuizOfflinePostList(quizAnswerArray: RealmList<QuizAnswerPost>): RealmList<QuizAnswerPostOffline> {
        val list = RealmList<QuizAnswerPostOffline>()
        for (item in quizAnswerArray) {
            val quizAnswerPostOffline = QuizAnswerPostOffline().apply {
                this.c_status = item.c_status
                this.c_start_time = item.c_start_time
                this.c_question_bank_id = item.c_question_bank_id
                this.c_score_value = item.c_score_value
                this.c_answer = item.c_answer
                this.c_end_time = item.c_end_time
                this.c_question_type_id = item.c_question_type_id
            }
            list.add(quizAnswerPostOffline)
        }
        return list
    }

    /**
     * Shown with tag "Dialog", which onRestart and the submit error handler look up. It is not
     * cancelable by default.
     */
    private fun showBottomSheet(showTimeUp: Boolean = false, cancelable: Boolean = false) {
        val coursesBottomSheet = CustomBottomSheetDialogFragment()
        coursesBottomSheet.isCancelable = cancelable
        val bundle = Bundle()
        bundle.putBoolean("ShowTimeUp", showTimeUp)
        coursesBottomSheet.arguments = bundle
        coursesBottomSheet.show(supportFragmentManager, "Dialog")

    }

    /**
     * Inflates the sheet shown while answers are being submitted.
     */
    class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.quiz_submit_sheet, container, false)
        }
    }

    /**
     * Handles leaving one page for another. It settles the previous question's state and tab
     * style, wakes the new page and picks which floating button to show.
     */
    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Index of the page being left. It starts at 0 because the pager opens on the first
         * question.
         */
        var currentPosition = 0
        override fun onPageScrollStateChanged(p0: Int) {

        }

        override fun onPageScrolled(position: Int, p1: Float, p2: Int) {

        }

        /**
         * The new page is resumed before the previous one is handled. A previous question not
         * marked submitted is paused and downgraded to skipped.
         */
        override fun onPageSelected(newPosition: Int) {
            (quizEntryViewPagerAdapter.getItem(newPosition) as ActivityToViewPagerInteraction).onResumeFragment()
            val previousFragment = quizEntryViewPagerAdapter.getItem(currentPosition) as ActivityToViewPagerInteraction
            if (offlineQuestionState[currentPosition] == QuestionOfflineStates.STATE_SUBMITTED) {
                setTabBackground(currentPosition, R.drawable.rounded_background_quiz_answered, R.color.white)
                previousFragment.onSubmit()
            } else {
                previousFragment.onPauseFragment()
                offlineQuestionState[currentPosition] = QuestionOfflineStates.STATE_SKIPPED
                setTabBackground(currentPosition, R.drawable.rounded_background_quiz_unanswered, R.color.black)
            }
            // The last page shows submit; every other page shows next.
            if (newPosition == mTabLayout.tabCount - 1) {
                showThisButton(submitButton)
            } else {
                showThisButton(nextButton)
            }
            // Updated last, so the previous-page handling above sees the page that was just left.
            currentPosition = newPosition
        }
    }

}
