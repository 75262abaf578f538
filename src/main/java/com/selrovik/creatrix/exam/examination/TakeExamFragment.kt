/*
 * Shows one exam question inside the host exam activity and builds an answer widget chosen by the
 * question type code: radio buttons for "1", a checkbox layout for "2", a text box for "3" and a
 * multi-page drawing canvas for "4". The answer is kept in answerIds and scoreValues. Save and
 * Answer Later both record a progress flag in the shared progressMap, report the answer, end time
 * and index to the activity, and then move to the next question, the next section or final
 * submission. Drawing pages are kept in the shared drawViewStates at a flat index computed from
 * the section and question number, so setupFab can restore them when the question is shown again.
 * The fragment must be made through newInstance, because onCreate reads those argument keys before
 * onActivityCreated builds the views.
 */
package com.selrovik.creatrix.exam.examination

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.common.ExamUtils
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamAnswer
import com.selrovik.creatrix.exam.data.exammodel.takeexam.NewExamQuestion
import com.selrovik.creatrix.exam.examination.ExamEntryActivity.Companion.drawViewStates
import com.selrovik.creatrix.exam.examination.ExamEntryActivity.Companion.progressMap
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.apputility.DateManager
import com.selrovik.drawview.enums.DrawingMode
import com.selrovik.drawview.enums.DrawingTool
import com.selrovik.drawview.views.DrawView
import com.google.gson.Gson
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

import java.io.ByteArrayOutputStream
import java.util.Date

import katex.hourglass.`in`.mathlib.MathView

import org.json.JSONObject

class TakeExamFragment : Fragment(), ColorPickerDialogListener, DrawListAdapter.ClickCheck,
        DrawToolsAdapter.ToolsClicked {

    companion object {
        /**
         * Shared by every instance and overwritten by each newInstance call, so the "of N" label
         * uses the count passed to the most recent call.
         */
        var totalQuestions: Int? = null
        /**
         * Packs the question as a Gson JSON string together with its display settings into the
         * arguments Bundle; onCreate reads the same keys back. questionNo is 1-based and answers
         * holds any answer already stored for this question.
         */
        fun newInstance(quizQuestion: NewExamQuestion, questionTimer: Boolean, questionNo: Int,
                noOfQuestions: Int, answers: String?, sectionIndex: Int, tabName: String): TakeExamFragment {
            val fragment = TakeExamFragment()
            val bundle = Bundle()
            val quizQuestionJsonStr = Gson().toJson(quizQuestion)
            bundle.putString("QuizQuestion", quizQuestionJsonStr)
            bundle.putBoolean("questionTimerVisibility", questionTimer)
            bundle.putInt("questionNo", questionNo)
            bundle.putString("answerIds", answers)
            bundle.putInt("sectionIndex", sectionIndex)
            bundle.putString("tabName", tabName)
            fragment.arguments = bundle
            totalQuestions = noOfQuestions
            return fragment
        }
    }

    private val START_DRAW_VIEW = 105
    /**
     * Holds the current answer, whose form depends on the question type: one answer id,
     * comma-separated ids, typed text, or a Base64 PNG of the drawing. It is set to null when the
     * question is left unanswered.
     */
    private var answerIds: String? = ""
    /**
     * Holds the score values that match the chosen answer ids, comma-separated for multi-select;
     * it is set to null for text and drawing questions.
     */
    private var scoreValues: String? = ""
    private val STORAGE_PERMISSIONS = 1000
    private val STORAGE_PERMISSIONS2 = 2000
    /**
     * Holds the last pen width picked in draw mode; onToolsClick applies it again because the
     * eraser sets the same width on the DrawView.
     */
    private var selectedPenSize = 5
    private lateinit var tabName: String
    private var sectionIndex = -1

    /**
     * Holds the generated view id of each radio button at the index of its answer, so a checked id
     * can be mapped back to an answer.
     */
    private lateinit var viewsIdArray: Array<Int>
    private var questionTimer = false
    private lateinit var quizQuestion: NewExamQuestion
    private var mDrawView: DrawView? = null
    private var imageView: ImageView? = null

    private var goToDraw: Button? = null
    /**
     * Holds the drawing pages of this question; the adapter's selection position indexes into this
     * list.
     */
    private var drawPagesList = ArrayList<DrawList>()
    private var shortAnswer: EditText? = null
    private var longAnswer: EditText? = null
    private var radioGroup: RadioGroup? = null

    private var drawPagesAdapter: DrawListAdapter? = null

    private lateinit var drawingTools: LinearLayout
    private lateinit var content: RelativeLayout
    /**
     * Holds the content width once the first layout pass has finished.
     */
    private var widthFragContent = 0
    private lateinit var endTime: String
    private lateinit var progressBar: ProgressBar
    private lateinit var progressTV: TextView
    private lateinit var answerLater: Button
    private var questionNo: Int = 0

    private lateinit var multiCheckBoxLayout: MultiCheckBoxLayout
    private lateinit var tvQuestionNo: TextView
    private lateinit var questionNoTV: TextView
    private lateinit var tvSection: TextView
    private lateinit var info: ImageView

    /**
     * Holds the row last picked in the tools dialog, so the dialog can highlight it when opened
     * again.
     */
    private var selectedToolPosition = 0
    private lateinit var toolsDialog: AlertDialog
    private var save: Button? = null
    private var viewPagerToActivity: FragmentToActivity? = null
    private var preferenceManager: PreferenceManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Decodes the JSON string that newInstance put in the arguments; tabName is asserted
            // non-null, so the arguments must include it.
            quizQuestion = Gson().fromJson(arguments?.getString("QuizQuestion"), NewExamQuestion::class.java)
            questionTimer = arguments!!.getBoolean("questionTimerVisibility")
            questionNo = arguments!!.getInt("questionNo")
            answerIds = arguments?.getString("answerIds")
            sectionIndex = arguments!!.getInt("sectionIndex")
            tabName = arguments!!.getString("tabName")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_take_exam, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        content = requireView().findViewById(R.id.frag_content)
        questionNoTV = requireView().findViewById(R.id.question_no)
        tvQuestionNo = requireView().findViewById(R.id.tv_question_no)
        tvSection = requireView().findViewById(R.id.tv_section)
        info = requireView().findViewById(R.id.info)
        val mLayout: LinearLayout? = requireView().findViewById(R.id.linear_layout)
        drawingTools = requireView().findViewById(R.id.drawing_tools)
        save = requireView().findViewById(R.id.save)
        progressBar = requireView().findViewById(R.id.progressBar)
        progressTV = requireView().findViewById(R.id.progressTV)
        answerLater = requireView().findViewById(R.id.answer_later)
        // The cast means this fragment can only be hosted by ExamEntryActivity.
        viewPagerToActivity = activity as ExamEntryActivity
        preferenceManager = PreferenceManager(requireContext())
        tvSection.text = tabName

        save?.setOnClickListener {
            // Flag 1 marks the question as saved, and setExamProgress counts only these.
            // questionNo is 1-based, so the list index is questionNo - 1.
            progressMap[sectionIndex.toString()]!![questionNo - 1] = 1
            setExamProgress()
            if (quizQuestion.c_question_type == "3") {
                // Reads the text box directly, in addition to the text watcher, so the latest text
                // is used.
                answerIds = shortAnswer?.text.toString()
            } else if (quizQuestion.c_question_type == "4") {
            // Stores the open page's strokes into drawViewStates first, so the pages are restored
            // when the question is shown again.
            saveDraw()
            val mList: List<DrawList>? = drawViewStates[drawStateIndex()].drawList

            // Only writes the history and background indices of each page to the log.
            if(mList != null && mList.size>0){
                val newList = ArrayList<JSONObject>()
                mList.forEachIndexed{ _, element ->
                    val jsonObj = JSONObject()
                    jsonObj.put("History", element.drawMoveHistoryIndex)
                    jsonObj.put("Background", element.drawMoveBackgroundIndex)
                    newList.add(jsonObj)
                }
                Log.e("New List",newList.toString())
            }

            // Renders only the page open in the DrawView. PNG is lossless, so the quality value
            // 100 has no effect, and Base64.DEFAULT adds line breaks to the text.
            val bitmap: Bitmap = createBitmapFromView(activity!!, mDrawView!!)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val image: ByteArray = stream.toByteArray()
            val bitMapString: String = Base64.encodeToString(image, Base64.DEFAULT)
                answerIds = bitMapString
            } else if (quizQuestion.c_question_type == "2") {
                // Rebuilds the comma-separated ids and scores from the checkbox states at the
                // moment of the click.
                setAnswerIdForCheckbox(multiCheckBoxLayout.selectedCheckbox)
            }
            // An empty answer with no score is sent as null on both fields. This happens, for
            // example, when a text box is left blank, because scoreValues is already null for that
            // type.
            if (answerIds == "" && scoreValues.isNullOrEmpty()) {
                answerIds = null
                scoreValues = null
            }
            // Stamps the end time in the server's format, using the timezone saved in preferences.
            endTime = DateManager.localDateToServerDateFormat(DateManager.getUIDate(Date()), preferenceManager!!.getTIMEZONE())
            viewPagerToActivity?.onSave(questionNo - 1, answerIds, scoreValues, endTime)

            // Navigation order: go to the next question in this section; if this is the last one,
            // go to the next section tab; if there is no next section, submit the exam.
            if (!viewPagerToActivity!!.isLastQuestionInSection(questionNo - 1)) {
                viewPagerToActivity?.setTheFragment(questionNo - 1 + 1)
            } else {
                if (viewPagerToActivity!!.isNextTab(sectionIndex)) {
                    viewPagerToActivity?.setTabPosition(sectionIndex + 1)
                } else {
                    viewPagerToActivity?.onSubmit()
                }
            }
        }

        // Works like Save, but sets flag 2, which is not counted in the progress percentage, and
        // reports through onAnswerLater instead of onSave.
        answerLater.setOnClickListener {
            progressMap[sectionIndex.toString()]!![questionNo - 1] = 2
            setExamProgress()
            if (quizQuestion.c_question_type == "3") {
                answerIds = shortAnswer?.text.toString()
            } else if (quizQuestion.c_question_type == "4") {
                // Stores the drawing pages in the shared state before rendering, as Save does.
                saveDraw()
                val mList: List<DrawList>? = drawViewStates[drawStateIndex()].drawList

                if(mList != null && mList.size>0){
                    val newList = ArrayList<JSONObject>()
                    mList.forEachIndexed{ _, element ->
                        val jsonObj = JSONObject()
                        jsonObj.put("History", element.drawMoveHistoryIndex)
                        jsonObj.put("Background", element.drawMoveBackgroundIndex)
                        newList.add(jsonObj)
                    }
                    Log.e("New List",newList.toString())
                }

                // Turns the open page into a Base64 PNG answer, as Save does.
                val bitmap: Bitmap = createBitmapFromView(activity!!, mDrawView!!)
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val image: ByteArray = stream.toByteArray()
                val bitMapString: String = Base64.encodeToString(image, Base64.DEFAULT)
                answerIds = bitMapString
            } else if (quizQuestion.c_question_type == "2") {
                setAnswerIdForCheckbox(multiCheckBoxLayout.selectedCheckbox)
            }
            // A blank answer with no score is sent as null on both fields, as in Save.
            if (answerIds == "" && scoreValues.isNullOrEmpty()) {
                answerIds = null
                scoreValues = null
            }
            endTime = DateManager.localDateToServerDateFormat(DateManager.getUIDate(Date()), preferenceManager!!.getTIMEZONE())
            viewPagerToActivity?.onAnswerLater(questionNo - 1, answerIds, scoreValues, endTime)

            // Advances to the next question, the next section or submission, in the same order as
            // Save.
            if (!viewPagerToActivity!!.isLastQuestionInSection(questionNo - 1)) {
                viewPagerToActivity?.setTheFragment(questionNo - 1 + 1)
            } else {
                if (viewPagerToActivity!!.isNextTab(sectionIndex)) {
                    viewPagerToActivity?.setTabPosition(sectionIndex + 1)
                } else {
                    viewPagerToActivity?.onSubmit()
                }
            }
        }

        // Scaling or rotating the content uses its top-left corner as the pivot.
        content.pivotX = 0f
        content.pivotY = 0f

        // Runs once: it records the width after the first layout pass and then removes itself.
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                widthFragContent = content.width
                val height = content.height
                content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        info.setOnClickListener {
            // Shows fixed instructions in a dialog placed just below and to the right of the info
            // icon.
            val dialogBuilder = android.app.AlertDialog.Builder(activity, R.style.AlertDialogCustom)
            dialogBuilder.setMessage("* Assume suitable data, if neccessary.\n* Draw suitable diagram wherever needed."
            )
            val alertDialog = dialogBuilder.create()

            val window = alertDialog.window
            val wlp = window?.attributes

            val location = intArrayOf(0, 0)
            info.getLocationOnScreen(location)
            // With TOP|START gravity, x and y act as offsets from the top-left of the screen, so
            // 10 px is added to the icon's screen position.
            wlp?.gravity = Gravity.TOP or Gravity.START
            wlp?.x = location[0] + 10
            wlp?.y = location[1] + 10
            alertDialog.show()
        }

        val tvQuestion = view?.findViewById<MathView>(R.id.question)
        val settings = tvQuestion?.getSettings()
        // MathView renders its text with KaTeX in a WebView, so JavaScript must be enabled.
        settings?.javaScriptEnabled = true
        tvQuestion?.setDisplayText(ExamUtils.getQuestionString(quizQuestion.c_question_name!!))
        questionNoTV.text = "Question #$questionNo" + " of " + totalQuestions
        tvQuestionNo.text = "$questionNo."

        try {
            when (quizQuestion.c_question_type) {
                "1" -> {
                    try {
                        // Single-choice question: one radio button for each answer. The stored
                        // answerIds is matched against each answer id to restore the earlier
                        // choice.
                        radioGroup = RadioGroup(activity!!)
                        val layoutParams = RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.MATCH_PARENT,
                                RadioGroup.LayoutParams.MATCH_PARENT
                        )
                        layoutParams.topMargin = 10
                        radioGroup?.layoutParams = layoutParams
                        viewsIdArray = Array(quizQuestion.c_answers!!.size) { 0 }
                        for ((answerCount, answers) in quizQuestion.c_answers!!.withIndex()) {
                            val radioBtn = RadioButton(activity!!)
                            radioBtn.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                            radioBtn.textSize = 18f
                            var answer = answers.c_answer

                            // Removes carriage returns and line feeds so each option label shows
                            // on one line.
                            if(answer!!.contains("\r"))
                                answer = answer.replace("\r", "")
                            if(answer!!.contains("\n"))
                                answer = answer.replace("\n", "")
                            radioBtn.text = answer

                            // The generated id is saved in viewsIdArray so the change listener can
                            // find the answer's index.
                            viewsIdArray[answerCount] = View.generateViewId()
                            radioBtn.id = viewsIdArray[answerCount]
                            radioBtn.buttonTintList = ColorStateList(
                                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                    intArrayOf(resources.getColor(R.color.primaryUltraDarkColor))
                            )
                            // Checks this button only if the stored answer equals this answer's
                            // id.
                            if (answerIds!!.isNotEmpty() && answers.c_answer_id!! == answerIds)
                                radioBtn.isChecked = true

                            radioGroup?.addView(radioBtn)
                        }
                        // Each change in selection is reported to the activity right away through
                        // onSubmit, before Save is pressed.
                        radioGroup?.setOnCheckedChangeListener { _, checkedId ->

                            val index = viewsIdArray.indexOf(checkedId)
                            answerIds = quizQuestion.c_answers!![index].c_answer_id!!
                            scoreValues = quizQuestion.c_answers!![index].c_score_value!!
                            onSubmit()
                        }
                        mLayout?.addView(radioGroup)
                    } catch (ex: Exception) {
                        Toast.makeText(activity, ex.message, Toast.LENGTH_LONG).show()
                    }
                }
                "2" -> {
                    // Multi-select question: a stored answer such as "12,15" marks the answers
                    // with ids 12 and 15 as checked.
                    val mArray = BooleanArray(quizQuestion.c_answers!!.size)
                    for (index in mArray.indices)
                        mArray[index] = false
                    if (answerIds!!.isNotEmpty()) {
                        val values = answerIds?.split(",")
                        for ((answerCount, answers) in quizQuestion.c_answers!!.withIndex())
                            for (value in values!!){
                                if (answers.c_answer_id!! == value){
                                    mArray[answerCount] = true
                                }
                            }
                    }
                    multiCheckBoxLayout = MultiCheckBoxLayout(activity!!, arrayOf<ExamAnswer?>(*quizQuestion.c_answers!!), mArray)
                    mLayout?.addView(multiCheckBoxLayout.getMultiCheckBoxLayout())
                }
                "3" -> {
                    // Text answers carry no score.
                    scoreValues = null
                    val shortAnswerLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.short_answer_layout, null)
                    shortAnswer = shortAnswerLayout.findViewById<View>(R.id.edt_short_answer) as EditText
                    shortAnswer?.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    shortAnswer?.setSingleLine(false)
                    // Limits the answer to 100 characters.
                    shortAnswer?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
                    shortAnswer?.imeOptions = EditorInfo.IME_ACTION_DONE

                    // The setTextAppearance overload that takes only a style was added in API 23,
                    // so older versions pass the context as well.
                    if (Build.VERSION.SDK_INT < 23) shortAnswer?.setTextAppearance(activity, R.style.H5_Text)
                    else shortAnswer?.setTextAppearance(R.style.H5_Text)
                    shortAnswer?.hint = "Text Here"
                    mLayout?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    mLayout?.addView(shortAnswerLayout)
                    val colorStateList = ColorStateList.valueOf(resources!!.getColor(R.color.primaryUltraDarkColor))
                    shortAnswer?.backgroundTintList = colorStateList
                    try {
                        // Sets a private TextView field by reflection to change the cursor
                        // drawable; if this fails, the stack trace is printed and the default
                        // cursor stays.
                        val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                        field.isAccessible = true
                        field.set(shortAnswer, R.drawable.exam_cursor)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    if (answerIds!!.isNotEmpty()) {
                        shortAnswer?.setText(answerIds)
                    }
                    // The watcher keeps answerIds equal to the current text after each edit.
                    shortAnswer?.addTextChangedListener(ShortAnswerTextWatcher())
                }
                "4" -> {
                    // Drawing answers carry no score. mDrawView must be assigned before setupFab,
                    // which restores pages into it.
                    scoreValues = null
                    val mainLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.draw_view_layout, null)
                    mDrawView = mainLayout.findViewById<View>(R.id.draw_view) as DrawView
                    mDrawView?.setZoomEnabled(false)
                    setupFab()
                    // Zero height with weight 1 lets the answer area fill the remaining vertical
                    // space.
                    mLayout?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    mLayout?.addView(mainLayout)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Measures and lays out the view at exactly the display size in pixels, then restores its
     * original layout params and draws it into a new ARGB_8888 bitmap of the measured size. The
     * layout and size set here stay on the view after the call.
     */
    private fun createBitmapFromView(context: Context, view: View): Bitmap {
        val displaymetrics: DisplayMetrics = DisplayMetrics()
        var wm: WindowManager = (context as Activity).getWindowManager()
        wm.defaultDisplay.getMetrics(displaymetrics)
        val oldParams = view.layoutParams
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(View.MeasureSpec.makeMeasureSpec(displaymetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(displaymetrics.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels)
        view.buildDrawingCache()
        view.layoutParams = oldParams

        val bitmap: Bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Reports the current selection without saving or navigating; the radio button listener calls
     * this.
     */
    fun onSubmit() {
        viewPagerToActivity?.onSelectAnswer(questionNo - 1, answerIds, scoreValues)
    }

    override fun onResume() {
        super.onResume()
        setExamProgress()
    }

    /**
     * Computes the percentage of questions with flag 1 across all sections. For example, section
     * sizes 3 and 2 with 2 saved give 2 * 100 / 5 = 40. Integer division rounds down, so 1 of 3
     * shows 33%.
     */
    private fun setExamProgress() {
        var progressCount = 0
        var totalSize = 0
        for (item in progressMap.values){
            totalSize += item.size
            for (i in item){
                if (i == 1){
                    progressCount += 1
                }
            }
        }
        val progress = (progressCount * 100) / (totalSize)
        progressTV.text = "$progress%"
        progressBar.progress = progress
    }

    /**
     * Shows the drawing toolbar and wires its buttons. If drawViewStates already holds pages for
     * this question, the first page is loaded into the canvas and selected; otherwise a single
     * blank page is created. The delete button and page strip are hidden while there is only one
     * page.
     */
    private fun setupFab() {
        drawingTools.visibility = View.VISIBLE
        val fab = requireView().findViewById<ImageView>(R.id.fab_add)
        val fabLayout1 = requireView().findViewById<LinearLayout>(R.id.fab_delete_layout)
        val fabLayout2 = requireView().findViewById<ImageView>(R.id.fab2)
        val fabLayout3 = requireView().findViewById<ImageView>(R.id.fab3)
        val fabLayout4 = requireView().findViewById<ImageView>(R.id.fab4)
        val fabLayout5 = requireView().findViewById<ImageView>(R.id.fab5)
        val fabLayout6 = requireView().findViewById<ImageView>(R.id.fab6)
        val undoBtn = requireView().findViewById<ImageView>(R.id.action_undo)
        val redoBtn = requireView().findViewById<ImageView>(R.id.action_redo)

        val rvPagesList = requireView().findViewById<RecyclerView>(R.id.rv_pages)
        val drawSelectedView = requireView().findViewById<View>(R.id.draw_selected_view)
        val eraserSelectedView = requireView().findViewById<View>(R.id.eraser_selected_view)

        rvPagesList.layoutManager = LinearLayoutManager(activity as Context, RecyclerView.HORIZONTAL, false)
        drawPagesAdapter = DrawListAdapter(activity as Context, this)
        rvPagesList.adapter = drawPagesAdapter

        val drawViewState = drawViewStates[drawStateIndex()]
        if(drawViewState.drawList != null && drawViewState.drawList!!.size >0){
            val currentList = drawViewState.drawList!![0]
            if(currentList.drawMoveList != null){
                mDrawView?.setDrawMoveContent(currentList.drawMoveList, currentList.drawMoveHistoryIndex, currentList.drawMoveBackgroundIndex)
            }

            drawPagesList.addAll(drawViewState.drawList!!)
            drawPagesAdapter!!.setDrawList(drawPagesList,0)
            if(drawPagesList.size == 1){
                fabLayout1.visibility = View.GONE
                rvPagesList.visibility = View.GONE
            } else{
                fabLayout1.visibility = View.VISIBLE
                rvPagesList.visibility = View.VISIBLE
            }

        } else{
            drawPagesList.add(DrawList())
            drawPagesAdapter!!.setDrawList(drawPagesList, 0)
            rvPagesList.visibility = View.GONE
            fabLayout1.visibility = View.GONE
        }
        // Each button calls one helper that acts on mDrawView and drawPagesList.
        fab?.setOnClickListener {
            addNewPage(rvPagesList, fabLayout1)
        }
        fabLayout1.setOnClickListener {
            deletePage(rvPagesList, fabLayout1)
        }
        fabLayout2?.setOnClickListener {
            clearDraw()
        }

        fabLayout3?.setOnClickListener {
            makeDrawModeEnabled(fabLayout3, drawSelectedView, eraserSelectedView)
        }

        fabLayout4?.setOnClickListener {
            makeEraserModeEnabled(fabLayout4, drawSelectedView, eraserSelectedView)
        }

        fabLayout5?.setOnClickListener {
            changeDrawTool()
        }

        fabLayout6?.setOnClickListener {
            createColorPicker()
        }

        undoBtn?.setOnClickListener {
            // The canUndo and canRedo checks make the buttons do nothing when there is no history.
            if(mDrawView!!.canUndo()){
                mDrawView!!.undo()
            }
        }

        redoBtn?.setOnClickListener {
            if(mDrawView!!.canRedo()){
                mDrawView!!.redo()
            }
        }
    }

    /**
     * Allows at most 10 pages. The open page's strokes are copied into its DrawList before the
     * canvas is cleared, then a blank page is added and selected as the last item.
     */
    private fun addNewPage(rvPagesList: RecyclerView, fabLayout1: LinearLayout) {

        if(drawPagesList.size == 10){
            return
        } else if(drawPagesList.size >= 1){
            fabLayout1.visibility = View.VISIBLE
            rvPagesList.visibility = View.VISIBLE
            val selectedPos = drawPagesAdapter!!.getSelectionPosition()

            val drawListItem = drawPagesList[selectedPos]
            drawListItem.drawView = mDrawView
            drawListItem.drawMoveList = mDrawView!!.getmDrawMoveHistory()
            drawListItem.drawMoveHistoryIndex = mDrawView!!.getmDrawMoveHistoryIndex()
            drawListItem.drawMoveBackgroundIndex = mDrawView!!.getmDrawMoveBackgroundIndex()

        } else{
            rvPagesList.visibility = View.GONE
        }
        clearDraw()
        drawPagesList.add(DrawList())
        drawPagesAdapter!!.setDrawList(drawPagesList, drawPagesList.size - 1)
    }

    /**
     * Removes the selected page and opens the one before it, or the new first page if index 0 was
     * removed. For example, deleting index 2 of 3 opens index 1. The delete control is hidden
     * again when one page is left.
     */
    private fun deletePage(rvPagesList: RecyclerView, fabLayout1: LinearLayout) {
        val selectedPosition = drawPagesAdapter!!.getSelectionPosition()
        clearDraw()
        drawPagesList.removeAt(selectedPosition)
        val newPosition = if(selectedPosition == 0) 0 else selectedPosition - 1
        // Loads the stored strokes only when the page has a move list; a page that was never
        // filled stays blank after the clear above.
        val drawList = drawPagesList[newPosition]
        if(drawList.drawMoveList != null){
            mDrawView?.setDrawMoveContent(drawList.drawMoveList, drawList.drawMoveHistoryIndex, drawList.drawMoveBackgroundIndex)
        }
        drawPagesAdapter!!.setDrawList(drawPagesList, newPosition)
        if(drawPagesList.size == 1){
            fabLayout1.visibility = View.GONE
            rvPagesList.visibility = View.GONE
        }
    }

    /**
     * Called by the page adapter when the user switches pages: saves the canvas into the old page,
     * clears it, then loads the new page's strokes if it has any.
     */
    override fun onItemClick(position: Int, oldPosition: Int) {
        val selectedDrawListItem = drawPagesList[oldPosition]
        selectedDrawListItem.drawView = mDrawView
        selectedDrawListItem.drawMoveList = mDrawView!!.getmDrawMoveHistory()
        selectedDrawListItem.drawMoveHistoryIndex = mDrawView!!.getmDrawMoveHistoryIndex()
        selectedDrawListItem.drawMoveBackgroundIndex = mDrawView!!.getmDrawMoveBackgroundIndex()
        clearDraw()
        val drawList = drawPagesList[position]
        if(drawList.drawMoveList != null){
            mDrawView?.setDrawMoveContent(drawList.drawMoveList, drawList.drawMoveHistoryIndex, drawList.drawMoveBackgroundIndex)
        }
    }

    /**
     * Applies the colour chosen in the picker as the draw colour.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        mDrawView!!.setDrawColor(color)
    }

    private fun createColorPicker() {
        // Builds a custom picker with presets off and an alpha slider, starting from black; the
        // result comes back through onColorSelected.
        val picker_dialog = ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setDialogId(0)
                .setColor(Color.BLACK)
                .setShowAlphaSlider(true)
                .create()
        picker_dialog.setColorPickerDialogListener(this)
        picker_dialog.show((activity as FragmentActivity).supportFragmentManager, "")
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Switches to eraser mode, marks the eraser button as selected and shows the size popup below
     * it. The eraser widths (5, 17, 30, 48, 56) are set on the DrawView but not stored in
     * selectedPenSize.
     */
    private fun makeEraserModeEnabled(
            fabLayout4: ImageView,
            drawSelectedView: View,
            eraserSelectedView: View
    ) {

        val convertView = LayoutInflater.from(activity as Context).inflate(R.layout.pencil_size_dialog, null)
        mDrawView!!.setDrawingMode(DrawingMode.ERASER)
        eraserSelectedView.visibility = View.VISIBLE
        drawSelectedView.visibility = View.INVISIBLE
        // The focusable popup with a transparent background and outside touch enabled closes when
        // the user taps outside it.
        val popUp = PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popUp.isOutsideTouchable = true
        popUp.showAsDropDown(fabLayout4, -40, 15)
        val tvTitle = convertView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = this.getString(R.string.select_eraser)
        convertView.findViewById<View>(R.id.small).setOnClickListener {
            mDrawView?.setDrawWidth(5)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.medium).setOnClickListener {
            mDrawView?.setDrawWidth(17)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.large).setOnClickListener {
            mDrawView?.setDrawWidth(30)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.x_large).setOnClickListener {

            mDrawView?.setDrawWidth(48)
            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.xx_large).setOnClickListener {
            mDrawView?.setDrawWidth(56)
            popUp.dismiss()
        }
    }

    /**
     * Switches to draw mode, marks the pen button as selected and shows the size popup. Each
     * choice is stored in selectedPenSize so it can be applied again after the tool changes.
     */
    private fun makeDrawModeEnabled(
            fabLayout3: ImageView,
            drawSelectedView: View,
            eraserSelectedView: View
    ) {
        val convertView = LayoutInflater.from(activity as Context).inflate(R.layout.pencil_size_dialog, null)
        mDrawView!!.setDrawingMode(DrawingMode.DRAW)
        drawSelectedView.visibility = View.VISIBLE
        eraserSelectedView.visibility = View.INVISIBLE

        val popUp = PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popUp.isOutsideTouchable = true
        popUp.showAsDropDown(fabLayout3, 10, 15)
        val tvTitle = convertView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = this.getString(R.string.select_pen)
        convertView.findViewById<View>(R.id.small).setOnClickListener {
            selectedPenSize = 5
            mDrawView?.setDrawWidth(selectedPenSize)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.medium).setOnClickListener {
            selectedPenSize  = 17
            mDrawView?.setDrawWidth(selectedPenSize)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.large).setOnClickListener {
            selectedPenSize  = 30
            mDrawView?.setDrawWidth(selectedPenSize)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.x_large).setOnClickListener {
            selectedPenSize  = 48
            mDrawView?.setDrawWidth(selectedPenSize)

            popUp.dismiss()
        }
        convertView.findViewById<View>(R.id.xx_large).setOnClickListener {
            selectedPenSize  = 56
            mDrawView?.setDrawWidth(selectedPenSize)

            popUp.dismiss()
        }
    }

    // drawViewStates holds one state per question across all sections, in order
    private fun drawStateIndex(): Int = (0 until sectionIndex).sumOf { progressMap[it.toString()]!!.size } + questionNo - 1

    /**
     * Restarts the canvas. Callers copy the strokes into the page's DrawList first if they need to
     * keep them.
     */
    private fun clearDraw() {
        mDrawView!!.restartDrawing()
    }

    /**
     * Copies the open canvas into the selected page, then stores a new list holding every page
     * into this question's entry in drawViewStates.
     */
    private fun saveDraw() {

        val selectedPosition = drawPagesAdapter!!.getSelectionPosition()
        val selectedDrawListItem = drawPagesList[selectedPosition]
        selectedDrawListItem.drawView = mDrawView
        selectedDrawListItem.drawMoveList = mDrawView!!.getmDrawMoveHistory()
        selectedDrawListItem.drawMoveHistoryIndex = mDrawView!!.getmDrawMoveHistoryIndex()
        selectedDrawListItem.drawMoveBackgroundIndex = mDrawView!!.getmDrawMoveBackgroundIndex()

        val drawViewState = drawViewStates[drawStateIndex()]

        if(drawPagesList.size >0 ){
            val drawList = ArrayList<DrawList>()
            for(i in 0 until drawPagesList.size){
                drawList.add(drawPagesList[i])
            }
            drawViewState.drawList = drawList
        }
    }


    // opens a dialog to select the tools
    private fun changeDrawTool() {
        // Each call creates a new dialog and stores it in toolsDialog, which onToolsClick closes;
        // the list is shown with the current tool highlighted.
        val builder: AlertDialog.Builder
        val convertView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_draw_tools, null)
        builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        builder.setView(convertView)
        builder.setCancelable(true)

        toolsDialog = builder.create()
        toolsDialog.show()

        val rvDrawTools = convertView.findViewById<RecyclerView>(R.id.rv_draw_tools)
        val drawToolsAdapter = DrawToolsAdapter(requireContext(), this)
        rvDrawTools.layoutManager = LinearLayoutManager(activity as Context)
        rvDrawTools.adapter = drawToolsAdapter
        drawToolsAdapter.setDrawToolsList(ExamUtils.getDrawToolList(), selectedToolPosition)
    }

    /**
     * The row position is used as a DrawingTool ordinal, so the list from
     * ExamUtils.getDrawToolList must follow the enum's order. Draw mode and the stored pen width
     * are set again, because the eraser may have changed both.
     */
    override fun onToolsClick(position: Int) {
        selectedToolPosition = position
        mDrawView!!.setDrawingTool(DrawingTool.values()[position])
        mDrawView!!.setDrawingMode(DrawingMode.DRAW)
        mDrawView?.setDrawWidth(selectedPenSize)
        if(toolsDialog.isShowing)
            toolsDialog.dismiss()
    }

    private fun showLayerListDialog() {}

    /**
     * Joins the ids and score values of the checked boxes in answer order. For example, states
     * [true, false, true] with ids a, b, c give "a,c"; with nothing checked both stay empty
     * strings.
     */
    fun setAnswerIdForCheckbox(booleanArray: BooleanArray) {
        answerIds = ""
        scoreValues = ""
        for ((answerCount, checked) in booleanArray.withIndex()){
            if (checked) {
                answerIds = addComma(answerIds!!, quizQuestion.c_answers!![answerCount].c_answer_id!!)
                scoreValues = addComma(scoreValues!!, quizQuestion.c_answers!![answerCount].c_score_value!!)
            }
        }
    }

    /**
     * Appends a value with a comma separator. Only values after the first are trimmed, so "a"
     * followed by " b" gives "a,b".
     */
    private fun addComma(source: String, add: String): String {
        var source = source
        if (source.isEmpty()) source += add
        else source += "," + add.trim()
        return source
    }


    /**
     * Updates answerIds on each edit, so a value is stored even before Save reads the text box.
     */
    private inner class ShortAnswerTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            answerIds = editable.toString()
        }
    }
}
