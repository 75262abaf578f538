/*
 * Shows one user's result for one quiz. onCreate reads the quiz, user and mark values from the
 * launching intent and builds the toolbar, the pull-to-refresh and a QuizResultViewModel. Each
 * onResume calls bindViewModel, which subscribes to the view model's loading and empty-data
 * streams and then requests the result; onPause disposes all of these subscriptions, so initView
 * must run before the first onResume. loadData fills the header views and the per-question list
 * from the QuizResult. When "from" is "student", the profile header is hidden and the quiz name is
 * shown instead.
 */
package com.selrovik.creatrix.quiz.quizresult

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrovik.creatrix.R
import com.selrovik.creatrix.quiz.data.model.QuizResult
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import com.selrovik.creatrix.quiz.data.source.remote.RemoteQuizRepository
import com.selrovik.creatrix.support.base.BaseActivity
import com.selrovik.creatrix.support.ui.CircleImageView
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QuizResultActivity : BaseActivity() {


    private lateinit var toolBar: Toolbar

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorLayout: LinearLayout
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener

    private lateinit var mViewModel: QuizResultViewModel
    private lateinit var mSubscription: CompositeDisposable
    private lateinit var quizId: String
    private lateinit var userId: String
    private lateinit var maxMarks: String
    private lateinit var profileImage: CircleImageView
    private lateinit var studentName:TextView
    private lateinit var userIdTV:TextView
    private lateinit var attainedStatus:TextView
    private lateinit var totalMark: TextView
    private lateinit var quizNameTV: TextView
    private lateinit var markObtained: TextView
    private lateinit var from:String
    private lateinit var profileLayout: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_result)
        initView()
    }

    private fun initView() {
        // Calling toString on a nullable value never throws, so a missing extra, or missing
        // extras, becomes the text "null" rather than failing here.
        quizId = intent.extras?.get("quizId").toString()
        userId = intent.extras?.get("userId").toString()
        maxMarks = intent.extras?.get("maxMarks").toString()
        from = intent.extras?.get("from").toString()
        var quizName  = intent.extras?.get("quizName").toString()
        toolBar = findViewById(R.id.toolBar)
        recyclerView = findViewById(R.id.recycler_view)
        errorLayout = findViewById(R.id.noData)
        refreshLayout = findViewById(R.id.swipe_to_refresh)
        profileImage = findViewById(R.id.profile_image)
        studentName = findViewById(R.id.student_name)
        userIdTV = findViewById(R.id.student_id)
        attainedStatus = findViewById(R.id.attained_status)
        totalMark = findViewById(R.id.total_mark)
        markObtained = findViewById(R.id.mark_obtained)
        profileLayout = findViewById(R.id.profile)
        quizNameTV = findViewById(R.id.quiz_name)

        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Quiz Result"
        // Pulling to refresh only sends false to the view model's mLoadingSubject; it does not
        // request the result again.
        refresher = SwipeRefreshLayout.OnRefreshListener {
            mViewModel.mLoadingSubject.onNext(false)

        }
        refreshLayout.setOnRefreshListener(refresher)
        // The spinner shows from the start until the loading stream emits a value.
        refreshLayout.isRefreshing = true

        // The refresh listener above reads mViewModel, which is assigned here; this works because
        // the listener only runs when the user pulls, after onCreate has finished.
        mViewModel = QuizResultViewModel(QuizDataRepository.getInstance(
                RemoteQuizRepository.getInstance(this)))

        if (from=="student"){
            profileLayout.visibility = View.GONE
            quizNameTV.visibility = View.VISIBLE
            quizNameTV.text = quizName
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) arrow acts as back, then still falls through to the superclass handler.
        when (item?.itemId) {

            android.R.id.home ->
                onBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        bindViewModel()
        super.onResume()
    }

    override fun onPause() {
        unbindViewModel()
        super.onPause()
    }

    private fun unbindViewModel() {
        // A disposed CompositeDisposable also disposes anything added to it later, so
        // bindViewModel builds a new one on every resume.
        mSubscription.dispose()
    }


    private fun bindViewModel() {
        mSubscription = CompositeDisposable()

        mSubscription.add(mViewModel.loadingIndicatorVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshLayout.isRefreshing = it },
                        { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }))

        mSubscription.add(mViewModel.emptyDataVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // true from emptyDataVisibility shows the no-data layout, and false hides it.
                    errorLayout.visibility = (if (!it) {
                        View.GONE

                    } else {
                        View.VISIBLE

                    })
                },
                        { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }))

        getQuizzResult()

    }

    /**
     * Runs on every resume, so the result is fetched again each time the screen comes back. Errors
     * are shown as a toast with the throwable's message.
     */
    private fun getQuizzResult() {
        mSubscription.add(mViewModel.getQuizResults(quizId, userId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadData(it)
                },
                        { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }))

    }

    private fun loadData(quizResult: QuizResult) {
        val context = this
        val picasso = Picasso.with(context)
        // NO_CACHE makes Picasso skip its disk cache, so the profile image is fetched again on
        // each load.
        picasso.load(quizResult.quiz?.c_user_details?.c_user_image)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(profileImage)
        studentName.text = quizResult.quiz?.c_user_details?.c_user_name
        userIdTV.text = quizResult.quiz?.c_user_details?.c_user_id

        // The !! throws a NullPointerException if quiz, c_user_details or the count is null.
        // Example: total 10 and unattended 3 give "7 Questions out of 10 Completed".
        var total:Int  = quizResult.quiz?.c_user_details?.c_total_question!!
        var unattended: Int = quizResult.quiz?.c_user_details?.c_unattended_question!!
        var attained = total - unattended
        attainedStatus.text = "$attained Questions out of $total Completed"
        // If maxMarks is not numeric, including the "null" text from a missing extra, this throws
        // NumberFormatException. Example: "20" becomes "20.00", formatted with the default locale.
        val maxMark = String.format("%.2f", maxMarks.toFloat())
        totalMark.text = "Scored out of $maxMark Marks"
        // This stays null if any link in the chain is null; %.2f then prints "null" instead of a
        // number.
        var obtainedmark = quizResult.quiz?.c_user_details?.c_mark_obtained?.toFloat()

        var markobt = String.format("%.2f", obtainedmark)
        markObtained.text = "$markobt"

        // A new adapter and layout manager are set on every load, replacing the previous list.
        val quizResultAdapter = QuizResultAdapter(quizResult.quiz?.c_result)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = quizResultAdapter


    }

}
