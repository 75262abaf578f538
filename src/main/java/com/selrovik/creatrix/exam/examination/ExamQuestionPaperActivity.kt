/*
 * Shows a read-only exam question paper. onCreate reads the quiz id, the assessment id and a
 * JSON-serialized ExamModel from the launching intent, and fills the page header from that model.
 * It also connects a RecyclerView with sticky headers to ExamQuestionAdapter, then binds the view
 * model. One CompositeDisposable holds two streams: the loading flag drives the progress bar, and
 * the question fetch delivers sections to the adapter on the main thread. Back navigation is
 * ignored while the progress bar is visible, and the subscriptions are disposed in onDestroy.
 */
package com.selrovik.creatrix.exam.examination

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamSections
import com.selrovik.creatrix.exam.data.exammodel.takeexam.TakeExamResponse
import com.selrovik.creatrix.exam.data.source.ExamDataRepository
import com.selrovik.creatrix.exam.data.source.remote.RemoteExamRepository
import com.selrovik.creatrix.support.base.BaseActivity
import com.selrovik.creatrix.support.ui.stickyheaders.StickyHeaderLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.Locale

class ExamQuestionPaperActivity : BaseActivity() {

    private lateinit var mViewModel: ExamQuestionViewModel
    private lateinit var mSubscription: CompositeDisposable
    private lateinit var id: String
    private lateinit var mProgressBar: ProgressBar
    private lateinit var rvQuestionPaper: RecyclerView
    private lateinit var examIDModel: ExamModel
    private lateinit var questionPaperCode: TextView
    private lateinit var totalMark: TextView
    private lateinit var tvInstitutionName: TextView
    private lateinit var ivInstitutionLogo: ImageView
    private lateinit var ivClose: ImageView
    /**
     * Stays null until a response arrives, and is only replaced by a non-null response.
     */
    private var examSections: ArrayList<ExamSections>? = null
    private lateinit var examQuestionAdapter: ExamQuestionAdapter
    private lateinit var tvInstructions: TextView
    private lateinit var assessmentId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_paper)
        val extras = intent.extras
        // Kotlin's Any?.toString() turns a missing extras bundle or missing key into the literal
        // string "null". That string is then used as the quiz id.
        id = extras?.get("quizId").toString()
        val examModelJson = intent.getStringExtra("quiz2IdModel")
        // An anonymous TypeToken subclass captures the ExamModel type for Gson to deserialize
        // into. The model's fields are read right away below, so the launcher must supply it.
        val examModelType: Type = object : TypeToken<ExamModel?>() {}.type
        this.examIDModel = Gson().fromJson<ExamModel>(examModelJson, examModelType)
        this.assessmentId = extras?.get("assessmentId").toString()
        questionPaperCode = findViewById(R.id.question_paper_code)
        totalMark = findViewById(R.id.total_mark)
        val navExamName = findViewById<TextView>(R.id.nav_exam_name)
        tvInstitutionName = findViewById(R.id.tv_institution_name)
        ivInstitutionLogo = findViewById(R.id.iv_institution_logo)
        ivClose = findViewById(R.id.iv_close)
        mProgressBar = findViewById(R.id.progress_bar)
        rvQuestionPaper = findViewById(R.id.rv_question_paper)
        tvInstructions = findViewById(R.id.instruction)
        examQuestionAdapter = ExamQuestionAdapter(this)
        rvQuestionPaper.layoutManager = StickyHeaderLayoutManager()
        // Set to false because the list's own size may change once the sections load.
        rvQuestionPaper.setHasFixedSize(false)
        rvQuestionPaper.adapter = examQuestionAdapter
        questionPaperCode.text = "Q.P.Code : " + examIDModel.c_question_paper_code
        // For example, a max mark of 100 gives "[ Total Marks : 100 ]".
        totalMark.text = "[ Total Marks : " + examIDModel.c_max_marks + " ]"
        navExamName.text = String.format(Locale.getDefault(),"%s %s", examIDModel.c_semester_id, examIDModel.c_course_id)
        tvInstitutionName.text = examIDModel.c_institution_id
        // Picasso fetches the logo asynchronously and sets it on the ImageView when it has loaded.
        Picasso.with(this)
                .load(examIDModel.c_institution_logo)
                .into(ivInstitutionLogo)
        // Routed through onBackPressed so the close button obeys the same rule that blocks leaving
        // while loading.
        ivClose.setOnClickListener { onBackPressed() }
        mViewModel = ExamQuestionViewModel(ExamDataRepository.getInstance(RemoteExamRepository.getInstance(this)))
        bindViewModel()
    }

    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        // Results are observed on the main thread because setVisibility must run on the UI thread.
        // A stream error only shows a toast.
        mSubscription.add(mViewModel.loadingIndicatorVisibility.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({ loading -> mProgressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
        }) { e -> Toast.makeText(this@ExamQuestionPaperActivity, e.message, Toast.LENGTH_LONG).show() })
        // The fetch runs on the io scheduler, and the result is handed to setUpSections on the
        // main thread. A null response or null quizquestion reaches setUpSections as null and
        // changes nothing.
        mSubscription.add(mViewModel.getQuizQuestions(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ takeExamResponse: BaseExamResponse? -> setUpSections(takeExamResponse?.quizquestion) },
                        { e ->
                            e.printStackTrace()
                            Toast.makeText(this@ExamQuestionPaperActivity, e.message, Toast.LENGTH_LONG).show()
                        }))
    }


    @SuppressLint("ObsoleteSdkInt")
    private fun setUpSections(examResponse: TakeExamResponse?) {
        if (examResponse != null) {
            // From API 24 (N) onwards, the flagged overload of Html.fromHtml is used with compact
            // mode. Older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tvInstructions.text = Html.fromHtml(examResponse.c_instructions, Html.FROM_HTML_MODE_COMPACT) else tvInstructions.text = Html.fromHtml(examResponse.c_instructions)
            examSections = examResponse.c_sections
            if (examSections != null)
                // Null or empty sections leave the adapter with whatever it already held, which is
                // an empty list on first load.
                if (examSections!!.size > 0){
                    examQuestionAdapter.setQuestionList(examSections!!)

                }
        }
    }

    private fun showMessage(msg: String) {
        Toast.makeText(this@ExamQuestionPaperActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Only GONE lets the back press through. While the loading indicator shows, the press is
        // swallowed.
        if (mProgressBar.visibility == View.GONE)
            super.onBackPressed()
    }

    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending callbacks from touching views after the activity is destroyed.
        unbindViewModel()
    }
}
