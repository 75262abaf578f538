/*
 * Submits a student's quiz answers in the background as a scheduled job. The job extras carry the
 * answers as JSON plus two ids, and the answers go to QuizDataRepository over the remote
 * repository. The request runs on an io thread and its result arrives on the main thread. Because
 * onStartJob returns true, the job stays open until one of the callbacks calls jobFinished:
 * success ends it, and an error asks the scheduler to retry it.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.app.job.JobParameters
import android.app.job.JobService
import android.widget.Toast
import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import com.selrovik.creatrix.quiz.data.source.remote.RemoteQuizRepository
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SendQuizDataJobService : JobService() {


    override fun onStartJob(params: JobParameters?): Boolean {
        //getting the data passed in the job extras
        val postData = params?.extras?.getString("PostData")
        val qID = params?.extras?.getString("Id")
        val aID = params?.extras?.getString("assessmentId")

        // The extras hold the submission as a JSON string under "PostData", and Gson rebuilds it
        // into the model that submitAnswers expects.
        val quizQuestionsSubmit: QuizQuestionsSubmit = Gson().fromJson(postData, QuizQuestionsSubmit::class.java)

        //now we have the data in form that we can send to the server

        val quizDataRepository = QuizDataRepository.getInstance(
                RemoteQuizRepository.getInstance(this)
        )

        // Network work runs on the io scheduler and results are delivered on the main thread,
        // which the Toast below needs.
        quizDataRepository.submitAnswers(qID!!, aID!!, quizQuestionsSubmit).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BaseResponse> {
                    override fun accept(t: BaseResponse?) {
                        Toast.makeText(this@SendQuizDataJobService, "Quiz Sent to the Server in Background", Toast.LENGTH_SHORT).show()
                        // Passing false tells the scheduler the work is done and needs no retry.
                        jobFinished(params, false)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        t?.printStackTrace()
                        // Passing true asks the scheduler to reschedule the job under its backoff
                        // policy, so the submission is sent again.
                        jobFinished(params, true)
                    }
                })


        // The request runs asynchronously; jobFinished is called when it completes
        return true
    }

    /**
     * Returning true asks the system to reschedule the job if it is stopped before jobFinished is
     * called.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }
}
