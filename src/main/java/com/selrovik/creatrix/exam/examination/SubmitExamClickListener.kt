/*
 * Handles the submit button of the alert dialog it is given. With the switch on, it posts every
 * collected answer and closes the exam when the server reports success; with the switch off, it
 * only blinks the switch. The request runs on a computation thread and its results arrive on the
 * main thread. The subscription is added to the activity's mSubscription, and the progress dialog
 * is shown before the call and hidden on every outcome.
 */
package com.selrovik.creatrix.exam.examination

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Switch
import android.widget.Toast

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.model.ExamQuestionPost
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubmitExamClickListener(val activity: ExamEntryActivity,val switch1: Switch,val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(switch1.isChecked) {
            activity.showDialog()
            val quizQuestionsSubmit = ExamQuestionsSubmit()
            val examQuestionPost = ExamQuestionPost()
            // Copies the activity's answer list into an array at tap time, so answers added later
            // are not sent.
            examQuestionPost.quizanswer = activity.quizAnswerArray.toTypedArray()
            quizQuestionsSubmit.quizquestion = examQuestionPost
            activity.mSubscription.add(activity.mViewModel.postQuizAnswer(activity.id, activity.assessmentId, quizQuestionsSubmit)
             .subscribeOn(Schedulers.computation())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({ response ->
                 // A quiz that was already attended counts as submitted
                 if(!(response.message?.contains("success"))!! && !(response.message?.contains("already attended"))!!) {
                     // Neither phrase matched, and matching is case-sensitive, so "Success" alone
                     // fails. The server text is shown, progress is hidden, and the dialog stays
                     // open for another try.
                     Toast.makeText(activity, response.message, Toast.LENGTH_LONG).show()
                     activity.hideDialog()
                 }
                 else {
                     Toast.makeText(activity, response.message, Toast.LENGTH_LONG).show()
                     alertDialog.dismiss()
                     activity.finish()
                     activity.hideDialog()
                 }
             }, { e ->
                 activity.hideDialog()
                 Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
             }))

        }
        else{
            // Not confirmed: fades the switch in, out and in again (repeatCount 2 with REVERSE
            // gives three passes), ending fully visible, with its text red while it runs.
            val anim = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 50      //You can manage the time of the blink with this parameter
            anim.startOffset = 20
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = 2
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    switch1.setTextColor(activity.resources.getColor(R.color.red))
                }
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    switch1.setTextColor(activity.resources.getColor(R.color.black))
                }
            })
            switch1.startAnimation(anim)
        }

    }
}
