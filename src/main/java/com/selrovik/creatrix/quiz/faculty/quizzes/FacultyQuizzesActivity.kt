/*
 * Shows a faculty member's quizzes for one course as a list. The first list comes from JSON in the
 * launching intent, and later lists come from the view model. onCreate reads the extras and builds
 * the view model, then initView wires the views and theme, draws the first list and subscribes to
 * the view model's loading, hide and empty-data streams. A swipe refresh, a create screen that
 * returns isUpdate 1, or the OK on a publish result dialog each reload through
 * getAssessmentDetails. Every Rx subscription goes into one CompositeDisposable that is disposed
 * in onDestroy.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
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
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.quiz.data.model.FacultyQuizList
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import com.selrovik.creatrix.quiz.data.source.remote.RemoteQuizRepository
import com.selrovik.creatrix.quiz.faculty.outcomesresponses.OutcomeResponsesActivity
import com.selrovik.creatrix.support.apputility.AppLog
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as the adapter's click callback, so each row reports its index and whether its publish
 * control was tapped.
 */
class FacultyQuizzesActivity : BaseActivity() , FacultyQuizAdapter.OnFacultyQuizClick {

    private lateinit var preferenceManager: PreferenceManager
    private lateinit var toolBar: Toolbar
    private lateinit var selectedName: String
    private lateinit var programId: String
    private lateinit var courseId: String
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorLayout: LinearLayout
    /**
     * Holds the list currently on screen; onFacultyQuizClick indexes it with adapter positions, so
     * it must always be replaced together with the adapter, as both callers of loadData do.
     */
    private lateinit var facultyQuizModels:List<FacultyQuizList>
    private lateinit var programName:TextView
    private lateinit var fabQuiz:FloatingActionButton
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener
    /**
     * Index of this course inside the examallocation array of a refreshed response; it comes from
     * the intent and defaults to 0.
     */
    private var  position:Int=0
    private lateinit var mViewModel: FacultyQuizzesViewModel
    private lateinit var mSubscription: CompositeDisposable
    /**
     * Request code that onActivityResult matches to recognise a return from the create screen.
     */
    private val CREATE_QUIZ_CODE:Int=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faculty_quizzes)
        val  type= FacultyQuizListTypeToken().type
        // The list must exist before initView, because loadData draws it straight away.
        facultyQuizModels = Gson().fromJson(intent.getStringExtra("assignmentFacultyResponses"),type)
        selectedName=intent.getStringExtra("courseName")
        programId=intent.getStringExtra("programId")
        courseId=intent.getStringExtra("courseId")
        position =intent.getIntExtra("position",0)
        // Built before initView, since loadData pushes values into the view model's subjects.
        mViewModel= FacultyQuizzesViewModel(QuizDataRepository.getInstance(RemoteQuizRepository.getInstance(this)))
       initView()
    }
    private fun initView()
    {
        preferenceManager= PreferenceManager(this)
        toolBar=findViewById(R.id.toolBar)
        recyclerView=findViewById(R.id.recycler_view)
        errorLayout=findViewById(R.id.noData)
        programName=findViewById(R.id.program_name)
        refreshLayout=findViewById(R.id.swipe_to_refresh)
        fabQuiz=findViewById(R.id.addNew)
        // initToolbar colours programName and fabQuiz, so it has to run after those views are
        // found.
        initToolbar(toolBar)
        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Quizzes"
        programName.text=selectedName
        fabQuiz.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                addQuizWebview()
            }

        })
        // Kept as a field so showMessage can start the same reload from code by calling
        // refresher.onRefresh().
        refresher= SwipeRefreshLayout.OnRefreshListener {
            getAssessmentDetails()
        }
        refreshLayout.setOnRefreshListener(refresher)
        // The spinner starts on; it is switched off only through the loadingIndicatorVisibility
        // subscription made in bindViewModel.
        refreshLayout.isRefreshing=true
        loadData(facultyQuizModels)
        // bindViewModel creates mSubscription, which getAssessmentDetails and publish add to, so
        // it must run before either of them.
        bindViewModel()

    }

    private fun initToolbar(toolbar: Toolbar) {
        val theme = preferenceManager.theme

        // The theme is compared without regard to case. White gets a plain background and the
        // white action bar style. Any other value gets the blue style plus a pink, purple or
        // default gradient; for example "PINK" picks the pink gradient, and an unknown value falls
        // through to the default.
        if (theme.lowercase().equals("white" , true)) {
            toolbar.background=resources.getDrawable(R.color.white)
            toolbar.context.setTheme(R.style.Creatrix_WHITE_ActionBar)
            programName.setTextColor(resources.getColor(R.color.primaryDarkColorWhite))
            fabQuiz.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primaryColorWhite))
        }
        else {
            toolbar.context.setTheme(R.style.Creatrix_BLUE_ActionBar)
            if (theme.lowercase().equals("pink", true)) {
                toolbar.background=resources.getDrawable(R.drawable.action_bar_gradient_pink)
                programName.setTextColor(resources.getColor(R.color.primaryDarkColorPink))
                fabQuiz.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primaryColorPink))
            }
            else if (theme.lowercase().equals("purple", true)) {
                toolbar.background=resources.getDrawable(R.drawable.action_bar_gradient_purple)
                programName.setTextColor(resources.getColor(R.color.primaryDarkColorPurple))
                fabQuiz.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primaryColorPurple))
            }
            else {
                toolbar.background=resources.getDrawable(R.drawable.action_bar_gradient)
                programName.setTextColor(resources.getColor(R.color.primaryUltraDarkColor))
                fabQuiz.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primaryColor))
            }
        }
    }

    private fun addQuizWebview() {
        // The create screen receives the program, the course and createType "quiz", and is started
        // for a result so that onActivityResult can decide whether to reload.
        val intent=Intent(this,AddQuizWebView::class.java)
        intent.putExtra("programId",programId)
        intent.putExtra("courseId",courseId)
        intent.putExtra("createType","quiz")
        startActivityForResult(intent,CREATE_QUIZ_CODE)
    }

    private fun getAssessmentDetails() {

        // Fetches by programId only, so the response covers the whole program, and the stored
        // position picks this course's entry from it.
        mSubscription.add(mViewModel.getAssessmentDetails(programId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // For example, with position 2 the list becomes examallocation[2].c_quiz; the
                // field is replaced before loadData, so later clicks index the new rows.
                facultyQuizModels =it.examallocation!![position].c_quiz!!.toList()
                loadData(facultyQuizModels)
            } ,{
                // On failure the current list stays as it is and the error is only printed and
                // toasted.
                it.printStackTrace()
                Toast.makeText(this,it.message,Toast.LENGTH_LONG).show()
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscriptions stops callbacks from touching views after the activity is
        // gone.
        unbindViewModel()
    }

    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        mSubscription.add(mViewModel.loadingIndicatorVisibility
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                refreshLayout.isRefreshing=it
            } , {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))
        mSubscription.add(mViewModel.hideLayout
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe( IgnoreHideLayout , {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))
        mSubscription.add(mViewModel.emptyDataVisibility
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // True shows the no-data layout and false hides it.
                errorLayout.visibility= if (it) View.VISIBLE else View.GONE
            } , {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))
    }

    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    private fun loadData(facultyQuizModels:List<FacultyQuizList>) {
        if (facultyQuizModels.isNotEmpty()){
            mViewModel.mLoadingSubject.onNext(false)
            mViewModel.mEmptyDataSubject.onNext(false)
            // A new adapter is built on every load and given the current theme for its own
            // styling.
            val  facultyQuizAdapter=FacultyQuizAdapter(facultyQuizModels.toTypedArray(),this, preferenceManager.theme)
            recyclerView.layoutManager=LinearLayoutManager(this)
            recyclerView.adapter=facultyQuizAdapter
            // Hide the add button while scrolling down, show it again when scrolling up
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The visibility checks keep hide and show from being called again while the
                    // button is already in that state.
                    if (dy > 0 && fabQuiz.visibility == View.VISIBLE) {
                        fabQuiz.hide()
                    } else if (dy < 0 && fabQuiz.visibility != View.VISIBLE) {
                        fabQuiz.show()
                    }
                }
            })
        }
        else{
            // With an empty list the old rows are dropped and the no-data layout is shown directly
            // rather than through the view model's empty-data subject.
            recyclerView.adapter=null
            errorLayout.visibility=View.VISIBLE
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or missing data is ignored; a missing isUpdate extra reads as 0, so
        // no reload happens.
        if(requestCode==CREATE_QUIZ_CODE && resultCode== RESULT_OK && data!=null)
        {
            var isUpdate: Int=data.getIntExtra("isUpdate",0)
                AppLog.info("IsUpdate",""+isUpdate)
            if(isUpdate==1)
                getAssessmentDetails()
        }

    }
    /**
     * position here is the tapped row's index in facultyQuizModels, not the course index kept in
     * the field of the same name.
     */
    override fun onFacultyQuizClick(position: Int, onPublishClick: Boolean) {

        if(onPublishClick)
        {
            // The quiz id is passed on as text because publish takes a string assessment id.
            showConfirmPublish("are you sure want to publish?",facultyQuizModels[position].id.toString())

        }
        else
        {
            // Opens the responses screen with the row's id, c_quiz_id and name under the keys
            // "Id", "quizId" and "quizName".
            val intent= Intent(this,OutcomeResponsesActivity::class.java)
            intent.putExtra("Id",facultyQuizModels[position].id)
            intent.putExtra("quizId",facultyQuizModels[position].c_quiz_id)
            intent.putExtra("quizName",facultyQuizModels[position].name)

            startActivity(intent)
        }
    }

    private fun showConfirmPublish(message: String, assessmentId: String) {

        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        builder.setTitle("Creatrix")
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // The dialog closes before the request starts; the negative button is handled by
                // CancelPublishListener.
                dialog.dismiss()
                publish(assessmentId)
            }
        })
        builder.setNegativeButton("Cancel", CancelPublishListener)
        builder.show()
    }

    private fun publish(assessmentId: String) {


        mSubscription.add(mViewModel.publish(assessmentId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The server's message is shown in a dialog, and pressing OK there reloads the
                // list through refresher.
                showMessage(it?.message!!)
            } , {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))
    }

    private fun showMessage(message: String) {

        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        // The dialog is titled with the app's own label.
        builder.setTitle(applicationInfo.loadLabel(packageManager).toString())
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                refresher.onRefresh()
            }
        })
        builder.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item != null) {
            // The toolbar's up arrow acts like the back button, and the item is still passed to
            // super.
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
