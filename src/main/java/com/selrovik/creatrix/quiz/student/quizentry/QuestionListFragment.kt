/*
 * Shows one quiz question inside a pager and collects the student's answer to it. onCreate decodes
 * the question and any earlier answer from the arguments that newInstance packs. onActivityCreated
 * then builds the answer widgets for the question type: a radio group for "1", a multi-check
 * layout for "2", a short text field for "3" and an essay field for "4". The answer is kept in
 * answerIds and scoreValues, which listeners update as the student acts; for the text types it is
 * read from the field in onSubmit and then sent to the activity. The first interaction is reported
 * to the activity once, and disableViews locks the widgets.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.quiz.common.QuizUtils
import com.selrovik.creatrix.quiz.data.model.QuizQuestion
import com.selrovik.creatrix.support.apputility.DateManager
import com.google.gson.Gson

import io.realm.RealmList

import java.io.IOException
import java.util.Date

import katex.hourglass.`in`.mathlib.MathView

/**
 * Receives calls from the activity through ActivityToViewPagerInteraction and receives check-box
 * changes from MultiCheckBoxLayout.
 */
class QuestionListFragment : Fragment(), ActivityToViewPagerInteraction, MultiCheckBoxLayout.MultiCheckedChangeListener {
    /**
     * Request code for the image picker; onActivityResult uses it only when the result is OK and
     * carries a non-null data URI.
     */
    private val PICK_IMAGE_REQUEST = 1323
    private lateinit var quizQuestion: QuizQuestion
    /**
     * Callbacks to the activity pass questionNo - 1, so this number is one-based.
     */
    private var questionNo = 0
    /**
     * Read once in onResume and then cleared.
     */
    private var firstFragment = false
    private var bitmap: Bitmap? = null
    private var viewPagerToActivityInteraction: ViewPagerToActivityInteraction? = null
    /**
     * Request code for the drawing screen, whose result carries the image as a byte array.
     */
    private val START_DRAW_VIEW = 105
    private lateinit var imageView: ImageView
    private var questionTimer = false
    /**
     * Holds one answer id for type "1", comma-joined ids for type "2" and the typed text for types
     * "3" and "4". An empty string means nothing is chosen; onSubmit may set it to null.
     */
    private var answerIds: String? = ""
    /**
     * Matches answerIds entry by entry for choice questions and is null for the text types.
     */
    private var scoreValues: String? = ""
    private var canRevisit:Boolean = false
    private lateinit var endTime: String

    private lateinit var multiCheckBoxLayout: MultiCheckBoxLayout

    private var preferenceManager: PreferenceManager? = null

    private var userInteractedWithQuestion = false

    /* for single choice questions */
    private lateinit var radioGroup: RadioGroup
    /**
     * Holds the generated view id of each radio button at its answer's index, so a checked id can
     * be mapped back to an answer.
     */
    private lateinit var viewsIdArray: Array<Int?>

    /* for text */
    private var shortAnswer: EditText? = null

    /* for essay */
    private var longAnswer: EditText? = null

    private var goToDraw: Button? = null

    /**
     * Restores this question's state from the Bundle written by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val gson = Gson()
            // Parses the JSON that newInstance produced with Gson.
            quizQuestion = gson.fromJson(arguments?.getString("QuizQuestion"), QuizQuestion::class.java)
            questionTimer = arguments?.getBoolean("questionTimerVisibility")!!
            questionNo = arguments?.getInt("questionNo")!!
            firstFragment = arguments?.getBoolean("firstFragment")!!
            answerIds = arguments?.getString("answerIds")
            scoreValues = arguments?.getString("scoreValues")
            canRevisit = arguments?.getBoolean("canRevisit")!!

            // A missing earlier answer becomes empty, so the isNotEmpty checks and addComma's
            // non-null assertion below do not fail.
            if (answerIds == null) {
                answerIds = "";
            }

            if (scoreValues == null) {
                scoreValues = "";
            }

            // A missing duration is normalised to "0".
            quizQuestion.c_question_duration = (quizQuestion.c_question_duration?.toLong() ?: 0).toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_question_list, container, false)
        // onSubmit needs this manager to read the timezone.
        preferenceManager = PreferenceManager(context!!)
        return view

    }

    @SuppressLint("SetJavaScriptEnabled", "StringFormatMatches")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val root = view
        val linearLayout: LinearLayout? = root?.findViewById(R.id.linear_layout)
        val questionView: MathView? = root?.findViewById(R.id.question)
        if (questionView != null) {
            val webSettings = questionView.settings
            // MathView renders through its web settings, so JavaScript is switched on first.
            webSettings?.javaScriptEnabled = true
        }

        // The host must be a QuizEntryActivity, otherwise this cast throws.
        viewPagerToActivityInteraction = activity as QuizEntryActivity
        questionView?.setDisplayText(QuizUtils.getQuestionString(quizQuestion.c_question_name!!))


        // Any failure while building the widgets is only printed, which can leave the layout
        // partly built.
        try {
            val type = quizQuestion.c_question_type
            if (type != null) {
                when (type) {
                    /* single choice question */
                    "1" -> {
                        // Failures in the single-choice branch are kept here and shown to the
                        // student as a Toast.
                        var exception: Exception? = null
                        try {
                            radioGroup = RadioGroup(viewPagerToActivityInteraction as Context)
                            val params = RadioGroup.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.FILL_PARENT
                            )
                            params.topMargin = 10
                            radioGroup.layoutParams = params

                            /* add radio buttons to the radio group */
                            val noOfBtns = quizQuestion.c_answers?.size!!
                            // One slot per answer, filled below with real view ids.
                            viewsIdArray = arrayOfNulls(noOfBtns)
                            for (i in 0 until noOfBtns) {
                                viewsIdArray[i] = 0
                            }

                            for (i in quizQuestion.c_answers!!.indices) {
                                val answer = quizQuestion.c_answers!![i]
                                val radioBtn = RadioButton(viewPagerToActivityInteraction as Context)
                                radioBtn.layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.FILL_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                
                                radioBtn.textSize = 18f
                                radioBtn.text = answer.c_answer
                                viewsIdArray[i] = View.generateViewId()
                                radioBtn.id = viewsIdArray[i]!!
                                // Restores an earlier choice: if answerIds is "42", the button
                                // whose c_answer_id is "42" starts checked.
                                if (answerIds!!.isNotEmpty() && answer.c_answer_id!! == answerIds) {
                                    radioBtn.isChecked = true
                                }
                                radioGroup.addView(radioBtn)
                            }

                            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                                userHasInteracted()
                                // Maps the checked view id to an answer index; checking the second
                                // button gives index 1, so answers[1] supplies the id and the
                                // score.
                                val index = viewsIdArray.indexOf(checkedId)
                                answerIds = quizQuestion.c_answers!![index].c_answer_id!!
                                scoreValues = quizQuestion.c_answers!![index].c_score_value!!
                            }

                            linearLayout?.addView(radioGroup)
                        } catch (e: Exception) {
                            exception = e
                        }

                        if (exception != null) {
                            Toast.makeText(viewPagerToActivityInteraction as Context, exception.message, Toast.LENGTH_LONG).show()
                        }

                        longAnswer?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                userHasInteracted()
                            }
                        }
                    }
                    "2" -> {
                        // Multiple-choice branch: builds a selection flag for each answer from the
                        // stored id list.
                        val size = quizQuestion.c_answers?.size!!

                        val selections = BooleanArray(size)
                        for (i in 0 until size) {
                            selections[i] = false
                        }

                        if (answerIds!!.isNotEmpty()) {
                            // A stored list such as "7,9" marks every answer whose id is "7" or
                            // "9".
                            val tempAnswerIds = answerIds?.split(",")
                            for ((index, answer) in quizQuestion.c_answers!!.withIndex()) {
                                for (c_answer_id in tempAnswerIds!!) {
                                    if (answer.c_answer_id!! == c_answer_id) {
                                        selections[index] = true
                                    }
                                }

                            }
                        }
                        // Passes this fragment as the listener, so each change of the boxes
                        // reaches onCheckedChanged with the full selection array.
                        multiCheckBoxLayout = MultiCheckBoxLayout(viewPagerToActivityInteraction as Context, quizQuestion.c_answers!!, this, selections)
                        linearLayout?.addView(multiCheckBoxLayout.getMultiCheckBoxLayout())
                    }
                    "3" -> {
                        // Text answers carry no score; with an empty text, onSubmit turns both
                        // values into null.
                        scoreValues = null
                        /* add a single text component */
                        shortAnswer = EditText(context)
                        shortAnswer!!.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Below API 23 only the setTextAppearance overload that takes a Context is
                        // available; from 23 on, the single-argument form is used.
                        if (Build.VERSION.SDK_INT < 23) {
                            shortAnswer?.setTextAppearance(viewPagerToActivityInteraction as Context, R.style.H5_Text)
                        } else {
                            shortAnswer?.setTextAppearance(R.style.H5_Text)
                        }

                        shortAnswer?.hint = "Text Here"
                        linearLayout?.addView(shortAnswer)
                        // Puts back text the student entered earlier.
                        if (answerIds!!.isNotEmpty()) {
                            shortAnswer!!.setText(answerIds)
                        }

                        /* detect typing */
                        shortAnswer?.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                userHasInteracted()
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }
                        })

                    }
                    "4" -> {
                        /* add a single text component */
                        scoreValues = null

                        // Essay branch: the same as the short-text branch, but focusing the field
                        // also counts as interaction.
                        longAnswer = EditText(context)
                        longAnswer!!.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        if (Build.VERSION.SDK_INT < 23) {
                            longAnswer?.setTextAppearance(viewPagerToActivityInteraction as Context, R.style.H5_Text)
                        } else {
                            longAnswer?.setTextAppearance(R.style.H5_Text)

                        }
                        longAnswer?.hint = "Essay Text Here"
                        linearLayout?.addView(longAnswer)

                        if (answerIds!!.isNotEmpty()) {
                            longAnswer!!.setText(answerIds)
                        }

                        /* detect typing */
                        longAnswer?.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                userHasInteracted()
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }
                        })

                        longAnswer?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                userHasInteracted()
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Handles two results: a drawing arrives as bytes under "bitmap", and a picked image arrives
     * as a content URI that is loaded through the MediaStore.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == START_DRAW_VIEW && resultCode == Activity.RESULT_OK) {
            val bitmapData = data?.getByteArrayExtra("bitmap")
            bitmap = ImageUtil.byteArrayToBitmap(bitmapData)
            imageView.setImageBitmap(bitmap)
            // Only a finished drawing counts as interaction with the question.
            userHasInteracted()
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            val filePath = data.data
            try {
                bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, filePath)
                imageView.setImageBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    override fun onPauseFragment() {

    }

    override fun onResumeFragment() {

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Runs the resume hook once for the pager's first page; clearing the flag keeps later resumes
     * from repeating it.
     */
    override fun onResume() {
        super.onResume()
        if (firstFragment) {
            onResumeFragment()
            firstFragment = false
        }
    }

    /**
     * These fields are shared by every instance of the fragment.
     */
    companion object {

        private var totalQuestions: Int? = null
        private var timerRunOutArray: BooleanArray? = null

        /**
         * Packs the question as JSON together with its earlier answer and flags into the arguments
         * that onCreate reads.
         */
        fun newInstance(quizQuestion: QuizQuestion, questionTimer: Boolean, questionNo: Int, firstFragment: Boolean, noOfQuestions: Int, answers: String?, scoreValues: String?, canRevisit:Boolean, singleQuestionTimer: RealmList<String?>?): QuestionListFragment {
            val args = Bundle()
            val gson = Gson()
            val strQuizQuestion = gson.toJson(quizQuestion)
            args.putString("QuizQuestion", strQuizQuestion)
            args.putBoolean("questionTimerVisibility", questionTimer)
            args.putInt("questionNo", questionNo)
            args.putBoolean("firstFragment", firstFragment)
            args.putString("answerIds", answers)
            args.putString("scoreValues", scoreValues)
            args.putBoolean("canRevisit", canRevisit);
            val fragment = QuestionListFragment()
            fragment.arguments = args
            // Each call overwrites the total, so the last call sets the count used by every
            // fragment.
            totalQuestions = noOfQuestions

            // Created on the first call only; later calls keep that first array and its size.
            if (timerRunOutArray == null) {
                timerRunOutArray = BooleanArray(noOfQuestions)
                for (i in 0 until noOfQuestions) {
                    timerRunOutArray!![i] = false
                }
            }

            return fragment
        }
    }

    /**
     * Tells the activity, once, which question the student touched. With 10 questions, questionNo
     * 3 reports index 2. For the last question nothing is reported and the flag stays false, so
     * every later interaction checks again.
     */
    private fun userHasInteracted() {
        if (!userInteractedWithQuestion) {
            val lastQuestion = questionNo == totalQuestions

            if ((lastQuestion)) {
            } else {
                viewPagerToActivityInteraction?.onUserInteractedWithQuestion(questionNo - 1)
                userInteractedWithQuestion = true
            }
        }
    }

    /**
     * Records the end time, collects the final answer and hands it to the activity.
     */
    override fun onSubmit() {
        endTime = DateManager.localDateToServerDateFormat(DateManager.getUIDate(Date()), preferenceManager!!.timezone);
        // Text answers are read from their fields only here, at submit time.
        if (quizQuestion.c_question_type == "3") {
            answerIds = shortAnswer?.text.toString()
        } else if (quizQuestion.c_question_type == "4") {
            answerIds = longAnswer?.text.toString()
        }

        // When nothing was chosen or typed, both values are sent as null; for example, type "1"
        // with no selection has "" and "".
        if (answerIds == "" && scoreValues.isNullOrEmpty()) {
            answerIds = null
            scoreValues = null
        }
        viewPagerToActivityInteraction?.onSelectAnswer(questionNo - 1, answerIds, scoreValues, endTime)
    }

    /**
     * Rebuilds both lists from the whole selection array each time. Flags [true, false, true] on
     * answers with ids "5", "6" and "8" give "5,8".
     */
    override fun onCheckedChanged(booleanArray: BooleanArray) {
        userHasInteracted()
        answerIds = ""
        scoreValues = ""
        for (i in booleanArray.indices) {
            if (booleanArray[i]) {
                answerIds = addComma(answerIds, quizQuestion.c_answers!![i].c_answer_id!!)
                scoreValues = addComma(scoreValues, quizQuestion.c_answers!![i].c_score_value!!)
            }
        }
    }

    /**
     * Needs a non-null source. The first value is added as it is; each later value is trimmed and
     * put after a comma.
     */
    private fun addComma(source: String?, add: String): String {
        if (source!!.isEmpty()) {
            return source + add
        } else {
            return "$source," + add.trim()
        }
    }

    /**
     * Stops further input on the widget built for this question type.
     */
    override fun disableViews() {
        when (quizQuestion.c_question_type) {
            "1" -> {
                // Every child of the group was added as a RadioButton in onActivityCreated, so the
                // cast below holds.
                val count = radioGroup.childCount
                for (i in 0 until count) {
                    val radioButton = radioGroup.getChildAt(i) as RadioButton
                    radioButton.isEnabled = false
                }
            }
            "2" -> {
                multiCheckBoxLayout.setdisabled()
            }
            "3" -> {
                shortAnswer?.isEnabled = false
            }
            "4" -> {
                longAnswer?.isEnabled = false
            }
        }
    }
}
