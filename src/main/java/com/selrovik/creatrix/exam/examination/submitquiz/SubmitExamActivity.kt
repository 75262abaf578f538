/*
 * Shows the exam submission screen; tapping its submit button opens ExamSubmissionStatusActivity
 * with an empty intent, and this activity is not finished, so back returns here.
 */
package com.selrovik.creatrix.exam.examination.submitquiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.examination.examsubmission.ExamSubmissionStatusActivity
import com.selrovik.creatrix.support.base.BaseActivity

class SubmitExamActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_exam)

        findViewById<Button>(R.id.submit).setOnClickListener {

            startActivity(Intent(this@SubmitExamActivity, ExamSubmissionStatusActivity::class.java))
        }
    }
}
