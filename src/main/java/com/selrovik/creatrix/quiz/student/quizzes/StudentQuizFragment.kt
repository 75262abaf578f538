/*
 * Shows quizzes fetched through StudentQuizViewModel as a paged, swipe-refreshable list, and turns
 * a tap on a row into taking the quiz, viewing its result or showing a dialog. bindViewModel links
 * the view model's loading, hide and empty-data streams to the refresh spinner and the no-data
 * layout. Both getQuizzes calls feed loadData, which filters the rows and merges them into
 * quiz2Models and the adapter. onActivityCreated must run before any fetch, because it creates
 * mViewModel and mSubscription, and onDestroyView disposes them. Stored offline quiz states fill
 * notSubmittedList for the adapter and can mark rows as completed.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.quiz.data.model.Quiz2Model
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPost
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import com.selrovik.creatrix.quiz.data.source.remote.RemoteQuizRepository
import com.selrovik.creatrix.quiz.quizresult.QuizResultActivity
import com.selrovik.creatrix.quiz.student.quizentry.QuizEntryActivity
import com.selrovik.creatrix.support.base.BaseListFragment
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

class StudentQuizFragment : BaseListFragment(), StudentQuizAdapter.OnTakeQuizClick {

    /**
     * onTakeQuizClick reads this list by the adapter's position, so loadData fills it with the
     * same filtered rows, in the same order, that it hands to the adapter.
     */
    internal var quiz2Models: ArrayList<Quiz2Model>? = ArrayList()
    /**
     * Shared by reference with the adapter built in initViews. It is filled later, in
     * onActivityCreated, from getAllQuizOfflineStates, so the adapter sees those entries through
     * the same map.
     */
    internal var notSubmittedList: HashMap<String, Boolean> = HashMap()

    private lateinit var rvList: RecyclerView
    internal lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener

    internal lateinit var errorLayout: LinearLayout

    private lateinit var mLinearLayout: LinearLayout

    internal var adapter: StudentQuizAdapter? = null

    internal lateinit var mSubscription: CompositeDisposable
    internal lateinit var mViewModel: StudentQuizViewModel

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Request code that onActivityResult matches to tell a finished QuizEntryActivity apart from
     * other results.
     */
    private val START_QUIZ_FROM_STUDENT_QUIZ_LIST = 121

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The base class inflates the layout. The views are looked up only when it returns one, so
        // a null view leaves the lateinit fields unset.
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            /* Initialise the views */
            initViews(view)
        }

        return view
    }

    /**
     * Init all the views that are required for this list fragment
     */
    private fun initViews(rootView: View) {

        rvList = rootView.findViewById(R.id.rvList)
        refreshLayout = rootView.findViewById(R.id.loadmore_parent)
        errorLayout = rootView.findViewById(R.id.noData)

        mLinearLayout = rootView.findViewById(R.id.base_linear_layout)

        // Pull-to-refresh calls the no-argument getQuizzes, which replaces the list instead of
        // appending to it.
        refresher = SwipeRefreshLayout.OnRefreshListener {
            getQuizzes()
        }
        refreshLayout.setOnRefreshListener(refresher)
        val linearLayoutManager = LinearLayoutManager(activity)

        rvList.layoutManager = linearLayoutManager
        rvList.clipChildren = false
        rvList.clipToPadding = false

        // Asks for the page after the one reported, 15 rows at a time; for example, onLoadMore(1,
        // 15) requests page 2 with size 15.
        scrollListener = object: EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                getQuizzes(page+1, 15)
            }
        }
        rvList.addOnScrollListener(scrollListener!!)

        // The adapter starts empty and only gets rows through addList in loadData.
        adapter = StudentQuizAdapter(ArrayList(), notSubmittedList, this)
        rvList.adapter = adapter


    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The repositories are built from the activity's base context, so the !! throws if the
        // fragment has no activity.
        val quizDataRepository = QuizDataRepository.getInstance(RemoteQuizRepository.getInstance(activity?.baseContext!!))
        mViewModel = StudentQuizViewModel(quizDataRepository)
        // Marks the list as loading before bindViewModel subscribes to the loading stream.
        mViewModel.mLoadingSubject.onNext(true)
        // Read synchronously into the map the adapter already holds.
        notSubmittedList.putAll(mViewModel.getAllQuizOfflineStates())
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindViewModel()
    }

    private fun bindViewModel() {
        // A new container is made on each bind. A disposed CompositeDisposable disposes anything
        // added to it at once, so a fetch started after onDestroyView and before a new bind would
        // be cancelled straight away.
        mSubscription = CompositeDisposable()
        // Each stream is observed on the main thread because its handler changes view properties.
        mSubscription.add(mViewModel.loadingIndicatorVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ visible -> refreshLayout.isRefreshing = visible }, IgnoreError))

        mSubscription.add(mViewModel.hideLayout
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IgnoreHideLayout, IgnoreError))

        mSubscription.add(mViewModel.emptyDataVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ visible ->
                    errorLayout.visibility = if (visible) View.VISIBLE else View.GONE
                }, IgnoreError))
    }

    /**
     * Full reload: passes allQuizData as true, so loadData drops the rows it already holds. A
     * response without examallocation or c_quiz makes the !! throw inside the success callback.
     */
    fun getQuizzes() {
        mSubscription.add(mViewModel.getStudentQuizzes()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ quizzesResponse ->
                    loadData(quizzesResponse.examallocation?.c_quiz!!, true)
                }, PrintError))
    }

    /**
     * Appends one page; allQuizData keeps its default of false.
     */
    fun getQuizzes(page: Int, pageSize: Int) {
        mSubscription.add(mViewModel.getStudentQuizzes(page, pageSize)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ quizzesResponse ->
                    loadData(quizzesResponse.examallocation?.c_quiz!!)
                }, PrintError))
    }

    /**
     * Disposing the container ends the state streams and any fetch still running.
     */
    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    override fun loadPageHeader(pageTitle: String?) {
        TODO("not implemented")
    }

    override fun onSetPageTemplate(template: String?) {
        TODO("not implemented")
    }

    override fun onSetListItemTemplate(listItemTemplate: String?) {
        TODO("not implemented")
    }

    override fun onSetActions() {
        TODO("not implemented")
    }

    fun loadData(quiz2ModelsData: List<Quiz2Model>, allQuizData: Boolean = false) {

        // Filters a copy, so the caller's list is left as it was. The iterator drops rows whose
        // c_quiz_id or id is null; for example, rows with ids "q1" and null leave only "q1".
        val notMapped = quiz2ModelsData.toMutableList()
        notMapped.let {
            if(it.isNotEmpty()) {
                it.iterator().apply {
                    while (hasNext()) {
                       next().c_quiz_id?.id.let { def ->
                           if (def == null) {
                               this.remove()
                           }
                       }
                    }
                }
            }
        }

        // Tests the unfiltered input. A page whose rows all lack ids still takes this branch: it
        // adds nothing but still clears the empty-data flag.
        if (quiz2ModelsData.isNotEmpty()) {
            if (allQuizData) {
                quiz2Models?.clear()
            }
            quiz2Models?.addAll(notMapped)

            // Runs over every stored row, not only the new ones, on each call.
            quiz2Models!!.forEach {
                val canRevisit = it.c_quiz_id?.c_can_revisit
                // A row is set to c_completed "1" only when c_can_revisit is the string "0" and
                // its stored state says alreadyVisited; a missing state counts as not visited. For
                // example, "0" with alreadyVisited true gives "1", while "1" leaves the row
                // unchanged. The id !! below relies on the filter above, which removed rows with a
                // null id.
                val canRevisitBoolean = canRevisit == "0"
                val offlineUpdateStatus =
                        mViewModel.getQuizOfflineStates(it.c_quiz_id?.id!!)?.alreadyVisited ?: false

                if (canRevisitBoolean && offlineUpdateStatus) {
                    it.c_completed = "1"
                }
            }

            mViewModel.mEmptyDataSubject.onNext(false)
            mViewModel.mLoadingSubject.onNext(false)
            // A full reload passes false and a page passes true, in line with whether quiz2Models
            // was cleared above.
            if (allQuizData) {
                this.adapter?.addList(notMapped, false)
            } else {
                this.adapter?.addList(notMapped, true)

            }
        } else {
            // An empty full reload clears the rows and gives the adapter an empty list; an empty
            // page leaves the current rows as they are. The empty state is shown only when no rows
            // are held at all.
            if (allQuizData) {
                quiz2Models?.clear()
                this.adapter?.addList(notMapped, false)
            }
            mViewModel.mLoadingSubject.onNext(false)
            if (quiz2Models?.size == 0) {
                mViewModel.mEmptyDataSubject.onNext(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from QuizEntryActivity updates a row, and its data must carry a
        // "quizId" string or the !! throws.
        if (requestCode == START_QUIZ_FROM_STUDENT_QUIZ_LIST && resultCode == Activity.RESULT_OK) {
            adapter?.setCompletedStatus(data?.extras?.getString("quizId")!!)
        }
    }

    /**
     * position indexes quiz2Models, which stays in step with the adapter's rows.
     */
    override fun onTakeQuizClick(position: Int, takeQuiz: TakeQuiz) {
        when (takeQuiz) {
            TakeQuiz.TakeQuiz -> {
                /*Quiz can be Taken*/
                val intent = Intent(activity, QuizEntryActivity::class.java)
                intent.putExtra("quizId", quiz2Models!![position].c_quiz_id?.id)
                intent.putExtra("assessmentId", quiz2Models!![position].id)
                intent.putExtra("quiz2IdModel", Gson().toJson(quiz2Models!![position].c_quiz_id))
                intent.putExtra("canRevisit", quiz2Models!![position].c_quiz_id?.c_can_revisit)
                intent.putExtra("maxMarks", quiz2Models!![position].c_max_marks)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivityForResult(intent,START_QUIZ_FROM_STUDENT_QUIZ_LIST)
            }

            TakeQuiz.Completed -> {
                /*Quiz Completed*/
                val intent = Intent(activity, QuizResultActivity::class.java)
                intent.putExtra("quizId", quiz2Models!![position].c_quiz_id?.id)
                // The result screen gets the quiz id, the uid from PreferenceManager, and
                // "student" as its origin.
                intent.putExtra("userId", PreferenceManager(activity).uid)
                intent.putExtra("maxMarks", quiz2Models!![position].c_max_marks)
                intent.putExtra("from", "student")
                intent.putExtra("quizName", quiz2Models!![position].name)
                startActivity(intent)
            }

            TakeQuiz.Expired -> {
                /*Quiz already expired*/
                showPop("Quiz Expired!", false)
            }

            // The dialog's OK action is built from this fragment and the row's position.
            TakeQuiz.NotSubmitted -> {
                /*Quiz not submitted*/
                showPop("This Quiz is not Submitted, Would you like to submit it now?", okClick = SubmitOfflineAnswers(this, position))
            }

            TakeQuiz.NotPublished -> {
                /*Quiz isn't published yet*/
                showPop("Quiz is not yet published, You cannot view results now.")
            }

            // Tapping a FutureTakeQuiz row does nothing.
            TakeQuiz.FutureTakeQuiz -> {}
        }
    }

    /**
     * Copies each stored offline answer, field by field across seven fields, into a new
     * QuizAnswerPost and keeps their order. An empty list gives an empty array, while a null list
     * or a null item throws through the !!.
     */
    internal fun convertToArray(quizAnswerPost: RealmList<QuizAnswerPostOffline>?): Array<QuizAnswerPost> {
        val quizAnswerPost1 = ArrayList<QuizAnswerPost>()

        for (i in quizAnswerPost!!.indices) {

            val item = quizAnswerPost[i]
            val post = QuizAnswerPost()
            post.c_status = item!!.c_status
            post.c_start_time = item.c_start_time
            post.c_question_bank_id = item.c_question_bank_id
            post.c_score_value = item.c_score_value
            post.c_answer = item.c_answer
            post.c_end_time = item.c_end_time
            post.c_question_type_id = item.c_question_type_id
            quizAnswerPost1.add(post)
        }

        return quizAnswerPost1.toTypedArray()

    }

    /**
     * The title is the app's label, and OK runs okClick through DismissThenRun. cancelable
     * defaults to true, so only the Expired dialog, which passes false, can be closed by OK alone.
     * The !! on context throws when the fragment is detached.
     */
    private fun showPop(message: String, cancelable: Boolean = true, okClick: () -> Unit = NoAction) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(context!!.applicationInfo.loadLabel(context!!.packageManager).toString())
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, DismissThenRun(okClick))
                .show()
    }
}
