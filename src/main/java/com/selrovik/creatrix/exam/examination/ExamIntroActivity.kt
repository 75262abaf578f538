/*
 * Shows an exam's introduction screen: a four-section tab strip, a sample question area whose
 * cards change with the section and question, and two guided tours over the controls before the
 * user starts or previews the exam. onCreate reads the quiz id, assessment id and a JSON exam
 * model from the launching intent, binds every view, builds the tabs, wires all click handlers and
 * then starts the first tour. setSelectedTab and resetTab restyle tabs as the TabLayout listener
 * reports changes, while the answer buttons and question labels only swap which question marker,
 * text and card are visible. Dismissing the first tour's last item opens the drawer through
 * openNavigationDrawer, which runs a second tour once per activity instance and sets the start and
 * preview buttons enabled when it ends. Start and preview forward the same three extras to the
 * next screen.
 */
package com.selrovik.creatrix.exam.examination

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson

import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

/**
 * Each lateinit view below is bound once in onCreate before any listener or tour touches it;
 * reading one before that point throws UninitializedPropertyAccessException.
 */
class ExamIntroActivity : BaseActivity() {
    private lateinit var tvQuestionNo: TextView
    private lateinit var tvSection: TextView
    private lateinit var tvFirstQuestion: TextView
    private lateinit var tvSecondQuestion: TextView
    private lateinit var tvThirdQuestion: TextView
    private lateinit var cardDrawView: CardView
    private lateinit var cardMultiCheckBox: CardView
    private lateinit var cardRadioButton: CardView
    private lateinit var cardAnswers: CardView
    private lateinit var mNavMenu: ImageView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var questionsTabLayout: TabLayout
    /**
     * Quiz id as text taken from the intent, forwarded unchanged to both follow-up screens.
     */
    private lateinit var id: String
    /**
     * Decoded from JSON in onCreate and encoded back to JSON whenever another screen is started,
     * so that screen receives it as a string under the same key.
     */
    private lateinit var examIDModel: ExamModel
    private lateinit var assessmentId: String
    private lateinit var btStart: Button
    private lateinit var btViewQuestions: Button
    private lateinit var btAnswerOne: Button
    private lateinit var btAnswerTwo: Button
    private lateinit var btAnswerThree: Button
    /**
     * Markers for questions 1 to 3; after any handler in this class runs, exactly one of them is
     * VISIBLE.
     */
    private lateinit var viewQuestionOne: View
    private lateinit var viewQuestionTwo: View
    private lateinit var viewQuestionThree: View
    private lateinit var tvQuestionOne: TextView
    private lateinit var tvQuestionTwo: TextView
    private lateinit var tvQuestionThree: TextView
    private lateinit var btAnswerLater: Button
    private lateinit var btSave: Button
    private lateinit var tvTotalMark: TextView
    private lateinit var tvTimer: TextView
    /**
     * From here down to ivInfo, these views are referenced only as tour targets in setShowcase.
     */
    private lateinit var fabAdd: ImageView
    private lateinit var fabDelete: ImageView
    private lateinit var fabLayout2: ImageView
    private lateinit var fabLayout3: ImageView
    private lateinit var fabLayout4: ImageView
    private lateinit var fabLayout5: ImageView
    private lateinit var fabLayout6: ImageView
    private lateinit var actionRedo: ImageView
    private lateinit var actionUndo: ImageView
    private lateinit var ivInfo: ImageView
    /**
     * True until the drawer is first toggled; guards the second tour so it is built and started at
     * most once per activity instance.
     */
    private var isShowcase = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_intro)
        // A missing extras bundle or key yields the text "null" here, because toString on a null
        // value returns that string, and that text is then forwarded as is.
        id = intent.extras?.get("quizId").toString()
        val examId2Json = intent.getStringExtra("quiz2IdModel")
        // The type from ExamModelTypeToken tells Gson which class to build from the JSON string.
        val examIdType = ExamModelTypeToken().type
        examIDModel = Gson().fromJson(examId2Json, examIdType)
        assessmentId = intent.extras?.get("assessmentId").toString()

        tvQuestionNo = findViewById(R.id.tv_question_no)
        tvSection = findViewById(R.id.tv_section)
        tvFirstQuestion = findViewById(R.id.tv_first_question)
        tvSecondQuestion = findViewById(R.id.tv_second_question)
        tvThirdQuestion = findViewById(R.id.tv_third_question)
        cardDrawView = findViewById(R.id.card_view_draw)
        cardMultiCheckBox = findViewById(R.id.card_view_checkbox)
        cardRadioButton = findViewById(R.id.card_view_radio_button)
        cardAnswers = findViewById(R.id.card_view_answers)
        questionsTabLayout = findViewById(R.id.question_tab)
        mNavMenu = findViewById(R.id.navigation_menu)
        drawerLayout = findViewById(R.id.drawerLayout)
        btStart = findViewById(R.id.bt_start)
        btViewQuestions = findViewById(R.id.bt_view_questions)
        viewQuestionOne = findViewById(R.id.view_question_one)
        viewQuestionTwo = findViewById(R.id.view_question_two)
        viewQuestionThree = findViewById(R.id.view_question_three)
        tvQuestionOne = findViewById(R.id.tv_question_one)
        tvQuestionTwo = findViewById(R.id.tv_question_two)
        tvQuestionThree = findViewById(R.id.tv_question_three)
        btAnswerOne = findViewById(R.id.answer_part_a_one)
        btAnswerTwo = findViewById(R.id.answer_part_a_two)
        btAnswerThree = findViewById(R.id.answer_part_a_three)
        tvTimer = findViewById(R.id.timer)
        ivInfo = findViewById(R.id.info)
        btAnswerLater = findViewById(R.id.answer_later)
        btSave = findViewById(R.id.save)
        tvTotalMark = findViewById(R.id.total_mark)
        fabAdd = findViewById(R.id.fab_add)
        fabDelete = findViewById(R.id.fab_delete)
        fabLayout2 = findViewById(R.id.fab2)
        fabLayout3 = findViewById(R.id.fab3)
        fabLayout4 = findViewById(R.id.fab4)
        fabLayout5 = findViewById(R.id.fab5)
        fabLayout6 = findViewById(R.id.fab6)
        actionUndo = findViewById(R.id.action_undo)
        actionRedo = findViewById(R.id.action_redo)
        // A transparent scrim keeps the content behind the opened drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT)
        // The toggle is only registered as a drawer listener here; the drawer is actually opened
        // and closed by mNavMenu's click through openNavigationDrawer.
        val toggle =
            ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            )
        drawerLayout.addDrawerListener(toggle)
        // Tab order matters: positions 0 to 3 map to the draw, checkbox, radio and answers cards
        // in setSelectedTab and the answer button handlers, and getTabList must give the same
        // labels for the same positions.
        questionsTabLayout.addTab(questionsTabLayout.newTab().setText("PART A"))
        questionsTabLayout.addTab(questionsTabLayout.newTab().setText("PART B"))
        questionsTabLayout.addTab(questionsTabLayout.newTab().setText("PART C"))
        questionsTabLayout.addTab(questionsTabLayout.newTab().setText("PART D"))
        // Each tab's custom view is the TextView itself, not the inflated layout around it;
        // setSelectedTab and resetTab still find it by R.id.tabTextView because View.findViewById
        // matches the view it is called on. The bound 3 must match the number of tabs added, or
        // getTabAt returns null and the !! throws.
        for (i in 0..3) {
            val tab = questionsTabLayout.getTabAt(i)!!
            val v = getSingleTabView(i)
            tab.customView = null
            tab.customView = v
        }
        // TabLayout selects the first added tab by itself, but the listener is attached only
        // afterwards, so the first tab's highlight, section title and card are applied here
        // directly.
        setSelectedTab(questionsTabLayout.getTabAt(0))
        questionsTabLayout.addOnTabSelectedListener(object : BaseOnTabSelectedListener<Tab?> {
            override fun onTabSelected(tab: Tab?) {
                setSelectedTab(tab)
            }

            // Only the old tab's look is reset; its card and question marker are replaced by
            // setSelectedTab for the newly selected tab.
            override fun onTabUnselected(tab: Tab?) {
                resetTab(tab)
            }

            // Reselecting the current tab does nothing, so the question shown stays put instead of
            // going back to question 1.
            override fun onTabReselected(tab: Tab?) {}
        })
        // Must run after the tab loop: the tour it starts ends in openNavigationDrawer, which
        // dereferences the first tab's custom view with !!.
        setShowcase()
        mNavMenu.setOnClickListener { openNavigationDrawer(drawerLayout) }
        // Each of the three answer buttons sets the counter and marker for its question and then
        // shows the card for the current section, with the same position-to-card mapping as
        // setSelectedTab. Unlike the question labels below, they leave tvFirstQuestion,
        // tvSecondQuestion and tvThirdQuestion as they were.
        btAnswerOne.setOnClickListener {
            tvQuestionNo.text = "Question #1 of 3"
            viewQuestionOne.visibility = View.VISIBLE
            viewQuestionTwo.visibility = View.GONE
            viewQuestionThree.visibility = View.GONE
            // A position outside 0 to 3, such as -1 when no tab is selected, matches no branch and
            // leaves the cards unchanged.
            when (questionsTabLayout.selectedTabPosition) {
                0 -> {
                    cardDrawView.visibility = View.VISIBLE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.GONE
                }
                1 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.VISIBLE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.GONE
                }
                2 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.VISIBLE
                    cardAnswers.visibility = View.GONE
                }
                3 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.VISIBLE
                }
            }
        }
        btAnswerTwo.setOnClickListener {
            tvQuestionNo.text = "Question #2 of 3"
            viewQuestionOne.visibility = View.GONE
            viewQuestionTwo.visibility = View.VISIBLE
            viewQuestionThree.visibility = View.GONE
            when (questionsTabLayout.selectedTabPosition) {
                0 -> {
                    cardDrawView.visibility = View.VISIBLE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.GONE
                }
                1 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.VISIBLE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.GONE
                }
                2 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.VISIBLE
                    cardAnswers.visibility = View.GONE
                }
                3 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.VISIBLE
                }
            }
        }
        btAnswerThree.setOnClickListener {
            tvQuestionNo.text = "Question #3 of 3"
            viewQuestionOne.visibility = View.GONE
            viewQuestionTwo.visibility = View.GONE
            viewQuestionThree.visibility = View.VISIBLE
            when (questionsTabLayout.selectedTabPosition) {
                0 -> {
                    cardDrawView.visibility = View.VISIBLE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.GONE
                }
                1 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.VISIBLE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.GONE
                }
                2 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.VISIBLE
                    cardAnswers.visibility = View.GONE
                }
                3 -> {
                    cardDrawView.visibility = View.GONE
                    cardMultiCheckBox.visibility = View.GONE
                    cardRadioButton.visibility = View.GONE
                    cardAnswers.visibility = View.VISIBLE
                }
            }
        }
        // The question labels switch both the marker and the question text but never touch the
        // cards, so the section's card stays as setSelectedTab or an answer button last left it.
        tvQuestionOne.setOnClickListener {
            viewQuestionOne.visibility = View.VISIBLE
            viewQuestionTwo.visibility = View.GONE
            viewQuestionThree.visibility = View.GONE
            tvFirstQuestion.visibility = View.VISIBLE
            tvSecondQuestion.visibility = View.GONE
            tvThirdQuestion.visibility = View.GONE
            tvQuestionNo.text = "Question #1 of 3"
        }
        tvQuestionTwo.setOnClickListener {
            viewQuestionOne.visibility = View.GONE
            viewQuestionTwo.visibility = View.VISIBLE
            viewQuestionThree.visibility = View.GONE
            tvFirstQuestion.visibility = View.GONE
            tvSecondQuestion.visibility = View.VISIBLE
            tvThirdQuestion.visibility = View.GONE
            tvQuestionNo.text = "Question #2 of 3"
        }
        tvQuestionThree.setOnClickListener {
            viewQuestionOne.visibility = View.GONE
            viewQuestionTwo.visibility = View.GONE
            viewQuestionThree.visibility = View.VISIBLE
            tvFirstQuestion.visibility = View.GONE
            tvSecondQuestion.visibility = View.GONE
            tvThirdQuestion.visibility = View.VISIBLE
            tvQuestionNo.text = "Question #3 of 3"
        }
        // Starting the exam finishes this screen, so Back from the exam screen does not return
        // here.
        btStart.setOnClickListener {
            val exam = Intent(this@ExamIntroActivity, ExamEntryActivity::class.java)
            exam.putExtra("quizId", id)
            exam.putExtra("assessmentId", assessmentId)
            exam.putExtra("quiz2IdModel", Gson().toJson(examIDModel))
            startActivity(exam)
            finish()
        }
        // Previewing the question paper does not finish this screen, so it stays beneath the
        // preview on the back stack.
        btViewQuestions.setOnClickListener {
            val exam = Intent(this@ExamIntroActivity, ExamQuestionPaperActivity::class.java)
            exam.putExtra("quizId", id)
            exam.putExtra("assessmentId", assessmentId)
            exam.putExtra("quiz2IdModel", Gson().toJson(examIDModel))
            startActivity(exam)
        }
    }

    /**
     * Inflates the tab layout with no parent, gives it full-size TableLayout params and zero
     * padding, and returns only the TextView inside it, labelled by getTabList; for position 2
     * that text is "PART C".
     */
    fun getSingleTabView(position: Int): TextView {
        val layout = LayoutInflater.from(this@ExamIntroActivity)
            .inflate(R.layout.custom_tab_exam, null)
        val layoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.MATCH_PARENT
        )
        layout.layoutParams = layoutParams
        layout.setPadding(0, 0, 0, 0)
        val tv = layout.findViewById<TextView>(R.id.tabTextView)
        tv.text = getTabList(position)
        return tv
    }

    /**
     * Highlights the tab and resets the question area to question 1 of the new section: first
     * marker, first question text, the section title copied from the tab's text, and the card for
     * the tab's position. A null tab throws at the !! below, while a tab without a custom view
     * only skips the restyling.
     */
    private fun setSelectedTab(tab: Tab?) {
        val tv = tab?.customView?.findViewById<TextView>(R.id.tabTextView)
        tv?.background = ContextCompat.getDrawable(
            this@ExamIntroActivity,
            R.drawable.rounded_corner_button_primary
        )
        tv?.setTextColor(ContextCompat.getColor(this@ExamIntroActivity, R.color.white))
        viewQuestionOne.visibility = View.VISIBLE
        viewQuestionTwo.visibility = View.GONE
        viewQuestionThree.visibility = View.GONE
        tvSection.text = tab!!.text
        tvFirstQuestion.visibility = View.VISIBLE
        tvSecondQuestion.visibility = View.GONE
        tvThirdQuestion.visibility = View.GONE
        tvQuestionNo.text = "Question #1 of 3"
        when (tab.position) {
            0 -> {
                cardDrawView.visibility = View.VISIBLE
                cardMultiCheckBox.visibility = View.GONE
                cardRadioButton.visibility = View.GONE
                cardAnswers.visibility = View.GONE
            }
            1 -> {
                cardDrawView.visibility = View.GONE
                cardMultiCheckBox.visibility = View.VISIBLE
                cardRadioButton.visibility = View.GONE
                cardAnswers.visibility = View.GONE
            }
            2 -> {
                cardDrawView.visibility = View.GONE
                cardMultiCheckBox.visibility = View.GONE
                cardRadioButton.visibility = View.VISIBLE
                cardAnswers.visibility = View.GONE
            }
            3 -> {
                cardDrawView.visibility = View.GONE
                cardMultiCheckBox.visibility = View.GONE
                cardRadioButton.visibility = View.GONE
                cardAnswers.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Undoes setSelectedTab's styling with a plain white background and the platform's default tab
     * text color; the question area is left alone.
     */
    private fun resetTab(tab: Tab?) {
        val tv = tab?.customView?.findViewById<TextView>(R.id.tabTextView)
        tv?.setBackgroundColor(ContextCompat.getColor(this@ExamIntroActivity, R.color.white))
        tv?.setTextColor(ContextCompat.getColor(this@ExamIntroActivity, android.R.color.tab_indicator_text))
    }

    /**
     * Maps a tab position to its label, e.g. 1 gives "PART B"; any position outside 0 to 3 gives
     * an empty string.
     */
    fun getTabList(position: Int): String {
        when (position) {
            0 -> return "PART A"
            1 -> return "PART B"
            2 -> return "PART C"
            3 -> return "PART D"
        }
        return ""
    }

    /**
     * Toggles the start-side drawer, then on the first call only runs the second tour over the
     * first tab, the tab strip and the first answer button.
     */
    private fun openNavigationDrawer(drawer: DrawerLayout) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            drawer.openDrawer(GravityCompat.START)
        }
        if (isShowcase) {
            // Cleared before the tour is built, so a later toggle, even while this tour is still
            // showing, does not start another one.
            isShowcase = false
            val config = ShowcaseConfig()
            config.delay = 200
            config.setRenderOverNavigationBar(true)
            val sequence = MaterialShowcaseSequence(this@ExamIntroActivity)
            sequence.setConfig(config)
            // Relies on the custom view set in onCreate's tab loop; a first tab without one would
            // throw here.
            val firstTabText = questionsTabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tabTextView)
            sequence.addSequenceItem(MaterialShowcaseView.Builder(this)
                    .withRectangleShape()
                    .setTarget(firstTabText)
                    .setDismissText("GO")
                    .setContentText("This is the question paper view")
                    .build())
            sequence.addSequenceItem(MaterialShowcaseView.Builder(this)
                    .withRectangleShape()
                    .setTarget(questionsTabLayout)
                    .setDismissText("GOT IT")
                    .setContentText("This is used for switch between sections")
                    .build())
            sequence.addSequenceItem(MaterialShowcaseView.Builder(this)
                    .withRectangleShape()
                    .setTarget(btAnswerOne)
                    .setDismissText("GOT IT")
                    .setContentText("This is used for answering later and move on to next question")
                    .setListener(object : IShowcaseListener {
                        override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView) {}
                        // Dismissing this last item is the only place in this class that sets the
                        // start and preview buttons enabled and clickable.
                        override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView) {
                            btStart.isClickable = true
                            btStart.isEnabled = true
                            btViewQuestions.isClickable = true
                            btViewQuestions.isEnabled = true
                        }
                    })
                    .build())
            sequence.start()
        }
    }

    /**
     * Builds and starts the first tour over the menu button, timer, first question label, info
     * icon, drawing tools, save and answer-later buttons, in the order they are added.
     */
    private fun setShowcase() {
        val config = ShowcaseConfig()
        // A delay of 200 is applied before each item appears, and items may draw over the
        // navigation bar.
        config.delay = 200
        config.setRenderOverNavigationBar(true)
        val sequence = MaterialShowcaseSequence(this@ExamIntroActivity)
        sequence.setConfig(config)
        sequence.addSequenceItem(
            mNavMenu,
            "This is used to view the question paper",
            "GOT IT"
        )
        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(this)
                .withRectangleShape()
                .setTarget(tvTimer)
                .setDismissText("GOT IT")
                .setContentText("This timer will run every seconds until exam completes")
                .build()
        )
        sequence.addSequenceItem(tvQuestionOne, "This is used to switch the questions", "GOT IT")
        sequence.addSequenceItem(ivInfo, "This is used for reading the instructions", "GOT IT")
        sequence.addSequenceItem(fabAdd, "This is used to add additional sheets for drawing", "GOT IT")
        sequence.addSequenceItem(fabDelete, "This is used to delete additional sheets for drawing", "GOT IT")
        sequence.addSequenceItem(fabLayout3, "This is used to select the size of the pen", "GOT IT")
        sequence.addSequenceItem(fabLayout4, "This is used to select the size of the eraser", "GOT IT")
        sequence.addSequenceItem(fabLayout5, "This is used to select the draw tool", "GOT IT")
        sequence.addSequenceItem(fabLayout6, "This is used to select the color", "GOT IT")
        sequence.addSequenceItem(actionUndo, "This is used for undo the drawing", "GOT IT")
        sequence.addSequenceItem(actionRedo, "This is used for redo the drawing", "GOT IT")
        // fabLayout2 comes last among the drawing tools, after undo and redo, not in the order of
        // its name.
        sequence.addSequenceItem(fabLayout2, "This is used to clear drawing", "GOT IT")
        sequence.addSequenceItem(MaterialShowcaseView.Builder(this)
                .withRectangleShape()
                .setTarget(btSave)
                .setDismissText("GOT IT")
                .setContentText("This is used to save the answer and move on to next question")
                .build())
        sequence.addSequenceItem(MaterialShowcaseView.Builder(this)
                .withRectangleShape()
                .setTarget(btAnswerLater)
                .setDismissText("GOT IT")
                .setContentText("This is used for answering later and move on to next question")
                .setListener(object : IShowcaseListener {
                    override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView) {}
                    // Chains into the second tour by opening the drawer; unless mNavMenu was
                    // already tapped during this tour, isShowcase is still true here, so
                    // openNavigationDrawer builds and starts it.
                    override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView) {
                        openNavigationDrawer(drawerLayout)
                    }
                })
                .build())
        sequence.start()
    }
}
